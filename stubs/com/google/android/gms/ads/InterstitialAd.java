/*
 * Loads succeed whenever a network is connected and show only logs, where AdMob displays the ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import standin.AdNetwork;

/** Stand-in for the AdMob SDK (stubs/): an interstitial that loads from no server. */
public class InterstitialAd {
    private final Context context;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdNetwork.load(context, loaded -> {
            this.loaded = loaded;
            listener.finished("interstitial", loaded);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("AdMob", "interstitial shown");
    }
}
