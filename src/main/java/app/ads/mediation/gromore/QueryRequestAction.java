/*
 * Captures the arguments of a splash request and builds a new SplashRequest each time it is
 * invoked, adding an id from DeviceIds.generateId and the current ElapsedClock reading. Because
 * the request is built at invoke time rather than at construction, the id and timestamp reflect
 * when the request is made.
 */
package app.ads.mediation.gromore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.lifecycle.tracker.DeviceIds;
import app.ads.sdk.listener.tracker.ElapsedClock;
import app.ads.mediation.network.request.BaseRequest;
import app.ads.mediation.network.request.SplashRequest;

public final class QueryRequestAction extends Lambda<SplashRequest>
        implements Function0<SplashRequest> {
    public final String placementId;
    public final String sourceId;
    public final String extra;
    public final BaseRequest adSlot;
    /**
     * May be null; it is passed into the SplashRequest as is.
     */
    public final Long timeout;

    @Override
    public final SplashRequest invoke() {
        return new SplashRequest(DeviceIds.generateId(), placementId, sourceId,
                extra, ElapsedClock.INSTANCE.elapsedRealtime(),
                adSlot, timeout);
    }

    public QueryRequestAction(String placementId, String sourceId, String extra, BaseRequest adSlot,
            Long timeout) {
        super(0);
        this.placementId = placementId;
        this.sourceId = sourceId;
        this.extra = extra;
        this.adSlot = adSlot;
        this.timeout = timeout;
    }
}
