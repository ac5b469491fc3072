/*
 * Pairs a token string with a UserEntity through plain accessors. toString prints the token text
 * in full and nests the user's own toString, and it prints "null" for either part that was not
 * set.
 */
package com.zennebex.enterprise.data.entity;

public class LoginEntity extends BaseEntity {
    private String token;
    private UserEntity userDto;

    public String getToken() {
        return token;
    }

    public UserEntity getUserDto() {
        return userDto;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserDto(UserEntity userDto) {
        this.userDto = userDto;
    }

    @Override
    public String toString() {
        return "LoginEntity{" +
                "token='" + token + '\'' +
                ", userDto=" + userDto +
                '}';
    }
}
