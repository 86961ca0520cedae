/*
 * Keeps one crash filter per config and fills it from the stream opened at RESOURCE_PATH. The
 * constructor loads it once, then registers a broadcast callback that loads it again; both paths
 * go through loadResource. When no stream can be opened, loadResource only logs a warning and
 * leaves the filter as it was.
 */
package app.config3;

import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

import java.io.IOException;
import java.io.InputStream;

import app.broadcast.BroadcastFacade;
import app.io.IoUtils;
import crash.filter.CrashConfigs;
import crash.filter.CrashFilter;

/**
 * Loads the crash filter from a stream and loads it again when the registered callback fires.
 */
public abstract class AbstractResourceConfig implements AppConfig {

    public static final String RESOURCE_PATH = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Created once and never replaced, so every reload passes new data to this same object that
     * getCrashPolicy hands out.
     */
    public final CrashFilter loader = CrashConfigs.createFilter();

    public AbstractResourceConfig() {
        this.loadResource(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        BroadcastFacade.registerListener(new BroadcastFacade.StringCallback() {
            @Override
            public void onBroadcast(String data) {
                // The broadcast data is not used; each reload passes the same decrypted argument
                // as the constructor's call.
                AbstractResourceConfig.reloadResource(AbstractResourceConfig.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public CrashFilter getCrashPolicy() {
        return this.loader;
    }

    public static void reloadResource(AbstractResourceConfig config, String verbosityPrefName) {
        config.loadResource(verbosityPrefName);
    }

    public final void loadResource(String verbosityPrefName) {
        final InputStream stream = BroadcastFacade.openStream(RESOURCE_PATH);
        if (stream == null)
            Log.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        else {
            try {
                this.loader.load(stream, verbosityPrefName);
            } catch (IOException e) {
                // An IOException is rethrown unchecked, so a bad stream fails the constructor or
                // the broadcast callback; the finally block still closes the stream.
                throw new RuntimeException(e);
            } finally {
                IoUtils.closeQuietly(stream);
            }
        }
    }
}
