package app.feature.cleanup.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.feature.cleanup.main.permission.RationaleDialog;
import app.ui.splash.progress.StringDecryptor;
import cleaner.sdk.SdkManager;
import cleaner.sdk.SdkManagerTest;
import defPackage.CacheFragment;
import defPackage.SyncActivity;
import defPackage.TabIconBinder;
import defPackage.UploadProgressActivity;
import trade.cleanup.matrices.app.StartTest;
import trade.cleanup.matrices.app.TinkerApp;
import trade.cleanup.matrices.main.R;

/** The cleanup home tab, the first tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class CleanupTabTest {

    private static CleanupFragment openTab() {
        TabIconBinder activity = Robolectric.buildActivity(TabIconBinder.class, StartTest.agree()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CleanupFragment) {
                return (CleanupFragment) fragment;
            }
        }
        throw new AssertionError("the main screen shows no cleanup tab");
    }

    @Test
    public void tabShowsAndItsDeepCleanAndWeChatTilesOpenTheirScans() {
        // The storage permission the tab checks is named by a hidden string.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        CleanupFragment tab = openTab();
        assertEquals("", tab.requireBinding().label.getText().toString()); // no account signed in
        assertEquals(6, tab.requireBinding().list.getAdapter().getItemCount());

        tab.requireBinding().thirdImage.performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(SyncActivity.class.getName(), next.getComponent().getClassName());

        // The WeChat scan page stops at its animation, whose asset name is a hidden string (UploadProgressActivity's
        // setAnimation); the WeChat clean runs from its result page (WechatResultTest).
        tab.requireBinding().fourthImage.performClick();
        next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(UploadProgressActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutThePermissionATileAsksOnlyOnceADay() {
        CleanupFragment tab = openTab();
        tab.requireBinding().topImage.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RationaleDialog);
        prompt.dismiss();

        tab.requireBinding().topImage.performClick();
        assertSame(prompt, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(tab.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void storageTileListsSetsOfDuplicatesAndDeletesTheSelectedSets() throws Exception {
        SdkManagerTest.init();
        File one = SdkManagerTest.put("a/one.txt", 50, 7);
        File two = SdkManagerTest.put("b/two.txt", 50, 7);
        File other = SdkManagerTest.put("c/other.txt", 50, 8);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        CleanupFragment tab = openTab();
        tab.requireBinding().topImage.performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(CacheFragment.class.getName(), next.getComponent().getClassName());

        CacheFragment page = Robolectric.buildActivity(CacheFragment.class, next).setup().get();
        SdkManagerTest.await(() -> page.adapter.getItemCount() == 1);
        page.getBinding().imageView.performClick();
        page.getBinding().fifthText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.list_container).performClick();
        SdkManagerTest.await(() -> !one.exists() && !two.exists() && !SdkManager.Companion.isCleaning());
        assertTrue(other.exists());
    }
}
