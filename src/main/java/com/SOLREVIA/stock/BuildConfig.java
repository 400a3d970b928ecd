package com.SOLREVIA.stock;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.SOLREVIA.stock";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String FLAVOR = "huawei";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
