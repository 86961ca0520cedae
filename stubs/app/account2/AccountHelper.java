// Stand-in for the account (sign-in) SDK: the store of the current account. It keeps the one
// account saved through it in memory; with the sign-in service not rebuilt, none is ever saved by a login.
package app.account2;

import android.content.Context;

import account.sdk.core.login.model.ContentRecord;

public final class AccountHelper {
    private static volatile ContentRecord account;

    private AccountHelper() {
    }

    public static ContentRecord queryAccount(Context context) {
        return account;
    }

    public static void saveAccount(Context context, ContentRecord record) {
        account = record;
    }
}
