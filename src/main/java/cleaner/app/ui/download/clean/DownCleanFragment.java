/*
 * Shows a list of media items in a RecyclerView, lets the user pick items one by one or all at
 * once, and deletes the picked ones after a confirmation dialog. The list must be supplied through
 * setItems before initView, which builds the MultiTypeAdapter over it, sums the sizes once into
 * totalSize and wires the row, checkbox and title callbacks. The items and selectedItems lists are
 * changed in place and shared with the row binder, so every change is followed by
 * notifyDataSetChanged. initView registers the fragment on EventBus and onDestroy unregisters it;
 * sticky DownCleanItemBean events of type 0 drop an item by path from both lists.
 */
package cleaner.app.ui.download.clean;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import defPackage.VideoDetailActivity;

import cleaner.sdk.model.MediaItem;

import app.common.core.base.ViewBindingFragment;
import talroto.tuebr.uebuebhtuebs.uebteuebses.adapter.ItemAdapter;
import app.cleaner.core.ui.dialog.ConfirmDialog;
import app.feature.cleaner.impl.DataObserver;
import app.core.common.ui.databinding.RecyclerItemBinding;
import app.core.common.ui.util.FormatUtils;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;


import org.greenrobot.eventbus.ThreadMode;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;


public final class DownCleanFragment extends ViewBindingFragment<RecyclerItemBinding> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Null until initView runs; each use checks for null and throws instead of rendering.
     */
    public MultiTypeAdapter adapter;
    /**
     * Sum of item sizes taken once in initView; deletions do not lower it, and the select-all
     * title shows this figure.
     */
    public long totalSize;
    /**
     * Read by initView to build the adapter and the total, so it has to be set before the view is
     * created.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();
    /**
     * This same instance goes to the row binder and is cleared and refilled in place, never
     * replaced, so the rows and the fragment see one selection.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();

    /**
     * Static accessors let the anonymous dialog and observer classes created in static methods
     * reach private-looking state through the fragment reference.
     */
    public static final MultiTypeAdapter getAdapter(DownCleanFragment fragment) {
        return fragment.adapter;
    }

    public static final ArrayList<MediaItem> getSelectedItems(DownCleanFragment fragment) {
        return fragment.selectedItems;
    }

    public final void notifyAdapterChanged() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        // The adapter is created in initView.
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerItemBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        RecyclerItemBinding recyclerItemBinding = RecyclerItemBinding.inflate(inflater, container, false);
        return recyclerItemBinding;
    }

    @Override
    public void initView(RecyclerItemBinding binding, Bundle savedInstanceState) {
        // Sticky registration means a DownCleanItemBean posted before this point is delivered to
        // receiveSound right away; onDestroy must unregister or the bus keeps the fragment.
        EventBus.getDefault().register(this);
        this.adapter = new MultiTypeAdapter(this.items);
        // For items of 100 and 250 bytes the loop leaves totalSize at 350, and the subtitle shows
        // the formatted 350 with the count 2.
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            this.totalSize += ((MediaItem) it.next()).getSize();
        }
        binding.subtitle.setText(FormatUtils.formatSize(this.totalSize)
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + this.items.size()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        binding.checkBox.setOnClickListener((v) -> onCheckAllChanged(binding, DownCleanFragment.this, v));
        MultiTypeAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }

        // An unqualified getItems() inside this anonymous class resolves to the innermost class
        // declaring it, so the fragment's list is reached only through DownCleanFragment.this.
        currentAdapter.register(MediaItem.class, new ItemAdapter(this.selectedItems, 2) {
            @Override
            public void onSizeRemoved(String size) {
                binding.title.setText(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                + size
                );
                if (getItems().size() == 0) {
                    binding.title.setSelected(false);
                }

                // The checkbox is ticked only when the fragment has items and both counts match;
                // with 3 items and a count of 3 it is ticked, and with no items it stays clear
                // even though both counts are 0.
                if (DownCleanFragment.this.getItems().size() > 0 && getItems().size() == DownCleanFragment.this.getItems().size()) {
                    binding.checkBox.setChecked(true);
                } else {
                    binding.checkBox.setChecked(false);
                }

            }

            @Override
            public void onItemSelected(MediaItem item, boolean isVideo) {
                DownCleanFragment.Companion.forwardItem(item);
                // getContext is null once the fragment is detached, so the detail activity opens
                // only while attached.
                Context context = DownCleanFragment.this.getContext();
                if (context != null) {
                    DownCleanFragment.this.startActivity(VideoDetailActivity.Companion.createIntent(context, item, isVideo));
                }

            }

            @Override
            public void onSizeAdded(String size) {
                binding.title.setText(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                + size
                );
                if (getItems().size() > 0) {
                    binding.title.setSelected(true);
                }

                if (DownCleanFragment.this.getItems().size() > 0 && getItems().size() == DownCleanFragment.this.getItems().size()) {
                    binding.checkBox.setChecked(true);
                } else {
                    binding.checkBox.setChecked(false);
                }

            }
        });
        MultiTypeAdapter recyclerAdapter = this.adapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        binding.recyclerView.setAdapter(recyclerAdapter);
        Collection itemsCollection = this.items;
        boolean isEmpty;
        // With nothing to list, select-all has no meaning, so the checkbox is hidden.
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (isEmpty) {
            binding.checkBox.setVisibility(View.GONE);
        }

        binding.title.setOnClickListener((v) -> DownCleanFragment.showBatchDeleteDialog(this, binding, v));
    }

    /**
     * The click has already toggled the checkbox, so isChecked gives the new state. Checked copies
     * every item into the selection and shows totalSize in the title; unchecked empties it. Either
     * way the adapter is refreshed so each row redraws its own check mark.
     */
    public static final void onCheckAllChanged(RecyclerItemBinding binding, DownCleanFragment fragment, View view) {
        MultiTypeAdapter currentAdapter;
        if (binding.checkBox.isChecked()) {
            fragment.selectedItems.clear();
            fragment.selectedItems.addAll(fragment.items);
            currentAdapter = fragment.adapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }

            currentAdapter.notifyDataSetChanged();
            binding.title.setText(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                            + FormatUtils.formatSize(fragment.totalSize)
            );
            binding.title.setSelected(true);
        } else {
            fragment.selectedItems.clear();
            currentAdapter = fragment.adapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }

            currentAdapter.notifyDataSetChanged();
            binding.title.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            binding.title.setSelected(false);
        }

    }

    public static final void showBatchDeleteDialog(DownCleanFragment fragment, RecyclerItemBinding binding, View view) {
        // An empty selection or a detached fragment opens no dialog.
        if (fragment.selectedItems.size() > 0) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                final RecyclerItemBinding listBinding = binding;
                // The dialog gets the selection count to display; the outer binding is copied into
                // a final local so the nested classes can use it.
                ConfirmDialog confirmDialog = new ConfirmDialog(activity, fragment.selectedItems.size()) {
                    @Override
                    public void onConfirm() {
                        final ConfirmDialog dialog = this;
                        ArrayList<MediaItem> list = DownCleanFragment.getSelectedItems(fragment);
                        // Deletion is handed to a DataObserver over the selected list; the
                        // fragment's list changes only when that observer calls onDataChanged.
                        new DataObserver(list) {
                            @Override
                            public void onDataChanged() {
                                // List.remove(Object) drops the first equal entry per selected
                                // item, and the loop reads selectedItems while changing only
                                // items, so no iterator is invalidated.
                                for (MediaItem item : DownCleanFragment.getSelectedItems(fragment)) {
                                    fragment.getItems().remove(item);
                                }

                                RecyclerView.Adapter adapter = DownCleanFragment.getAdapter(fragment);
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    throw null;
                                }

                                adapter.notifyDataSetChanged();
                                listBinding.title.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                dialog.dismiss();
                            }
                        };
                    }
                };
                ConfirmDialog dialog = confirmDialog;
                dialog.show();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, as the adapter and views must be touched there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void receiveSound(DownCleanItemBean bean) {
        ArrayList<MediaItem> changedItems = new ArrayList<>();
        changedItems.add(bean.getItem());
        // For type 0 the item is dropped from both the full and the selected list.
        if (bean.getType() == 0) {
            // ListIterator.remove is used so deletion during the walk does not throw
            // ConcurrentModificationException; every entry whose path equals the event's path
            // goes, duplicates included.
            ListIterator<MediaItem> iterator = this.items.listIterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(iterator.next().getPath(), bean.getItem().getPath())) {
                    iterator.remove();
                }
            }

            ListIterator<MediaItem> selectedIterator = this.selectedItems.listIterator();
            while (selectedIterator.hasNext()) {
                if (Intrinsics.areEqual(selectedIterator.next().getPath(), bean.getItem().getPath())) {
                    selectedIterator.remove();
                }
            }
        }

        // The adapter is refreshed for every event type, not only type 0.
        RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }

        currentAdapter.notifyDataSetChanged();
        // The event's single item is wrapped in a list only to build this observer, whose callback
        // does nothing here.
        new DataObserver(changedItems) {
            @Override
            public void onDataChanged() {
            }
        };
    }

    public final ArrayList<MediaItem> getItems() {
        return this.items;
    }

    /**
     * Replaces the reference; the adapter and totalSize built in initView are not rebuilt by this
     * call.
     */
    public final void setItems(ArrayList<MediaItem> items) {
        this.items = items;
    }

    public static final void ignoreItem(MediaItem item) {
    }

    // The listener of the item whose detail page is open; the page clears it when it closes.
    public static Function1<? super MediaItem, Unit> listener;

    /**
     * Static helpers reached as DownCleanFragment.Companion; the marker constructor only delegates
     * to the no-argument one.
     */
    public static final class Companion {
        /**
         * Stores the callback in the static field, so it outlives any one fragment instance until
         * replaced.
         */
        public final void setListener(Function1<? super MediaItem, Unit> listener) {
            DownCleanFragment.listener = listener;
        }

        public Companion() {
        }

        public final void forwardItem(MediaItem item) {
            DownCleanFragment.ignoreItem(item);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
