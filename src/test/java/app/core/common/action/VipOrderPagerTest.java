package app.core.common.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.broadcast.BroadcastFacade;
import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import trade.cleanup.matrices.app.TinkerApp;

@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class VipOrderPagerTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void ordersPagerEndsWithAnEmptyPageWhenEveryTypeFails() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = "{\"\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The SDK's settings, as the start hands them in, point its back end at this machine.
        RuntimeEnvironment.getApplication().getSharedPreferences(BroadcastFacade.PREFS, Context.MODE_PRIVATE).edit()
                .putString("", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();

        AtomicReference<ReturnPageData<VipOrder>> page = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        new VipOrderPager().reloadOrders(data -> {
            page.set(data);
            return Unit.INSTANCE;
        }, error -> {
            failure.set(error);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 400 && page.get() == null && failure.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        // Each order type is asked for on its own; the JSON client finds no network (its service name
        // is a hidden string), so every type fails alone and the pager still ends with an empty page.
        assertNull(failure.get());
        assertNotNull(page.get());
        assertEquals(0, requests.get());
        assertTrue(page.get().isEnd());
        assertEquals(0, page.get().getDataList().size());
    }
}
