package cn.jiguang.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.launch.startup.tasks.push.PushIdentity;
import defPackage.OverlayService;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.identity2.IdentityFlag;
import cn.jiguang.packet.PacketBuilder;
import cn.jiguang.packet.PacketHeader;
import cn.jiguang.report.ReportSwitch;
import cn.jiguang.store.SystemInfoUtil;
import modules.feature.core.common.appinfo.AppInfo;
import sdk.push.core.AppInfoBase;
import sdk.push.core.AppStarter;
import trade.cleanup.matrices.app.StartTest;
import trade.cleanup.matrices.app.TinkerApp;

/**
 * The push core that agreeing starts, with the app's identity: the events it gets reach the core's handlers, the
 * SDK switch stops them; packets frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class CoreActionHandlerTest {

    @After
    public void reset() {
        IdentityFlag.setFlag(false);
    }

    // the queue of the context that the core holds (the start's application)
    private String queued() throws Exception {
        File queue = new File(JCoreManager.getAppContext(null).getFilesDir(), ReportSwitch.queueFile);
        return queue.exists() ? new String(Files.readAllBytes(queue.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void agreeingStartsThePushCoreWhoseReportEventsReachTheReporterUntilTheSdkIsSwitchedOff() throws Exception {
        StartTest.agree();
        // the agreement's push step hands the app's push identity to the push client and starts the core
        Application app = RuntimeEnvironment.getApplication();
        AppInfoBase identity = AppStarter.getAppInfo();
        assertTrue(identity instanceof PushIdentity);
        assertSame(app, AppStarter.getApplication());
        assertTrue(identity.getChannelCode().contains(AppInfo.INSTANCE.getChannelCode(app)));
        assertSame(app, JCoreManager.getAppContext(null));
        SystemInfoUtil.appId = null;
        assertEquals(identity.getAppId(), SystemInfoUtil.getAppId(app));

        JCoreManager.onEvent(app, "stat", 14, null, null, new JSONObject().put("page", "main"));
        String text = queued();
        assertTrue(text, text.contains("\"page\":\"main\"") && text.contains("\"type\":\"stat\""));
        assertEquals(Boolean.FALSE, JCoreManager.onEvent(app, "", 98, null, null));

        JCoreManager.onEvent(app, "", 96, null, null, true);
        assertNull(JCoreManager.onEvent(app, "", 98, null, null));
        JCoreManager.onEvent(app, "stat", 14, null, null, new JSONObject().put("page", "second"));
        assertFalse(queued().contains("second"));
    }

    @Test
    public void builtPacketHeaderParsesBack() {
        byte[] packet = PacketBuilder.buildHandshakePacket(0x12345678L, 77, 9876543210L, (short) 3, 1);
        PacketHeader header = new PacketHeader(true, packet);
        assertEquals(packet.length, header.bodyLength);
        assertEquals(6, header.type);
        assertEquals(2, header.code);
        assertEquals(0x5678, header.sequence);
        assertEquals(77, header.extra);
        assertEquals(9876543210L, header.uid);
    }

    @Test
    public void aMessageToAServiceOfThisProcessStartsThatService() {
        Application app = RuntimeEnvironment.getApplication();
        JCoreManager.onEvent(app, "", 62, "ping", new Bundle(), OverlayService.class.getName());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(OverlayService.class.getName(), started == null ? null : started.getComponent().getClassName());
    }
}
