package com.galroria.network;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.swan.network";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "general";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "5.1.3";
  public static final String APP_CHANNEL = "general";
  public static final String SOMETHING = "value";
}
