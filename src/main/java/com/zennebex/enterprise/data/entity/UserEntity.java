package com.zennebex.enterprise.data.entity;

/**
 * The logged-in account as the server returns it at login.
 */
public class UserEntity extends BaseEntity {
    private String uuid;
    private String mobile;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String toString() {
        return "UserEntity{uuid='" + uuid + "', mobile='" + mobile + "', name='" + name + "'}";
    }
}
