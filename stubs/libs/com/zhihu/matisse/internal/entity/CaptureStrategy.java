// Stand-in for Matisse (com.zhihu.matisse, not served by the registry): hands on to the platform picker; only the members the app calls.
package com.zhihu.matisse.internal.entity;

/** Where a camera shot goes: a public or app directory, shared through this FileProvider authority. */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
