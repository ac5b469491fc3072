package com.zennebex.commlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Keeps one object per class as JSON in the app's preferences. Fields holding live framework
 * objects (a BluetoothDevice, say) are not data and are left out of the stored copy.
 */
public class CacheUtils {
    private static final String PREFS = "cache";
    private static final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaredClass().getName().startsWith("android.");
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static <T> T load(Context context, Class<T> clz) {
        String json = prefs(context).getString(clz.getName(), null);
        return json == null ? null : gson.fromJson(json, clz);
    }

    /**
     * Reads the stored copy again, for callers that hold an older one in memory.
     */
    public static <T> T reload(Context context, Class<T> clz) {
        return load(context, clz);
    }

    public static boolean save(Context context, Object obj) {
        if (obj == null) return false;
        return prefs(context).edit().putString(obj.getClass().getName(), gson.toJson(obj)).commit();
    }

    public static void remove(Context context, Class<?> clz) {
        prefs(context).edit().remove(clz.getName()).commit();
    }
}
