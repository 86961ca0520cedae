package app.download.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.analytics.store.CoreSdk;

@RunWith(RobolectricTestRunner.class)
public class DownloadThreadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // The thread's header names are hidden strings, so it sends empty header names; this
    // server reads only the request line and ignores the header lines that follow.
    private ServerSocket server;
    private final byte[] body = new byte[20000];

    @Before
    public void serve() throws Exception {
        // the start attaches the platform state; the event reporter buckets by the device's id
        CoreSdk.getInstance().attachContext(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1b");
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
                    String path = in.readLine().split(" ")[1];
                    while (!in.readLine().isEmpty()) { }
                    OutputStream out = socket.getOutputStream();
                    if (path.equals("/file.bin")) {
                        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
                        out.write(body);
                    } else {
                        out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("ISO-8859-1"));
                    }
                    out.flush();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    @After
    public void stop() throws IOException {
        server.close();
    }

    private DownloadTask task(String path, File target) {
        DownloadTask task = new DownloadTask();
        task.id = 7;
        task.url = "http://127.0.0.1:" + server.getLocalPort() + path;
        task.fileName = Uri.fromFile(target).toString();
        return task;
    }

    @Test
    public void fileIsFetchedIntoTheTargetWithProgress() throws Exception {
        File target = new File(folder.getRoot(), "dl/file.bin");
        DownloadTask task = task("/file.bin", target);
        List<long[]> progress = new ArrayList<>();

        new AppInfo(RuntimeEnvironment.getApplication(), task, (done, total) -> progress.add(new long[]{done, total})).run();

        assertEquals(200, task.status);
        assertEquals(target.getAbsolutePath(), task.filePath);
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        assertTrue(progress.size() > 1);
        assertArrayEquals(new long[]{body.length, body.length}, progress.get(progress.size() - 1));
    }

    @Test
    public void failedAddressReportsItsStatus() {
        File target = new File(folder.getRoot(), "none.bin");
        DownloadTask task = task("/missing", target);

        new AppInfo(RuntimeEnvironment.getApplication(), task, (done, total) -> { }).run();

        assertEquals(404, task.status);
        assertEquals(404, task.errorCode);
        assertTrue(!target.exists());

        task = task("/file.bin", target);
        task.url = "http://127.0.0.1:1/file.bin";
        new AppInfo(RuntimeEnvironment.getApplication(), task, (done, total) -> { }).run();
        assertEquals(495, task.status);
    }
}
