package com.zennebex.commlibrary.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import g.e0;
import g.z;

import h.e_2;

import j.h_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public class GsonRequestBodyConverter<T> implements h_2<T, e0> {
    private static final z MEDIA_TYPE = z.f("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public e0 a(T value) throws IOException {
        e_2 buffer = new e_2();
        // The writer encodes as UTF-8 to match the charset declared in MEDIA_TYPE.
        Writer writer = new OutputStreamWriter(buffer.O(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter closes and flushes the OutputStreamWriter into the buffer.
        // Reading the buffer before this step could give incomplete JSON.
        jsonWriter.close();
        return e0.c(MEDIA_TYPE, buffer.Q());
    }
}
