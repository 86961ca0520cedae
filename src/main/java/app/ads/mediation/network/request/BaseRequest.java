/*
 * Holds the two final identifiers a network request needs, and each subclass turns them into a
 * GMNetworkRequestInfo through createRequestInfo, so a request never changes once built.
 */
package app.ads.mediation.network.request;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseRequest {
    public final String appId;
    public final String placementId;

    public BaseRequest(String appId, String placementId) {
        this.appId = appId;
        this.placementId = placementId;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    /**
     * The marker argument is ignored; subclasses pass null and get the same result as the
     * two-argument constructor.
     */
    public BaseRequest(String appId, String placementId, DefaultConstructorMarker marker) {
        this(appId, placementId);
    }

    /**
     * 创建一个请求信息对象。
     *
     * @return GMNetworkRequestInfo
     */
    public abstract GMNetworkRequestInfo createRequestInfo();
}
