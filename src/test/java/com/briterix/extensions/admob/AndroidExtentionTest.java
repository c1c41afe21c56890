/*
 * Tests each native function through the map that getFunctions returns, as the runtime would call
 * them, using a context from AndroidExtention.createContext. Network changes drive the ad loads to
 * success or failure, and ShadowLog messages show which ad network showed what. Each call drains
 * the main looper, so posted callbacks have run before the assertions.
 */
package com.briterix.extensions.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.air.InterstitialLoader;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.briterix.extensions.chartboost.Chartboostutils;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** Each function as the AIR runtime reaches it: AndroidExtention, createContext, getFunctions. */
@RunWith(RobolectricTestRunner.class)
public class AndroidExtentionTest {
    private final List<String> statusEvents = new ArrayList<>();
    private Activity activity;
    private AndroidContext context;
    private Map<String, FREFunction> functions;
    private ConnectivityManager network;
    private NetworkInfo connected;

    @Before
    public void setUp() {
        // BannerListener, InterstitialLoader and Chartboostutils keep static fields that outlive a
        // test instance, so each test starts them from null or false.
        BannerListener.adView = null;
        BannerListener.globalView = null;
        InterstitialLoader.inmobi_interstitial = null;
        InterstitialLoader.inte = null;
        Chartboostutils.bExit = false;
        // Clears the cached locations and any showing ad that Chartboost keeps statically from an
        // earlier test.
        Chartboost.onDestroy(null);
        FREContext created = new AndroidExtention().createContext("");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        created.attach(activity, (code, level) -> statusEvents.add(code + "/" + level));
        context = (AndroidContext) created;
        functions = created.getFunctions();
        network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        connected = network.getActiveNetworkInfo();
    }

    /**
     * Wraps each value in an FREObject, calls the function, then drains the looper so that work
     * the function posts has finished.
     */
    private void call(String name, Object... values) {
        FREObject[] args = new FREObject[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = new FREObject(values[i]);
        }
        functions.get(name).call(context, args);
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void online(boolean online) {
        shadowOf(network).setActiveNetworkInfo(online ? connected : null);
    }

    private List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private void initadsThenClearLogs() {
        call("initads");
        ShadowLog.clear();
    }

    private AdView banner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content view as the banner, relying on the banner being
        // added after the other content.
        return (AdView) content.getChildAt(content.getChildCount() - 1);
    }

    private boolean dialogShowing() {
        // Null before any dialog exists, which counts as not showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void offersTheSixFunctionsUnderTheirActionScriptNames() {
        assertEquals(Set.of("initads", "setad", "showinterstitial", "showhainterstiti", "AdsRequest",
                "destoryapp"), functions.keySet());
    }

