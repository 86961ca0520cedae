/*
 * Closes itself from its close button or when a matching broadcast arrives. onBound registers a
 * CloseReceiver for two actions, and onDestroy unregisters it. Registration and unregistration are
 * paired across the activity's life.
 */
package defPackage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.shared.core.ui.binding.ReceiverCloseBinding;
import app.shared.core.base.BaseBindingActivity;
import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.main.R;

public class ReceiverCloseActivity extends BaseBindingActivity<ReceiverCloseBinding> implements View.OnClickListener {

    /**
     * Convenience launcher that starts this activity through an explicit Intent and passes no
     * extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ReceiverCloseActivity.class);
        context.startActivity(starter);
    }

    /**
     * Holds the registered receiver so onDestroy can unregister it. Null means nothing is
     * currently registered.
     */
    public BroadcastReceiver receiver;

    @Override
    public void onBound(@NonNull ReceiverCloseBinding binding, @Nullable Bundle savedState) {
        findViewById(R.id.btn_close).setOnClickListener(this);

        // Any of these broadcasts closes the screen
        IntentFilter intentFilter = new IntentFilter(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intentFilter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        receiver = new CloseReceiver(this);
        // Without the matching unregister in onDestroy, this registration would keep the activity
        // referenced after it is destroyed.
        this.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset stop unregisterReceiver from running twice or before
        // registration. Android throws IllegalArgumentException for an unregistered receiver.
        if (receiver != null) {
            this.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @NonNull
    @Override
    public ReceiverCloseBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ReceiverCloseBinding.inflate(inflater);
    }

    /**
     * A static nested class takes the activity explicitly, so the receiver holds no hidden
     * reference to an outer instance.
     */
    public static class CloseReceiver extends BroadcastReceiver {

        public final Activity activity;

        public CloseReceiver(@NonNull Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The check skips finish when the activity is already finishing, such as when a
            // broadcast follows a close-button tap.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
