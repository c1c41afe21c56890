/*
 * Drives the extension end to end as a script, printing what happens rather than asserting. The
 * initializer class is found by reflection from extension.xml, built with its no-argument
 * constructor and initialized. It is then asked for a context, which only afterwards receives a
 * freshly set-up activity and onStatus as its status receiver. Each token of the calls property is
 * handled in turn. The main looper is then drained so that posted work such as status events and
 * ad callbacks runs before report prints the new log lines, any change in banner position and the
 * dialog that is showing.
 */
package com.briterix.extensions.admob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The start: under Robolectric it plays the AIR runtime and the ActionScript app. It loads the
 * initializer that extension.xml names and hands its context an activity, then performs the calls
 * in -Dcalls in order: "name" or "name:value" calls that function, YES, NO and More tap that button
 * of the exit dialog, offline and online switch the network. After each it prints what happened.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
    /**
     * Only log lines with these tags are printed, so Robolectric's and Android's own logging stays
     * out of the output.
     */
    private static final List<String> TAGS = List.of("AdMob", "InMobi", "Chartboost", "Umeng");
    private Activity activity;
    private FREExtension extension;
    private FREContext context;
    /**
     * Count of ShadowLog entries already handled; printLogs starts its sublist here so each line
     * is printed once.
     */
    private int logsPrinted;
    /**
     * Last banner line printed; it starts empty, so the first visible banner is always reported
     * and later reports print only a changed position.
     */
    private String bannerPrinted = "";

    @Test
    public void run() throws Exception {
        // Reads the text of the first initializer element of extension.xml in the working
        // directory; a missing file or element throws and ends the run.
        String initializer = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("extension.xml")).getElementsByTagName("initializer").item(0)
                .getTextContent().trim();
        extension = (FREExtension) Class.forName(initializer).getDeclaredConstructor().newInstance();
        extension.initialize();
        context = extension.createContext("");
        // The activity is created after createContext and handed over by attach, so a context has
        // no activity before this point.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        context.attach(activity, this::onStatus);
        Map<String, FREFunction> functions = context.getFunctions();
        ConnectivityManager network =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that an online step can restore the original connection after offline set it to
        // null.
        NetworkInfo connected = network.getActiveNetworkInfo();

        // Tokens are split on whitespace and default to a single initads. For example,
        // -Dcalls="initads setad:3 destoryapp YES" initializes, moves the banner to position 3,
        // calls destoryapp, then presses YES if a dialog is open.
        for (String call : System.getProperty("calls", "initads").trim().split("\\s+")) {
            System.out.println("> " + call);
            String[] nameValue = call.split(":", 2);
            // Read before the step runs, so YES, NO and More act on whatever dialog earlier steps
            // left open.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (call.equals("offline") || call.equals("online")) {
                // A null active network is what the offline step uses; online puts back the
                // connection saved at startup.
                shadowOf(network).setActiveNetworkInfo(call.equals("online") ? connected : null);
            } else if (call.matches("YES|NO|More")) {
                if (dialog == null || !dialog.isShowing()) {
                    System.out.println("  no exit dialog is showing");
                } else {
                    dialog.getButton(call.equals("YES") ? AlertDialog.BUTTON_POSITIVE
                            : call.equals("NO") ? AlertDialog.BUTTON_NEGATIVE
                            : AlertDialog.BUTTON_NEUTRAL).performClick();
                }
            } else if (!functions.containsKey(nameValue[0])) {
                System.out.println("  no function " + nameValue[0]);
            } else {
                // A value of up to nine digits with an optional minus becomes an Integer, which
                // always fits an int; anything else stays a String. So setad:3 passes Integer 3,
                // while setad:top and setad:1234567890 pass strings that getAsInt rejects.
                FREObject[] args = nameValue.length == 1 ? new FREObject[0] : new FREObject[] {
                        new FREObject(nameValue[1].matches("-?\\d{1,9}")
                                ? (Object) Integer.valueOf(nameValue[1]) : nameValue[1])};
                functions.get(nameValue[0]).call(context, args);
            }
            // Runs the tasks posted to the main looper, such as the status event that YES posts
            // through dispatchStatusEventAsync, so onStatus and ad callbacks run before the
            // report.
            shadowOf(Looper.getMainLooper()).idle();
            report();
        }
    }

    private void report() {
        printLogs();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // Only visible AdViews count, so a banner that is present but hidden prints nothing.
            if (child instanceof AdView && child.getVisibility() == View.VISIBLE) {
                int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
                // Decodes the gravity into words. BOTTOM|CENTER_HORIZONTAL gives "bottom centre".
                // Any vertical gravity other than TOP reads as bottom, and any horizontal gravity
                // other than LEFT or RIGHT reads as centre.
                String banner = "  banner at "
                        + ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? "top " : "bottom ")
                        + ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? "left"
                        : (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? "right" : "centre");
                if (!banner.equals(bannerPrinted)) {
                    System.out.println(bannerPrinted = banner);
                }
            }
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  exit dialog: " + shadowOf(dialog).getMessage() + " ["
                    + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
                    + dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText() + "] ["
                    + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        }
    }

    /** Prints the stand-ins' new log lines. */
    private void printLogs() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Walks only the entries added since the last call; the list is never cleared here, so the
        // index stays valid.
        for (ShadowLog.LogItem item : logs.subList(logsPrinted, logs.size())) {
            if (TAGS.contains(item.tag)) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
        logsPrinted = logs.size();
    }

    /** What the app does with a status event: on GameStatus/ondestroy it closes. */
    private void onStatus(String code, String level) {
        System.out.println("  status event " + code + "/" + level);
        // Disposes the context before the extension and then finishes the activity, the order in
        // which the runtime would tear them down. Logs are printed here so that teardown lines
        // appear under this event.
        if (code.equals("GameStatus") && level.equals("ondestroy")) {
            context.dispose();
            extension.dispose();
            activity.finish();
            printLogs();
            System.out.println("  the app disposed the context and the extension and finished");
        }
    }
}
