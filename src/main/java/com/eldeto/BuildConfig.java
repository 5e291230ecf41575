package com.eldeto;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
