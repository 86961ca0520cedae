/*
 * Runs one engine scan of a given type and hands its findings to a subclass through three abstract
 * callbacks. The scan starts in the constructor, so creating a subclass instance is what triggers
 * it. Each state-change report flattens the items of every returned device into the shared items
 * list, then passes that list and the device list on. A result report passes the measured size on.
 */
package app.feature.clean.wechat;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;

import java.util.ArrayList;
import java.util.List;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;

import app.ui.splash.progress.StringDecryptor;

public abstract class ItemLoader {

    /**
     * Filled only by onStateChanged and never cleared here, so each report adds to whatever
     * earlier reports already put in.
     */
    public ArrayList<MediaItem> items=new ArrayList<>();

    public ItemLoader(Activity activity, ScanType type) {

        SdkManager.Companion.scan(type,
                new ScanCallback() {
                    // Per-item and scan-finished events are ignored; the subclass hears only about
                    // state changes and results.
                    @Override
                    public void onItemFound(ScanType scanType, int i, BeaconDevice beaconDevice) {

                    }

                    @Override
                    public void onStateChanged(ScanType scanType, ScanResult scanResult, boolean b) {
                        // Devices with a null item list are skipped, and a null device list adds
                        // nothing, yet both callbacks below still run.
                        List<BeaconDevice> data = scanResult.getResult().getData();
                        if(data!=null){
                            for (BeaconDevice queue : data) {
                                List<MediaItem> items1 = queue.getItems();
                                if (items1 != null) {
                                    items.addAll(items1);
                                }
                            }
                        }
                        onItemsLoaded(items);
                        onGroupsLoaded(scanResult.getResult().getData());
                    }

                    @Override
                    public void onScanFinished(ScanType scanType, int i) {

                    }

                    @Override
                    public void onError(CleanError cleanError) {
                        // delegates to the interface's default implementation
                        ScanCallback.ScanCallbacks.dispatchError(this, cleanError);
                    }

                    @Override
                    public void onResult(ScanType scanType, String s, long l, Bundle bundle) {
                        String s1 =
                                s
                                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                        +Formatter.formatShortFileSize(activity, l)
                                ;
                        // Only the raw byte count from the result reaches the subclass.
                        onSizeCalculated(l);
                    }
                });



    }
    public abstract void onItemsLoaded(ArrayList<MediaItem> items);
    public abstract void onSizeCalculated(long size);
    public abstract void onGroupsLoaded(ArrayList<BeaconDevice> cases);
}
