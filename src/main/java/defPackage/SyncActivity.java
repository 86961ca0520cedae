/*
 * Runs a scan-and-clear screen. initView plays the loading animation and registers a ScanCallback
 * with DeepCleanTask; on a state change the callback shows the formatted total size and gathers
 * selected leaf MediaItems into leafItems. Pressing the second image hands a copy of leafItems to
 * SdkManager.scanBeacons, plays an animation, and after two seconds opens InfoActivity and
 * finishes. On API 31 and below, it asks for a permission at most once per instance, through
 * PermissionDialog and then PermissionManager.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import cleaner.sdk.SdkManager;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.CleanListener;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.result.ScanResult;
import app.platform.system.device.PermissionManager;
import core.ui.base.tracker.ActivityTracker;

import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.DialogUtils;
import app.core.ui.view.databinding.LottieScrollBinding;
import cleaner.app.ui.feature.common.PermissionDialog;
import app.core.base.feature.util.ByteSizeFormatter;
import app.ui.splash.progress.StringDecryptor;
import app.cleaner.core.feature.scan.DeepCleanTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SyncActivity extends ViewBindingActivity<LottieScrollBinding> {

    public static final Starter stateHolder = new Starter(null);

    /**
     * Set before the dialog shows, so the second call in initView cannot show it again.
     */
    public boolean permissionRequested;

    /**
     * Filled by collectLeafItems from scan results and emptied when the clear listener reports
     * freed space.
     */
    public final ArrayList<MediaItem> leafItems = new ArrayList<>();

    public static final void collectLeafItems(SyncActivity activity, ArrayList list, MediaItem mediaItem) {
        activity.collectLeafItems(list, mediaItem);
    }

    /**
     * deleteItems starts before the animation plays. The 2000 ms delay opens InfoActivity whether
     * or not the listener has reported back.
     */
    public static final void onStartClicked(LottieScrollBinding binding, SyncActivity activity, View v) {
        binding.thirdImage.setVisibility(View.GONE);
        binding.animationView.setVisibility(View.VISIBLE);
        binding.animationView.setAnimation(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        binding.secondText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        binding.secondImage.setVisibility(View.GONE);
        activity.deleteItems();
        binding.animationView.playAnimation();
        binding.secondImage.postDelayed(() -> openInfoAndFinish(activity), 2000);
    }

    public static final void onBackClicked(SyncActivity activity, View view) {
        activity.finish();
    }

    /**
     * Requests the permission again through showPermissionDialog.
     */
    public static final void onPermissionDialogDismissed(SyncActivity activity) {
        activity.showPermissionDialog();
    }

    public static final void openInfoAndFinish(SyncActivity activity) {
        InfoActivity.starter.start(activity);
        activity.finish();
    }

    public static final ViewBinding getBinding(SyncActivity activity) {
        return activity.binding;
    }

    public static final ArrayList getLeafItems(SyncActivity activity) {
        return activity.leafItems;
    }

    public final void requestStoragePermission() {
        // API levels above 31 skip the whole permission flow.
        if (Build.VERSION.SDK_INT > 31) {
            return;
        }

        if (PermissionManager.hasPermissions(
                this,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return; // Allowed
        }

        if (permissionRequested) {
            return;
        }
        permissionRequested = true;

        PermissionDialog dialog = new PermissionDialog(this);
        // Accepting the explanatory dialog triggers the actual permission request.
        dialog.setListener(new PermissionDialog.Callback2() {
            @Override
            public void onAccept() {
                showPermissionDialog();
            }
        });
        DialogUtils.show(dialog);
    }

    @Override
    public void initView(LottieScrollBinding viewBinding, Bundle bundle) {
        ActivityTracker.trackCreated(this);
        ActivityTracker.trackShown(this);
        requestStoragePermission();

        viewBinding.firstImage.setOnClickListener((view) -> onBackClicked(this, view));
        viewBinding.secondImage.setOnClickListener((view) -> onStartClicked(viewBinding, this, view));
        // loadItems sits between two permission checks; the second returns early once the flag is
        // set or the permission is held.
        loadItems();
        requestStoragePermission();
    }

    public final void deleteItems() {
        // Copying the list lets onSpaceFreed clear leafItems without touching the list that was
        // handed over.
        ArrayList<MediaItem> items = new ArrayList<MediaItem>(leafItems);
        SdkManager.scanBeacons(items, new CleanListener() {
            @Override
            public void onSpaceFreed(long freedSpace, boolean isError) {
                leafItems.clear();
            }

            @Override
            public void onFilesRemoved(List<String> removedFiles, long freedSpace) {
            }
        });
    }

    public final void loadItems() {
        binding.animationView.playAnimation();
        // Registers on a shared singleton, so each call to loadItems adds another listener.
        DeepCleanTask.INSTANCE.addListener(new ScanCallback() {
            @Override
            public void onError(final CleanError error) {
                ScanCallback.ScanCallbacks.dispatchError(this, error);
            }

            @Override
            public void onItemFound(final ScanType type, final int code, final BeaconDevice device) {
                ScanCallback.ScanCallbacks.dispatchItemFound(this, type, code, device);
            }

            @Override
            public void onStateChanged(final ScanType type, final ScanResult scanState, final boolean flag) {

                ((LottieScrollBinding) getBinding(SyncActivity.this)).animationView.cancelAnimation();
                ((LottieScrollBinding) getBinding(SyncActivity.this)).animationView.setVisibility(View.INVISIBLE);
                ((LottieScrollBinding) getBinding(SyncActivity.this)).thirdImage.setVisibility(View.VISIBLE);
                ((LottieScrollBinding) getBinding(SyncActivity.this)).secondText
                        .setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                ((LottieScrollBinding) getBinding(SyncActivity.this)).secondImage.setVisibility(View.VISIBLE);

                // Each device's size is added even when it has no items, so the total can exceed
                // what leafItems covers. Example: devices of 400 and 600 bytes show a formatted
                // 1,000.
                Iterable<BeaconDevice> list = scanState.getResult().getData();

                long cachesSize = 0;

                if (list != null) {
                    Iterator<BeaconDevice> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        BeaconDevice device = iterator.next();
                        cachesSize += device.getSize();

                        Iterable<MediaItem> mediaItems = device.getItems();

                        if (mediaItems == null) {
                            continue;
                        }

                        for (MediaItem it : mediaItems) {
                            collectLeafItems(leafItems, it);
                        }
                    }
                }

                ((LottieScrollBinding) getBinding(SyncActivity.this)).firstText
                        .setText(ByteSizeFormatter.INSTANCE.formatSize(cachesSize));
            }

            @Override
            public void onScanFinished(final ScanType type, final int count) {
            }

            @Override
            public void onResult(final ScanType type, final String title, final long size, final Bundle bundle) {
            }
        });
    }

    /**
     * Adds the item, or recursively its descendants, to the list when it is a selected item without children.
     */
    public final void collectLeafItems(ArrayList<MediaItem> leafItems, MediaItem mediaItem) {
        // An item with a child list is never added itself, even if selected. Example: children
        // [selected leaf a, unselected leaf b, c with an empty child list] add only a.
        if (mediaItem.getChildren() == null) {
            if (mediaItem.isSelected()) {
                leafItems.add(mediaItem);
            }
            return;
        }

        Iterable<MediaItem> mediaItems = mediaItem.getChildren();
        if (mediaItems != null) {
            Iterator<MediaItem> iterator = mediaItems.iterator();
            while (iterator.hasNext()) {
                collectLeafItems(leafItems, iterator.next());
            }
        }
    }

    public final void showPermissionDialog() {
        // Asks PermissionManager for the permission with a PermissionCallback, whose handlers
        // ignore the result.
        String permission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        PermissionManager.requestPermissions(this, new PermissionCallback(), permission);
    }

    @Override
    public LottieScrollBinding inflateBinding(LayoutInflater layoutInflater) {
        return LottieScrollBinding.inflate(layoutInflater);
    }

    /**
     * Opens SyncActivity from any Context through the static stateHolder.
     */
    public static final class Starter {

        public Starter() {
        }

        public final void start(final Context context) {
            context.startActivity(new Intent(context, SyncActivity.class));
        }

        public Starter(DefaultConstructorMarker marker) {
            this();
        }
    }
}
