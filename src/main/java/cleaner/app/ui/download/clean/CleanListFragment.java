/*
 * Shows media items that can be cleaned in a RecyclerView, lets the user select some or all of
 * them, and removes the selected ones after a confirm dialog. initView builds a MultiTypeAdapter
 * over the items list, registers an ItemAdapter that shares the selectedItems list, sums sizes
 * into totalSize and wires the checkbox and title clicks. The fragment registers on EventBus in
 * initView and unregisters in onDestroy. Sticky DownCleanItemBean events of type 0 drop entries by
 * path from both lists. Deletion goes through DeleteConfirmDialog, whose DataObserver callback
 * removes the selected items from items and refreshes the list.
 */
package cleaner.app.ui.download.clean;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import defPackage.FileInfoActivity;

import cleaner.sdk.model.MediaItem;

import app.common.core.base.ViewBindingFragment;
import talroto.tuebr.uebuebhtuebs.uebteuebses.adapter.ItemAdapter;
import app.feature.cleaner.impl.DataObserver;
import app.core.common.ui.databinding.RecyclerItemBinding;
import app.cleaner.core.ui.dialog.ConfirmDialog;
import app.core.common.ui.util.FormatUtils;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.EventBus;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.ListIterator;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;


/**
 * 垃圾清理列表Fragment
 * 用于显示和管理待清理的文件列表
 */
public final class CleanListFragment extends ViewBindingFragment<RecyclerItemBinding> {
    // 多类型适配器，用于展示不同类型的数据项
    public MultiTypeAdapter adapter;
    // 待清理的文件列表
    public ArrayList<MediaItem> items = new ArrayList();
    // 已选中的文件列表
    public ArrayList<MediaItem> selectedItems = new ArrayList();
    // 列表中文件总大小（字节）
    public long totalSize;
    // 伴生对象，包含静态方法和回调
    public static final Companion companion = new Companion(null);

