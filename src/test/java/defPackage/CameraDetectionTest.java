package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import app.core.lib.detector.ui.CheckDialog;
import app.core.lib.detector.ui.CloseDialog;
import sdk.core.base.common.util.DeviceUtils;

import detector.common.base.feature.scan.ScanPage;
import sdk.lan.core.net.scan.DeviceScanner;
import sdk.lan.core.net.scan.Record;
import sdk.lan.core.net.scan.ResultCallback;

/** Camera detection's LAN scan, on this machine's loopback network only. */
@RunWith(RobolectricTestRunner.class)
public class CameraDetectionTest {
    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        app.context.AppInfo.init(application, 1300, "app", false, "flavor", 0, 0);
    }

    @After
    public void tearDown() {
        System.clearProperty("sdk.lan.scan.ports");
    }

    private void connectWifi(String address) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (address != null) {
            shadowOf(info).setInetAddress(InetAddress.getByName(address));
        }
        shadowOf((WifiManager) application.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private List<Record> scan() throws Exception {
        final List<Record> found = new ArrayList<>();
        final List<Record> announced = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        DeviceScanner.getInstance().startScan(new ResultCallback() {
            @Override
            public void onItemFound(Record record) {
                synchronized (announced) {
                    announced.add(record);
                }
            }

            @Override
            public void onItems(List<Record> items) {
                found.addAll(items);
                done.countDown();
            }
        });
        assertTrue(done.await(60, TimeUnit.SECONDS));
        assertEquals(found.size(), announced.size());
        return found;
    }

    @Test
    public void theScanFindsTheDeviceOnTheSubnetAndThePageListsIt() throws Exception {
        try (ServerSocket device = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.77"))) {
            System.setProperty("sdk.lan.scan.ports", String.valueOf(device.getLocalPort()));
            connectWifi("127.0.0.1");

            List<Record> found = scan();

            assertEquals(1, found.size());
            assertEquals("127.0.0.77", found.get(0).getUrl());
            ScanActivity2 page = Robolectric.buildActivity(ScanActivity2.class).get();
            ScanPage result = page.buildResult(found);
            assertEquals(1, result.getId());
            assertEquals(1, result.getTotal());
            assertTrue(result.getHasMore());
            assertEquals("127.0.0.77", result.getItemList().get(0).getUrl());
        }
    }

    @Test
    public void withoutWifiNothingIsProbed() throws Exception {
        try (ServerSocket device = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.77"))) {
            System.setProperty("sdk.lan.scan.ports", String.valueOf(device.getLocalPort()));
            connectWifi(null);

            assertTrue(scan().isEmpty());
        }
    }

    @Test
    public void theLensCheckExplainsItselfOnceAndClosesWithoutAMagneticSensor() {
        CameraGuideActivity guide = Robolectric.buildActivity(CameraGuideActivity.class).setup().get();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof CheckDialog);

        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(DeviceUtils.isAlertEnabled());
        AlertDialog close = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(close instanceof CloseDialog);
        close.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theMeterTakesValuesAfterItIsShownAgain() {
        CameraGuideActivity guide = Robolectric.buildActivity(CameraGuideActivity.class).setup().get();
        ViewGroup parent = (ViewGroup) guide.meter.getParent();
        parent.removeView(guide.meter);
        parent.addView(guide.meter);
        guide.meter.addValue(90);
        assertEquals(90.0, guide.meter.values.get(guide.meter.values.size() - 1), 0.0);
    }
}
