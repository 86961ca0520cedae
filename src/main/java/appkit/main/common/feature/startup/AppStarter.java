/*
 * An initializer whose only step, when the app initializes, is to pass the Application to
 * AppSetup.init.
 */
package appkit.main.common.feature.startup;

import android.app.Application;

import support.setup.core.entry.AppSetup;

import app.core.common.support.util.AppInitializer;

public final class AppStarter extends AppInitializer {
    public static final AppStarter instance =new AppStarter();

    @Override
    public void onInitialize(Application application) {
        AppSetup.init(application);
    }
}
