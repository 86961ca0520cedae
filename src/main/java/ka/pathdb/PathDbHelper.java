/*
 * Creates the SQLite schema for the residual-path database: two identically shaped path tables and
 * two lookup tables of unique strings. SQLiteOpenHelper calls onCreate when it opens a database
 * that has no schema version yet.
 */
package ka.pathdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PathDbHelper extends SQLiteOpenHelper {
    public PathDbHelper(Context context) {
        // Opens "mf_residual.db" at schema version 1; passing null for the cursor factory selects
        // the default one.
        super(context, "mf_residual.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All four creates run in one transaction. setTransactionSuccessful must come before
        // endTransaction, otherwise endTransaction rolls the whole batch back.
        db.beginTransaction();
        // The unique constraint on dir allows at most one row per directory path, so a second row
        // with the same dir violates it. "if not exists" turns the statement into a no-op when the
        // table already exists.
        db.execSQL("create table if not exists pathquery (\n" +
                "pathid            integer default (0),\n" +
                "dir              text unique,\n" +
                "rescode           integer default (0),\n" +
                "cleantype         integer default (0),\n" +
                "contenttype       integer default (0),\n" +
                "cleanadv          integer default (0),\n" +
                "dirs              text,\n" +
                "pkgs              text,\n" +
                "repkgs            text,\n" +
                "langnamealert     text,\n" +
                "subdirs           text,\n" +
                "cleantime         integer default (0),\n" +
                "suffixinfo        text,\n" +
                "unincleantime     integer default (0),\n" +
                "ut        integer default (0),\n" +
                "stat              integer default (0)\n" +
                ");\n");
        // The column list and constraints are identical to pathquery.
        db.execSQL("create table if not exists path_query_tmp (\n" +
                "pathid            integer default (0),\n" +
                "dir              text unique,\n" +
                "rescode           integer default (0),\n" +
                "cleantype         integer default (0),\n" +
                "contenttype       integer default (0),\n" +
                "cleanadv          integer default (0),\n" +
                "dirs              text,\n" +
                "pkgs              text,\n" +
                "repkgs            text,\n" +
                "langnamealert     text,\n" +
                "subdirs           text,\n" +
                "cleantime         integer default (0),\n" +
                "suffixinfo        text,\n" +
                "unincleantime     integer default (0),\n" +
                "ut        integer default (0),\n" +
                "stat              integer default (0)\n" +
                ");\n");
        // Declaring _id as integer primary key makes it an alias of the SQLite rowid, and the
        // unique alert column stores each alert text only once.
        db.execSQL("create table if not exists langalert (\n" +
                "_id      integer primary key default (0),\n" +
                "alert    text unique\n" +
                ");");
        db.execSQL("create table if not exists langname (\n" +
                "_id     integer primary key default (0),\n" +
                "name    text unique\n" +
                ");");
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
