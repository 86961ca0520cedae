// Stand-in for the Kuaishou ad SDK's public ad-slot description (the calls that the tree makes).
package com.kwad.sdk.api;

public interface KsScene {
    long getPosId();
}
