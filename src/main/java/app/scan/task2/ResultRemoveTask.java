package app.scan.task2;

import app.result.ResultItem;
import app.util.ScanUtils;

import com.ralrobex.av.AntivirusResultActivity;

import java.util.concurrent.Callable;

public class ResultRemoveTask implements Callable {
    public final ResultHolder parent;

    public final ResultItem item;

    public ResultRemoveTask(ResultHolder ctx, ResultItem resultItem) {
        this.parent = ctx;
        this.item = resultItem;
    }

    @Override
    public Object call() throws Exception {
        // The file is deleted before the item leaves the list; if deletion throws, the item is not
        // removed.
        ScanUtils.deleteFile(item.appInfo);
        AntivirusResultActivity.removeItem(parent.activity, item);
        return null;
    }
}
