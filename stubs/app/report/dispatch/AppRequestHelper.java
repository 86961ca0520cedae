// Stand-in for the account (sign-in) SDK: which login types the SDK's set-up allows. Nothing sets
// the SDK up here (the sign-in service is not rebuilt), so no login type is allowed.
package app.report.dispatch;

public final class AppRequestHelper {
    private AppRequestHelper() {
    }

    public static boolean hasMatchingStatus(int type) {
        return false;
    }
}
