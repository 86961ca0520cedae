package support.base.internal.internal.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database behind the account store's provider (org.n.account.core.data.DbProvider). The provider names its
 * tables and columns only by hidden strings, so no table is created here under a name that it would find; the
 * file is opened plainly and the provider's queries fail into its own error answers.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "account_store.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
