package app.feature.cleanup.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.tencent.mmkv.MMKV;

import app.cleaner.core.feature.scan.AnalyticsInitializer;
import app.core.shared.services.StringProvider2;
import app.core.shared.services.UserSession;
import app.feature.cleanup.main.permission.RationaleDialog;
import app.info.module.api.AppInfoProvider;
import app.ui.splash.progress.ResourceStrings;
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
import framework.service.registry.core.ServiceRegistry;
import modules.feature.core.common.appinfo.AppInfo;
import trade.cleanup.matrices.main.R;
import trade.cleanup.matrices.main.spi.CleanupMatrixWPService;

/** The cleanup home tab, the first tab of the main screen, and the scan engine's start. */
@RunWith(RobolectricTestRunner.class)
public class CleanupTabTest {

    /** The account and the app version come from the VIP and start modules, which register them. */
    @Before
    public void services() {
        MMKV.initialize(RuntimeEnvironment.getApplication()); // as the application's start does
        ServiceRegistry.INSTANCE.getServices().put(UserSession.class, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserSession.class}, (proxy, method, args) -> method.getName().equals("getAccountName") ? "Ann" : null));
        CleanupMatrixWPService.Companion.instance = (CleanupMatrixWPService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CleanupMatrixWPService.class}, (proxy, method, args) -> "1.0");
    }

    private static CleanupFragment openTab() {
        TabIconBinder activity = Robolectric.buildActivity(TabIconBinder.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CleanupFragment) {
                return (CleanupFragment) fragment;
            }
        }
        throw new AssertionError("the main screen shows no cleanup tab");
    }

    @Test
    public void tabShowsAndItsDeepCleanTileOpensTheScan() {
        // The storage permission the tab checks is named by a hidden string.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        CleanupFragment tab = openTab();
        assertEquals("Ann", tab.requireBinding().label.getText().toString());
        assertEquals(6, tab.requireBinding().list.getAdapter().getItemCount());

        tab.requireBinding().thirdImage.performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(SyncActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aboutRowOpensTheAboutPage() {
        ServiceRegistry.INSTANCE.getServices().put(StringProvider2.class, ResourceStrings.INSTANCE);
        CleanupFragment tab = openTab();
        // the menu's "about us" row, as its click runs it
        ((CleanupFragment.MenuItem) CleanupFragment.getMenuItems(tab).get(4)).getAction().invoke(tab.requireActivity());
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());

        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        assertEquals("1.0", page.getBinding().subtitleView.getText().toString());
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
    public void appStartInitializesTheScanEngine() {
        ServiceRegistry.INSTANCE.getServices().put(AppInfoProvider.class, new AppInfo());
        AnalyticsInitializer.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertSame(RuntimeEnvironment.getApplication(), SdkManager.Companion.getApplication());
        assertTrue(SdkManager.Companion.isReady());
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

    @Test
    public void weChatTileScansThenDeletesTheCheckedGroups() throws Exception {
        SdkManagerTest.init();
        File picture = SdkManagerTest.put("tencent/MicroMsg/a.jpg", 10, 1);
        File file = SdkManagerTest.put("tencent/MicroMsg/b.pdf", 20, 2);
        File photo = SdkManagerTest.put("DCIM/c.jpg", 30, 3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        CleanupFragment tab = openTab();
        tab.requireBinding().fourthImage.performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(UploadProgressActivity.class.getName(), next.getComponent().getClassName());

        // The scan page's animation is named by a hidden string (empty here), whose load fails; once
        // the scan ends the page opens the group list with the program's own launcher.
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
