// Stand-in for the account (sign-in) SDK's helper: which login types the SDK's set-up allows, and closing
// its store's cursors. Nothing sets the SDK up here (the sign-in service is not rebuilt), so no login type
// is allowed.
package app.report.dispatch;

import android.database.Cursor;

public final class AppRequestHelper {
    private AppRequestHelper() {
    }

    public static boolean hasMatchingStatus(int type) {
        return false;
    }

    /** Closes the account store's cursor, ignoring a failure to close. */
    public static void closeQuietly(Cursor cursor) {
        try {
            cursor.close();
        } catch (RuntimeException ignored) {
        }
    }
}
