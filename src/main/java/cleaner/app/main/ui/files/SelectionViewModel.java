/*
 * Keeps the files screen's list of media items in LiveData. setItems publishes a new list and
 * notifies observers. removeItems, selectAll and deselectAll change the current list or its items
 * in place without setValue, so observers are not told, and the caller must refresh its views
 * itself.
 */
package cleaner.app.main.ui.files;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cleaner.sdk.model.MediaItem;

import app.core.common.support.util.ToastHelper;
import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import trade.cleanup.matrices.documentcleaning.R;

public final class SelectionViewModel extends ViewModel {

    /**
     * This field and getItems expose the same object; its value stays null until setItems is
     * called.
     */
    public final MutableLiveData<ArrayList<MediaItem>> items = new MutableLiveData<>();

    public final void showToast(Integer titleRes, Context context) {
        // With no context nothing can be resolved or shown, so the call is skipped.
        if (context == null)
            return;
        // The text is resolved with the caller's context, and the toast is shown with the
        // application context.
        ToastHelper.showToast(context.getApplicationContext(), context.getString(R.string.bakkëkmë), 0, 4, null);
    }

    public final void setItems(ArrayList<MediaItem> list) {
        // LiveData requires setValue on the main thread and throws otherwise.
        items.setValue(list);
    }

    /**
     * Items match by path, not identity, so every current entry sharing a path is removed. For
     * example, current [a, b, a] minus [a] leaves [b]. A selected item with a null path removes
     * all null-path entries.
     */
    public final void removeItems(List<MediaItem> selectedItems) {
        if (selectedItems != null) {
            for (MediaItem itemToRemove : selectedItems) {
                ArrayList<MediaItem> currentItems = items.getValue();
                if (currentItems != null) {
                    Iterator<MediaItem> iterator = currentItems.iterator();
                    while (iterator.hasNext()) {
                        MediaItem currentItem = iterator.next();
                        if (Intrinsics.areEqual(itemToRemove.getPath(), currentItem.getPath())) {
                            // Removing through the iterator avoids ConcurrentModificationException
                            // during the loop.
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    public final LiveData<ArrayList<MediaItem>> getItems() {
        return items;
    }

    public final void deselectAll() {
        // Only items in the current list are changed; a null value does nothing.
        ArrayList<MediaItem> items = this.items.getValue();
        if (items != null) {
            for (MediaItem item : items) {
                item.setSelected(false);
                item.setSelectedSize(0L);
            }
        }
    }

    public final void selectAll() {
        // Only items in the current list are changed; a null value does nothing.
        ArrayList<MediaItem> items = this.items.getValue();
        if (items != null) {
            for (MediaItem item : items) {
                item.setSelected(true);
                item.setSelectedSize(0L);
            }
        }
    }

    static {
        // result is not used
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

}
