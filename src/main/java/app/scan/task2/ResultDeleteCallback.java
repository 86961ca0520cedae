/*
 * Ignore-popup listener that stores the result activity and the result card it was created for,
 * and adds no methods.
 */
package app.scan.task2;

import app.popup.IgnorePopupWindow;
import app.ui.result.ResultCard;

import com.ralrobex.av.AntivirusResultActivity;

public class ResultDeleteCallback implements IgnorePopupWindow.Listener {
    public final AntivirusResultActivity outer;

    public final ResultCard item;

    public ResultDeleteCallback(AntivirusResultActivity ctx, ResultCard resultRow) {
        outer = ctx;
        item = resultRow;
    }

}
