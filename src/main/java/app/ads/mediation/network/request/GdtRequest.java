/*
 * Builds a request whose appId is the constructor argument and whose placementId is the id read
 * from PrimaryNamed at construction time, then wraps both in a GdtNetworkRequestInfo when asked.
 */
package app.ads.mediation.network.request;

import com.bytedance.msdk.adapter.gdt.GdtNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import java.util.Objects;

import app.ui.splash.progress.StringDecryptor;

import app.ads.mediation.gromore.PrimaryNamed;

public final class GdtRequest extends BaseRequest {
    public GdtRequest(String appId) {
        // a missing configured id becomes an empty string
        super(appId, Objects.toString(PrimaryNamed.INSTANCE.getAppId(), ""), null);
    }

    @Override
    public GMNetworkRequestInfo createRequestInfo() {
        return new GdtNetworkRequestInfo(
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
