/*
 * Shows a popup whose layout gets two clickable text views, wired according to the variant chosen
 * at construction. onCreate reads the variant and, for SKIPPABLE or OPENABLE, reports a display
 * event and attaches listeners that call the static click handlers with this popup. Each handler
 * reports its own event and dismisses the popup first. It then runs one of the optional callbacks,
 * calls PermissionHelper with the stored activity, or does both. The activity, callbacks and
 * request code are set by the constructor and read only when a click arrives.
 */
package common.feature.battery.module.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import app.core.platform.features.reporting.BasicPayload;
import common.ui.base.support.permission.PermissionHelper;
import cleaner.core.common.feature.dialog.BaseDialog;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import trade.battery.matrices.batterymonitor.R;

public final class ActionPopup extends BaseDialog {
    /**
     * Passed to PermissionHelper by the open and skip handlers, and returned by getActivity.
     */
    public Activity activity;
    /**
     * Optional: run only by the cancel handler, and skipped when null.
     */
    public Function0<Unit> onFirstAction;
    /**
     * Optional: run by both the next and the skip handlers after dismissal, and skipped when null.
     */
    public Function0<Unit> onSecondAction;
    /**
     * Chooses which view ids get listeners in onCreate. It must be non-null by then, since a Java
     * switch on a null enum throws NullPointerException.
     */
    public Callback3 variant;
    /**
     * Forwarded only by onOpenClick; the skip handler passes a fixed 1 instead.
     */
    public final int requestCode;

    // Reports the click, closes the popup and runs the second action.
    public static final void onNextClick(ActionPopup popup, View view) {
        BasicPayload payload = new BasicPayload();
        payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        payload.createReporter().report();
        popup.dismiss();
        // dismiss() runs before the callback, so the action starts with the popup already closed.
        Function0<Unit> onSecondAction = popup.onSecondAction;
        if (onSecondAction != null) {
            onSecondAction.invoke();
        }
    }

    // Reports the click, closes the popup and opens the helper with the popup's request code.
    public static final void onOpenClick(ActionPopup popup, View view) {
        BasicPayload payload = new BasicPayload();
        payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        payload.createReporter().report();
        popup.dismiss();
        PermissionHelper.INSTANCE.startSettingsIntent(popup.activity, popup.requestCode);
    }

    // Reports the click, closes the popup, notifies the helper and runs the second action.
    public static final void onSkipClick(ActionPopup popup, View view) {
        BasicPayload payload = new BasicPayload();
        payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        payload.createReporter().report();
        popup.dismiss();
        // Called before the second action, so the helper is invoked ahead of whatever the caller's
        // action does.
        PermissionHelper.INSTANCE.requestAccess(popup.activity, 1);
        Function0<Unit> onSecondAction = popup.onSecondAction;
        if (onSecondAction != null) {
            onSecondAction.invoke();
        }
    }

    // Reports the click, closes the popup and runs the first action.
    public static final void onCancelClick(ActionPopup popup, View view) {
        BasicPayload payload = new BasicPayload();
        payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        payload.createReporter().report();
        popup.dismiss();
        Function0<Unit> onFirstAction = popup.onFirstAction;
        if (onFirstAction != null) {
            onFirstAction.invoke();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Any other variant falls to default: no event is reported and no listener is attached, so
        // taps on the layout do nothing.
        switch (this.variant) {
            case SKIPPABLE:
                BasicPayload payloadBuild = new BasicPayload();
                payloadBuild.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                payloadBuild.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                payloadBuild.createReporter().report();
                // If the layout lacks this id, findViewById returns null and the button is left
                // without a listener, while the other button is still wired.
                TextView textView = (TextView) findViewById(R.id.ttëba);
                if (textView != null) {
                    textView.setOnClickListener(view -> onCancelClick(this, view));
                }
                TextView textView2 = (TextView) findViewById(R.id.të);
                if (textView2 != null) {
                    textView2.setOnClickListener(view -> onSkipClick(this, view));
                    break;
                }
                break;
            // Same pattern as SKIPPABLE but with different view ids and the open and next
            // handlers, so the layout passed in must contain the ids for the chosen variant.
            case OPENABLE:
                BasicPayload payloadBuild2 = new BasicPayload();
                payloadBuild2.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                payloadBuild2.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                payloadBuild2.createReporter().report();
                TextView textView3 = (TextView) findViewById(R.id.bbërrrakh);
                if (textView3 != null) {
                    textView3.setOnClickListener(view -> onOpenClick(this, view));
                }
                TextView textView4 = (TextView) findViewById(R.id.ëëëën);
                if (textView4 != null) {
                    textView4.setOnClickListener(view -> onNextClick(this, view));
                    break;
                }
                break;
            default:
                break;
        }
    }

    public ActionPopup(Activity activity, @LayoutRes int layoutRes, Function0<Unit> onFirstAction, Function0<Unit> onSecondAction, Callback3 variant, int requestCode) {
        // inflate with a non-null root attaches the layout to the new FrameLayout and returns that
        // FrameLayout, so BaseDialog receives the wrapper rather than the layout itself.
        super(activity, LayoutInflater.from(activity).inflate(layoutRes, new FrameLayout(activity)), -1, 0, 0, 0.6f, 24, null);
        this.activity = activity;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.variant = variant;
        this.requestCode = requestCode;
    }

    // Default-arguments constructor: bits 4 and 8 of the mask leave the actions null.
    public ActionPopup(Activity activity, int layoutRes, Function0 onFirstAction, Function0 onSecondAction, Callback3 variant, int requestCode, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bits 4 and 8 are read, and every other argument passes through unchanged. For
        // example, mask 12 makes both actions null, while mask 4 clears only onFirstAction.
        this(activity, layoutRes, (mask & 4) != 0 ? null : onFirstAction, (mask & 8) != 0 ? null : onSecondAction, variant, requestCode);
    }

    /**
     * Returns the current field value, which may have been reassigned since construction because
     * the field is public.
     */
    public final Activity getActivity() {
        return this.activity;
    }
}
