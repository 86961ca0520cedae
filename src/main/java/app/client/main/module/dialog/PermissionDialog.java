/*
 * Shows a two-button dialog whose buttons depend on the ActionStyle. onCreate reports a shown
 * event and wires two TextViews from the inflated layout to click handlers. Each handler reports
 * its own event and dismisses the dialog. It then either opens settings through PermissionGuide
 * for the stored activity, or runs the optional dismiss callback, after moving PermissionGuide to
 * stage 1 in the skip case. The constructor stores the activity, callback and style, and onCreate
 * and the handlers read them later.
 */
package app.client.main.module.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import cleaner.core.common.feature.dialog.BaseDialog;
import app.base.common.feature.style.ActionStyle;
import app.ui.splash.progress.StringDecryptor;
import core.client.app.module.permission.PermissionGuide;
import app.core.platform.features.reporting.BasicPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import trade.battery.matrices.batterysave.R;

public final class PermissionDialog extends BaseDialog {

    /**
     * Passed to PermissionGuide by the settings and skip handlers.
     */
    public Activity activity;

    /**
     * May be null. The skip and later handlers check for null before invoking it.
     */
    public Function0<Unit> dismissCallback;

    /**
     * Picks which pair of buttons onCreate wires. Any other constant leaves both buttons without
     * listeners.
     */
    public ActionStyle style;

    /**
     * Dismisses before opening settings, following the same steps as onPrimaryClicked but with its
     * own event strings.
     */
    public static final void onOpenClicked(PermissionDialog this$0, View it) {
        BasicPayload event = new BasicPayload();
        event.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.createReporter().report();
        this$0.dismiss();
        PermissionGuide.instance.openSettings(this$0.activity);
    }

    public static final void onPrimaryClicked(PermissionDialog this$0, View it) {
        BasicPayload event = new BasicPayload();
        event.label(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        event.name(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        event.createReporter().report();
        this$0.dismiss();
        PermissionGuide.instance.openSettings(this$0.activity);
    }

    /**
     * Unlike the settings handlers, this records stage 1 with PermissionGuide and then runs
     * dismissCallback if one was given.
     */
    public static final void onSkipClicked(PermissionDialog this$0, View it) {
        BasicPayload event = new BasicPayload();
        event.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.createReporter().report();
        this$0.dismiss();
        PermissionGuide.instance.setStage(this$0.activity, 1);
        Function0<Unit> action = this$0.dismissCallback;
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Only dismissCallback is kept. The third argument is not stored.
     */
    public PermissionDialog(Activity activity, @LayoutRes int layoutRes, Function0<Unit> unusedCallback, Function0<Unit> dismissCallback, ActionStyle style) {
        // inflate with a non-null root attaches the layout to the new FrameLayout and returns that
        // FrameLayout, so BaseDialog receives the wrapper rather than the layout's own root view.
        super(activity, LayoutInflater.from(activity).inflate(layoutRes, new FrameLayout(activity)), -1, 0, 0, 0.6f, 24, null);
        this.activity = activity;
        this.dismissCallback = dismissCallback;
        this.style = style;
    }

    // Default-argument form: bits 4 and 8 of the mask leave the matching callback out.
    public PermissionDialog(Activity activity, int layoutRes, Function0 unusedCallback, Function0 dismissCallback, ActionStyle style, int mask, DefaultConstructorMarker handler) {
        // Example: mask 12 sets both bits 4 and 8, so both callbacks become null and no handler
        // has anything to invoke.
        this(activity, layoutRes, (mask & 4) != 0 ? null : unusedCallback, (mask & 8) != 0 ? null : dismissCallback, style);
    }

    /**
     * Reports, dismisses and runs the callback without calling PermissionGuide.
     */
    public static final void onLaterClicked(PermissionDialog this$0, View it) {
        BasicPayload event = new BasicPayload();
        event.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.createReporter().report();
        this$0.dismiss();
        Function0<Unit> action = this$0.dismissCallback;
        if (action != null) {
            action.invoke();
        }
    }

    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public void onCreate(Bundle icicle) {
        // Runs before the findViewById lookups below so the dialog's content is set up for them.
        super.onCreate(icicle);
        ActionStyle actionStyle = this.style;
        switch (actionStyle) {
            case PRIMARY: {
                // Reports that the primary layout was shown before its buttons are wired.
                BasicPayload payload = new BasicPayload();
                payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                payload.name(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
                payload.createReporter().report();
                TextView textView = (TextView) findViewById(R.id.idSlot13);
                // If the layout lacks this id, the listener is skipped and that button does
                // nothing.
                if (textView != null) {
                    textView.setOnClickListener(v -> onPrimaryClicked(this, v));
                }
                TextView textView2 = (TextView) findViewById(R.id.idSlot36);
                if (textView2 != null) {
                    textView2.setOnClickListener(v -> onSkipClicked(this, v));
                }
                break;
            }
            // Pairs a settings button with a later button that only dismisses and calls back.
            case OPEN: {
                BasicPayload payload = new BasicPayload();
                payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                payload.name(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
                payload.createReporter().report();
                TextView textView3 = (TextView) findViewById(R.id.idSlot35);
                if (textView3 != null) {
                    textView3.setOnClickListener(v -> onOpenClicked(this, v));
                }
                TextView textView4 = (TextView) findViewById(R.id.idSlot22);
                if (textView4 != null) {
                    textView4.setOnClickListener(v -> onLaterClicked(this, v));
                }
                break;
            }
            // No event is reported and no listener is set for other styles.
            default:
                break;
        }
    }
}
