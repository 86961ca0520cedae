/*
 * Lists media items with per-item selection, a title showing the selected size, and a select-all
 * checkbox, and starts the delete confirmation dialog. initView builds a MultiTypeAdapter over
 * items, binds rows through an ItemAdapter that is given the selected list, adds the item sizes
 * into totalSize, and wires the checkbox and title clicks. items, selected and adapter are read by
 * CleanConfirmDialog through the static accessors and getItems. Sticky DownCleanItemBean events
 * arriving on the main thread remove matching paths from both lists. Every method that reads
 * adapter throws if initView has not set it.
 */
package cleaner.app.ui.download.clean;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.common.core.base.ViewBindingFragment;
import app.ui.splash.progress.StringDecryptor;
import app.feature.cleaner.impl.DataObserver;
import talroto.tuebr.uebuebhtuebs.uebteuebses.adapter.ItemAdapter;
import app.core.common.ui.databinding.RecyclerItemBinding;
import app.core.common.ui.util.FormatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.ListIterator;

import cleaner.sdk.model.MediaItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import defPackage.VideoPlayerActivity;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;


public final class CleanSelectFragment extends ViewBindingFragment<RecyclerItemBinding> {
    /**
     * Static holder in the shape of a Kotlin companion: setListener writes the static listener and
     * removeItem forwards to onRemoveItem.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Null until initView assigns it; each path that reads it throws while it is still null.
     */
    public MultiTypeAdapter adapter;
    /**
     * The same list object is passed to ItemAdapter and handed to CleanConfirmDialog through
     * getSelected.
     */
    public ArrayList<MediaItem> selected = new ArrayList<>();
    /**
     * Accumulated by initView from item sizes and shown in the title by select-all; the removal
     * paths here and in the dialog do not change it.
     */
    public long totalSize;
    public ArrayList<MediaItem> items = new ArrayList<>();

    public static final MultiTypeAdapter getAdapter(CleanSelectFragment cleanSelectFragment) {
        return cleanSelectFragment.adapter;
    }