    @Test
    public void initadsStartsAnalyticsAndEveryAd() {
        call("initads");
        assertTrue(logs("Umeng").contains("session resumed, app key YOUR_UMENG_APP_KEY"));
        assertTrue(logs("InMobi").contains("initialized with YOUR_INMOBI_PROPERTY_ID"));
        assertTrue(logs("InMobi").contains("interstitial shown"));
        AdView banner = banner();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.RIGHT, params.gravity);
        // The banner is 320 dp wide, so on a density of 2 it is 640 pixels.
        assertEquals((int) (320 * activity.getResources().getDisplayMetrics().density), params.width);
        assertEquals(0.8f, banner.getAlpha(), 0.001f);
        assertTrue(Chartboost.hasInterstitial("Default") && Chartboost.hasMoreApps("Default"));
    }

    @Test
    public void setadRebuildsTheBannerAtTheGravityOfItsPosition() {
        call("initads");
        int[] gravities = {Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.RIGHT};
        // Runs positions -1 to 5; both -1 and 5 fall to the default and expect bottom right, index
        // 5 of the table.
        for (int position = -1; position <= 5; position++) {
            call("setad", position);
            int expected = gravities[position < 0 ? 5 : position];
            assertEquals(expected, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
        }
        // Seven rebuilds still leave exactly one child, so a rebuild replaces the banner instead
        // of stacking a new one.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        AdView before = banner();
        // A String argument makes getAsInt throw, so setad skips the rebuild and the same AdView
        // stays in place.
        call("setad", "top");
        assertSame(before, BannerListener.adView);
    }

    @Test
    public void showinterstitialShowsTheInMobiInterstitial() {
        initadsThenClearLogs();
        call("showinterstitial");
        assertEquals(List.of("interstitial loaded", "interstitial shown"), logs("InMobi"));
    }

    @Test
    public void inMobiFailureFallsBackToAdMob() {
        initadsThenClearLogs();
        online(false);
        // Called without draining so the next step can run a single queued task while offline; the
        // test relies on that task being InMobi's load, whose failure starts AdMob's load, which
        // succeeds once back online.
        functions.get("showinterstitial").call(context, new FREObject[0]);
        shadowOf(Looper.getMainLooper()).runOneTask();
        online(true);
        idle();
        assertFalse(logs("InMobi").contains("interstitial shown"));
        assertTrue(logs("AdMob").contains("interstitial shown"));
    }

    @Test
    public void showhainterstitiShowsChartboostOrInMobi() {
        initadsThenClearLogs();
        call("showhainterstiti");
        // Exactly one of the two must be shown: the function picks Chartboost or InMobi, never
        // both or neither.
        assertNotEquals(logs("Chartboost").contains("interstitial Default shown"),
                logs("InMobi").contains("interstitial shown"));
    }

    @Test
    public void adsRequestShowsMoreAppsOrInMobi() {
        initadsThenClearLogs();
        call("AdsRequest");
        assertNotEquals(logs("Chartboost").contains("More Apps Default shown"),
                logs("InMobi").contains("interstitial shown"));
    }

    @Test
    public void moreAppsFallsBackToACachedInterstitialThenToInMobi() {
        initadsThenClearLogs();
        // Caches filled during initads stay, but reloads fail offline. The first show uses the
        // cached More Apps, the second has none left and shows the cached interstitial instead.
        // The third finds nothing and tries InMobi, which fails.
        online(false);
        context.chartboost.showMoreApps();
        Chartboost.onBackPressed();
        context.chartboost.showMoreApps();
        Chartboost.onBackPressed();
        // Two shows backed by the cache have not reached InMobi yet.
        assertTrue(logs("InMobi").isEmpty());
        context.chartboost.showMoreApps();
        idle();
        assertEquals(List.of("More Apps Default shown", "ad closed", "interstitial Default shown",
                "ad closed"), logs("Chartboost"));
        assertTrue(logs("InMobi").contains("interstitial failed to load: network error"));
    }

    @Test
    public void aFailedInterstitialCacheShowsMoreAppsOnlyForAShowThatFoundNone() {
        initadsThenClearLogs();
        // Showing the cached interstitial empties it. Its offline recache fails without showing
        // More Apps, since that show had found an ad. The second show finds nothing, so its failed
        // recache does show the still-cached More Apps.
        context.chartboost.showInterstitial();
        Chartboost.onBackPressed();
        online(false);
        idle();
        online(true);
        context.chartboost.showInterstitial();
        online(false);
        idle();
        assertEquals(List.of("interstitial Default shown", "ad closed", "interstitial Default failed to cache",
                "interstitial Default failed to cache", "More Apps Default shown"), logs("Chartboost"));
    }

    @Test
    public void destoryappClosesAShowingAdElseShowsACachedOneThenTheDialog() {
        initadsThenClearLogs();
        // First destoryapp closes the showing More Apps. The second shows the cached interstitial
        // instead of the dialog, and only the third opens the dialog.
        context.chartboost.showMoreApps();
        call("destoryapp");
        assertEquals(List.of("More Apps Default shown", "ad closed"), logs("Chartboost").subList(0, 2));
        assertFalse(dialogShowing());
        call("destoryapp");
        assertTrue(logs("Chartboost").contains("interstitial Default shown"));
        assertFalse(dialogShowing());
        call("destoryapp");
        assertTrue(dialogShowing());
    }

    @Test
    public void withNothingCachedDestoryappOpensTheExitDialog() {
        // Offline before initads, so nothing gets cached and destoryapp goes straight to the
        // dialog.
        online(false);
        call("initads");
        call("destoryapp");
        assertTrue(dialogShowing());
        // NO only dismisses; no status event must be sent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialogShowing());
        assertTrue(statusEvents.isEmpty());
        call("destoryapp");
        ShadowLog.clear();
        // More chooses at random, but with nothing cached both branches end in an InMobi load,
        // which fails offline, so the assertion holds either way.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(logs("InMobi").contains("interstitial failed to load: network error"));
        call("destoryapp");
        // YES posts GameStatus/ondestroy; the idle below delivers it to the receiver.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("GameStatus/ondestroy"), statusEvents);
    }

    @Test
    public void disposeEndsTheChartboostAndAnalyticsSessions() {
        initadsThenClearLogs();
        context.dispose();
        assertEquals(List.of("session ended"), logs("Chartboost"));
        assertFalse(Chartboost.hasInterstitial("Default"));
        // The pause message carries an elapsed time that varies between runs, so only its start is
        // checked.
        assertTrue(logs("Umeng").get(0).startsWith("session paused after "));
        assertEquals("process ended", logs("Umeng").get(1));
    }
}
