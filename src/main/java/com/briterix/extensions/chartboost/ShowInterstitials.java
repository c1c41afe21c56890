/*
 * Native function "showhainterstiti". Each call picks at random between the Chartboost
 * interstitial path and the InterstitialLoader path.
 */
package com.briterix.extensions.chartboost;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.briterix.extensions.admob.AndroidContext;

import java.util.Random;

public class ShowInterstitials implements FREFunction {
    @Override
    public FREObject call(FREContext ctx, FREObject[] args) {
        Random random = new Random();
        AndroidContext acc = (AndroidContext) ctx;
        // nextInt(2) gives 0 or 1, an even split between Chartboost and InterstitialLoader.
        int whichAd = random.nextInt(2);
        if (whichAd == 0){
            // This only shows an ad that is already cached. On a miss, a failed cache request then
            // falls back to More Apps.
            acc.chartboost.showInterstitial();
        } else {
            acc.interstitial.showInterstitial();
        }


        return null;
    }
}
