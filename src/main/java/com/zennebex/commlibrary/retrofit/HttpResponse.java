package com.zennebex.commlibrary.retrofit;

/**
 * The server's envelope: code (1 = success), msg and the result it carries.
 */
public class HttpResponse<T> {
    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    /**
     * Code 1 is the only success code, as in ResponseUnwrapFunction.
     */
    public boolean isSuccess() {
        return code == 1;
    }
}
