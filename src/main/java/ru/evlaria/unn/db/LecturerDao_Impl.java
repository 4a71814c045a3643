/*
 * Persists LecturerDB objects through a RoomDatabase handle, keyed on unnId rather than oid. The
 * constructor builds an insert-or-replace adapter for six columns and a delete adapter bound to
 * unnId. insert and delete run those adapters in transactions. get selects one row by unnId and
 * rebuilds the lecturer, or returns null. The rank enum is stored as text: the insert adapter
 * converts it with __LecturerRank_enumToString, and get converts it back with
 * __LecturerRank_stringToEnum, so the two helpers must stay in step.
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

import ru.evlaria.unn.LecturerRank;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LecturerDao_Impl implements LecturerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LecturerDB> __insertionAdapterOfLecturerDB;

  private final EntityDeletionOrUpdateAdapter<LecturerDB> __deletionAdapterOfLecturerDB;

  public LecturerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLecturerDB = new EntityInsertionAdapter<LecturerDB>(__db) {
      @Override
      protected String createQuery() {
        // Inserting a lecturer whose unnId is already stored replaces that row, provided unnId
        // holds a unique or primary key constraint.
        return "INSERT OR REPLACE INTO `LecturerDB` (`unnId`,`name`,`rank`,`email`,`uid`,`expiredAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LecturerDB value) {
        stmt.bindLong(1, value.getUnnId());
        stmt.bindString(2, value.getName());
        // rank is written as its name string instead of an ordinal, so reordering the enum
        // constants does not change stored values.
        stmt.bindString(3, __LecturerRank_enumToString(value.getRank()));
        stmt.bindString(4, value.getEmail());
        stmt.bindString(5, value.getUid());
        stmt.bindString(6, value.getExpiredAt());
      }
    };
    this.__deletionAdapterOfLecturerDB = new EntityDeletionOrUpdateAdapter<LecturerDB>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `LecturerDB` WHERE `unnId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LecturerDB value) {
        // Deletion matches on unnId alone; the other fields of the passed object are ignored.
        stmt.bindLong(1, value.getUnnId());
      }
    };
  }

  @Override
  public void insert(final LecturerDB lecturer) {
    __db.assertNotSuspendingTransaction();
    // A throw from the adapter skips setTransactionSuccessful, so endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLecturerDB.insert(lecturer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LecturerDB lecturer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLecturerDB.handle(lecturer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LecturerDB get(final int unnId) {
    // lecturerdb names the same table as LecturerDB, because SQLite table names ignore case.
    final String _sql = "SELECT * FROM lecturerdb WHERE unnId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unnId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name because SELECT * fixes no column order.
      final int _cursorIndexOfUnnId = CursorUtil.getColumnIndexOrThrow(_cursor, "unnId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
      final LecturerDB _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUnnId;
        _tmpUnnId = _cursor.getInt(_cursorIndexOfUnnId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final LecturerRank _tmpRank;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfRank);
        // Stored text that is not one of the four known names makes the whole get call throw, not
        // return null.
        _tmpRank = __LecturerRank_stringToEnum(_tmp);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final String _tmpExpiredAt;
        _tmpExpiredAt = _cursor.getString(_cursorIndexOfExpiredAt);
        _result = new LecturerDB(_tmpUnnId,_tmpName,_tmpRank,_tmpEmail,_tmpUid,_tmpExpiredAt);
      } else {
        // An unnId with no row gives null.
        _result = null;
      }
      return _result;
    } finally {
      // The finally block ensures the cursor is closed and the statement released even when rank
      // conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, because rank is converted by the private helpers below rather than by a converter
  // class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the exact constant name for each of the four ranks, so a Lecturer rank is stored as
  // "Lecturer". Any other constant reaches default and throws IllegalArgumentException. A null
  // rank throws NullPointerException at the switch, before default is reached.
  private String __LecturerRank_enumToString(LecturerRank _value) {
    switch (_value) {
      case Assistant: return "Assistant";
      case Lecturer: return "Lecturer";
      case SLecturer: return "SLecturer";
      case AProfessor: return "AProfessor";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the helper above, matching the stored text exactly and with case. For example,
  // "Assistant" maps to Assistant, while "assistant" throws IllegalArgumentException. A null
  // column value throws NullPointerException at the string switch.
  private LecturerRank __LecturerRank_stringToEnum(String _value) {
    switch (_value) {
      case "Assistant": return LecturerRank.Assistant;
      case "Lecturer": return LecturerRank.Lecturer;
      case "SLecturer": return LecturerRank.SLecturer;
      case "AProfessor": return LecturerRank.AProfessor;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
