/*
 * Completion step run after SdkManager reports freed space for a confirmed clean in
 * CleanupActivity4. It sets the shared cleared flag, closes the progress dialog, then either
 * closes the screen or removes the deleted items from the list, and finally shows a toast.
 */
package defPackage;

import androidx.appcompat.app.AppCompatDialog;

import cleaner.sdk.model.MediaItem;

import cleaner.app.main.files.adapter.SelectableListAdapter;
import app.core.common.support.util.ToastHelper;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;


public final class ClearAllAction extends Lambda implements Function0 {
    public final ArrayList<MediaItem> selected;
    public final SelectableListAdapter adapter;
    public final CleanupActivity4 activity;

    public ClearAllAction(CleanupActivity4 activity, ArrayList<MediaItem> selected, SelectableListAdapter adapterLocal) {
        super(0);
        this.selected = selected;
        this.adapter = adapterLocal;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        CleanupActivity4.Launcher launcher = CleanupActivity4.launcher;
        // Lets a later Launcher.consumeCleared report that a clean finished.
        CleanupActivity4.access$setClearedFlag$cp(true);
        AppCompatDialog dialog = activity.getProgressDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

        // Everything was removed: close the screen, otherwise drop the removed items from the list
        if (selected.size() >= adapter.getItemCount()) {
            activity.finish();
        } else {
            adapter.clearSelection();
            ((ArrayList) this.adapter.getItems()).removeAll(CollectionsKt.toSet(this.selected));
            this.adapter.notifyDataSetChanged();
        }

        ToastHelper.showToast(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
        return Unit.INSTANCE;
    }
}
