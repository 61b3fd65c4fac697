package com.lanvirel.InternetCountry;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
