/*
 * Stores and reads one vehicle-state row per user and vehicle in the user_vehicleinfo table
 * through Room. The constructor builds two reusable statements: an insert-or-replace adapter that
 * binds 66 entity properties to positional parameters, and a delete keyed on userId and vin.
 * insert and deleteByUserIdAndVin wrap their single write in a transaction inside a Completable,
 * which runs its callable only when subscribed. getByUserIdAndVin binds its two arguments once and
 * returns a LiveData that reruns the select whenever Room's invalidation tracker reports a change
 * to user_vehicleinfo. The binder and the row reader must agree on column names and on the
 * StringCollectionConverters string form so that a row round-trips.
 */
package com.galrato.basemodule.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrato.basemodule.data.db.entity.StringCollectionConverters;
import com.galrato.basemodule.data.db.entity.UserVehicleInfoEntity;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements VehicleInfoDao on one RoomDatabase. Every method goes through the statements prepared
 * in the constructor or a pooled RoomSQLiteQuery, so this object holds no row data of its own and
 * can be shared.
 */
@SuppressWarnings("unchecked")
public final class VehicleInfoDaoImpl implements VehicleInfoDao {
  /**
   * Database handle shared by every statement here. It supplies the transactions used by both
   * writes and the invalidation tracker that drives the LiveData returned by getByUserIdAndVin.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement for whole entities. Because the SQL is INSERT OR REPLACE, a new row
   * that clashes with an existing one on a uniqueness constraint replaces it instead of failing,
   * so insert also serves as an update.
   */
  private final EntityInsertionAdapter<UserVehicleInfoEntity> __insertionAdapterOfUserVehicleInfoEntity;

