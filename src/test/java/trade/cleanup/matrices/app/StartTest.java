package trade.cleanup.matrices.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.velvoro.zbqlbhorcts.R;

import java.util.concurrent.TimeUnit;

import app.core.shared.services.ServiceHooks;
import app.core.shared.services.UrlOpener;
import app.info.module.api.ConfigProvider;
import app.main.core.module.AppLauncher;
import defPackage.SplashActivity;
import defPackage.TabIconBinder;
import framework.service.registry.core.ServiceNotFoundException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import platform.module.base.app.config.DefaultConfigProvider;
import sdk.push.core.AppStarter;
import talroto.tuebr.uebuebhtuebs.tuebr.privacy.PrivacyAgreementRepository;

/**
 * The program as the host starts it: the manifest's Application, then its launcher. (Other tests run on a plain
 * Application, robolectric.properties; these name the manifest's.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class StartTest {

    /**
     * A fresh process's start as a user takes it, for the other tests (which name TinkerApp too): the launcher,
     * agreeing to the consent dialog; the main screen's intent that follows.
     */
    public static Intent agree() {
        ShadowLooper.idleMainLooper(); // what the application's start posted runs before the launcher, as on a device
        // The crash reporter's posted work just set the consent flag (its long under the flag's hidden key; README: a real first start shows no dialog): revoke it.
        PrivacyAgreementRepository.RepositoryHolder.getRepository().revokeAgreement(RuntimeEnvironment.getApplication());
        launch();
        consentDialog().findViewById(R.id.eq).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static SplashActivity launch() {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        return (SplashActivity) Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static Dialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Robolectric keeps static state between tests: each starts with no consent given. */
    @Before
    public void noConsentYet() {
        PrivacyAgreementRepository.RepositoryHolder.getRepository().revokeAgreement(RuntimeEnvironment.getApplication());
    }

    @Test
    public void applicationRunsAppModules() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof TinkerApp);
        assertEquals(TinkerApp.class.getName(), application.getApplicationInfo().className); // as the manifest names it
        // the modules' registrants ran, and the base-context phase (AppEntry's platform start)
        assertSame(DefaultConfigProvider.Companion.getInstance(), ConfigProvider.locator.get());
        assertSame(AppLauncher.INSTANCE, ServiceHooks.LOCATOR.getServiceHooks());
        assertTrue(app.context.AppInfo.isInitialized());
        assertSame(application, app.core.AppContext.getContext());
    }

    @Test
    public void agreeingOpensMainScreenAndLaterStartsSkipTheDialog() {
        SplashActivity splash = launch();
        Dialog dialog = consentDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.eq).performClick();
        assertTrue(PrivacyAgreementRepository.RepositoryHolder.getRepository().isPrivacyAgreementAgreed(splash));
        // the agreement phase reached AppEntry: the push SDK was started
        assertNotNull(AppStarter.getAppInfo());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent main = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TabIconBinder.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ShadowDialog.reset();
        launch();
        assertNull(consentDialog());
    }

    @Test
    public void decliningFinishes() {
        SplashActivity splash = launch();
        Dialog dialog = consentDialog();
        dialog.findViewById(R.id.ad7).performClick(); // the dialog explains and asks again
        dialog.findViewById(R.id.ad7).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertFalse(PrivacyAgreementRepository.RepositoryHolder.getRepository().isPrivacyAgreementAgreed(splash));
    }

    /** No module registers a UrlOpener: its lookup fails instead of handing out nothing. */
    @Test(expected = ServiceNotFoundException.class)
    public void serviceThatNoModuleRegisteredIsNotFound() {
        UrlOpener.LOCATOR.getUrlOpener();
    }
}
