package com.edf.mobile;

public final class BuildConfig {
    public static final String FLAVOR = "edf";
}
