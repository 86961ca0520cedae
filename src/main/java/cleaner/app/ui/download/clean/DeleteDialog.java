/*
 * Confirmation dialog for removing the selected download items of a DownloadCleanFragment. On
 * confirm it hands the fragment's current selection to a DataObserver. The observer's callback
 * drops those items from the fragment's list, refreshes its adapter, dismisses the dialog and
 * resets the title of the shared binding. The dialog reaches the fragment's selection and adapter
 * only through the fragment's static accessors.
 */
package cleaner.app.ui.download.clean;

import androidx.fragment.app.FragmentActivity;

import app.feature.cleaner.impl.DataObserver;
import app.cleaner.core.ui.dialog.ConfirmDialog;
import app.core.common.ui.databinding.RecyclerItemBinding;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import cleaner.sdk.model.MediaItem;


public final class DeleteDialog extends ConfirmDialog {
    public final DownloadCleanFragment fragment;
    public final RecyclerItemBinding itemBinding;

    /**
     * pageIndex is forwarded to ConfirmDialog unchanged; showDeleteDialog passes the number of
     * selected items here.
     */
    public DeleteDialog(FragmentActivity activity, DownloadCleanFragment downloadCleanFragment, RecyclerItemBinding recyclerItemBinding, int pageIndex) {
        super(activity, pageIndex);
        this.fragment = downloadCleanFragment;
        this.itemBinding = recyclerItemBinding;
    }

    @Override // cleaner.app.ui.download.dialog.ConfirmDialog
    public void onConfirm() {
        ArrayList arrayList = DownloadCleanFragment.selectedItemsOf(this.fragment);
        new DataObserver(arrayList) {
            @Override // app.feature.cleaner.impl.DataObserver
            public void onDataChanged() {
                Iterator<MediaItem> it = DownloadCleanFragment.selectedItemsOf(DeleteDialog.this.fragment).iterator();
                while (it.hasNext()) {
                    MediaItem next = it.next();
                    // remove(Object) drops only the first entry equal to the selected item, and
                    // does nothing for a selected item that is not in items.
                    DeleteDialog.this.fragment.getItems().remove(next);
                }
                MultiTypeAdapter multiTypeAdapter = DownloadCleanFragment.adapterOf(DeleteDialog.this.fragment);
                // If the adapter is null the callback throws through Intrinsics, and the dialog is
                // neither dismissed nor the title reset.
                if (multiTypeAdapter != null) {
                    multiTypeAdapter.notifyDataSetChanged();
                    DeleteDialog.this.dismiss();
                    DeleteDialog.this.itemBinding.title.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
                Intrinsics.throwNpe(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
        };
        // The dialog is dismissed as soon as the observer is created; the callback also calls
        // dismiss when it runs.
        dismiss();
    }
}
