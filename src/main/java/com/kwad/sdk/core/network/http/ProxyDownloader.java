/*
 * Downloads a URL through one process-wide AdHttpProxy picked on first use, turning any failure
 * into a false return plus a message. The holder's proxy is used when a ProxyConfigService is
 * registered and enables it; otherwise a DefaultHttpProxy is used. Once picked, the proxy is kept
 * even if that setting later changes.
 */
package com.kwad.sdk.core.network.http;

import android.util.Log;

import com.kwad.framework.config.DebugConfig;
import com.kwad.sdk.AppDownloaderHolder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.proxy.DefaultHttpProxy;
import com.kwad.sdk.core.network.proxy.WrappedHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ProxyConfigService;

import app.ui.splash.progress.StringDecryptor;

import java.io.OutputStream;

public final class ProxyDownloader {

    /**
     * Public and mutable: assigning it before the first download bypasses the selection in
     * downloadToStream.
     */
    public static AdHttpProxy httpProxy;

    /**
     * False when no ProxyConfigService is registered.
     */
    public static boolean isProxyEnabled() {
        ProxyConfigService service = ServiceProvider.get(ProxyConfigService.class);
        return service != null && service.isProxyEnabled();
    }

    /**
     * Returns true once the proxy call finishes without throwing. Any exception is caught, its
     * message is copied into result, and false is returned, so result must be non-null whenever a
     * failure can occur. maxMbSize is passed through unchanged.
     */
    public static boolean downloadToStream(String myurl, OutputStream outputStream, DownloadResult result, int maxMbSize) {
        boolean isOfflineEnabled = isProxyEnabled();
        if (httpProxy == null) {
            Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(isOfflineEnabled).toString());
            httpProxy = isOfflineEnabled ? AppDownloaderHolder.getHttpProxy() : new DefaultHttpProxy();
        }
        if (DebugConfig.isDebug) {
            Logger2.d(httpProxy instanceof WrappedHttpProxy ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}), httpProxy instanceof WrappedHttpProxy ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        try {
            Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(maxMbSize).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(myurl).toString());
            httpProxy.downloadUrlToStream(myurl, outputStream, maxMbSize);
            return true;
        } catch (Exception e) {
            Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Log.getStackTraceString(e));
            result.msg = e.getMessage();
            return false;
        }
    }

    public static final class DownloadResult {

        public String msg;
    }
}
