package cleaner.app.ui.feature.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cleaner.core.common.feature.dialog.BaseDialog;

import trade.cleanup.matrices.base.R;

/** Explains why storage access is needed; its confirm button hands on to the listener. */
public final class PermissionDialog extends BaseDialog {
    private Callback2 listener;
    private Listener2 choiceListener;

    public PermissionDialog(Context context) {
        super(context, LayoutInflater.from(context).inflate(R.layout.dialog_text, new FrameLayout(context)),
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public final void setListener(Callback2 listener) {
        this.listener = listener;
    }

    public final void setListener(Listener2 listener) {
        this.choiceListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (choiceListener != null) {
                choiceListener.onPositiveClick();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onAccept();
            }
            if (choiceListener != null) {
                choiceListener.onNegativeClick();
            }
        });
    }

    public interface Callback2 {
        void onAccept();
    }

    /** The cancel button calls onPositiveClick (the page closes), the confirm button onNegativeClick (access is asked). */
    public interface Listener2 {
        void onPositiveClick();

        void onNegativeClick();
    }
}
