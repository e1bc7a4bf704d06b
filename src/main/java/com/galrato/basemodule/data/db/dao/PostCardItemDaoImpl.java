/*
 * Hand-written Room DAO for post draft items. Inserts and deletes run through adapters inside a
 * transaction. Both reads share one query helper that takes an optional type filter and turns each
 * cursor row into a PostCardItem, keeping SQL NULL as null for the nullable fields. All work is
 * deferred until the returned Completable or Single is subscribed.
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

import com.galrato.basemodule.data.db.entity.PostCardItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Persists PostCardItem rows in post_card_item. Only the stored columns are written and read;
 * the video and link fields stay unset on loaded items. An id of 0 lets SQLite assign one.
 */
public final class PostCardItemDaoImpl implements PostCardItemDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<PostCardItem> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<PostCardItem> deletionAdapter;

  public PostCardItemDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PostCardItem>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `post_card_item` (`item_id`,`img`,`text`,`th`,`item_index`,`item_tag`,`img_desc`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostCardItem value) {
        // Binding 0 here turns into NULL through nullif. An item with id 0 therefore gets a new
        // row each time, while an item with id 5 replaces row 5.
        stmt.bindLong(1, value.getId());
        UserSearchDaoImpl.bindText(stmt, 2, value.getImg());
        UserSearchDaoImpl.bindText(stmt, 3, value.getText());
        UserSearchDaoImpl.bindText(stmt, 4, value.getPath());
        bindNumber(stmt, 5, value.getIndex());
        bindNumber(stmt, 6, value.getTag());
        UserSearchDaoImpl.bindText(stmt, 7, value.getImgDesc());
        bindNumber(stmt, 8, value.getType());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PostCardItem>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `post_card_item` WHERE `item_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostCardItem value) {
        // Only the id is matched. insert does not write the assigned id back into the object, so
        // an item saved with id 0 still holds 0 and matches no row until it is reloaded.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  /**
   * Binds an unset boxed Integer as NULL; passing null straight to bindLong would fail on
   * unboxing. It serves index, tag and type.
   */
  private static void bindNumber(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  @Override
  public Single<Integer> deleteAll(final List<PostCardItem> items) {
    return Single.fromCallable(() -> {
      database.beginTransaction();
      try {
        // handleMultiple returns the total number of rows removed; for example, deleting items
        // with ids 3 and 9 when only row 3 exists gives 1. A failure rolls back every delete in
        // the batch.
        int count = deletionAdapter.handleMultiple(items);
        database.setTransactionSuccessful();
        return count;
      } finally {
        database.endTransaction();
      }
    });
  }

  @Override
  public Single<Integer> deleteItem(final PostCardItem item) {
    // One item goes through the same transactional list path.
    return deleteAll(Collections.singletonList(item));
  }

  @Override
  public Completable insertAll(final List<PostCardItem> items) {
    return Completable.fromCallable(() -> {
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
  public Completable insertItem(final PostCardItem item) {
    return insertAll(Collections.singletonList(item));
  }

  @Override
  public Single<List<PostCardItem>> getByType(final int type) {
    return query("SELECT * FROM post_card_item WHERE type = ? ORDER BY item_index", type);
  }

  @Override
  public Single<List<PostCardItem>> getAll() {
    // A null type tells the helper to bind no parameter.
    return query("SELECT * FROM post_card_item", null);
  }

  private Single<List<PostCardItem>> query(final String sql, final Integer type) {
    return RxRoom.createSingle(() -> {
      // The argument count must match the placeholders: 1 for the type filter and 0 for the
      // unfiltered query. For example, getByType(2) acquires with 1 and then binds 2.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, type == null ? 0 : 1);
      if (type != null) {
        statement.bindLong(1, type);
      }
      final Cursor cursor = DBUtil.query(database, statement, false, null);
      try {
        // Columns are looked up by name, so a missing column raises an error instead of reading
        // the wrong value; th holds what the entity calls its path.
        final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
        final int indexOfImg = CursorUtil.getColumnIndexOrThrow(cursor, "img");
        final int indexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        final int indexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "th");
        final int indexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_index");
        final int indexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "item_tag");
        final int indexOfImgDesc = CursorUtil.getColumnIndexOrThrow(cursor, "img_desc");
        final int indexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final List<PostCardItem> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
          final PostCardItem item = new PostCardItem();
          item.setId(cursor.getInt(indexOfId));
          // The isNull checks keep absent values null. getInt on a NULL column gives 0, which
          // could not be told apart from a real index, tag or type of 0.
          item.setImg(cursor.isNull(indexOfImg) ? null : cursor.getString(indexOfImg));
          item.setText(cursor.isNull(indexOfText) ? null : cursor.getString(indexOfText));
          item.setPath(cursor.isNull(indexOfPath) ? null : cursor.getString(indexOfPath));
          item.setIndex(cursor.isNull(indexOfIndex) ? null : cursor.getInt(indexOfIndex));
          item.setTag(cursor.isNull(indexOfTag) ? null : cursor.getInt(indexOfTag));
          item.setImgDesc(cursor.isNull(indexOfImgDesc) ? null : cursor.getString(indexOfImgDesc));
          item.setType(cursor.isNull(indexOfType) ? null : cursor.getInt(indexOfType));
          result.add(item);
        }
        return result;
      } finally {
        // The cursor is closed and the pooled query returned even when reading throws.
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
