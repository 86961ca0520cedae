package sdk.core.base.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;
import app.core.common.settings.storage.PrefStore;

import trade.cleanup.matrices.cameradection.R;

public class DeviceUtils {

    // Preference key for the alert flag
    public static final String prefKey = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static void vibrate()
    {
        Context context = app.context.AppInfo.getContext();
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        context.getSystemService(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        vibrator.vibrate(100);
    }
    
	// Replaces a message with a localized text when it contains a known pattern
	public static String resolveMessage(String msg) {
		if (TextUtils.isEmpty(msg))
			return null;

		if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_first);
		} else if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_second);
		} else if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_third);
		} else if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_fourth);
		} else if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_fifth);
		} else if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_sixth);
		} else if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_seventh);
		} else if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_eighth);
		} else if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_ninth);
		} else if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_tenth);
		} else if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
				|| msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_eleventh);
		} else if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_twelfth);
		} else if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_thirteenth);
		} else if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_fourteenth);
		} else if (msg.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			msg = app.context.AppInfo.getContext().getString(R.string.pattern_message_fifteenth);
		}
		return msg;
	}
	
    public static void dismissNotice()
    {
        PrefStore.putBoolean(app.context.AppInfo.getContext(), prefKey, false);
    }
    
	public static boolean isWifiConnected() {
		Context context = app.context.AppInfo.getContext();

		boolean wifiStatus = false;
		WifiManager wifiManager = (WifiManager) context
				.getApplicationContext().getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
			ConnectivityManager connManager = (ConnectivityManager) context
					.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

			NetworkInfo mWifi = connManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			wifiStatus = mWifi.isConnected();
		}
		return wifiStatus;
	}

	public static boolean isAlertEnabled()
	{
		return PrefStore.getBoolean(app.context.AppInfo.getContext(), prefKey, true);
	}
	
    public static String getWifiSsid()
    {	        
        String ssid = null;
    	if (isWifiConnected())
    	{
	        WifiManager wifiManager =
	                (WifiManager) app.context.AppInfo.getContext().getApplicationContext().getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
	        wifiManager.getWifiState();
	        WifiInfo info = wifiManager.getConnectionInfo();
	        	
	        if (info != null)
	        	ssid = info.getSSID();
    	}
	        
	    return ssid;
    }
}
