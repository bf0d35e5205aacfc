package com.wellarel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wellarel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "caa";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.13";
}
