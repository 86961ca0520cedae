package com.ss.android.downloadlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.ss.android.download.api.config.DefaultStatusChangeListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.download.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AdDownloadManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalServer server;
    private Context context;

    /** Keeps what a bound ad button is told. */
    private static class Recorder extends DefaultStatusChangeListener {
        final List<String> calls = new ArrayList<>();
        DownloadShortInfo last;

        @Override
        public void onDownloadStart(DownloadModel model, DownloadController controller) {
            calls.add("start");
        }

        @Override
        public void onDownloadActive(DownloadShortInfo shortInfo, int percent) {
            calls.add("active");
            last = shortInfo;
        }

        @Override
        public void onDownloadFailed(DownloadShortInfo shortInfo) {
            calls.add("failed");
            last = shortInfo;
        }

        @Override
        public void onDownloadFinished(DownloadShortInfo shortInfo) {
            calls.add("finished");
            last = shortInfo;
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        MMKV.initialize(context); // as the application's start does
        DownloadComponentManager.setAppContext(context);
        server = new LocalServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private Recorder startAdDownload(long adId, String path) throws InterruptedException {
        AdDownloadModel model = new AdDownloadModel.Builder().setAdId(adId).setIsAd(true)
                .setDownloadUrl(server.url(path)).setAppName("ad" + adId + ".apk").build();
        model.setFilePath(folder.getRoot().getPath());
        Recorder recorder = new Recorder();
        // started by the ad SDK without the confirm dialog
        assertNull(AdDownloadManagerImpl.getInstance().tryStartDownload(context, "tag", true, model,
                null, null, recorder, 1));
        for (int i = 0; i < 500 && !recorder.calls.contains("finished") && !recorder.calls.contains("failed"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return recorder;
    }

    @Test
    public void adDownloadFetchesTheServedFileAndReportsProgressAndCompletion() throws Exception {
        Recorder recorder = startAdDownload(7L, "/file.bin");
        assertEquals("start", recorder.calls.get(0));
        assertTrue(recorder.calls.toString(), recorder.calls.contains("active"));
        assertEquals("finished", recorder.calls.get(recorder.calls.size() - 1));
        assertEquals(LocalServer.BODY.length, recorder.last.currentBytes);
        assertEquals(LocalServer.BODY.length, new File(folder.getRoot(), "ad7.apk").length());
        assertTrue(AdDownloadManagerImpl.getInstance().hasDownloadRecord(7L));
    }

    @Test
    public void adOfAnInstalledAppOpensItInsteadOfDownloading() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        pm.installPackage(game);
        ComponentName main = new ComponentName(game.packageName, "com.example.game.Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);

        AdDownloadModel model = new AdDownloadModel.Builder().setAdId(9L).setIsAd(true).setPackageName(game.packageName)
                .setDownloadUrl(server.url("/file.bin")).setAppName("ad9.apk").build();
        model.setFilePath(folder.getRoot().getPath());
        Recorder recorder = new Recorder();
        AdDownloadManagerImpl.getInstance().tryStartDownload(context, "tag", true, model, null, null, recorder, 1);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(main, started.getComponent());
        assertTrue(recorder.calls.toString(), !recorder.calls.contains("start"));
        assertTrue(!new File(folder.getRoot(), "ad9.apk").exists());
    }

    @Test
    public void adDownloadOfAMissingFileReportsFailure() throws Exception {
        Recorder recorder = startAdDownload(8L, "/missing.bin");
        assertEquals("failed", recorder.calls.get(recorder.calls.size() - 1));
        assertTrue(!new File(folder.getRoot(), "ad8.apk").exists() || new File(folder.getRoot(), "ad8.apk").length() == 0);
    }
}
