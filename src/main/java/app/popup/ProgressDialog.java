/*
 * Progress dialog that shows a message, a percent label and a bar. It reports progress,
 * completion, cancel taps and dismissal to a ProgressListener. Animated updates go through a
 * CountAnimator, whose onProgress callback writes each value to the bar and forwards it to the
 * listener. onEnd reports completion when the final value equals the bar's max. setMax should come
 * before animated setProgress calls, because it decides whether values are scaled by 100.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.av.R;

import antivirus.fullscan.CountAnimator;

import java.util.Locale;

public class ProgressDialog extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public final Context context;
    public TextView messageView;
    public TextView percentView;
    public TextView cancelButton;
    /**
     * True when setMax received a max under 100; both the bar max and the animated targets are
     * then multiplied by 100.
     */
    public boolean scaled;
    public ProgressListener listener;
    public ProgressBar progressBar;
    public CountAnimator task;


    public ProgressDialog(Context context, String message) {
        super(context, R.style.BaseDialog);
        this.context = context;
        setContentView(R.layout.dialog_progress);
        initViews();
        createTask();
        setMessage(message);
    }

    public void setPercentText(int progress) {
        if (percentView != null) {
            // The resource format string receives the integer, and a literal % is appended after
            // formatting.
            String percent = String.format(Locale.US, context.getString(R.string.progress_percent_format), progress) + "%";
            percentView.setText(percent);
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        }catch (Throwable e){
        }
    }

    public final void initViews() {
        messageView = findViewById(R.id.progress_message);
        percentView = findViewById(R.id.progress_percent);
        cancelButton = findViewById(R.id.progress_cancel);
        progressBar = findViewById(R.id.progress_bar);

        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        // Dialog.cancel is followed by a dismiss, so after a cancel the listener gets onDismissed
        // from both callbacks.
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    public void setMessage(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.progress_cancel && listener != null) {
            listener.onCancelClicked();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public void setProgress(int progress, boolean withAnimation) {
        if (withAnimation) {
            if (task != null) {
                // This only sets the animator target; the bar moves as onProgress fires. E.g.
                // after setMax(20), setProgress(5, true) targets 500 on a bar whose max is 2000.
                task.setTargetValue(scaled ? progress * 100 : progress);
            }
        } else if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void show() {
        super.show();
        // The bar, the label and the animator fields are reset to 0, so a reused dialog does not
        // animate from its last value.
        setProgress(0, false);
        setPercentText(0);
        if (task != null) {
            task.animStart = 0L;
            task.animDelta = 0L;
            task.animEnd = 0L;
            task.currentValue = 0L;
            task.targetValue = 0L;
        }
    }

    public void setMax(int max) {
        scaled = max < 100;
        if (progressBar != null) {
            // Small maximums are scaled up so the animated progress moves smoothly
            progressBar.setMax(scaled ? max * 100 : max);
        }
    }

    public final void createTask() {
        task = new CountAnimator();
        task.duration = 300;
        task.listener = new CountAnimator.CountCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long value) {
                if (progressBar != null && listener != null) {
                    // The bar is updated only while a listener is set, and the values arrive
                    // already scaled.
                    setProgress((int) value, false);
                    listener.onProgress(value);
                }
            }

            @Override
            public void onEnd(long value) {
                // Completion needs the final animated value to equal the bar max, e.g. 2000 after
                // setMax(20). With no bar, the comparison is against -1.
                long max = progressBar != null ? progressBar.getMax() : -1;
                if (value == max && listener != null) {
                    listener.onComplete();
                }
            }
        };
    }

    public interface ProgressListener {
        void onComplete();

        void onCancelClicked();

        void onDismissed();

        void onProgress(long value);
    }
}
