package com.telribex.gamers;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.telribex.gamers";
  public static final String buildType = "release";
  public static final String flavor = "partner";
  public static final int versionCode = 2100;
  public static final String versionName = "2.1.0";
  public static final boolean logEnabled = false;
}
