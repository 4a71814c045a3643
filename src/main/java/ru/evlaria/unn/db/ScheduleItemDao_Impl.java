/*
 * Stores, removes and reads schedule rows in a Room-backed SQLite table through statement adapters
 * built once in the constructor. Each write method wraps a single adapter call in a transaction.
 * The two getSchedule overloads run a pooled query and map each cursor row into a ScheduleUnitDB
 * by column name, returning either the first match or a list ordered by begin. All methods share
 * the one RoomDatabase handle and must not run inside a suspending transaction.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleItemDao_Impl implements ScheduleItemDao {
  // Database handle shared by both adapters and all queries; it owns the transactions and the
  // connection.
  private final RoomDatabase __db;

  // Builds the insert statement once and reuses it; bound fields follow the column order of its
  // SQL.
  private final EntityInsertionAdapter<ScheduleUnitDB> __insertionAdapterOfScheduleUnitDB;

  private final EntityDeletionOrUpdateAdapter<ScheduleUnitDB> __deletionAdapterOfScheduleUnitDB;

  // Both adapters are created up front against the same database, so later insert and delete calls
  // only bind values and execute.
  public ScheduleItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleUnitDB = new EntityInsertionAdapter<ScheduleUnitDB>(__db) {
      @Override
      protected String createQuery() {
        // With REPLACE, a row that breaks a uniqueness constraint is removed and the new one is
        // written, so re-inserting a clashing unit overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `ScheduleUnitDB` (`oid`,`date`,`stream`,`begin`,`end`,`auditoriumOid`,`disciplineOid`,`kindOfWorkOid`,`lecturerId`,`expiredAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScheduleUnitDB value) {
        // Placeholder indexes are 1-based and must match the column list above; strings are bound
        // without a null branch, so every string getter has to return a non-null value.
        stmt.bindLong(1, value.getOid());
        stmt.bindString(2, value.getDate());
        stmt.bindString(3, value.getStream());
        stmt.bindString(4, value.getBegin());
        stmt.bindString(5, value.getEnd());
        stmt.bindLong(6, value.getAuditoriumOid());
        stmt.bindLong(7, value.getDisciplineOid());
        stmt.bindLong(8, value.getKindOfWorkOid());
        stmt.bindLong(9, value.getLecturerId());
        stmt.bindString(10, value.getExpiredAt());
      }
    };
    // Deletes by oid only, so any ScheduleUnitDB carrying the right oid removes the stored row,
    // whatever its other fields hold.
    this.__deletionAdapterOfScheduleUnitDB = new EntityDeletionOrUpdateAdapter<ScheduleUnitDB>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ScheduleUnitDB` WHERE `oid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScheduleUnitDB value) {
        stmt.bindLong(1, value.getOid());
      }
    };
  }

  @Override
  public void insert(final ScheduleUnitDB scheduleUnit) {
    // The guard runs first, then the transaction; if the adapter throws, setTransactionSuccessful
    // is skipped and endTransaction in the finally block rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleUnitDB.insert(scheduleUnit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScheduleUnitDB scheduleUnit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An oid with no stored row deletes nothing and raises no error.
      __deletionAdapterOfScheduleUnitDB.handle(scheduleUnit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ScheduleUnitDB getSchedule(final int oid) {
    final String _sql = "SELECT * FROM scheduleUnitDB WHERE oid = ? LIMIT 1";
    // acquire takes a statement from Room's shared pool, sized for one argument; release in the
    // finally block returns it, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, oid);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter, but a
      // missing column throws before any row is read.
      final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
      final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfAuditoriumOid = CursorUtil.getColumnIndexOrThrow(_cursor, "auditoriumOid");
      final int _cursorIndexOfDisciplineOid = CursorUtil.getColumnIndexOrThrow(_cursor, "disciplineOid");
      final int _cursorIndexOfKindOfWorkOid = CursorUtil.getColumnIndexOrThrow(_cursor, "kindOfWorkOid");
      final int _cursorIndexOfLecturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturerId");
      final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
      final ScheduleUnitDB _result;
      // With LIMIT 1 at most one row comes back; no match leaves the cursor empty and the method
      // returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpOid;
        _tmpOid = _cursor.getInt(_cursorIndexOfOid);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpStream;
        _tmpStream = _cursor.getString(_cursorIndexOfStream);
        final String _tmpBegin;
        _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
        final String _tmpEnd;
        _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        final int _tmpAuditoriumOid;
        _tmpAuditoriumOid = _cursor.getInt(_cursorIndexOfAuditoriumOid);
        final int _tmpDisciplineOid;
        _tmpDisciplineOid = _cursor.getInt(_cursorIndexOfDisciplineOid);
        final int _tmpKindOfWorkOid;
        _tmpKindOfWorkOid = _cursor.getInt(_cursorIndexOfKindOfWorkOid);
        final int _tmpLecturerId;
        _tmpLecturerId = _cursor.getInt(_cursorIndexOfLecturerId);
        final String _tmpExpiredAt;
        _tmpExpiredAt = _cursor.getString(_cursorIndexOfExpiredAt);
        _result = new ScheduleUnitDB(_tmpOid,_tmpDate,_tmpStream,_tmpBegin,_tmpEnd,_tmpAuditoriumOid,_tmpDisciplineOid,_tmpKindOfWorkOid,_tmpLecturerId,_tmpExpiredAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether mapping succeeded or threw, so neither the cursor nor the pooled statement
      // leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleUnitDB> getSchedule(final String date) {
    // begin is compared as text, so times sort chronologically only in a fixed-width form: "09:00"
    // comes before "10:30", but "9:00" would sort after it.
    final String _sql = "SELECT * FROM scheduleUnitDB WHERE date = ? ORDER BY `begin`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOid = CursorUtil.getColumnIndexOrThrow(_cursor, "oid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
      final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfAuditoriumOid = CursorUtil.getColumnIndexOrThrow(_cursor, "auditoriumOid");
      final int _cursorIndexOfDisciplineOid = CursorUtil.getColumnIndexOrThrow(_cursor, "disciplineOid");
      final int _cursorIndexOfKindOfWorkOid = CursorUtil.getColumnIndexOrThrow(_cursor, "kindOfWorkOid");
      final int _cursorIndexOfLecturerId = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturerId");
      final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
      // Presized from the row count, so 6 lessons on a date give capacity 6; a date with no rows
      // yields an empty list, never null.
      final List<ScheduleUnitDB> _result = new ArrayList<ScheduleUnitDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleUnitDB _item;
        final int _tmpOid;
        _tmpOid = _cursor.getInt(_cursorIndexOfOid);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpStream;
        _tmpStream = _cursor.getString(_cursorIndexOfStream);
        final String _tmpBegin;
        _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
        final String _tmpEnd;
        _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        final int _tmpAuditoriumOid;
        _tmpAuditoriumOid = _cursor.getInt(_cursorIndexOfAuditoriumOid);
        final int _tmpDisciplineOid;
        _tmpDisciplineOid = _cursor.getInt(_cursorIndexOfDisciplineOid);
        final int _tmpKindOfWorkOid;
        _tmpKindOfWorkOid = _cursor.getInt(_cursorIndexOfKindOfWorkOid);
        final int _tmpLecturerId;
        _tmpLecturerId = _cursor.getInt(_cursorIndexOfLecturerId);
        final String _tmpExpiredAt;
        _tmpExpiredAt = _cursor.getString(_cursorIndexOfExpiredAt);
        _item = new ScheduleUnitDB(_tmpOid,_tmpDate,_tmpStream,_tmpBegin,_tmpEnd,_tmpAuditoriumOid,_tmpDisciplineOid,_tmpKindOfWorkOid,_tmpLecturerId,_tmpExpiredAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps straight to an int or a String, with no
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
