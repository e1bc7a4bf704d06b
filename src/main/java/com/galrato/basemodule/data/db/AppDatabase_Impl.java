/*
 * Builds and manages a ten-table SQLite schema for Room at schema version 10. createOpenHelper
 * hands Room a delegate that can create, drop, validate and observe those tables, and the factory
 * in the DatabaseConfiguration opens the file with it. Room calls the delegate lazily when the
 * database is first opened: createAllTables and onCreate on a new file, migrations then
 * onValidateSchema on an older one, and onOpen in both cases. The same ten table names are
 * repeated in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so adding or renaming a table means updating all five in step. DAO instances are
 * built on first request and cached in volatile fields shared by every caller of this database
 * object.
 */
package com.galrato.basemodule.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galrato.basemodule.data.db.dao.ItemServiceAdDao;
import com.galrato.basemodule.data.db.dao.ItemServiceAdDaoImpl;
import com.galrato.basemodule.data.db.dao.PostCardItemDao;
import com.galrato.basemodule.data.db.dao.PostCardItemDaoImpl;
import com.galrato.basemodule.data.db.dao.UserCheckDao;
import com.galrato.basemodule.data.db.dao.UserCheckDaoImpl;
import com.galrato.basemodule.data.db.dao.UserConfigDao;
import com.galrato.basemodule.data.db.dao.UserConfigDaoImpl;
import com.galrato.basemodule.data.db.dao.UserFenceSearchDao;
import com.galrato.basemodule.data.db.dao.UserFenceSearchDaoImpl;
import com.galrato.basemodule.data.db.dao.UserLoginDao;
import com.galrato.basemodule.data.db.dao.UserLoginDaoImpl;
import com.galrato.basemodule.data.db.dao.UserSearchDao;
import com.galrato.basemodule.data.db.dao.UserSearchDaoImpl;
import com.galrato.basemodule.data.db.dao.VehicleConfigDao;
import com.galrato.basemodule.data.db.dao.VehicleConfigDaoImpl;
import com.galrato.basemodule.data.db.dao.VehicleInfoDao;
import com.galrato.basemodule.data.db.dao.VehicleInfoDaoImpl;
import com.galrato.basemodule.data.db.dao.VehicleModelDao;
import com.galrato.basemodule.data.db.dao.VehicleModelDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database behind the abstract AppDatabase. Callers get DAOs from the getters and
 * never touch SQL here. The open helper, invalidation tracker and migration list built below are
 * requested by the RoomDatabase base class during init, before any DAO query can run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO for user_login, null until getUserLoginDao first runs. Volatile so the
  // unsynchronized fast-path read in the getter sees a fully constructed instance published by
  // another thread.
  private volatile UserLoginDao _userLoginDao;

  // Cached DAO for user_config, set once by getUserConfigDao under the database lock.
  private volatile UserConfigDao _userConfigDao;

  // Cached DAO for user_check, set once by getUserCheckDao.
  private volatile UserCheckDao _userCheckDao;

  // Cached DAO for user_search, set once by getUserSearchDao.
  private volatile UserSearchDao _userSearchDao;

  // Cached DAO for user_fence_search, set once by getUserFenceSearchDao.
  private volatile UserFenceSearchDao _userFenceSearchDao;

  // Cached VehicleInfoDao, filled by getUserVehicleInfoDao.
  private volatile VehicleInfoDao _userVehicleInfoDao;

  // Cached DAO for item_service_ad, set once by getItemServiceAdDao.
  private volatile ItemServiceAdDao _itemServiceAdDao;

  // Cached VehicleConfigDao, filled by getVehicleDataDao.
  private volatile VehicleConfigDao _vehicleConfigDao;

  // Cached DAO for post_card_item, set once by getPostCardItemDao.
  private volatile PostCardItemDao _postCardItemDao;

  // Cached DAO for vehicle_model, set once by getVehicleModelDao.
  private volatile VehicleModelDao _vehicleModelDao;

  // Returns the helper that owns the SQLite connection. Nothing is opened here; the first
  // getWritableDatabase or getReadableDatabase on the returned helper triggers the create,
  // migrate, validate and open callbacks defined below.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the file's stored version with the 10 given to the Delegate. A fresh
    // file runs createAllTables and then onCreate. An older file, say at version 7, needs
    // migrations covering 7 to 8, 8 to 9 and 9 to 10. Room runs them between onPreMigrate and
    // onPostMigrate and then validates the result; if the path is missing, Room either drops and
    // recreates the tables or throws, depending on its builder settings.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Runs only for a brand-new database file, or after dropAllTables during a destructive
      // migration. IF NOT EXISTS keeps a repeated call from failing on tables that are already
      // present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only userId is the key, so each user keeps at most one login row; moblieNo and password
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_login` (`userId` INTEGER NOT NULL, `moblieNo` TEXT, `password` TEXT, PRIMARY KEY(`userId`))");
        // One settings row per userId. The protect, notice and numeric notice-value columns are
        // NOT NULL INTEGERs, so an insert must supply them; only the two address strings may be
        // null, while their Lon/Lat REAL columns may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_config` (`userId` INTEGER NOT NULL, `doorProtect` INTEGER NOT NULL, `whistleProtect` INTEGER NOT NULL, `lightProtect` INTEGER NOT NULL, `airProtect` INTEGER NOT NULL, `trackProtect` INTEGER NOT NULL, `vehicleStartNotice` INTEGER NOT NULL, `vehicleOffNotice` INTEGER NOT NULL, `vehicleFailureNotice` INTEGER NOT NULL, `vehicleDoorNotice` INTEGER NOT NULL, `vehicleLightNotice` INTEGER NOT NULL, `batteryRechargeNoticeValue` INTEGER NOT NULL, `batteryRechargeNotice` INTEGER NOT NULL, `batteryLowNoticeValue` INTEGER NOT NULL, `batteryLowNotice` INTEGER NOT NULL, `batteryFixedNoticeValue` INTEGER NOT NULL, `batteryFixedNotice` INTEGER NOT NULL, `addressHome` TEXT, `addressHomeLon` REAL NOT NULL, `addressHomeLat` REAL NOT NULL, `addressCompany` TEXT, `addressCompanyLon` REAL NOT NULL, `addressCompanyLat` REAL NOT NULL, PRIMARY KEY(`userId`))");
        // Composite key (userId, vin): one row per user per vehicle. vin is NOT NULL because
        // SQLite would otherwise allow nulls in a non-INTEGER primary key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_check` (`userId` INTEGER NOT NULL, `vin` TEXT NOT NULL, `checkTime` TEXT, `checkJson` TEXT, PRIMARY KEY(`userId`, `vin`))");
        // AUTOINCREMENT ids are never reused: if rows 1 to 5 are deleted, the next insert still
        // gets 6, because SQLite tracks the highest id in sqlite_sequence, which clearAllTables
        // does not reset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `title` TEXT, `cityName` TEXT, `adName` TEXT, `snippet` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `phone` TEXT)");
        // Unique index on (userId, latitude, longitude): a second row for the same user at exactly
        // the same coordinates violates the constraint. How that conflict resolves depends on the
        // insert statement's conflict clause, not on this table.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_search_userId_latitude_longitude` ON `user_search` (`userId`, `latitude`, `longitude`)");
        // Same layout idea as user_search but with a single address column. The unique index below
        // applies the same per-user, per-coordinate uniqueness.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_fence_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `title` TEXT, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_fence_search_userId_latitude_longitude` ON `user_fence_search` (`userId`, `latitude`, `longitude`)");
        // Composite key (userId, vin) again. Columns added with DEFAULT clauses (offline,
        // auditing, batteryVoltage, allPressureState, allTemperature) get a value for rows that
        // existed before the column was added. The validator expects these defaults as text: "0"
        // for the integers and "'0'" with quotes for the TEXT batteryVoltage.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_vehicleinfo` (`userId` INTEGER NOT NULL, `vin` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `offline` INTEGER NOT NULL DEFAULT 0, `auditing` INTEGER NOT NULL DEFAULT 0, `enduranceMileage` TEXT, `inVehicleTemperature` INTEGER NOT NULL, `soc` INTEGER NOT NULL, `totalMileage` TEXT, `vehicleStatus` TEXT, `chargingStatus` INTEGER NOT NULL, `autoDisinfectionSwitch` INTEGER NOT NULL, `keepWarm` INTEGER NOT NULL, `chargingSwitch` INTEGER NOT NULL, `loop` INTEGER NOT NULL, `mon` INTEGER NOT NULL, `tue` INTEGER NOT NULL, `wed` INTEGER NOT NULL, `thur` INTEGER NOT NULL, `fri` INTEGER NOT NULL, `sat` INTEGER NOT NULL, `sun` INTEGER NOT NULL, `startTimeHour` INTEGER NOT NULL, `startTimeMinute` INTEGER NOT NULL, `endTimeHour` INTEGER NOT NULL, `endTimeMinute` INTEGER NOT NULL, `maxCharge` INTEGER NOT NULL, `leftFrontDoor` TEXT, `rightFrontDoor` TEXT, `leftRearDoor` TEXT, `rightRearDoor` TEXT, `tailDoor` TEXT, `cabin` TEXT, `fourDoorLock` TEXT, `airConditionerSwitch` TEXT, `highBeam` TEXT, `lowBeam` TEXT, `parkingLamp` TEXT, `leftFrontTirePressure` TEXT, `leftFrontTireTemperature` TEXT, `rightFrontTirePressure` TEXT, `rightFrontTireTemperature` TEXT, `leftRearTirePressure` TEXT, `leftRearTireTemperature` TEXT, `rightRearTirePressure` TEXT, `rightRearTireTemperature` TEXT, `batteryVoltage` TEXT DEFAULT '0', `tireWarningSet` TEXT, `vehicleRealtimeWarningSet` TEXT, `totalVoltage` TEXT, `totalCurrent` TEXT, `leftFrontTirePressureStatus` INTEGER NOT NULL, `leftFrontTireTemperatureStatus` INTEGER NOT NULL, `rightFrontTirePressureStatus` INTEGER NOT NULL, `rightFrontTireTemperatureStatus` INTEGER NOT NULL, `leftRearTirePressureStatus` INTEGER NOT NULL, `leftRearTireTemperatureStatus` INTEGER NOT NULL, `rightRearTirePressureStatus` INTEGER NOT NULL, `rightRearTireTemperatureStatus` INTEGER NOT NULL, `motorLock` INTEGER, `leftFrontWindowStroke` TEXT, `rightFrontWindowStroke` TEXT, `leftRearWindowStroke` TEXT, `rightRearWindowStroke` TEXT, `allPressureState` INTEGER NOT NULL DEFAULT 0, `allTemperature` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `vin`))");
        // Keyed by first_from_url, which defaults to an empty string and may not be null. So at
        // most one row can have no URL; a second insert without a URL collides on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item_service_ad` (`first_from_url` TEXT NOT NULL DEFAULT '', `jump_url` TEXT DEFAULT '', PRIMARY KEY(`first_from_url`))");
        // One row per vin holding a text payload and its update time. All three columns are NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_config` (`vin` TEXT NOT NULL, `data` TEXT NOT NULL, `update_time` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        // item_id is the only required column. All other columns, including the INTEGER ones,
        // accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_card_item` (`item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img` TEXT, `text` TEXT, `th` TEXT, `item_index` INTEGER, `item_tag` INTEGER, `img_desc` TEXT, `type` INTEGER)");
        // Same shape as vehicle_config but a separate table, so the two caches are written and
        // cleared independently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_model` (`vin` TEXT NOT NULL, `data` TEXT NOT NULL, `update_time` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        // room_master_table is Room's bookkeeping table. It is created here so a fresh file gets
        // it, and it is left alone by dropAllTables and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in the table's single row. On later opens RoomOpenHelper
        // reads this row and compares it with the first hash passed to its constructor at the end
        // of createOpenHelper. Both strings must change together whenever the schema changes, or
        // opening fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5bb9b1c22bd86807bef93eb424d751b4')");
      }

      // Called by Room when a destructive migration is allowed and no migration path exists. Room
      // recreates the tables with createAllTables afterwards. No table has a foreign key, so the
      // drop order does not matter.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user_login`");
        _db.execSQL("DROP TABLE IF EXISTS `user_config`");
        _db.execSQL("DROP TABLE IF EXISTS `user_check`");
        _db.execSQL("DROP TABLE IF EXISTS `user_search`");
        _db.execSQL("DROP TABLE IF EXISTS `user_fence_search`");
        _db.execSQL("DROP TABLE IF EXISTS `user_vehicleinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `item_service_ad`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicle_config`");
        _db.execSQL("DROP TABLE IF EXISTS `post_card_item`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicle_model`");
        // mCallbacks holds the callbacks registered on the database builder. It is null when none
        // were added, hence the check. An indexed loop over the list notifies each callback in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once after createAllTables on a new file. Only builder callbacks are notified here;
      // the tables already exist by this point.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migrate step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker starts, because the tracker works
        // through the open connection.
        mDatabase = _db;
        // Sets up the invalidation tracker's tracking on this connection. Callbacks run
        // afterwards, so any writes they make are seen by table observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It drops FTS sync triggers so migrations can alter tables
      // freely; no table in this schema is an FTS table, so there are none to find.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migration, since no FTS triggers or views exist in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the on-disk schema against the expected layout, one table at a time in a fixed
      // order. It returns at the first mismatch with a message naming the table and its entity
      // class and showing the expected and found layouts; Room turns a false result into an
      // exception. A success result needs all ten tables to match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 3 matches the column count. Each Column gives name, declared type, NOT NULL
        // flag, position in the primary key (0 for none, 1 and up for key members) and the default
        // value as SQL text, or null for none.
        final HashMap<String, TableInfo.Column> _columnsUserLogin = new HashMap<String, TableInfo.Column>(3);
        // Primary-key position 1: userId is the whole key. Here NOT NULL is true because the
        // CREATE statement declares it; an unflagged INTEGER key would not match.
        _columnsUserLogin.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLogin.put("moblieNo", new TableInfo.Column("moblieNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLogin.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected. Empty sets still compare against what is
        // read from the database, so an extra foreign key on disk would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserLogin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserLogin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserLogin = new TableInfo("user_login", _columnsUserLogin, _foreignKeysUserLogin, _indicesUserLogin);
        // TableInfo.read queries the database's own metadata for user_login. A missing table reads
        // as a TableInfo with no columns and fails the comparison below.
        final TableInfo _existingUserLogin = TableInfo.read(_db, "user_login");
        // Equality covers the table name, the columns by name and their attributes, the foreign
        // keys and the indices. A nullable-versus-NOT NULL difference on a single column is enough
        // to return false.
        if (! _infoUserLogin.equals(_existingUserLogin)) {
          // The message joins the table name, its entity class, and the expected and found layouts
          // so a failed migration shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "user_login(com.galrato.basemodule.data.db.entity.UserLoginEntity).\n"
                  + " Expected:\n" + _infoUserLogin + "\n"
                  + " Found:\n" + _existingUserLogin);
        }
        // Capacity 23 equals the number of columns listed in user_config's CREATE statement; a
        // column added there must also be added here, or the two layouts stop matching.
        final HashMap<String, TableInfo.Column> _columnsUserConfig = new HashMap<String, TableInfo.Column>(23);
        _columnsUserConfig.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("doorProtect", new TableInfo.Column("doorProtect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("whistleProtect", new TableInfo.Column("whistleProtect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("lightProtect", new TableInfo.Column("lightProtect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("airProtect", new TableInfo.Column("airProtect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("trackProtect", new TableInfo.Column("trackProtect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("vehicleStartNotice", new TableInfo.Column("vehicleStartNotice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("vehicleOffNotice", new TableInfo.Column("vehicleOffNotice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("vehicleFailureNotice", new TableInfo.Column("vehicleFailureNotice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("vehicleDoorNotice", new TableInfo.Column("vehicleDoorNotice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("vehicleLightNotice", new TableInfo.Column("vehicleLightNotice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("batteryRechargeNoticeValue", new TableInfo.Column("batteryRechargeNoticeValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("batteryRechargeNotice", new TableInfo.Column("batteryRechargeNotice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("batteryLowNoticeValue", new TableInfo.Column("batteryLowNoticeValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("batteryLowNotice", new TableInfo.Column("batteryLowNotice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("batteryFixedNoticeValue", new TableInfo.Column("batteryFixedNoticeValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("batteryFixedNotice", new TableInfo.Column("batteryFixedNotice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("addressHome", new TableInfo.Column("addressHome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("addressHomeLon", new TableInfo.Column("addressHomeLon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("addressHomeLat", new TableInfo.Column("addressHomeLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("addressCompany", new TableInfo.Column("addressCompany", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("addressCompanyLon", new TableInfo.Column("addressCompanyLon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("addressCompanyLat", new TableInfo.Column("addressCompanyLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserConfig = new TableInfo("user_config", _columnsUserConfig, _foreignKeysUserConfig, _indicesUserConfig);
        final TableInfo _existingUserConfig = TableInfo.read(_db, "user_config");
        if (! _infoUserConfig.equals(_existingUserConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "user_config(com.galrato.basemodule.data.db.entity.UserConfigEntity).\n"
                  + " Expected:\n" + _infoUserConfig + "\n"
                  + " Found:\n" + _existingUserConfig);
        }
        // user_check has a composite key, so its two key columns carry positions 1 and 2 below;
        // swapping them would not match a key declared as (userId, vin).
        final HashMap<String, TableInfo.Column> _columnsUserCheck = new HashMap<String, TableInfo.Column>(4);
        _columnsUserCheck.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 makes vin the second member of the primary key, after userId.
        _columnsUserCheck.put("vin", new TableInfo.Column("vin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCheck.put("checkTime", new TableInfo.Column("checkTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCheck.put("checkJson", new TableInfo.Column("checkJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCheck = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCheck = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCheck = new TableInfo("user_check", _columnsUserCheck, _foreignKeysUserCheck, _indicesUserCheck);
        final TableInfo _existingUserCheck = TableInfo.read(_db, "user_check");
        if (! _infoUserCheck.equals(_existingUserCheck)) {
          return new RoomOpenHelper.ValidationResult(false, "user_check(com.galrato.basemodule.data.db.entity.UserCheckEntity).\n"
                  + " Expected:\n" + _infoUserCheck + "\n"
                  + " Found:\n" + _existingUserCheck);
        }
        // Nine columns; id is the key at position 1 and userId is an ordinary NOT NULL column
        // here, unlike the tables keyed by userId.
        final HashMap<String, TableInfo.Column> _columnsUserSearch = new HashMap<String, TableInfo.Column>(9);
        _columnsUserSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("adName", new TableInfo.Column("adName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("snippet", new TableInfo.Column("snippet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSearch.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSearch = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 for the single unique index that createAllTables builds on this table.
        final HashSet<TableInfo.Index> _indicesUserSearch = new HashSet<TableInfo.Index>(1);
        // The expected index must match name, uniqueness flag, column order and sort order. An
        // index on (latitude, longitude, userId) or a non-unique one would fail validation even
        // with the same columns.
        _indicesUserSearch.add(new TableInfo.Index("index_user_search_userId_latitude_longitude", true, Arrays.asList("userId","latitude","longitude"), Arrays.asList("ASC","ASC","ASC")));
        final TableInfo _infoUserSearch = new TableInfo("user_search", _columnsUserSearch, _foreignKeysUserSearch, _indicesUserSearch);
        final TableInfo _existingUserSearch = TableInfo.read(_db, "user_search");
        if (! _infoUserSearch.equals(_existingUserSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "user_search(com.galrato.basemodule.data.db.entity.UserSearchEntity).\n"
                  + " Expected:\n" + _infoUserSearch + "\n"
                  + " Found:\n" + _existingUserSearch);
        }
        // Six columns, laid out like user_search minus cityName, adName, snippet and phone, plus
        // address.
        final HashMap<String, TableInfo.Column> _columnsUserFenceSearch = new HashMap<String, TableInfo.Column>(6);
        _columnsUserFenceSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFenceSearch.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFenceSearch.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFenceSearch.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFenceSearch.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFenceSearch.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserFenceSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserFenceSearch = new HashSet<TableInfo.Index>(1);
        // Same uniqueness rule as user_search, applied to fence entries.
        _indicesUserFenceSearch.add(new TableInfo.Index("index_user_fence_search_userId_latitude_longitude", true, Arrays.asList("userId","latitude","longitude"), Arrays.asList("ASC","ASC","ASC")));
        final TableInfo _infoUserFenceSearch = new TableInfo("user_fence_search", _columnsUserFenceSearch, _foreignKeysUserFenceSearch, _indicesUserFenceSearch);
        final TableInfo _existingUserFenceSearch = TableInfo.read(_db, "user_fence_search");
        if (! _infoUserFenceSearch.equals(_existingUserFenceSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "user_fence_search(com.galrato.basemodule.data.db.entity.UserFenceSearchEntity).\n"
                  + " Expected:\n" + _infoUserFenceSearch + "\n"
                  + " Found:\n" + _existingUserFenceSearch);
        }
        // Capacity 66 matches the 66 columns of user_vehicleinfo; this is the table most likely to
        // drift if a column is added to the CREATE statement but not here.
        final HashMap<String, TableInfo.Column> _columnsUserVehicleinfo = new HashMap<String, TableInfo.Column>(66);
        _columnsUserVehicleinfo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("vin", new TableInfo.Column("vin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Default "0" unquoted because the column is INTEGER; SQLite reports an integer literal
        // default without quotes.
        _columnsUserVehicleinfo.put("offline", new TableInfo.Column("offline", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("auditing", new TableInfo.Column("auditing", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("enduranceMileage", new TableInfo.Column("enduranceMileage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("inVehicleTemperature", new TableInfo.Column("inVehicleTemperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("soc", new TableInfo.Column("soc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("totalMileage", new TableInfo.Column("totalMileage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("vehicleStatus", new TableInfo.Column("vehicleStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("chargingStatus", new TableInfo.Column("chargingStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("autoDisinfectionSwitch", new TableInfo.Column("autoDisinfectionSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("keepWarm", new TableInfo.Column("keepWarm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("chargingSwitch", new TableInfo.Column("chargingSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("loop", new TableInfo.Column("loop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("mon", new TableInfo.Column("mon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("tue", new TableInfo.Column("tue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("wed", new TableInfo.Column("wed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("thur", new TableInfo.Column("thur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("fri", new TableInfo.Column("fri", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("sat", new TableInfo.Column("sat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("sun", new TableInfo.Column("sun", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("startTimeHour", new TableInfo.Column("startTimeHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("startTimeMinute", new TableInfo.Column("startTimeMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("endTimeHour", new TableInfo.Column("endTimeHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("endTimeMinute", new TableInfo.Column("endTimeMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("maxCharge", new TableInfo.Column("maxCharge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("leftFrontDoor", new TableInfo.Column("leftFrontDoor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("rightFrontDoor", new TableInfo.Column("rightFrontDoor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("leftRearDoor", new TableInfo.Column("leftRearDoor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("rightRearDoor", new TableInfo.Column("rightRearDoor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("tailDoor", new TableInfo.Column("tailDoor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("cabin", new TableInfo.Column("cabin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("fourDoorLock", new TableInfo.Column("fourDoorLock", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("airConditionerSwitch", new TableInfo.Column("airConditionerSwitch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("highBeam", new TableInfo.Column("highBeam", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("lowBeam", new TableInfo.Column("lowBeam", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("parkingLamp", new TableInfo.Column("parkingLamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("leftFrontTirePressure", new TableInfo.Column("leftFrontTirePressure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("leftFrontTireTemperature", new TableInfo.Column("leftFrontTireTemperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("rightFrontTirePressure", new TableInfo.Column("rightFrontTirePressure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("rightFrontTireTemperature", new TableInfo.Column("rightFrontTireTemperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("leftRearTirePressure", new TableInfo.Column("leftRearTirePressure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("leftRearTireTemperature", new TableInfo.Column("leftRearTireTemperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("rightRearTirePressure", new TableInfo.Column("rightRearTirePressure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("rightRearTireTemperature", new TableInfo.Column("rightRearTireTemperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Default "'0'" keeps the single quotes because the CREATE statement declares a text
        // literal. SQLite reports defaults as the literal SQL text, so dropping the quotes here
        // would compare as a different default.
        _columnsUserVehicleinfo.put("batteryVoltage", new TableInfo.Column("batteryVoltage", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("tireWarningSet", new TableInfo.Column("tireWarningSet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("vehicleRealtimeWarningSet", new TableInfo.Column("vehicleRealtimeWarningSet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("totalVoltage", new TableInfo.Column("totalVoltage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("totalCurrent", new TableInfo.Column("totalCurrent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("leftFrontTirePressureStatus", new TableInfo.Column("leftFrontTirePressureStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("leftFrontTireTemperatureStatus", new TableInfo.Column("leftFrontTireTemperatureStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("rightFrontTirePressureStatus", new TableInfo.Column("rightFrontTirePressureStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("rightFrontTireTemperatureStatus", new TableInfo.Column("rightFrontTireTemperatureStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("leftRearTirePressureStatus", new TableInfo.Column("leftRearTirePressureStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("leftRearTireTemperatureStatus", new TableInfo.Column("leftRearTireTemperatureStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("rightRearTirePressureStatus", new TableInfo.Column("rightRearTirePressureStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("rightRearTireTemperatureStatus", new TableInfo.Column("rightRearTireTemperatureStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // motorLock is the only INTEGER status-style column in this table that may be null; the
        // per-tire status columns below and above are all NOT NULL.
        _columnsUserVehicleinfo.put("motorLock", new TableInfo.Column("motorLock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("leftFrontWindowStroke", new TableInfo.Column("leftFrontWindowStroke", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("rightFrontWindowStroke", new TableInfo.Column("rightFrontWindowStroke", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("leftRearWindowStroke", new TableInfo.Column("leftRearWindowStroke", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("rightRearWindowStroke", new TableInfo.Column("rightRearWindowStroke", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both this and allTemperature are NOT NULL with default "0", matching the DEFAULT 0
        // clauses in the CREATE statement.
        _columnsUserVehicleinfo.put("allPressureState", new TableInfo.Column("allPressureState", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVehicleinfo.put("allTemperature", new TableInfo.Column("allTemperature", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserVehicleinfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserVehicleinfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserVehicleinfo = new TableInfo("user_vehicleinfo", _columnsUserVehicleinfo, _foreignKeysUserVehicleinfo, _indicesUserVehicleinfo);
        final TableInfo _existingUserVehicleinfo = TableInfo.read(_db, "user_vehicleinfo");
        if (! _infoUserVehicleinfo.equals(_existingUserVehicleinfo)) {
          return new RoomOpenHelper.ValidationResult(false, "user_vehicleinfo(com.galrato.basemodule.data.db.entity.UserVehicleInfoEntity).\n"
                  + " Expected:\n" + _infoUserVehicleinfo + "\n"
                  + " Found:\n" + _existingUserVehicleinfo);
        }
        // The entity named in this table's error message sits in a network model package, unlike
        // the other tables' entities.
        final HashMap<String, TableInfo.Column> _columnsItemServiceAd = new HashMap<String, TableInfo.Column>(2);
        // Key column with an empty-string default; the default is written "''", the SQL text of an
        // empty string literal.
        _columnsItemServiceAd.put("first_from_url", new TableInfo.Column("first_from_url", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        // jump_url may be null yet also has an empty-string default, so an insert that omits it
        // stores an empty string rather than null.
        _columnsItemServiceAd.put("jump_url", new TableInfo.Column("jump_url", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemServiceAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemServiceAd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemServiceAd = new TableInfo("item_service_ad", _columnsItemServiceAd, _foreignKeysItemServiceAd, _indicesItemServiceAd);
        final TableInfo _existingItemServiceAd = TableInfo.read(_db, "item_service_ad");
        if (! _infoItemServiceAd.equals(_existingItemServiceAd)) {
          return new RoomOpenHelper.ValidationResult(false, "item_service_ad(com.galrato.basemodule.data.network.model.ItemServiceAdBean).\n"
                  + " Expected:\n" + _infoItemServiceAd + "\n"
                  + " Found:\n" + _existingItemServiceAd);
        }
        // vehicle_config and vehicle_model below are validated with identical column layouts but
        // under their own table names.
        final HashMap<String, TableInfo.Column> _columnsVehicleConfig = new HashMap<String, TableInfo.Column>(3);
        _columnsVehicleConfig.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleConfig.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleConfig.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleConfig = new TableInfo("vehicle_config", _columnsVehicleConfig, _foreignKeysVehicleConfig, _indicesVehicleConfig);
        final TableInfo _existingVehicleConfig = TableInfo.read(_db, "vehicle_config");
        if (! _infoVehicleConfig.equals(_existingVehicleConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle_config(com.galrato.basemodule.data.db.entity.VehicleConfigEntity).\n"
                  + " Expected:\n" + _infoVehicleConfig + "\n"
                  + " Found:\n" + _existingVehicleConfig);
        }
        // Eight columns; item_index, item_tag and type are expected nullable, so the entity fields
        // mapped to them must accept null.
        final HashMap<String, TableInfo.Column> _columnsPostCardItem = new HashMap<String, TableInfo.Column>(8);
        _columnsPostCardItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostCardItem.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostCardItem.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostCardItem.put("th", new TableInfo.Column("th", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostCardItem.put("item_index", new TableInfo.Column("item_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostCardItem.put("item_tag", new TableInfo.Column("item_tag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostCardItem.put("img_desc", new TableInfo.Column("img_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostCardItem.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostCardItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostCardItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostCardItem = new TableInfo("post_card_item", _columnsPostCardItem, _foreignKeysPostCardItem, _indicesPostCardItem);
        final TableInfo _existingPostCardItem = TableInfo.read(_db, "post_card_item");
        if (! _infoPostCardItem.equals(_existingPostCardItem)) {
          return new RoomOpenHelper.ValidationResult(false, "post_card_item(com.galrato.basemodule.data.db.entity.PostCardItem).\n"
                  + " Expected:\n" + _infoPostCardItem + "\n"
                  + " Found:\n" + _existingPostCardItem);
        }
        // Last table checked. Passing it means all ten tables matched.
        final HashMap<String, TableInfo.Column> _columnsVehicleModel = new HashMap<String, TableInfo.Column>(3);
        _columnsVehicleModel.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleModel.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleModel = new TableInfo("vehicle_model", _columnsVehicleModel, _foreignKeysVehicleModel, _indicesVehicleModel);
        final TableInfo _existingVehicleModel = TableInfo.read(_db, "vehicle_model");
        if (! _infoVehicleModel.equals(_existingVehicleModel)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle_model(com.galrato.basemodule.data.db.entity.VehicleModelEntity).\n"
                  + " Expected:\n" + _infoVehicleModel + "\n"
                  + " Found:\n" + _existingVehicleModel);
        }
        // Reached only when none of the ten comparisons returned early; a null message signals
        // success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5bb9b1c22bd86807bef93eb424d751b4", "76e717ba177713107aa1131a54192c9c");
    // Wraps the context, file name and the RoomOpenHelper callback into the SQLite helper
    // configuration. A null name from the Room builder gives an in-memory database that disappears
    // when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so the underlying SQLite implementation can be
    // swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify observers, such as queries that re-run on change. A table
  // left out of this list would still be written normally, but observers of it would not be told.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no views need mapping back to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the CREATE statements exactly; the tracker installs triggers per table by
    // these names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_login","user_config","user_check","user_search","user_fence_search","user_vehicleinfo","item_service_ad","vehicle_config","post_card_item","vehicle_model");
  }

  // Deletes all rows from the ten tables in one transaction and then compacts the file. The table
  // structure and room_master_table are kept.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM can block for a long time.
    super.assertNotMainThread();
    // Getting the writable database may open the file first, running the create, migrate and
    // validate steps above before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the RoomDatabase transaction methods rather than the raw connection lets
      // Room's invalidation tracker see the change. Observers of these tables are then notified
      // once the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_login`");
      _db.execSQL("DELETE FROM `user_config`");
      _db.execSQL("DELETE FROM `user_check`");
      _db.execSQL("DELETE FROM `user_search`");
      _db.execSQL("DELETE FROM `user_fence_search`");
      _db.execSQL("DELETE FROM `user_vehicleinfo`");
      _db.execSQL("DELETE FROM `item_service_ad`");
      _db.execSQL("DELETE FROM `vehicle_config`");
      _db.execSQL("DELETE FROM `post_card_item`");
      _db.execSQL("DELETE FROM `vehicle_model`");
      // If any delete throws, this line is skipped and endTransaction rolls back all of them, so
      // the tables are never left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike. If this call was nested inside an outer transaction,
      // nothing is committed yet and the outer transaction decides.
      super.endTransaction();
      // Forces pending write-ahead-log contents into the main file so VACUUM can reclaim the freed
      // pages. Only the side effect matters, so the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction; when clearAllTables runs within an outer transaction,
      // inTransaction is still true here and compaction is skipped rather than throwing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation needs. Room checks
  // this at build time against the converters supplied to the builder, so a required converter
  // that was not supplied is reported there rather than at query time.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // All ten DAO interfaces get an entry, one line each, with the converter list taken from a
    // static method on the matching implementation class.
    _typeConvertersMap.put(UserLoginDao.class, UserLoginDaoImpl.getDependencies());
    _typeConvertersMap.put(UserConfigDao.class, UserConfigDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserCheckDao.class, UserCheckDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserSearchDao.class, UserSearchDaoImpl.getDependencies());
    _typeConvertersMap.put(UserFenceSearchDao.class, UserFenceSearchDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleInfoDao.class, VehicleInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemServiceAdDao.class, ItemServiceAdDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleConfigDao.class, VehicleConfigDaoImpl.getDependencies());
    _typeConvertersMap.put(PostCardItemDao.class, PostCardItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleModelDao.class, VehicleModelDaoImpl.getDependencies());
    return _typeConvertersMap;
  }

  // No DAO-independent auto-migration specs are needed, so an empty set is returned and Room
  // expects none from the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The specs map is not read, consistent with the empty set returned above. The returned list is
  // built fresh on each call.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Five Migration objects, all created with no arguments. Room combines them with any
    // migrations given on the builder when it plans the path from the file's stored version up to
    // 10.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[]{new Migration5To6(), new Migration6To7(),
        new Migration7To8(), new Migration8To9(), new Migration9To10()});
    return _autoMigrations;
  }

  // Double-checked lazy creation. The first null check avoids locking once the DAO exists; the
  // second, inside the lock, stops two threads that both saw null from creating two instances. All
  // ten getters lock on this database object, so first-time creation of different DAOs is
  // serialized too.
  @Override
  public UserLoginDao getUserLoginDao() {
    if (_userLoginDao != null) {
      return _userLoginDao;
    } else {
      synchronized(this) {
        if(_userLoginDao == null) {
          _userLoginDao = new UserLoginDaoImpl(this);
        }
        return _userLoginDao;
      }
    }
  }

  // Same lazy, once-only creation as getUserLoginDao, for the user_config DAO.
  @Override
  public UserConfigDao getUserConfigDao() {
    if (_userConfigDao != null) {
      return _userConfigDao;
    } else {
      synchronized(this) {
        if(_userConfigDao == null) {
          _userConfigDao = new UserConfigDaoImpl(this);
        }
        return _userConfigDao;
      }
    }
  }

  // Same pattern, producing the user_check DAO once per database instance.
  @Override
  public UserCheckDao getUserCheckDao() {
    if (_userCheckDao != null) {
      return _userCheckDao;
    } else {
      synchronized(this) {
        if(_userCheckDao == null) {
          _userCheckDao = new UserCheckDaoImpl(this);
        }
        return _userCheckDao;
      }
    }
  }

  // Same pattern for the user_search DAO; later calls return the cached instance without locking.
  @Override
  public UserSearchDao getUserSearchDao() {
    if (_userSearchDao != null) {
      return _userSearchDao;
    } else {
      synchronized(this) {
        if(_userSearchDao == null) {
          _userSearchDao = new UserSearchDaoImpl(this);
        }
        return _userSearchDao;
      }
    }
  }

  // Same pattern for the user_fence_search DAO.
  @Override
  public UserFenceSearchDao getUserFenceSearchDao() {
    if (_userFenceSearchDao != null) {
      return _userFenceSearchDao;
    } else {
      synchronized(this) {
        if(_userFenceSearchDao == null) {
          _userFenceSearchDao = new UserFenceSearchDaoImpl(this);
        }
        return _userFenceSearchDao;
      }
    }
  }

  // Returns a VehicleInfoDao through the _userVehicleInfoDao field, created once under the
  // database lock.
  @Override
  public VehicleInfoDao getUserVehicleInfoDao() {
    if (_userVehicleInfoDao != null) {
      return _userVehicleInfoDao;
    } else {
      synchronized(this) {
        if(_userVehicleInfoDao == null) {
          _userVehicleInfoDao = new VehicleInfoDaoImpl(this);
        }
        return _userVehicleInfoDao;
      }
    }
  }

  // Same pattern for the item_service_ad DAO.
  @Override
  public ItemServiceAdDao getItemServiceAdDao() {
    if (_itemServiceAdDao != null) {
      return _itemServiceAdDao;
    } else {
      synchronized(this) {
        if(_itemServiceAdDao == null) {
          _itemServiceAdDao = new ItemServiceAdDaoImpl(this);
        }
        return _itemServiceAdDao;
      }
    }
  }

  // Returns a VehicleConfigDao, cached in _vehicleConfigDao, despite the getter's name.
  @Override
  public VehicleConfigDao getVehicleDataDao() {
    if (_vehicleConfigDao != null) {
      return _vehicleConfigDao;
    } else {
      synchronized(this) {
        if(_vehicleConfigDao == null) {
          _vehicleConfigDao = new VehicleConfigDaoImpl(this);
        }
        return _vehicleConfigDao;
      }
    }
  }

  // Same pattern for the post_card_item DAO.
  @Override
  public PostCardItemDao getPostCardItemDao() {
    if (_postCardItemDao != null) {
      return _postCardItemDao;
    } else {
      synchronized(this) {
        if(_postCardItemDao == null) {
          _postCardItemDao = new PostCardItemDaoImpl(this);
        }
        return _postCardItemDao;
      }
    }
  }

  // Same pattern for the vehicle_model DAO, the last of the ten cached DAOs.
  @Override
  public VehicleModelDao getVehicleModelDao() {
    if (_vehicleModelDao != null) {
      return _vehicleModelDao;
    } else {
      synchronized(this) {
        if(_vehicleModelDao == null) {
          _vehicleModelDao = new VehicleModelDaoImpl(this);
        }
        return _vehicleModelDao;
      }
    }
  }
}