    /**
     * 通知适配器数据改变
     */
    public final void notifyAdapterChanged() {
        // The adapter is only assigned in initView, so calling this earlier hits the null branch
        // and throws.
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.checkNotNull(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化视图
     * 设置适配器、数据加载、UI事件处理
     */
    @Override
    public void initView(RecyclerItemBinding binding, Bundle savedInstanceState) {
        // 注册EventBus监听
        EventBus.getDefault().register(this);
        
        // 创建多类型适配器
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this.items);
        // The adapter is given this.items itself, so code that changes items must call
        // notifyDataSetChanged for the list to show the change.
        this.adapter = multiTypeAdapter;
        
        if (multiTypeAdapter == null) {
            Intrinsics.checkNotNull(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        Class itemClass = MediaItem.class;
        ArrayList<MediaItem> selected = this.selectedItems;
        // The row adapter gets the same selectedItems list that select-all and delete change here,
        // so all of them work on one selection.
        ItemAdapter itemAdapter = new ItemAdapter(selected, 0) {

            @Override
            public void onItemSelected(MediaItem item, boolean first) {
                // Forwards the item through the companion, then opens FileInfoActivity with the
                // item and the first flag. The activity is skipped when the fragment has no
                // context, for example after detaching.
                CleanListFragment.companion.dispatchItem(item);
                Context it = CleanListFragment.this.getContext();
                if (it != null) {
                    CleanListFragment.this.startActivity(FileInfoActivity.Companion.buildIntent(it, item, first));
                }
            }

            @Override
            public void onSizeRemoved(String size) {
                // The title shows a fixed prefix followed by the formatted size that the row
                // adapter reports.
                binding.title.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), size));
                if (getItems().size() == 0) {
                    binding.title.setSelected(false);
                }
                // The select-all box is ticked only when the list is non-empty and the two counts
                // match; otherwise it is cleared.
                if (CleanListFragment.this.getItems().size() <= 0 || getItems().size() != CleanListFragment.this.getItems().size()) {
                    binding.checkBox.setChecked(false);
                } else {
                    binding.checkBox.setChecked(true);
                }
            }

            @Override
            public void onSizeAdded(String size) {
                // Same title and checkbox update as for removal, but adding turns the title's
                // selected state on.
                binding.title.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), size));
                if (getItems().size() > 0) {
                    binding.title.setSelected(true);
                }
                if (CleanListFragment.this.getItems().size() <= 0 || getItems().size() != CleanListFragment.this.getItems().size()) {
                    binding.checkBox.setChecked(false);
                } else {
                    binding.checkBox.setChecked(true);
                }
            }
        };
        multiTypeAdapter.register(itemClass, itemAdapter);
        RecyclerView recyclerView = binding.recyclerView;
        MultiTypeAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.checkNotNull(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        recyclerView.setAdapter(adapter);
        // Sizes are added to the current totalSize. For example, items of 1,000 and 2,500 bytes
        // starting from 0 give 3,500, which the subtitle shows through FormatUtils.formatSize
        // together with the item count.
        for (MediaItem it : this.items) {
            this.totalSize += it.getSize();
        }
        binding.subtitle.setText(FormatUtils.formatSize(this.totalSize) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.items.size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ArrayList<MediaItem> mediaItem = this.items;
        // With no items there is nothing to select, so the select-all box is hidden (8 is
        // View.GONE).
        if (mediaItem == null || mediaItem.isEmpty()) {
            binding.checkBox.setVisibility(8);
        }
        // The handlers are static, so the binding and the fragment are passed to them explicitly.
        binding.checkBox.setOnClickListener(view -> onSelectAllToggled(binding, this, view));
        binding.title.setOnClickListener(view -> showDeleteDialog(this, binding, view));
    }

    // 有选中项时弹出删除确认对话框
    public static final void showDeleteDialog(CleanListFragment fragment, RecyclerItemBinding binding, View view) {
        // Nothing happens when no item is selected, so the dialog only opens with at least one
        // entry to delete.
        if (fragment.selectedItems.size() <= 0) {
            return;
        }
        FragmentActivity it = fragment.getActivity();
        if (it != null) {
            // The dialog is given the number of selected items.
            int count = fragment.selectedItems.size();
            new DeleteConfirmDialog(it, fragment, binding, count).show();
        }
    }

    // 全选或取消全选
    public static final void onSelectAllToggled(RecyclerItemBinding binding, CleanListFragment fragment, View view) {
        // The checkbox has already toggled when the click arrives, so its current state says which
        // way to go. Clearing before addAll keeps the selection from holding duplicates.
        if (binding.checkBox.isChecked()) {
            fragment.selectedItems.clear();
            fragment.selectedItems.addAll(fragment.items);
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter == null) {
                Intrinsics.checkNotNull(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            adapter.notifyDataSetChanged();
            // After select-all the title shows the prefix plus the total computed in initView.
            binding.title.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), FormatUtils.formatSize(fragment.totalSize)));
            binding.title.setSelected(true);
        } else {
            // Unselecting empties the shared selection, and the title goes back to its fixed text
            // and unselected state.
            fragment.selectedItems.clear();
            RecyclerView.Adapter adapter2 = fragment.adapter;
            if (adapter2 == null) {
                Intrinsics.checkNotNull(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            adapter2.notifyDataSetChanged();
            binding.title.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            binding.title.setSelected(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed fragment no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the latest DownCleanItemBean posted as sticky is also
     * delivered right after registration, always on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void receiveSound(DownCleanItemBean event) {
        ArrayList<MediaItem> data = new ArrayList<>();
        data.add(event.getItem());
        // 类型为0时，从两个列表中移除该条目
        if (event.getType() == 0) {
            // Entries are matched by path, not by object identity, and every entry with that path
            // is removed. Removing from selectedItems as well keeps the selection within the
            // visible list.
            ListIterator<MediaItem> listIterator = this.items.listIterator();
            while (listIterator.hasNext()) {
                if (Intrinsics.areEqual(listIterator.next().getPath(), event.getItem().getPath())) {
                    listIterator.remove();
                }
            }
            ListIterator<MediaItem> listIterator2 = this.selectedItems.listIterator();
            while (listIterator2.hasNext()) {
                if (Intrinsics.areEqual(listIterator2.next().getPath(), event.getItem().getPath())) {
                    listIterator2.remove();
                }
            }
        }
        // The refresh runs for every event type, not only for removals.
        RecyclerView.Adapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter == null) {
            Intrinsics.checkNotNull(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        multiTypeAdapter.notifyDataSetChanged();
        new DataObserver(data) {
            @Override
            public void onDataChanged() {
            }
        };
    }

    public final ArrayList<MediaItem> getItems() {
        return this.items;
    }

    /**
     * initView passes the list held at that time to the adapter and sums its sizes, so the list
     * has to be set before the view is created.
     */
    public final void setItems(ArrayList<MediaItem> arrayList) {
        this.items = arrayList;
    }

    @Override
    public RecyclerItemBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false inflates without attaching the view to the container.
        return RecyclerItemBinding.inflate(inflater, container, false);
    }

    // 条目回调，当前为空实现
    public static final void onItemChanged(MediaItem item) {
    }

    // The listener of the item whose detail page is open; the page clears it when it closes.
    public static Function1<? super MediaItem, Unit> listener;

    public static final class Companion {
        /**
         * Stored in a static field, so the value is shared by every instance of the fragment.
         */
        public static void setListener(Function1<? super MediaItem, Unit> listener) {
            CleanListFragment.listener = listener;
        }

        /**
         * Forwards to onItemChanged, whose body is empty.
         */
        public final void dispatchItem(MediaItem item) {
            CleanListFragment.onItemChanged(item);
        }

        public Companion() {
        }

        /**
         * Ignores the marker and uses the no-argument constructor; the static companion field is
         * built this way.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static accessor for the adapter field, used by the dialog's callback.
     */
    public static final MultiTypeAdapter adapterOf(CleanListFragment fragment) {
        MultiTypeAdapter multiTypeAdapter = fragment.adapter;
        return multiTypeAdapter;
    }

    /**
     * Static accessor that returns the live selection list itself.
     */
    public static final ArrayList selectedItemsOf(CleanListFragment fragment) {
        ArrayList<MediaItem> arrayList = fragment.selectedItems;
        return arrayList;
    }

    /**
     * 删除确认对话框，确认后从列表中移除选中的条目
     */
    public static final class DeleteConfirmDialog extends ConfirmDialog {
        public final CleanListFragment fragment;
        public final RecyclerItemBinding binding;

        /**
         * The selected count is passed to ConfirmDialog; the fragment and binding are kept so the
         * callback can update the list and title.
         */
        public DeleteConfirmDialog(FragmentActivity context, CleanListFragment fragment, RecyclerItemBinding binding, int count) {
            super(context, count);
            this.fragment = fragment;
            this.binding = binding;
        }

        @Override
        public void onConfirm() {
            // Confirming only builds a DataObserver over the selected list; the removal happens in
            // its onDataChanged callback.
            ArrayList data = CleanListFragment.selectedItemsOf(this.fragment);
            final CleanListFragment cleanListFragment = this.fragment;
            final RecyclerItemBinding recyclerItemBinding = this.binding;
            new DataObserver(data) {
                @Override
                public void onDataChanged() {
                    Iterable<MediaItem> selected = CleanListFragment.selectedItemsOf(cleanListFragment);
                    // Each selected item is removed from items with List.remove(Object), which
                    // drops the first equal entry.
                    for (MediaItem item : selected) {
                        cleanListFragment.getItems().remove(item);
                    }
                    RecyclerView.Adapter adapter = CleanListFragment.adapterOf(cleanListFragment);
                    if (adapter == null) {
                        Intrinsics.checkNotNull(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                    // The dialog closes after the list has refreshed, and the title then goes back
                    // to its fixed text.
                    DeleteConfirmDialog.this.dismiss();
                    recyclerItemBinding.title.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            };
        }
    }
}
