package defPackage;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import app.cleaner.core.feature.data.convert.TimeFormatter;
import app.core.module.detect.data.db.AppDetectInfo;
import app.core.module.detect.data.db.AppDetectInfoDao;
import app.core.module.detect.data.db.AppDetectStore;

/**
 * The ad-intercept service that ServiceToggleActivity's switch starts and stops. While it runs it reads, every
 * few seconds, which activities of other apps came to the front (UsageStatsManager) and records each one that
 * belongs to an ad SDK, once per activity, in AppDetectStore: the app's label and icon, the time, the SDK as the
 * reason and its index as the reason type (the labels of LabelAdapter).
 */
public final class OverlayService extends Service {
    public static final String[] AD_SDK_PACKAGES = {"com.bytedance.sdk.openadsdk.", "com.qq.e.ads.", "com.kwad.sdk.", "com.baidu.mobads."};
    public static final long POLL_MILLIS = 3000L;

    public HandlerThread thread;
    public Handler handler;
    public long since;

    public final Runnable poll = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            UsageStatsManager manager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
            UsageEvents events = manager == null ? null : manager.queryEvents(since, now);
            since = now;
            UsageEvents.Event event = new UsageEvents.Event();
            while (events != null && events.getNextEvent(event)) {
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND && !getPackageName().equals(event.getPackageName())) {
                    record(event.getPackageName(), event.getClassName(), event.getTimeStamp());
                }
            }
            handler.postDelayed(this, POLL_MILLIS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        since = System.currentTimeMillis();
        thread = new HandlerThread("OverlayService");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(poll);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poll);
        thread.quitSafely();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Records an activity of an ad SDK that another app showed, unless it is recorded already. */
    public void record(String packageName, String activity, long time) {
        int type = -1;
        for (int i = 0; i < AD_SDK_PACKAGES.length; i++) {
            if (activity != null && activity.startsWith(AD_SDK_PACKAGES[i])) {
                type = i;
            }
        }
        AppDetectInfoDao dao = AppDetectStore.Companion.getInstance().detectDao();
        if (type < 0 || dao.findByActivity(activity) != null) {
            return;
        }
        AppDetectInfo info = new AppDetectInfo();
        info.activity = activity;
        info.packageName = packageName;
        info.label = packageName;
        info.time = time;
        info.reason = AD_SDK_PACKAGES[type];
        info.reasonType = String.valueOf(type);
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
            info.label = String.valueOf(pm.getApplicationLabel(app));
            Drawable icon = pm.getApplicationIcon(app);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(icon.getIntrinsicWidth(), 1), Math.max(icon.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            icon.draw(new Canvas(bitmap));
            info.icon = TimeFormatter.toText(bitmap);
        } catch (PackageManager.NameNotFoundException e) {
            // an app that is gone keeps its package name as label and no icon
        }
        dao.insert(info);
    }
}
