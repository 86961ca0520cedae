/*
 * Scans for image groups, lists them with a total item count and byte size, and opens a detail
 * screen for a tapped group. initView wires the views, creates the GroupAdapter and calls
 * loadPhotos, which starts the SDK image scan with a ScanListener bound to this activity. Results
 * come back through ScanListener and ScanResultCoroutine. Those fill the static albums list and
 * the per-instance pendingItems list, using the static accessors and showPreviewImages defined
 * here. onResume recomputes the totals from albums, onStop cancels the image scan, and onDestroy
 * empties albums, pendingItems and the shared ItemStore.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.shared.services.FeatureGate;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.common.core.base.ViewBindingActivity;
import app.feature.cleanup.main.IntentLauncher;
import app.main.module.startup.base.BaseListAdapter;
import cleaner.photo.app.ui.adapter.GroupAdapter;
import app.cleaner.core.ui.binding.ActivityPhotoCleanupBinding;
import app.main.module.startup.util.SizeFormatter;
import app.module.main.media.store.ItemStore;
import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CoroutineScope;

import lib.ui.ext.view.ViewClickExt;
import cleaner.sdk.SdkManager;
import cleaner.sdk.scan.ScanType;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;

import trade.cleanup.matrices.photocleaning.R;
import trade.cleanup.matrices.photocleaning.view.DynamicPicDrawable;

public final class PhotoCleanupActivity extends ViewBindingActivity<ActivityPhotoCleanupBinding> {

    /**
     * Single shared instance that other classes use to start this screen and to reach the static
     * lists.
     */
    public static final Companion Companion = new Companion(null);

    public DynamicPicDrawable drawable;
    public GroupAdapter adapter;

    /**
     * Static, so it outlives any one activity instance. A group tap clears it and refills it with
     * that group's items before the next screen is launched. onDestroy does not clear it.
     */
    public static final ArrayList<MediaItem> selectedPhotos = new ArrayList<>();
    /**
     * Static list of groups that ScanResultCoroutine fills, keeping only groups whose size is
     * above zero. It is shared across instances, emptied on each IMAGE state change by
     * ScanListener, and cleared in onDestroy.
     */
    public static ArrayList<BeaconDevice> albums = new ArrayList<>();
    /**
     * Flat list of groups' items and children, built by ScanResultCoroutine, published to
     * ItemStore and used as the source for the background preview.
     */
    public final ArrayList<MediaItem> pendingItems = new ArrayList<>();
    /**
     * Incremented by one for each onItemFound callback from ScanListener.
     */
    public int imageCount;
    /**
     * Set true when the loadPhotos coroutine starts the scan, and back to false on an IMAGE state
     * change.
     */
    public boolean isScanning;
    /**
     * Set true by ScanListener on every state change, whatever its type.
     */
    public boolean loading;
    /**
     * Scan type passed to the SDK in loadPhotos; no code in this class changes it from IMAGE.
     */
    public ScanType loadType = ScanType.IMAGE;

    public PhotoCleanupActivity() {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Static bridges through which ScanListener and ScanResultCoroutine read and write this
     * activity's state.
     */
    public static final ScanType getLoadType(PhotoCleanupActivity activity) {
        return activity.loadType;
    }

    public static final void setLoading(PhotoCleanupActivity activity, boolean loading) {
        activity.loading = loading;
    }

    public static final void setScanning(PhotoCleanupActivity activity, boolean isScanning) {
        activity.isScanning = isScanning;
    }

    public static final ArrayList getAlbumsList() {
        return albums;
    }

    public static final ArrayList getSelectedPhotosList() {
        return selectedPhotos;
    }

    public static final ActivityPhotoCleanupBinding getBinding(PhotoCleanupActivity activity) {
        return activity.getBinding();
    }

    /**
     * Runs the superclass back handling rather than this class's override, so the ad callback does
     * not show the ad a second time.
     */
    public static final void invokeSuperOnBackPressed(PhotoCleanupActivity activity) {
        activity.superOnBackPressed();
    }

    public static final ArrayList getPendingItems(PhotoCleanupActivity activity) {
        return activity.pendingItems;
    }

    public static final GroupAdapter getAdapter(PhotoCleanupActivity activity) {
        return activity.adapter;
    }

    @Override
    public ActivityPhotoCleanupBinding inflateBinding(LayoutInflater inflater) {
        return ActivityPhotoCleanupBinding.inflate(inflater);
    }

    /**
     * When the gate asks for an ad, the default back handling waits until the ad callback fires,
     * whatever Boolean it receives; otherwise it runs at once.
     */
    @Override
    public void onBackPressed() {
        if (FeatureGate.LOCATOR.getFeatureGate().shouldShowAd()) {
            FeatureGate.LOCATOR.getFeatureGate().showFeaturePageBackAd(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    invokeSuperOnBackPressed(PhotoCleanupActivity.this);
                    return Unit.INSTANCE;
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clears the shared static list and the ItemStore singleton so that a later instance starts
     * empty.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        albums.clear();
        pendingItems.clear();
        ItemStore.INSTANCE.clear();
    }

    /**
     * Recomputes the headers from albums. The count is the number of children across every item of
     * every group, so two groups whose items have 3 and 2 children give 5. The size is the sum of
     * those children's sizes.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (albums.size() < 0) {
            return;
        }

        long countSum = 0;
        for (BeaconDevice item : albums) {
            ArrayList<MediaItem> photoLIst = item.getItems();
            // A null item list counts as empty.
            if (photoLIst == null) {
                photoLIst = new ArrayList<>();
            }


            for (MediaItem photo : photoLIst) {
                ArrayList<MediaItem> photoList = photo.getChildren();
                countSum += (photoList == null ? 0 : photoList.size());
            }

        }
        getBinding().countText.setText(String.valueOf(countSum));


        long memorySum = 0;
        for (BeaconDevice item : albums) {
            ArrayList<MediaItem> photoLIst = item.getItems();
            if (photoLIst == null) {
                photoLIst = new ArrayList<>();
            }

            for (MediaItem photo : photoLIst) {
                ArrayList<MediaItem> photoList = photo.getChildren();
                // A null child list adds nothing to the size.
                if (photoList == null) {
                    photoList = new ArrayList<>();
                }
                for (MediaItem photo1 : photoList) {
                    memorySum += photo1.getSize();
                }
            }
        }

        String text = SizeFormatter.INSTANCE.format(memorySum);
        getBinding().summaryText.setText(getString(R.string.total_size, text));

        // Pushes the current groups to the list so it matches the recomputed totals.
        if (adapter != null) {
            adapter.replaceItems(albums);
        }
    }

    /**
     * Cancels the SDK image scan whenever the screen stops; this class calls loadPhotos only from
     * initView.
     */
    @Override
    public void onStop() {
        super.onStop();
        SdkManager.Companion.cancelScan(ScanType.IMAGE);
    }

    /**
     * Launches a one-shot coroutine on the lifecycle scope that runs once the activity is at least
     * STARTED. It flags scanning and starts the SDK scan with a ScanListener tied to this
     * activity.
     */
    public final void loadPhotos() {
        final class LoadPhotosTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * Coroutine state label; the body has no suspension point, so only 0 is valid and any
             * other value throws.
             */
            public int label;

            LoadPhotosTask(Continuation<? super LoadPhotosTask> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();

                if (this.label != 0) {
                    throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                // Rethrows if the coroutine was resumed with a failure.
                ResultKt.throwOnFailure(result);

                setScanning(PhotoCleanupActivity.this, true);

                SdkManager.Companion.scan(getLoadType(PhotoCleanupActivity.this), new ScanListener(PhotoCleanupActivity.this));

                return Unit.INSTANCE;

            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // Builds a fresh task for each launch and ignores the passed value, since the
                // block takes no parameter.
                return (Continuation<Unit>) (Continuation) new LoadPhotosTask((Continuation) continuation);
            }

            @Override
            public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
                // Entry point used by the coroutine builder: creates a new instance and runs its
                // body immediately.
                return ((LoadPhotosTask) (Object) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new LoadPhotosTask(null));

    }

    /**
     * The empty view is shown and the scan is requested before the adapter exists, which is why
     * the scan callbacks null-check the adapter.
     */
    @Override
    public void initView(ActivityPhotoCleanupBinding binding, Bundle savedInstanceState) {
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar));
        binding.emptyView.setVisibility(View.VISIBLE);
        loadPhotos();

        // Zero placeholders until the scan result or onResume fills in real totals.
        binding.countText.setText(SizeFormatter.INSTANCE.format(0L));
        binding.summaryText.setText(getString(R.string.total_size, SizeFormatter.INSTANCE.format(0L)));

        binding.selectAllButton.setOnClickListener(view -> onBackClick(this, view));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupAdapter(PhotoCleanupActivity.this);

        if (adapter != null) {

            adapter.setListener(new BaseListAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                    // Replaces selectedPhotos with the tapped group's items, using an empty list
                    // when the group or its items are null. It then opens CleanupActivity2 with
                    // the position and with whether the group's category equals 1036.
                    selectedPhotos.clear();
                    BaseListAdapter itemAdapter = getAdapter(PhotoCleanupActivity.this);
                    ArrayList<MediaItem> photos = null;
                    if (itemAdapter != null) {
                        BeaconDevice album = (BeaconDevice) itemAdapter.getItem(position);
                        if (album != null) {
                            photos = album.getItems();
                        }
                    }
                    selectedPhotos.addAll(photos != null ? photos : new ArrayList<MediaItem>());

                    BaseListAdapter itemAdapter2 = getAdapter(PhotoCleanupActivity.this);
                    boolean isSpecialGroup = false;
                    if (itemAdapter2 != null) {
                        BeaconDevice album = (BeaconDevice) itemAdapter2.getItem(position);
                        if (album != null && album.getCategory() == 1036) {
                            isSpecialGroup = true;
                        }
                    }

                    CleanupActivity2.launcher.start(PhotoCleanupActivity.this, isSpecialGroup, position);
                }
            });
        }

        binding.recyclerView.setAdapter(adapter);


        binding.fabButton.setOnClickListener(view -> onNextClick(this, view));
        // Double-clicking the root opens PhotoPreviewActivity.
        ViewClickExt.setOnDoubleClickListener(binding.root, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                PhotoPreviewActivity.start(PhotoCleanupActivity.this);
                return Unit.INSTANCE;
            }
        }, 1, null);

        // PICTURES BACKGROUND
        drawable = new DynamicPicDrawable(this);
        // The drawable observes the lifecycle only when the root's context is a LifecycleOwner,
        // and it follows the root's attach state in either case.
        if (this.binding.root.getContext() instanceof LifecycleOwner) {

            ((LifecycleOwner) this.binding.root.getContext()).getLifecycle().addObserver(drawable);
        }

        this.binding.root.addOnAttachStateChangeListener(drawable);

        // Sends a scan event each time the view is initialised.
        ScanEvent report = new ScanEvent();
        report.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        report.createReporter().report();
    }

    /**
     * Uses the same ad gate as onBackPressed, but finishes the activity directly instead of
     * running the default back handling.
     */
    public static final void onBackClick(PhotoCleanupActivity activity, View view) {
        if (FeatureGate.LOCATOR.getFeatureGate().shouldShowAd()) {
            FeatureGate.LOCATOR.getFeatureGate().showFeaturePageBackAd(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    activity.finish();
                    return Unit.INSTANCE;
                }
            });
        } else {
            activity.finish();
        }
    }

    /**
     * Hands off to IntentLauncher with a null config.
     */
    public static final void onNextClick(PhotoCleanupActivity activity, View view) {
        IntentLauncher.launchWithConfig(activity, null);
    }

    /**
     * Takes at most the first 8 items, so 20 items give 8 and 5 give 5. Items without a path are
     * skipped, and the rest become the root background through the drawable. subList is a view
     * over items, so items must not change during the loop. Any exception is caught and printed.
     */
    public final void showPreviewImages(ArrayList<MediaItem> items) {
        try {

            int previewCount = Math.min(8, items.size());

            List<MediaItem> previewList = items.subList(0, previewCount);
            ArrayList<File> files = new ArrayList<>();

            for (MediaItem item : previewList) {
                String path = item.getPath();
                if (path == null) {
                    continue;
                }
                files.add(new File(path));
            }

            drawable.setFiles(files);
            binding.root.setVisibility(View.VISIBLE);
            binding.root.setBackground(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives static-style access for starting the screen and for reaching the shared lists.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Starts the activity with a bare intent that carries no extras.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, PhotoCleanupActivity.class);
            context.startActivity(intent);
        }

        public final ArrayList<MediaItem> getSelectedPhotos() {
            return selectedPhotos;
        }

        public final ArrayList<BeaconDevice> getAlbums() {
            return albums;
        }

        /**
         * Used by the static field initializer; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Written by ScanListener.onItemFound.
     */
    public final void setImageCount(int i) {
        this.imageCount = i;
    }

    public final int getImageCount() {
        return this.imageCount;
    }

    /**
     * Calls the superclass back handling, skipping this class's ad-gated override.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
