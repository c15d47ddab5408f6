package com.sellevo.compass;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
