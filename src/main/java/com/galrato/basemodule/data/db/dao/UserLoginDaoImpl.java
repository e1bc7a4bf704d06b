/*
 * Hand-written Room DAO for stored device accounts. Insert and delete each run a prepared adapter
 * statement inside a transaction. The read copies every row into a UserLoginEntity through its
 * three-argument constructor. Nothing touches the database until the returned Completable or
 * Single is subscribed, and each subscription repeats the work.
 */
package com.galrato.basemodule.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrato.basemodule.data.db.entity.UserLoginEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Persists UserLoginEntity rows in user_login, keyed by userId. The mobile number is stored in
 * the column moblieNo.
 */
public final class UserLoginDaoImpl implements UserLoginDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UserLoginEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<UserLoginEntity> deletionAdapter;

  public UserLoginDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserLoginEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_login` (`userId`,`moblieNo`,`password`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserLoginEntity value) {
        // userId is bound as a number. The nullable mobile and password are bound as NULL when
        // absent, because bindString does not accept a null value.
        stmt.bindLong(1, value.getUserId());
        if (value.getMobileNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobileNo());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UserLoginEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_login` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserLoginEntity value) {
        // Only userId identifies the row to delete. The mobile and password on the passed entity
        // play no part, so an entity holding just the right userId is enough.
        stmt.bindLong(1, value.getUserId());
      }
    };
  }

  @Override
  public Completable insert(final UserLoginEntity entity) {
    return Completable.fromCallable(() -> {
      // A thrown insert skips setTransactionSuccessful, so endTransaction in the finally block
      // rolls the write back.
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
  public Completable delete(final UserLoginEntity entity) {
    return Completable.fromCallable(() -> {
      database.beginTransaction();
      try {
        // Deleting a userId that is not stored changes no rows and still completes normally.
        deletionAdapter.handle(entity);
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
      return null;
    });
  }

  @Override
  public Single<List<UserLoginEntity>> getAllUserLogins() {
    return RxRoom.createSingle(() -> {
      // Acquired per subscription, so each subscription queries afresh.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM user_login", 0);
      final Cursor cursor = DBUtil.query(database, statement, false, null);
      try {
        final int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int indexOfMobileNo = CursorUtil.getColumnIndexOrThrow(cursor, "moblieNo");
        final int indexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
        // An empty table gives an empty list.
        final List<UserLoginEntity> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
          // The text columns are null-checked, so an absent mobile or password comes back as null
          // in the entity.
          result.add(new UserLoginEntity(cursor.getInt(indexOfUserId),
              cursor.isNull(indexOfMobileNo) ? null : cursor.getString(indexOfMobileNo),
              cursor.isNull(indexOfPassword) ? null : cursor.getString(indexOfPassword)));
        }
        return result;
      } finally {
        // The cursor and the pooled query are freed even if building an entity throws.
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
