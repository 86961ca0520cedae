/*
 * In-process broadcast channel that carries one boolean result, named canWrite, through
 * LocalBroadcastManager. Helper.sendResult wraps the flag in an Intent, and Helper.register
 * subscribes a receiver with an IntentFilter. onReceive then passes the flag to the subclass's
 * onResult when the action matches ACTION_NAME. The action and extra names come from
 * StringDecryptor when the class loads, but Helper decrypts them again on each call instead of
 * reading these constants.
 */
package app.feature.cleanup.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocalBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_NAME = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String EXTRA_NAME = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Shared Helper instance; the constructor that takes a DefaultConstructorMarker only delegates
     * to the no-argument one.
     */
    public static final Helper helper = new Helper(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intrinsics.areEqual accepts null, so an intent with no action fails the match and is
        // ignored.
        if (Intrinsics.areEqual(intent.getAction(), ACTION_NAME)) {
            // If the intent lacks the extra, false is delivered.
            onResult(intent.getBooleanExtra(EXTRA_NAME, false));
        }
    }

    public abstract void onResult(boolean canWrite);


    public static final class Helper {
        public Helper() {
        }

        public final void register(Context context, LocalBroadcastReceiver receiver) {
            IntentFilter intentFilter = new IntentFilter(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
        }


        public final void unregister(Context context, BroadcastReceiver broadcastReceiver) {
            // Pass the receiver that was given to register so that it stops getting results.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        }

        public final void sendResult(Context context, boolean canWrite) {
            Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), canWrite);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        public Helper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
