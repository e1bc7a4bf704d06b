/*
 * Persists one settings row per userId in user_config and reads it back as a UserConfigEntity. An
 * insertion adapter and a shared DELETE statement are created once in the constructor against the
 * caller's RoomDatabase and reused for every call. insert and deleteByUserId return Completables
 * that run their statement inside a transaction only when subscribed. findByUserId binds the id
 * immediately and runs its SELECT on each subscription, filling the entity through setters.
 * Booleans are stored as 0/1 integers and only the two address strings may be NULL; every other
 * column is written and read as a primitive.
 */
package com.galrato.basemodule.data.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrato.basemodule.data.db.entity.UserConfigEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserConfigDaoImpl implements UserConfigDao {
  /**
   * The one database that the adapter, the delete statement and the lookup query all run against.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UserConfigEntity> insertionAdapter;

  /**
   * Holds one reusable compiled DELETE; each use must pair acquire with release, as deleteByUserId
   * does in its finally block.
   */
  private final SharedSQLiteStatement deleteStatement;

  public UserConfigDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserConfigEntity>(database) {
      @Override
      public String createQuery() {
        // Twenty-three columns and placeholders; bind must fill positions 1 to 23 in exactly this
        // order, so adding a column means a name, a placeholder and a bind call in matching
        // places.
        return "INSERT OR REPLACE INTO `user_config` (`userId`,`doorProtect`,`whistleProtect`,`lightProtect`,`airProtect`,`trackProtect`,`vehicleStartNotice`,`vehicleOffNotice`,`vehicleFailureNotice`,`vehicleDoorNotice`,`vehicleLightNotice`,`batteryRechargeNoticeValue`,`batteryRechargeNotice`,`batteryLowNoticeValue`,`batteryLowNotice`,`batteryFixedNoticeValue`,`batteryFixedNotice`,`addressHome`,`addressHomeLon`,`addressHomeLat`,`addressCompany`,`addressCompanyLon`,`addressCompanyLat`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserConfigEntity value) {
        // Each boolean is stored as an integer, 1 for true and 0 for false; for example a config
        // with only doorProtect on binds 1 at position 2 and 0 at positions 3 to 11, 13, 15 and
        // 17.
        stmt.bindLong(1, value.getUserId());
        final int _tmp;
        _tmp = value.isDoorProtect() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isWhistleProtect() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLightProtect() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAirProtect() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isTrackProtect() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isVehicleStartNotice() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isVehicleOffNotice() ? 1 : 0;
        stmt.bindLong(8, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isVehicleFailureNotice() ? 1 : 0;
        stmt.bindLong(9, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isVehicleDoorNotice() ? 1 : 0;
        stmt.bindLong(10, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isVehicleLightNotice() ? 1 : 0;
        stmt.bindLong(11, _tmp_9);
        // The three battery values sit just before their on/off flags and are bound as integers
        // whether or not the matching flag is on.
        stmt.bindLong(12, value.getBatteryRechargeNoticeValue());
        final int _tmp_10;
        _tmp_10 = value.isBatteryRechargeNotice() ? 1 : 0;
        stmt.bindLong(13, _tmp_10);
        stmt.bindLong(14, value.getBatteryLowNoticeValue());
        final int _tmp_11;
        _tmp_11 = value.isBatteryLowNotice() ? 1 : 0;
        stmt.bindLong(15, _tmp_11);
        stmt.bindLong(16, value.getBatteryFixedNoticeValue());
        final int _tmp_12;
        _tmp_12 = value.isBatteryFixedNotice() ? 1 : 0;
        stmt.bindLong(17, _tmp_12);
        // A null address string is stored as SQL NULL, but its longitude and latitude are
        // primitives and are always bound.
        if (value.getAddressHome() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAddressHome());
        }
        // Longitude goes before latitude for both addresses, matching the column list.
        stmt.bindDouble(19, value.getAddressHomeLon());
        stmt.bindDouble(20, value.getAddressHomeLat());
        if (value.getAddressCompany() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAddressCompany());
        }
        stmt.bindDouble(22, value.getAddressCompanyLon());
        stmt.bindDouble(23, value.getAddressCompanyLat());
      }
    };
    // Compiled once with a single placeholder; the userId is bound on each call, so one statement
    // serves every delete.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM user_config WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final UserConfigEntity userConfigEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, endTransaction in finally
        // rolls back, and the exception reaches the subscriber as an error.
        database.beginTransaction();
        try {
          // With OR REPLACE a clash on an existing key replaces the whole stored row, so every
          // flag, value and address comes from this entity, including any it leaves at default.
          insertionAdapter.insert(userConfigEntity);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteByUserId(final int userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired and bound before the transaction starts; it is returned in finally after the
        // transaction ends, so a failing delete does not leave the statement held.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
          _stmt.bindLong(1, userId);
        database.beginTransaction();
        try {
          // A userId with no row affects zero rows and the Completable still completes normally.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          deleteStatement.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Single<UserConfigEntity> findByUserId(final int userId) {
    final String _sql = "SELECT * FROM user_config WHERE userId = ?";
    // Bound immediately with the int id; the SELECT itself runs only when the Single is
    // subscribed, and again on each further subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    return RxRoom.createSingle(new Callable<UserConfigEntity>() {
      @Override
      public UserConfigEntity call() throws Exception {
        // The cursor is closed in finally on both normal return and exception.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // All 23 indexes are resolved by column name before reading, so mapping does not rely on
          // the table's column order; an unknown name throws instead of reading the wrong field.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDoorProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "doorProtect");
          final int _cursorIndexOfWhistleProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "whistleProtect");
          final int _cursorIndexOfLightProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "lightProtect");
          final int _cursorIndexOfAirProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "airProtect");
          final int _cursorIndexOfTrackProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "trackProtect");
          final int _cursorIndexOfVehicleStartNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleStartNotice");
          final int _cursorIndexOfVehicleOffNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleOffNotice");
          final int _cursorIndexOfVehicleFailureNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleFailureNotice");
          final int _cursorIndexOfVehicleDoorNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleDoorNotice");
          final int _cursorIndexOfVehicleLightNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleLightNotice");
          final int _cursorIndexOfBatteryRechargeNoticeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryRechargeNoticeValue");
          final int _cursorIndexOfBatteryRechargeNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryRechargeNotice");
          final int _cursorIndexOfBatteryLowNoticeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLowNoticeValue");
          final int _cursorIndexOfBatteryLowNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLowNotice");
          final int _cursorIndexOfBatteryFixedNoticeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryFixedNoticeValue");
          final int _cursorIndexOfBatteryFixedNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryFixedNotice");
          final int _cursorIndexOfAddressHome = CursorUtil.getColumnIndexOrThrow(_cursor, "addressHome");
          final int _cursorIndexOfAddressHomeLon = CursorUtil.getColumnIndexOrThrow(_cursor, "addressHomeLon");
          final int _cursorIndexOfAddressHomeLat = CursorUtil.getColumnIndexOrThrow(_cursor, "addressHomeLat");
          final int _cursorIndexOfAddressCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCompany");
          final int _cursorIndexOfAddressCompanyLon = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCompanyLon");
          final int _cursorIndexOfAddressCompanyLat = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCompanyLat");
          final UserConfigEntity _result;
          // At most one row is mapped; any extra rows for the same userId are ignored.
          if(_cursor.moveToFirst()) {
            _result = new UserConfigEntity();
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final boolean _tmpDoorProtect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDoorProtect);
            // Any nonzero stored value reads back as true, not only the 1 that insert writes; only
            // 0 reads back as false.
            _tmpDoorProtect = _tmp != 0;
            _result.setDoorProtect(_tmpDoorProtect);
            final boolean _tmpWhistleProtect;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWhistleProtect);
            _tmpWhistleProtect = _tmp_1 != 0;
            _result.setWhistleProtect(_tmpWhistleProtect);
            final boolean _tmpLightProtect;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLightProtect);
            _tmpLightProtect = _tmp_2 != 0;
            _result.setLightProtect(_tmpLightProtect);
            final boolean _tmpAirProtect;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAirProtect);
            _tmpAirProtect = _tmp_3 != 0;
            _result.setAirProtect(_tmpAirProtect);
            final boolean _tmpTrackProtect;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfTrackProtect);
            _tmpTrackProtect = _tmp_4 != 0;
            _result.setTrackProtect(_tmpTrackProtect);
            final boolean _tmpVehicleStartNotice;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfVehicleStartNotice);
            _tmpVehicleStartNotice = _tmp_5 != 0;
            _result.setVehicleStartNotice(_tmpVehicleStartNotice);
            final boolean _tmpVehicleOffNotice;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfVehicleOffNotice);
            _tmpVehicleOffNotice = _tmp_6 != 0;
            _result.setVehicleOffNotice(_tmpVehicleOffNotice);
            final boolean _tmpVehicleFailureNotice;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfVehicleFailureNotice);
            _tmpVehicleFailureNotice = _tmp_7 != 0;
            _result.setVehicleFailureNotice(_tmpVehicleFailureNotice);
            final boolean _tmpVehicleDoorNotice;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfVehicleDoorNotice);
            _tmpVehicleDoorNotice = _tmp_8 != 0;
            _result.setVehicleDoorNotice(_tmpVehicleDoorNotice);
            final boolean _tmpVehicleLightNotice;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfVehicleLightNotice);
            _tmpVehicleLightNotice = _tmp_9 != 0;
            _result.setVehicleLightNotice(_tmpVehicleLightNotice);
            final int _tmpBatteryRechargeNoticeValue;
            // Battery values are read independently of their flags, so a stored value comes back
            // even when its notice is off.
            _tmpBatteryRechargeNoticeValue = _cursor.getInt(_cursorIndexOfBatteryRechargeNoticeValue);
            _result.setBatteryRechargeNoticeValue(_tmpBatteryRechargeNoticeValue);
            final boolean _tmpBatteryRechargeNotice;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfBatteryRechargeNotice);
            _tmpBatteryRechargeNotice = _tmp_10 != 0;
            _result.setBatteryRechargeNotice(_tmpBatteryRechargeNotice);
            final int _tmpBatteryLowNoticeValue;
            _tmpBatteryLowNoticeValue = _cursor.getInt(_cursorIndexOfBatteryLowNoticeValue);
            _result.setBatteryLowNoticeValue(_tmpBatteryLowNoticeValue);
            final boolean _tmpBatteryLowNotice;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfBatteryLowNotice);
            _tmpBatteryLowNotice = _tmp_11 != 0;
            _result.setBatteryLowNotice(_tmpBatteryLowNotice);
            final int _tmpBatteryFixedNoticeValue;
            _tmpBatteryFixedNoticeValue = _cursor.getInt(_cursorIndexOfBatteryFixedNoticeValue);
            _result.setBatteryFixedNoticeValue(_tmpBatteryFixedNoticeValue);
            final boolean _tmpBatteryFixedNotice;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfBatteryFixedNotice);
            _tmpBatteryFixedNotice = _tmp_12 != 0;
            _result.setBatteryFixedNotice(_tmpBatteryFixedNotice);
            final String _tmpAddressHome;
            // A NULL address comes back as Java null, matching how insert stores a null address.
            if (_cursor.isNull(_cursorIndexOfAddressHome)) {
              _tmpAddressHome = null;
            } else {
              _tmpAddressHome = _cursor.getString(_cursorIndexOfAddressHome);
            }
            _result.setAddressHome(_tmpAddressHome);
            final double _tmpAddressHomeLon;
            _tmpAddressHomeLon = _cursor.getDouble(_cursorIndexOfAddressHomeLon);
            _result.setAddressHomeLon(_tmpAddressHomeLon);
            final double _tmpAddressHomeLat;
            _tmpAddressHomeLat = _cursor.getDouble(_cursorIndexOfAddressHomeLat);
            _result.setAddressHomeLat(_tmpAddressHomeLat);
            final String _tmpAddressCompany;
            if (_cursor.isNull(_cursorIndexOfAddressCompany)) {
              _tmpAddressCompany = null;
            } else {
              _tmpAddressCompany = _cursor.getString(_cursorIndexOfAddressCompany);
            }
            _result.setAddressCompany(_tmpAddressCompany);
            final double _tmpAddressCompanyLon;
            _tmpAddressCompanyLon = _cursor.getDouble(_cursorIndexOfAddressCompanyLon);
            _result.setAddressCompanyLon(_tmpAddressCompanyLon);
            final double _tmpAddressCompanyLat;
            _tmpAddressCompanyLat = _cursor.getDouble(_cursorIndexOfAddressCompanyLat);
            _result.setAddressCompanyLat(_tmpAddressCompanyLat);
          } else {
            _result = null;
          }
          // With no row the Single fails with EmptyResultSetException carrying the SQL text,
          // because an RxJava Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Hands the pooled query back only when this callable is finalized, so it stays usable for
        // repeated subscriptions.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed for these columns, so an empty immutable list is returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
