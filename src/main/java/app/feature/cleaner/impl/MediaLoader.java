/*
 * Starts a scan of one ScanType in the constructor and gathers the MediaItems of every reported
 * group into the public items list. Subclasses get that list through onItemsLoaded on each state
 * change. They get the total byte size through onTotalSizeReady when a result arrives. Item-found
 * and finish events are ignored, and errors go to the callback interface's default dispatcher.
 */
package app.feature.cleaner.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

public abstract class MediaLoader {
    public ArrayList<MediaItem> items;

    public MediaLoader(Activity activity, ScanType dataType) {
        // Created before the scan starts because the scan callbacks append to it.
        this.items = new ArrayList<MediaItem>();

        SdkManager.Companion.scan(dataType, new ScanCallback() {
            @Override
            public void onItemFound(ScanType dataType, int itemCount, BeaconDevice result) {}
            @Override
            public void onScanFinished(ScanType dataType, int totalCount) {}

            @Override
            public void onResult(ScanType dataType, String message, long totalSize, Bundle stats) {
                String text = message + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + Formatter.formatShortFileSize(activity, totalSize);
                // The size is passed on as a raw byte count, not formatted.
                onTotalSizeReady(totalSize);
            }

            @Override
            public void onError(CleanError error) {
                // Error handling is left to ScanCallbacks.dispatchError, with this callback as the
                // source.
                ScanCallback.ScanCallbacks.dispatchError(this, error);
            }

            @Override
            public void onStateChanged(ScanType type, ScanResult state, boolean isFirst) {
                // If the data is null, the loops are skipped, but onItemsLoaded still fires with
                // the current list.
                Iterable groups = state.getResult().getData();
                if (groups != null) {
                    for (BeaconDevice group : (Iterable<BeaconDevice>) groups) {
                        Iterable<MediaItem> children = group.getItems();
                        // Groups without an item list add nothing.
                        if (children == null) continue;
                        for (MediaItem child : children) {
                            items.add(child);
                        }
                    }
                }
                // The list is never cleared, so each state change appends after the items already
                // gathered. The same list object is handed over every time.
                onItemsLoaded(items);
            }
        });
    }

    /**
     * Returns the field itself, so callers share the list the scan keeps filling.
     */
    public static final ArrayList getItems(MediaLoader loader) {
        return loader.items;
    }

    /**
     * Called when items are loaded
     */
    public abstract void onItemsLoaded(ArrayList<MediaItem> items);

    /**
     * Called when total size is ready
     */
    public abstract void onTotalSizeReady(long totalSize);
}
