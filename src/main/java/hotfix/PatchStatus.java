package hotfix;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

/**
 * The result of the last patch load, as Tinker's loader reported it in its result intent.
 */
public final class PatchStatus {

    public static volatile int loadCode = ShareIntentUtil.getIntentReturnCode(null);

    public static void update(Application application, Intent tinkerResultIntent) {
        loadCode = ShareIntentUtil.getIntentReturnCode(tinkerResultIntent);
    }
}
