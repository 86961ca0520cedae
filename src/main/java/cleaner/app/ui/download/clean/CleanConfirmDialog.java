/*
 * Confirms deletion of the media items selected in a CleanSelectFragment and, once confirmed,
 * removes them from that fragment's list. The dialog keeps the fragment and its view binding.
 * onConfirm passes the fragment's selected list to a DataObserver. The observer's onDataChanged
 * callback removes each selected item from the fragment's items, refreshes the fragment's adapter,
 * dismisses the dialog and resets the binding's title text.
 */
package cleaner.app.ui.download.clean;

import androidx.fragment.app.FragmentActivity;

import app.ui.splash.progress.StringDecryptor;
import app.feature.cleaner.impl.DataObserver;
import app.core.common.ui.databinding.RecyclerItemBinding;
import app.cleaner.core.ui.dialog.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import cleaner.sdk.model.MediaItem;


public final class CleanConfirmDialog extends ConfirmDialog {
    private final CleanSelectFragment fragment;
    private final RecyclerItemBinding itemBinding;

    /**
     * size goes straight to ConfirmDialog; showDeleteDialog passes the current selection count
     * here.
     */
    public CleanConfirmDialog(FragmentActivity activity, CleanSelectFragment fragment, RecyclerItemBinding itemBinding, int size) {
        super(activity, size);
        this.fragment = fragment;
        this.itemBinding = itemBinding;
    }

    @Override
    public void onConfirm() {
        final ArrayList selected;
        selected = CleanSelectFragment.getSelected(this.fragment);
        // The observer is created but never stored, and its callback reads the selection again
        // through the fragment rather than using the captured selected.
        new DataObserver(selected) {
            @Override
            public void onDataChanged() {
                ArrayList selected2;
                CleanSelectFragment cleanSelectFragment;
                RecyclerItemBinding recyclerItemBinding;
                selected2 = CleanSelectFragment.getSelected(CleanConfirmDialog.this.fragment);
                cleanSelectFragment = CleanConfirmDialog.this.fragment;
                Iterator it = selected2.iterator();
                while (it.hasNext()) {
                    MediaItem item = (MediaItem) it.next();
                    // Removal uses MediaItem equality, so only items equal to a selected one leave
                    // items; selected itself is not cleared in this method.
                    cleanSelectFragment.getItems().remove(item);
                }
                MultiTypeAdapter adapter = CleanSelectFragment.getAdapter(CleanConfirmDialog.this.fragment);
                byte[] bArr = new byte[0];
                byte[] bArr2 = new byte[0];
                // A null adapter means the fragment's initView has not run yet; the other branch
                // then throws as an uninitialized property access.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    CleanConfirmDialog.this.dismiss();
                    recyclerItemBinding = CleanConfirmDialog.this.itemBinding;
                    recyclerItemBinding.title.setText(StringDecryptor.decrypt(new byte[0], new byte[0]));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(bArr, bArr2));
                throw null;
            }
        };
    }
}
