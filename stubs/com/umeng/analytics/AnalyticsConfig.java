package com.umeng.analytics;

/** Stand-in for the Umeng analytics SDK (stubs/): keeps the app key. */
public class AnalyticsConfig {
    static String appKey;

    public static void setAppkey(String appKey) {
        AnalyticsConfig.appKey = appKey;
    }
}
