package hotfix;

import android.util.Log;

import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Sets Tinker up before it loads (its log goes to logcat) and notes when the install is done.
 */
public final class PatchHelper {

    public static volatile boolean initialized;

    public static void prepare() {
        TinkerInstaller.setLogIml(new TinkerLog.TinkerLogImp() {
            @Override
            public void v(String tag, String format, Object... params) {
                Log.v(tag, String.format(format, params));
            }

            @Override
            public void i(String tag, String format, Object... params) {
                Log.i(tag, String.format(format, params));
            }

            @Override
            public void w(String tag, String format, Object... params) {
                Log.w(tag, String.format(format, params));
            }

            @Override
            public void d(String tag, String format, Object... params) {
                Log.d(tag, String.format(format, params));
            }

            @Override
            public void e(String tag, String format, Object... params) {
                Log.e(tag, String.format(format, params));
            }

            @Override
            public void printErrStackTrace(String tag, Throwable throwable, String format, Object... params) {
                Log.e(tag, String.format(format, params), throwable);
            }
        });
    }

    public static void initialize() {
        initialized = true;
    }
}
