/*
 * Runs once deletion of the selected items has finished. It raises the shared reload flag,
 * dismisses the loading dialog and then either closes the activity or removes the deleted items
 * from the adapter and redraws the list, and finally shows a short toast. showDeleteConfirm builds
 * it from the activity, the selected list and the adapter, and deleteItems runs it from its clean
 * listener.
 */
package defPackage;

import androidx.appcompat.app.AppCompatDialog;

import android.widget.Toast;

import cleaner.app.main.files.adapter.SelectableListAdapter;
import app.ui.splash.progress.StringDecryptor;


import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import cleaner.sdk.model.MediaItem;

public final class CleanupActivity$onItemsDeleted$1 extends Lambda implements Function0 {
    public final CleanupActivity val$activity;
    public final ArrayList<MediaItem> val$selected;
    public final SelectableListAdapter val$adapter;

    @Override
    public Object invoke() {
        afterDelete();
        return Unit.INSTANCE;
    }

    public final void afterDelete() {
        CleanupActivity.Launcher launcher = CleanupActivity.launcher;
        // The flag is raised first, so Launcher.consumeReloadRequested reports true the next time
        // it is called.
        CleanupActivity.setReloadRequested(true);
        AppCompatDialog dialog = val$activity.getLoadingDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Close the screen when everything shown was deleted, otherwise drop the deleted rows
        if (val$selected.size() >= val$adapter.getItemCount()) {
            // With 5 rows and 5 selected, 5 >= 5 so the activity finishes; with 3 of 5 selected
            // the else branch runs.
            val$activity.finish();
        } else {
            val$adapter.clearSelection();
            ((ArrayList) val$adapter.getItems()).removeAll(CollectionsKt.toSet(val$selected));
            val$adapter.notifyDataSetChanged();
        }
        Toast.makeText(val$activity,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
    }

    public CleanupActivity$onItemsDeleted$1(CleanupActivity activity, ArrayList<MediaItem> selected, SelectableListAdapter adapter) {
        super(0);
        val$activity = activity;
        val$selected = selected;
        val$adapter = adapter;
    }
}
