/*
 * Shows a list of downloaded media items with their total size and count. The user selects items
 * through the item adapter or a select-all checkbox, and tapping the title opens a delete dialog.
 * The items, selectedItems and adapter fields are shared with DeleteDialog through static
 * accessors, and the dialog and the item callbacks both update the same title and checkbox.
 * initView must run before any method that refreshes the adapter, because each such path throws
 * while it is null. Between initView and onDestroy, sticky DownCleanItemBean events from EventBus
 * remove items by path.
 */
package cleaner.app.ui.download.clean;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.common.core.base.ViewBindingFragment;
import app.feature.cleaner.impl.DataObserver;
import talroto.tuebr.uebuebhtuebs.uebteuebses.adapter.ItemAdapter;
import app.core.common.ui.databinding.RecyclerItemBinding;
import app.core.common.ui.util.FormatUtils;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.drakeet.multitype.MultiTypeAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.ListIterator;

import cleaner.sdk.model.MediaItem;

import app.platform.system.device.EventLogger;

import defPackage.DownloadDetailActivity;



import org.greenrobot.eventbus.ThreadMode;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

public final class DownloadCleanFragment extends ViewBindingFragment<RecyclerItemBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Created in initView; every method here that refreshes the list throws if it is still null.
     */
    public MultiTypeAdapter adapter;
    /**
     * Items the user has ticked; DeleteDialog reads this same list through selectedItemsOf.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();
    public ArrayList<MediaItem> items = new ArrayList<>();
    /**
     * Sum of getSize over items, accumulated in initView; the select-all title shows it formatted.
     */
    public long totalSize;

    // The listener of the item whose detail page is open; the page clears it when it closes.
    public static Function1<? super MediaItem, Unit> listener;

    public static final class Companion {
        public final void setListener(Function1<? super MediaItem, Unit> listener) {
            DownloadCleanFragment.listener = listener;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Forwards the tapped item to onItemClicked; onItemSelected calls this before it starts
         * the detail page.
         */
        public final void onItemDelete(MediaItem files) {
            DownloadCleanFragment.onItemClicked(files);
        }
    }

    /**
     * Refreshes the whole list, and throws a NullPointerException through Intrinsics if called
     * before initView has created the adapter.
     */
    public final void refreshAdapter() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwNpe(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
    }

    public static final void onItemClicked(MediaItem files) {
    }

    /**
     * Static accessor through which DeleteDialog reaches the adapter field.
     */
    public static final MultiTypeAdapter adapterOf(DownloadCleanFragment downloadCleanFragment) {
        return downloadCleanFragment.adapter;
    }

    /**
     * Does nothing when the selection is empty or getActivity returns null because the fragment is
     * detached; otherwise shows a DeleteDialog with the selection count, so three ticked items
     * pass 3.
     */
    public static final void showDeleteDialog(DownloadCleanFragment downloadCleanFragment, RecyclerItemBinding binding, final View view) {
        if (downloadCleanFragment.selectedItems.size() <= 0) {
            return;
        }
        FragmentActivity activity = downloadCleanFragment.getActivity();
        if (activity != null) {
            new DeleteDialog(activity, downloadCleanFragment, binding, downloadCleanFragment.selectedItems.size()).show();
        }
    }

    /**
     * A CheckBox flips its checked state before its click listener runs, so isChecked is the new
     * state: checked selects every item and unchecked clears the selection.
     */
    public static final void onSelectAllToggled(RecyclerItemBinding binding, DownloadCleanFragment fragment, View view) {
        if (binding.checkBox.isChecked()) {
            fragment.selectedItems.clear();
            // Clearing before addAll keeps each item once, even if some were already selected.
            fragment.selectedItems.addAll(fragment.items);
            MultiTypeAdapter multiTypeAdapter = fragment.adapter;
            if (multiTypeAdapter != null) {
                multiTypeAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwNpe(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            // With everything selected the selected size equals totalSize, so the title shows that
            // sum without adding the sizes up again.
            binding.title.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), FormatUtils.formatSize(fragment.totalSize)));
            binding.title.setSelected(true);
        } else {
            fragment.selectedItems.clear();
            MultiTypeAdapter multiTypeAdapter2 = fragment.adapter;
            if (multiTypeAdapter2 != null) {
                multiTypeAdapter2.notifyDataSetChanged();
            } else {
                Intrinsics.throwNpe(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            binding.title.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The title loses its selected state once nothing is left to delete.
            binding.title.setSelected(false);
        }
    }

    public static final ArrayList selectedItemsOf(DownloadCleanFragment downloadCleanFragment) {
        return downloadCleanFragment.selectedItems;
    }

    @Override // app.common.core.base.ViewBindingFragment
    public void initView(RecyclerItemBinding binding, Bundle bundle) {
        // This registration is undone in onDestroy; EventBus rejects a second register of the same
        // subscriber, so initView must run only once per registration.
        EventBus.getDefault().register(this);
        this.adapter = new MultiTypeAdapter(this.items);
        // Adds onto whatever totalSize already holds: from zero, sizes 10 and 20 give 30.
        for (MediaItem mediaItem : this.items) {
            this.totalSize += mediaItem.getSize();
        }
        binding.subtitle.setText(FormatUtils.formatSize(this.totalSize)
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + this.items.size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        binding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DownloadCleanFragment.onSelectAllToggled(binding, DownloadCleanFragment.this, view);
            }
        });
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            // The item adapter receives the selection list and reports size changes back, and its
            // callbacks keep the title text and checkbox in step with the selection.
            multiTypeAdapter.register(MediaItem.class, new ItemAdapter(this.selectedItems, 4) {
                @Override // talroto.tuebr.uebuebhtuebs.uebteuebses.adapter.ItemAdapter
                public void onSizeRemoved(String totalSize) {
                    binding.title.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), totalSize));
                    if (getItems().size() == 0) {
                        binding.title.setSelected(false);
                    }
                    // The checkbox is ticked only when the fragment has items and the adapter's
                    // list has the same length: with 3 items, 3 gives checked and 2 gives
                    // unchecked, and 0 items always gives unchecked.
                    if (DownloadCleanFragment.this.getItems().size() <= 0 || getItems().size() != DownloadCleanFragment.this.getItems().size()) {
                        binding.checkBox.setChecked(false);
                    } else {
                        binding.checkBox.setChecked(true);
                    }
                }

                @Override // talroto.tuebr.uebuebhtuebs.uebteuebses.adapter.ItemAdapter
                public void onSizeAdded(String totalSize) {
                    binding.title.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), totalSize));
                    // Unlike removal, adding only turns the title's selected state on and never
                    // off.
                    if (getItems().size() > 0) {
                        binding.title.setSelected(true);
                    }
                    if (DownloadCleanFragment.this.getItems().size() <= 0 || getItems().size() != DownloadCleanFragment.this.getItems().size()) {
                        binding.checkBox.setChecked(false);
                    } else {
                        binding.checkBox.setChecked(true);
                    }
                }

                @Override // talroto.tuebr.uebuebhtuebs.uebteuebses.adapter.ItemAdapter
                public void onItemSelected(MediaItem item, boolean isSelected) {
                    // onItemDelete and the event log run before the context check, so they happen
                    // even when no detail page can be started.
                    DownloadCleanFragment.Companion.onItemDelete(item);
                    EventLogger.logEventWithTwo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    Context context = DownloadCleanFragment.this.getContext();
                    // getContext returns null once the fragment is detached; then no detail page
                    // starts.
                    if (context != null) {
                        DownloadCleanFragment.this.startActivity(DownloadDetailActivity.Companion.buildIntent(context, item, isSelected));
                    }
                }
            });
            binding.recyclerView.setAdapter(this.adapter);
            boolean hasItems = false;
            // A null or empty items list hides the select-all checkbox, since there is nothing to
            // select.
            if (!(this.items == null || this.items.isEmpty())) {
                hasItems = true;
            }
            if (!hasItems) {
                binding.checkBox.setVisibility(View.GONE);
            }
            // Tapping the title goes through showDeleteDialog, which ignores taps while nothing is
            // selected.
            binding.title.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    DownloadCleanFragment.showDeleteDialog(DownloadCleanFragment.this, binding, view);
                }
            });
            return;
        }
        Intrinsics.throwNpe(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this fragment or delivering further events to
        // it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery hands over the most recent DownCleanItemBean posted before registration
     * right after register in initView; MAIN runs it on the UI thread, so the adapter can be
     * refreshed directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void receiveSound(final DownCleanItemBean item) {
        ArrayList<MediaItem> arrayList = new ArrayList<>();
        arrayList.add(item.getItem());
        // Only type 0 removes entries, and any other type just refreshes the list; matching is by
        // path, so every entry with that path goes, duplicates included.
        if (item.getType() == 0) {
            // ListIterator.remove deletes during iteration without the
            // ConcurrentModificationException that list.remove inside a for-each loop would raise.
            ListIterator<MediaItem> it = this.items.listIterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual(it.next().getPath(), item.getItem().getPath())) {
                    it.remove();
                }
            }
            ListIterator<MediaItem> it2 = this.selectedItems.listIterator();
            while (it2.hasNext()) {
                if (Intrinsics.areEqual(it2.next().getPath(), item.getItem().getPath())) {
                    it2.remove();
                }
            }
        }
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.notifyDataSetChanged();
            // The observer gets a one-item list holding the event's item, and its callback does
            // nothing.
            new DataObserver(arrayList) {
                @Override // app.feature.cleaner.impl.DataObserver
                public void onDataChanged() {
                }
            };
            return;
        }
        Intrinsics.throwNpe(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        throw null;
    }

    public final ArrayList<MediaItem> getItems() {
        return this.items;
    }

    /**
     * Replacing the list after initView leaves totalSize, the subtitle and the adapter built from
     * the old list as they were.
     */
    public final void setItems(ArrayList<MediaItem> arrayList) {
        this.items = arrayList;
    }

    @Override // app.common.core.base.ViewBindingFragment
    public RecyclerItemBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment returns the root view and the framework
        // attaches it.
        return RecyclerItemBinding.inflate(inflater, container, false);
    }
}
