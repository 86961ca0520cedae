/*
 * Starts an SDK scan of the given type as soon as an instance is constructed, and turns the SDK
 * callbacks into four abstract hooks for a subclass. Each result entry goes to onEntryFound, a
 * finished scan goes to onScanError with its code, and each state change flattens every device's
 * media items into the shared results list before passing on both the list and the raw device
 * data. The scan starts inside the constructor. Any callback that arrives before a subclass
 * constructor finishes would therefore see that subclass's fields still unset.
 */
package app.feature.cleaner.core;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FileScanner {
    /**
     * Filled only by onStateChanged and never cleared here, so each later state change appends its
     * items after the ones already collected.
     */
    public ArrayList<MediaItem> results = new ArrayList<>();

    public FileScanner(final Activity activity, ScanType cleanType) {
        SdkManager.Companion.scan(cleanType, new ScanCallback() {
            @Override
            public void onScanFinished(ScanType scanType, int resultCode) {
                Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(resultCode));
                // Every finished scan is routed here whatever resultCode is, so a subclass must
                // read the code to tell success from failure.
                onScanError(scanType, resultCode);
            }

            @Override
            public void onError(CleanError error) {
                // Errors go to the interface's dispatch helper, not to any hook of this class.
                ScanCallback.ScanCallbacks.dispatchError(this, error);
            }

            @Override
            public void onResult(ScanType scanType, String name, long size, Bundle bundle) {
                // Formatter gives a short, locale-aware size string for the activity's
                // configuration.
                String formatSize = Formatter.formatShortFileSize(activity, size);

                String entryResult = name
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + formatSize;

                // The subclass receives the raw byte count, not the formatted text.
                onEntryFound(name, size);
            }

            @Override
            public void onItemFound(ScanType scanType, int resultCode, BeaconDevice beaconDevice) {
            }

            @Override
            public void onStateChanged(ScanType scanType, ScanResult scanResult, boolean isComplete) {
                Iterable<BeaconDevice> data = scanResult.getResult().getData();
                // When data is null, flattening is skipped but both hooks below still run.
                if (data != null) {
                    Iterator<BeaconDevice> iterator = data.iterator();
                    while (iterator.hasNext()) {
                        BeaconDevice beaconDevice = iterator.next();
                        Iterable<MediaItem> items = beaconDevice.getItems();
                        // Devices that have no item list contribute nothing.
                        if (items == null) {
                            continue;
                        }
                        Iterator<MediaItem> itemIterator = items.iterator();
                        while (itemIterator.hasNext()) {
                            results.add(itemIterator.next());
                        }
                    }
                }
                // Runs on every state change, whether or not isComplete is set.
                onResultsReady(results);
                // Receives the device data exactly as the SDK returned it, which can be null.
                onGroupsLoaded(scanResult.getResult().getData());
            }
        });
    }

    public abstract void onResultsReady(ArrayList<MediaItem> results);

    public abstract void onGroupsLoaded(ArrayList<BeaconDevice> groupLists);

    public abstract void onEntryFound(String entry, long size);

    public abstract void onScanError(ScanType scanType, int resultCode);
}
