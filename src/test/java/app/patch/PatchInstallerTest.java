package app.patch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import app.context.AppInfo;
import hotfix.PatchStatus;
import hotfix.TinkerAppHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Without a patch on the device, loading and installing Tinker goes on with the app as shipped. */
@RunWith(RobolectricTestRunner.class)
public class PatchInstallerTest {

    @Test
    public void loadAndInstallWithoutPatchGoOn() {
        Application application = RuntimeEnvironment.getApplication();
        AppInfo.init(application, 1300, "app", false, "flavor", 0, 0);
        // what Tinker's loader hands over when the device holds no patch
        Intent loadResult = new Intent();
        ShareIntentUtil.setIntentReturnCode(loadResult, ShareConstants.ERROR_LOAD_PATCH_INFO_NOT_EXIST);
        ApplicationLike like = new ApplicationLike(application, ShareConstants.TINKER_ENABLE_ALL, false,
                SystemClock.elapsedRealtime(), System.currentTimeMillis(), loadResult) {
        };

        PatchInstaller.initPatchStore(like);
        assertEquals(ShareConstants.ERROR_LOAD_PATCH_INFO_NOT_EXIST, PatchStatus.loadCode);

        PatchInstaller.install(like);
        PatchInstaller.start();

        assertTrue(PatchInstaller.isInstalled());
        assertTrue(Tinker.isTinkerInstalled());
        assertFalse(Tinker.with(application).isTinkerLoaded());
        assertSame(like, TinkerAppHolder.Holder.INSTANCE.applicationLike);
        assertSame(TinkerAppHolder.Holder.INSTANCE, PatchCallbackHolder.getCallback());
    }
}
