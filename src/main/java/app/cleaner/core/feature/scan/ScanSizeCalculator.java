/*
 * Reduces a ScanResult to one size whose rule depends on the scan type. IMAGE takes the first
 * entry in category 1036. DEEP_CLEAN sums entries whose names match neither of two excluded names.
 * AUDIO sums the media items inside each entry. Every other type uses the result's total size. A
 * null entry or item list counts as 0.
 */
package app.cleaner.core.feature.scan;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.scan.ScanType;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ScanSizeCalculator {

    public static final long getCategorySize(ScanResult result, ScanType scanType) {
        switch (scanType) {
            case IMAGE:
                Iterable<BeaconDevice> devices = result.getResult().getData();
                BeaconDevice device = null;
                if (devices != null) {
                    // first entry of category 1036
                    for (BeaconDevice d : devices) {
                        // Only the first matching entry counts. With no match, or a null list, the
                        // size is 0.
                        if (d.getCategory() == 1036) {
                            device = d;
                            break;
                        }
                    }
                }
                return device == null ? 0L : device.getSize();

            case DEEP_CLEAN:
                Iterable<BeaconDevice> dcDevices = result.getResult().getData();
                long dcSize = 0L;
                if (dcDevices != null) {
                    // leave out the two excluded entries
                    ArrayList<BeaconDevice> filtered = new ArrayList<>();
                    for (BeaconDevice d : dcDevices) {
                        // Both excluded names are decrypted afresh for each entry. Example:
                        // entries sized 100, 200 and 50, where the 200 one has an excluded name,
                        // give 150.
                        if (!Intrinsics.areEqual(d.getName(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                && !Intrinsics.areEqual(d.getName(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            filtered.add(d);
                        }
                    }
                    for (BeaconDevice d : filtered) {
                        dcSize += d.getSize();
                    }
                }
                return dcSize;

            case AUDIO:
                Iterable<BeaconDevice> aDevices = result.getResult().getData();
                long aSize = 0L;
                if (aDevices != null) {
                    for (BeaconDevice d : aDevices) {
                        // The entry's own size is ignored here; only its items count. Example: one
                        // entry with items 10 and 20 and another with null items give 30.
                        Iterable<MediaItem> items = d.getItems();
                        long itemSize = 0L;
                        if (items != null) {
                            for (MediaItem item : items) {
                                itemSize += item.getSize();
                            }
                        }
                        aSize += itemSize;
                    }
                }
                return aSize;

            default:
                // Covers every type without a case above, including FAST_SCAN, APK and VIDEO.
                return result.getResult().getTotalSize();
        }
    }
}
