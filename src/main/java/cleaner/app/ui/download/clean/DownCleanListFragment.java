/*
 * Shows a list of media items in a RecyclerView, lets the user select items one at a time or all
 * at once, and deletes the selection after a confirmation dialog. initView registers the fragment
 * on the EventBus, builds a MultiTypeAdapter over allItems, sums item sizes into totalSize, and
 * turns the checkbox into select-all and the title into a delete button. allItems and
 * selectedItems are shared by the item binder, the sticky event handler and the dialog. Each of
 * these changes the lists in place and then calls notifyDataSetChanged.
 */
package cleaner.app.ui.download.clean;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.platform.system.device.EventLogger;

import defPackage.DownloadDetailActivity;

import cleaner.sdk.model.MediaItem;

import app.common.core.base.ViewBindingFragment;
import app.ui.splash.progress.StringDecryptor;
import app.feature.cleaner.impl.DataObserver;
import talroto.tuebr.uebuebhtuebs.uebteuebses.adapter.ItemAdapter;
import app.cleaner.core.ui.dialog.ConfirmDialog;
import app.core.common.ui.databinding.RecyclerItemBinding;
import app.core.common.ui.util.FormatUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.drakeet.multitype.MultiTypeAdapter;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import org.greenrobot.eventbus.ThreadMode;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;


public final class DownCleanListFragment extends ViewBindingFragment<RecyclerItemBinding> {

    /**
     * Sum of getSize() over allItems, computed only in initView. It is not lowered when items are
     * removed, and select-all shows it as the selected total.
     */
    public long totalSize;

    /**
     * Assigned in initView. Any read before then takes the uninitialized-property throw branch.
     */
    public MultiTypeAdapter adapter;

    public ArrayList<MediaItem> allItems = new ArrayList<>();

    /**
     * The same list object is handed to ItemAdapter, so the binder and this fragment see one
     * selection. Code here therefore edits it in place instead of replacing it.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();

    public static final Companion Companion = new Companion(null);
    /**
     * Redraws every row from the current lists. ArrayList does not tell the adapter when it
     * changes, so edits made outside this class need this call.
     */
    public final void refreshAdapter() {
        MultiTypeAdapter adp = adapter;
        if (adp == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            adp = null;
        }
        adp.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it the bus keeps this fragment as a
        // subscriber after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * when initView registers. MAIN mode runs the handler on the UI thread, where the adapter may
     * be touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void receiveSound(DownCleanItemBean item) {
        ArrayList<MediaItem> items = new ArrayList<>();
        items.add(item.getItem());
        // Only type 0 removes anything; every other type just refreshes the rows. Matching is by
        // path, so all entries with that path go, for example both copies of one file listed
        // twice.
        if (item.getType()==0) {
            // ListIterator.remove is used because removing from an ArrayList inside a for-each
            // loop throws ConcurrentModificationException.
            ListIterator<MediaItem> iterator = allItems.listIterator();
            while (iterator.hasNext()) {
                MediaItem mediaItem = iterator.next();
                if (Intrinsics.areEqual(mediaItem.getPath(),item.getItem().getPath())) {
                    iterator.remove();
                }
            }
            // The selection is purged too, so it never keeps an item that is no longer listed.
            ListIterator<MediaItem> iterator2 = selectedItems.listIterator();
            while (iterator2.hasNext()) {
                MediaItem mediaItem2 = iterator2.next();
                if (Intrinsics.areEqual(mediaItem2.getPath(),item.getItem().getPath())){
                    iterator2.remove();
                }
            }
        }
        MultiTypeAdapter adp = adapter;
        if (adp == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            adp = null;
        }
        adp.notifyDataSetChanged();
        new DataObserver(items) {
            @Override
            public void onDataChanged() {
            }
        };
    }


    public final ArrayList<MediaItem> getAllItems() {
        return allItems;
    }

    /**
     * totalSize and the subtitle are worked out from allItems only in initView, so a list set
     * later is not counted in them.
     */
    public final void setAllItems(ArrayList<MediaItem> itemList) {
        allItems = itemList;
    }

    // Hook invoked before an item's detail screen is opened; intentionally does nothing.
    public static final void ignoreItem(MediaItem item) {
    }

    // The listener of the item whose detail page is open; the page clears it when it closes.
    public static Function1<? super MediaItem, Unit> listener;

    /**
     * Static entry point used by the item binder. handleItem runs the empty hook before a detail
     * screen opens, and setListener stores a callback in the static listener field.
     */
    public static final class Companion {
        public final void setListener(Function1<? super MediaItem, Unit> listener) {
            DownCleanListFragment.listener = listener;
        }

        public Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void handleItem(MediaItem item) {
            DownCleanListFragment.ignoreItem(item);
        }
    }

    /**
     * Confirms deletion of the current selection. count is the selection size when the dialog is
     * built, and the binding lets it update the title after the rows are removed.
     */
    public static final class DeleteConfirmDialog extends ConfirmDialog {
        public final DownCleanListFragment fragment;
        public final RecyclerItemBinding itemBinding;

        public DeleteConfirmDialog(FragmentActivity activity, DownCleanListFragment fragment, RecyclerItemBinding binding, int count) {
            super(activity, count);
            this.fragment = fragment;
            this.itemBinding = binding;
        }

        @Override
        public void onConfirm() {
            ArrayList<MediaItem> arrayList = getSelectedItems(fragment);


            // Removal, refresh, dismissal and the title update happen only when the DataObserver
            // calls onDataChanged, not when the user taps confirm.
            new DataObserver(arrayList) {
                @Override
                public void onDataChanged() {
                    final Iterable<MediaItem> selected = DownCleanListFragment.getSelectedItems(fragment);
                    final DownCleanListFragment owner = fragment;
                    // ArrayList.remove(Object) drops the first equal entry only. If one item
                    // appears twice in allItems, one copy stays.
                    for (final MediaItem item : selected) {
                        owner.getAllItems().remove(item);
                    }
                    RecyclerView.Adapter listAdapter = DownCleanListFragment.getAdapter(fragment);
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        listAdapter = null;
                    }
                    listAdapter.notifyDataSetChanged();
                    DownCleanListFragment.DeleteConfirmDialog.this.dismiss();
                    itemBinding.title.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                }
            };
        }
    }


