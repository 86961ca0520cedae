/*
 * Rebuilds the result activity's pending queue from a copy of its items, keeping only card types
 * 1, 2 and 3 in list order. Null items and other types are skipped. It then records the queue size
 * in unusedStaticCount and starts processQueue.
 */
package app.scan.task2;

import app.ui.adapter.CardItem;
import app.antivirus.resultlist.AppResultItem;

import com.ralrobex.av.AntivirusResultActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ResultFilterTask implements Callable {
    public final AntivirusResultActivity activity;

    public ResultFilterTask(AntivirusResultActivity ctx) {
        activity = ctx;
    }

    @Override
    public Object call() throws Exception {
        // Clearing first means each call starts from an empty queue rather than adding to an
        // earlier run.
        activity.pendingQueue.clear();

        ArrayList operations = new ArrayList();
        operations.addAll(activity.items);

        for (int i = 0; i < operations.size(); i++) {
            CardItem item = (CardItem) operations.get(i);
            if(item == null)
                continue;

            // Result items are queued once; types 2 and 3 are always queued.
            switch (item.getType()) {
                case 2:
                    activity.pendingQueue.add(item);
                    break;
                case 1:

                    // A type 1 item must be a AppResultItem, or this cast throws ClassCastException.
                    AppResultItem resultItem = (AppResultItem) item;

                    // contains relies on equals, so a result item that is already queued, or equal
                    // to one, is not added again.
                    if (!activity.pendingQueue.contains(resultItem)) {
                        activity.pendingQueue.add(resultItem);
                    }
                    break;
                case 3:
                    activity.pendingQueue.add(item);
                    break;
            }
        }
        AntivirusResultActivity.unusedStaticCount = activity.pendingQueue.size();

        activity.processQueue();
        return null;
    }
}
