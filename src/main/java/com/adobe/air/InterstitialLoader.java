/*
 * Loads a full-screen InMobi ad and shows it as soon as it loads. It falls back to an AdMob
 * interstitial when InMobi reports a failure, or when InMobi is still in INIT right after a load
 * call. Both ad objects are static, so every instance shares and reuses the same two. Each
 * showInterstitial call requests a fresh ad. The constructor starts the first request as soon as
 * InitAds builds the loader.
 */
package com.adobe.air;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.briterix.extensions.admob.AndroidContext;

import java.util.Map;

public class InterstitialLoader {
    protected AndroidContext context;
    public static IMInterstitial inmobi_interstitial = null;
    public static InterstitialAd inte = null;

    public InterstitialLoader(AndroidContext context) {
        this.context = context;
        showInterstitial();
    }
    // Falls back to AdMob while the InMobi interstitial is still in its initial state.
    public void GetLoadState(){
        if (inmobi_interstitial != null) {
            IMInterstitial.State state = inmobi_interstitial.getState();

            if (state == IMInterstitial.State.INIT) {
                AdmobAdsFull();
            }
        }
    }
    public void showInterstitial() {
        if (inmobi_interstitial == null){
            inmobi_interstitial = new IMInterstitial
                    (context.getActivity(),"YOUR_INMOBI_PROPERTY_ID");
        }
        // The listener is set again on every call, replacing any previous one, before the load is
        // started.
        inmobi_interstitial.setIMInterstitialListener(inmobi_listener);
        inmobi_interstitial.loadInterstitial();
        // Checked right after loadInterstitial, so a request that has not left INIT yet also
        // triggers the AdMob request.
        GetLoadState();
    }

    public void AdmobAdsFull() {
        // The AdMob object and its unit id are created on the first fallback only; later fallbacks
        // reuse it.
        if (inte == null) {
            inte = new InterstitialAd(context.getActivity());
            inte.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        }
        if (inte != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            inte.loadAd(adRequest);
            // Showing happens inside the load callback, so an AdMob fallback appears on screen as
            // soon as its ad arrives. A failed AdMob load is ignored, and nothing further falls
            // back.
            AdListener admob_Listener = new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (inte.isLoaded()){
                        inte.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            };
            inte.setAdListener(admob_Listener);
        }
    }

    /**
     * Shows the ad the moment it loads, so a load request here also acts as a show request.
     */
    public IMInterstitialListener inmobi_listener = new IMInterstitialListener() {
        @Override
        public void onInterstitialLoaded(IMInterstitial imInterstitial) {
            if (inmobi_interstitial != null) {
                inmobi_interstitial.show();
            }
        }

        @Override
        public void onInterstitialFailed(IMInterstitial imInterstitial,
                                         IMErrorCode imErrorCode) {
            AdmobAdsFull();
        }

        @Override
        public void onDismissInterstitialScreen(IMInterstitial imInterstitial) {
        }

        @Override
        public void onShowInterstitialScreen(IMInterstitial imInterstitial) {
        }

        @Override
        public void onInterstitialInteraction(IMInterstitial imInterstitial,
                                              Map<String, String> map) {
        }

        @Override
        public void onLeaveApplication(IMInterstitial imInterstitial) {

        }
    };
}
