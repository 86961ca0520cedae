/*
 * Gives download code access to system services through a Context: the notification manager is
 * fetched once in the constructor, while connectivity and telephony are looked up on each call,
 * plus the database's maximum id and wall-clock time.
 */
package app.download.db;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.ui.splash.progress.StringDecryptor;

public class NetworkHelper {
    public NotificationManager notificationManager;
    public Context context;

    public NetworkHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns DownloadDatabase.getMaxId for the stored context, whatever the method name suggests.
     */
    public Long readTimestamp() {
        return DownloadDatabase.getMaxId(context);
    }

    /**
     * True only when the active network is of mobile type and telephony reports roaming; a missing
     * service or no active network gives false.
     */
    public boolean isMobileRoaming() {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            return false;
        }
        final android.net.NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        final boolean mobile = info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
        final TelephonyManager tm =
                (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return mobile && tm.isNetworkRoaming();
    }

    public void cancelNotification(long id) {
        // The cast keeps the low 32 bits, so 4294967297 cancels notification 1.
        notificationManager.cancel((int) id);
    }

    /**
     * networkType is not used: this returns the active network's info, or null without a
     * connectivity service.
     */
    public NetworkInfo getNetworkInfo(int networkType) {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    public long now() {
        return System.currentTimeMillis();
    }
}
