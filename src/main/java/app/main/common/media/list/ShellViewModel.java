/*
 * Holds the media list for the screen as LiveData. reload fills it from MediaRepository on a
 * background thread and sets the result on the UI thread. removeItems drops entries whose names
 * match, and clearSelection and selectAll change each item's selected flag. removeItems and the
 * selection methods mutate the current list in place without calling setValue, so observers are
 * notified only through setItems and reload.
 */
package app.main.common.media.list;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cleaner.sdk.model.MediaItem;

import app.ui.splash.progress.StringDecryptor;
import app.core.common.support.util.ToastHelper;
import cleaner.photos.app.data.MediaRecord;
import cleaner.photos.app.data.MediaRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import trade.cleanup.matrices.videocleaning.R;

public final class ShellViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<MediaItem>> items = new MutableLiveData<>();

    static {
        StringDecryptor.decrypt(new byte[0], new byte[0]);
    }

    public final void showMessage(Context context) {
        // A null context shows nothing.
        if (context == null) {
            return;
        }
        String mediaTypeText = context.getString(R.string.toast_subject);
        // The subject text is substituted into the message format string.
        String message = context.getString(R.string.toast_message_format, mediaTypeText);
        // Mask 4 leaves the third argument at its default value
        ToastHelper.showToast(context, message, 0, 4, null);
    }

    public final void setItems(ArrayList<MediaItem> _items) {
        this.items.setValue(_items);
    }

    public final void removeItems(List<MediaItem> _items) {
        // A null argument is ignored. For each given item, every current entry with an equal name
        // is removed, so duplicates by name all go.
        if (_items != null) {
            for (MediaItem _item : _items) {
                ArrayList<MediaItem> currentItems = this.items.getValue();
                // The current list is re-read for each given item; while no list is loaded,
                // nothing is removed.
                if (currentItems != null) {
                    Iterator<MediaItem> iterator = currentItems.iterator();
                    while (iterator.hasNext()) {
                        if (Intrinsics.areEqual(_item.getName(), iterator.next().getName())) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /** Reads the files of the media type (1 image, 2 audio, 3 video) from the media store again, off the main thread. */
    public final void reload(int mediaType, Context context) {
        MediaRepository repository = MediaRepository.getInstance(context);
        // The repository query and the conversion of each record to a MediaItem run off the main
        // thread.
        bolts.Task.callInBackground(() -> {
            ArrayList<MediaItem> list = new ArrayList<>();
            for (MediaRecord record : repository.queryFiles(mediaType, 0L)) {
                list.add(record.toMediaItem());
            }
            return list;
        }).onSuccess(task -> {
            this.items.setValue(task.getResult());
            return null;
        }, bolts.Task.UI_THREAD_EXECUTOR);
    }

    public final LiveData<ArrayList<MediaItem>> getItems() {
        return this.items;
    }

    public final void clearSelection() {
        ArrayList<MediaItem> currentItems = this.items.getValue();
        if (currentItems != null) {
            for (MediaItem item : currentItems) {
                // Clearing also resets the selected size to 0.
                item.setSelected(false);
                item.setSelectedSize(0);
            }
        }
    }

    public final void selectAll() {
        ArrayList<MediaItem> currentItems = this.items.getValue();
        if (currentItems != null) {
            for (MediaItem item : currentItems) {
                item.setSelected(true);
                // selectAll sets the selected size to 0, unlike ListItemViewHolder, which records
                // the item's size when it is selected.
                item.setSelectedSize(0);
            }
        }
    }
}
