/*
 * Hand-written Room DAO for cached vehicle configuration. insert writes one row per call inside a
 * transaction, replacing any row with the same vin. findByVin reads that row back when subscribed.
 * The three columns are plain text, taken straight from the entity getters and passed to its
 * constructor.
 */
package com.galrato.basemodule.data.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrato.basemodule.data.db.entity.VehicleConfigEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/**
 * Persists VehicleConfigEntity rows in vehicle_config, one per vin: the JSON data and when it was stored. A vin with no
 * row ends findByVin with EmptyResultSetException.
 */
public final class VehicleConfigDaoImpl implements VehicleConfigDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<VehicleConfigEntity> insertionAdapter;

  public VehicleConfigDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<VehicleConfigEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `vehicle_config` (`vin`,`data`,`update_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleConfigEntity value) {
        // All three values go to bindString with no null branch, unlike the nullable columns of
        // the other DAOs here, so vin, data and update time have to be set before insert.
        stmt.bindString(1, value.getVin());
        stmt.bindString(2, value.getData());
        stmt.bindString(3, value.getUpdateTime());
      }
    };
  }

  @Override
  public Completable insert(final VehicleConfigEntity entity) {
    return Completable.fromCallable(() -> {
      database.beginTransaction();
      try {
        insertionAdapter.insert(entity);
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
      return null;
    });
  }

  @Override
  public Single<VehicleConfigEntity> findByVin(final String vin) {
    // The SQL is kept in a local so the error message below can name the query.
    final String sql = "SELECT * FROM vehicle_config WHERE vin = ?";
    return RxRoom.createSingle(() -> {
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
      statement.bindString(1, vin);
      final Cursor cursor = DBUtil.query(database, statement, false, null);
      try {
        // When moveToFirst returns false there is no row for this vin. The Single then fails
        // instead of emitting, so callers handle the missing case in their error path.
        if (!cursor.moveToFirst()) {
          throw new EmptyResultSetException("Query returned empty result set: " + sql);
        }
        // Only the first row is read, and each column is looked up by name.
        return new VehicleConfigEntity(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "vin")),
            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "data")),
            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "update_time")));
      } finally {
        cursor.close();
        statement.release();
      }
    });
  }

  /**
   * This DAO needs no type converters.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
