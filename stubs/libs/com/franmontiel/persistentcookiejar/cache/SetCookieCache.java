// Stand-in for PersistentCookieJar (not served by the registry): only the members the app calls.
package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Cookies in memory, one per identity (name, domain, path, secure, host-only): a newer cookie
 * replaces an older one with the same identity.
 */
public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public static String key(Cookie c) {
        return (c.secure() ? "https" : "http") + "://" + c.domain() + c.path() + "|" + c.name() + (c.hostOnly() ? "|host" : "");
    }

    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie c : newCookies) cookies.put(key(c), c);
    }

    public synchronized void clear() {
        cookies.clear();
    }

    /** A snapshot; removing through its iterator removes from the cache. */
    @Override
    public synchronized Iterator<Cookie> iterator() {
        List<Cookie> copy = new ArrayList<>(cookies.values());
        return new Iterator<Cookie>() {
            int next;

            @Override
            public boolean hasNext() {
                return next < copy.size();
            }

            @Override
            public Cookie next() {
                return copy.get(next++);
            }

            @Override
            public void remove() {
                Cookie c = copy.get(next - 1);
                synchronized (SetCookieCache.this) {
                    cookies.remove(key(c));
                }
            }
        };
    }
}
