/*
 * Describes what a tagging channel exposes: its tag, enabled flag, endpoint, user token and
 * readiness.
 */
package tagging.work;

import app.common.core.store.Channel;

public interface TagConfig extends Channel {
    String getTag();

    boolean isEnabled();

    String getEndpoint();

    String getUserToken();

    boolean isReady();
}
