/*
 * Receives a scan's completion, its app results, or an error message.
 */
package app.callback;

import app.model.AppInfo;

import java.util.ArrayList;

public interface ScanCallback {

    void onScanFinished();

    void updateResults(ArrayList<AppInfo> results);

    void onScanError(String errorMsg);
}
