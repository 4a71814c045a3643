/*
 * Writes, deletes and reads DisciplineDB records through a RoomDatabase handle. The constructor
 * builds the insert-or-replace and delete-by-oid adapters once, and the methods reuse them for
 * every call. insert and delete each run in a transaction of their own. get selects a single row
 * by oid and maps its four columns back into a DisciplineDB, or returns null if no row matches.
 * Each method blocks, and each refuses to run inside a suspending transaction.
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
public final class DisciplineDao_Impl implements DisciplineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DisciplineDB> __insertionAdapterOfDisciplineDB;

  private final EntityDeletionOrUpdateAdapter<DisciplineDB> __deletionAdapterOfDisciplineDB;

  public DisciplineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDisciplineDB = new EntityInsertionAdapter<DisciplineDB>(__db) {
      @Override
      protected String createQuery() {
        // On a key conflict the old row is replaced, so calling insert again for the same
        // discipline acts as an update of name, type and expiredAt.
        return "INSERT OR REPLACE INTO `DisciplineDB` (`oid`,`name`,`type`,`expiredAt`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DisciplineDB value) {
        stmt.bindLong(1, value.getOid());
        stmt.bindString(2, value.getName());
        // type is a primitive int on this path and is bound with bindLong, unlike nullable columns
        // that need a null check first.
        stmt.bindLong(3, value.getType());
        stmt.bindString(4, value.getExpiredAt());
      }
    };
    this.__deletionAdapterOfDisciplineDB = new EntityDeletionOrUpdateAdapter<DisciplineDB>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DisciplineDB` WHERE `oid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DisciplineDB value) {
        // Only the oid of the passed object is used to choose the row to delete.
        stmt.bindLong(1, value.getOid());
      }
    };
  }

  @Override
  public void insert(final DisciplineDB discipline) {
    __db.assertNotSuspendingTransaction();
    // Without this transaction bracket the write would still run, but an exception would no longer
    // be rolled back by endTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDisciplineDB.insert(discipline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DisciplineDB discipline) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDisciplineDB.handle(discipline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DisciplineDB get(final int oid) {
    // The table is named in lower case here but is the same table as DisciplineDB, since SQLite
    // table names ignore case; LIMIT 1 returns at most one row.
    final String _sql = "SELECT * FROM disciplinedb WHERE oid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, oid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name because SELECT * does not promise an order.
      final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
      final DisciplineDB _result;
      // moveToFirst is false when no row matches, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        final int _tmpOid;
        _tmpOid = _cursor.getInt(_cursorIndexOfOid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpExpiredAt;
        _tmpExpiredAt = _cursor.getString(_cursorIndexOfExpiredAt);
        _result = new DisciplineDB(_tmpOid,_tmpName,_tmpType,_tmpExpiredAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the acquired statement happen here so that neither is
      // left open if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no column needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
