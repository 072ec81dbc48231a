package com.ixviza.wmdhuowu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
