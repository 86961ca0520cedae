package trade.cleanup.matrices.app;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import appinit.lifecycle.api.InitRunner;
import talroto.tuebr.uebuebhtuebs.tuebr.privacy.PrivacyAgreementStore;

/**
 * Robolectric keeps static state between tests, while a device starts each run as a fresh process. Before each
 * test's application is made, this clears what the start keeps once a process: the agreement phase's run flag, and
 * the consent store's preferences, which still belong to the last test's application.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        InitRunner.started.set(false);
        PrivacyAgreementStore.preferences = null;
    }
}
