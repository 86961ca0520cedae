/*
 * Builds service URLs from a base address that can be overridden at run time through
 * BroadcastFacade settings, falling back to values derived from the Sdk config. The static block
 * reads Sdk.Companion.getConfig() and DeviceInfo.getVersion(), so that config must be ready before
 * Endpoints is first touched. Each path getter calls getBaseUrl anew, so a changed override takes
 * effect on the next call, and every base lookup is logged through Dispatcher2.
 */
package client.sdk.core.config;

import app.broadcast.BroadcastFacade;

import sdk.core.api.Sdk;
import app.analytics.events.report.Dispatcher2;
import app.sdk.core.api.RequestBuilder;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Endpoints {
    public static final String LOG_TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String PREFS_NAME = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String BASE_URL_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String CDN_URL_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String API_URL_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String LOGIN_PATH = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String CONFIG_PATH = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String DEFAULT_PATH = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String SOURCE_PATH = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ANALYTICS_PATH;
    public static final String CDN_PATH;
    public static final String ROOT_PATH;
    public static final String CHECK_PATH;
    public static final Endpoints INSTANCE;
    public static final String DEFAULT_URL;
    /**
     * Public and mutable; getBaseUrl falls back to whatever this holds at the time of the call.
     */
    public static String domainUrl;
    /**
     * Holds the url source, which ProfitItemCollectorSupplier builds on the first getUrlSource
     * call; later calls reuse it.
     */
    public static final Lazy lazyHolder;

    static {
        // Decoded value is discarded
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        ANALYTICS_PATH = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        CDN_PATH = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        ROOT_PATH = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        CHECK_PATH = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Decoded value is discarded
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        INSTANCE = new Endpoints();
        // The config domain is followed by a decoded separator and the config host only when
        // getVersion() returns 2, so its default of 1 leaves the host out.
        DEFAULT_URL = new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(Sdk.Companion.getConfig().getDomain()).append(DeviceInfo.INSTANCE.getVersion() == 2 ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + Sdk.Companion.getConfig().getHost() : "").toString();
        domainUrl = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + Sdk.Companion.getConfig().getDomain() + "/";
        lazyHolder = LazyKt.lazy(ProfitItemCollectorSupplier.INSTANCE);
    }

    public final String getSourceUrl() {
        // Falls back to DEFAULT_URL both when no value is stored and when the read returns null.
        String string = BroadcastFacade.instance.readStringOr(API_URL_KEY, INSTANCE.DEFAULT_URL);
        if (string == null) {
            string = INSTANCE.DEFAULT_URL;
        }
        String apiUrl = string;
        Dispatcher2.sendWithDefaults(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + apiUrl, null, 2, null);
        return apiUrl;
    }

    public final List<String> getTagList() {
        return getUrlSource().getTags();
    }

    /**
     * Each path getter concatenates without adding a separator; the fallback domainUrl already
     * ends in "/".
     */
    public final String getDefaultUrl() {
        return getBaseUrl() + ROOT_PATH;
    }

    public final String getLoginUrl() {
        return getBaseUrl() + LOGIN_PATH;
    }

    public final String getUploadUrl() {
        return getBaseUrl() + ANALYTICS_PATH;
    }

    public final String getAnalyticsUrl() {
        return getBaseUrl() + CHECK_PATH;
    }

    public final String getBasePath() {
        return getBaseUrl() + SOURCE_PATH;
    }

    public final String getCdnUrl() {
        // The CDN address falls back to the config path, not to domainUrl.
        String string = BroadcastFacade.instance.readStringOr(CDN_URL_KEY, Sdk.Companion.getConfig().getPath());
        if (string == null) {
            string = Sdk.Companion.getConfig().getPath();
        }
        String cdnUrl = string;
        Dispatcher2.send(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cdnUrl, LOG_TAG);
        return cdnUrl;
    }

    public final String getCdnPath() {
        return getBaseUrl() + CDN_PATH;
    }

    public final String getConfigPath() {
        return getBaseUrl() + CONFIG_PATH;
    }

    public final RequestBuilder getUrlSource() {
        // The cast succeeds only if the object the supplier builds is a RequestBuilder; otherwise
        // a ClassCastException is thrown here.
        return (RequestBuilder) lazyHolder.getValue();
    }

    public final String getApiUrl() {
        return getBaseUrl() + DEFAULT_PATH;
    }

    public final String getBaseUrl() {
        // A missing or null value under BASE_URL_KEY yields domainUrl.
        String string = BroadcastFacade.instance.readStringOr(BASE_URL_KEY, domainUrl);
        if (string == null) {
            string = domainUrl;
        }
        String baseUrl = string;
        Dispatcher2.send(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + baseUrl, LOG_TAG);
        return baseUrl;
    }
}
