/*
 * Hand-written Room DAO for the cached service ads. Each method wraps its SQL in an RxJava
 * Completable or Single that does nothing until subscribed. Writes go through an insertion adapter
 * or a shared delete statement inside a transaction, and the read builds a fresh bean for each
 * cursor row. Text binding is delegated to UserSearchDaoImpl.bindText, so null fields become SQL
 * NULL.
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

import com.galrato.basemodule.data.network.model.ItemServiceAdBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Persists ItemServiceAdBean rows in item_service_ad, keyed by the image URL (first_from_url).
 */
public final class ItemServiceAdDaoImpl implements ItemServiceAdDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ItemServiceAdBean> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public ItemServiceAdDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ItemServiceAdBean>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `item_service_ad` (`first_from_url`,`jump_url`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemServiceAdBean value) {
        UserSearchDaoImpl.bindText(stmt, 1, value.getImageFromUrl());
        UserSearchDaoImpl.bindText(stmt, 2, value.getJumpUrl());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM item_service_ad";
      }
    };
  }

  @Override
  public Completable insertAll(final List<ItemServiceAdBean> items) {
    return Completable.fromCallable(() -> {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the whole batch back, so a list is stored entirely or not at all.
      database.beginTransaction();
      try {
        insertionAdapter.insert(items);
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
      return null;
    });
  }

  @Override
  public Completable insertItem(final ItemServiceAdBean item) {
    // A single ad goes through the same transactional batch path, as a list of one.
    return insertAll(Collections.singletonList(item));
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(() -> {
      // The compiled statement is shared between calls, so release in the finally block hands it
      // back even when the delete fails.
      final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
      database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
        deleteAllStatement.release(stmt);
      }
      return null;
    });
  }

  @Override
  public Single<List<ItemServiceAdBean>> getAll() {
    return RxRoom.createSingle(() -> {
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM item_service_ad", 0);
      final Cursor cursor = DBUtil.query(database, statement, false, null);
      try {
        final int indexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "first_from_url");
        final int indexOfJump = CursorUtil.getColumnIndexOrThrow(cursor, "jump_url");
        // The list is sized from the row count; an empty table yields an empty list, not an error.
        final List<ItemServiceAdBean> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ItemServiceAdBean item = new ItemServiceAdBean();
          item.setImageFromUrl(cursor.getString(indexOfImage));
          // jump_url is checked with isNull so that a missing link stays null.
          item.setJumpUrl(cursor.isNull(indexOfJump) ? null : cursor.getString(indexOfJump));
          result.add(item);
        }
        return result;
      } finally {
        // The cursor and the pooled query object are both freed here once the rows are copied out,
        // even if mapping throws.
        cursor.close();
        statement.release();
      }
    });
  }

  /**
   * This DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
