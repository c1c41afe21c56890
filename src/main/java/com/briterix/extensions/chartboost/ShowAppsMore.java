package com.briterix.extensions.chartboost;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.briterix.extensions.admob.AndroidContext;

import java.util.Random;

public class ShowAppsMore implements FREFunction {
    @Override
    public FREObject call(FREContext ctx, FREObject[] args) {
        Random random = new Random();
        AndroidContext acc = (AndroidContext) ctx;
        // nextInt(4) gives 0 to 3: one in four goes to InterstitialLoader, and three in four go to
        // Chartboost More Apps with its fallbacks.
        int whichAd = random.nextInt(4);
        if (whichAd == 0){
            acc.interstitial.showInterstitial();
        } else {
            acc.chartboost.showMoreApps();
        }
        return null;
    }
}
