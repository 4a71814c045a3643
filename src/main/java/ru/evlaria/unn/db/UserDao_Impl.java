/*
 * Persists, deletes and looks up user records in a Room-backed SQLite table, translating between
 * UserDB objects and rows. Insert and delete each run one prebuilt adapter statement inside a
 * transaction. getUserByBitrix runs a pooled one-argument query and maps the first row back field
 * by field. Two private helpers turn the Type enum into its name text and back, and the nullable
 * unnId and the boolean isMale get their own encoding on both the write path and the read path.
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

import ru.evlaria.unn.Type;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  // Prepared insert reused across calls; it calls back into this instance for the enum conversion.
  private final EntityInsertionAdapter<UserDB> __insertionAdapterOfUserDB;

  private final EntityDeletionOrUpdateAdapter<UserDB> __deletionAdapterOfUserDB;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDB = new EntityInsertionAdapter<UserDB>(__db) {
      @Override
      protected String createQuery() {
        // ABORT makes a row that breaks a uniqueness constraint throw instead of overwriting;
        // insert then skips setTransactionSuccessful, and the transaction rolls back.
        return "INSERT OR ABORT INTO `UserDB` (`userId`,`unnId`,`bitrixId`,`type`,`email`,`nameRu`,`nameEn`,`isMale`,`birthday`,`origAvatar`,`thumbAvatar`,`smallAvatar`,`expiredAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserDB value) {
        stmt.bindLong(1, value.getUserId());
        // unnId is a nullable Integer, so it alone gets an explicit NULL; every string field is
        // bound directly and must be non-null.
        if (value.getUnnId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUnnId());
        }
        stmt.bindLong(3, value.getBitrixId());
        final String _tmp;
        // The enum is stored as its exact name, so Type.Lecturer becomes "Lecturer"; a null type
        // fails inside the switch before anything is written.
        _tmp = UserDao_Impl.this.__Type_enumToString(value.getType());
        stmt.bindString(4, _tmp);
        stmt.bindString(5, value.getEmail());
        stmt.bindString(6, value.getNameRu());
        stmt.bindString(7, value.getNameEn());
        final int _tmp_1;
        // Booleans are stored as 1 for true and 0 for false.
        _tmp_1 = value.isMale() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindString(9, value.getBirthday());
        stmt.bindString(10, value.getOrigAvatar());
        stmt.bindString(11, value.getThumbAvatar());
        stmt.bindString(12, value.getSmallAvatar());
        stmt.bindString(13, value.getExpiredAt());
      }
    };
    // Matches on userId only; a user with no stored row deletes nothing.
    this.__deletionAdapterOfUserDB = new EntityDeletionOrUpdateAdapter<UserDB>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `UserDB` WHERE `userId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserDB value) {
        stmt.bindLong(1, value.getUserId());
      }
    };
  }

  @Override
  public void insert(final UserDB user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint clash throws out of here, leaving the transaction unmarked so that
      // endTransaction rolls it back.
      __insertionAdapterOfUserDB.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserDB user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserDB.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserDB getUserByBitrix(final int bitrixId) {
    // userDB resolves to the UserDB table because SQLite table names are case-insensitive; without
    // ORDER BY, if several rows share a bitrixId, the one returned is whichever SQLite yields
    // first.
    final String _sql = "SELECT * FROM userDB WHERE bitrixId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bitrixId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUnnId = CursorUtil.getColumnIndexOrThrow(_cursor, "unnId");
      final int _cursorIndexOfBitrixId = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrixId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRu");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfIsMale = CursorUtil.getColumnIndexOrThrow(_cursor, "isMale");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfOrigAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "origAvatar");
      final int _cursorIndexOfThumbAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbAvatar");
      final int _cursorIndexOfSmallAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "smallAvatar");
      final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
      final UserDB _result;
      if(_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final Integer _tmpUnnId;
        // Checked before reading, so a stored NULL comes back as null instead of being read as a
        // number.
        if (_cursor.isNull(_cursorIndexOfUnnId)) {
          _tmpUnnId = null;
        } else {
          _tmpUnnId = _cursor.getInt(_cursorIndexOfUnnId);
        }
        final int _tmpBitrixId;
        _tmpBitrixId = _cursor.getInt(_cursorIndexOfBitrixId);
        final Type _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // Throws if the stored text is not one of the five exact names, for example "lecturer" in
        // lowercase, which aborts the whole lookup.
        _tmpType = __Type_stringToEnum(_tmp);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpNameRu;
        _tmpNameRu = _cursor.getString(_cursorIndexOfNameRu);
        final String _tmpNameEn;
        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        final boolean _tmpIsMale;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMale);
        // Any nonzero value reads as true, so a stored 2 also maps to isMale true, matching the
        // 1/0 written on insert.
        _tmpIsMale = _tmp_1 != 0;
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        final String _tmpOrigAvatar;
        _tmpOrigAvatar = _cursor.getString(_cursorIndexOfOrigAvatar);
        final String _tmpThumbAvatar;
        _tmpThumbAvatar = _cursor.getString(_cursorIndexOfThumbAvatar);
        final String _tmpSmallAvatar;
        _tmpSmallAvatar = _cursor.getString(_cursorIndexOfSmallAvatar);
        final String _tmpExpiredAt;
        _tmpExpiredAt = _cursor.getString(_cursorIndexOfExpiredAt);
        _result = new UserDB(_tmpUserId,_tmpUnnId,_tmpBitrixId,_tmpType,_tmpEmail,_tmpNameRu,_tmpNameEn,_tmpIsMale,_tmpBirthday,_tmpOrigAvatar,_tmpThumbAvatar,_tmpSmallAvatar,_tmpExpiredAt);
      } else {
        // No row for this bitrixId gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because Type is converted by the private helpers below, not by a registered converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Covers the five listed constants; the default branch throws for any other Type value, and a
  // null value throws NullPointerException from the switch.
  private String __Type_enumToString(Type _value) {
    switch (_value) {
      case Student:
      return "Student";
      case Group:
      return "Group";
      case Lecturer:
      return "Lecturer";
      case Auditorium:
      return "Auditorium";
      case Employee:
      return "Employee";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __Type_enumToString; matching is exact and case-sensitive, and a null string throws
  // NullPointerException from the switch.
  private Type __Type_stringToEnum(String _value) {
    switch (_value) {
      case "Student":
      return Type.Student;
      case "Group":
      return Type.Group;
      case "Lecturer":
      return Type.Lecturer;
      case "Auditorium":
      return Type.Auditorium;
      case "Employee":
      return Type.Employee;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
