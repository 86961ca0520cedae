package cleaner.feature.document.files.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.context.core.AppContext;

import cleaner.sdk.SdkManager;
import cleaner.sdk.scan.CleanListener;
import cleansdk.core.model.MediaFile;

import cleaner.feature.document.common.util.ToastUtil;
import app.ui.splash.progress.StringDecryptor;
import app.cleaner.core.ui.util.EntryListHelper;
import app.cleaner.core.ui.model.SelectableItem;
import cleaner.feature.document.recycle.FileRecycler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ListViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<SelectableItem>> items = new MutableLiveData<>();

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public final LiveData<ArrayList<SelectableItem>> getItemsData() {
        return items;
    }

    public final void updateItems(ArrayList<MediaFile> mediaItems) {
        items.setValue(EntryListHelper.INSTANCE.wrapItems(mediaItems));
    }

    public final void loadItems(Context context, ArrayList<SelectableItem> items, Function0<Unit> onLoaded) {
        final ArrayList<MediaFile> itemsToScan = EntryListHelper.INSTANCE.extractItems(items);

        FileRecycler.INSTANCE.recycleAsync(context, 1, itemsToScan, () -> {
            SdkManager.helper.scanBeacons(itemsToScan, new CleanListener() {
                @Override
                public void onSpaceFreed(long freedSizeBytes, boolean triggeredByUser) {
                    ArrayList<SelectableItem> oldList = ListViewModel.this.items.getValue();
                    if (oldList != null) {
                        Iterator iterator = oldList.iterator();
                        while (iterator.hasNext()) {
                            SelectableItem item = (SelectableItem) iterator.next();
                            for (MediaFile file : itemsToScan) {
                                if (Intrinsics.areEqual(item.getItem(), file)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    ListViewModel.this.items.postValue(oldList);
                    if (onLoaded != null) {
                        onLoaded.invoke();
                    }

                    ToastUtil.showToast(AppContext.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, (int) 4, (Object) null);
                }

                @Override
                public void onFilesRemoved(List<String> list, long stubSize) {
                }
            });

            return Unit.INSTANCE;
        });

    }

    public static void loadItems$default(ListViewModel listViewModel, Context context, ArrayList items, Function0 onLoaded, int mask, Object obj) {
        if ((mask & 4) != 0) {
            onLoaded = null;
        }
        listViewModel.loadItems(context, items, onLoaded);
    }
}
