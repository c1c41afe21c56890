package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

/** Stand-in for the Umeng analytics SDK (stubs/): logs the session instead of reporting it. */
public class MobclickAgent {
    private static long resumedAt;

    public static void onResume(Context context) {
        resumedAt = SystemClock.elapsedRealtime();
        Log.i("Umeng", "session resumed, app key " + AnalyticsConfig.appKey);
    }

    public static void onPause(Context context) {
        Log.i("Umeng", "session paused after " + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
    }

    public static void onKillProcess(Context context) {
        Log.i("Umeng", "process ended");
    }
}
