/*
 * Shows the media items found by a scan, with their total size, their count and a short preview
 * list. Once the activity is started, a coroutine calls loadItems, which subscribes a
 * ScanSubscriber. Its callbacks show progress while the scan runs. When the list arrives, they
 * flatten each device's items and their children into the items field, fill the labels and
 * adapter, and publish the list to the shared CleanupState singleton. When the media-select screen
 * returns with request code 2, the selected items are removed and the labels recomputed. onDestroy
 * clears both collections in CleanupState.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.SizeFormatter;
import app.ui.splash.progress.StringDecryptor;
import talroto.tuebr.uebuebhtuebs.tnmnns.adapter.ImageItemDelegate;
import app.main.core.feature.binding.ItemListBinding;
import video.cleanup.app.media.state.CleanupState;
import cleaner.video.app.ui.scan.ScanSubscriber;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import lib.ui.ext.view.ViewClickExt;
import toolkit.ui.ext.window.WindowHelper;

public final class ItemListActivity2 extends ViewBindingActivity<ItemListBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Sum of device sizes added up in onListLoaded; the title label and the subtraction in
     * onActivityResult read it.
     */
    public long totalBytes;
    /**
     * Running sum of the byte counts passed to onFileProgress, shown as the used-size label while
     * the scan runs.
     */
    public long usedBytes;
    /**
     * Flattened scan result in which each item is followed directly by its children; the adapter,
     * the count label and CleanupState all read from this list.
     */
    public final ArrayList<MediaItem> items;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Starts the screen with a bare Intent carrying no extras.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, ItemListActivity2.class));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ItemListActivity2() {
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        this.items = new ArrayList<>();
    }

    /**
     * Static forwarding helpers through which the anonymous subscriber and local classes below
     * read and write the activity's state.
     */
    public static final ArrayList access$getItems$p(ItemListActivity2 activity) {
        return activity.items;
    }

    public static final void access$setAdapter(ItemListActivity2 activity, List list) {
        activity.setupAdapter(list);
    }

    public static final void access$setItems(ItemListActivity2 activity, ItemListBinding viewBinding) {
        activity.loadItems(viewBinding);
    }

    public static final void access$setTotalBytes$p(ItemListActivity2 activity, long totalBytes) {
        activity.totalBytes = totalBytes;
    }

    public static final void access$setUsedBytes$p(ItemListActivity2 activity, long usedBytes) {
        activity.usedBytes = usedBytes;
    }

    /**
     * The clicked view is ignored; any call simply finishes the activity.
     */
    public static final void access$onClose(ItemListActivity2 activity, View view) {
        activity.finish();
    }

    public static final long access$getTotalBytes$p(ItemListActivity2 activity) {
        return activity.totalBytes;
    }

    public static final long access$getUsedBytes$p(ItemListActivity2 activity) {
        return activity.usedBytes;
    }

    // Shows the loading footer and collects the item list, updating the size labels as progress arrives.
    public final void loadItems(final ItemListBinding viewBinding) {
        // The footer and animation stay visible until onConnected or onListLoaded hides them.
        viewBinding.footerLayout.setVisibility(View.VISIBLE);
        viewBinding.animation.playAnimation();
        new ScanSubscriber() {
            @Override
            public void onConnected() {
                viewBinding.footerLayout.setVisibility(View.GONE);
                viewBinding.animation.cancelAnimation();
            }

            @Override
            public void onFileProgress(String fileName, long bytes) {
                ItemListActivity2 activity = ItemListActivity2.this;
                // Bytes add up across calls, so progress of 1024 and then 2048 leaves usedBytes at
                // 3072, which is then formatted for the label.
                ItemListActivity2.access$setUsedBytes$p(activity, ItemListActivity2.access$getUsedBytes$p(activity) + bytes);
                viewBinding.detailText.setText(fileName);
                if (ItemListActivity2.access$getUsedBytes$p(ItemListActivity2.this) >= 0L) {
                    viewBinding.usedSizeText.setText(
                            SizeFormatter.formatFileSize(ItemListActivity2.access$getUsedBytes$p(ItemListActivity2.this)));
                }
            }

            @Override
            @SuppressLint("")
            public void onListLoaded(ArrayList<BeaconDevice> list) {
                viewBinding.footerLayout.setVisibility(View.GONE);
                viewBinding.animation.cancelAnimation();
                // Clearing first keeps a repeated load from appending the same items twice.
                ItemListActivity2.access$getItems$p(ItemListActivity2.this).clear();
                if (list != null) {
                    ItemListActivity2 activity = ItemListActivity2.this;
                    for (BeaconDevice device : list) {
                        // A device's size counts toward the total even when it has no item list.
                        ItemListActivity2.access$setTotalBytes$p(activity,
                                ItemListActivity2.access$getTotalBytes$p(activity) + device.getSize());
                        Iterable iterable = device.getItems();
                        if (iterable == null) {
                            continue;
                        }
                        // Each entry is listed together with its children
                        for (MediaItem mediaItem : (Iterable<MediaItem>) iterable) {
                            // The parent is added before its children, so items A (children a1,
                            // a2) and B give the order A, a1, a2, B.
                            ItemListActivity2.access$getItems$p(activity).add(mediaItem);
                            List<MediaItem> children = mediaItem.getChildren();
                            if (children == null) {
                                continue;
                            }
                            ItemListActivity2.access$getItems$p(activity).addAll(children);
                        }
                    }
                }
                viewBinding.titleText.setText(
                        SizeFormatter.formatFileSize(ItemListActivity2.access$getTotalBytes$p(ItemListActivity2.this)));
                // The count label is "(" plus the full item count plus a fixed suffix, whatever
                // the preview length is.
                viewBinding.countText.setText("(" + ItemListActivity2.access$getItems$p(ItemListActivity2.this).size()
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // With more than six items, a copy is made and only its first five go to the
                // adapter: 8 items show 5, while exactly 6 items show all 6.
                if (ItemListActivity2.access$getItems$p(ItemListActivity2.this).size() > 6) {
                    ArrayList preview = new ArrayList<>(ItemListActivity2.access$getItems$p(ItemListActivity2.this));
                    ItemListActivity2.access$setAdapter(ItemListActivity2.this, preview.subList(0, 5));
                } else {
                    ItemListActivity2 activity = ItemListActivity2.this;
                    ItemListActivity2.access$setAdapter(activity, ItemListActivity2.access$getItems$p(activity));
                }
                // CleanupState receives the full flattened list, not the preview.
                CleanupState.INSTANCE.setItems(ItemListActivity2.access$getItems$p(ItemListActivity2.this));
            }
        }.subscribe();
    }

    @Override
    public void initView(final ItemListBinding viewBinding, Bundle bundle) {
        // Window setup runs before any listeners are attached or loading begins.
        WindowHelper.setupWindow(this);
        WindowHelper.setupFlags(this);
        bindButtons(viewBinding);
        viewBinding.backButton.setOnClickListener(view -> access$onClose(this, view));

        // Coroutine body that loads the items once the activity is started
        final class LoadOnStart extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * Coroutine state: 0 means the body has not yet run.
             */
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // A nonzero label means the body is being resumed after it has already completed,
                // which this body never expects.
                if (label != 0) {
                    throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                // Rethrows any failure passed into the resume before loading starts.
                ResultKt.throwOnFailure(result);
                ItemListActivity2.access$setItems(ItemListActivity2.this, viewBinding);
                return Unit.INSTANCE;
            }

            public LoadOnStart(Continuation<? super LoadOnStart> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each launch gets a fresh instance bound to the given completion, so the label
                // always starts at 0.
                return (Continuation<Unit>) (Continuation) new LoadOnStart((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                // The body has no suspension point, so invoke runs loadItems straight through and
                // returns Unit.
                return ((LoadOnStart) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // launchWhenStarted holds the body until the lifecycle reaches STARTED, so loadItems runs
        // only once the activity is started.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new LoadOnStart(null));
    }

    public final void setupAdapter(List<MediaItem> list) {
        // The adapter gets its own copy, so later changes to items do not alter the rows it shows;
        // the copy's size is passed to the item delegate.
        ArrayList arrayList = new ArrayList<>(list);
        int size = arrayList.size();
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(arrayList);
        multiTypeAdapter.register(MediaItem.class, new ImageItemDelegate(size));
        // This uses the binding field rather than a parameter, so it must run after the binding
        // has been inflated.
        binding.list.setAdapter(multiTypeAdapter);
    }

    public final void bindButtons(ItemListBinding viewBinding) {
        final class OpenMediaSelect extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                // The selection screen's result comes back through onActivityResult, where only
                // request code 2 is handled.
                MediaSelectActivity.companion.startActivityForResult(ItemListActivity2.this);
            }

            public OpenMediaSelect() {
                super(1);
            }
        }
        // Default click interval (mask 1)
        ViewClickExt.setOnDoubleClickListener(viewBinding.contentLayout, 0L, new OpenMediaSelect(), 1, null);
        final class OpenCleanupList extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                CleanupListActivity.Companion.launch(ItemListActivity2.this);
            }

            public OpenCleanupList() {
                super(1);
            }
        }
        // Same listener pattern as the content layout: the action text opens the cleanup list
        // screen.
        ViewClickExt.setOnDoubleClickListener(viewBinding.actionText, 0L, new OpenCleanupList(), 1, null);
    }

    @Override
    public ItemListBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached; the base activity is left to install the
        // returned root.
        return ItemListBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @SuppressLint("")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other request code is ignored, and resultCode is not checked.
        if (requestCode == 2) {
            LinkedHashSet<MediaItem> selectedItems = CleanupState.INSTANCE.getSelectedItems();
            // If nothing was selected, the labels and shared state are left unchanged.
            if (selectedItems.isEmpty()) {
                return;
            }
            long removedBytes = 0L;
            // removedBytes counts every selected item, including any that are no longer in items;
            // removal from items is done separately for each one.
            for (MediaItem mediaItem : selectedItems) {
                removedBytes += mediaItem.getSize();
                if (this.items.contains(mediaItem)) {
                    this.items.remove(mediaItem);
                }
            }
            // The totalBytes field is not changed; only the label shows the difference, so a 10 MB
            // total with 2 MB and 3 MB items selected shows 5 MB.
            binding.titleText.setText(SizeFormatter.formatFileSize(this.totalBytes - removedBytes));
            binding.countText
                    .setText("(" + this.items.size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Publishes the reduced list and then clears the selection, so the next result starts
            // with an empty selection.
            CleanupState.INSTANCE.setItems(this.items);
            CleanupState.INSTANCE.clearSelectedItems();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared singleton so that no list or selection from this screen remains after
        // it is destroyed.
        CleanupState.INSTANCE.clearItems();
        CleanupState.INSTANCE.clearSelectedItems();
    }
}
