/*
 * Holds the duplicate groups (BeaconDevice) in LiveData and removes what the user selected.
 * updateItems marks every group selected before publishing it, and resetProgress clears the
 * selection of each group's direct files. showConfirmDialog opens a PromptDialog whose confirm
 * button runs onConfirm. onConfirm walks the groups, takes out fully selected files through
 * extractCompleted and sumSizes, shrinks the remaining sizes, drops emptied groups and passes the
 * collected items to SdkManager.scanBeacons. That call's listener reposts the list and runs the
 * caller's action, so items must be set before confirming or nothing is collected.
 */
package app.core.cleaner.duplicates.viewmodel;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.CleanListener;

import app.cleaner.main.ui.dialog.PromptDialog;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FileListViewModel extends ViewModel {
    /**
     * Stays null until setItems or updateItems runs; onConfirm and extractCompleted then edit the
     * stored list in place.
     */
    public final MutableLiveData<ArrayList<BeaconDevice>> items = new MutableLiveData<>();

    static {
        byte[] key = new byte[0];
        byte[] stash = new byte[0];
        StringDecryptor.decrypt(key, stash);
    }

    // The scan gives the sets of equal files (entries whose children are the copies) as one group, which
    // takes part in a clean as a whole; the sets and copies in it are picked one by one.
    public final void updateItems(ArrayList<BeaconDevice> groups) {
        for (BeaconDevice group : groups) {
            group.selected = true;
        }
        setItems(groups);
    }

    public final void setItems(ArrayList<BeaconDevice> list) {
        // setValue must run on the main thread, and it stores this list reference rather than a
        // copy.
        this.items.setValue(list);
    }

    public final LiveData<ArrayList<BeaconDevice>> getItems() {
        return this.items;
    }

    /**
     * Only each group's direct files are cleared; nested children keep their state, and nothing is
     * reposted to observers.
     */
    public final void resetProgress() {
        ArrayList<BeaconDevice> list = this.items.getValue();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ArrayList<MediaItem> files = ((BeaconDevice) it.next()).getItems();
                if (files != null) {
                    for (MediaItem mediaItem : files) {
                        mediaItem.setSelected(false);
                        mediaItem.setSelectedSize(0L);
                    }
                }
            }
        }
    }

    /**
     * The first callback (cancel) does nothing; the second runs onConfirm with this view model and
     * the caller's action, which may be null.
     */
    public final void showConfirmDialog(Context context, final Function0<Unit> action) {
        PromptDialog dialog = new PromptDialog(context, 0, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return FileListViewModel.onCancel();
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return FileListViewModel.onConfirm(FileListViewModel.this, action);
            }
        });
        // Center the dialog, full width and wrap-content height
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    // Collects the selected files, shrinks the group sizes and hands the files to the cleaner
    private static Unit onConfirm(final FileListViewModel viewModel, final Function0<Unit> action) {
        ArrayList<MediaItem> arrayList = new ArrayList<>();
        ArrayList<BeaconDevice> list = viewModel.items.getValue();
        if (list != null) {
            Iterator<BeaconDevice> iterator = list.iterator();
            while (iterator.hasNext()) {
                BeaconDevice item = iterator.next();
                // A group is fully selected when its selected size is positive and equals its
                // size, for example 300 of 300; all of its files are taken and the group leaves
                // the list.
                if (item.isSelected() && item.getSelectedSize() > 0 && item.getSelectedSize() == item.getSize()) {
                    ArrayList<MediaItem> files = item.getItems();
                    if (files != null) {
                        arrayList.addAll(files);
                    }
                    iterator.remove();
                } else if (item.isSelected()) {
                    ArrayList<MediaItem> files = item.getItems();
                    if (files != null) {
                        List<MediaItem> extractCompleted = viewModel.extractCompleted(files);
                        item.setSize(item.getSize() - viewModel.sumSizes(extractCompleted));
                        item.setSelectedSize(0L);
                        arrayList.addAll(extractCompleted);
                    }
                    // A group keeps its place only while it still has files; a null or empty list
                    // after extraction removes it.
                    ArrayList<MediaItem> remaining = item.getItems();
                    if (remaining != null) {
                        if (!remaining.isEmpty()) {
                            continue;
                        }
                    }
                    iterator.remove();
                }
            }
        }
        // When nothing was collected the SDK is not called and the action never runs, even if
        // groups were already removed above.
        if (arrayList.size() == 0) {
            return Unit.INSTANCE;
        }
        CleanListener listener = new CleanListener() {
            @Override
            public void onFilesRemoved(List<String> removedPaths, long freedSpace) {
            }

            @Override
            public void onSpaceFreed(long freedSpace, boolean cleanwise) {
                // postValue may be called from any thread, and posting the same list tells
                // observers about the in-place removals.
                viewModel.items.postValue(viewModel.items.getValue());
                if (action != null) {
                    action.invoke();
                }
            }
        };
        SdkManager.scanBeacons(arrayList, listener);
        return Unit.INSTANCE;
    }

    private static Unit onCancel() {
        return Unit.INSTANCE;
    }

    /**
     * Adds each item's full size, not its selected size; an empty list gives 0.
     */
    public final long sumSizes(List<MediaItem> items) {
        long total = 0;
        for (MediaItem item : items) {
            total += item.getSize();
        }
        return total;
    }

    /**
     * Removes each taken item from the given list while iterating, so callers see the pruned list
     * afterwards.
     */
    public final List<MediaItem> extractCompleted(ArrayList<MediaItem> items) {
        List<MediaItem> completed = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            // This path returns an immutable empty list, unlike the mutable list returned
            // otherwise.
            return CollectionsKt.emptyList();
        }
        Iterator<MediaItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            MediaItem item = iterator.next();
            // A fully selected item is marked removed and taken whole, along with its children.
            if (item.isSelected() && item.getSelectedSize() > 0 && item.getSelectedSize() == item.getSize()) {
                item.setRemoved(true);
                completed.add(item);
                iterator.remove();
            } else if (item.getChildren() != null && item.isSelected()) {
                List<MediaItem> list = extractCompleted(item.getChildren());
                item.setSize(item.getSize() - sumSizes(list));
                item.setSelectedSize(0L);
                completed.addAll(list);
                if (item.getChildren() == null) {
                    iterator.remove();
                } else {
                    ArrayList<MediaItem> children = item.getChildren();
                    if (children.isEmpty() || item.getChildren().size() == 1) {
                        iterator.remove();
                    }
                }
            } else if (item.getChildren() == null && item.isSelected()) {
                completed.add(item);
                iterator.remove();
            }
        }
        return completed;
    }
}
