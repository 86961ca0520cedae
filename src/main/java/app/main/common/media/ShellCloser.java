/*
 * Singleton Closer service whose close call starts ItemListActivity2 from the given context;
 * ShellRegistrant registers this instance.
 */
package app.main.common.media;

import android.content.Context;

import defPackage.ItemListActivity2;

import app.core.shared.services.Closer;

public final class ShellCloser implements Closer {
    public static final ShellCloser INSTANCE = new ShellCloser();

    @Override
    public void close(Context context) {
        ItemListActivity2.Companion.start(context);
    }
}
