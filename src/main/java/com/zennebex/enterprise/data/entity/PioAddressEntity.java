/*
 * Holds one search result's coordinates, texts and region. The checked flag starts false and can
 * change later, while everything else is fixed at construction.
 */
package com.zennebex.enterprise.data.entity;

/**
 * A place from the place search: its position, name, address and region, and whether it is picked.
 */
public class PioAddressEntity extends BaseEntity {
    private double longitude;
    private double latitude;
    private String title;
    private String detailAddress;
    private String province;
    private String city;
    private String district;
    /**
     * This starts false, so a new result is unpicked until setCheck(true) is called.
     */
    private boolean isCheck;

    /**
     * Longitude comes before latitude. Both are doubles, so swapped arguments still compile and
     * place the point in the wrong spot.
     */
    public PioAddressEntity(double longitude, double latitude, String title, String detailAddress,
                            String province, String city, String district) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.detailAddress = detailAddress;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
