// Stand-in for the ad-aggregation SDK's default ad provider (used when no other provider is found); ad
// delivery is not rebuilt, so it provides nothing.
package fallback.provider;

import adsdk.core.AdProvider;

public class DefaultAdProvider implements AdProvider {
}
