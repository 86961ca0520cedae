package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.os.Bundle;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.Inflater;

import App2.core.startup.BaseAppInfo;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.service.StatsService;
import app.service.ThreadPools;
import app.stats.core.model.EventPriority;
import app.stats.core.report.event.impl.EventFactory;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A screen's event goes through the event factory into the statistics database and is posted,
 * deflated and XORed as ReportRequestBody builds it, to the server that the app's AppInfo names.
 */
@RunWith(RobolectricTestRunner.class)
public class EventReportingTest {

    /** The app's AppInfo, found by the class name that is the service's tag. */
    public static class LocalAppInfo extends BaseAppInfo {
        static volatile String url;

        public String getPackageName() { return "com.velvoro.zbqlbhorcts"; }
        public String getAppId() { return "app"; }
        public String getOsVersion() { return url; }
        public String getSignature() { return "sig"; }
    }

    private static HttpServer server;
    private static final BlockingQueue<byte[]> bodies = new ArrayBlockingQueue<>(10);
    private static volatile int status = 200;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                bodies.add(in.readAllBytes());
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        LocalAppInfo.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        bodies.clear();
        status = 200;
        Application application = RuntimeEnvironment.getApplication();
        app.context.AppInfo.init(application, 1300, "app", false, "flavor", 0, 0);
        StatsService.getInstance().db = null;
        StatsService.getInstance().setTag(LocalAppInfo.class.getName());
    }

    private static String decode(byte[] body) throws Exception {
        byte[] plain = new byte[body.length];
        for (int i = 0; i < body.length; i++) {
            plain[i] = (byte) (body[i] ^ 127);
        }
        Inflater inflater = new Inflater(true);
        inflater.setInput(plain);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        while (!inflater.finished()) {
            int n = inflater.inflate(chunk);
            if (n == 0 && inflater.needsInput()) break;
            out.write(chunk, 0, n);
        }
        return out.toString("UTF-8");
    }

    private int stored() throws Exception {
        ThreadPools.EXECUTOR.submit(() -> { }).get(10, TimeUnit.SECONDS);
        try (Cursor c = StatsService.getInstance().db().getReadableDatabase()
                .rawQuery("SELECT COUNT(*) FROM events", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void reportedEventIsUploadedAndThenDropped() throws Exception {
        new ScanEvent().setPage("home").build().report();

        byte[] body = bodies.poll(10, TimeUnit.SECONDS);
        assertNotNull("no upload reached the server", body);
        String json = decode(body);
        assertTrue(json, json.contains("\"page\":\"home\""));
        assertTrue(json, json.contains("67240565"));
        assertEquals(0, stored());
    }

    @Test
    public void failedUploadIsKeptForRetry() throws Exception {
        status = 500;
        new ScanEvent().setPage("scan").build().report();
        assertNotNull(bodies.poll(10, TimeUnit.SECONDS));
        assertEquals(1, stored());

        status = 200;
        StatsService.getInstance().onAppBackground();
        String json = decode(bodies.poll(10, TimeUnit.SECONDS));
        assertTrue(json, json.contains("\"page\":\"scan\""));
        assertEquals(0, stored());
    }

    @Test
    public void lowPriorityEventWaitsForTheNextUpload() throws Exception {
        Bundle params = new Bundle();
        params.putString("page", "later");
        new EventFactory("", EventPriority.LOW.ordinal(), false, false).sendWithBundle(1, params);
        assertEquals(1, stored());
        assertNull(bodies.poll(1, TimeUnit.SECONDS));

        StatsService.getInstance().onAppBackground();
        assertTrue(decode(bodies.poll(10, TimeUnit.SECONDS)).contains("\"page\":\"later\""));
        assertEquals(0, stored());
    }
}
