// Stand-in for the Kuaishou ad SDK core's proxy-config service (whether the host's own fetcher is used);
// the SDK core that provides it is not in the tree.
package com.kwad.sdk.service.api;

public interface ProxyConfigService {
    boolean isProxyEnabled();
}
