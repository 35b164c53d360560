package com.dranoto.c7planimetricoii;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
