/*
 * Holds the photo list as LiveData for the photo screen and edits it in place. setItems publishes
 * a new list, while removeItems, selectAll and deselectAll change the current list or its items
 * without posting a new value, so those three do not notify observers. showErrorToast maps an
 * error code to a localized message and shows it as a toast.
 */
package cleaner.app.feature.ui.photos;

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

import trade.cleanup.matrices.photocleaning.R;

public final class PhotoListViewModel extends ViewModel {

    /**
     * Backing LiveData, which may hold null until setItems is called; every method that reads it
     * checks for null first.
     */
    public final MutableLiveData<ArrayList<MediaItem>> items = new MutableLiveData<>();

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public final void showErrorToast(Integer code, Context context) {
        if (context == null) {
            return;
        }

        String detail = context.getString(R.string.msgErrorDefault);

        // Only codes 2 and 3 have their own text; null or any other code keeps the default
        // message, and the chosen text is then placed into the format string.
        if (code != null && code == 2) {
            detail = context.getString(R.string.msgErrorTwo);
        } else if (code != null && code == 3) {
            detail = context.getString(R.string.msgErrorThree);
        }

        String msg = context.getString(R.string.msgErrorFormat, detail);

        ToastHelper.showToast(
                context,
                msg,
                0,
                4,
                null
        );
    }

    public final void setItems(ArrayList<MediaItem> list) {
        items.setValue(list);
    }

    public final void removeItems(List<MediaItem> list) {
        if (list == null) return;

        // Each entry to remove drops every current item with the same name, compared null-safely,
        // so all duplicates by name go. Removing through the iterator avoids a
        // ConcurrentModificationException.
        for (MediaItem item : list) {
            ArrayList<MediaItem> items = this.items.getValue();

            if (items == null) continue;

            Iterator<MediaItem> iterator = items.iterator();

            while (iterator.hasNext()) {
                MediaItem media = iterator.next();

                if (Intrinsics.areEqual(item.getName(), media.getName())) {
                    iterator.remove();
                }
            }
        }
    }

    public final LiveData<ArrayList<MediaItem>> getItems() {
        return items;
    }

    public final void deselectAll() {
        ArrayList<MediaItem> list = items.getValue();

        if (list != null) {
            for (MediaItem item : list) {
                item.setSelected(false);
                item.setLastStopTime(0L);
            }
        }
    }

    /**
     * Marks every current item selected and resets lastStopTime to 0, whereas the detail row's
     * toggle stores the duration when it selects an item.
     */
    public final void selectAll() {
        ArrayList<MediaItem> list = items.getValue();

        if (list != null) {
            for (MediaItem item : list) {
                item.setSelected(true);
                item.setLastStopTime(0L);
            }
        }
    }
}
