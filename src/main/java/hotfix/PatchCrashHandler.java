package hotfix;

import android.content.Context;
import android.os.SystemClock;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

/**
 * Crash guard of a loaded patch: when the app crashes three times in a row within ten seconds of
 * its start while a patch is loaded, the patch is removed so that the next start runs without it.
 */
public class PatchCrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String PREFS = "patch_crash";

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        ApplicationLike app = TinkerAppHolder.Holder.INSTANCE.applicationLike;
        if (app == null || !ShareTinkerInternals.isTinkerEnabled(app.getTinkerFlags())) {
            return;
        }
        Context context = app.getApplication();
        if (SystemClock.elapsedRealtime() - app.getApplicationStartElapsedTime() > 10000L) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("count", 0).commit();
            return;
        }
        int count = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("count", 0) + 1;
        if (count >= 3) {
            TinkerInstaller.cleanPatch(context);
            count = 0;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("count", count).commit();
    }
}
