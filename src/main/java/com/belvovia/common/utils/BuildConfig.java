package com.belvovia.common.utils;

/** Build constants of the common module. */
final class BuildConfig {

    /** Maker key of the system class com.<lowerKey>.system.BuildEx that reports HarmonyOS. */
    static final String lowerKey = "huawei";

    private BuildConfig() {
    }
}
