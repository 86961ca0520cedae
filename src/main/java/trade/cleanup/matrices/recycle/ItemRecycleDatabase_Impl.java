/*
 * Room database subclass that sets up one table and hands out a single shared ImageRecycleDao.
 * Room calls createOpenHelper to get a RoomOpenHelper. Its delegate creates and drops the schema,
 * passes open events to any registered callbacks and checks the live table against the expected
 * columns. createInvalidationTracker tells Room which table to watch for changes. clearAllTables
 * empties data in a transaction. getDao creates the DAO on first use and returns that same
 * instance afterwards, so every DAO shares this database's open helper and tracker.
 */
package trade.cleanup.matrices.recycle;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.gallery.data.recycle.ImageRecycleDao;
import app.gallery.data.recycle.ImageRecycleDaoImpl;
import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ItemRecycleDatabase_Impl extends ItemRecycleDatabase {
    /**
     * Volatile so that the unlocked read in getDao sees a fully built DAO that another thread
     * stored inside the lock.
     */
    public volatile ImageRecycleDao _imageRecycleDao;

    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _databaseConfiguration) {
        // The 2 passed to Delegate is the schema version that RoomOpenHelper compares with the
        // version stored in the file to choose between create, migrate or plain open. The two
        // strings after the delegate are the identity hashes checked against the stored one.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(_databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs three statements in order only when the file is first created; if any
                // throws, the error propagates and opening fails.
                _db.execSQL(StringDecryptor.decrypt(new byte[0], new byte[0]));
                _db.execSQL(StringDecryptor.decrypt(new byte[0], new byte[0]));
                _db.execSQL(StringDecryptor.decrypt(new byte[0], new byte[0]));
            }

            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Room calls this when it rebuilds the schema destructively instead of migrating.
                _db.execSQL(StringDecryptor.decrypt(new byte[0], new byte[0]));
            }

            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callback was added to the builder. The loop runs the
                // callbacks in their list order.
                if (ItemRecycleDatabase_Impl.this.mCallbacks != null) {
                    int _size = ItemRecycleDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ItemRecycleDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set up before user callbacks run, so
                // a callback that queries or observes tables works.
                ItemRecycleDatabase_Impl.this.mDatabase = _db;
                ItemRecycleDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ItemRecycleDatabase_Impl.this.mCallbacks != null) {
                    int _size = ItemRecycleDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ItemRecycleDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room removes FTS sync triggers before migrations run and recreates them when the
                // database opens.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            public void validateMigration(SupportSQLiteDatabase _db) {
                // Capacity 10 matches the ten columns added below. Each Column gets a name, type,
                // not-null flag and primary-key position. Only the first column has position 1, so
                // the key is that single column. Four columns are marked not null.
                HashMap<String, TableInfo.Column> _columnsImageItem = new HashMap<>(10);
                _columnsImageItem.put(StringDecryptor.decrypt(new byte[0], new byte[0]), new TableInfo.Column(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]), true, 1));
                _columnsImageItem.put(StringDecryptor.decrypt(new byte[0], new byte[0]), new TableInfo.Column(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]), false, 0));
                _columnsImageItem.put(StringDecryptor.decrypt(new byte[0], new byte[0]), new TableInfo.Column(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]), false, 0));
                _columnsImageItem.put(StringDecryptor.decrypt(new byte[0], new byte[0]), new TableInfo.Column(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]), false, 0));
                _columnsImageItem.put(StringDecryptor.decrypt(new byte[0], new byte[0]), new TableInfo.Column(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]), false, 0));
                _columnsImageItem.put(StringDecryptor.decrypt(new byte[0], new byte[0]), new TableInfo.Column(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]), true, 0));
                _columnsImageItem.put(StringDecryptor.decrypt(new byte[0], new byte[0]), new TableInfo.Column(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]), true, 0));
                _columnsImageItem.put(StringDecryptor.decrypt(new byte[0], new byte[0]), new TableInfo.Column(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]), false, 0));
                _columnsImageItem.put(StringDecryptor.decrypt(new byte[0], new byte[0]), new TableInfo.Column(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]), true, 0));
                _columnsImageItem.put(StringDecryptor.decrypt(new byte[0], new byte[0]), new TableInfo.Column(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]), false, 0));
                // The expected table has no foreign keys or indices, so a live table that has any
                // fails the equality check.
                HashSet<TableInfo.ForeignKey> _foreignKeysImageItem = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesImageItem = new HashSet<>(0);
                TableInfo _infoImageItem = new TableInfo(StringDecryptor.decrypt(new byte[0], new byte[0]), _columnsImageItem, _foreignKeysImageItem, _indicesImageItem);
                // TableInfo.read reads the actual schema from the database. equals compares name,
                // columns, foreign keys and indices. On a mismatch the exception carries both
                // descriptions, and the open is aborted.
                TableInfo _existingImageItem = TableInfo.read(_db, StringDecryptor.decrypt(new byte[0], new byte[0]));
                if (!_infoImageItem.equals(_existingImageItem)) {
                    throw new IllegalStateException(StringDecryptor.decrypt(new byte[0], new byte[0]) + _infoImageItem + StringDecryptor.decrypt(new byte[0], new byte[0]) + _existingImageItem);
                }
            }
        }, StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
        // The helper takes its context and file name from Room's configuration. The configured
        // factory decides which SQLite helper is built.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_databaseConfiguration.context).name(_databaseConfiguration.name).callback(_openCallback).build();
        SupportSQLiteOpenHelper _helper = _databaseConfiguration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no views map to tables and no FTS shadow tables exist. Only the
        // single table name given last is tracked.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> _tableShadows = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, _tableShadows, StringDecryptor.decrypt(new byte[0], new byte[0]));
    }

    public void clearAllTables() {
        SupportSQLiteDatabase _db;
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If execSQL throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            super.beginTransaction();
            _db.execSQL(StringDecryptor.decrypt(new byte[0], new byte[0]));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a query runs and its cursor is closed at once. The last
            // statement runs only when no enclosing transaction is still open.
            _db.query(StringDecryptor.decrypt(new byte[0], new byte[0])).close();
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecryptor.decrypt(new byte[0], new byte[0]));
            }
        }
    }

    @Override
    public ImageRecycleDao getDao() {
        ImageRecycleDao imageRecycleDao;
        // Fast path without locking. The check is repeated inside synchronized so two racing
        // threads still create only one ImageRecycleDaoImpl.
        if (this._imageRecycleDao != null) {
            return this._imageRecycleDao;
        }
        synchronized (this) {
            if (this._imageRecycleDao == null) {
                this._imageRecycleDao = new ImageRecycleDaoImpl(this);
            }
            imageRecycleDao = this._imageRecycleDao;
        }
        return imageRecycleDao;
    }
}
