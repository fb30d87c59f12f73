package com.taldatix.qingsongjq;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dianjieqian.nljdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavor_nljdk_baidu";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "2.1.0";
}
