/*
 * Declares the Room operations for map search history: a replacing insert, a delete of one user's
 * rows, and a read of one user's rows.
 */
package com.galrato.basemodule.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galrato.basemodule.data.db.entity.UserSearchEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/** A user's map search history (user_search); one place is kept once per user. */
@Dao
public interface UserSearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(UserSearchEntity entity);

    /**
     * Clears the whole history of one user; other users' rows stay.
     */
    @Query("DELETE FROM user_search WHERE userId = :userId")
    Completable deleteByUserId(String userId);

    /**
     * Returns the highest id first.
     */
    @Query("SELECT * FROM user_search WHERE userId = :userId ORDER BY id DESC")
    Single<List<UserSearchEntity>> getByUserId(String userId);
}
