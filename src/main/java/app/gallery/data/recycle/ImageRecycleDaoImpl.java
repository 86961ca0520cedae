/*
 * Implements the ImageRecycle data access for a Room database: one insertion adapter, one deletion
 * adapter and one shared delete-by-uuid statement are built once in the constructor and reused by
 * the methods. The three write methods each wrap their work in a transaction that commits only if
 * no exception is thrown. The two read methods bind their arguments into a pooled RoomSQLiteQuery,
 * run it, and map each cursor row into a new ImageRecycle field by field. All SQL text and column
 * names come from StringDecryptor.decrypt, so bind positions and column lookups must stay in step
 * with those strings.
 */
package app.gallery.data.recycle;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageRecycle的Dao接口实现
 */
public final class ImageRecycleDaoImpl implements ImageRecycleDao {
    /**
     * Database that every adapter and statement below is created against; all transactions here
     * begin and end on it.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ImageRecycle> __insertionAdapterOfImageRecycle;

    public final EntityDeletionOrUpdateAdapter<ImageRecycle> __deletionAdapterOfImageRecycle;

    /**
     * Compiled once and pooled by Room; each use must pair acquire with release, as deleteByUuid
     * does in its finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

    public ImageRecycleDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds an entity into positions 1 to 10 in column order: uuid, old and new names, old and
        // new paths, size, time, tab key, source type, suffix; the insert SQL's placeholders must
        // follow that same order.
        this.__insertionAdapterOfImageRecycle = new EntityInsertionAdapter<ImageRecycle>(__db) {
            @Override
            public String createQuery() {
                return StringDecryptor.decrypt(new byte[]{},new byte[]{});

            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageRecycle value) {
                // Nullable strings go through bindNull rather than bindString, so a missing name
                // or path is stored as SQL NULL.
                if (value.uuid == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.uuid);
                }
                if (value.oldFileName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.oldFileName);
                }
                if (value.newFileName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.newFileName);
                }
                if (value.oldPath == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.oldPath);
                }
                if (value.newPath == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.newPath);
                }
                // Primitive columns are always bound, so an unset size or time is stored as 0, not
                // NULL.
                stmt.bindLong(6, value.fileSize);
                stmt.bindLong(7, value.createTime);
                if (value.tabKey == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.tabKey);
                }
                // The int source type is widened to long for binding.
                stmt.bindLong(9, value.sourceType);
                if (value.fileSuffix == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.fileSuffix);
                }
            }
        };
        // Only uuid is bound, at position 1, so deletion matches rows by primary key and ignores
        // every other field of the passed entity.
        this.__deletionAdapterOfImageRecycle = new EntityDeletionOrUpdateAdapter<ImageRecycle>(__db) {
            @Override
            public String createQuery() {
                return StringDecryptor.decrypt(new byte[]{},new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageRecycle value) {
                if (value.uuid == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.uuid);
                }
            }
        };
        // Its query takes one argument, which deleteByUuid binds at position 1.
        this.__preparedStmtOfDeleteByUuid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecryptor.decrypt(new byte[]{},new byte[]{});
                final String _query = StringDecryptor.decrypt(new byte[]{},new byte[]{});
                return _query;
            }
        };
    }

    @Override
    public void insert(ImageRecycle... users) {
        // Room check against running this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // setTransactionSuccessful is reached only if every entity inserts; otherwise
        // endTransaction rolls back, so with three entities where the third fails, none of the
        // three remain.
        try {
            __insertionAdapterOfImageRecycle.insert(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(ImageRecycle... users) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the delete statement once per entity; an entity with no matching row affects
            // nothing, and the affected count that handleMultiple returns is dropped.
            __deletionAdapterOfImageRecycle.handleMultiple(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByUuid(String uuid) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction opens; release happens after
        // endTransaction in the finally block, so the pooled statement is returned even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
        if (uuid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, uuid);
        }
        __db.beginTransaction();
        try {
            // The number of deleted rows is not returned to the caller, so a uuid with no row
            // looks the same as a successful delete.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByUuid.release(_stmt);
        }
    }

    @Override
    public List<ImageRecycle> findByUuid(String uuid) {
            StringDecryptor.decrypt(new byte[]{},new byte[]{});
            final String _sql = StringDecryptor.decrypt(new byte[]{},new byte[]{});
            // Acquires a pooled query sized for one argument; the count must match the
            // placeholders in the decrypted SQL.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);

        if (uuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uuid);
        }
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory, so the cursor stays open on the
        // database until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up once, before the loop; getColumnIndexOrThrow throws
            // if the result set lacks any of the ten columns.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfOldFileName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfNewFileName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfOldPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfNewPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfTabKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfFileSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            // Sized from the row count; with no matching rows an empty list, not null, is
            // returned.
            final List<ImageRecycle> _result = new ArrayList<ImageRecycle>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ImageRecycle _item;
                _item = new ImageRecycle();
                _item.uuid = _cursor.getString(_cursorIndexOfUuid);
                _item.oldFileName = _cursor.getString(_cursorIndexOfOldFileName);
                _item.newFileName = _cursor.getString(_cursorIndexOfNewFileName);
                _item.oldPath = _cursor.getString(_cursorIndexOfOldPath);
                _item.newPath = _cursor.getString(_cursorIndexOfNewPath);
                _item.fileSize = _cursor.getLong(_cursorIndexOfFileSize);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.tabKey = _cursor.getString(_cursorIndexOfTabKey);
                _item.sourceType = _cursor.getInt(_cursorIndexOfSourceType);
                _item.fileSuffix = _cursor.getString(_cursorIndexOfFileSuffix);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on failure, so the cursor is closed and the query goes back to
            // Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ImageRecycle> findByTypeSince(int type, long createTime) {
            StringDecryptor.decrypt(new byte[]{},new byte[]{});
            final String _sql = StringDecryptor.decrypt(new byte[]{},new byte[]{});
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Binds createTime at position 1 and type at position 2, the reverse of the parameter
        // order, so the SQL's first placeholder must be the time and the second the type.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, createTime);
        _argIndex = 2;
        // The int type is bound as a long.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfOldFileName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfNewFileName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfOldPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfNewPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfTabKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final int _cursorIndexOfFileSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            final List<ImageRecycle> _result = new ArrayList<ImageRecycle>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ImageRecycle _item;
                _item = new ImageRecycle();
                _item.uuid = _cursor.getString(_cursorIndexOfUuid);
                _item.oldFileName = _cursor.getString(_cursorIndexOfOldFileName);
                _item.newFileName = _cursor.getString(_cursorIndexOfNewFileName);
                _item.oldPath = _cursor.getString(_cursorIndexOfOldPath);
                _item.newPath = _cursor.getString(_cursorIndexOfNewPath);
                _item.fileSize = _cursor.getLong(_cursorIndexOfFileSize);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.tabKey = _cursor.getString(_cursorIndexOfTabKey);
                _item.sourceType = _cursor.getInt(_cursorIndexOfSourceType);
                _item.fileSuffix = _cursor.getString(_cursorIndexOfFileSuffix);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Same cleanup as findByUuid: close the cursor, then release the pooled query.
            _cursor.close();
            _statement.release();
        }
    }
}
