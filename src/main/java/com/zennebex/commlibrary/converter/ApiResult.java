/*
 * Maps a reply's code and msg; isError treats every code but 1 as failure, including 0 when the
 * "code" field is missing.
 */
package com.zennebex.commlibrary.converter;

import com.google.gson.annotations.SerializedName;

/**
 * 数据返回状态判断
 */
public class ApiResult {
    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isError() {
        return code != 1;
    }
}
