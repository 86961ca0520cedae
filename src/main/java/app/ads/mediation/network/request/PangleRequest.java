/*
 * Builds a request whose appId is the constructor argument adn and whose placementId is the id
 * read from SecondaryNamed at construction time, then wraps both in a PangleNetworkRequestInfo
 * when asked.
 */
package app.ads.mediation.network.request;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import java.util.Objects;

import app.ui.splash.progress.StringDecryptor;

import app.ads.mediation.gromore.SecondaryNamed;

public final class PangleRequest extends BaseRequest {
    public PangleRequest(String adn) {
        // a missing configured id becomes an empty string
        super(adn, Objects.toString(SecondaryNamed.INSTANCE.getAppId(), ""), null);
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
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.getAppId()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + this.getPlacementId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
