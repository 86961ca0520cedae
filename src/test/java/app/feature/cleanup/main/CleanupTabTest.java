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

import app.core.shared.services.StringProvider2;
import app.feature.cleanup.main.permission.RationaleDialog;
import app.ui.splash.progress.StringDecryptor;
import cleaner.sdk.SdkManager;
import cleaner.sdk.SdkManagerTest;
import defPackage.AboutActivity;
import defPackage.CacheFragment;
import defPackage.DialogActivity;
import defPackage.ImagePickerActivity;
import defPackage.MultiSelectActivity;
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
        // setAnimation); the group page it opens is tried by its launcher below.
        tab.requireBinding().fourthImage.performClick();
        next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(UploadProgressActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aboutRowOpensTheAboutPage() {
        CleanupFragment tab = openTab();
        // the menu's "about us" row, as its click runs it
        ((CleanupFragment.MenuItem) CleanupFragment.getMenuItems(tab).get(4)).getAction().invoke(tab.requireActivity());
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());

        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        // the version label is a hidden string (ResourceStrings.java:97)
        assertEquals(StringProvider2.locator.get().getLabel(page), page.getBinding().subtitleView.getText().toString());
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

    /** The WeChat group page, which the scan page opens with its launcher once the scan ends (the scan page itself stops at its animation). */
    @Test
    public void weChatGroupPageDeletesTheCheckedGroups() throws Exception {
        SdkManagerTest.init();
        File picture = SdkManagerTest.put("tencent/MicroMsg/a.jpg", 10, 1);
        File file = SdkManagerTest.put("tencent/MicroMsg/b.pdf", 20, 2);
        File photo = SdkManagerTest.put("DCIM/c.jpg", 30, 3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        CleanupFragment tab = openTab();
        MultiSelectActivity.Companion.start(tab.requireActivity(), null);
        Intent pick = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(MultiSelectActivity.class.getName(), pick.getComponent().getClassName());

        // "Send" with nothing ticked deletes nothing and ends on the done page.
        MultiSelectActivity none = Robolectric.buildActivity(MultiSelectActivity.class, pick).setup().get();
        SdkManagerTest.await(() -> none.allItems.size() == 2);
        none.getBinding().title.performClick();
        SdkManagerTest.await(none::isFinishing);
        assertEquals(DialogActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picture.exists() && file.exists());

        MultiSelectActivity groups = Robolectric.buildActivity(MultiSelectActivity.class, pick).setup().get();
        SdkManagerTest.await(() -> groups.allItems.size() == 2);
        // A group's row opens its files, each a row of the picker's list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, groups.getBinding().list.getChildCount());
        groups.getBinding().list.getChildAt(0).performClick();
        Intent files = shadowOf(groups).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), files.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, files).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picker.getBinding().recycler.getChildCount());

        groups.getBinding().selectAllButton.performClick();
        groups.getBinding().title.performClick();
        SdkManagerTest.await(() -> !picture.exists() && !file.exists() && !SdkManager.Companion.isCleaning());
        assertTrue(photo.exists());
        SdkManagerTest.await(() -> shadowOf(groups).peekNextStartedActivity() != null);
        assertEquals(DialogActivity.class.getName(), shadowOf(groups).getNextStartedActivity().getComponent().getClassName());
    }
}
