/*
 * Implements CardItem.CardData but only stores the result activity, which ResultHolderItem reaches
 * through it.
 */
package app.scan.task2;

import app.result.card.CardItem;

import com.ralrobex.av.AntivirusResultActivity;

public class ResultAdapterCallback implements CardItem.CardData {
    public final AntivirusResultActivity activity;

    public ResultAdapterCallback(AntivirusResultActivity ctx) {
        activity = ctx;
    }

}
