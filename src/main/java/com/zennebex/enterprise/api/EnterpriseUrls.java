package com.zennebex.enterprise.api;

public class EnterpriseUrls {

    public static String getUserUrl(String uuid) {
        // getBaseUrl has no trailing slash, so the query follows "enterprise" directly. The uuid
        // is appended unescaped.
        return getBaseUrl() + "?userUuid=" + uuid;
    }

    public static String getBaseUrl() {
        return "http://attweb.company.example:8888/enterprise";
    }
}
