package crash.reporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import com.tencent.mmkv.MMKV;

import app.crash.report.CrashCallback;
import app.crash.report.CrashConfig;
import app.crash.report.CrashFacade;
import app.crash.report.CrashHandler;
import crash.report.CacheFileManager;
import crash.report.ZipCache;
import sdk.crash.reporting.handlers.ListenerCrashHandler;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    Application app;
    Thread.UncaughtExceptionHandler previous;
    ListenerCrashHandler listener;
    boolean[] started = new boolean[1];

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        previous = Thread.getDefaultUncaughtExceptionHandler();
        CrashReporter.initialized = false;
        listener = new ListenerCrashHandler();
        CrashConfig config = new CrashConfig() {
            @Override
            public String getProcessName() {
                return app.getPackageName();
            }
        };
        config.add(listener);
        CrashFacade.init(app, config);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    CrashCallback callback(final boolean handled) {
        return new CrashCallback() {
            @Override
            public void onStart() {
                started[0] = true;
            }

            @Override
            public boolean onCrash(Thread thread, Throwable throwable) {
                return handled;
            }
        };
    }

    @Test
    public void uncaughtExceptionIsWrittenToTheReportFile() throws Exception {
        listener.listener = callback(false);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("boom");
            }
        });
        thread.start();
        thread.join();

        File[] serial = CacheFileManager.getCacheRoot(app).listFiles((dir, name) -> name.endsWith(".ser"));
        assertEquals(1, serial.length);
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(serial[0]));
        ZipCache report = (ZipCache) in.readObject();
        in.close();
        assertEquals("boom", report.error.getMessage());
        assertTrue(report.getDirectory().isDirectory());
        assertTrue(new File(CacheFileManager.getFilesDirOrCreate(app, false), report.getDirectory().getName()).isDirectory());
        assertTrue(started[0]);
    }

    @Test
    public void pluginThatHandlesTheCrashStopsTheReport() {
        listener.listener = callback(true);
        assertSame(CrashHandler.Result.HANDLED, CrashReporter.instance.handleException(Thread.currentThread(), new RuntimeException()));
        assertFalse(started[0]);
        assertEquals(0, CacheFileManager.getCacheRoot(app).list().length);
    }

    @Test
    public void secondCrashWithinTenSecondsGoesToThePreviousHandler() {
        final Throwable[] seen = new Throwable[1];
        CrashReporter.instance.defaultHandler = (t, e) -> seen[0] = e;
        listener.listener = callback(false);
        RuntimeException first = new RuntimeException("first"), second = new RuntimeException("second");
        assertSame(CrashHandler.Result.UNHANDLED, CrashReporter.instance.handleException(Thread.currentThread(), first));
        assertSame(CrashHandler.Result.HANDLED, CrashReporter.instance.handleException(Thread.currentThread(), second));
        assertSame(second, seen[0]);
        assertNotNull(CrashReporter.instance.scheduler);
    }
}
