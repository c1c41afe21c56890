/*
 * Serves as the per-session native context for the ActionScript side. It maps function names to
 * handlers and holds the ad helpers they share. The helper fields stay null until "initads" fills
 * them, so every other function expects that call first. dispose ends the Chartboost activity
 * lifecycle started in Chartboostutils and closes the Umeng session.
 */
package com.briterix.extensions.admob;

import android.view.Gravity;

import com.adobe.air.ExitDialog;
import com.adobe.air.InitAds;
import com.adobe.air.InterstitialLoader;
import com.adobe.air.SetAd;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.chartboost.sdk.Chartboost;
import com.briterix.extensions.chartboost.Chartboostutils;
import com.briterix.extensions.chartboost.ShowAppsMore;
import com.briterix.extensions.chartboost.ShowInterstitials;
import com.briterix.extensions.chartboost.destoryaapp;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AndroidContext extends FREContext{

	public ExitDialog dialog = null;
	public InterstitialLoader interstitial = null;
    public Chartboostutils chartboost = null;
    public BannerListener banner = null;
    /**
     * Gives the default banner position, top-right, until setad changes it.
     */
    public int bannerGravity = (Gravity.TOP|Gravity.RIGHT);
    public void dispose() {
        Chartboost.onPause(getActivity());
        Chartboost.onStop(getActivity());
        Chartboost.onDestroy(getActivity());
        MobclickAgent.onPause(this.getActivity());
        MobclickAgent.onKillProcess(this.getActivity());
    }


	@Override
	public Map<String, FREFunction> getFunctions() {
		// Each call builds a new map with new handler instances. Every handler casts the context
		// it receives back to AndroidContext.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("initads", new InitAds());
        functionMap.put("setad", new SetAd());
		functionMap.put("showinterstitial", new ShowInterstitial());
		functionMap.put("showhainterstiti", new ShowInterstitials());
		functionMap.put("destoryapp", new destoryaapp());
        functionMap.put("AdsRequest", new ShowAppsMore());
		return functionMap;
	}

	@Override
	public void dispatchStatusEventAsync(String code, String level)
			throws IllegalArgumentException, IllegalStateException {
		super.dispatchStatusEventAsync(code, level);
	}


}
