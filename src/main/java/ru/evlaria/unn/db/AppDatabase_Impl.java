/*
 * Sets up and manages the app's Room database of seven tables: users, buildings, auditoriums,
 * disciplines, kinds of work, lecturers and schedule units. createOpenHelper passes a schema
 * delegate for version 1 to the configured SQLite open-helper factory; the delegate creates,
 * drops, opens and validates those tables. createInvalidationTracker lists the same seven table
 * names so that Room can tell observers about writes, and clearAllTables empties all seven inside
 * one transaction. Each DAO accessor builds its DAO lazily on first use, binds it to this database
 * and caches it in a volatile field, so all callers share one instance per DAO.
 */
package ru.evlaria.unn.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class for AppDatabase: it supplies the schema, the change tracker, the
 * converter requirements and one DAO instance for each table group.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The seven DAO fields start null and are each set at most once, under the lock in their
  // accessor; volatile lets the unlocked fast-path read see a fully constructed DAO.
  private volatile UserDao _userDao;

  private volatile ScheduleItemDao _scheduleItemDao;

  private volatile AuditoriumDao _auditoriumDao;

  private volatile BuildingDao _buildingDao;

  private volatile DisciplineDao _disciplineDao;

  private volatile KindOfWorkDao _kindOfWorkDao;

  private volatile LecturerDao _lecturerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate declares schema version 1. Of the two strings at the end of the constructor,
    // the first must equal the identity hash that createAllTables writes into room_master_table,
    // because Room compares the two when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only unnId is nullable in UserDB. No table declares foreign keys, so SQLite does not
        // enforce the oid references in AuditoriumDB and ScheduleUnitDB. IF NOT EXISTS lets the
        // statements run harmlessly against a file that already has the tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDB` (`userId` INTEGER NOT NULL, `unnId` INTEGER, `bitrixId` INTEGER NOT NULL, `type` TEXT NOT NULL, `email` TEXT NOT NULL, `nameRu` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `isMale` INTEGER NOT NULL, `birthday` TEXT NOT NULL, `origAvatar` TEXT NOT NULL, `thumbAvatar` TEXT NOT NULL, `smallAvatar` TEXT NOT NULL, `expiredAt` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BuildingDB` (`oid` INTEGER NOT NULL, `name` TEXT NOT NULL, `gid` INTEGER NOT NULL, `expiredAt` TEXT NOT NULL, PRIMARY KEY(`oid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AuditoriumDB` (`oid` INTEGER NOT NULL, `name` TEXT NOT NULL, `floor` INTEGER, `buildingOid` INTEGER NOT NULL, `expiredAt` TEXT NOT NULL, PRIMARY KEY(`oid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DisciplineDB` (`oid` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `expiredAt` TEXT NOT NULL, PRIMARY KEY(`oid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KindOfWorkDB` (`oid` INTEGER NOT NULL, `name` TEXT NOT NULL, `uid` TEXT NOT NULL, `complexity` INTEGER NOT NULL, `expiredAt` TEXT NOT NULL, PRIMARY KEY(`oid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LecturerDB` (`unnId` INTEGER NOT NULL, `name` TEXT NOT NULL, `rank` TEXT NOT NULL, `email` TEXT NOT NULL, `uid` TEXT NOT NULL, `expiredAt` TEXT NOT NULL, PRIMARY KEY(`unnId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleUnitDB` (`oid` INTEGER NOT NULL, `date` TEXT NOT NULL, `stream` TEXT NOT NULL, `begin` TEXT NOT NULL, `end` TEXT NOT NULL, `auditoriumOid` INTEGER NOT NULL, `disciplineOid` INTEGER NOT NULL, `kindOfWorkOid` INTEGER NOT NULL, `lecturerId` INTEGER NOT NULL, `expiredAt` TEXT NOT NULL, PRIMARY KEY(`oid`))");
        // room_master_table holds exactly one row at fixed id 42, and INSERT OR REPLACE overwrites
        // it instead of adding a second row. If the schema changes, this literal and the hash
        // passed to RoomOpenHelper must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac54b1fb6832a732e3ef00e9c5ce294e')");
      }

      // Runs during a destructive migration, before the tables are recreated. Every table that
      // createAllTables makes must be dropped here too, or the stale table would survive and fail
      // validation.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserDB`");
        _db.execSQL("DROP TABLE IF EXISTS `BuildingDB`");
        _db.execSQL("DROP TABLE IF EXISTS `AuditoriumDB`");
        _db.execSQL("DROP TABLE IF EXISTS `DisciplineDB`");
        _db.execSQL("DROP TABLE IF EXISTS `KindOfWorkDB`");
        _db.execSQL("DROP TABLE IF EXISTS `LecturerDB`");
        _db.execSQL("DROP TABLE IF EXISTS `ScheduleUnitDB`");
        // mCallbacks is null when no callbacks were registered on the builder, so it is guarded
        // before each loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // No work is done here beyond the tables createAllTables already made; registered
        // callbacks are told about the fresh database in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored and the invalidation tracker is set up before user callbacks run, so
        // a callback that queries through this database sees a ready instance and a working
        // tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before any migration step, Room's FTS content-sync triggers are removed so that
        // migration SQL does not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in turn, an expected TableInfo is built and compared with what
      // TableInfo.read finds in the open file. It returns false at the first mismatch, so later
      // tables go unchecked. For example, if the file's UserDB declared unnId NOT NULL, the Column
      // for unnId would differ and the result message would show the UserDB Expected and Found
      // blocks.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 13 matches the thirteen UserDB columns that follow.
        final HashMap<String, TableInfo.Column> _columnsUserDB = new HashMap<String, TableInfo.Column>(13);
        // The Column arguments are name, SQL type affinity, notNull, position in the primary key
        // (1 means the first key column, 0 means not a key column), default value and origin. Each
        // must match the CREATE TABLE statement above.
        _columnsUserDB.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here, mirroring the nullable unnId column in UserDB's CREATE statement.
        _columnsUserDB.put("unnId", new TableInfo.Column("unnId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("bitrixId", new TableInfo.Column("bitrixId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("nameRu", new TableInfo.Column("nameRu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("nameEn", new TableInfo.Column("nameEn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("isMale", new TableInfo.Column("isMale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("origAvatar", new TableInfo.Column("origAvatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("thumbAvatar", new TableInfo.Column("thumbAvatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("smallAvatar", new TableInfo.Column("smallAvatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDB.put("expiredAt", new TableInfo.Column("expiredAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty because the CREATE statements declare neither.
        // Adding one in SQL without adding it here would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDB = new TableInfo("UserDB", _columnsUserDB, _foreignKeysUserDB, _indicesUserDB);
        final TableInfo _existingUserDB = TableInfo.read(_db, "UserDB");
        if (!_infoUserDB.equals(_existingUserDB)) {
          // The message names the table and its entity class and prints both schemas, which makes
          // the differing column visible when opening fails.
          return new RoomOpenHelper.ValidationResult(false, "UserDB(ru.evlaria.unn.db.UserDB).\n"
                  + " Expected:\n" + _infoUserDB + "\n"
                  + " Found:\n" + _existingUserDB);
        }
        // BuildingDB has four columns, with oid as its single-column primary key.
        final HashMap<String, TableInfo.Column> _columnsBuildingDB = new HashMap<String, TableInfo.Column>(4);
        _columnsBuildingDB.put("oid", new TableInfo.Column("oid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildingDB.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildingDB.put("gid", new TableInfo.Column("gid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildingDB.put("expiredAt", new TableInfo.Column("expiredAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuildingDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuildingDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuildingDB = new TableInfo("BuildingDB", _columnsBuildingDB, _foreignKeysBuildingDB, _indicesBuildingDB);
        final TableInfo _existingBuildingDB = TableInfo.read(_db, "BuildingDB");
        if (!_infoBuildingDB.equals(_existingBuildingDB)) {
          return new RoomOpenHelper.ValidationResult(false, "BuildingDB(ru.evlaria.unn.db.BuildingDB).\n"
                  + " Expected:\n" + _infoBuildingDB + "\n"
                  + " Found:\n" + _existingBuildingDB);
        }
        // AuditoriumDB uses the same validation pattern as UserDB. buildingOid is a plain integer
        // column, not a declared foreign key.
        final HashMap<String, TableInfo.Column> _columnsAuditoriumDB = new HashMap<String, TableInfo.Column>(5);
        _columnsAuditoriumDB.put("oid", new TableInfo.Column("oid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditoriumDB.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // floor is the only nullable AuditoriumDB column, matching the absent NOT NULL in its
        // CREATE statement.
        _columnsAuditoriumDB.put("floor", new TableInfo.Column("floor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditoriumDB.put("buildingOid", new TableInfo.Column("buildingOid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuditoriumDB.put("expiredAt", new TableInfo.Column("expiredAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuditoriumDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuditoriumDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuditoriumDB = new TableInfo("AuditoriumDB", _columnsAuditoriumDB, _foreignKeysAuditoriumDB, _indicesAuditoriumDB);
        final TableInfo _existingAuditoriumDB = TableInfo.read(_db, "AuditoriumDB");
        if (!_infoAuditoriumDB.equals(_existingAuditoriumDB)) {
          return new RoomOpenHelper.ValidationResult(false, "AuditoriumDB(ru.evlaria.unn.db.AuditoriumDB).\n"
                  + " Expected:\n" + _infoAuditoriumDB + "\n"
                  + " Found:\n" + _existingAuditoriumDB);
        }
        // DisciplineDB stores type as INTEGER, whereas UserDB stores its own type column as TEXT.
        final HashMap<String, TableInfo.Column> _columnsDisciplineDB = new HashMap<String, TableInfo.Column>(4);
        _columnsDisciplineDB.put("oid", new TableInfo.Column("oid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisciplineDB.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisciplineDB.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisciplineDB.put("expiredAt", new TableInfo.Column("expiredAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisciplineDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDisciplineDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDisciplineDB = new TableInfo("DisciplineDB", _columnsDisciplineDB, _foreignKeysDisciplineDB, _indicesDisciplineDB);
        final TableInfo _existingDisciplineDB = TableInfo.read(_db, "DisciplineDB");
        if (!_infoDisciplineDB.equals(_existingDisciplineDB)) {
          return new RoomOpenHelper.ValidationResult(false, "DisciplineDB(ru.evlaria.unn.db.DisciplineDB).\n"
                  + " Expected:\n" + _infoDisciplineDB + "\n"
                  + " Found:\n" + _existingDisciplineDB);
        }
        // KindOfWorkDB adds a text uid and an integer complexity to the common oid, name and
        // expiredAt columns.
        final HashMap<String, TableInfo.Column> _columnsKindOfWorkDB = new HashMap<String, TableInfo.Column>(5);
        _columnsKindOfWorkDB.put("oid", new TableInfo.Column("oid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKindOfWorkDB.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKindOfWorkDB.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKindOfWorkDB.put("complexity", new TableInfo.Column("complexity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKindOfWorkDB.put("expiredAt", new TableInfo.Column("expiredAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKindOfWorkDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKindOfWorkDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKindOfWorkDB = new TableInfo("KindOfWorkDB", _columnsKindOfWorkDB, _foreignKeysKindOfWorkDB, _indicesKindOfWorkDB);
        final TableInfo _existingKindOfWorkDB = TableInfo.read(_db, "KindOfWorkDB");
        if (!_infoKindOfWorkDB.equals(_existingKindOfWorkDB)) {
          return new RoomOpenHelper.ValidationResult(false, "KindOfWorkDB(ru.evlaria.unn.db.KindOfWorkDB).\n"
                  + " Expected:\n" + _infoKindOfWorkDB + "\n"
                  + " Found:\n" + _existingKindOfWorkDB);
        }
        // LecturerDB is keyed by unnId rather than oid, so its Column at key position 1 is unnId.
        final HashMap<String, TableInfo.Column> _columnsLecturerDB = new HashMap<String, TableInfo.Column>(6);
        _columnsLecturerDB.put("unnId", new TableInfo.Column("unnId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecturerDB.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecturerDB.put("rank", new TableInfo.Column("rank", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecturerDB.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecturerDB.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLecturerDB.put("expiredAt", new TableInfo.Column("expiredAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLecturerDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLecturerDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLecturerDB = new TableInfo("LecturerDB", _columnsLecturerDB, _foreignKeysLecturerDB, _indicesLecturerDB);
        final TableInfo _existingLecturerDB = TableInfo.read(_db, "LecturerDB");
        if (!_infoLecturerDB.equals(_existingLecturerDB)) {
          return new RoomOpenHelper.ValidationResult(false, "LecturerDB(ru.evlaria.unn.db.LecturerDB).\n"
                  + " Expected:\n" + _infoLecturerDB + "\n"
                  + " Found:\n" + _existingLecturerDB);
        }
        // ScheduleUnitDB has ten columns. Four of them hold integer ids of rows in other tables,
        // with no constraint linking them.
        final HashMap<String, TableInfo.Column> _columnsScheduleUnitDB = new HashMap<String, TableInfo.Column>(10);
        _columnsScheduleUnitDB.put("oid", new TableInfo.Column("oid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleUnitDB.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleUnitDB.put("stream", new TableInfo.Column("stream", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleUnitDB.put("begin", new TableInfo.Column("begin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleUnitDB.put("end", new TableInfo.Column("end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleUnitDB.put("auditoriumOid", new TableInfo.Column("auditoriumOid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleUnitDB.put("disciplineOid", new TableInfo.Column("disciplineOid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleUnitDB.put("kindOfWorkOid", new TableInfo.Column("kindOfWorkOid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleUnitDB.put("lecturerId", new TableInfo.Column("lecturerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleUnitDB.put("expiredAt", new TableInfo.Column("expiredAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleUnitDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleUnitDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleUnitDB = new TableInfo("ScheduleUnitDB", _columnsScheduleUnitDB, _foreignKeysScheduleUnitDB, _indicesScheduleUnitDB);
        final TableInfo _existingScheduleUnitDB = TableInfo.read(_db, "ScheduleUnitDB");
        if (!_infoScheduleUnitDB.equals(_existingScheduleUnitDB)) {
          return new RoomOpenHelper.ValidationResult(false, "ScheduleUnitDB(ru.evlaria.unn.db.ScheduleUnitDB).\n"
                  + " Expected:\n" + _infoScheduleUnitDB + "\n"
                  + " Found:\n" + _existingScheduleUnitDB);
        }
        // Reached only when all seven tables matched, which lets Room go on to open the database
        // normally.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ac54b1fb6832a732e3ef00e9c5ce294e", "c5758c24cc1de5aa037712f9bc824a4a");
    // config.name and the callback come from the builder's configuration. With Room's in-memory
    // builder the name is null, which the support library treats as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory set on the builder, or Room's default one, creates the helper. The database file
    // itself is opened later, on first access.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly. A table left out here would never notify
    // observers of its writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserDB","BuildingDB","AuditoriumDB","DisciplineDB","KindOfWorkDB","LecturerDB","ScheduleUnitDB");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes commit together or not at all. If one fails, endTransaction in finally
      // rolls the earlier deletes back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserDB`");
      _db.execSQL("DELETE FROM `BuildingDB`");
      _db.execSQL("DELETE FROM `AuditoriumDB`");
      _db.execSQL("DELETE FROM `DisciplineDB`");
      _db.execSQL("DELETE FROM `KindOfWorkDB`");
      _db.execSQL("DELETE FROM `LecturerDB`");
      _db.execSQL("DELETE FROM `ScheduleUnitDB`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the commit to checkpoint the write-ahead log into the main file, so that the
      // following VACUUM can reclaim the freed pages. The returned cursor is closed at once
      // because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller wrapped clearAllTables in an outer
      // transaction, the database is still in that transaction here and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleItemDao.class, ScheduleItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuditoriumDao.class, AuditoriumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BuildingDao.class, BuildingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisciplineDao.class, DisciplineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KindOfWorkDao.class, KindOfWorkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LecturerDao.class, LecturerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The first check skips the lock once the DAO exists. The same double-checked pattern is used by
  // every accessor below.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // All seven accessors lock the same monitor, this, so first-time creation of different DAOs
      // is serialized as well.
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO between the
        // unlocked check and acquiring the lock. Without it, two instances could be built.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        // Returned inside the lock, so a thread that waited gets the instance the winning thread
        // stored.
        return _userDao;
      }
    }
  }

  // The method name is scheduleDao, but it returns and caches a ScheduleItemDao_Impl.
  @Override
  public ScheduleItemDao scheduleDao() {
    if (_scheduleItemDao != null) {
      return _scheduleItemDao;
    } else {
      synchronized(this) {
        if(_scheduleItemDao == null) {
          _scheduleItemDao = new ScheduleItemDao_Impl(this);
        }
        return _scheduleItemDao;
      }
    }
  }

  // Lazily creates and caches the AuditoriumDao with the same locked re-check as userDao.
  @Override
  public AuditoriumDao auditoriumDao() {
    if (_auditoriumDao != null) {
      return _auditoriumDao;
    } else {
      synchronized(this) {
        if(_auditoriumDao == null) {
          _auditoriumDao = new AuditoriumDao_Impl(this);
        }
        return _auditoriumDao;
      }
    }
  }

  // Lazily creates and caches the BuildingDao; only one instance is ever stored in the field.
  @Override
  public BuildingDao buildingDao() {
    if (_buildingDao != null) {
      return _buildingDao;
    } else {
      synchronized(this) {
        if(_buildingDao == null) {
          _buildingDao = new BuildingDao_Impl(this);
        }
        return _buildingDao;
      }
    }
  }

  // Lazily creates and caches the DisciplineDao under the shared lock.
  @Override
  public DisciplineDao disciplineDao() {
    if (_disciplineDao != null) {
      return _disciplineDao;
    } else {
      synchronized(this) {
        if(_disciplineDao == null) {
          _disciplineDao = new DisciplineDao_Impl(this);
        }
        return _disciplineDao;
      }
    }
  }

  // Lazily creates and caches the KindOfWorkDao under the shared lock.
  @Override
  public KindOfWorkDao kindOfWorkDao() {
    if (_kindOfWorkDao != null) {
      return _kindOfWorkDao;
    } else {
      synchronized(this) {
        if(_kindOfWorkDao == null) {
          _kindOfWorkDao = new KindOfWorkDao_Impl(this);
        }
        return _kindOfWorkDao;
      }
    }
  }

  // Lazily creates and caches the LecturerDao. Like the others, it is bound to this database
  // instance for its whole life.
  @Override
  public LecturerDao lecturerDao() {
    if (_lecturerDao != null) {
      return _lecturerDao;
    } else {
      synchronized(this) {
        if(_lecturerDao == null) {
          _lecturerDao = new LecturerDao_Impl(this);
        }
        return _lecturerDao;
      }
    }
  }
}
