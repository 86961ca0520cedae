/*
 * Defines a Room database over the ImageRecycle entity at schema version 2 and hands out one
 * shared instance. getInstance builds it on the first call that supplies a context. Callers then
 * reach the rows through getDao.
 */
package trade.cleanup.matrices.recycle;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.gallery.data.recycle.ImageRecycle;
import app.gallery.data.recycle.ImageRecycleDao;
import app.ui.splash.progress.StringDecryptor;

@Database(entities = {ImageRecycle.class}, version = 2, exportSchema = false)
public abstract class ItemRecycleDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}
    );

    // Room runs this only when an existing file is at version 1, executing the two statements in
    // order before recording version 2.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            database.execSQL(StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    };

    // Room generates the body of this accessor when it generates the database subclass.
    public abstract ImageRecycleDao getDao();

    public static ItemRecycleDatabase INSTANCE;

    // Lazily builds the shared database; returns null when no context is available yet.
    public static ItemRecycleDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            if (context == null) return null;
            synchronized (ItemRecycleDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding a caller's
                    // Activity. build() does not open the file; Room opens it on first access. If
                    // no migration path exists for a file's version, the tables are dropped and
                    // recreated, losing their rows.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            ItemRecycleDatabase.class, DATABASE_NAME)
                            .addMigrations(MIGRATION_1_2)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
