/*
 * Implements Starter by handing the given context to StorageCleanActivity's companion launcher,
 * exposed as one shared instance.
 */
package app.feature.storage.impl;

import android.content.Context;

import defPackage.StorageCleanActivity;

import app.core.shared.services.Starter;

public final class StorageCleanStarter implements Starter {

    public static final StorageCleanStarter INSTANCE = new StorageCleanStarter();

    @Override
    public void start(Context context) {
        StorageCleanActivity.companion.launch(context);
    }

}
