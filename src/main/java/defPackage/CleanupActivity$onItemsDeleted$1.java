package defPackage;

import androidx.appcompat.app.AppCompatDialog;

import cleaner.app.core.base.util.ToastUtils;
import cleaner.app.core.cleanup.adapter.CleanupAdapter;
import app.ui.splash.progress.StringDecryptor;

import common.app.context.AppContext;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import storage.files.model.FileItem;

public final class CleanupActivity$onItemsDeleted$1 extends Lambda implements Function0 {
    public final CleanupActivity val$activity;
    public final ArrayList<FileItem> val$selected;
    public final CleanupAdapter val$adapter;

    @Override
    public Object invoke() {
        afterDelete();
        return Unit.INSTANCE;
    }

    public final void afterDelete() {
        CleanupActivity.Launcher launcher = CleanupActivity.launcher;
        CleanupActivity.setReloadRequested(true);
        AppCompatDialog dialog = val$activity.getLoadingDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Close the screen when everything shown was deleted, otherwise drop the deleted rows
        if (val$selected.size() >= val$adapter.getItemCount()) {
            val$activity.finish();
        } else {
            val$adapter.clearChecked();
            ((ArrayList) val$adapter.getData()).removeAll(CollectionsKt.hs(val$selected));
            val$adapter.notifyDataSetChanged();
        }
        ToastUtils.show$default(AppContext.getContext(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0,
                4, null);
    }

    public CleanupActivity$onItemsDeleted$1(CleanupActivity activity, ArrayList<FileItem> selected, CleanupAdapter adapter) {
        super(0);
        val$activity = activity;
        val$selected = selected;
        val$adapter = adapter;
    }
}
