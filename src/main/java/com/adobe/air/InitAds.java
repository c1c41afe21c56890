package com.adobe.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.inmobi.commons.InMobi;
import com.briterix.extensions.admob.AndroidContext;
import com.briterix.extensions.admob.BannerListener;
import com.briterix.extensions.chartboost.Chartboostutils;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * Native function "initads". The dialog is created before Chartboost because its delegate calls
 * ctx.dialog. The banner and InterstitialLoader constructors each start loading an ad at once.
 */
public class InitAds implements FREFunction{

	protected AndroidContext c;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		c = (AndroidContext) context;
		AnalyticsConfig.setAppkey("YOUR_UMENG_APP_KEY");
		InMobi.initialize(c.getActivity()
				,"YOUR_INMOBI_PROPERTY_ID");
		c.dialog = new ExitDialog(c);
        c.banner = new BannerListener(c);
        c.chartboost = new Chartboostutils(c);
		c.interstitial = new InterstitialLoader(c);
        MobclickAgent.onResume(c.getActivity());
		return null;
	}
}
