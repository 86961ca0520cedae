/*
 * Adds a BaseRequest to the event values kept by SplashEventInfo, so one object carries both the
 * splash event details and the request whose createRequestInfo builds the network request info.
 */
package app.ads.mediation.network.request;

import app.splash.config.SplashEventInfo;

public final class SplashRequest extends SplashEventInfo {
    public final BaseRequest baseRequest;

    public SplashRequest(
            String adUnitId,
            String sdkVersion,
            String country,
            String language,
            long startTimeMillis,
            BaseRequest baseRequest,
            Long expireTimeMillis
    ) {
        // The six event values go to SplashEventInfo unchanged; expireTimeMillis is a boxed Long
        // and may be null.
        super(
                adUnitId,
                sdkVersion,
                country,
                language,
                startTimeMillis,
                expireTimeMillis
        );
        this.baseRequest = baseRequest;
    }

    public final BaseRequest getBaseRequest() {
        return this.baseRequest;
    }
}
