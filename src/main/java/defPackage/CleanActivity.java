/*
 * Runs a DEEP_CLEAN scan, lets the user tick results in cleanupView, and hands the chosen size to
 * a follow-up screen. initView first checks a stored timestamp and, if it is recent enough, jumps
 * straight to the result screen. Otherwise it wires callbacks and calls checkPermissions, which
 * leads to loadFiles, whose scanner callbacks fill items, show the groups and count found bytes.
 * Tapping the subtitle keeps only selected items and opens the cleaning screen; finished stops a
 * second follow-up launch, and loading blocks Back until the groups arrive.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.util.PlayerService;
import app.broadcast.BroadcastFacade;
import app.platform.system.device.PermissionManager;
import app.platform.system.device.PermissionCallbackChain;
import toolkit.ui.ext.window.WindowHelper;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.scan.ScanType;
import cleaner.sdk.SdkManager;

import app.feature.cleaner.core.StorageWatcher;
import app.feature.cleaner.core.FileScanner;
import cleaner.app.ui.feature.common.PermissionDialog;
import app.cleaner.main.files.util.SizeUtils;
import app.cleaner.main.files.databinding.AnimatedItemBinding;
import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.DialogUtils;
import app.core.common.support.util.ToastHelper;
import app.core.common.support.util.StorageMonitor;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.core.shared.services.FeatureGate;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class CleanActivity extends ViewBindingActivity<AnimatedItemBinding> {

    /**
     * Results appended by onResultsReady; onDownloadClick later prunes this same list in place
     * down to the selected entries.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();
    /**
     * Starts true so onBackPressed ignores Back; cleared when groups are loaded or when the
     * watcher in onDownloadClick refreshes.
     */
    public boolean loading = true;
    /**
     * Last nonzero size from the all-check callback; a value of zero or less makes the clean tap a
     * no-op, and its formatted form goes to the next screen.
     */
    public long totalSize;
    /**
     * Running sum of every size passed to onEntryFound during the scan.
     */
    public long downloadedBytes;
    /**
     * Set once openResult or cleanAndFinish has started the next screen, so neither is triggered a
     * second time.
     */
    public boolean finished;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static final void onCloseClick(CleanActivity act, View view) {
        act.finish();
    }

    /**
     * The click event is reported before the size check, so a tap with nothing to clean is still
     * recorded.
     */
    public static final void onDownloadClick(final CleanActivity act, View view) {
        ScanEvent clickEvent = new ScanEvent();
        clickEvent.setDevice(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clickEvent.createReporter().report();
        if (act.totalSize <= 0) {
            return;
        }
        // The list is pruned in place, so items itself loses the unselected entries.
        final ArrayList<MediaItem> mediaItemArrayList = act.items;
        kotlin.collections.CollectionsKt.removeAll(mediaItemArrayList, item -> !item.isSelected()); // only what the tree leaves ticked (NodeItem.setChecked)
        // Built from the pruned list; its onRefresh callback is what clears loading on this path.
        new StorageWatcher(mediaItemArrayList) {
            @Override
            public void onRefresh() {
                act.loading = false;
            }

        };
        // Skipped if a result screen was already started, so the activity is not finished twice.
        if (!act.finished) {
            act.cleanAndFinish();
        }
    }

    @Override
    public AnimatedItemBinding inflateBinding(final android.view.LayoutInflater inflater) {
        return AnimatedItemBinding.inflate(getLayoutInflater());
    }

    /**
     * Passes the formatted totalSize to MessageActivity; on the early path from initView totalSize
     * is still 0, so formatSize sends "0.0".
     */
    public final void openResult() {
        MessageActivity.launcher.start(this, formatSize(totalSize));
        finish();
        finished = true;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while loading is true, so the user cannot leave before the groups arrive
        // or the watcher refreshes.
        if (!loading) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the DEEP_CLEAN scan so it does not keep running after the screen is gone.
        SdkManager.Companion.cancelScan(ScanType.DEEP_CLEAN);
    }

    @Override
    @SuppressLint("")
    public void initView(AnimatedItemBinding binding, Bundle savedInstanceState) {
        // Show the result directly if the stored time lies within the configured number of minutes
        int rate = BroadcastFacade.instance.readIntWithDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 5);
        long lastClean = PlayerService.getInstance().getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // With the default rate of 5 the window is 5 * 1000 * 60 = 300000 ms, so a last-clean time
        // under five minutes old skips scanning and goes to the result screen.
        if (System.currentTimeMillis() - lastClean <= rate * 1000 * 60 && !finished) {
            openResult();
            return;
        }
        WindowHelper.setupWindow(this);
        WindowHelper.setupFlags(this);
        binding.thumbnail.setOnClickListener(v -> onCloseClick(this, v));
        binding.cleanupView.setOnGetScanData(new ScanCallback(binding));
        // Function object handed to cleanupView; each Long it receives is routed to onCheckData.
        final class AllCheckCallback extends Lambda<Unit> implements Function1<Long, Unit> {
            AllCheckCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Long size) {
                onCheckData(size);
                return Unit.INSTANCE;
            }

            public final void onCheckData(long size) {
                // A zero size skips cleaning and opens the result screen, unless a follow-up
                // screen was already started.
                if (size == 0) {
                    if (!finished) {
                        openResult();
                    }
                } else {
                    totalSize = size;
                    toFloatSize(size);
                    // The badge and subtitle show the same formatSize text, with the subtitle
                    // wrapping it between two fixed strings.
                    binding.badgeView.setText(formatSize(size));
                    binding.subtitleText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + formatSize(size) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        }
        binding.cleanupView.setOnAllCheckData(new AllCheckCallback());
        // The subtitle acts as the clean button; onGroupsLoaded makes it visible once the scan
        // groups are shown.
        binding.subtitleText.setOnClickListener(v -> onDownloadClick(this, v));
        // Starts loadFiles either at once or after the permission dialog and request.
        checkPermissions();

        ScanEvent scan = new ScanEvent();
        scan.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scan.createReporter().report();
    }

    /**
     * Scales by powers of 1024 to the byte, KB, MB or GB tier and rounds to three decimals:
     * 1500000 / 1048576 = 1.43051, which times 1000 rounds to 1431, giving 1.431. Negative sizes
     * give 0.
     */
    public final float toFloatSize(long size) {
        if (size < 0) return 0f;
        float result = 0;
        if (size < 1024) {
            result = (float) (size);
        } else if (size < 1024 * 1024) {
            result = (float) (size) / 1024;
        } else if (size < 1024 * 1024 * 1024) {
            result = (float) (size) / (1024 * 1024);
        } else  { // size >= 1024 * 1024 * 1024
            result = (float) (size) / (1024 * 1024 * 1024);
        }
        return (kotlin.math.MathKt.roundToInt(result * 1000)) / 1000f;
    }

    /**
     * Shows the overlay and animation, then creates a DEEP_CLEAN FileScanner whose callbacks drive
     * the rest of the screen.
     */
    public final void loadFiles() {
        binding.overlayLayout.setVisibility(android.view.View.VISIBLE);
        binding.animationView.playAnimation();
        final ScanType scanType = ScanType.DEEP_CLEAN;
        new FileScanner(this, scanType) {
            @Override
            public void onResultsReady(ArrayList<MediaItem> arrayList) {
                // The overlay is hidden as soon as results arrive; a null list leaves items
                // unchanged.
                binding.overlayLayout.setVisibility(android.view.View.GONE);
                binding.animationView.cancelAnimation();
                if (arrayList != null) {
                    items.addAll(arrayList);
                }
            }

            @Override
            public void onScanError(ScanType type, int i) {

            }

            @Override
            public void onGroupsLoaded(ArrayList<BeaconDevice> arrayList) {
                // Group data reaches cleanupView here, and clearing loading re-enables Back.
                binding.cleanupView.setData(arrayList);
                binding.subtitleText.setVisibility(android.view.View.VISIBLE);
                loading = false;
                // Only when the LOCATOR feature gate is on are the group sizes summed and
                // recorded; a null list records 0.
                if (FeatureGate.LOCATOR.getFeatureGate().isEnabled()) {
                    long size = 0;

                    if (arrayList != null) {
                        for (BeaconDevice item : arrayList) {
                            size = size + item.getSize();
                        }
                    }
                    StorageMonitor.holder.getInstance().recordUsage(size);
                }
            }

            @Override
            public void onEntryFound(String path, long size) {
                // Sizes accumulate across calls, so the label shows the total found so far; only
                // element 1 of the formatBytes result is displayed.
                downloadedBytes += size;
                String[] sizeAndUnit = SizeUtils.formatBytes(downloadedBytes);
                binding.titleText.setText(sizeAndUnit[1]);
            }
        };
    }


    public final void checkPermissions() {
        // On API level 32 and up the scan starts without checking the permission.
        if (android.os.Build.VERSION.SDK_INT > 31) {
            loadFiles();
        } else if (!PermissionManager.hasPermissions(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // Shown when the permission is missing: the positive button hides the overlay and
            // closes the activity, while the negative one goes on to requestPermissions.
            PermissionDialog dialog = new PermissionDialog(this);
            dialog.setListener(new PermissionDialog.Listener2() {
                @Override
                public void onPositiveClick() {
                    binding.overlayLayout.setVisibility(View.GONE);
                    binding.animationView.cancelAnimation();
                    finish();
                }

                @Override
                public void onNegativeClick() {
                    requestPermissions();
                }

            });

            DialogUtils.show(dialog);
        } else {
            loadFiles();
        }
    }

    /**
     * Requests the permission, and in onResult checks it again rather than relying on allGranted.
     * If it is granted, loadFiles starts; otherwise a toast is shown and the activity closes.
     * onDenied does nothing.
     */
    public final void requestPermissions() {
        PermissionManager.requestWithCallback(this, new PermissionCallbackChain() {
            @Override
            public void onDenied(Activity activity, String permission) {
            }

            @Override
            public void onResult(boolean allGranted, String... permissions) {
                // Stops a late result from starting a scan or a toast on an activity that is
                // already closing.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (PermissionManager.hasPermissions(CleanActivity.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    loadFiles();
                } else {
                    ToastHelper.showToast(CleanActivity.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
                    finish();
                }
            }
        }, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses the same 1024 tiers as toFloatSize but returns text. Below 1024 no suffix is added, so
     * 512 gives "512.0". For 2048, 2048 / 1024 * 1000 = 2000 is rounded and divided back to 2.0,
     * followed by the second tier's suffix. Negative sizes return a fixed string.
     */
    public final String formatSize(long size) {
        if (size < 0) return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        float result = 0;
        if (size < 1024) {
            result = (float) (size);
            return String.valueOf((kotlin.math.MathKt.roundToInt(result * 1000)) / 1000f);
        }
        if (size < 1024 * 1024) {
            result = (float) (size) / 1024 * 1000;
            return ((kotlin.math.MathKt.roundToInt(result)) / 1000f) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        if (size < 1024 * 1024 * 1024) {
            result = (float) (size) / (1024 * 1024) * 1000;
            return ((kotlin.math.MathKt.roundToInt(result)) / 1000f) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        result = (float) (size) / (1024 * 1024 * 1024) * 1000;
        return ((kotlin.math.MathKt.roundToInt(result)) / 1000f) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Hands the formatted size to SplashActivity2, then finishes and sets finished so no result
     * screen follows.
     */
    public final void cleanAndFinish() {
        SplashActivity2.Companion.start(this, formatSize(totalSize));
        finish();
        finished = true;
    }

}
