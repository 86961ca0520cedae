/*
 * Holds the list shown on the document screen and removes processed entries from it. updateItems
 * wraps raw MediaItems. loadItems unwraps the given entries, passes them to RecycleManager, and
 * then passes them to SdkManager.scanBeacons. When the SDK reports freed space, every entry equal
 * to a processed file is dropped from the current list. The list is then posted back, the optional
 * onLoaded runs and a toast is shown.
 */
package cleaner.feature.document.files.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.AppContext;

import cleaner.sdk.SdkManager;
import cleaner.sdk.scan.CleanListener;
import cleaner.sdk.model.MediaItem;

import app.core.common.support.util.ToastHelper;
import app.ui.splash.progress.StringDecryptor;
import app.cleaner.core.ui.util.EntryListHelper;
import app.cleaner.core.ui.model.SelectableItem;
import app.gallery.data.recycle.RecycleManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ListViewModel extends ViewModel {
    /**
     * Exposed as read-only LiveData through getItemsData. loadItems edits the list inside it in
     * place.
     */
    public final MutableLiveData<ArrayList<SelectableItem>> items = new MutableLiveData<>();

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public final LiveData<ArrayList<SelectableItem>> getItemsData() {
        return items;
    }

    public final void updateItems(ArrayList<MediaItem> mediaItems) {
        // LiveData.setValue must be called on the main thread, and it replaces the whole list.
        items.setValue(EntryListHelper.INSTANCE.wrapItems(mediaItems));
    }

    public final void loadItems(Context context, ArrayList<SelectableItem> items, Function0<Unit> onLoaded) {
        final ArrayList<MediaItem> itemsToScan = EntryListHelper.INSTANCE.extractItems(items);

        RecycleManager.INSTANCE.recycleAsync(context, 1, itemsToScan, () -> {
            // The scan starts only from the recycleAsync completion callback and reuses the same
            // itemsToScan list.
            SdkManager.scanBeacons(itemsToScan, new CleanListener() {
                @Override
                public void onSpaceFreed(long freedSizeBytes, boolean triggeredByUser) {
                    ArrayList<SelectableItem> oldList = ListViewModel.this.items.getValue();
                    if (oldList != null) {
                        // An explicit Iterator allows removal while iterating. Removing inside a
                        // for-each loop would throw ConcurrentModificationException.
                        Iterator iterator = oldList.iterator();
                        while (iterator.hasNext()) {
                            SelectableItem item = (SelectableItem) iterator.next();
                            for (MediaItem file : itemsToScan) {
                                // Entries are matched by equals on the wrapped MediaItem.
                                // Intrinsics.areEqual also handles nulls.
                                if (Intrinsics.areEqual(item.getItem(), file)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    // postValue may be called from any thread. The same, now shorter, list object
                    // is posted, and a missing list is posted as null.
                    ListViewModel.this.items.postValue(oldList);
                    if (onLoaded != null) {
                        onLoaded.invoke();
                    }

                    ToastHelper.showToast(AppContext.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, (int) 4, (Object) null);
                }

                @Override
                public void onFilesRemoved(List<String> list, long stubSize) {
                }
            });

            return Unit.INSTANCE;
        });

    }

    /**
     * A Kotlin default-argument bridge. Bit 4 of mask marks onLoaded as omitted, so mask 4 makes
     * it null, while mask 0 keeps the passed callback. obj is ignored.
     */
    public static void loadItems$default(ListViewModel listViewModel, Context context, ArrayList items, Function0 onLoaded, int mask, Object obj) {
        if ((mask & 4) != 0) {
            onLoaded = null;
        }
        listViewModel.loadItems(context, items, onLoaded);
    }
}
