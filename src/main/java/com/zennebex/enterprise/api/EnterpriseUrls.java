package com.zennebex.enterprise.api;

public class EnterpriseUrls {

    public static String getUserUrl(String uuid) {
        // getBaseUrl has no trailing slash, so the query follows "enterprise" directly. The uuid
        // is appended unescaped.
        return getBaseUrl() + "?userUuid=" + uuid;
    }

    // The setting "enterprise.webUrl" points the app at another server (tests: the stand-in).
    public static String getBaseUrl() {
        return System.getProperty("enterprise.webUrl", "http://attweb.company.example:8888/enterprise");
    }
}
