package bravidex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.model2.AppInfo;
import com.tencent.mmkv.MMKV;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import remote.service.IRemoteScan;
import remote.service.ServiceApi;

/** The engine service scans installed packages and APK files; the engine flags the test-signature one. */
@RunWith(RobolectricTestRunner.class)
public class BraviDexServiceTest {
    static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static final class Result extends IRemoteScan.RemoteScanStub {
        final CountDownLatch done = new CountDownLatch(1);
        final List<String> seen = new ArrayList<>();
        int status;
        List<AppInfo> flagged;

        @Override
        public void selectNode(String path) {
            seen.add(path);
        }

        @Override
        public void updateNodes(int count, List<AppInfo> list) {
            status = count;
            flagged = list;
            done.countDown();
        }
    }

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
        pi.applicationInfo = new android.content.pm.ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.publicSourceDir = apk.getPath();
        pi.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }

    @Test
    public void scansInstalledPackagesAndApkFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MMKV.initialize(context); // as the application's start does
        install("com.example.clean", apk("clean.apk", "dex\n035 plain code"));
        install("com.example.bad", apk("bad.apk", EICAR));
        IBinder binder = Robolectric.buildService(BraviDexService.class).create().get().onBind(null);
        ServiceApi api = ServiceApi.Stub.asInterface(binder);

        Result installed = new Result();
        assertTrue(api.registerCallback(installed) > 0);
        assertTrue(installed.done.await(20, TimeUnit.SECONDS));
        assertEquals(0, installed.status);
        assertEquals(1, installed.flagged.size());
        assertEquals("com.example.bad", installed.flagged.get(0).getPackageName());
        assertEquals(1, installed.flagged.get(0).getStatus());

        File dir = tmp.newFolder("downloads");
        File sub = new File(dir, "sub");
        sub.mkdirs();
        apk("a.apk", "nothing").renameTo(new File(dir, "a.apk"));
        apk("b.apk", "prefix " + EICAR + " suffix").renameTo(new File(sub, "b.apk"));
        new File(dir, "notes.txt").createNewFile();
        Result files = new Result();
        assertTrue(api.bindJob(dir.getPath(), files) > 0);
        assertTrue(files.done.await(20, TimeUnit.SECONDS));
        assertEquals(0, files.status);
        assertEquals(2, files.seen.size());
        assertEquals(1, files.flagged.size());
        assertEquals(new File(sub, "b.apk").getPath(), files.flagged.get(0).getSourceDir());

        Result missing = new Result();
        assertEquals(-1, api.bindJob(new File(dir, "none").getPath(), missing));
        assertEquals(-1, missing.status);
    }

    @Test
    public void batchFlagsOnlyWithTheFullCountAndRejectsAnEmptyBatch() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ServiceApi api = ServiceApi.Stub.asInterface(Robolectric.buildService(BraviDexService.class).create().get().onBind(null));
        AppInfo target = new AppInfo();
        target.setSourceDir(apk("bad.apk", EICAR).getPath());
        for (int flags : new int[] {3, 7}) {
            Result r = new Result();
            ArrayList<AppInfo> batch = new ArrayList<>();
            batch.add(target);
            api.submitBatch(batch, flags, r);
            assertTrue(r.done.await(20, TimeUnit.SECONDS));
            assertEquals(flags == 7 ? 1 : 0, r.flagged.size());
        }
        Result empty = new Result();
        assertEquals(-1, api.submitBatch(new ArrayList<AppInfo>(), 7, empty));
        assertEquals(-1, empty.status);
    }
}
