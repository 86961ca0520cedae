package cleaner.photos.app.ui.list.popup;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import trade.cleanup.matrices.photocleaning.R;

/** A question with a cancel and a confirm button; the listener hears which one was pressed. */
public final class ConfirmDialog extends AppCompatDialog {
    public final String title;
    public final String message;
    public final String cancelText;
    public final String confirmText;
    public int icon;
    public Listener listener;

    public ConfirmDialog(Context context, String title, String message, String cancelText, String confirmText) {
        super(context);
        this.title = title;
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_media_confirm);
        ImageView iconView = findViewById(R.id.confirm_icon);
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        ((TextView) findViewById(R.id.confirm_title)).setText(title);
        ((TextView) findViewById(R.id.confirm_message)).setText(message);
        Button cancel = findViewById(R.id.confirm_cancel);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        Button confirm = findViewById(R.id.confirm_ok);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        setOnCancelListener(d -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public interface Listener {
        void onDismiss();

        void onConfirm();

        void onCancel();
    }
}
