package com.zennebex.enterprise.data.entity;

import java.util.List;

/**
 * One region of the assets region.json tree: a province, city or county with its name (label),
 * its code (value) and the regions below it (null or empty for a county).
 */
public class AddressBean extends BaseEntity {
    private String label;
    private String value;
    private List<AddressBean> children;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public List<AddressBean> getChildren() {
        return children;
    }
}
