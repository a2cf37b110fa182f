package com.normetec.prismandroid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.normetec.prismandroid.cd31";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cd31";
  public static final int VERSION_CODE = 50010;
  public static final String VERSION_NAME = "5.0.010";
}
