/*
 * Item animator for the result list. When a removal animation finishes, it drops any pending
 * message 1 from the activity's handler and calls refreshOrFinish.
 */
package app.scan.task2;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.av.AntivirusResultActivity;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class ResultRemoveListener extends DefaultItemAnimator {
    public final AntivirusResultActivity activity;

    public ResultRemoveListener(AntivirusResultActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder holder) {
        if (activity.handler.hasMessages(1))
            activity.handler.removeMessages(1);
        activity.refreshOrFinish();
    }
}
