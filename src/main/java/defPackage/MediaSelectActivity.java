/*
 * Shows the media items from CleanupState in a three-column grid, where they can be selected one
 * by one or all at once and then deleted. Pressing the confirm text opens an ActionDialog holding
 * a DeleteAction. When invoked, that action calls RecycleManager.recycleAsync with a
 * MediaDeleteCallback, which builds a DeleteItemsTask that edits this activity through its static
 * accessors. Opening an item starts VideoActivity with request code 8, and the result removes
 * CleanupState's current item from the grid. The adapter exists only after initView, and every use
 * of it first checks for null.
 */
package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import toolkit.ui.ext.window.WindowHelper;
import cleaner.sdk.model.MediaItem;
import app.gallery.data.recycle.RecycleManager;

import app.common.core.base.ViewBindingActivity;
import app.ui.splash.progress.StringDecryptor;
import media.cleaner.core.ui.adapter.SelectableAdapter;
import talroto.tuebr.uebuebhtuebs.tnmnns.binding.CheckItemBinding;
import video.cleanup.app.media.state.CleanupState;
import video.cleanup.app.media.clean.ActionDialog;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import trade.cleanup.matrices.videocleaning.R;

public final class MediaSelectActivity extends ViewBindingActivity<CheckItemBinding> {
    /**
     * Null until initView assigns it; each access throws an uninitialized property exception if it
     * is still null.
     */
    public SelectableAdapter adapter;
    /**
     * A mutable copy of CleanupState's items taken at construction. The adapter is given this
     * list, and DeleteItemsTask removes deleted items from it.
     */
    public final List<MediaItem> selectedItems;
    /**
     * Adapter position of the item last opened through onItemDelete; onActivityResult uses it to
     * notify the grid.
     */
    public int position;
    public static final Companion companion = new Companion(null);


    public MediaSelectActivity() {
        super();
        this.selectedItems = CollectionsKt.toMutableList(CleanupState.INSTANCE.getItems());
        // The decrypted value is discarded.
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void startActivityForResult(Activity activity) {
            Intent intent = new Intent(activity, (Class<?>) MediaSelectActivity.class);
            // The result for request code 2 goes to the calling activity, not to this class.
            activity.startActivityForResult(intent, 2);
        }
    }

    /**
     * These static accessors and styleHighlight let DeleteItemsTask reach this activity's list,
     * binding, adapter and highlight method.
     */
    public static final List getSelectedItems(MediaSelectActivity activity) {
        return activity.selectedItems;
    }

    public static final ViewBinding getBinding(MediaSelectActivity activity) {
        return activity.binding;
    }

    public static final SelectableAdapter getAdapter(MediaSelectActivity activity) {
        return activity.adapter;
    }

    public static final void styleHighlight(MediaSelectActivity activity, TextView view, boolean highlighted) {
        activity.setHighlight(view, highlighted);
    }

    @Override
    public CheckItemBinding inflateBinding(
            LayoutInflater inflater) {
        return CheckItemBinding.inflate(inflater, null, false);
    }

