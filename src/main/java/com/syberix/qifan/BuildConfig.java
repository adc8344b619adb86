package com.syberix.qifan;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syberix.qifan";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 95;
  public static final String VERSION_NAME = "3.1.3";
  // Fields from build type: release
  /**
   测试用
   */
  public static final Boolean IS_DEG_MODEL = false;
}
