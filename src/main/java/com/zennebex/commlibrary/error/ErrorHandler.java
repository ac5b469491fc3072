/*
 * Maps any failure from a request chain to an ApiException that carries a code and a user-facing
 * message. The checks run in order and the first matching type wins. A ServerException keeps the
 * code and msg from the server, while every other case gets code 1000 with a fixed message chosen
 * by the exception type.
 */
package com.zennebex.commlibrary.error;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;



import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;
import retrofit2.HttpException;

public class ErrorHandler {
    /***
     * 统一错误处理
     */
    public static ApiException toApiException(Throwable e) {
        // Retrofit raises HttpException for a reply with a non-2xx HTTP status.
        if (e instanceof HttpException) {
            ApiException apiException = new ApiException(e, 1000);
            apiException.setMsg("\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5");
            return apiException;
        } else if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            ApiException apiException = new ApiException(serverException,
                    serverException.getCode());
            apiException.setMsg(serverException.getMsg());
            return apiException;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof MalformedJsonException) {
            // Gson, org.json and java.text parse failures share one message; a JsonSyntaxException
            // from Gson is a JsonParseException and lands here.
            ApiException apiException = new ApiException(e, 1000);
            apiException.setMsg("\u6570\u636e\u89e3\u6790\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            return apiException;
        } else if (e instanceof ConnectException) {
            ApiException apiException = new ApiException(e, 1000);
            apiException.setMsg("\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            return apiException;
        } else if (e instanceof SocketTimeoutException) {
            ApiException apiException = new ApiException(e, 1000);
            apiException.setMsg("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5");
            return apiException;
        } else {
            // Anything not matched above, such as a NullPointerException from a mapping step, ends
            // here with code 1000.
            ApiException apiException = new ApiException(e, 1000);
            apiException.setMsg("\u7f51\u7edc\u4e0d\u7ed9\u529b");
            return apiException;
        }
    }
}
