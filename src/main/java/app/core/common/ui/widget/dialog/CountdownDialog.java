/*
 * Builds a confirmation dialog from the dialog_countdown layout, fills its title, message, button
 * text and label in the constructor, and forwards clicks, show and dismiss events to a
 * CountdownListener. The show and dismiss hooks and all click handlers except the cancel view's
 * are registered only in setListener, so that call must come before show for anything to be
 * reported. When countdownEnabled is true at show time, onShow runs prepareCountdown and then
 * startCountdown. The confirm container then stays unclickable for two seconds while a text view
 * counts down, and is re-enabled when the timer finishes.
 */
package app.core.common.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.ui.splash.progress.StringDecryptor;

import java.util.Locale;

import trade.cleanup.matrices.photocleaning.R;

public final class CountdownDialog extends Dialog implements View.OnClickListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    public LinearLayout container;
    public TextView countdownView;
    public CountDownTimer countDownTimer;
    /**
     * Read only in onShow; it defaults to false, so the dialog shows without a countdown unless
     * setCountdownEnabled(true) is called before it appears.
     */
    public boolean countdownEnabled;
    public final Context context;
    @DrawableRes
    public int disabledBackgroundRes;
    public int enabledBackgroundRes;
    public ImageView iconView;
    public TextView labelView;
    public CountdownListener listener;
    public TextView messageView;
    public TextView positiveButton;
    /**
     * totalMillis and tickMillis are set to 2000 and 100 on every prepareCountdown call, so values
     * assigned elsewhere are overwritten before the timer is built.
     */
    public long totalMillis;
    public long tickMillis;
    public TextView titleView;

    public CountdownDialog(Context context, String title, String message, String positiveText, String label) {
        // The layout must be set before initViews, because findViewById only finds views once the
        // content view is inflated.
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_countdown);
        this.context = context;
        initViews();
        setTitle(title);
        setMessage(message);
        setPositiveText(positiveText);
        setLabel(label);
    }

    /**
     * These static accessors let the anonymous timer created in prepareCountdown read the dialog's
     * views and background resource.
     */
    public static final TextView getCountdownView(CountdownDialog countdownDialog) {
        return countdownDialog.countdownView;
    }

    public static final int getEnabledBackgroundRes(CountdownDialog countdownDialog) {
        return countdownDialog.enabledBackgroundRes;
    }

    public static final LinearLayout getContainer(CountdownDialog countdownDialog) {
        return countdownDialog.container;
    }

    public final void setLabel(String label) {
        if (labelView != null) {
            labelView.setText(label);
        }
    }

    /**
     * Besides storing the listener, this is the only place onShow and onDismiss are hooked up;
     * without it, showing never starts the countdown and dismissal is not reported.
     */
    public final void setListener(CountdownListener countdownListener) {
        this.listener = countdownListener;
        TextView textView = this.positiveButton;
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        LinearLayout linearLayout = this.container;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(this);
        }
        setOnDismissListener(this);
        setOnShowListener(this);
    }

    public final void setPositiveText(String text) {
        TextView textView = this.positiveButton;
        if (textView != null) {
            textView.setText(text);
        }
    }

    @Override
    public void dismiss() {
        // Any Throwable from the framework dismiss is caught and ignored, so a failed dismissal
        // does not propagate to the caller.
        try {
            super.dismiss();
        } catch (Throwable unused) {
        }
    }

    public final void setMessage(String message) {
        TextView textView = this.messageView;
        if (textView != null) {
            textView.setText(message);
        }
    }

    // Disables the container and builds a timer that re-enables it when the countdown ends.
    public final void prepareCountdown() {
        this.totalMillis = 2000;
        this.tickMillis = 100;
        LinearLayout linearLayout = this.container;
        if (linearLayout != null) {
            linearLayout.setBackgroundResource(this.disabledBackgroundRes);
        }
        LinearLayout linearLayout2 = this.container;
        if (linearLayout2 != null) {
            linearLayout2.setClickable(false);
        }
        // The format string is read once here and captured by onTick, so it is not looked up again
        // on every tick.
        String format = this.context.getString(R.string.countdown_format);
        this.countDownTimer = new CountDownTimer(this.totalMillis, this.tickMillis) {
            @Override
            public void onFinish() {
                // Hides the countdown text and restores the enabled background and clickability
                // that prepareCountdown removed.
                TextView countdownView = getCountdownView(CountdownDialog.this);
                if (countdownView != null) {
                    countdownView.setVisibility(View.GONE);
                }
                LinearLayout container = getContainer(CountdownDialog.this);
                if (container != null) {
                    container.setBackgroundResource(getEnabledBackgroundRes(CountdownDialog.this));
                }
                LinearLayout container2 = getContainer(CountdownDialog.this);
                if (container2 != null) {
                    container2.setClickable(true);
                }
            }

            @Override
            public void onTick(long millis) {
                // Seconds are rounded up by dividing and adding one. For example, 1450 ms left
                // gives 1450/1000 = 1, plus 1 = 2, and 999 ms gives 0 + 1 = 1, so the text counts
                // 2 and then 1 and never shows 0.
                String formatted = String.format(Locale.US, format, new Object[]{(int) ((millis / 1000) + 1)});
                StringDecryptor.decrypt(new byte[]{-24, 41, -4, 43, -17, 50, -90, 42, -31, 37, -17, 42, -21, 106, -82, 32, -31, 52, -29,
                        39, -6, 106, -82, 108, -17, 52, -23, 53, -89}, new byte[]{-114, 70});
                TextView countdownView = getCountdownView(CountdownDialog.this);
                if (countdownView != null) {
                    countdownView.setText(formatted);
                }
            }
        };
    }

    public final void setTitle(String title) {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(title);
        }
    }

    public final void initViews() {
        // The cancel view is looked up without a null check, so the layout must contain id_cancel.
        // Its clicks do nothing until a listener is set.
        findViewById(R.id.id_cancel).setOnClickListener(this);
        this.iconView = (ImageView) findViewById(R.id.id_icon);
        this.titleView = (TextView) findViewById(R.id.id_title);
        this.messageView = (TextView) findViewById(R.id.id_message);
        this.positiveButton = (TextView) findViewById(R.id.id_positive);
        this.container = (LinearLayout) findViewById(R.id.id_container);
        this.labelView = (TextView) findViewById(R.id.id_label);
        this.countdownView = (TextView) findViewById(R.id.id_countdown);
        this.disabledBackgroundRes = R.drawable.bg_confirm_disabled;
        this.enabledBackgroundRes = R.drawable.bg_confirm_enabled;
    }

    public final void setCountdownEnabled(boolean enabled) {
        this.countdownEnabled = enabled;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks on the container report onConfirm, while both the positive button and the cancel
        // view report onCancel.
        if (id == R.id.id_container) {
            if (this.listener != null && listener != null) {
                listener.onConfirm();
            }
        } else if (id == R.id.id_positive) {
            if (this.listener != null && listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.id_cancel && this.listener != null && listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.listener != null && listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (this.countdownEnabled) {
            // Every show builds a new two-second timer, so the container is disabled again each
            // time the dialog reappears.
            prepareCountdown();
            startCountdown();
        }
    }

    // Only shows while the owning activity is still alive.
    @Override
    public void show() {
        Context ownerContext = this.context;
        // If the context is not an Activity, the dialog is never shown.
        if (ownerContext instanceof Activity) {
            Activity activity = (Activity) ownerContext;
            if (activity != null && !activity.isFinishing()) {
                super.show();
            }
        }
    }

    /**
     * The icon is only touched and made visible when the layout contains the icon view.
     */
    public final void setIcon(int resId) {
        ImageView imageView = this.iconView;
        if (imageView != null) {
            if (imageView != null) {
                imageView.setImageResource(resId);
            }
            ImageView imageView2 = this.iconView;
            if (imageView2 != null) {
                imageView2.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void startCountdown() {
        TextView textView = this.countdownView;
        // Does nothing unless prepareCountdown has already created the timer.
        if (textView != null && this.countDownTimer != null) {
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            CountDownTimer countDownTimer2 = this.countDownTimer;
            if (countDownTimer2 != null) {
                countDownTimer2.start();
            }
        }
    }

    public interface CountdownListener {
        void onDismiss();

        void onConfirm();

        void onCancel();
    }
}
