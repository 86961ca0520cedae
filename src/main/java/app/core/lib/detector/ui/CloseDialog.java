package app.core.lib.detector.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import trade.cleanup.matrices.cameradection.R;

/** Tells that this phone has no magnetic sensor for the check and closes the page. */
public class CloseDialog extends AlertDialog {

    public CloseDialog(final Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.camera_check_no_sensor));
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
    }
}
