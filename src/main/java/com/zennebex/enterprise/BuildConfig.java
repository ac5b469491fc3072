package com.zennebex.enterprise;

/**
 * Build settings that Gradle would generate; the Maven build keeps them here.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
