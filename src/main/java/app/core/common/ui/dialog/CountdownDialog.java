/*
 * Shows a themed dialog with a title, body, optional icon, two text buttons, a close button and an
 * optional countdown that keeps the main container unclickable while it runs. The constructor
 * inflates the layout, binds the views and fills in the texts. setDialogListener then registers
 * the click, show and dismiss hooks, so the listener and the countdown only work after it has been
 * called. If the countdown is enabled when the dialog appears, onShow builds the timer, then
 * starts it and reveals its label. Clicks are routed to the listener by view id, and dismissal is
 * forwarded to it as well.
 */
package app.core.common.ui.dialog;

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

import java.util.Arrays;
import java.util.Locale;

import trade.cleanup.matrices.videocleaning.R;

public final class CountdownDialog extends Dialog implements View.OnClickListener, DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener {
    public LinearLayout container;

    public ImageView iconView;

    public TextView titleView;

    public TextView bodyView;

    public TextView positiveButton;

    public TextView negativeButton;

    public TextView countdownView;

    /**
     * Overwritten with 2000 by startCountdown, so any value set earlier never reaches the timer.
     */
    public long countdownMillis;

    /**
     * Overwritten with 100 by startCountdown, which gives a tick every tenth of a second.
     */
    public long tickIntervalMillis;

    /**
     * Read only in onShow, so it must be set before the dialog is shown to take effect.
     */
    public boolean countdownEnabled;

    /**
     * Container background while the countdown runs; bindViews assigns it.
     */
    @DrawableRes
    public int backgroundRes;

    /**
     * Container background after the countdown finishes; bindViews assigns it.
     */
    public int finishedBackgroundRes;

    /**
     * Built by startCountdown but started only by showCountdown.
     */
    public CountDownTimer countdownTimer;

    public final Context context;

    /**
     * Null until setDialogListener is called; every callback path checks for null and then does
     * nothing.
     */
    public DialogListener listener;

    public CountdownDialog(Context context, String title, String negativeText, String positiveText, String body) {
        super(context, R.style.CountdownDialogTheme);
        // The layout must be set before bindViews, because its view lookups depend on it.
        setContentView(R.layout.dialog_countdown);
        this.context = context;
        // Views must be bound before the setters below run; otherwise the fields are null and each
        // setter skips its work silently.
        bindViews();
        setTitleText(title);
        setNegativeText(negativeText);
        setPositiveText(positiveText);
        setBodyText(body);
    }

    public final void setBodyText(String bodyText) {
        TextView textView = bodyView;
        if (textView != null) {
            textView.setText(bodyText);
        }
    }

