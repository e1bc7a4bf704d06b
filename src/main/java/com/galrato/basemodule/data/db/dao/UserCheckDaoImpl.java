/*
 * Stores, removes and looks up rows of the user_check table through a RoomDatabase supplied by the
 * caller. Writes go through two adapters built once in the constructor. The insertion adapter
 * binds all four columns and replaces any row that clashes on a key. The deletion adapter binds
 * only userId and vin to pick the row to remove. Each write returns a Completable that touches the
 * database only when subscribed, and then runs in its own transaction, while the lookup binds its
 * arguments at once but queries only when its Single is subscribed.
 */
package com.galrato.basemodule.data.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrato.basemodule.data.db.entity.UserCheckEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserCheckDaoImpl implements UserCheckDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UserCheckEntity> insertionAdapter;

  /**
   * Rows are matched on userId and vin together, so checkTime and checkJson of the entity passed
   * in never affect which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<UserCheckEntity> deletionAdapter;

  public UserCheckDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserCheckEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE: when the new row clashes with an existing one on a unique or primary key,
        // SQLite drops the old row first, so a second insert for the same key overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `user_check` (`userId`,`vin`,`checkTime`,`checkJson`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCheckEntity value) {
        // userId is a primitive and is always bound; each string field is bound as SQL NULL when
        // absent instead of being passed to bindString.
        stmt.bindLong(1, value.getUserId());
        if (value.getVin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVin());
        }
        if (value.getCheckTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckTime());
        }
        if (value.getCheckJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckJson());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UserCheckEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_check` WHERE `userId` = ? AND `vin` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCheckEntity value) {
        // A null vin binds NULL, and in SQL `vin = NULL` is never true, so such an entity deletes
        // nothing.
        stmt.bindLong(1, value.getUserId());
        if (value.getVin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVin());
        }
      }
    };
  }

  @Override
  public Completable insertUserCheck(final UserCheckEntity userCheckEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls back and the exception reaches the subscriber as an error.
        database.beginTransaction();
        try {
          insertionAdapter.insert(userCheckEntity);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteUserCheck(final UserCheckEntity userCheckEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // Deleting a row that does not exist affects zero rows and is not an error; the
          // Completable still completes.
          deletionAdapter.handle(userCheckEntity);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Single<UserCheckEntity> findByUserIdAndVin(final String id, final String vin) {
    final String _sql = "SELECT * FROM user_check WHERE userId = ? AND vin = ?";
    // Arguments are bound now, but the SELECT runs only on subscription, and the same bound query
    // is reused if the Single is subscribed again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null id or vin binds NULL, which matches no row, so the Single then fails as in the empty
    // case below.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    if (vin == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, vin);
    }
    return RxRoom.createSingle(new Callable<UserCheckEntity>() {
      @Override
      public UserCheckEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are resolved by column name before any read, so mapping does not depend on
          // column order in the table, and a missing column throws instead of reading the wrong
          // field.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          final int _cursorIndexOfCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTime");
          final int _cursorIndexOfCheckJson = CursorUtil.getColumnIndexOrThrow(_cursor, "checkJson");
          final UserCheckEntity _result;
          // Only the first row is mapped; any further rows for the same userId and vin are
          // ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final String _tmpCheckTime;
            if (_cursor.isNull(_cursorIndexOfCheckTime)) {
              _tmpCheckTime = null;
            } else {
              _tmpCheckTime = _cursor.getString(_cursorIndexOfCheckTime);
            }
            final String _tmpCheckJson;
            if (_cursor.isNull(_cursorIndexOfCheckJson)) {
              _tmpCheckJson = null;
            } else {
              _tmpCheckJson = _cursor.getString(_cursorIndexOfCheckJson);
            }
            _result = new UserCheckEntity(_tmpUserId,_tmpVin,_tmpCheckTime,_tmpCheckJson);
          } else {
            _result = null;
          }
          // An empty result becomes EmptyResultSetException carrying the SQL text, because an
          // RxJava Single cannot emit null.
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
        // The pooled query is handed back when this callable is finalized, not after each run, so
        // repeated subscriptions can still use it.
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
