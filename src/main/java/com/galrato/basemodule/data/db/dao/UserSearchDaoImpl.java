/*
 * Hand-written Room DAO for map search history: an insertion adapter, a shared delete-by-user
 * statement and a per-user query. Each is wrapped in an RxJava Completable or Single that runs on
 * subscription. Writes happen inside transactions, so a failure rolls them back. Its
 * package-private bindText helper is also used by the other DAO implementations in this package to
 * bind nullable text.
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

import com.galrato.basemodule.data.db.entity.UserSearchEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Persists UserSearchEntity rows in user_search. The city is stored in the column cityName; a
 * place already saved for the user (same userId, latitude and longitude) is replaced.
 */
public final class UserSearchDaoImpl implements UserSearchDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UserSearchEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public UserSearchDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserSearchEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_search` (`id`,`userId`,`title`,`cityName`,`adName`,`snippet`,`latitude`,`longitude`,`phone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSearchEntity value) {
        // An id of 0 becomes NULL through nullif and gets a fresh row, while a non-zero id
        // replaces that row.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        bindText(stmt, 3, value.getTitle());
        bindText(stmt, 4, value.getCity());
        bindText(stmt, 5, value.getAdName());
        bindText(stmt, 6, value.getSnippet());
        // Latitude and longitude go through bindDouble with no null branch, so every stored entry
        // carries a coordinate.
        stmt.bindDouble(7, value.getLatitude());
        stmt.bindDouble(8, value.getLongitude());
        bindText(stmt, 9, value.getPhone());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_search WHERE userId = ?";
      }
    };
  }

  /**
   * Binds NULL for a null value because bindString does not accept null. ItemServiceAdDaoImpl and
   * PostCardItemDaoImpl call this too, so a change here also changes how they store empty fields.
   */
  static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Completable insert(final UserSearchEntity entity) {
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
  public Completable deleteByUserId(final String userId) {
    return Completable.fromCallable(() -> {
      // The shared statement is bound before the transaction starts and released in the finally
      // block, so it is returned even if the delete fails. A null userId is bound as NULL, and
      // userId = NULL is never true in SQL, so nothing is deleted.
      final SupportSQLiteStatement stmt = deleteStatement.acquire();
      bindText(stmt, 1, userId);
      database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
        deleteStatement.release(stmt);
      }
      return null;
    });
  }

  @Override
  public Single<List<UserSearchEntity>> getByUserId(final String userId) {
    return RxRoom.createSingle(() -> {
      final RoomSQLiteQuery statement =
          RoomSQLiteQuery.acquire("SELECT * FROM user_search WHERE userId = ? ORDER BY id DESC", 1);
      if (userId == null) {
        statement.bindNull(1);
      } else {
        statement.bindString(1, userId);
      }
      final Cursor cursor = DBUtil.query(database, statement, false, null);
      try {
        // Each column is resolved by name once, before the loop, and a missing one raises an error
        // from getColumnIndexOrThrow.
        final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int indexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int indexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "cityName");
        final int indexOfAdName = CursorUtil.getColumnIndexOrThrow(cursor, "adName");
        final int indexOfSnippet = CursorUtil.getColumnIndexOrThrow(cursor, "snippet");
        final int indexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
        final int indexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
        final int indexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
        final List<UserSearchEntity> result = new ArrayList<>(cursor.getCount());
        // Rows arrive in descending id order; ids 3, 7 and 5 are returned as 7, 5, 3.
        while (cursor.moveToNext()) {
          final UserSearchEntity item = new UserSearchEntity();
          item.setId(cursor.getInt(indexOfId));
          item.setUserId(cursor.getInt(indexOfUserId));
          // The isNull checks keep NULL text fields as null, while latitude and longitude are read
          // directly.
          item.setTitle(cursor.isNull(indexOfTitle) ? null : cursor.getString(indexOfTitle));
          item.setCity(cursor.isNull(indexOfCity) ? null : cursor.getString(indexOfCity));
          item.setAdName(cursor.isNull(indexOfAdName) ? null : cursor.getString(indexOfAdName));
          item.setSnippet(cursor.isNull(indexOfSnippet) ? null : cursor.getString(indexOfSnippet));
          item.setLatitude(cursor.getDouble(indexOfLatitude));
          item.setLongitude(cursor.getDouble(indexOfLongitude));
          item.setPhone(cursor.isNull(indexOfPhone) ? null : cursor.getString(indexOfPhone));
          result.add(item);
        }
        return result;
      } finally {
        // The cursor and the pooled query are freed even if mapping a row throws.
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
