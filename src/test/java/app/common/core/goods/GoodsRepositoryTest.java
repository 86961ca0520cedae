package app.common.core.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brilaria.lazyprofit.R;
import com.brilaria.lazyprofit.bean.VipOrder;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.broadcast.BroadcastFacade;
import app.common.core.data.BarrageDataSource;
import app.context.AppInfo;
import app.core.common.action.OrderSender;
import kotlin.Unit;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import trade.cleanup.matrices.app.TinkerApp;

@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class GoodsRepositoryTest {
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // The app's back end on this machine, through the setting the endpoints read.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
        });
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences(BroadcastFacade.PREFS, Context.MODE_PRIVATE).edit()
                .putString("", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
    }

    @After
    public void stop() {
        BarrageDataSource.INSTANCE.clear();
        server.stop(0);
    }

    private void runUntilAnswered(int expected) throws InterruptedException {
        for (int i = 0; i < 200 && answers.size() < expected; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    @Test
    public void checkAfterPayingAnswersUnchangedWhenTheGoodsStayTheSame() throws Exception {
        BarrageDataSource.INSTANCE.setJsonData(new JSONArray("[{\"\":\"g1\"}]"));

        new GoodsRepository().refreshState(changed -> {
            answers.add(changed);
            return Unit.INSTANCE;
        });
        runUntilAnswered(1);

        // The host asks for the goods list every second; the JSON client finds no network (its
        // connectivity service name is hidden), so nothing changes and after 10 s it answers false.
        assertEquals(1, answers.size());
        assertEquals(Boolean.FALSE, answers.get(0));
        assertEquals("[{\"\":\"g1\"}]", BarrageDataSource.INSTANCE.toJson().toString());
        assertEquals(0, requests.get());
    }

    @Test
    public void submittedOrderEndsUnpaidWithTheLoadingMessage() throws Exception {
        new OrderSender().submitOrder(new VipOrder("u1", "o1", 0, 0L, 0L, 0L, "VIP", "wx", "9.9", 1, 1),
                "wx", "c1", "", 1, "", (ok, message) -> {
                    answers.add(ok);
                    answers.add(message);
                    return Unit.INSTANCE;
                });
        runUntilAnswered(2);

        // The submit runs on the IO dispatcher and is answered on the main thread: no request
        // leaves (no network, as above), so the order is answered "not active".
        assertEquals(Boolean.FALSE, answers.get(0));
        assertEquals(AppInfo.getContext().getString(R.string.stringLoading), answers.get(1));
        assertEquals(0, requests.get());
    }

    @Test
    public void commentsThatArriveInTwoPiecesAreReadWhole() throws Exception {
        // The second line is not there yet when the first one has been read.
        SequenceInputStream stream = new SequenceInputStream(new ByteArrayInputStream("[{\"a\":1},\n".getBytes()),
                new ByteArrayInputStream("{\"a\":2}]".getBytes()));
        assertEquals("[{\"a\":1},{\"a\":2}]", BarrageDataSource.INSTANCE.readStream(stream));
    }
}
