package com.google.android.gms.ads;

import android.util.Log;

/** Stand-in for the AdMob SDK (stubs/): hears how a load of a banner or interstitial ended. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    void finished(String ad, boolean loaded) {
        Log.i("AdMob", ad + (loaded ? " loaded" : " failed to load: network error"));
        if (loaded) {
            onAdLoaded();
        } else {
            onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        }
    }
}
