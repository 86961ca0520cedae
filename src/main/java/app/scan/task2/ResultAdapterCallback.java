package app.scan.task2;

import app.card.action.ActionCallback;

import com.ralrobex.av.AntivirusResultActivity;

/**
 * Holds the result activity for the card action callback.
 */
public class ResultAdapterCallback implements ActionCallback {
    public final AntivirusResultActivity activity;

    public ResultAdapterCallback(AntivirusResultActivity ctx) {
        activity = ctx;
    }

}
