/*
 * Deletes the result item's app path recursively, then uses the result activity, reached through
 * the ResultHolder, to go on processing its queue with that item.
 */
package app.scan.task2;

import app.antivirus.resultlist.AppResultItem;
import app.util2.AntivirusUtils;

import com.ralrobex.av.AntivirusResultActivity;

import java.util.concurrent.Callable;

public class ResultRemoveTask implements Callable {
    public final ResultHolder parent;

    public final AppResultItem item;

    public ResultRemoveTask(ResultHolder ctx, AppResultItem resultItem) {
        this.parent = ctx;
        this.item = resultItem;
    }

    @Override
    public Object call() throws Exception {
        AntivirusUtils.deleteRecursively(item.appInfo.path);
        AntivirusResultActivity.triggerProcessQueue(parent.activity, item);
        return null;
    }
}
