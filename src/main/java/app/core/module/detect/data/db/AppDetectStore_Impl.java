package app.core.module.detect.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/** Room's implementation of AppDetectStore (what Room's compiler writes for it): creates the AppDetectInfo table. */
public final class AppDetectStore_Impl extends AppDetectStore {
    public volatile AppDetectInfoDao _detectDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `AppDetectInfo` (`activity` TEXT NOT NULL, `packageName` TEXT, `label` TEXT, "
                        + "`time` INTEGER NOT NULL, `reason` TEXT, `icon` TEXT, `reasonType` TEXT, PRIMARY KEY(`activity`))");
            }

            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `AppDetectInfo`");
            }

            public void onCreate(SupportSQLiteDatabase db) {
            }

            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            public void validateMigration(SupportSQLiteDatabase db) {
            }
        }, "app_detect_1", "app_detect_1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "AppDetectInfo");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `AppDetectInfo`");
    }

    @Override
    public AppDetectInfoDao detectDao() {
        if (_detectDao == null) {
            synchronized (this) {
                if (_detectDao == null) {
                    _detectDao = new AppDetectInfoDaoImpl(this);
                }
            }
        }
        return _detectDao;
    }
}
