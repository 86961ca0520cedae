/*
 * Drives a chained remote scan through a single callback object. Stage 0 stores a first listing
 * and asks the service to list the external storage directory. Stage 1 stores that listing, merges
 * both lists and submits them to scanFiles. Any later call hands both lists to the owner. The
 * one-element arrays are shared with the caller, so each step reads and advances the same state.
 * Status 99 or the owner's stopRequested flag ends the chain early with a false success flag.
 */
package scan.storage;

import android.os.Environment;
import android.os.RemoteException;

import app.callback.ScanCallback;

import app.model2.AppInfo;

import remote.service.IRemoteScan;
import app.service.ScanManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StorageScanCallback extends IRemoteScan.RemoteScanStub {
    public final ScanManager owner;
    /**
     * The listener is held weakly and may be null when read, so each use is checked.
     */
    public final WeakReference listenerRef;
    public final int[] stage;
    public final List[] firstResults;
    public final List[] secondResults;
    public StorageScanCallback(ScanManager owner, WeakReference listenerRef, int[] stage, List[] firstResults, List[] secondResults) {
        super();
        this.owner = owner;
        this.listenerRef = listenerRef;
        this.stage = stage;
        this.firstResults = firstResults;
        this.secondResults = secondResults;
    }

    @Override
    public void updateNodes(int status, List<AppInfo> data) throws RemoteException {
        // A null payload becomes an empty list.
        List<AppInfo> list = data == null ? new ArrayList<>() : data;
        ScanCallback callback = (ScanCallback) this.listenerRef.get();
        if (this.owner.stopRequested) {
            this.owner.deliverResults(callback, this.firstResults[0], this.secondResults[0], false);
            return;
        }
        // Stage 0: first listing, then the external storage directory is listed
        if (this.stage[0] == 0) {
            // Only status 0 stores the list. Any status other than 99 still advances to stage 1.
            if (status == 0) {
                this.firstResults[0] = list;
            }
            if (status == 99) {
                this.owner.deliverResults(callback, this.firstResults[0], this.secondResults[0], false);
            } else {
                this.stage[0] = 1;
                ScanManager.scanService.scanDirectory(Environment.getExternalStorageDirectory().getPath(), this);
            }
            return;
        }
        // Stage 1: both listings are combined and scanned together
        if (this.stage[0] == 1) {
            if (status == 0) {
                this.secondResults[0] = list;
            }
            if (status == 99) {
                this.owner.deliverResults(callback, this.firstResults[0], this.secondResults[0], false);
                return;
            }
            // The stage is set to 2 before submitting, so the scan's replies go to the final
            // branch.
            this.stage[0] = 2;
            List<AppInfo> allFiles = new ArrayList<>();
            allFiles.addAll(this.firstResults[0]);
            allFiles.addAll(this.secondResults[0]);
            if (this.owner.stopRequested) {
                this.owner.deliverResults(callback, this.firstResults[0], this.secondResults[0], false);
                return;
            }
            ScanManager.scanService.scanFiles(allFiles, 1, this);
            // Once the file scan is submitted, the listener is notified with a null argument.
            if (callback != null) {
                callback.onScanError(null);
                return;
            }
            return;
        }
        // Status 0 replaces the directory listing with the final list, and success is reported
        // only for status 0.
        if (status == 0) {
            this.secondResults[0] = list;
        }
        this.owner.deliverResults(callback, this.firstResults[0], this.secondResults[0], status == 0);
    }

    @Override
    public void selectNode(String nodeJson) {
        ScanCallback callback = (ScanCallback) this.listenerRef.get();
        // After stage 1, only paths naming existing regular files are forwarded, as bare file
        // names. Earlier stages forward the string unchanged.
        if (this.stage[0] > 1) {
            File file = new File(nodeJson);
            if (file.isFile() && callback != null) {
                callback.onScanError(file.getName());
                return;
            }
            return;
        }
        if (callback != null) {
            callback.onScanError(nodeJson);
        }
    }

}
