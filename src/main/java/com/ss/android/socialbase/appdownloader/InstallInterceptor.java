package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.ss.android.socialbase.downloader.logger.Logger;

import org.json.JSONObject;

/** Opens the settings screen where installs from unknown sources are allowed, and starts the held install. */
public class InstallInterceptor {
    public static boolean tryJump(Context context, Intent sourceIntent, int jumpCode, JSONObject params) {
        try {
            Intent intent = Build.VERSION.SDK_INT >= 26
                    ? new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()))
                    : new Intent(Settings.ACTION_SECURITY_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public static void startInstallIntent(Context context, Intent installIntent, boolean newTask) {
        if (installIntent == null) {
            return;
        }
        if (newTask) {
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        DownloadInstallHelper.startInstallIntent(context, installIntent);
    }

    public static void reportJumpSucceeded(int jumpCode, JSONObject params) {
        Logger.d("unknown source jump " + jumpCode + " succeeded " + params);
    }

    public static void reportConfirmClicked(int jumpCode, JSONObject params) {
        Logger.d("unknown source jump " + jumpCode + " confirmed " + params);
    }

    public static void reportCancelClicked(int jumpCode, JSONObject params) {
        Logger.d("unknown source jump " + jumpCode + " cancelled " + params);
    }
}
