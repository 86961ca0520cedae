package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.av.AntivirusFullScanActivity;
import com.ralrobex.av.AntivirusFullScanActivity$1;
import com.ralrobex.av.R;

import common.ui.core.helpers.DialogHelper;

public class ScanExitDialog extends Dialog implements View.OnClickListener {
    public TextView titleView;
    public TextView cancelButton;
    public TextView confirmButton;
    public interface Listener {}

    public Listener listener;

    public ScanExitDialog(Context context) {
        super(context, R.style.dialogTheme);

        setContentView(R.layout.scan_exit_dialog);
        bindViews();
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            if (listener != null) {
                AntivirusFullScanActivity$1 scanCallback = (AntivirusFullScanActivity$1) listener;
                DialogHelper.dismiss(this);
                AntivirusFullScanActivity activity = scanCallback.this$0;
                if (activity.resultList.size() > 0) {
                    activity.showResult();
                } else {
                    activity.finish();
                }
            }
        } else if (v == cancelButton) {
            if (listener != null) {
                DialogHelper.dismiss(this);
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
