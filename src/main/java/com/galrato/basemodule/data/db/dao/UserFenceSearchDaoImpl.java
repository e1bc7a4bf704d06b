/*
 * Adds, clears and lists rows of user_fence_search for a RoomDatabase supplied by the caller. An
 * insertion adapter and a shared DELETE statement are built once in the constructor and reused.
 * insert and deleteByUserId return Completables that run inside a transaction only when
 * subscribed. findByUserId binds the userId at call time and, on each subscription, maps every
 * matching row into a list through setters, so no match yields an empty list rather than an error.
 */
package com.galrato.basemodule.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrato.basemodule.data.db.entity.UserFenceSearchEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserFenceSearchDaoImpl implements UserFenceSearchDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UserFenceSearchEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public UserFenceSearchDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserFenceSearchEntity>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL instead of storing 0, while any other id, say 7,
        // is inserted as given. OR IGNORE drops a row that clashes with an existing key without
        // error, so the stored row stays as it was and the Completable still completes.
        return "INSERT OR IGNORE INTO `user_fence_search` (`id`,`userId`,`title`,`address`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFenceSearchEntity value) {
        // id and userId are primitives and always bound; title and address bind NULL when absent.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        // Latitude is bound before longitude, matching the column list.
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
      }
    };
    // Compiled once with one placeholder and reused by every deleteByUserId call, with the userId
    // bound each time.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM user_fence_search WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final UserFenceSearchEntity userFenceSearchEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, the transaction is rolled back in finally and the exception
        // reaches the subscriber; an ignored clash is not an exception.
        database.beginTransaction();
        try {
          insertionAdapter.insert(userFenceSearchEntity);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteByUserId(final String userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired and bound before the transaction starts; a null userId binds NULL, which
        // matches no row, so nothing is deleted.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        if (userId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, userId);
        }
        database.beginTransaction();
        try {
          // Removes every row for the userId, not just one; zero matches is not an error.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          // Released after endTransaction in finally, so the statement goes back even when the
          // delete throws.
          deleteStatement.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Single<List<UserFenceSearchEntity>> findByUserId(final String userId) {
    final String _sql = "SELECT * FROM user_fence_search WHERE userId = ?";
    // Bound now; the SELECT runs only on subscription and again on each further subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    return RxRoom.createSingle(new Callable<List<UserFenceSearchEntity>>() {
      @Override
      public List<UserFenceSearchEntity> call() throws Exception {
        // The cursor is closed in finally on both normal return and exception.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are resolved by column name before reading, so a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          // Sized from the row count up front; with no matching rows the list stays empty and is
          // emitted as an empty list.
          final List<UserFenceSearchEntity> _result = new ArrayList<UserFenceSearchEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, in the
          // order the query returns them.
          while(_cursor.moveToNext()) {
            final UserFenceSearchEntity _item;
            _item = new UserFenceSearchEntity();
            final int _tmpId;
            // id and userId are read with getInt and set as ints.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpTitle;
            // A NULL title or address comes back as Java null, matching how insert stores a
            // missing string.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            _result.add(_item);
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
