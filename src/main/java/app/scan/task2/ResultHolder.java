package app.scan.task2;

import app.popup.DeletePopupWindow;

import com.ralrobex.av.AntivirusResultActivity;

/**
 * Delete-popup callback that keeps the result activity for removal tasks.
 */
public class ResultHolder implements DeletePopupWindow.Callback {

    public final AntivirusResultActivity activity;

    public ResultHolder(AntivirusResultActivity ctx) {
        activity = ctx;
    }

}
