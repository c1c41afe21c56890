/*
 * The property id is ignored and show only logs, where InMobi displays the ad and reports show and
 * dismiss.
 */
package com.inmobi.monetization;

import android.app.Activity;
import android.util.Log;

import standin.AdNetwork;

/** Stand-in for the InMobi SDK (stubs/): an interstitial that loads from no server. */
public class IMInterstitial {
    public enum State {
        INIT, LOADING, READY
    }

    private final Activity activity;
    private IMInterstitialListener listener;
    private State state = State.INIT;

    public IMInterstitial(Activity activity, String propertyId) {
        this.activity = activity;
    }

    public State getState() {
        return state;
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadInterstitial() {
        state = State.LOADING;
        AdNetwork.load(activity, loaded -> {
            state = loaded ? State.READY : State.INIT;
            Log.i("InMobi", "interstitial " + (loaded ? "loaded" : "failed to load: network error"));
            if (loaded) {
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, IMErrorCode.NETWORK_ERROR);
            }
        });
    }

    public void show() {
        Log.i("InMobi", "interstitial shown");
    }
}
