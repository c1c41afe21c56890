/*
 * Keeps the SDK's static API but holds cached locations in two sets, loads through
 * standin.AdNetwork and reports every failed load as NETWORK_FAILURE, unlike the real SDK, which
 * passes on the error it actually met.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

import standin.AdNetwork;

/**
 * Stand-in for the Chartboost SDK (stubs/): a session that caches interstitials and More Apps
 * per location from no server. A shown ad stays showing until the back press closes it.
 */
public class Chartboost {
    public enum CBFramework {
        CBFrameworkAir
    }

    private static final CBError.CBImpressionError FAILURE =
            CBError.CBImpressionError.NETWORK_FAILURE;
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> moreApps = new HashSet<>();
    private static Activity activity;
    private static ChartboostDelegate delegate = new ChartboostDelegate();
    private static Runnable dismissShowing;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Chartboost.activity = activity;
        Log.i("Chartboost", "session started");
    }

    public static void setFramework(CBFramework framework) {
    }

    public static void setImpressionsUseActivities(boolean useActivities) {
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        interstitials.clear();
        moreApps.clear();
        dismissShowing = null;
        Log.i("Chartboost", "session ended");
    }

    public static void cacheInterstitial(String location) {
        cache(interstitials, "interstitial", location,
                () -> delegate.didFailToLoadInterstitial(location, FAILURE));
    }

    public static void cacheMoreApps(String location) {
        cache(moreApps, "More Apps", location,
                () -> delegate.didFailToLoadMoreApps(location, FAILURE));
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static boolean hasMoreApps(String location) {
        return moreApps.contains(location);
    }

    public static void showInterstitial(String location) {
        if (interstitials.remove(location)) {
            show("interstitial", location, () -> delegate.didDismissInterstitial(location));
        }
    }

    public static void showMoreApps(String location) {
        if (moreApps.remove(location)) {
            show("More Apps", location, () -> delegate.didDismissMoreApps(location));
        }
    }

    /** Closes the ad that shows and returns true; with none showing, returns false. */
    public static boolean onBackPressed() {
        Runnable dismiss = dismissShowing;
        dismissShowing = null;
        if (dismiss == null) {
            return false;
        }
        Log.i("Chartboost", "ad closed");
        dismiss.run();
        return true;
    }

    private static void cache(Set<String> cache, String ad, String location, Runnable failed) {
        AdNetwork.load(activity, loaded -> {
            Log.i("Chartboost", ad + " " + location + (loaded ? " cached" : " failed to cache"));
            if (loaded) {
                cache.add(location);
            } else {
                failed.run();
            }
        });
    }

    private static void show(String ad, String location, Runnable dismiss) {
        Log.i("Chartboost", ad + " " + location + " shown");
        dismissShowing = dismiss;
    }
}