    /**
     * Besides storing the listener, this is the only place where the positive button and the
     * container get click handling and where the show and dismiss hooks are registered, so without
     * this call the countdown never starts.
     */
    public final void setDialogListener(DialogListener listener) {
        this.listener = listener;
        TextView textView = positiveButton;
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        LinearLayout linearLayout = container;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(this);
        }
        setOnDismissListener(this);
        setOnShowListener(this);
    }

    public final void setPositiveText(String positiveText) {
        TextView textView = positiveButton;
        if (textView != null) {
            textView.setText(positiveText);
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable th) {
        }
    }

    public final void setNegativeText(String negativeText) {
        TextView textView = negativeButton;
        if (textView != null) {
            textView.setText(negativeText);
        }
    }

    // The container stays unclickable until the countdown ends.
    public final void startCountdown() {
        // A 2000 ms run with 100 ms ticks; these values replace whatever the fields held before.
        countdownMillis = 2000;
        tickIntervalMillis = 100;
        LinearLayout linearLayout = container;
        if (linearLayout != null) {
            linearLayout.setBackgroundResource(backgroundRes);
        }
        LinearLayout linearLayout2 = container;
        if (linearLayout2 != null) {
            linearLayout2.setClickable(false);
        }
        // The format string is read once here and captured by the timer for every tick.
        final String message = context.getString(R.string.countdown_format);
        long millisInFuture = countdownMillis;
        final CountdownDialog dialog = this;
        final long interval = tickIntervalMillis;
        // Replaces any earlier timer reference; nothing starts until showCountdown calls start.
        countdownTimer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onFinish() {
                // Reads the dialog's fields through the static accessors on the captured dialog
                // reference.
                TextView view = CountdownDialog.getCountdownView(dialog);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                LinearLayout layout = CountdownDialog.getContainer(dialog);
                if (layout != null) {
                    // The finished background replaces the running one and the container becomes
                    // clickable, so a container click can now reach onPositiveClick.
                    layout.setBackgroundResource(CountdownDialog.getFinishedBackgroundRes(dialog));
                }
                LinearLayout layout2 = CountdownDialog.getContainer(dialog);
                if (layout2 != null) {
                    layout2.setClickable(true);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so the shown value adds one: 1900 ms left gives 1
                // and shows 2, and 900 ms left gives 0 and shows 1.
                int secondsLeft = (int) (millisUntilFinished / 1000);
                // The format string must accept exactly one integer argument; Locale.US fixes how
                // the digits are formatted.
                String format = String.format(Locale.US, message, Arrays.copyOf(new Object[]{Integer.valueOf(secondsLeft + 1)}, 1));
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                TextView view = CountdownDialog.getCountdownView(dialog);
                if (view != null) {
                    view.setText(format);
                }
            }
        };
    }

    /**
     * These static accessors let the anonymous timer read this dialog's fields.
     */
    public static final TextView getCountdownView(CountdownDialog dialog) {
        return dialog.countdownView;
    }

    public static final int getFinishedBackgroundRes(CountdownDialog dialog) {
        return dialog.finishedBackgroundRes;
    }

    public static final LinearLayout getContainer(CountdownDialog dialog) {
        return dialog.container;
    }

    public final void setTitleText(String title) {
        TextView textView = titleView;
        if (textView != null) {
            textView.setText(title);
        }
    }

    public final void bindViews() {
        // The close button is used without a null check, so the layout must contain it; its click
        // handler is set here and does not depend on setDialogListener.
        findViewById(R.id.close_button).setOnClickListener(this);
        iconView = (ImageView) findViewById(R.id.icon_view);
        titleView = (TextView) findViewById(R.id.title_view);
        negativeButton = (TextView) findViewById(R.id.negative_button);
        positiveButton = (TextView) findViewById(R.id.positive_button);
        container = (LinearLayout) findViewById(R.id.container);
        bodyView = (TextView) findViewById(R.id.body_view);
        countdownView = (TextView) findViewById(R.id.countdown_view);
        // Both background resources are fixed here, and no other method shown changes them.
        backgroundRes = R.drawable.container_background;
        finishedBackgroundRes = R.drawable.container_background_finished;
    }

    public final void setCountdownEnabled(boolean enabled) {
        countdownEnabled = enabled;
    }

    @Override
    public void onClick(View v) {
        // A container click maps to onPositiveClick, and the close button maps to onNegativeClick.
        if (v.getId() == R.id.container) {
            DialogListener dialogListener = listener;
            if (dialogListener != null && dialogListener != null) {
                dialogListener.onPositiveClick();
            }
        } else if (v.getId() == R.id.positive_button) {
            DialogListener dialogListener = listener;
            if (dialogListener != null && dialogListener != null) {
                dialogListener.onNegativeClick();
            }
        } else if (v.getId() == R.id.close_button) {
            DialogListener dialogListener = listener;
            if (dialogListener != null && dialogListener != null) {
                dialogListener.onNegativeClick();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogListener dialogListener = listener;
        if (dialogListener != null && dialogListener != null) {
            dialogListener.onDismiss();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // onShow fires on each show, so while the countdown is enabled a new timer is built and
        // started every time the dialog appears.
        if (countdownEnabled) {
            startCountdown();
            showCountdown();
        }
    }

    @Override
    public void show() {
        Context ownerContext = context;
        // The dialog appears only for an Activity context that is not finishing; with any other
        // context this call does nothing.
        if (ownerContext instanceof Activity) {
            Activity activity = (Activity) ownerContext;
            if (!activity.isFinishing()) {
                super.show();
            }
        }
    }

    /**
     * Sets the image and makes the icon visible; with no bound icon view, nothing happens.
     */
    public final void setIcon(int resId) {
        ImageView imageView = iconView;
        if (imageView != null) {
            if (imageView != null) {
                imageView.setImageResource(resId);
            }
            ImageView imageView2 = iconView;
            if (imageView2 != null) {
                imageView2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Requires startCountdown to have built the timer first; otherwise the label stays as it was
     * and no timer starts.
     */
    public final void showCountdown() {
        TextView textView = countdownView;
        if (textView != null && countdownTimer != null) {
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            CountDownTimer countDownTimer = countdownTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    /**
     * Receives the click events routed by onClick and the dismissal forwarded by onDismiss.
     */
    public interface DialogListener {
        void onDismiss();

        void onNegativeClick();

        void onPositiveClick();
    }
}
