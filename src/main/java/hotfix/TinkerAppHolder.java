package hotfix;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tinker.entry.ApplicationLike;

/**
 * Holds the application-like that Tinker was installed with and the main-thread handler of the
 * patch code.
 */
public class TinkerAppHolder implements PatchCallback {

    public volatile ApplicationLike applicationLike;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static final class Holder {
        public static final TinkerAppHolder INSTANCE = new TinkerAppHolder();
    }
}
