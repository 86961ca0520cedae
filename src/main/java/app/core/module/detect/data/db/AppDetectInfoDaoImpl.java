/*
 * Implements the detection-record DAO with Room's runtime helpers. An insertion adapter binds an
 * entity's seven fields to statement slots, and insert wraps that adapter in a transaction. getAll
 * and findByActivity each run a query, find column positions by name, and copy cursor rows back
 * into new entities. The SQL text and every column name come from StringDecryptor.decrypt. Both
 * query methods close the cursor and release the pooled statement in finally, even when reading
 * throws.
 */
package app.core.module.detect.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDetectInfoDaoImpl implements AppDetectInfoDao {
  // Shared by every query and by the insertion adapter; insert also uses it to open and end its
  // transaction.
  public final RoomDatabase database;

  // Built once in the constructor and reused for every insert.
  public final EntityInsertionAdapter<AppDetectInfo> insertionAdapter;

  public AppDetectInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AppDetectInfo>(database) {
      @Override
      public String createQuery() {
        // The insert SQL is produced at runtime; its placeholders must match the seven slots that
        // bind fills, in the same order.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}
        );
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDetectInfo value) {
        // Slots 1 to 7 follow the entity's field order: activity, packageName, label, time,
        // reason, icon, reasonType. A null string is bound as SQL NULL, so every slot gets a
        // value.
        if (value.activity == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activity);
        }
        if (value.packageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.packageName);
        }
        if (value.label == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.label);
        }
        // time is a primitive long, so it has no null case and an unset value is bound as 0.
        stmt.bindLong(4, value.time);
        if (value.reason == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.reason);
        }
        if (value.icon == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.icon);
        }
        if (value.reasonType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.reasonType);
        }
      }
    };
  }

  // Returns an empty list because every column maps to a String or long, so no type converters are
  // involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<AppDetectInfo> getAll() {
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    final String _sql = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    // Acquired with zero arguments, since this query binds no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running this blocking query inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are looked up once, before the row loop; a name missing from the result
      // throws IllegalArgumentException, so the query must return all seven columns.
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, new byte[]{}
      ));
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, new byte[]{}
      ));
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfReasonType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      // Presized from the row count; no rows gives an empty list, never null.
      final List<AppDetectInfo> _result = new ArrayList<AppDetectInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppDetectInfo _item;
        _item = new AppDetectInfo();
        // Each nullable string column is read only after an isNull check, so a stored NULL stays a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfActivity)) {
          _item.activity = null;
        } else {
          _item.activity = _cursor.getString(_cursorIndexOfActivity);
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.label = null;
        } else {
          _item.label = _cursor.getString(_cursorIndexOfLabel);
        }
        // Read without a null check, because the target field is a primitive.
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _item.reason = null;
        } else {
          _item.reason = _cursor.getString(_cursorIndexOfReason);
        }
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _item.icon = null;
        } else {
          _item.icon = _cursor.getString(_cursorIndexOfIcon);
        }
        if (_cursor.isNull(_cursorIndexOfReasonType)) {
          _item.reasonType = null;
        } else {
          _item.reasonType = _cursor.getString(_cursorIndexOfReasonType);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(AppDetectInfo appDetectInfo) {
    this.database.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped, endTransaction rolls the work
    // back, and the exception reaches the caller.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(appDetectInfo);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public AppDetectInfo findByActivity(String activity) {
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    final String _sql = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    // One bind argument: the activity value, at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL rather than rejected.
    if (activity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activity);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Same name-based column lookup as getAll, so both methods depend on the same seven column
      // names.
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, new byte[]{}
      ));
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, new byte[]{}
      ));
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfReasonType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      final AppDetectInfo _result;
      // Only the first row is read; further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new AppDetectInfo();
        if (_cursor.isNull(_cursorIndexOfActivity)) {
          _result.activity = null;
        } else {
          _result.activity = _cursor.getString(_cursorIndexOfActivity);
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _result.packageName = null;
        } else {
          _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _result.label = null;
        } else {
          _result.label = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _result.reason = null;
        } else {
          _result.reason = _cursor.getString(_cursorIndexOfReason);
        }
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _result.icon = null;
        } else {
          _result.icon = _cursor.getString(_cursorIndexOfIcon);
        }
        if (_cursor.isNull(_cursorIndexOfReasonType)) {
          _result.reasonType = null;
        } else {
          _result.reasonType = _cursor.getString(_cursorIndexOfReasonType);
        }
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
