/*
 * Lets RecycleManager.deleteRecycled run for a list of paths as a Callable, for code that takes
 * Callable tasks.
 */
package app.gallery.data.recycle;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 删文件异步
 */
public final class DeleteFilesCallable implements Callable {
    public final Context context;
    public final List paths;

    public DeleteFilesCallable(List list, Context context) {
        this.paths = list;
        this.context = context;
    }

    @Override
    public final Object call() {
        List list = this.paths;
        RecycleManager.deleteRecycled(list, this.context);
        // Hands back the same list it was given.
        return list;
    }
}
