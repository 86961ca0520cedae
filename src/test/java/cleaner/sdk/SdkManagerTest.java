package cleaner.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.cleaner.core.feature.scan.AnalyticsInitializer;

import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.CleanListener;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import trade.cleanup.matrices.app.TinkerApp;

/** The scan engine over files laid out in the device's shared storage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class SdkManagerTest {

    /** Writes size bytes (filled with fill) at path under the shared storage. */
    public static File put(String path, int size, int fill) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < size; i++) {
                out.write(fill);
            }
        }
        return file;
    }

    /**
     * The start's engine set-up, with the app's own options, for this test's application (its once-guard is
     * static, and Robolectric keeps statics between tests). It reads the start's registrations: run on TinkerApp.
     */
    public static void init() {
        AnalyticsInitializer.INSTANCE.onInitialize(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until done holds (the engine works on its own thread). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(done.getAsBoolean());
    }

    public static ScanResult scan(ScanType type) {
        ScanResult[] result = new ScanResult[1];
        SdkManager.Companion.scan(type, new Recorder() {
            @Override
            public void onStateChanged(ScanType scanType, ScanResult scanResult, boolean complete) {
                result[0] = scanResult;
            }
        });
        await(() -> result[0] != null);
        return result[0];
    }

    public static void clean(ArrayList<MediaItem> items) {
        boolean[] freed = new boolean[1];
        SdkManager.scanBeacons(items, new CleanListener() {
            @Override
            public void onFilesRemoved(List<String> paths, long size) {
            }

            @Override
            public void onSpaceFreed(long size, boolean complete) {
                freed[0] = true;
            }
        });
        await(() -> freed[0]);
    }

    @Test
    public void fastScanFindsJunkAndCleanDeletesTheSelection() throws IOException {
        init();
        File cache = put("Android/data/com.example.game/cache/a.bin", 100, 1);
        File apk = put("Download/old.apk", 200, 2);
        File log = put("logs/app.log", 300, 3);
        File tmp = put("tmp/x.tmp", 400, 4);
        File photo = put("DCIM/photo.jpg", 500, 5);

        ScanResult result = scan(ScanType.FAST_SCAN);
        assertEquals(1000L, result.getResult().getTotalSize());
        List<Integer> categories = new ArrayList<>();
        ArrayList<MediaItem> all = new ArrayList<>();
        for (BeaconDevice group : result.getResult().getData()) {
            categories.add(group.getCategory());
            all.addAll(group.getItems());
        }
        assertEquals(List.of(1001, 1003, 1025, 1026), categories);
        assertEquals(4, all.size());

        all.remove(3);
        clean(all);
        assertFalse(cache.exists() || apk.exists() || log.exists());
        assertTrue(tmp.exists() && photo.exists());
        assertFalse(SdkManager.Companion.isCleaning());
    }

    @Test
    public void duplicateScanGroupsIdenticalFilesOnly() throws IOException {
        init();
        put("a/one.txt", 50, 7);
        put("b/two.txt", 50, 7);
        put("c/other.txt", 50, 8);
        ScanResult result = scan(ScanType.DUPLICATE_FILE);
        assertEquals(1, result.getResult().getData().size());
        assertEquals(1, result.getResult().getData().get(0).getItems().size());
        assertEquals(2, result.getResult().getData().get(0).getItems().get(0).getChildren().size());
        assertEquals(100L, result.getResult().getTotalSize());
    }

    @Test
    public void appScanTakesOnlyThatAppsFoldersGroupedByKind() throws IOException {
        init();
        put("tencent/QQfile_recv/a.jpg", 10, 1);
        put("tencent/QQfile_recv/b.pdf", 20, 2);
        put("Android/data/com.tencent.mobileqq/cache/c.bin", 30, 3);
        put("tencent/MicroMsg/d.jpg", 40, 4);
        ScanResult result = scan(ScanType.QQ);
        List<Integer> categories = new ArrayList<>();
        for (BeaconDevice group : result.getResult().getData()) {
            categories.add(group.getCategory());
        }
        assertEquals(List.of(1001, 1014, 1015), categories);
        assertEquals(60L, result.getResult().getTotalSize());
    }

    @Test
    public void residualScanTakesOnlyDataOfPackagesNotInstalled() throws IOException {
        init();
        put("Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/files/kept.bin", 10, 1);
        File leftover = put("Android/data/com.example.gone/files/left.bin", 20, 2);
        ScanResult result = scan(ScanType.RESIDUAL);
        assertEquals(1, result.getResult().getData().size());
        assertEquals(leftover.getAbsolutePath(), result.getResult().getData().get(0).getItems().get(0).getPath());
    }

    /** A callback that records nothing; tests override what they check. */
    public static class Recorder implements ScanCallback {
        @Override
        public void onError(CleanError cleanError) {
        }

        @Override
        public void onItemFound(ScanType scanType, int i, BeaconDevice file) {
        }

        @Override
        public void onResult(ScanType scanType, String str, long j, Bundle bundle) {
        }

        @Override
        public void onScanFinished(ScanType scanType, int i) {
        }

        @Override
        public void onStateChanged(ScanType scanType, ScanResult scanResult, boolean z) {
        }
    }
}
