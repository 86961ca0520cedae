// Stand-in for a type of the ad-aggregation SDK that app.ads.base.AdProviderBase is built on; the SDK is not
// in the tree and ad delivery is not rebuilt. The tree names the type and calls none of its members.
package adsdk.core.ad;

public class AdInfo {
}
