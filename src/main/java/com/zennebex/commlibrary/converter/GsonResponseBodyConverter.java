/*
 * Turns a server reply into the requested type in two passes over the same text. First the
 * envelope is read as ApiResult, and any code other than 1 is thrown as a ServerException with the
 * server's code and msg. Then the full text is read again by the type adapter. The body is closed
 * after an error code and after the adapter read.
 */
package com.zennebex.commlibrary.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import com.zennebex.commlibrary.error.ServerException;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import retrofit2.Converter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // With either helper missing no parse can happen, so a ServerException with code 1001 is
        // thrown before the body is touched.
        if (gson == null || adapter == null) {
            throw new ServerException(1001, "\u6570\u636e\u89e3\u6790\u9519\u8bef");
        }
        // string() consumes the body, so the text is kept here and read again from memory below
        // rather than from the body.
        String strJson = responseBody.string();
        // fromJson gives null for an empty body, which skips the error check; a body that is not a
        // JSON object throws a JsonParseException subtype, which ErrorHandler maps to its parse
        // message.
        ApiResult apiResult = gson.fromJson(strJson, ApiResult.class);
        if (apiResult != null && apiResult.isError()) {
            responseBody.close();
            // 抛出服务器ServerException
            throw new ServerException(apiResult.getCode(), apiResult.getMsg());
        }
        MediaType contentType = responseBody.contentType();
        // The text is encoded and decoded with the same charset, the one named in the Content-Type
        // or UTF-8 when there is none, so the adapter reads the same characters that string()
        // produced.
        Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
        InputStream inputStream = new ByteArrayInputStream(strJson.getBytes(charset));
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);

        try {
            return adapter.read(jsonReader);
        } finally {
            responseBody.close();
        }
    }
}
