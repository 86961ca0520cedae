/*
 * Ignore-popup listener holding the result activity, which ResultRemoveTask uses to reach it.
 */
package app.scan.task2;

import app.popup.IgnorePopupWindow;

import com.ralrobex.av.AntivirusResultActivity;

public class ResultHolder implements IgnorePopupWindow.Listener {

    public final AntivirusResultActivity activity;

    public ResultHolder(AntivirusResultActivity ctx) {
        activity = ctx;
    }

}