    /**
     * Returns without a dialog when nothing is selected or the fragment has no activity. For
     * example, 3 selected items give the dialog a size of 3.
     */
    public static final void showDeleteDialog(CleanSelectFragment fragment, RecyclerItemBinding binding, View view) {
        if (fragment.selected.size() <= 0) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            new CleanConfirmDialog(activity, fragment, binding, fragment.selected.size()).show();
        }
    }

    /**
     * By the time this click handler runs, the checkbox has already toggled, so isChecked is the
     * new state. Checked copies every item into selected and shows totalSize in a selected title.
     * Unchecked empties the selection and resets the title to unselected.
     */
    public static final void onSelectAllClick(RecyclerItemBinding binding, CleanSelectFragment fragment, View view) {
        if (binding.checkBox.isChecked()) {
            fragment.selected.clear();
            fragment.selected.addAll(fragment.items);
            MultiTypeAdapter multiTypeAdapter = fragment.adapter;
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            if (multiTypeAdapter != null) {
                multiTypeAdapter.notifyDataSetChanged();
                binding.title.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(bArr, bArr2), FormatUtils.formatSize(fragment.totalSize)));
                binding.title.setSelected(true);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(bArr, bArr2));
            throw null;
        }
        fragment.selected.clear();
        MultiTypeAdapter multiTypeAdapter2 = fragment.adapter;
        byte[] bArr3 = new byte[0];
        byte[] bArr4 = new byte[0];
        if (multiTypeAdapter2 != null) {
            multiTypeAdapter2.notifyDataSetChanged();
            binding.title.setText(StringDecryptor.decrypt(bArr3, bArr4));
            binding.title.setSelected(false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(bArr3, bArr4));
        throw null;
    }

    public static final ArrayList getSelected(CleanSelectFragment cleanSelectFragment) {
        return cleanSelectFragment.selected;
    }

    /**
     * Redraws all rows, and throws like the other adapter readers if called before initView.
     */
    public final void notifyAdapterChanged() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.notifyDataSetChanged();
            return;
        }
        byte[] bArr = new byte[0];
        byte[] bArr2 = new byte[0];
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(bArr, bArr2));
        throw null;
    }

    // Does nothing.
    public static final void onRemoveItem(MediaItem item) {
    }

    // The listener of the item whose detail page is open; the page clears it when it closes.
    public static Function1<? super MediaItem, Unit> listener;

    public static final class Companion {
        public final void setListener(Function1<? super MediaItem, Unit> listener) {
            CleanSelectFragment.listener = listener;
        }

        public Companion() {
        }

        public final void removeItem(MediaItem item) {
            CleanSelectFragment.onRemoveItem(item);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public RecyclerItemBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching the view to container.
        return RecyclerItemBinding.inflate(inflater, container, false);
    }

    public final ArrayList<MediaItem> getItems() {
        return this.items;
    }

    public final void setItems(ArrayList<MediaItem> arrayList) {
        this.items = arrayList;
    }

    @Override
    public void initView(final RecyclerItemBinding binding, Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // The adapter wraps the current items list object, so removals from items show after
        // notifyDataSetChanged.
        this.adapter = new MultiTypeAdapter(this.items);
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        byte[] bArr = new byte[0];
        byte[] bArr2 = new byte[0];
        if (multiTypeAdapter != null) {
            // Rows for MediaItem are bound by ItemAdapter, which is given the fragment's selected
            // list.
            multiTypeAdapter.register(MediaItem.class, new ItemAdapter(this.selected, 1) {
                @Override
                public void onItemSelected(MediaItem item, boolean isVideoPlay) {
                    CleanSelectFragment.Companion.removeItem(item);
                    // The player activity starts only while the fragment still has a context.
                    Context context = CleanSelectFragment.this.getContext();
                    if (context != null) {
                        CleanSelectFragment cleanSelectFragment = CleanSelectFragment.this;
                        cleanSelectFragment.startActivity(VideoPlayerActivity.Companion.createIntent(context, item, isVideoPlay));
                    }
                }

                @Override
                public void onSizeRemoved(String size) {
                    // The title shows a fixed prefix plus the size string from ItemAdapter; it
                    // becomes unselected once the ItemAdapter's getItems list is empty.
                    binding.title.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[0], new byte[0]), size));
                    if (this.getItems().size() == 0) {
                        binding.title.setSelected(false);
                    }
                    // The checkbox is checked only when the ItemAdapter list and the fragment's
                    // items have the same size and both are nonempty. For example, 4 of 4 checks
                    // it, while 3 of 4 or 0 of 0 clears it.
                    if (CleanSelectFragment.this.getItems().size() <= 0 || this.getItems().size() != CleanSelectFragment.this.getItems().size()) {
                        binding.checkBox.setChecked(false);
                    } else {
                        binding.checkBox.setChecked(true);
                    }
                }

                @Override
                public void onSizeAdded(String size) {
                    // This uses the same checkbox rule as onSizeRemoved; the title becomes
                    // selected once the ItemAdapter's list is nonempty.
                    binding.title.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[0], new byte[0]), size));
                    if (this.getItems().size() > 0) {
                        binding.title.setSelected(true);
                    }
                    if (CleanSelectFragment.this.getItems().size() <= 0 || this.getItems().size() != CleanSelectFragment.this.getItems().size()) {
                        binding.checkBox.setChecked(false);
                    } else {
                        binding.checkBox.setChecked(true);
                    }
                }
            });
            binding.recyclerView.setAdapter(this.adapter);
            // For items of 100 and 250 bytes, totalSize grows by 350.
            for (MediaItem mediaItem : this.items) {
                this.totalSize += mediaItem.getSize();
            }
            // The subtitle is the formatted total, a fixed text, the item count and another fixed
            // text.
            binding.subtitle.setText(FormatUtils.formatSize(this.totalSize) + StringDecryptor.decrypt(new byte[0], new byte[0]) + this.items.size() + StringDecryptor.decrypt(new byte[0], new byte[0]));
            binding.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CleanSelectFragment.onSelectAllClick(binding, CleanSelectFragment.this, view);
                }
            });
            if (this.items.isEmpty()) {
                // 8 is View.GONE, so select-all is hidden when there is nothing to select.
                binding.checkBox.setVisibility(8);
            }
            // Tapping the title opens the delete confirmation for the current selection.
            binding.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CleanSelectFragment.showDeleteDialog(CleanSelectFragment.this, binding, view);
                }
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(bArr, bArr2));
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, an event posted before registration is still delivered; MAIN runs the handler
     * on the UI thread, where the lists and adapter are changed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void receiveSound(DownCleanItemBean mediaItemDb) {
        ArrayList arrayList = new ArrayList();
        MediaItem item = mediaItemDb.getItem();
        arrayList.add(item);
        // Only type 0 deletes entries; other types just refresh the adapter. Matching is by path,
        // so every entry sharing the event item's path leaves both lists, even if there are two of
        // them.
        if (mediaItemDb.getType() == 0) {
            ListIterator<MediaItem> it = this.items.listIterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual(it.next().getPath(), mediaItemDb.getItem().getPath())) {
                    // Removing through the iterator lets the walk continue without
                    // ConcurrentModificationException.
                    it.remove();
                }
            }
            ListIterator<MediaItem> it2 = this.selected.listIterator();
            while (it2.hasNext()) {
                if (Intrinsics.areEqual(it2.next().getPath(), mediaItemDb.getItem().getPath())) {
                    it2.remove();
                }
            }
        }
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        byte[] bArr = new byte[0];
        byte[] bArr2 = new byte[0];
        if (multiTypeAdapter != null) {
            multiTypeAdapter.notifyDataSetChanged();
            // The event's item is wrapped in a one-element list and handed to a DataObserver whose
            // callback is empty.
            new DataObserver(arrayList) {
                @Override
                public void onDataChanged() {
                }
            };
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(bArr, bArr2));
        throw null;
    }
}
