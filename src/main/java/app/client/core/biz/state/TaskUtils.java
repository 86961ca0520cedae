package app.client.core.biz.state;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppInfo;

/**
 * The signed-in account's state as this device keeps it: whether a login went through, and the
 * membership's end time and status that the account back end reports (none until it does).
 */
public final class TaskUtils {
    public static final AccountState activityManager2 = new AccountState();

    public static final class AccountState {
        private SharedPreferences prefs() {
            return AppInfo.getContext().getSharedPreferences("account_state", Context.MODE_PRIVATE);
        }

        /** Whether a login has gone through on this device. */
        public boolean isAppForeground() {
            return prefs().getBoolean("logged_in", false);
        }

        /** The membership's end time, in milliseconds; 0 when the account has none. */
        public long getExpiryTime() {
            return prefs().getLong("vip_expiry", 0L);
        }

        /** The membership status; 1 is an active membership. */
        public int getStartTimes() {
            return prefs().getInt("vip_status", 0);
        }

        public void recordLogin() {
            prefs().edit().putBoolean("logged_in", true).apply();
        }
    }
}
