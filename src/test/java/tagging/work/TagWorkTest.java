package tagging.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.startup.InitializationProvider;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.context.AppInfo;
import app.device.support.DeviceIdProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tagging.work.scheduler.DelayedWorkScheduler;

/**
 * A tag upload due later than the local handler takes goes to WorkManager as the user-tag worker,
 * which runs once its delay has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class TagWorkTest {

    @Test
    public void statusLookupStartsTheTagUpload() throws Exception {
        AppInfo.init(RuntimeEnvironment.getApplication(), 1300, "app", false, "flavor", 0, 0);
        DeviceIdProvider.cachedDeviceId = "0a1b2c3d4e5f";
        CountDownLatch started = new CountDownLatch(1);
        TagManager.setExecutor(Executors.newSingleThreadExecutor(r -> {
            started.countDown();
            return new Thread(r);
        }));
        TagManager.initialized = false;
        TagManager.getStatus();
        assertTrue("the tag upload did not start", started.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void delayedTagWorkIsEnqueuedAndRuns() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AppInfo.init(application, 1300, "app", false, "flavor", 0, 0);
        // WorkManager starts as the system starts it: through the manifest's start-up provider.
        Robolectric.setupContentProvider(InitializationProvider.class, application.getPackageName() + ".androidx-startup");

        DelayedWorkScheduler.scheduleWork(new Data.Builder().putLong("time", 0L).build(), TimeUnit.MINUTES.toMillis(16));

        WorkManager workManager = WorkManager.getInstance(application);
        List<WorkInfo> before = workManager.getWorkInfosByTag("org.adoto.xut.core.AdotoUserTagWorker").get();
        assertEquals(1, before.size());
        assertEquals(WorkInfo.State.ENQUEUED, before.get(0).getState());
        assertEquals(0, before.get(0).getRunAttemptCount());

        // its delay is over (WorkManager's own scheduler measures it on the wall clock)
        WorkManagerImpl.getInstance(application).startWork(before.get(0).getId().toString());

        WorkInfo after = workManager.getWorkInfoById(before.get(0).getId()).get();
        for (int i = 0; i < 100 && after.getRunAttemptCount() == 0; i++) {
            Thread.sleep(100);
            after = workManager.getWorkInfoById(before.get(0).getId()).get();
        }
        assertTrue("the worker did not run", after.getRunAttemptCount() >= 1);
    }
}
