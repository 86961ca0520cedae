/*
 * Shows a themed exit dialog with a title and confirm and cancel buttons. Confirm dismisses the
 * dialog and calls the listener's onExit with 2; cancel only dismisses it. Neither button does
 * anything until a listener has been assigned.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.av.R;

import app.core.common.support.util.DialogUtils;

public class ScanExitDialog extends Dialog implements View.OnClickListener {
    public TextView titleView;
    public TextView cancelButton;
    public TextView confirmButton;
    public interface Listener {
        /**
         * The shown code passes only the value 2 here.
         */
        void onExit(int remaining);
    }

    public Listener listener;

    public ScanExitDialog(Context context) {
        super(context, R.style.dialogTheme);

        setContentView(R.layout.scan_exit_dialog);
        bindViews();
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by comparing view references, so bindViews must have run before
        // any click.
        if (v == confirmButton) {
            if (listener != null) {
                // Dismissal comes before onExit, so the dialog is already closing while the
                // listener reacts.
                DialogUtils.dismiss(this);
                listener.onExit(2);
            }
        } else if (v == cancelButton) {
            // Without a listener, cancel does not dismiss either; back or outside taps are then
            // the only way the platform Dialog closes.
            if (listener != null) {
                DialogUtils.dismiss(this);
            }
        }
    }

    public final void bindViews() {
        titleView = findViewById(R.id.titleView);
        cancelButton = findViewById(R.id.cancelButton);
        confirmButton = findViewById(R.id.confirmButton);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }
}