  /**
   * Reusable delete statement. Callers must acquire it, bind both parameters, and release it
   * afterwards so the next call can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserIdAndVin;

  /**
   * Only prepares statement holders; no SQL runs here. Each holder's createQuery supplies the SQL
   * text that Room compiles when a statement is first needed.
   */
  public VehicleInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserVehicleInfoEntity = new EntityInsertionAdapter<UserVehicleInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 66 placeholders must stay in step: the position of a column in
        // this list is the parameter index bind uses for it. For example, vin is the second
        // column, so bind writes it to index 2; allTemperature is the last, index 66.
        return "INSERT OR REPLACE INTO `user_vehicleinfo` (`userId`,`vin`,`timestamp`,`offline`,`auditing`,`enduranceMileage`,`inVehicleTemperature`,`soc`,`totalMileage`,`vehicleStatus`,`chargingStatus`,`autoDisinfectionSwitch`,`keepWarm`,`chargingSwitch`,`loop`,`mon`,`tue`,`wed`,`thur`,`fri`,`sat`,`sun`,`startTimeHour`,`startTimeMinute`,`endTimeHour`,`endTimeMinute`,`maxCharge`,`leftFrontDoor`,`rightFrontDoor`,`leftRearDoor`,`rightRearDoor`,`tailDoor`,`cabin`,`fourDoorLock`,`airConditionerSwitch`,`highBeam`,`lowBeam`,`parkingLamp`,`leftFrontTirePressure`,`leftFrontTireTemperature`,`rightFrontTirePressure`,`rightFrontTireTemperature`,`leftRearTirePressure`,`leftRearTireTemperature`,`rightRearTirePressure`,`rightRearTireTemperature`,`batteryVoltage`,`tireWarningSet`,`vehicleRealtimeWarningSet`,`totalVoltage`,`totalCurrent`,`leftFrontTirePressureStatus`,`leftFrontTireTemperatureStatus`,`rightFrontTirePressureStatus`,`rightFrontTireTemperatureStatus`,`leftRearTirePressureStatus`,`leftRearTireTemperatureStatus`,`rightRearTirePressureStatus`,`rightRearTireTemperatureStatus`,`motorLock`,`leftFrontWindowStroke`,`rightFrontWindowStroke`,`leftRearWindowStroke`,`rightRearWindowStroke`,`allPressureState`,`allTemperature`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserVehicleInfoEntity value) {
        // userId is bound as a long here and read back with getInt by the query below.
        stmt.bindLong(1, value.getUserId());
        if (value.getVin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVin());
        }
        // timestamp is the only property read back as a long, so it keeps its full 64-bit value
        // through a round trip.
        stmt.bindLong(3, value.getTimestamp());
        // Numeric properties such as offline and auditing are bound directly with no null check,
        // so the column always receives a number from this method.
        stmt.bindLong(4, value.getOffline());
        stmt.bindLong(5, value.getAuditing());
        if (value.getEnduranceMileage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEnduranceMileage());
        }
        // inVehicleTemperature and soc are numeric, unlike the mileage values around them, which
        // are stored as text.
        stmt.bindLong(7, value.getInVehicleTemperature());
        stmt.bindLong(8, value.getSoc());
        if (value.getTotalMileage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotalMileage());
        }
        if (value.getVehicleStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVehicleStatus());
        }
        // Parameters 11 to 27 are all numeric settings: switches, the seven per-day flags, start
        // and end hour and minute, and maxCharge. Each is bound with bindLong in the same order as
        // the column list.
        stmt.bindLong(11, value.getChargingStatus());
        stmt.bindLong(12, value.getAutoDisinfectionSwitch());
        stmt.bindLong(13, value.getKeepWarm());
        stmt.bindLong(14, value.getChargingSwitch());
        stmt.bindLong(15, value.getLoop());
        stmt.bindLong(16, value.getMon());
        stmt.bindLong(17, value.getTue());
        stmt.bindLong(18, value.getWed());
        stmt.bindLong(19, value.getThur());
        stmt.bindLong(20, value.getFri());
        stmt.bindLong(21, value.getSat());
        stmt.bindLong(22, value.getSun());
        stmt.bindLong(23, value.getStartTimeHour());
        stmt.bindLong(24, value.getStartTimeMinute());
        stmt.bindLong(25, value.getEndTimeHour());
        stmt.bindLong(26, value.getEndTimeMinute());
        stmt.bindLong(27, value.getMaxCharge());
        // Parameters 28 to 47 are text columns for doors, locks, lamps, per-tire pressure and
        // temperature, and battery voltage. Each follows the same null-to-NULL pattern.
        if (value.getLeftFrontDoor() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLeftFrontDoor());
        }
        if (value.getRightFrontDoor() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRightFrontDoor());
        }
        if (value.getLeftRearDoor() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLeftRearDoor());
        }
        if (value.getRightRearDoor() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRightRearDoor());
        }
        if (value.getTailDoor() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTailDoor());
        }
        if (value.getCabin() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCabin());
        }
        if (value.getFourDoorLock() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getFourDoorLock());
        }
        if (value.getAirConditionerSwitch() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAirConditionerSwitch());
        }
        if (value.getHighBeam() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getHighBeam());
        }
        if (value.getLowBeam() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLowBeam());
        }
        if (value.getParkingLamp() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getParkingLamp());
        }
        if (value.getLeftFrontTirePressure() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getLeftFrontTirePressure());
        }
        if (value.getLeftFrontTireTemperature() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getLeftFrontTireTemperature());
        }
        if (value.getRightFrontTirePressure() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getRightFrontTirePressure());
        }
        if (value.getRightFrontTireTemperature() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getRightFrontTireTemperature());
        }
        if (value.getLeftRearTirePressure() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getLeftRearTirePressure());
        }
        if (value.getLeftRearTireTemperature() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getLeftRearTireTemperature());
        }
        if (value.getRightRearTirePressure() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getRightRearTirePressure());
        }
        if (value.getRightRearTireTemperature() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getRightRearTireTemperature());
        }
        if (value.getBatteryVoltage() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getBatteryVoltage());
        }
        // The set is flattened into one string by StringCollectionConverters.serializeStringSet. A
        // null result is stored as NULL. The query turns the stored text back into a set with
        // parseStringSet, so both methods must keep the same format.
        final String _tmp = StringCollectionConverters.serializeStringSet(value.getTireWarningSet());
        if (_tmp == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp);
        }
        // Same conversion as for tireWarningSet, written to parameter 49.
        final String _tmp_1 = StringCollectionConverters.serializeStringSet(value.getVehicleRealtimeWarningSet());
        if (_tmp_1 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, _tmp_1);
        }
        // totalVoltage and totalCurrent are stored as text even though the eight tire status
        // fields that follow are numeric.
        if (value.getTotalVoltage() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getTotalVoltage());
        }
        if (value.getTotalCurrent() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getTotalCurrent());
        }
        // Parameters 52 to 59 hold the eight per-tire pressure and temperature status values,
        // bound as numbers without a null check.
        stmt.bindLong(52, value.getLeftFrontTirePressureStatus());
        stmt.bindLong(53, value.getLeftFrontTireTemperatureStatus());
        stmt.bindLong(54, value.getRightFrontTirePressureStatus());
        stmt.bindLong(55, value.getRightFrontTireTemperatureStatus());
        stmt.bindLong(56, value.getLeftRearTirePressureStatus());
        stmt.bindLong(57, value.getLeftRearTireTemperatureStatus());
        stmt.bindLong(58, value.getRightRearTirePressureStatus());
        stmt.bindLong(59, value.getRightRearTireTemperatureStatus());
        // motorLock is the only numeric property that is checked for null before bindLong. This
        // keeps a missing value from being unboxed and lets it be stored as NULL. The query reads
        // it back into an Integer so the null survives.
        if (value.getMotorLock() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindLong(60, value.getMotorLock());
        }
        // Parameters 61 to 64 are the four window stroke values, stored as text with the usual
        // null handling.
        if (value.getLeftFrontWindowStroke() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getLeftFrontWindowStroke());
        }
        if (value.getRightFrontWindowStroke() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getRightFrontWindowStroke());
        }
        if (value.getLeftRearWindowStroke() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getLeftRearWindowStroke());
        }
        if (value.getRightRearWindowStroke() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getRightRearWindowStroke());
        }
        // The last two parameters, 65 and 66, match the final two column names in createQuery.
        // Adding a column means extending the list, the placeholders, this method and the query's
        // reader together.
        stmt.bindLong(65, value.getAllPressureState());
        stmt.bindLong(66, value.getAllTemperature());
      }
    };
    // Delete statement with two placeholders, userId then vin. deleteByUserIdAndVin binds them in
    // that order.
    this.__preparedStmtOfDeleteByUserIdAndVin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_vehicleinfo WHERE userId = ? AND vin = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because StringCollectionConverters is only called through static methods
   * here, so there are no converter instances to list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final UserVehicleInfoEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction brackets the insert. setTransactionSuccessful marks it for commit, and
        // endTransaction in the finally block commits it, or rolls it back if insert threw. The
        // exception then reaches the subscriber as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserVehicleInfoEntity.insert(entity);
          __db.setTransactionSuccessful();
          // Callable<Void> must return something, so null signals completion. The Completable
          // carries no value.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteByUserIdAndVin(final String userId, final String vin) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the shared statement for this call. The matching release is in the finally block
        // below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserIdAndVin.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (vin == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vin);
        }
        // Binding happens before the transaction starts, so only the delete itself runs inside it.
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded. A missing row is not an error, and the
          // Completable completes either way.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // The transaction ends first, then the statement is released. Because release sits in
          // finally, the shared statement goes back for reuse even when the delete throws.
          __db.endTransaction();
          __preparedStmtOfDeleteByUserIdAndVin.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<UserVehicleInfoEntity> getByUserIdAndVin(final String userId, final String vin) {
    final String _sql = "SELECT * FROM user_vehicleinfo WHERE userId = ? AND vin = ?";
    // The 2 is the number of bind arguments, matching the two placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // The table array lists user_vehicleinfo, so any committed write to that table (including
    // insert and deleteByUserIdAndVin) invalidates the LiveData and reruns the callable while it
    // has active observers. The false flag means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_vehicleinfo"}, false, new Callable<UserVehicleInfoEntity>() {
      @Override
      public UserVehicleInfoEntity call() throws Exception {
        // Runs the bound query on each evaluation. The false argument asks for the cursor as
        // returned, without copying it, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the order of columns produced by SELECT *
          // does not matter. A missing column throws at once instead of reading the wrong data.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final int _cursorIndexOfAuditing = CursorUtil.getColumnIndexOrThrow(_cursor, "auditing");
          final int _cursorIndexOfEnduranceMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "enduranceMileage");
          final int _cursorIndexOfInVehicleTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "inVehicleTemperature");
          final int _cursorIndexOfSoc = CursorUtil.getColumnIndexOrThrow(_cursor, "soc");
          final int _cursorIndexOfTotalMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMileage");
          final int _cursorIndexOfVehicleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleStatus");
          final int _cursorIndexOfChargingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingStatus");
          final int _cursorIndexOfAutoDisinfectionSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDisinfectionSwitch");
          final int _cursorIndexOfKeepWarm = CursorUtil.getColumnIndexOrThrow(_cursor, "keepWarm");
          final int _cursorIndexOfChargingSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "chargingSwitch");
          final int _cursorIndexOfLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "loop");
          final int _cursorIndexOfMon = CursorUtil.getColumnIndexOrThrow(_cursor, "mon");
          final int _cursorIndexOfTue = CursorUtil.getColumnIndexOrThrow(_cursor, "tue");
          final int _cursorIndexOfWed = CursorUtil.getColumnIndexOrThrow(_cursor, "wed");
          final int _cursorIndexOfThur = CursorUtil.getColumnIndexOrThrow(_cursor, "thur");
          final int _cursorIndexOfFri = CursorUtil.getColumnIndexOrThrow(_cursor, "fri");
          final int _cursorIndexOfSat = CursorUtil.getColumnIndexOrThrow(_cursor, "sat");
          final int _cursorIndexOfSun = CursorUtil.getColumnIndexOrThrow(_cursor, "sun");
          final int _cursorIndexOfStartTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeHour");
          final int _cursorIndexOfStartTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeMinute");
          final int _cursorIndexOfEndTimeHour = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeHour");
          final int _cursorIndexOfEndTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeMinute");
          final int _cursorIndexOfMaxCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCharge");
          final int _cursorIndexOfLeftFrontDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "leftFrontDoor");
          final int _cursorIndexOfRightFrontDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "rightFrontDoor");
          final int _cursorIndexOfLeftRearDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRearDoor");
          final int _cursorIndexOfRightRearDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRearDoor");
          final int _cursorIndexOfTailDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "tailDoor");
          final int _cursorIndexOfCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin");
          final int _cursorIndexOfFourDoorLock = CursorUtil.getColumnIndexOrThrow(_cursor, "fourDoorLock");
          final int _cursorIndexOfAirConditionerSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "airConditionerSwitch");
          final int _cursorIndexOfHighBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "highBeam");
          final int _cursorIndexOfLowBeam = CursorUtil.getColumnIndexOrThrow(_cursor, "lowBeam");
          final int _cursorIndexOfParkingLamp = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLamp");
          final int _cursorIndexOfLeftFrontTirePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "leftFrontTirePressure");
          final int _cursorIndexOfLeftFrontTireTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "leftFrontTireTemperature");
          final int _cursorIndexOfRightFrontTirePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "rightFrontTirePressure");
          final int _cursorIndexOfRightFrontTireTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "rightFrontTireTemperature");
          final int _cursorIndexOfLeftRearTirePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRearTirePressure");
          final int _cursorIndexOfLeftRearTireTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRearTireTemperature");
          final int _cursorIndexOfRightRearTirePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRearTirePressure");
          final int _cursorIndexOfRightRearTireTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRearTireTemperature");
          final int _cursorIndexOfBatteryVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryVoltage");
          final int _cursorIndexOfTireWarningSet = CursorUtil.getColumnIndexOrThrow(_cursor, "tireWarningSet");
          final int _cursorIndexOfVehicleRealtimeWarningSet = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleRealtimeWarningSet");
          final int _cursorIndexOfTotalVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVoltage");
          final int _cursorIndexOfTotalCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCurrent");
          final int _cursorIndexOfLeftFrontTirePressureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "leftFrontTirePressureStatus");
          final int _cursorIndexOfLeftFrontTireTemperatureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "leftFrontTireTemperatureStatus");
          final int _cursorIndexOfRightFrontTirePressureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rightFrontTirePressureStatus");
          final int _cursorIndexOfRightFrontTireTemperatureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rightFrontTireTemperatureStatus");
          final int _cursorIndexOfLeftRearTirePressureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRearTirePressureStatus");
          final int _cursorIndexOfLeftRearTireTemperatureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRearTireTemperatureStatus");
          final int _cursorIndexOfRightRearTirePressureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRearTirePressureStatus");
          final int _cursorIndexOfRightRearTireTemperatureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRearTireTemperatureStatus");
          final int _cursorIndexOfMotorLock = CursorUtil.getColumnIndexOrThrow(_cursor, "motorLock");
          final int _cursorIndexOfLeftFrontWindowStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "leftFrontWindowStroke");
          final int _cursorIndexOfRightFrontWindowStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "rightFrontWindowStroke");
          final int _cursorIndexOfLeftRearWindowStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRearWindowStroke");
          final int _cursorIndexOfRightRearWindowStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRearWindowStroke");
          final int _cursorIndexOfAllPressureState = CursorUtil.getColumnIndexOrThrow(_cursor, "allPressureState");
          final int _cursorIndexOfAllTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "allTemperature");
          final UserVehicleInfoEntity _result;
          // Only the first row is read; any further rows are ignored. If no row matches, the
          // LiveData emits null. For example, after deleteByUserIdAndVin removes the row,
          // observers receive null and must handle it.
          if(_cursor.moveToFirst()) {
            _result = new UserVehicleInfoEntity();
            // userId is read with getInt, so it comes back as an int even though it was bound as a
            // long.
            _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
            final String _tmpVin;
            // Text columns are checked with isNull before getString, so a stored NULL comes back
            // as a Java null rather than being converted.
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            _result.setVin(_tmpVin);
            // timestamp is read with getLong to match the long bound at parameter 3.
            _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
            // Numeric columns here are read without a null check, matching the insert, which
            // always stores a number in them.
            _result.setOffline(_cursor.getInt(_cursorIndexOfOffline));
            _result.setAuditing(_cursor.getInt(_cursorIndexOfAuditing));
            final String _tmpEnduranceMileage;
            if (_cursor.isNull(_cursorIndexOfEnduranceMileage)) {
              _tmpEnduranceMileage = null;
            } else {
              _tmpEnduranceMileage = _cursor.getString(_cursorIndexOfEnduranceMileage);
            }
            _result.setEnduranceMileage(_tmpEnduranceMileage);
            _result.setInVehicleTemperature(_cursor.getInt(_cursorIndexOfInVehicleTemperature));
            _result.setSoc(_cursor.getInt(_cursorIndexOfSoc));
            final String _tmpTotalMileage;
            if (_cursor.isNull(_cursorIndexOfTotalMileage)) {
              _tmpTotalMileage = null;
            } else {
              _tmpTotalMileage = _cursor.getString(_cursorIndexOfTotalMileage);
            }
            _result.setTotalMileage(_tmpTotalMileage);
            final String _tmpVehicleStatus;
            if (_cursor.isNull(_cursorIndexOfVehicleStatus)) {
              _tmpVehicleStatus = null;
            } else {
              _tmpVehicleStatus = _cursor.getString(_cursorIndexOfVehicleStatus);
            }
            _result.setVehicleStatus(_tmpVehicleStatus);
            _result.setChargingStatus(_cursor.getInt(_cursorIndexOfChargingStatus));
            _result.setAutoDisinfectionSwitch(_cursor.getInt(_cursorIndexOfAutoDisinfectionSwitch));
            _result.setKeepWarm(_cursor.getInt(_cursorIndexOfKeepWarm));
            _result.setChargingSwitch(_cursor.getInt(_cursorIndexOfChargingSwitch));
            _result.setLoop(_cursor.getInt(_cursorIndexOfLoop));
            _result.setMon(_cursor.getInt(_cursorIndexOfMon));
            _result.setTue(_cursor.getInt(_cursorIndexOfTue));
            _result.setWed(_cursor.getInt(_cursorIndexOfWed));
            _result.setThur(_cursor.getInt(_cursorIndexOfThur));
            _result.setFri(_cursor.getInt(_cursorIndexOfFri));
            _result.setSat(_cursor.getInt(_cursorIndexOfSat));
            _result.setSun(_cursor.getInt(_cursorIndexOfSun));
            _result.setStartTimeHour(_cursor.getInt(_cursorIndexOfStartTimeHour));
            _result.setStartTimeMinute(_cursor.getInt(_cursorIndexOfStartTimeMinute));
            _result.setEndTimeHour(_cursor.getInt(_cursorIndexOfEndTimeHour));
            _result.setEndTimeMinute(_cursor.getInt(_cursorIndexOfEndTimeMinute));
            _result.setMaxCharge(_cursor.getInt(_cursorIndexOfMaxCharge));
            final String _tmpLeftFrontDoor;
            if (_cursor.isNull(_cursorIndexOfLeftFrontDoor)) {
              _tmpLeftFrontDoor = null;
            } else {
              _tmpLeftFrontDoor = _cursor.getString(_cursorIndexOfLeftFrontDoor);
            }
            _result.setLeftFrontDoor(_tmpLeftFrontDoor);
            final String _tmpRightFrontDoor;
            if (_cursor.isNull(_cursorIndexOfRightFrontDoor)) {
              _tmpRightFrontDoor = null;
            } else {
              _tmpRightFrontDoor = _cursor.getString(_cursorIndexOfRightFrontDoor);
            }
            _result.setRightFrontDoor(_tmpRightFrontDoor);
            final String _tmpLeftRearDoor;
            if (_cursor.isNull(_cursorIndexOfLeftRearDoor)) {
              _tmpLeftRearDoor = null;
            } else {
              _tmpLeftRearDoor = _cursor.getString(_cursorIndexOfLeftRearDoor);
            }
            _result.setLeftRearDoor(_tmpLeftRearDoor);
            final String _tmpRightRearDoor;
            if (_cursor.isNull(_cursorIndexOfRightRearDoor)) {
              _tmpRightRearDoor = null;
            } else {
              _tmpRightRearDoor = _cursor.getString(_cursorIndexOfRightRearDoor);
            }
            _result.setRightRearDoor(_tmpRightRearDoor);
            final String _tmpTailDoor;
            if (_cursor.isNull(_cursorIndexOfTailDoor)) {
              _tmpTailDoor = null;
            } else {
              _tmpTailDoor = _cursor.getString(_cursorIndexOfTailDoor);
            }
            _result.setTailDoor(_tmpTailDoor);
            final String _tmpCabin;
            if (_cursor.isNull(_cursorIndexOfCabin)) {
              _tmpCabin = null;
            } else {
              _tmpCabin = _cursor.getString(_cursorIndexOfCabin);
            }
            _result.setCabin(_tmpCabin);
            final String _tmpFourDoorLock;
            if (_cursor.isNull(_cursorIndexOfFourDoorLock)) {
              _tmpFourDoorLock = null;
            } else {
              _tmpFourDoorLock = _cursor.getString(_cursorIndexOfFourDoorLock);
            }
            _result.setFourDoorLock(_tmpFourDoorLock);
            final String _tmpAirConditionerSwitch;
            if (_cursor.isNull(_cursorIndexOfAirConditionerSwitch)) {
              _tmpAirConditionerSwitch = null;
            } else {
              _tmpAirConditionerSwitch = _cursor.getString(_cursorIndexOfAirConditionerSwitch);
            }
            _result.setAirConditionerSwitch(_tmpAirConditionerSwitch);
            final String _tmpHighBeam;
            if (_cursor.isNull(_cursorIndexOfHighBeam)) {
              _tmpHighBeam = null;
            } else {
              _tmpHighBeam = _cursor.getString(_cursorIndexOfHighBeam);
            }
            _result.setHighBeam(_tmpHighBeam);
            final String _tmpLowBeam;
            if (_cursor.isNull(_cursorIndexOfLowBeam)) {
              _tmpLowBeam = null;
            } else {
              _tmpLowBeam = _cursor.getString(_cursorIndexOfLowBeam);
            }
            _result.setLowBeam(_tmpLowBeam);
            final String _tmpParkingLamp;
            if (_cursor.isNull(_cursorIndexOfParkingLamp)) {
              _tmpParkingLamp = null;
            } else {
              _tmpParkingLamp = _cursor.getString(_cursorIndexOfParkingLamp);
            }
            _result.setParkingLamp(_tmpParkingLamp);
            final String _tmpLeftFrontTirePressure;
            if (_cursor.isNull(_cursorIndexOfLeftFrontTirePressure)) {
              _tmpLeftFrontTirePressure = null;
            } else {
              _tmpLeftFrontTirePressure = _cursor.getString(_cursorIndexOfLeftFrontTirePressure);
            }
            _result.setLeftFrontTirePressure(_tmpLeftFrontTirePressure);
            final String _tmpLeftFrontTireTemperature;
            if (_cursor.isNull(_cursorIndexOfLeftFrontTireTemperature)) {
              _tmpLeftFrontTireTemperature = null;
            } else {
              _tmpLeftFrontTireTemperature = _cursor.getString(_cursorIndexOfLeftFrontTireTemperature);
            }
            _result.setLeftFrontTireTemperature(_tmpLeftFrontTireTemperature);
            final String _tmpRightFrontTirePressure;
            if (_cursor.isNull(_cursorIndexOfRightFrontTirePressure)) {
              _tmpRightFrontTirePressure = null;
            } else {
              _tmpRightFrontTirePressure = _cursor.getString(_cursorIndexOfRightFrontTirePressure);
            }
            _result.setRightFrontTirePressure(_tmpRightFrontTirePressure);
            final String _tmpRightFrontTireTemperature;
            if (_cursor.isNull(_cursorIndexOfRightFrontTireTemperature)) {
              _tmpRightFrontTireTemperature = null;
            } else {
              _tmpRightFrontTireTemperature = _cursor.getString(_cursorIndexOfRightFrontTireTemperature);
            }
            _result.setRightFrontTireTemperature(_tmpRightFrontTireTemperature);
            final String _tmpLeftRearTirePressure;
            if (_cursor.isNull(_cursorIndexOfLeftRearTirePressure)) {
              _tmpLeftRearTirePressure = null;
            } else {
              _tmpLeftRearTirePressure = _cursor.getString(_cursorIndexOfLeftRearTirePressure);
            }
            _result.setLeftRearTirePressure(_tmpLeftRearTirePressure);
            final String _tmpLeftRearTireTemperature;
            if (_cursor.isNull(_cursorIndexOfLeftRearTireTemperature)) {
              _tmpLeftRearTireTemperature = null;
            } else {
              _tmpLeftRearTireTemperature = _cursor.getString(_cursorIndexOfLeftRearTireTemperature);
            }
            _result.setLeftRearTireTemperature(_tmpLeftRearTireTemperature);
            final String _tmpRightRearTirePressure;
            if (_cursor.isNull(_cursorIndexOfRightRearTirePressure)) {
              _tmpRightRearTirePressure = null;
            } else {
              _tmpRightRearTirePressure = _cursor.getString(_cursorIndexOfRightRearTirePressure);
            }
            _result.setRightRearTirePressure(_tmpRightRearTirePressure);
            final String _tmpRightRearTireTemperature;
            if (_cursor.isNull(_cursorIndexOfRightRearTireTemperature)) {
              _tmpRightRearTireTemperature = null;
            } else {
              _tmpRightRearTireTemperature = _cursor.getString(_cursorIndexOfRightRearTireTemperature);
            }
            _result.setRightRearTireTemperature(_tmpRightRearTireTemperature);
            final String _tmpBatteryVoltage;
            if (_cursor.isNull(_cursorIndexOfBatteryVoltage)) {
              _tmpBatteryVoltage = null;
            } else {
              _tmpBatteryVoltage = _cursor.getString(_cursorIndexOfBatteryVoltage);
            }
            _result.setBatteryVoltage(_tmpBatteryVoltage);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTireWarningSet)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTireWarningSet);
            }
            // parseStringSet reverses serializeStringSet from the insert. A NULL column is passed
            // to it as null.
            _result.setTireWarningSet(StringCollectionConverters.parseStringSet(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVehicleRealtimeWarningSet)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVehicleRealtimeWarningSet);
            }
            // Same reverse conversion for the realtime warning set, using its own temporary so the
            // two sets never share a value.
            _result.setVehicleRealtimeWarningSet(StringCollectionConverters.parseStringSet(_tmp_1));
            final String _tmpTotalVoltage;
            if (_cursor.isNull(_cursorIndexOfTotalVoltage)) {
              _tmpTotalVoltage = null;
            } else {
              _tmpTotalVoltage = _cursor.getString(_cursorIndexOfTotalVoltage);
            }
            _result.setTotalVoltage(_tmpTotalVoltage);
            final String _tmpTotalCurrent;
            if (_cursor.isNull(_cursorIndexOfTotalCurrent)) {
              _tmpTotalCurrent = null;
            } else {
              _tmpTotalCurrent = _cursor.getString(_cursorIndexOfTotalCurrent);
            }
            _result.setTotalCurrent(_tmpTotalCurrent);
            // The eight per-tire status columns are read as ints, in the same order they were
            // bound at parameters 52 to 59.
            _result.setLeftFrontTirePressureStatus(_cursor.getInt(_cursorIndexOfLeftFrontTirePressureStatus));
            _result.setLeftFrontTireTemperatureStatus(_cursor.getInt(_cursorIndexOfLeftFrontTireTemperatureStatus));
            _result.setRightFrontTirePressureStatus(_cursor.getInt(_cursorIndexOfRightFrontTirePressureStatus));
            _result.setRightFrontTireTemperatureStatus(_cursor.getInt(_cursorIndexOfRightFrontTireTemperatureStatus));
            _result.setLeftRearTirePressureStatus(_cursor.getInt(_cursorIndexOfLeftRearTirePressureStatus));
            _result.setLeftRearTireTemperatureStatus(_cursor.getInt(_cursorIndexOfLeftRearTireTemperatureStatus));
            _result.setRightRearTirePressureStatus(_cursor.getInt(_cursorIndexOfRightRearTirePressureStatus));
            _result.setRightRearTireTemperatureStatus(_cursor.getInt(_cursorIndexOfRightRearTireTemperatureStatus));
            // Read into an Integer, with NULL kept as null. This mirrors the null check on
            // motorLock in bind; it is the only numeric column treated this way.
            final Integer _tmpMotorLock;
            if (_cursor.isNull(_cursorIndexOfMotorLock)) {
              _tmpMotorLock = null;
            } else {
              _tmpMotorLock = _cursor.getInt(_cursorIndexOfMotorLock);
            }
            _result.setMotorLock(_tmpMotorLock);
            final String _tmpLeftFrontWindowStroke;
            if (_cursor.isNull(_cursorIndexOfLeftFrontWindowStroke)) {
              _tmpLeftFrontWindowStroke = null;
            } else {
              _tmpLeftFrontWindowStroke = _cursor.getString(_cursorIndexOfLeftFrontWindowStroke);
            }
            _result.setLeftFrontWindowStroke(_tmpLeftFrontWindowStroke);
            final String _tmpRightFrontWindowStroke;
            if (_cursor.isNull(_cursorIndexOfRightFrontWindowStroke)) {
              _tmpRightFrontWindowStroke = null;
            } else {
              _tmpRightFrontWindowStroke = _cursor.getString(_cursorIndexOfRightFrontWindowStroke);
            }
            _result.setRightFrontWindowStroke(_tmpRightFrontWindowStroke);
            final String _tmpLeftRearWindowStroke;
            if (_cursor.isNull(_cursorIndexOfLeftRearWindowStroke)) {
              _tmpLeftRearWindowStroke = null;
            } else {
              _tmpLeftRearWindowStroke = _cursor.getString(_cursorIndexOfLeftRearWindowStroke);
            }
            _result.setLeftRearWindowStroke(_tmpLeftRearWindowStroke);
            final String _tmpRightRearWindowStroke;
            if (_cursor.isNull(_cursorIndexOfRightRearWindowStroke)) {
              _tmpRightRearWindowStroke = null;
            } else {
              _tmpRightRearWindowStroke = _cursor.getString(_cursorIndexOfRightRearWindowStroke);
            }
            _result.setRightRearWindowStroke(_tmpRightRearWindowStroke);
            // The last two columns are plain ints, read without null checks like the insert that
            // wrote them.
            _result.setAllPressureState(_cursor.getInt(_cursorIndexOfAllPressureState));
            _result.setAllTemperature(_cursor.getInt(_cursorIndexOfAllTemperature));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor after every evaluation, whether the row was
          // read, absent, or an exception was thrown.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
