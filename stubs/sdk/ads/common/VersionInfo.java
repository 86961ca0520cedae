// Stand-in for the equity SDK's version record; the app only names the type (its settings leave the
// version to the SDK), so it holds nothing.
package sdk.ads.common;

public final class VersionInfo {
}
