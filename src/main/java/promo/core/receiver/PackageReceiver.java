package promo.core.receiver;

import android.content.Context;

import app.analytics.store.CoreSdk;
import app.download.Downloader;

/** The promo host: the application's context and the config that hands the downloader to the APK downloads. */
public class PackageReceiver {
    private static final PackageReceiver INSTANCE = new PackageReceiver();
    private final Config config = new Config();

    public static PackageReceiver getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return CoreSdk.getInstance().getContext();
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private Downloader downloader;

        public synchronized Downloader getDownloader() {
            if (downloader == null) {
                downloader = new Downloader();
            }
            return downloader;
        }
    }
}
