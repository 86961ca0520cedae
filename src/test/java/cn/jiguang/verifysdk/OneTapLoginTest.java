package cn.jiguang.verifysdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.config.SdkConfig;
import cn.jiguang.verifysdk.config.TimedRecord;
import cn.jiguang.verifysdk.config.VerifySession;
import cn.jiguang.verifysdk.deviceinfo.CipherUtil;
import cn.jiguang.verifysdk.engine.VerifyProvider;
import cn.jiguang.verifysdk.facade.VerifyController;
import cn.jiguang.verifysdk.facade.VerifyManager;

/**
 * A one-tap login runs through the verification SDK's core: it stops at the SDK's device checks and the
 * failure reaches the caller's listener (start-up and pre-login: LoginInitializerTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void loginStopsAtTheDeviceChecksAndTellsTheListener() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger code = new AtomicInteger(Integer.MIN_VALUE);
        JVerificationInterface.loginAuth(app, true, (result, content, operator) -> code.set(result), null);
        await(() -> code.get() != Integer.MIN_VALUE);
        // The connectivity service is looked up under a hidden name: the network check ends the run with 2016.
        assertEquals(2016, code.get());
    }

    /**
     * Past the device checks a run goes to the carrier's controller the way the core hands it on (the
     * engine's factory, then the carrier's number verification); the carrier SDK refuses and its code
     * reaches the run's listener.
     */
    @Test
    public void carrierControllerEndsWithTheCarriersRefusal() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        JVerificationInterface.setDebugMode(false);
        VerifyManager core = VerifyManager.getInstance();
        VerifySession session = new VerifySession(app, core.new VerifyHandler(Looper.getMainLooper()),
                VerifySession.SessionConfig.ROUND, 0, 5000);
        session.record = new TimedRecord(session.netType, session.phone, session.timingEnabled, session.timeoutMs);
        AtomicInteger code = new AtomicInteger(Integer.MIN_VALUE);
        session.setListener((result, content, operator) -> code.set(result));

        VerifyProvider controller = VerifyProvider.getInstance(app);
        assertTrue(controller instanceof VerifyController);
        controller.authorize("app-id", "app-key", session);
        await(() -> code.get() != Integer.MIN_VALUE);
        // The China Mobile stand-in refuses; its provider reports the refusal as 2001.
        assertEquals(2001, code.get());
    }

    private static SdkConfig.Item item(String name) {
        SdkConfig.Item item = new SdkConfig.Item();
        item.name = name;
        item.value = "id-" + name;
        item.extra = "key-" + name;
        return item;
    }

    /** After a carrier provider fails the next unused installed one is tried; all used, the list starts over only on a retry. */
    @Test
    public void providerPickSkipsUsedAndStartsOverOnlyOnRetry() {
        SdkConfig.ProviderGroup group = new SdkConfig.ProviderGroup();
        group.secondary.addAll(Arrays.asList(item("a"), item("b"), item("c")));
        group.refresh(new HashSet<>(Arrays.asList("a", "b")));

        group.markUsed("a");
        assertEquals("b", group.findInSecondary(null, false).name);
        group.markUsed("b");
        assertNull(group.findInSecondary(null, false));
        SdkConfig.Item again = group.findInSecondary(null, true);
        assertNotNull(again);
        assertTrue(Arrays.asList("a", "b").contains(again.name));
    }

    /**
     * The number check's request body is encrypted with its random key as the IV (the encryption itself stops
     * here at the hidden cipher name, CipherUtil.java:36).
     */
    @Test
    public void requestBodyIvIsTheGivenBytes() {
        byte[] key = "0123456789abcdef".getBytes();
        assertArrayEquals(key, CipherUtil.createIv(key).getIV());
    }
}
