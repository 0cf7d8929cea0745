package com.brireren.mnxs;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.brireren.mnxs";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1670309906;

  public static final String VERSION_NAME = "1.0.9";
}