    @Override
    public RecyclerItemBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return RecyclerItemBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(RecyclerItemBinding binding, Bundle savedInstanceState) {
        // Registering delivers any pending sticky DownCleanItemBean to receiveSound.
        EventBus.getDefault().register(this);
        adapter = new MultiTypeAdapter(allItems);

        MultiTypeAdapter multiTypeAdapter = adapter;
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            multiTypeAdapter = null;
        }
        // One binder handles every MediaItem row. Its size callbacks keep the title text and the
        // select-all checkbox in step with the selection.
        multiTypeAdapter.register(
                MediaItem.class,
                new ItemAdapter(selectedItems, 3) {
        @Override
        public void onSizeRemoved(String size) {
            // The formatted size arrives as text and is appended to a fixed prefix.
            binding.title.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),size));
            if (getItems().size()==0){
                binding.title.setSelected(false);
            }
            // The checkbox is ticked only when both counts match and are nonzero. For example 3 of
            // 3 ticks it, while 2 of 3 or 0 of 0 leaves it unticked.
            if (getAllItems().size()>0 && getItems().size()==getAllItems().size()){
                binding.checkBox.setChecked(true);
            }else{
                binding.checkBox.setChecked(false);
            }
        }

        @Override
        public void onSizeAdded(String size) {
            binding.title.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),size));
            if (getItems().size()>0){
                binding.title.setSelected(true);
            }
            if (getAllItems().size()>0 && getItems().size()==getAllItems().size()){
                binding.checkBox.setChecked(true);
            }else{
                binding.checkBox.setChecked(false);
            }
        }

        @Override
        public void onItemSelected(MediaItem item, boolean checked) {
            // Runs the empty hook, logs an event, then opens the detail screen with the item and
            // its checked state. If the fragment has no context, nothing opens.
            DownCleanListFragment.Companion.handleItem(item);
            EventLogger.logEventWithTwo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            final Context context = DownCleanListFragment.this.getContext();
            if (context != null) {
                DownCleanListFragment.this.startActivity(DownloadDetailActivity.Companion.buildIntent(context, item, checked));
            }
        }
    });
        final RecyclerView recyclerView = binding.recyclerView;
        MultiTypeAdapter multiTypeAdapter2 = adapter;
        if (multiTypeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            multiTypeAdapter2 = null;
        }
        recyclerView.setAdapter(multiTypeAdapter2);
        // Adds every item size once. For example, items of 1000 and 2500 bytes give 3500, which
        // the subtitle shows next to the count 2.
        Iterator<MediaItem> it = allItems.iterator();
        while (it.hasNext()) {
            MediaItem item = it.next();
            totalSize += item.getSize();
        }
        binding.subtitle.setText(FormatUtils.formatSize(totalSize) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + allItems.size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        binding.checkBox.setOnClickListener(view -> onSelectAllClick(binding, this, view));
        // With nothing to select, the select-all checkbox is hidden.
        if (allItems == null || allItems.isEmpty()){
            binding.checkBox.setVisibility(View.GONE);
        }
        binding.title.setOnClickListener(view -> onDeleteClick(this, binding, view));


    }

    /**
     * Returns early on an empty selection. A detached fragment has no activity, so no dialog is
     * shown then either.
     */
    public static final void onDeleteClick(DownCleanListFragment fragment, RecyclerItemBinding binding, View view) {
        if (fragment.selectedItems.size() <= 0) {
            return;
        }
        final FragmentActivity context = fragment.getActivity();
        if (context!=null){
            int size = fragment.selectedItems.size();
            DeleteConfirmDialog dialog = new DeleteConfirmDialog(context, fragment, binding, size);
            dialog.show();
        }
    }

    /**
     * A click toggles the checkbox before the listener runs, so isChecked already gives the new
     * state.
     */
    public static final void onSelectAllClick(RecyclerItemBinding binding, DownCleanListFragment fragment, View view) {
        if (binding.checkBox.isChecked()){
            fragment.selectedItems.clear();
            // Clearing and then calling addAll keeps the same list object, which the item binder
            // also holds.
            fragment.selectedItems.addAll(fragment.allItems);
            MultiTypeAdapter multiTypeAdapter3 = fragment.adapter;
            if (multiTypeAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                multiTypeAdapter3 = null;
            }
            multiTypeAdapter3.notifyDataSetChanged();
            // totalSize, the size of all items as of initView, is shown as the selected total.
            binding.title.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),FormatUtils.formatSize(fragment.totalSize)));
            binding.title.setSelected(true);
        }else{
            fragment.selectedItems.clear();
            MultiTypeAdapter multiTypeAdapter4 = fragment.adapter;
            if (multiTypeAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                multiTypeAdapter4 = null;
            }
            multiTypeAdapter4.notifyDataSetChanged();
            binding.title.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            binding.title.setSelected(false);
        }
    }

    /**
     * Static accessors let the nested dialog reach the fragment's fields. getAdapter returns null
     * before initView.
     */
    public static final MultiTypeAdapter getAdapter(DownCleanListFragment fragment) {
        return fragment.adapter;
    }

    public static final ArrayList<MediaItem> getSelectedItems(DownCleanListFragment fragment) {
        return fragment.selectedItems;
    }
}
