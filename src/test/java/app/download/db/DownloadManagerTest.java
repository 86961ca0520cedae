package app.download.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.analytics.store.CoreSdk;
import app.download.LocalServer;
import app.service.DownloadService;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalServer server;
    private Context context;
    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
        CoreSdk.getInstance().attachContext(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5a1b");
        server = new LocalServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private Uri enqueue(String url, File target) {
        ContentValues values = new ContentValues();
        values.put(DownloadContract.COLUMN_URI, url);
        values.put(DownloadContract.COLUMN_HINT, Uri.fromFile(target).toString());
        return resolver.insert(DownloadContract.getContentUri(context), values);
    }

    private DownloadTask load(Uri row) {
        try (Cursor cursor = resolver.query(row, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return new DownloadTask.TaskLoader(resolver, cursor).load(context, new NetworkHelper(context), null);
        }
    }

    // runs a task loaded from its row and reads the row back once the fetch ended
    private DownloadTask run(Uri row) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        assertTrue(load(row).update(executor));
        executor.shutdown();
        assertTrue(executor.awaitTermination(20, TimeUnit.SECONDS));
        return load(row);
    }

    @Test
    public void pendingTaskIsFetchedAndItsRowCompleted() throws Exception {
        File target = new File(folder.getRoot(), "dl/file.bin");
        Uri row = enqueue(server.url("/file.bin"), target);
        assertEquals((Long) Long.parseLong(row.getLastPathSegment()), DownloadDatabase.getMaxId(context));

        DownloadTask done = run(row);

        assertEquals(200, done.status);
        assertEquals(LocalServer.BODY.length, done.bytesDone);
        assertEquals(LocalServer.BODY.length, done.totalBytes);
        assertEquals(target.getAbsolutePath(), done.filePath);
        assertArrayEquals(LocalServer.BODY, Files.readAllBytes(target.toPath()));
        assertFalse(done.update(Executors.newSingleThreadExecutor()));
    }

    @Test
    public void failedFetchEndsInItsStatusAndANetworkErrorWaitsForARetry() throws Exception {
        DownloadTask missing = run(enqueue(server.url("/missing"), folder.newFile("a")));
        assertEquals(404, missing.status);
        assertEquals(Long.MAX_VALUE, missing.computeDelay(System.currentTimeMillis()));

        DownloadTask unreachable = run(enqueue("http://127.0.0.1:1/file.bin", folder.newFile("b")));
        assertEquals(194, unreachable.status);
        assertEquals(1, unreachable.numFailed);
        long delay = unreachable.computeDelay(System.currentTimeMillis());
        assertTrue(delay > 0 && delay <= DownloadTask.RETRY_DELAY);
        assertFalse(unreachable.update(Executors.newSingleThreadExecutor()));
    }

    @Test
    public void serviceSyncsAndStopsWhenNoTaskRuns() throws Exception {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().startCommand(0, 1).get();
        for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
