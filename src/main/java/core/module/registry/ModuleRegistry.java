package core.module.registry;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import sdk.helper.common.util.EventReporter;

/**
 * The antivirus pages' link to the rest of the app: it keeps where a scan was started from, reports
 * the module's events and opens the page that follows a scan (the "virus cleaning" finish page).
 */
public class ModuleRegistry {
    public static final String FINISH_PAGE = "defPackage.ScanResultActivity";

    public static final String EXTRA_COUNT = "count";

    public static final ModuleRegistry INSTANCE = new ModuleRegistry();

    public String source;

    public String taskId;

    public boolean fromNotification;

    public Bundle extras;

    public enum ItemKind {
        ALL, fastScan, FULL_SCAN, RESULT, ALTERNATE, ACTION;

        public static ItemKind fromIndex(int index) {
            ItemKind[] values = values();
            return index >= 0 && index < values.length ? values[index] : ALL;
        }
    }

    public interface ModuleCallback {
        void onPermissionGranted();
    }

    public static ModuleRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity, String source, Bundle extras) {
        this.source = source;
        this.extras = extras;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLastId() {
        return source;
    }

    public void setMode(boolean fromNotification, String taskId) {
        this.fromNotification = fromNotification;
        this.taskId = taskId;
    }

    public void recordEvent(int id) {
        Bundle bundle = new Bundle();
        EventReporter.putIfNotEmpty(bundle, "source", source);
        EventReporter.sendBundle(id, bundle);
    }

    public void startScan(String source) {
        this.source = source;
    }

    public void onResultAction() {
        EventReporter.logThreeStrings("Antivirus", "Result", source);
    }

    /** Scanning files needs the storage permission: true when it is held, else it is asked for and a grant calls the callback. */
    public boolean requestPermission(Activity activity, ModuleCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ((ComponentActivity) activity).getActivityResultRegistry().register("storage", new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                callback.onPermissionGranted();
            }
        }).launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        return false;
    }

    /** Opens the finish page that follows a scan, with the number of threats found. */
    public void openPage(Context context, int count, ItemKind kind, Bundle extras) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), FINISH_PAGE));
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_COUNT, count);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
