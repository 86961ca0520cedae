/*
 * Listens for one in-app action whose Bundle extra maps task ids to int values, and passes each
 * pair to CacheWriter.updateEntry with false.
 */
package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.Set;

public class DownloadReceiver extends BroadcastReceiver {
    /**
     * Each call registers a new instance, so calling this twice handles every broadcast twice. On
     * API 33 and above the receiver is registered as not exported, so other apps cannot send to
     * it.
     */
    public static void register(Context ctx) {
        IntentFilter filter = new IntentFilter(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        DownloadReceiver receiver = new DownloadReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ctx.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if((StringDecryptor.decrypt(new byte[]{}, new byte[]{})).equals(action)) {
            Bundle bundle = intent.getBundleExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (bundle == null) {
                return;
            }
            Set<String> keySet = bundle.keySet();
            if(keySet.isEmpty()) {
                return;
            }
            // Empty keys are skipped. getInt returns 0 for a value that is not an int, so such an
            // entry is passed on as 0.
            for(String taskId: keySet) {
                if(!TextUtils.isEmpty(taskId)) {
                    int value = bundle.getInt(taskId);
                    CacheWriter.updateEntry(context, taskId, value, false);
                }
            }
        }
    }
}
