/*
 * Shows a loading dialog with a Lottie animation and an optional message, and can close itself
 * after three seconds. show() starts the animation and, when autoDismiss is set, posts the shared
 * dismissTask. However the dialog closes, onDismiss cancels that pending task, runs the optional
 * callback and clears the animation.
 */
package common.feature.battery.module.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import cleaner.core.common.feature.dialog.BaseDialog;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import trade.battery.matrices.batterymonitor.R;
import trade.cleanup.matrices.base.util.HandlerUtilsKt;

public final class LoadingDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    public final boolean autoDismiss;
    public LottieAnimationView animationView;
    public final Function0<Unit> dismissCallback;
    public final Function0<Unit> dismissTask;
    public String message;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With both turned off, back presses and outside taps cannot close the dialog; only
        // dismiss() can, called by dismissTask or by a caller.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Registers the dialog as its own listener, so onDismiss runs on every close path.
        setOnDismissListener(this);
        bindViews();
    }

    final class DismissAction extends Lambda implements Function0 {
        DismissAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            dismissIfShowing();
            return Unit.INSTANCE;
        }

        public final void dismissIfShowing() {
            // Skips the dismiss if the dialog was already closed another way before the delay ran
            // out.
            if (LoadingDialog.this.isShowing()) {
                LoadingDialog.this.dismiss();
            }
        }
    }

    public LoadingDialog(Context context, String message, Function0<Unit> dismissCallback, boolean autoDismiss) {
        super(context, LayoutInflater.from(context).inflate(R.layout.astkketët, new FrameLayout(context)), -1, 0, 0, 0.7f, 24, null);
        this.message = message;
        this.dismissCallback = dismissCallback;
        this.autoDismiss = autoDismiss;
        // A single instance is kept so the same object can be posted and later removed from the
        // handler.
        this.dismissTask = new DismissAction();
    }

    // Default-arguments constructor: bits 2, 4 and 8 of the mask reset message, callback and auto-dismiss.
    public LoadingDialog(Context context, String message, Function0 dismissCallback, boolean autoDismiss, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 makes the message null, bit 4 the callback null and bit 8 sets autoDismiss to
        // false, so mask 14 resets all three.
        this(context, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : dismissCallback, (mask & 8) != 0 ? false : autoDismiss);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        // Removing the pending task keeps a delayed auto-dismiss from running after the dialog has
        // closed.
        HandlerUtilsKt.removeCallback(this.dismissTask);
        Function0<Unit> callback = this.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        LottieAnimationView view = this.animationView;
        if (view != null) {
            view.clearAnimation();
        }
    }

    @Override // android.app.Dialog
    public void show() {
        // Ignoring a dialog that is already visible keeps a second dismissTask from being posted.
        if (!isShowing()) {
            // super.show() runs first because the first show triggers onCreate, which binds
            // animationView before it is used below.
            super.show();
            if (this.autoDismiss) {
                HandlerUtilsKt.postDelayed(3000L, this.dismissTask);
            }
            LottieAnimationView view = this.animationView;
            if (view != null) {
                view.playAnimation();
            }
        }
    }

    public final void bindViews() {
        this.animationView = findViewById(R.id.ëëhtës);
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(this.message)) {
            ((TextView) findViewById(R.id.ërhëa)).setText(this.message);
        }
    }
}
