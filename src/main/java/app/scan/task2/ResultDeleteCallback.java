package app.scan.task2;

import app.popup.IgnorePopupWindow;
import app.row.ResultRow;

import com.ralrobex.av.AntivirusResultActivity$3;

/**
 * Ignore-popup listener bound to one result row and its enclosing callback.
 */
public class ResultDeleteCallback implements IgnorePopupWindow.Listener {
    public final AntivirusResultActivity$3 outer;

    public final ResultRow item;

    public ResultDeleteCallback(AntivirusResultActivity$3 ctx, ResultRow resultRow) {
        outer = ctx;
        item = resultRow;
    }

}
