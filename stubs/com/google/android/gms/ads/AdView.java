package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import standin.AdNetwork;

/** Stand-in for the AdMob SDK (stubs/): a banner, a plain grey view that loads from no server. */
public class AdView extends View {
    private AdListener listener = new AdListener() {
    };
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdNetwork.load(getContext(), loaded -> {
            if (!destroyed) {
                listener.finished("banner", loaded);
            }
        });
    }

    /** A destroyed banner hears no more loads; it stays wherever it was added. */
    public void destroy() {
        destroyed = true;
    }
}
