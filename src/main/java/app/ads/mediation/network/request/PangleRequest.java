package app.ads.mediation.network.request;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import java.util.Objects;

import common.util.text.codec.StringDecoder;

import app.ads.mediation.network.PowerManager;

public final class PangleRequest extends BaseRequest {
    public PangleRequest(String adn) {
        // a missing configured id becomes an empty string
        super(adn, Objects.toString(PowerManager.INSTANCE.getAppId(), ""), null);
    }

    @Override
    public GMNetworkRequestInfo createRequestInfo() {
        return new PangleNetworkRequestInfo(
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
