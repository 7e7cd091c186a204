package com.caltevik.gcnbible7;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
