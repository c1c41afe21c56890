/*
 * Passes the ActionScript call to the shared InterstitialLoader, which loads an InMobi ad and
 * shows it when ready.
 */
package com.briterix.extensions.admob;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Native function "showinterstitial". It always uses InterstitialLoader (InMobi, then AdMob).
 */
public class ShowInterstitial implements FREFunction {

	protected AndroidContext context;
	public static InterstitialAd inte = null;

    @Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		context = (AndroidContext) ctx;
		// This field is null until "initads" has run.
		context.interstitial.showInterstitial();
		return null;
	}
}
