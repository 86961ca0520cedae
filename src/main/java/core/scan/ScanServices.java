package core.scan;

import cleaner.provider.Refreshable;
import cleaner.sdk.SdkManager;
import ka.pathdb.PathDbHelper;

/** Services the engine sets up at init: the refresher opens (and on first run creates) the residual-path database. */
public final class ScanServices {
    public static final Refreshable refresher = () -> {
        if (SdkManager.getContext() != null) {
            new PathDbHelper(SdkManager.getContext()).getWritableDatabase().close();
        }
    };

    private ScanServices() {
    }
}
