package com.evberia.uld;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evberia.uld";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "calmsFull";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "1.5.4";
  public static final String API_BASE_URL = "https://app.example";
  public static final String FLAVOR_frequency = "full";
  public static final String FLAVOR_brand = "calms";
}
