/*
 * When a dialog is dismissed, hands control back to the result activity so that it goes on
 * processing its pending queue.
 */
package app.scan.task2;

import android.content.DialogInterface;

import com.ralrobex.av.AntivirusResultActivity;

public class ResultDismissListener implements DialogInterface.OnDismissListener {
    public final AntivirusResultActivity activity;

    public ResultDismissListener(AntivirusResultActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AntivirusResultActivity.processQueueFor(activity);
    }
}
