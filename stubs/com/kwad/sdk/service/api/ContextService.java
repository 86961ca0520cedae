// Stand-in for the Kuaishou ad SDK core's context service (the host context and SDK API version),
// the calls that the tree makes; the SDK core that implements it is not in the tree.
package com.kwad.sdk.service.api;

import android.content.Context;

public interface ContextService {
    Context getContext();

    String getApiVersion();

    int getApiVersionCode();
}
