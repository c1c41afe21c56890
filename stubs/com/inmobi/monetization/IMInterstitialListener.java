/*
 * Of these callbacks, the IMInterstitial stub only ever calls the loaded and failed ones.
 */
package com.inmobi.monetization;

import java.util.Map;

/** Stand-in for the InMobi SDK (stubs/): hears an interstitial's events. */
public interface IMInterstitialListener {
    void onInterstitialLoaded(IMInterstitial interstitial);

    void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode);

    void onDismissInterstitialScreen(IMInterstitial interstitial);

    void onShowInterstitialScreen(IMInterstitial interstitial);

    void onInterstitialInteraction(IMInterstitial interstitial, Map<String, String> params);

    void onLeaveApplication(IMInterstitial interstitial);
}
