/*
 * Shows a dialog with a title, message, confirm button, note and optional icon, and can keep its
 * container unclickable behind a short countdown. The constructor loads the layout and binds the
 * views before applying the four texts, so each text setter only touches a view that was found.
 * setCallback makes the dialog its own click, show and dismiss listener, and from then on clicks
 * and dismissal reach the callback. If showCountdown is set before the dialog is shown, onShow
 * builds the timer with startCountdown and then runs it with startTimer, and the container stays
 * disabled until the timer finishes.
 */
package cleaner.core.common.support.dialog;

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

import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.Locale;

import trade.cleanup.matrices.recycle.R;

public final class CountdownDialog extends Dialog implements View.OnClickListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    /**
     * Read only in onShow, so it must be set before show() to have any effect on that showing.
     */
    public boolean showCountdown;
    public long totalMillis;
    public long intervalMillis;
    /**
     * Stays null until startCountdown builds it, and startTimer does nothing while it is null.
     */
    public CountDownTimer countDownTimer;

    public final Context context;
    public Callback2 callback;
    public TextView titleView, messageView, confirmButton, noteView, countdownView;
    public ImageView iconView;
    public LinearLayout container;
    /**
     * Background used while the countdown runs; finishBackgroundRes replaces it in onFinish once
     * the container becomes clickable again.
     */
    @DrawableRes public int backgroundRes;
    public int finishBackgroundRes;

    /**
     * Receives the dialog's events; the confirm button and the close button both end up in
     * onConfirm.
     */
    public interface Callback2 {
        void onContainerClick();

        void onConfirm();

        void onDismiss();
    }

    public CountdownDialog(Context context, String title, String message, String confirmText, String note) {
        super(context, R.style.CountdownDialogTheme);
        // Must come before bindViews, because findViewById only searches the content view set
        // here.
        setContentView(R.layout.dialog_countdown);
        this.context = context;
        bindViews();
        setTitleText(title);
        setMessageText(message);
        setConfirmText(confirmText);
        setNoteText(note);
    }

    public final void bindViews() {
        // The close button gets its listener right away, but its clicks reach nothing until
        // setCallback stores a callback.
        findViewById(R.id.close_button).setOnClickListener(this);
        this.iconView = (ImageView) findViewById(R.id.icon);
        this.titleView = (TextView) findViewById(R.id.title);
        this.messageView = (TextView) findViewById(R.id.message);
        this.confirmButton = (TextView) findViewById(R.id.confirm_button);
        this.container = (LinearLayout) findViewById(R.id.container);
        this.noteView = (TextView) findViewById(R.id.note);
        this.countdownView = (TextView) findViewById(R.id.countdown);
        this.backgroundRes = R.drawable.bg_button_disabled;
        this.finishBackgroundRes = R.drawable.bg_button_enabled;
    }

    public final void setNoteText(String text) {
        TextView textView = this.noteView;
        if (textView != null) {
            textView.setText(text);
        }
    }

    public final void setCallback(Callback2 callback2) {
        this.callback = callback2;
        TextView textView = this.confirmButton;
        if (textView != null) {
            textView.setOnClickListener(this);
        }
       LinearLayout layout = this.container;
        if (layout != null) {
            layout.setOnClickListener(this);
        }
        // The show listener is registered here, so onShow and the countdown only run for a dialog
        // that had setCallback called before it was shown.
        setOnDismissListener(this);
        setOnShowListener(this);
    }

    public final void setConfirmText(String text) {
        TextView textView = this.confirmButton;
        if (textView != null) {
            textView.setText(text);
        }
    }

    @Override
    public void dismiss() {
        // Any Throwable from Dialog.dismiss is swallowed, so callers never see a failed dismissal.
        try {
            super.dismiss();
        }catch (Throwable th) {

        }

    }

    public final void setMessageText(String text) {
        TextView textView = this.messageView;
        if (textView != null) {
            textView.setText(text);
        }
    }

    public final void setTitleText(String text) {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Builds the timer but does not start it: 2000 ms in total with a tick every 100 ms. The
     * container first gets the disabled background and stops taking clicks.
     */
    public final void startCountdown() {
        totalMillis = 2000L;
        intervalMillis = 100L;
        if (this.container != null) {
            this.container.setBackgroundResource(backgroundRes);
        }
        LinearLayout layout = this.container;
        if (layout != null) {
            layout.setClickable(false);
        }
        // Format string given one integer argument in onTick.
        String string = this.context.getString(R.string.countdown_format);
        countDownTimer = new CountDownTimer(totalMillis,intervalMillis) {
            // When the timer ends, the countdown text is hidden and the container gets the finish
            // background and takes clicks again.
            public void onFinish() {
                TextView textView = CountdownDialog.getCountdownView(CountdownDialog.this);
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                LinearLayout layout = CountdownDialog.getContainer(CountdownDialog.this);
                if (layout != null) {
                    layout.setBackgroundResource(CountdownDialog.getFinishBackground(CountdownDialog.this));
                }
                LinearLayout layout2 = CountdownDialog.getContainer(CountdownDialog.this);
                if (layout2 != null) {
                    layout2.setClickable(true);
                }
            }

            public void onTick(long millisUntilFinished) {
                // Whole seconds left, plus one when shown. For example, 1900 ms gives 1 and shows
                // 2, and 900 ms gives 0 and shows 1, so the display counts 2 then 1 and never
                // shows 0.
                int i = ((int) (millisUntilFinished / 1000));
                StringCompanionObject timerFormat = StringCompanionObject.INSTANCE;
                CharSequence format = String.format(Locale.US, string, Arrays.copyOf(new Object[]{i + 1}, 1));
                // Result is not used
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                TextView textView = CountdownDialog.getCountdownView(CountdownDialog.this);
                if (textView != null) {
                    textView.setText(format);
                }
            }
        };
    }

    public final void startTimer() {
        // Needs both the countdown view and a timer already built by startCountdown, and makes the
        // countdown text visible before starting.
        if (this.countdownView != null && this.countDownTimer != null) {
            TextView textView = this.countdownView;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Callback2 callback2 = this.callback;
        if (callback2 != null && callback2 != null) {
            callback2.onDismiss();
        }
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // A new timer is built on every showing, so each showing runs the full two seconds again.
        if (showCountdown) {
            startCountdown();
            startTimer();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id, because one listener serves the container, the confirm
        // button and the close button.
        int id = view.getId();
        if (id == R.id.container) {
            Callback2 callback2 = this.callback;
            if (callback2 != null && callback2 != null) {
                callback2.onContainerClick();
            }
        } else if (id == R.id.confirm_button) {
            Callback2 callback2 = this.callback;
            if (callback2 != null && callback2 != null) {
                callback2.onConfirm();
            }
        } else if (id == R.id.close_button) {
            // The close button reports onConfirm and does not dismiss the dialog itself.
            Callback2 callback2 = this.callback;
            if (callback2 != null && callback2 != null) {
                callback2.onConfirm();
            }
        }
    }

    @Override
    public void show() {
        Context context = this.context;
        // Shows only for an Activity context that is not finishing; with any other Context, show()
        // does nothing.
        if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
            super.show();
        }
    }

    /**
     * Static accessors used by the anonymous timer to reach the dialog's views and background.
     */
    public static final TextView getCountdownView(CountdownDialog countdownDialog) {
        return countdownDialog.countdownView;
    }

    public static final int getFinishBackground(CountdownDialog countdownDialog) {
        return countdownDialog.finishBackgroundRes;
    }

    public static final LinearLayout getContainer(CountdownDialog countdownDialog) {
        return countdownDialog.container;
    }

    public final void setShowCountdown(boolean showCountdown) {
        this.showCountdown = showCountdown;
    }

    public final void setIcon(int resId) {
        // Sets the image and makes the icon visible; does nothing if the layout had no icon view.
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
}
