package trade.cleanup.matrices.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.ShareConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.shared.services.Starter;
import app.core.shared.services.UrlOpener;
import app.feature.storage.impl.ApplicationLifecycleHook;
import app.feature.storage.impl.StorageCleanStarter;
import app.info.module.ui.AttributionModuleEntry;
import appcore.numbers.rounding.DecimalRounder;
import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;
import appinit.lifecycle.api.PrivacyObservable;
import appinit.modules.base.startup.AppInitializer;
import framework.service.registry.core.ServiceNotFoundException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start as TinkerBaseApplication runs it: registrants, then each phase over the listed modules. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** A host like App, with the modules of App.collect() that are in the build. */
    static final class Host extends TinkerBaseApplication {
        final List<String> phases = new ArrayList<>();

        Host(Application application) {
            super(application, ShareConstants.TINKER_ENABLE_ALL, false, 0L, 0L, new Intent());
        }

        @Override
        public AttributionType getAttribution(Context context) {
            return null;
        }

        @Override
        public boolean isPrivacyAgreementAgreed(Context context) {
            return false;
        }

        @Override
        public List<AttributedLifecycle> collect() {
            return Arrays.asList(new AppInitializer(), new ApplicationLifecycleHook(), new AttributionModuleEntry());
        }

        @Override
        public void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
            phases.add("create");
        }

        @Override
        public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
            phases.add("agreed");
        }

        @Override
        public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
            phases.add("disagreed");
        }
    }

    @Test
    public void phasesReachModulesAndRegisteredServicesAreFound() {
        Application application = RuntimeEnvironment.getApplication();
        Host host = new Host(application);

        host.onBaseContextAttached(application);
        assertSame(StorageCleanStarter.INSTANCE, Starter.locator.get());
        assertNotNull(DecimalRounder.rounder);

        host.onCreate();
        assertEquals(Arrays.asList("create", "disagreed"), host.phases);

        // consent given later: the agreement phase runs then, once
        PrivacyObservable.instance.notifyAgreed();
        PrivacyObservable.instance.notifyAgreed();
        assertEquals(Arrays.asList("create", "disagreed", "agreed"), host.phases);
    }

    /** No module registers a UrlOpener: its lookup fails instead of handing out nothing. */
    @Test(expected = ServiceNotFoundException.class)
    public void serviceThatNoModuleRegisteredIsNotFound() {
        UrlOpener.LOCATOR.getUrlOpener();
    }
}
