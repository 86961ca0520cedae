/*
 * Shows the files of every group picked on the result screen as one flat selectable list, with a
 * count-and-size summary, a select-all checkbox and a delete button. initView copies the files out
 * of CleanResultActivity's static selected-groups list, sums their sizes and wires the adapter and
 * click handlers. onDeleteClick hands the selection to ScanResultHandler, whose onProgress
 * callback prunes the list, refreshes the summary and posts a DelEntity back to the result screen.
 * onDestroy empties the shared selected-groups list, so the next visit starts with no leftover
 * groups.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.SizeFormatter;
import app.core.common.support.util.ToastHelper;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.ui.splash.progress.StringDecryptor;
import com.drakeet.multitype.MultiTypeAdapter;
import app.feature.clean.wechat.ScanResultHandler;
import talroto.tuebr.uebuebhtuebs.hueb.binding.MainScreenBinding;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import trade.cleanup.matrices.wechatcleaning.new_.DelEntity;


public final class CleanDetailActivity extends ViewBindingActivity<MainScreenBinding> {
    /**
     * Every file of the picked groups; it is also the adapter's backing list, so removing entries
     * here changes what is shown once the adapter is notified.
     */
    public final ArrayList<MediaItem> allItems = new ArrayList<>();
    /**
     * Current selection, shared with CheckedItemAdapter, filled or emptied by select-all and
     * handed to ScanResultHandler on delete.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();
    /**
     * Summed once in initView and not lowered after a deletion; the summary subtracts the deleted
     * bytes from it at display time.
     */
    public long totalSize;

    /**
     * Static accessors let the anonymous ScanResultHandler subclass read these fields through the
     * activity reference it captured.
     */
    public static final ArrayList access$getAllItems$p(CleanDetailActivity cleanDetailActivity) {
        return cleanDetailActivity.allItems;
    }

    public static final ArrayList access$getSelectedItems$p(CleanDetailActivity cleanDetailActivity) {
        return cleanDetailActivity.selectedItems;
    }

    public static final long access$getTotalSize$p(CleanDetailActivity cleanDetailActivity) {
        return cleanDetailActivity.totalSize;
    }

    public static final void onBackClick(CleanDetailActivity cleanDetailActivity, View view) {
        cleanDetailActivity.finish();
    }

    @Override
    public MainScreenBinding inflateBinding(LayoutInflater layoutInflater) {
        return MainScreenBinding.inflate(layoutInflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The result screen appends a group to this static list on every tap; without clearing it
        // here, the next detail screen would also show the groups from earlier visits.
        CleanResultActivity.companion.getSelectedItems().clear();
    }

    @Override
    public void initView(final MainScreenBinding mainScreenBinding, Bundle bundle) {
        // Flattens the files of every picked group into allItems, in group order.
        Iterator<BeaconDevice> groupIterator = CleanResultActivity.companion.getSelectedItems().iterator();
        while (groupIterator.hasNext()) {
            BeaconDevice group = groupIterator.next();
            ArrayList<MediaItem> arrayList = this.allItems;
            ArrayList<MediaItem> files = group.getItems();
            arrayList.addAll(files);
        }
        Iterator<MediaItem> itemIterator = this.allItems.iterator();
        while (itemIterator.hasNext()) {
            // Adds onto the field, so two files of 1000 and 2500 bytes give a total of 3500.
            this.totalSize += itemIterator.next().getSize();
        }
        // Summary reads as the file count, a string from StringDecryptor, then the formatted total
        // size.
        mainScreenBinding.textView.setText(this.allItems.size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + SizeFormatter.formatFileSize(this.totalSize));
        final MultiTypeAdapter itemAdapter = new MultiTypeAdapter(this.allItems);
        Class itemClass = MediaItem.class;
        ArrayList<MediaItem> selected = this.selectedItems;
        // Registering the delegate with the same selectedItems list is what lets taps in the list
        // feed the delete and select-all handlers.
        itemAdapter.register(itemClass, new CheckedItemAdapter(mainScreenBinding, selected));
        RecyclerView recyclerView = mainScreenBinding.recyclerView;
        recyclerView.setAdapter(itemAdapter);
        // Each handler forwards to a static method, passing the captured adapter and binding so
        // the method can refresh the list and the summary.
        mainScreenBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CleanDetailActivity.onDeleteClick(CleanDetailActivity.this, itemAdapter, mainScreenBinding, view);
            }
        });
        mainScreenBinding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CleanDetailActivity.onSelectAllClick(mainScreenBinding, CleanDetailActivity.this, itemAdapter, view);
            }
        });
        mainScreenBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CleanDetailActivity.onBackClick(CleanDetailActivity.this, view);
            }
        });
    }

    // Deletes the selected files, then updates the list, the summary and the previous screen.
    public static final void onDeleteClick(final CleanDetailActivity cleanDetailActivity, final MultiTypeAdapter itemAdapter, final MainScreenBinding mainScreenBinding, View view) {
        // With nothing selected the click does nothing, and no report is sent.
        Collection selected = cleanDetailActivity.selectedItems;
        if (selected != null && !selected.isEmpty()) {
            new ScanResultHandler(cleanDetailActivity.selectedItems) {
                @Override
                public void onProgress(long bytes) {
                    // For each selected item, every entry equal to it is removed from allItems, so
                    // duplicates go as well.
                    Iterator selectedIterator = CleanDetailActivity.access$getSelectedItems$p(cleanDetailActivity).iterator();
                    while (selectedIterator.hasNext()) {
                        MediaItem selectedItem = (MediaItem) selectedIterator.next();
                        Iterator allIterator = CleanDetailActivity.access$getAllItems$p(cleanDetailActivity).iterator();
                        while (allIterator.hasNext()) {
                            if (Intrinsics.areEqual((MediaItem) allIterator.next(), selectedItem)) {
                                allIterator.remove();
                            }
                        }
                        // These run inside the loop, so the list refresh, the toast and the
                        // summary update happen once per selected item.
                        itemAdapter.notifyDataSetChanged();
                        ToastHelper.showToast(cleanDetailActivity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
                        // The count comes from the pruned list, but the size is the original total
                        // minus the callback's bytes; with a total of 3500 and bytes of 1000 it
                        // shows the formatted 2500.
                        mainScreenBinding.textView.setText(CleanDetailActivity.access$getAllItems$p(cleanDetailActivity).size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + SizeFormatter.formatFileSize(CleanDetailActivity.access$getTotalSize$p(cleanDetailActivity) - bytes));
                    }
                    // Posted once for the whole deletion: the list page lowers its total by these bytes.
                    EventBus.getDefault().post(new DelEntity(CleanDetailActivity.access$getSelectedItems$p(cleanDetailActivity), bytes));
                }
            };
            // The click report is sent as soon as the handler is built, without waiting for
            // onProgress.
            ScanEvent clickReport = new ScanEvent();
            clickReport.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            clickReport.createReporter().report();
        }
    }

    /**
     * Checked replaces the selection with every item in allItems, clearing first so no item is
     * added twice; unchecked empties it. Either way the whole list is redrawn so the row check
     * states match.
     */
    public static final void onSelectAllClick(MainScreenBinding mainScreenBinding, CleanDetailActivity cleanDetailActivity, MultiTypeAdapter itemAdapter, View view) {
        if (mainScreenBinding.checkBox.isChecked()) {
            cleanDetailActivity.selectedItems.clear();
            cleanDetailActivity.selectedItems.addAll(cleanDetailActivity.allItems);
            mainScreenBinding.button.setSelected(true);
        } else {
            cleanDetailActivity.selectedItems.clear();
            mainScreenBinding.button.setSelected(false);
        }
        itemAdapter.notifyDataSetChanged();
    }
}
