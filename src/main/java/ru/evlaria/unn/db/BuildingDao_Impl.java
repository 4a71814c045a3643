/*
 * Persists BuildingDB objects through a RoomDatabase handle. The constructor prepares an upsert
 * adapter for the four columns and a delete adapter keyed on oid. insert and delete wrap those
 * adapters in transactions on the shared database. get reads back at most one row by oid,
 * returning null if none exists. All calls are blocking and must not run inside a suspending
 * transaction.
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
public final class BuildingDao_Impl implements BuildingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BuildingDB> __insertionAdapterOfBuildingDB;

  private final EntityDeletionOrUpdateAdapter<BuildingDB> __deletionAdapterOfBuildingDB;

  public BuildingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBuildingDB = new EntityInsertionAdapter<BuildingDB>(__db) {
      @Override
      protected String createQuery() {
        // A new building with an oid that is already stored replaces the existing row instead of
        // failing, provided oid carries a unique or primary key constraint.
        return "INSERT OR REPLACE INTO `BuildingDB` (`oid`,`name`,`gid`,`expiredAt`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BuildingDB value) {
        // Parameter positions 1 to 4 follow the column order in the statement above, so a change
        // to either must be matched in the other.
        stmt.bindLong(1, value.getOid());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getGid());
        stmt.bindString(4, value.getExpiredAt());
      }
    };
    this.__deletionAdapterOfBuildingDB = new EntityDeletionOrUpdateAdapter<BuildingDB>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `BuildingDB` WHERE `oid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BuildingDB value) {
        // Deletion matches on oid alone; the adapter's handle call reports an affected-row count,
        // which delete does not use.
        stmt.bindLong(1, value.getOid());
      }
    };
  }

  @Override
  public void insert(final BuildingDB building) {
    __db.assertNotSuspendingTransaction();
    // The write commits only if setTransactionSuccessful is reached; any exception leaves
    // endTransaction to roll it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuildingDB.insert(building);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BuildingDB building) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBuildingDB.handle(building);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BuildingDB get(final int oid) {
    // buildingdb and the quoted BuildingDB name the same table because SQLite ignores case in
    // table names.
    final String _sql = "SELECT * FROM buildingdb WHERE oid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, oid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name because SELECT * fixes no order, and a missing column throws
      // at once.
      final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
      final BuildingDB _result;
      if(_cursor.moveToFirst()) {
        final int _tmpOid;
        _tmpOid = _cursor.getInt(_cursorIndexOfOid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpGid;
        _tmpGid = _cursor.getInt(_cursorIndexOfGid);
        final String _tmpExpiredAt;
        _tmpExpiredAt = _cursor.getString(_cursorIndexOfExpiredAt);
        _result = new BuildingDB(_tmpOid,_tmpName,_tmpGid,_tmpExpiredAt);
      } else {
        // No matching oid gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the acquired statement on both the normal
      // and the failing path.
      _cursor.close();
      _statement.release();
    }
  }

  // Declares no type-converter classes, since the entity holds only ints and Strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
