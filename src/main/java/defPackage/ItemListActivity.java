/*
 * Lists the children of the MediaItem held in the static currentItem, lets the user select them,
 * and shows the total selected size in the title. Callers set currentItem, and optionally
 * launcher, through stateHolder before starting the activity. initView then calls setupViews,
 * which builds an ItemListAdapter over those children and wires the clicks. Adapter selection
 * events recompute the title, and a clicked item is remembered in selectedItem so onActivityResult
 * can apply the selection that comes back for request code 1982939. onDestroy drops both item
 * references.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.sdk.model.MediaItem;

import app.common.core.base.ViewBindingActivity;
import app.core.shared.services.DialogLauncher;
import cleaner.app.ui.feature.binding.ItemListBinding;
import talroto.tuebr.uebuebhtuebs.astkketuebt.nnban.adapter.BaseViewHolder;
import app.core.main.ui.media.list.ItemListAdapter;
import base.core.common.util.helper.FileSizeFormatter;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import trade.cleanup.matrices.main.R;

public final class ItemListActivity extends ViewBindingActivity<ItemListBinding> {

    /**
     * Static, so it is shared by every instance: setupViews and updateSummary read it directly and
     * the clear action reads it through stateHolder. onDestroy nulls it, so it must be set again
     * before each start.
     */
    public static MediaItem currentItem;

    /**
     * Optional. While it is null, clicking the title does nothing.
     */
    public static Launcher launcher;

    public static final StateHolder stateHolder = new StateHolder(null);

    /**
     * Last item clicked in the list, and the only item onActivityResult updates.
     */
    public MediaItem selectedItem;

    public ItemListAdapter adapter;

    public interface Launcher {
        void launch(Context context, Function0<Unit> action);
    }

    public static final void setLauncher(Launcher launcher) {
        ItemListActivity.launcher = launcher;
    }

    /**
     * Only hands a ClearAction to the launcher, which decides whether and when to invoke it;
     * nothing is changed here directly.
     */
    public static final void onClearClicked(ItemListActivity toClear, View v) {
        Launcher launch = launcher;
        if (launch != null) {
            final class ClearAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invokeClear();
                    return Unit.INSTANCE;
                }

                /**
                 * Resets the title. If the current item has more than one child, the screen stays
                 * and the list is redrawn; with no children or a single child the activity
                 * finishes. Example: 3 children redraw the list, 1 child finishes. A null current
                 * item makes checkNotNull throw.
                 */
                public final void invokeClear() {
                    getBinding(toClear).title.setSelected(false);
                    getBinding(toClear).title.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    MediaItem current = ItemListActivity.stateHolder.getCurrentItem();
                    Intrinsics.checkNotNull(current);
                    if (current.getChildren() != null) {
                        MediaItem current2 = ItemListActivity.stateHolder.getCurrentItem();
                        Intrinsics.checkNotNull(current2);
                        ArrayList<MediaItem> arrayList = current2.getChildren();
                        Intrinsics.checkNotNull(arrayList);
                        if (arrayList.size() > 1) {
                            getBinding(toClear).title.setSelected(false);
                            getBinding(toClear).title.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            RecyclerView.Adapter adapter = getAdapter(toClear);
                            if (adapter == null) {
                                return;
                            }
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    toClear.finish();
                }

                public ClearAction() {
                    super(0);
                }
            }
            launch.launch(toClear, new ClearAction());
        }
    }

    /**
     * Clears each child's selected flag and zeroes its selected size, then finishes; a null or
     * empty child list goes straight to finishing. No item is removed here.
     */
    public static final void onDoneClicked(MediaItem toDelete, ItemListActivity activity, View v) {
        ArrayList<MediaItem> toDeleteTemp = toDelete.getChildren();
        if (toDeleteTemp != null && toDeleteTemp.size() > 0) {
            int size = toDeleteTemp.size();
            int i = 0;
            while (i < size) {
                toDeleteTemp.get(i).setSelected(false);
                toDeleteTemp.get(i).setSelectedSize(0);

                i++;
            }
        }
        activity.finish();
    }

    /**
     * These static accessors let lambdas and the local ClearAction, which lives in a static
     * method, reach instance state through an explicit activity.
     */
    public static final ItemListAdapter getAdapter(ItemListActivity activity) {
        return activity.adapter;
    }

    public static final void setCurrentItem(MediaItem item) {
        ItemListActivity.currentItem = item;
    }

    public static final void refreshSummary(ItemListActivity activity) {
        activity.updateSummary();
    }

    public static final void setSelectedItem(ItemListActivity activity, MediaItem item) {
        activity.selectedItem = item;
    }

    public static final ItemListBinding getBinding(ItemListActivity activity) {
        return activity.getBinding();
    }

    public static final MediaItem getCurrentItem() {
        return currentItem;
    }

    /**
     * Shows the total size of the selected children in the title.
     */
    public final void updateSummary() {
        // Sums getSize of the selected children only. Example: selected sizes 1,000 and 2,500 give
        // 3,500, which FileSizeFormatter formats into the string resource's pattern. Needs
        // currentItem and its children to be non-null, or checkNotNull throws.
        long totalSize = 0;
        MediaItem currentItem = ItemListActivity.currentItem;
        Intrinsics.checkNotNull(currentItem);
        ArrayList<MediaItem> arrayList = currentItem.getChildren();
        Intrinsics.checkNotNull(arrayList);

        for (MediaItem c : arrayList) {

            if (c.isSelected()) {
                totalSize += c.getSize();
            }

        }

        // The title is marked selected only for a nonzero total, so a selection made only of empty
        // items leaves it unselected.
        getBinding().title.setSelected(totalSize != 0);
        TextView textView = getBinding().title;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String string = ItemListActivity.this.getString(R.string.tneë);
        String format = String.format(string, Arrays.copyOf(new Object[]{FileSizeFormatter.formatSize(totalSize)}, 1));
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        textView.setText(format);
    }

    /**
     * Does nothing when currentItem or its children are null, leaving the list empty and no clicks
     * wired.
     */
    public final void setupViews() {
        MediaItem item = ItemListActivity.currentItem;
        if (item != null) {
            Intrinsics.checkNotNull(item);
            if (item.getChildren() != null) {
                MediaItem current = ItemListActivity.currentItem;
                Intrinsics.checkNotNull(current);
                if (current.getChildren() != null) {
                    Collection collection = current.getChildren();
                    if (collection != null && !collection.isEmpty()) {
                        ArrayList<MediaItem> children = current.getChildren();
                        Intrinsics.checkNotNull(children);
                        MediaItem firstChild = children.get(0);
                    }
                }
                // Done clears the selection of the captured item's children before closing.
                getBinding().image.setOnClickListener((view) -> {
                    onDoneClicked(current, this, view);
                });
                getBinding().title.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                getBinding().title.setOnClickListener((view) -> {
                    onClearClicked(this, view);
                });
                RecyclerView recyclerView = getBinding().list;
                // Connects adapter events back to the activity: selection changes recompute the
                // title, and clicks record selectedItem for onActivityResult.
                ItemListAdapter itemAdapter = new ItemListAdapter(new BaseViewHolder.Listener() {
                    @Override
                    public void onItemSelected(MediaItem b) {
                        updateSummary();
                    }

                    @Override
                    public void onItemClicked(MediaItem b) {
                        selectedItem = b;
                    }
                });
                adapter = itemAdapter;
                if (adapter != null) {
                    MediaItem root = ItemListActivity.currentItem;
                    Intrinsics.checkNotNull(root);
                    ArrayList<MediaItem> items = root.getChildren();
                    Intrinsics.checkNotNull(items);
                    // The adapter is given currentItem's child list, the same list updateSummary
                    // and onDoneClicked read.
                    adapter.setItems(items);
                }

                recyclerView.setAdapter(adapter);

                // A vertical LinearLayoutManager is set after the adapter; the list then gets a
                // full refresh.
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                RecyclerView.Adapter adapterNotify = recyclerView.getAdapter();
                if (adapterNotify != null) {
                    adapterNotify.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Takes over the selection state returned for the clicked item.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handled only for request code 1982939 with non-null data. The item becomes selected if
        // either boolean extra, keyed by the dialog launcher's tag or type, is true. A selected
        // item takes its full size as its selected size; a deselected one keeps its previous
        // selected size.
        if (requestCode == 1982939 && data != null) {
            boolean isSelected = data.getBooleanExtra(DialogLauncher.LOCATOR.getDialogLauncher().getDialogTag(), false);
            boolean isSelected2 = data.getBooleanExtra(DialogLauncher.LOCATOR.getDialogLauncher().getDialogType(), false);
            MediaItem mediaItem = selectedItem;
            if (mediaItem != null) {
                mediaItem.setSelected(isSelected || isSelected2);
                if (mediaItem.isSelected()) {
                    mediaItem.setSelectedSize(mediaItem.getSize());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static item means a later start without a new currentItem shows nothing.
        currentItem = null;
        selectedItem = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the list on return, for example after onActivityResult changed selectedItem.
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public ItemListBinding inflateBinding(LayoutInflater layoutInflater) {
        return ItemListBinding.inflate(layoutInflater);
    }

    @Override
    public void initView(ItemListBinding itemListBinding, Bundle bundle) {
        setupViews();
    }

    /**
     * Forwarding facade over the static item and launcher, reached through stateHolder.
     */
    public static final class StateHolder {

        public StateHolder() {
        }

        public final void setCurrentItem(final MediaItem item) {
            ItemListActivity.setCurrentItem(item);
        }

        public final void setLauncher(final Launcher launcher) {
            ItemListActivity.setLauncher(launcher);
        }

        public final MediaItem getCurrentItem() {
            return ItemListActivity.getCurrentItem();
        }

        public StateHolder(DefaultConstructorMarker marker) {
            this();
        }
    }

}
