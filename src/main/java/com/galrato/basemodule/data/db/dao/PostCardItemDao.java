/*
 * Declares the Room operations for post draft items: replacing inserts, deletes by entity that
 * report a row count, and reads of all items or of one post type.
 */
package com.galrato.basemodule.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galrato.basemodule.data.db.entity.PostCardItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/** The items of a post being written (post_card_item), kept as a draft per post type. */
@Dao
public interface PostCardItemDao {

    /**
     * Deletes match items by primary key, and the Single reports how many rows were removed.
     */
    @Delete
    Single<Integer> deleteAll(List<PostCardItem> items);

    @Delete
    Single<Integer> deleteItem(PostCardItem item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertAll(List<PostCardItem> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertItem(PostCardItem item);

    /**
     * Returns only rows of one type, sorted by item_index ascending; SQLite puts NULL indexes
     * first.
     */
    @Query("SELECT * FROM post_card_item WHERE type = :type ORDER BY item_index")
    Single<List<PostCardItem>> getByType(int type);

    @Query("SELECT * FROM post_card_item")
    Single<List<PostCardItem>> getAll();
}
