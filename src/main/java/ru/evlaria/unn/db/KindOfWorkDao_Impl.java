/*
 * Maps KindOfWorkDB objects to rows of a table with five columns: oid, name, uid, complexity and
 * expiredAt. The constructor creates an insert-or-replace adapter and a delete adapter keyed on
 * oid, both tied to the same RoomDatabase. insert and delete run those adapters inside
 * transactions. get looks up one row by oid and rebuilds the object, or returns null. Calls block
 * the thread, and each call first checks that it is not inside a suspending transaction.
 */
package ru.evlaria.unn.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KindOfWorkDao_Impl implements KindOfWorkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KindOfWorkDB> __insertionAdapterOfKindOfWorkDB;

  private final EntityDeletionOrUpdateAdapter<KindOfWorkDB> __deletionAdapterOfKindOfWorkDB;

  public KindOfWorkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKindOfWorkDB = new EntityInsertionAdapter<KindOfWorkDB>(__db) {
      @Override
      protected String createQuery() {
        // Inserting an existing kind of work replaces its row when oid or another unique column
        // clashes, so all five columns take the new values.
        return "INSERT OR REPLACE INTO `KindOfWorkDB` (`oid`,`name`,`uid`,`complexity`,`expiredAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, KindOfWorkDB value) {
        stmt.bindLong(1, value.getOid());
        stmt.bindString(2, value.getName());
        // uid is a String and sits at position 3, between name and complexity; the positions must
        // match the column list in the statement above.
        stmt.bindString(3, value.getUid());
        stmt.bindLong(4, value.getComplexity());
        stmt.bindString(5, value.getExpiredAt());
      }
    };
    this.__deletionAdapterOfKindOfWorkDB = new EntityDeletionOrUpdateAdapter<KindOfWorkDB>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `KindOfWorkDB` WHERE `oid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, KindOfWorkDB value) {
        // Only oid is bound, so an object carrying just the right oid is enough to delete the row.
        stmt.bindLong(1, value.getOid());
      }
    };
  }

  @Override
  public void insert(final KindOfWorkDB kindOfWork) {
    __db.assertNotSuspendingTransaction();
    // The insert is committed only if setTransactionSuccessful runs; on an exception
    // endTransaction discards it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKindOfWorkDB.insert(kindOfWork);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final KindOfWorkDB kindOfWork) {
    __db.assertNotSuspendingTransaction();
    // The delete follows the same order of begin, mark successful and end as insert, so a failed
    // delete is rolled back too.
    __db.beginTransaction();
    try {
      __deletionAdapterOfKindOfWorkDB.handle(kindOfWork);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public KindOfWorkDB get(final int oid) {
    // kindofworkdb and KindOfWorkDB refer to one table, since SQLite ignores case in table names.
    final String _sql = "SELECT * FROM kindofworkdb WHERE oid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, oid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up each index by name keeps the mapping correct whatever order SELECT * returns,
      // and it throws if a column is missing.
      final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
      final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
      final KindOfWorkDB _result;
      if(_cursor.moveToFirst()) {
        final int _tmpOid;
        _tmpOid = _cursor.getInt(_cursorIndexOfOid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUid;
        // uid is read as a String, in keeping with the bindString used on insert.
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final int _tmpComplexity;
        _tmpComplexity = _cursor.getInt(_cursorIndexOfComplexity);
        final String _tmpExpiredAt;
        _tmpExpiredAt = _cursor.getString(_cursorIndexOfExpiredAt);
        _result = new KindOfWorkDB(_tmpOid,_tmpName,_tmpUid,_tmpComplexity,_tmpExpiredAt);
      } else {
        // No row for the oid gives null, which callers must handle.
        _result = null;
      }
      return _result;
    } finally {
      // Both resources are freed in finally, so they are closed even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed because every field is an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
