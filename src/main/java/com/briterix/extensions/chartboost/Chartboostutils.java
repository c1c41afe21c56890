/*
 * Wraps the Chartboost SDK. The constructor starts the SDK, registers the delegate, runs its
 * activity lifecycle, and pre-caches the "Default" interstitial and More Apps when a network is
 * present. The show methods only show what is cached and fall back through More Apps and then
 * InterstitialLoader. onBackPressed shows an ad and sets bExit so the delegate opens the exit
 * dialog after that ad is dismissed. It relies on ctx.dialog and ctx.interstitial already being
 * set, which InitAds does.
 */
package com.briterix.extensions.chartboost;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.briterix.extensions.admob.AndroidContext;

public class Chartboostutils {

    String appId = "YOUR_CHARTBOOST_APP_ID";
    String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
	protected AndroidContext ctx;
    // Set when an ad is shown on back press, so the exit dialog follows its dismissal.
    public  static boolean  bExit =  false;
    // Set when a show call found no cached interstitial, so only its failed cache falls back.
    private boolean bFallback = false;
	/**
	 * These callbacks run on Chartboost events. Dismissals lead to the exit dialog only after a
	 * back press, and only a failed show-triggered cache leads to a fallback.
	 */
	private ChartboostDelegate Delegate = new ChartboostDelegate() {

        @Override
		public void didDismissInterstitial(String location) {
			if (bExit){
                bExit = false;
                ctx.dialog.OverDialog();
            }
        }
		@Override
		public void didDismissMoreApps(String location) {
            if (bExit){
                bExit = false;
                ctx.dialog.OverDialog();
            }
        }
		@Override
		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError error) {
			// A failed interstitial asked for by a show call falls back to More Apps, which can in
			// turn fall back to the InterstitialLoader chain. Background caches only cache.
			if (bFallback) {
				bFallback = false;
				showMoreApps();
			}
            super.didFailToLoadInterstitial(location, error);
		}
		
		@Override
		public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
			super.didFailToLoadMoreApps(location, error);
		}
	};

	public Chartboostutils(AndroidContext ctx) {
		this.ctx = ctx;
		Chartboostads();
					
	}
	public void Chartboostads() {
        // Starts the SDK for the current activity and registers the delegate, then runs the
        // lifecycle and caching steps.
        Chartboost.startWithAppId(ctx.getActivity(), appId, appSignature);
        Chartboost.setFramework(Chartboost.CBFramework.CBFrameworkAir);
        Chartboost.setImpressionsUseActivities(true);
        Chartboost.setLoggingLevel(
                CBLogging.Level.ALL);
        Chartboost.setDelegate(Delegate);
        Chartboostinit();

	}
    public void showInterstitial() {

        // Read before caching, so it is true only if nothing was cached when the call began.
        bFallback = !Chartboost.hasInterstitial("Default");
        // A cache request is sent even when an ad is already cached.
        if (isNetworkConnected()) {
            Chartboost.cacheInterstitial("Default");
        }
        // If the cache was empty at entry, nothing is shown now. A later load failure moves on to
        // More Apps through bFallback.
        if (Chartboost.hasInterstitial("Default")) {
            Chartboost.showInterstitial("Default");
        }
    }
	/**
	 * Fallback order is More Apps, then a cached interstitial, then the InterstitialLoader chain.
	 */
	public void showMoreApps() {
		if (isNetworkConnected()) {
			Chartboost.cacheMoreApps("Default");
		}
		if (Chartboost.hasMoreApps("Default")) {
			Chartboost.showMoreApps("Default");
		} else {
			if (Chartboost.hasInterstitial("Default")) {
                Chartboost.showInterstitial("Default");
            } else {
                ctx.interstitial.showInterstitial();
            }
		}
    }
	/**
	 * Returns true when Chartboost itself handled the back press. Otherwise it shows a cached
	 * interstitial, or failing that More Apps, with bExit set; with neither cached it opens the
	 * exit dialog directly, and in all these cases it returns false.
	 */
	public Boolean onBackPressed(){
		Boolean consumed;
		if(Chartboost.onBackPressed()){
           consumed = true;

		}else{
            if (Chartboost.hasInterstitial("Default")) {
                bExit = true;
                Chartboost.showInterstitial("Default");
            } else {
                if (Chartboost.hasMoreApps("Default")) {
                    bExit = true;
                    Chartboost.showMoreApps("Default");

                } else {
                    ctx.dialog.OverDialog();
                }

            }
            consumed = false;
		}
		return consumed;
	}
	public void Chartboostinit(){
		
		// Runs onCreate, onStart and onResume in order for the current activity;
		// AndroidContext.dispose calls the matching pause, stop and destroy.
		Chartboost.onCreate(ctx.getActivity());
        Chartboost.onStart(ctx.getActivity());
        Chartboost.onResume(ctx.getActivity());
        if (isNetworkConnected()) {
            Chartboost.cacheInterstitial("Default");
            Chartboost.cacheMoreApps("Default");
        }

	}
	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) ctx.getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
        // This is false with no active network; a connection still being set up counts as
        // connected.
        return (info != null && info.isConnectedOrConnecting());
    }
}
