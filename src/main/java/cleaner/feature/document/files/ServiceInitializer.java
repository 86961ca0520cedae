/*
 * A singleton ReceiverRegistrar whose registerReceiver opens DocumentListActivity through its
 * launcher, using the given Context.
 */
package cleaner.feature.document.files;

import android.content.Context;

import defPackage.DocumentListActivity;

import app.core.shared.services.ReceiverRegistrar;

public final class ServiceInitializer implements ReceiverRegistrar {

    public static final ServiceInitializer INSTANCE = new ServiceInitializer();

    @Override
    public void registerReceiver(Context context) {
        DocumentListActivity.Launcher.launchDefault(DocumentListActivity.companion, context, null, 2, null);
    }
}
