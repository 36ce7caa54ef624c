package com.privaria.project.gamenews;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
