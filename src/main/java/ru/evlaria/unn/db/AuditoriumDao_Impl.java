/*
 * Stores and loads AuditoriumDB objects through a RoomDatabase handle. The constructor builds two
 * reusable statement adapters: one writes all five columns, and one deletes a row by oid. insert
 * and delete each run their adapter inside their own transaction. get runs a one-row select by
 * oid, rebuilds the object from the cursor, and returns null when nothing matches. Every method
 * blocks the calling thread and refuses to run inside a suspending transaction.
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
public final class AuditoriumDao_Impl implements AuditoriumDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AuditoriumDB> __insertionAdapterOfAuditoriumDB;

  private final EntityDeletionOrUpdateAdapter<AuditoriumDB> __deletionAdapterOfAuditoriumDB;

  public AuditoriumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuditoriumDB = new EntityInsertionAdapter<AuditoriumDB>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE removes any row that conflicts on a unique or primary key before
        // writing, so inserting an auditorium that is already stored overwrites all five of its
        // columns.
        return "INSERT OR REPLACE INTO `AuditoriumDB` (`oid`,`name`,`floor`,`buildingOid`,`expiredAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AuditoriumDB value) {
        stmt.bindLong(1, value.getOid());
        stmt.bindString(2, value.getName());
        // floor is the only nullable field here, and bindLong takes a primitive, so binding a null
        // Integer without this check would throw NullPointerException on unboxing.
        if (value.getFloor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFloor());
        }
        stmt.bindLong(4, value.getBuildingOid());
        stmt.bindString(5, value.getExpiredAt());
      }
    };
    this.__deletionAdapterOfAuditoriumDB = new EntityDeletionOrUpdateAdapter<AuditoriumDB>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `AuditoriumDB` WHERE `oid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AuditoriumDB value) {
        // Only oid is bound, so the other fields of the passed object play no part in the match;
        // an object with oid 7 removes row 7 whatever its name or floor.
        stmt.bindLong(1, value.getOid());
      }
    };
  }

  @Override
  public void insert(final AuditoriumDB auditorium) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
    // finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuditoriumDB.insert(auditorium);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AuditoriumDB auditorium) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAuditoriumDB.handle(auditorium);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AuditoriumDB get(final int oid) {
    // SQLite table names are case-insensitive, so auditoriumdb is the same table the adapters
    // write as AuditoriumDB; LIMIT 1 keeps the result to at most one row.
    final String _sql = "SELECT * FROM auditoriumdb WHERE oid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, oid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * fixes no order; a missing column throws
      // before any row is read.
      final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfBuildingOid = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingOid");
      final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
      final AuditoriumDB _result;
      if(_cursor.moveToFirst()) {
        final int _tmpOid;
        _tmpOid = _cursor.getInt(_cursorIndexOfOid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpFloor;
        // Mirrors the null binding in the insert adapter, so a stored NULL floor comes back as
        // null rather than a number.
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
        }
        final int _tmpBuildingOid;
        _tmpBuildingOid = _cursor.getInt(_cursorIndexOfBuildingOid);
        final String _tmpExpiredAt;
        _tmpExpiredAt = _cursor.getString(_cursorIndexOfExpiredAt);
        _result = new AuditoriumDB(_tmpOid,_tmpName,_tmpFloor,_tmpBuildingOid,_tmpExpiredAt);
      } else {
        // An oid with no row yields null instead of an exception, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is always closed and the statement taken from
      // acquire is released.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no type-converter classes, since every column maps straight to an int, Integer or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
