package com.zennebex.enterprise.api;

public class H5Urls {
    /**
     * Built once at class load from getBaseUrl(), so later changes to getBaseUrl need a restart.
     */
    private static final String baseUrl = getBaseUrl() + "index/h5";

    // type is 1 when isInThenOut is set, otherwise 2
    public static String buildH5Url(boolean isInThenOut, String userUuid, String projectUuid) {
        // Values are appended unescaped. For example (false, "u1", "p1") ends with
        // "?userUuid=u1&projectUuid=p1&type=2".
        return baseUrl + "?userUuid=" + userUuid + "&projectUuid=" + projectUuid + "&type=" + (isInThenOut ? 1 : 2);

    }


    // The setting "enterprise.baseUrl" points the app at another server (tests: the stand-in).
    public static String getBaseUrl() {
        return System.getProperty("enterprise.baseUrl", "https://att.company.example:9090/enterprise/");
    }


}
