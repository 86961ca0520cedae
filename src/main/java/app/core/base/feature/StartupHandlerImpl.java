/*
 * A startup handler that, when asked to handle startup, launches RecordsActivity through its
 * companion starter with the given context; one shared instance is exposed.
 */
package app.core.base.feature;

import android.content.Context;

import defPackage.RecordsActivity;

import app.core.shared.services.StartupHandler;

public final class StartupHandlerImpl implements StartupHandler {
    public static final StartupHandlerImpl INSTANCE = new StartupHandlerImpl();

    @Override
    public void handleStartup(Context context) {
        RecordsActivity.Companion.start(context);
    }
}
