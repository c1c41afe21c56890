package standin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Shared by the ad and analytics stand-ins in stubs/, in place of their servers: a load finishes
 * later on the main looper, and succeeds when the device then has a connected active network.
 */
public final class AdNetwork {
    private AdNetwork() {
    }

    public static void load(Context context, Consumer<Boolean> finished) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo info = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            finished.accept(info != null && info.isConnected());
        });
    }
}
