package app.patch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.ShareConstants;

import hotfix.PatchStatus;
import hotfix.TinkerAppHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import trade.cleanup.matrices.app.App;
import trade.cleanup.matrices.app.StartTest;
import trade.cleanup.matrices.app.TinkerApp;

/** Without a patch on the device, the start loads Tinker, agreeing installs it, and the app goes on as shipped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class PatchInstallerTest {

    @Test
    public void loadAndInstallWithoutPatchGoOn() {
        StartTest.agree();
        assertEquals(ShareConstants.ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST, PatchStatus.loadCode); // a fresh install has no patch folder
        assertTrue(PatchInstaller.isInstalled());
        assertTrue(Tinker.isTinkerInstalled());
        assertFalse(Tinker.with(RuntimeEnvironment.getApplication()).isTinkerLoaded());
        assertTrue(TinkerAppHolder.Holder.INSTANCE.applicationLike instanceof App);
        assertSame(TinkerAppHolder.Holder.INSTANCE, PatchCallbackHolder.getCallback());
    }
}
