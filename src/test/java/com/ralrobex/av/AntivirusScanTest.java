package com.ralrobex.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.antivirus.resultlist.AppResultItem;
import app.model.AppInfo;
import app.service.ScanManager;
import app.store.IgnoreStore;
import bravidex.service.BraviDexService;
import com.tencent.mmkv.MMKV;

/** The fast scan runs over the installed apps and hands the flagged one to the result page. */
@RunWith(RobolectricTestRunner.class)
public class AntivirusScanTest {
    static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    Application application;

    File apk(String name, String entry) throws Exception {
        File f = tmp.newFile(name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(entry.getBytes());
            zip.closeEntry();
        }
        return f;
    }

    void install(String pkg, File apk) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.sourceDir = apk.getPath();
        pi.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(application.getPackageManager()).installPackage(pi);
    }

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle(); // the start's posted work, before any page opens
        if (!(application instanceof trade.cleanup.matrices.app.TinkerApp)) { // the tests off the start do what the start does
            MMKV.initialize(application);
            app.context.AppInfo.init(application, 1300, "app", false, "flavor", 0, 0);
        }
        IBinder engine = Robolectric.buildService(BraviDexService.class).create().get().onBind(null);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(new Intent(application, BraviDexService.class),
                new ComponentName(application, BraviDexService.class), engine);
        ScanManager.scanService = null;
        ScanManager.bound = false;
    }

    /** Runs the main looper until the page has moved on or the time is up, drawing its bar as a device does (12 frames in 200 ms). */
    void runUntil(ActivityController<AntivirusFullScanActivity> page, long seconds) throws Exception {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds);
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        while (!page.get().isFinishing() && System.currentTimeMillis() < end) {
            for (int frame = 0; frame < 12 && !page.get().isFinishing(); frame++) {
                page.get().scanView.barView.draw(canvas);
            }
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void fastScanListsTheFlaggedAppOnTheResultPage() throws Exception {
        install("com.example.clean", apk("clean.apk", "dex\n035 plain code"));
        install("com.example.bad", apk("bad.apk", EICAR));

        // The fast page's listener: it waits for the installed apps' scan, then opens the result page.
        final List<AppInfo> found = new java.util.ArrayList<>();
        ScanManager.Holder.INSTANCE.addScanListener(new app.callback.ScanCallback() {
            public void onScanError(String error) {
                found.add(null);
            }

            public void onScanFinished() {
            }

            public void updateResults(java.util.ArrayList<AppInfo> results) {
                found.addAll(results);
            }
        }, true);
        for (int i = 0; i < 300 && found.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(1, found.size());
        assertEquals("com.example.bad", found.get(0).packageName);
        assertTrue(found.get(0).isVirusApp());

        AntivirusResultActivity.launch(application, core.module.registry.ModuleRegistry.ItemKind.fastScan, new Bundle());
        Intent next = shadowOf(application).getNextStartedActivity();
        AntivirusResultActivity result = Robolectric.buildActivity(AntivirusResultActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.bad", row(result).appInfo.packageName);
    }

    @Test
    public void aScanThatFindsNothingOpensTheFinishPage() {
        core.module.registry.ModuleRegistry.getInstance().openPage(application, 0, core.module.registry.ModuleRegistry.ItemKind.fastScan, new Bundle());
        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals("defPackage.ScanResultActivity", next.getComponent().getClassName());
        defPackage.ScanResultActivity page = Robolectric.buildActivity(defPackage.ScanResultActivity.class, next).setup().get();
        assertEquals(305, page.getType());
        assertEquals(page.getString(R.string.scan_result_action), page.actionView.getText().toString());
        page.closeButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theFinishPageGetsNoEmptyItemsFromItsSlots() {
        core.module.registry.ModuleRegistry.getInstance().openPage(application, 0, core.module.registry.ModuleRegistry.ItemKind.fastScan, new Bundle());
        defPackage.ScanResultActivity page = Robolectric.buildActivity(defPackage.ScanResultActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
        assertFalse(page.buildItems().contains(null)); // one random slot
        page.layoutVariant = 3;
        assertFalse(page.buildItems().contains(null)); // two random slots
    }

    /** From the program's start, which stores a number under the key that the engine reads as a string. */
    @Test
    @Config(application = trade.cleanup.matrices.app.TinkerApp.class)
    public void fullScanFindsTheApkFileWhichTheResultPageDeletesOrIgnores() throws Exception {
        install("com.example.clean", apk("clean.apk", "dex\n035 plain code"));
        File downloads = new File(android.os.Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        File bad = new File(downloads, "game.apk");
        apk("game.apk", "prefix " + EICAR).renameTo(bad);

        // Opened without the storage permission, the page asks for it; the user grants it.
        ActivityController<AntivirusFullScanActivity> scan =
                Robolectric.buildActivity(AntivirusFullScanActivity.class, AntivirusFullScanActivity.createIntent(application, "test", null)).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(scan.get()).getLastRequestedPermission();
        shadowOf(application).grantPermissions(asked.requestedPermissions);
        scan.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        runUntil(scan, 30);

        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(AntivirusResultActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AntivirusResultActivity> page = Robolectric.buildActivity(AntivirusResultActivity.class, next).setup();
        AntivirusResultActivity result = page.get();
        shadowOf(Looper.getMainLooper()).idle();
        AppResultItem row = row(result);
        assertEquals(bad.getPath(), row.appInfo.path);
        assertFalse(row.appInfo.isVirusApp());

        // The row's action asks what to do with the file; ignoring it keeps the file but drops it
        // from this and later scans.
        result.pendingQueue.add(row);
        result.processQueue();
        shadowOf(Looper.getMainLooper()).idle();
        result.dialog.findViewById(R.id.resultDialogIgnore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bad.exists());
        assertTrue(IgnoreStore.getIgnoreList(application).contains(bad.getPath()));
        assertEquals(null, row(result));

        // Without the ignore entry the next page offers the file again, and deleting removes it.
        IgnoreStore.prefs(application).edit().clear().commit();
        IgnoreStore.setResults(application, java.util.Collections.singletonList(row.appInfo));
        AntivirusResultActivity again = Robolectric.buildActivity(AntivirusResultActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        again.pendingQueue.add(row(again));
        again.processQueue();
        shadowOf(Looper.getMainLooper()).idle();
        again.dialog.findViewById(R.id.resultDialogDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bad.exists());
        assertEquals(null, row(again));
    }

    /** A clean device, its safety advice cleared on an earlier result page: the scan ends on the finish page. */
    @Test
    @Config(application = trade.cleanup.matrices.app.TinkerApp.class)
    public void fullScanThatFindsNothingOpensTheFinishPage() throws Exception {
        install("com.example.clean", apk("clean.apk", "dex\n035 plain code"));
        File downloads = new File(android.os.Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        apk("ok.apk", "dex\n035 plain code").renameTo(new File(downloads, "ok.apk"));
        app.util2.AntivirusUtils.setAdviceHandled(application, true);
        trade.cleanup.matrices.app.StartTest.agree();

        ActivityController<AntivirusFullScanActivity> scan =
                Robolectric.buildActivity(AntivirusFullScanActivity.class, AntivirusFullScanActivity.createIntent(application, "test", null)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // laid out, its bar moves while the user grants
        ShadowActivity.PermissionsRequest asked = shadowOf(scan.get()).getLastRequestedPermission();
        shadowOf(application).grantPermissions(asked.requestedPermissions);
        scan.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        runUntil(scan, 60);

        assertEquals("defPackage.ScanResultActivity", shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void realTimeProtectionScansAnInstalledPackage() throws Exception {
        install("com.example.bad", apk("bad.apk", EICAR));
        install("com.example.clean", apk("clean.apk", "dex\n035 plain code"));
        IBinder main = Robolectric.buildService(com.ralrobex.av.lib.service.AntivirusMainService.class).create().get().onBind(null);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(application, com.ralrobex.av.lib.service.AntivirusMainService.class).setAction(""),
                new ComponentName(application, com.ralrobex.av.lib.service.AntivirusMainService.class), main);
        // The settings page's switch turns protection on and starts the protection service.
        AntiVirusSettingsActivity settings = Robolectric.buildActivity(AntiVirusSettingsActivity.class).setup().get();
        assertFalse(settings.protectionSwitch.isChecked());
        settings.findViewById(R.id.protectionRow).performClick();
        assertTrue(settings.protectionSwitch.isChecked());
        assertEquals(com.ralrobex.av.lib.service.AntivirusRtpService.class.getName(),
                shadowOf(application).getNextStartedService().getComponent().getClassName());
        com.ralrobex.av.lib.service.AntivirusRtpService rtp =
                Robolectric.buildService(com.ralrobex.av.lib.service.AntivirusRtpService.class).create().get();

        Intent found = null;
        for (int i = 0; i < 200 && found == null; i++) {
            if (i == 0 || i == 50) {
                String pkg = i == 0 ? "com.example.clean" : "com.example.bad";
                rtp.packageReceiver.onReceive(application, new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:" + pkg)));
            }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (Intent started; (started = shadowOf(application).getNextStartedService()) != null; ) {
                started.setExtrasClassLoader(getClass().getClassLoader());
                if (started.getExtras() != null && started.getExtras().containsKey("")) {
                    found = started;
                }
            }
        }
        assertNotNull(found);
        engine.scan.ScanRequests.ScanRequest request = found.getParcelableExtra("");
        assertEquals("com.example.bad", request.key);

        rtp.onStartCommand(found, 0, 1);
        assertEquals(1, rtp.pendingItems.size());
        assertEquals("com.example.bad", rtp.pendingItems.get(0).key);
    }

    static AppResultItem row(AntivirusResultActivity result) {
        for (Object item : result.items) {
            if (item instanceof AppResultItem) {
                return (AppResultItem) item;
            }
        }
        return null;
    }
}
