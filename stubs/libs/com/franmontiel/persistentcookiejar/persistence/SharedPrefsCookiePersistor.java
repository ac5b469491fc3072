// Stand-in for PersistentCookieJar (not served by the registry): only the members the app calls.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Keeps cookies in SharedPreferences "CookiePersistence", each as its Set-Cookie text. */
public class SharedPrefsCookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String key = e.getKey();
            int cut = key.indexOf("://");
            if (!(e.getValue() instanceof String) || cut < 0) continue;
            String domain = key.substring(cut + 3).split("[/|]", 2)[0];
            HttpUrl url = HttpUrl.parse(key.substring(0, cut) + "://" + domain + "/");
            // PersistentCookieJar saves each cookie in a serialized encoding. This stub instead
            // re-parses Set-Cookie text against a URL rebuilt from the key's scheme and domain,
            // and skips values that do not parse.
            Cookie c = url == null ? null : Cookie.parse(url, (String) e.getValue());
            if (c != null) cookies.add(c);
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.putString(SetCookieCache.key(c), c.toString());
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.remove(SetCookieCache.key(c));
        editor.apply();
    }
}
