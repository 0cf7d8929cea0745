/*
 * Fixed build constants for a release build, with debug and logging both turned off.
 */
package com.selroNex.sdk;

public final class SdkBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.selroNex.sdk";
    public static final String BUILD_TYPE = "release";
    public static final boolean ENABLE_LOG = false;
}
