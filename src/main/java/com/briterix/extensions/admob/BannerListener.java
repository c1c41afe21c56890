/*
 * Builds an AdMob banner and adds it to the activity's content view once an ad loads, placed at
 * context.bannerGravity. adView and globalView are static and shared. Each ShowBannerAds call
 * destroys any earlier banner and requests a new one. globalView marks the banner that has already
 * been added.
 */
package com.briterix.extensions.admob;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerListener {
    protected AndroidContext context;
    public static AdView adView = null;
    public static View globalView = null;
    public BannerListener(AndroidContext context) {
        this.context = context;
        ShowBannerAds();
    }
    public void ShowBannerAds(){
        // Destroys the banner already built, shown or still loading, before a new one is built.
        if (adView != null){
            DestoryAdsView();
        }
        adView = new AdView(context.getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.
                Builder().build();
        adView.loadAd(adRequest);
        AdListener admob_listener = new AdListener() {

            @Override
            public void onAdLoaded() {

                // Guards against a second load callback on the same banner, which would otherwise
                // add the view twice.
                if(globalView == null) {
                    Resources resources = context.getActivity().getResources();
                    float density = resources.getDisplayMetrics().density;
                    int diWidth = 320;
                    int diHeight = 50;

                    // Converts 320 by 50 dp into pixels; for example, density 1.5 gives 480 by 75.
                    FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams((int)(diWidth*density),
                            (int)(diHeight*density));

                    layoutParams.gravity = context.bannerGravity;


                    // setAlpha exists from API 11 (Honeycomb), so older devices show the banner
                    // fully opaque.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){

                        adView.setAlpha(0.8f);

                    }


                    context.getActivity().addContentView(adView, layoutParams);
                    adView.setVisibility(View.VISIBLE);
                    globalView = adView;
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        };

        adView.setAdListener(admob_listener);
    }
    public void DestoryAdsView(){
        if(adView != null){
            adView.destroy();
            // The view is removed from its parent so it leaves the layout. Then both fields are
            // cleared, so the next load adds the new view.
            if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
            adView=null;
            globalView = null;
        }
    }
}
