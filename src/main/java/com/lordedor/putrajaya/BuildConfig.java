package com.lordedor.putrajaya;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
