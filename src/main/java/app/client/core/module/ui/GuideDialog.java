/*
 * Shows a full-screen, non-cancelable guide dialog that plays a Lottie animation and reports an
 * analytics event on creation and on every button press. Three views are wired in onCreate: an
 * image and one text view both run the cancel path (report, run onCancel, stop the animation,
 * dismiss), while a second text view runs confirmAndDismiss (report, run onConfirm, dismiss). The
 * two callbacks come from the constructor and are the only way results leave the dialog.
 */
package app.client.core.module.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.sdk.analytics.tracking.event.EventParams;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.ui.splash.progress.StringDecryptor;

import cleaner.core.common.feature.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import trade.cleanup.matrices.paidguide.R;

public final class GuideDialog extends BaseDialog {

    /**
     * Run only from confirmAndDismiss; onCancel is run from both onPrimaryClick and
     * onSecondaryClick.
     */
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;


    @Override

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // An impression event is reported each time onCreate runs, before any view is wired.
        ScanEvent scanEvent = new ScanEvent();
        scanEvent.setEventName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent.get().report();

        // Back presses and outside taps do not close the dialog, so it is left through the click
        // handlers below.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Started here and stopped only on the cancel path; confirmAndDismiss dismisses without
        // calling cancelAnimation.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.nnban);
        lottieAnimationView.playAnimation();

        ((ImageView) findViewById(R.id.ënrëab)).setOnClickListener((view) -> onSecondaryClick(this, lottieAnimationView, view));

        ((TextView) findViewById(R.id.hs)).setOnClickListener((view) -> onPrimaryClick(this, lottieAnimationView, view));
        ((TextView) findViewById(R.id.hë)).setOnClickListener((view) -> onDismissClick(this, view));
    }

    public GuideDialog(Context context, Function0<Unit> action, Function0<Unit> action2) {
        // Because inflate gets a non-null root, the layout is attached to the new FrameLayout, and
        // that FrameLayout is what the dialog receives as its content view.
        super(context, LayoutInflater.from(context).inflate(R.layout.hëtëke, new FrameLayout(context)), -1, -1, 0, 0.0f, 48, null);

        this.onConfirm = action;
        this.onCancel = action2;
    }

    /**
     * The clicked view is ignored; the work is in confirmAndDismiss.
     */
    public static final void onDismissClick(GuideDialog guideDialog, View view) {
        guideDialog.confirmAndDismiss();
    }

    /**
     * Order is report, callback, stop animation, dismiss, so the callback runs while the dialog is
     * still showing. The body matches onSecondaryClick, so both views lead to onCancel.
     */
    public static final void onPrimaryClick(GuideDialog guideDialog, LottieAnimationView lottieAnimationView, View view) {
        EventParams eventParams = new EventParams();
        eventParams.setEventName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setParamKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setParamValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.get().report();

        guideDialog.onCancel.invoke();
        lottieAnimationView.cancelAnimation();
        guideDialog.dismiss();
    }

    /**
     * Same steps as onPrimaryClick; the image view and the primary text view give the same result.
     */
    public static final void onSecondaryClick(GuideDialog guideDialog, LottieAnimationView lottieAnimationView, View view) {
        EventParams eventParams = new EventParams();
        eventParams.setEventName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setParamKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setParamValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.get().report();

        guideDialog.onCancel.invoke();
        lottieAnimationView.cancelAnimation();
        guideDialog.dismiss();

    }
    /**
     * Reports its own event, then runs onConfirm before dismiss so the caller acts while the
     * dialog is still up.
     */
    public final void confirmAndDismiss() {
        EventParams eventParams = new EventParams();
        eventParams.setEventName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setParamKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.setParamValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        eventParams.get().report();

        this.onConfirm.invoke();
        dismiss();
    }

}
