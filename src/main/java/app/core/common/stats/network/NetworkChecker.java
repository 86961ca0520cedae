package app.core.common.stats.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the start may take the attribution as natural at once: true while the device has no
 * connected network, so no attribution can be fetched.
 */
public final class NetworkChecker {
    public static final NetworkChecker INSTANCE = new NetworkChecker();

    public final boolean isAllowed(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info == null || !info.isConnected();
    }
}
