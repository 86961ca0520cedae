/*
 * Builds a request whose appId is the constructor argument and whose placementId is the id read
 * from DefaultSplashConfig at construction time, then wraps both in a KsNetworkRequestInfo when
 * asked.
 */
package app.ads.mediation.network.request;

import com.bytedance.msdk.adapter.ks.KsNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import java.util.Objects;

import app.ui.splash.progress.StringDecryptor;

import app.ads.mediation.gromore.DefaultSplashConfig;

public final class KsRequest extends BaseRequest {
    public KsRequest(String appId) {
        // a missing configured id becomes an empty string
        super(appId, Objects.toString(DefaultSplashConfig.INSTANCE.getAppId(), ""), null);
    }

    @Override
    public GMNetworkRequestInfo createRequestInfo() {
        return new KsNetworkRequestInfo(
                this.getPlacementId(),
                this.getAppId()
        );
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.getAppId()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + this.getPlacementId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
