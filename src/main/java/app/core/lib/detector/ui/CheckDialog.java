package app.core.lib.detector.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import sdk.core.base.common.util.DeviceUtils;

import trade.cleanup.matrices.cameradection.R;

/** Explains the lens check before it starts; "don't remind me" turns the explanation off. */
public class CheckDialog extends AlertDialog {

    public CheckDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.camera_check_notice));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.camera_check_no_remind), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DeviceUtils.dismissNotice();
            }
        });
    }
}
