/*
 * Holds the current recordings in a MutableLiveData and lets the screen replace the list, drop
 * items by path, and mark all items selected or unselected. removeRecordings and the two selection
 * methods edit the held list and its items in place and never set a new value.
 */
package app.cleaner.audio.ui.recordings;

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

import trade.cleanup.matrices.audiocleaning.R;

public final class RecordingViewModel extends ViewModel {

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * A null context does nothing; otherwise one string resource is formatted into another and
     * shown as a toast.
     */
    public final void showMessage(Context context) {
        if (context == null) {
            return;
        }
        String str = context.getString(R.string.ëteëses);
        String message = context.getString(R.string.bakkëkmë, str);
        ToastHelper.showToast(context, message, 0, 4, null);
    }

    public final MutableLiveData<ArrayList<MediaItem>> recordings = new MutableLiveData<>();


    /**
     * MutableLiveData.setValue must run on the main thread; observers receive the new list.
     */
    public final void setRecordings(ArrayList<MediaItem> recordings) {
        this.recordings.setValue(recordings);
    }

    /**
     * For each recording given, every held item with an equal path is removed, and
     * Intrinsics.areEqual treats two null paths as equal. A null argument or an unset value leaves
     * the list unchanged.
     */
    public final void removeRecordings(List<MediaItem> recordings) {
        if (recordings == null) return;
        for (MediaItem recording : recordings) {
            ArrayList<MediaItem> list = this.recordings.getValue();
            if (list != null) {
                Iterator<MediaItem> iterator = list.iterator();
                while (iterator.hasNext()) {
                    MediaItem mediaItem = iterator.next();
                    if (Intrinsics.areEqual(recording.getPath(), mediaItem.getPath())) {
                        iterator.remove();
                    }
                }
            }
        }
    }


    public final LiveData<ArrayList<MediaItem>> getRecordings() {
        return recordings;
    }

    public final void clearSelection() {
        ArrayList<MediaItem> currentValue = recordings.getValue();
        if (currentValue != null) {
            for (MediaItem item : currentValue) {
                item.setSelected(false);
                item.setSelectedSize(0L);
            }
        }
    }

    public final void selectAll() {
        ArrayList<MediaItem> currentValue = recordings.getValue();
        if (currentValue != null) {
            for (MediaItem item : currentValue) {
                item.setSelected(true);
                item.setSelectedSize(0L);
            }
        }
    }

}
