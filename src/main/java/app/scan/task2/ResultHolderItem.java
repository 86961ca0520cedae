/*
 * Safety-advice action host that keeps the ResultAdapterCallback it was made with.
 */
package app.scan.task2;

import app.popup.SafetyAdviceDialog;

public class ResultHolderItem implements SafetyAdviceDialog.ActionHost {
    public final ResultAdapterCallback callback;

    public ResultHolderItem(ResultAdapterCallback ctx) {
        callback = ctx;
    }

}