    @Override
    public void initView(final CheckItemBinding binding, Bundle bundle) {
        WindowHelper.setupWindow(this);
        WindowHelper.setupFlags(this);
        binding.icon.setOnClickListener(view -> finish());

        binding.confirmText.setOnClickListener(view -> {
            SelectableAdapter adapter = this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }

            // An empty or null selection makes the confirm press do nothing.
            final LinkedHashSet<MediaItem> selectedSet = adapter.getSelectedItems();
            if (selectedSet == null || selectedSet.isEmpty()) {
                return;
            }
            final MediaSelectActivity activity = this;


            // Copies the selected items in the set's insertion order. The live set itself is still
            // handed to the callback.
            final ArrayList<MediaItem> items = new ArrayList<MediaItem>(selectedSet);
            final class DeleteAction extends Lambda implements kotlin.jvm.functions.Function0 {
                public DeleteAction() {
                    super(0);
                }

                public final void invoke_2() {
                    RecycleManager.INSTANCE.recycleAsync(activity, 3, items,
                            new MediaDeleteCallback(items, selectedSet, activity));
                }

                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }
            }

            // DeleteAction's body runs only when ActionDialog invokes it, not when the dialog is
            // shown.
            new ActionDialog(activity, new DeleteAction()).show();
        });

        binding.checkBox.setOnClickListener(view -> {
            // Select-all sets every item's flag to the checkbox state, restyles the confirm text
            // and pushes the same list back into the adapter.
            boolean isChecked = binding.checkBox.isChecked();
            Iterator<MediaItem> it = selectedItems.iterator();
            while (it.hasNext()) {
                it.next().setSelected(isChecked);
            }
            TextView subtitle = binding.confirmText;
            setHighlight(subtitle, isChecked);
            applyStyle(binding.titleText, isChecked);
            SelectableAdapter baseAdapter = this.adapter;
            if (baseAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }

            baseAdapter.setList(selectedItems);
        });

        SelectableAdapter adapter2 = new SelectableAdapter();
        adapter2.setListener(new SelectableAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(boolean selected) {
                SelectableAdapter adapter3 = MediaSelectActivity.this.adapter;
                if (adapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }

                // Number of items currently selected in the adapter.
                int size = adapter3.getSelectedItems().size();

                if (selected) {
                    binding.confirmText.setSelected(true);

                    // The box is checked only when every item is selected. With 10 items, the
                    // tenth selection checks it, and any deselection unchecks it.
                    if (selectedItems.size() == size) {
                        binding.checkBox.setChecked(true);
                        applyStyle(binding.titleText, true);
                    }
                } else {
                    binding.checkBox.setChecked(false);
                    applyStyle(binding.titleText, false);
                }
                // Whatever the branch set, the confirm text ends up selected exactly when at least
                // one item is selected.
                binding.confirmText.setSelected(size > 0);

                setHighlight(binding.confirmText, size != 0);
            }

            @Override
            public void onItemDelete(MediaItem media, int position) {
                MediaSelectActivity.this.position = position;
                // Request code 8 is the one onActivityResult handles, so the stored position is
                // used when VideoActivity returns.
                startActivityForResult(VideoActivity.Companion.createIntent$default(VideoActivity.Companion,
                        MediaSelectActivity.this, media, media.isSelected(), false, 8, null), 8);
            }
        });
        this.adapter = adapter2;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView recyclerView2 = binding.recyclerView;
        SelectableAdapter adapter3 = this.adapter;
        if (adapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        recyclerView2.setAdapter(adapter3);
        SelectableAdapter adapter4 = this.adapter;
        if (adapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }

        // The adapter starts from this activity's selectedItems list.
        adapter4.setNewInstance(selectedItems);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 8) {
            MediaItem currentItem = CleanupState.INSTANCE.getCurrentItem();
            if (currentItem != null) {
                SelectableAdapter adapter = this.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
                // The size is read before removal. With 10 items and position 3, item 3 is
                // reported removed and positions 3 to 9 are rebound.
                int size = adapter.getData().size();
                SelectableAdapter adapter2 = this.adapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
                adapter2.getData().remove(currentItem);
                RecyclerView.Adapter adapter3 = this.adapter;
                if (adapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }

                adapter3.notifyItemRemoved(this.position);
                RecyclerView.Adapter adapter4 = this.adapter;
                if (adapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }

                adapter4.notifyItemRangeChanged(this.position, size - this.position);
            }
            // CleanupState's selected items are cleared for every request-8 result, even when
            // there is no current item.
            CleanupState.INSTANCE.clearSelectedItems();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SelectableAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }

        // If initView never ran, the null check above throws instead of clearing.
        adapter.clearSelection();
    }

    // The label gets no extra styling for its state.
    public final void applyStyle(TextView textView, boolean highlighted) {
    }

    /**
     * Highlighted state uses bg_delete_selected, the normal state uses bg_delete_normal.
     */
    public final void setHighlight(TextView textView, boolean highlighted) {
        if (highlighted) {
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_delete_selected));
        } else {
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_delete_normal));
        }
    }
}
