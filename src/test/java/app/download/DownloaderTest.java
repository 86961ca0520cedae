package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.analytics.store.CoreSdk;
import promo.core.receiver.PackageReceiver;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalServer server;
    private Context context;
    private Downloader downloader;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final CountDownLatch ended = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        CoreSdk.getInstance().attachContext(context);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1b");
        server = new LocalServer();
        // the downloader that the promo host hands to the APK downloads
        downloader = PackageReceiver.getInstance().getConfig().getDownloader();
        downloader.addReporter(reporter);
    }

    private final DownloadReporter reporter = new DownloadReporter.Listener() {
        @Override
        public void onProgressChanged(long id, long pos, long total) {
            events.add("progress " + pos + "/" + total);
        }

        @Override
        public void onDownloadCompleted(long id, String path) {
            events.add("done " + path);
            ended.countDown();
        }

        @Override
        public void onDownloadFailed(long id, String reason) {
            events.add("failed " + reason);
            ended.countDown();
        }
    };

    @After
    public void tearDown() throws Exception {
        downloader.removeReporter(reporter);
        server.close();
    }

    @Test
    public void apkIsFetchedWithProgressAndCompletion() throws Exception {
        String dir = folder.getRoot().getPath();
        long id = downloader.enqueue(context, server.url("/file.bin"), "app.apk", dir, false, true);
        assertTrue(ended.await(20, TimeUnit.SECONDS));

        File apk = new File(dir, "app.apk");
        assertEquals("done " + apk.getAbsolutePath(), events.get(events.size() - 1));
        assertTrue(events.contains("progress " + LocalServer.BODY.length + "/" + LocalServer.BODY.length));
        assertArrayEquals(LocalServer.BODY, Files.readAllBytes(apk.toPath()));
        assertEquals(downloader.statusFinish(), downloader.queryDownloadStatus(context, id));
        assertTrue(downloader.isDownloaded(context, id));

        downloader.cancel(context, id);
        assertFalse(apk.exists());
        assertNull(downloader.queryDownloadLocalFile(context, id));
    }

    @Test
    public void missingApkReportsAFailure() throws Exception {
        long id = downloader.enqueue(context, server.url("/gone.apk"), "gone.apk", folder.getRoot().getPath(), false, true);
        assertTrue(ended.await(20, TimeUnit.SECONDS));

        assertEquals("failed 404", events.get(events.size() - 1));
        assertEquals(downloader.statusFailed(), downloader.queryDownloadStatus(context, id));
        assertFalse(downloader.isDownloading(context, id));
    }
}
