package defPackage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hands a delete asked for on the duplicate-set page (DuplicateFilesActivity2) to the duplicate list,
 * which confirms it and cleans through its view model.
 */
public final class CleanHandler implements DuplicateFilesActivity2.Navigator {
    public static final Companion Companion = new Companion();
    public static CleanCallback callback;

    @Override
    public void show(Context context, Function0<Unit> action) {
        // The open set takes part in the clean: the list's clean takes the copies picked in it.
        if (DuplicateFilesActivity2.currentGroup != null) {
            DuplicateFilesActivity2.currentGroup.setSelected(true);
        }
        if (callback != null) {
            callback.confirm(context, action);
        }
    }

    public interface CleanCallback {
        void confirm(Context context, Function0<Unit> action);
    }

    public static final class Companion {
        public final void setCallback(CleanCallback cleanCallback) {
            callback = cleanCallback;
            DuplicateFilesActivity2.Companion.setNavigator(new CleanHandler());
        }
    }
}
