package engine.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.context.AppInfo;

/**
 * The database behind VirusInformationProvider. The provider names its one table by a hidden string, so no
 * table is created here under a name that the provider would find; the file is opened plainly.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper() {
        super(AppInfo.getContext(), "virus_information.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
