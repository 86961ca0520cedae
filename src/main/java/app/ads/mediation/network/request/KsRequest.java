package app.ads.mediation.network.request;

import com.bytedance.msdk.adapter.ks.KsNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import java.util.Objects;

import common.util.text.codec.StringDecoder;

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
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAppId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
