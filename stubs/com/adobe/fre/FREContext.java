package com.adobe.fre;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Stand-in for the AIR runtime's extension API: the context. The host hands in the activity and
 * the receiver of status events, which the runtime passes to ActionScript as StatusEvents.
 */
public abstract class FREContext {
    private Activity activity;
    private BiConsumer<String, String> statusReceiver;

    /** Called by the host runtime. */
    public void attach(Activity activity, BiConsumer<String, String> statusReceiver) {
        this.activity = activity;
        this.statusReceiver = statusReceiver;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Passes code and level to the host's receiver on the main thread. */
    public void dispatchStatusEventAsync(String code, String level)
            throws IllegalArgumentException, IllegalStateException {
        new Handler(Looper.getMainLooper()).post(() -> statusReceiver.accept(code, level));
    }

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();
}
