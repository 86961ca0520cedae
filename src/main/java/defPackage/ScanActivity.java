/*
 * Runs a fast file scan while a looping animation plays, adding up the size of each reported entry
 * and showing the running total. When the scanner delivers its results, the formatted total is
 * saved through PrefStore and the found items are kept. The result view appears only once at least
 * minScanDuration milliseconds have passed since the scan began, either at once or through a
 * delayed post on the main-thread handler. The action button then depends on scanFinished: after
 * the result, it hands the kept items to a StorageWatcher whose refresh opens InfoActivity; before
 * it, it shows a dialog whose confirmation closes the screen.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.ScanType;

import app.common.core.base.ViewBindingActivity;
import app.feature.cleaner.core.StorageWatcher;
import app.feature.cleaner.core.PrefStore;
import app.feature.cleaner.core.FileScanner;
import app.core.common.support.util.SizeFormatter;
import cleaner.app.core.junk.databinding.ActivityScanBinding;
import cleaner.app.main.ui.dialog.BindingDialog;
import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import trade.cleanup.matrices.deepcleaning.R;

public final class ScanActivity extends ViewBindingActivity<ActivityScanBinding> {
    /**
     * Bound to the main looper, so the delayed result runnable runs on the UI thread and can touch
     * views.
     */
    public final Handler handler;
    /**
     * Set in initView because it needs the binding; null until then.
     */
    public Runnable showResultRunnable;
    /**
     * Wall-clock time in milliseconds when initView started the scan, used to measure how long the
     * animation has shown.
     */
    public long startTime;
    /**
     * Set only by showResult; until then the action button opens the dialog instead of using the
     * items.
     */
    public boolean scanFinished;
    /**
     * Running sum of entry sizes in bytes, grown by onEntryFound.
     */
    public long scannedSize;
    /**
     * Minimum time in milliseconds the scan animation stays up before the result is shown.
     */
    public final int minScanDuration;
    /**
     * Filled once by onResultsReady and later handed to StorageWatcher.
     */
    public ArrayList<MediaItem> scannedItems;
    public static final Launcher LAUNCHER = new Launcher();

    public ScanActivity() {
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        this.minScanDuration = 3000;
        this.scannedItems = new ArrayList<MediaItem>();
    }

    /**
     * Static helpers below let the anonymous scanner, dialog and listeners read and change this
     * activity's fields.
     */
    public static final long getStartTime(ScanActivity activity) {
        return activity.startTime;
    }

    public static final void showResultDelayed(ScanActivity activity, ActivityScanBinding binding) {
        activity.showResult(binding);
    }

    public static final void setScannedSize(ScanActivity activity, long scannedSize) {
        activity.scannedSize = scannedSize;
    }

    public static final Runnable getShowResultRunnable(ScanActivity activity) {
        return activity.showResultRunnable;
    }

    public static final ArrayList getScannedItems(ScanActivity activity) {
        return activity.scannedItems;
    }

    public static final void showResultNow(ScanActivity activity, ActivityScanBinding binding) {
        activity.showResult(binding);
    }

    public static final long getScannedSize(ScanActivity activity) {
        return activity.scannedSize;
    }

    public static final void onBackClick(ScanActivity activity, View view) {
        activity.finish();
    }

    public static final int getMinScanDuration(ScanActivity activity) {
        return activity.minScanDuration;
    }

    public static final Handler getHandler(ScanActivity activity) {
        return activity.handler;
    }

    @Override
    public ActivityScanBinding inflateBinding(final LayoutInflater layoutInflater) {
        return ActivityScanBinding.inflate(layoutInflater);
    }

    @Override
    public void initView(final ActivityScanBinding binding, Bundle bundle) {
        // Built here so a later post on the handler shows the result with this same binding.
        this.showResultRunnable = () -> showResultDelayed(ScanActivity.this, binding);
        binding.scanAnimation.setImageAssetsFolder(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        binding.scanAnimation.setAnimation(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        binding.scanAnimation.loop(true);
        binding.scanAnimation.playAnimation();
        // 0 is View.VISIBLE and 8 is View.GONE; the animation shows and the done image hides until
        // showResult swaps them.
        binding.scanAnimation.setVisibility(0);
        final ImageView doneImage = binding.doneImage;
        if (doneImage != null) {
            doneImage.setVisibility(8);
        }
        this.startTime = System.currentTimeMillis();
        final ScanType scanMode = ScanType.FAST_SCAN;
        // The scanner is not stored; only its callbacks below drive the screen.
        new FileScanner(this, scanMode) {
            @Override
            public void onEntryFound(final String s, final long n) {
                // Each found entry adds its size n, and the label shows the whole formatted total
                // so far.
                ScanActivity.setScannedSize(ScanActivity.this, ScanActivity.getScannedSize(ScanActivity.this) + n);
                binding.sizeText.setText(SizeFormatter.formatFileSize(ScanActivity.getScannedSize(ScanActivity.this)));
            }

            @Override
            public void onGroupsLoaded(final ArrayList<BeaconDevice> list) {
            }

            @Override
            public void onScanError(final ScanType scanMode, final int n) {
            }

            @Override
            public void onResultsReady(final ArrayList<MediaItem> list) {
                final CharSequence text = binding.sizeText.getText().toString();
                final boolean empty = text == null || text.length() == 0;
                // Only a non-empty label is saved, so an empty text does not overwrite a value
                // saved earlier.
                if (!empty) {
                    PrefStore.putValue(ScanActivity.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), binding.sizeText.getText().toString());
                }
                ScanActivity.getScannedItems(ScanActivity.this).addAll(list);
                // Keep the scan animation on screen for at least minScanDuration
                final long extraTime = System.currentTimeMillis() - ScanActivity.getStartTime(ScanActivity.this) - ScanActivity.getMinScanDuration(ScanActivity.this);
                // Example: results after 1200 ms give 1200 - 3000 = -1800, so the result is posted
                // 1800 ms later; after 3500 ms, 500 > 0 shows it now; at exactly 3000 ms the value
                // is 0 and the post runs with no delay.
                if (extraTime > 0L) {
                    ScanActivity.showResultNow(ScanActivity.this, binding);
                } else {
                    ScanActivity.getHandler(ScanActivity.this).postDelayed(ScanActivity.getShowResultRunnable(ScanActivity.this), Math.abs(extraTime));
                }
            }
        };
        // Both buttons act through the activity, whether the scan is running or finished.
        binding.actionButton.setOnClickListener(view -> {
            ScanActivity.onActionClick(this, view);
        });
        binding.backButton.setOnClickListener(view -> {
            this.finish();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the running total when the activity is destroyed.
        this.scannedSize = 0L;
    }

    public final void showResult(final ActivityScanBinding binding) {
        // Marks the scan done first, so a click on the action button from now on uses the found
        // items.
        this.scanFinished = true;
        binding.scanAnimation.setVisibility(8);
        binding.doneImage.setVisibility(0);
        binding.actionButton.setImageResource(R.mipmap.ic_clean);
        // Reads back the formatted size text saved in onResultsReady, with an empty string as the
        // default.
        final Object savedSize = PrefStore.getValue(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        final CharSequence text = savedSize.toString();
        // With nothing saved, the label keeps the live total set by onEntryFound.
        if (!(text == null || text.length() == 0)) {
            binding.sizeText.setText(savedSize.toString());
        }
    }

    // Cleans the found items once scanning is done, otherwise asks before leaving
    public static final void onActionClick(final ScanActivity activity, final View view) {
        // Once scanFinished is set, the StorageWatcher's onRefresh opens InfoActivity and closes
        // this screen.
        if (activity.scanFinished) {
            new StorageWatcher(activity.scannedItems) {
                @Override
                public void onRefresh() {
                    InfoActivity.starter.start(activity);
                    activity.finish();
                }
            };
        } else {
            new BindingDialog(activity, ScanType.FAST_SCAN) {
                @Override
                public void onConfirm() {
                    activity.finish();
                }
            }.show();
        }
    }

    /**
     * Builds the Intent that starts this activity from any context.
     */
    public static final class Launcher
    {
        public Launcher() {}

        public final Intent newIntent(final Context context) {
            return new Intent(context, ScanActivity.class);
        }
    }
}
