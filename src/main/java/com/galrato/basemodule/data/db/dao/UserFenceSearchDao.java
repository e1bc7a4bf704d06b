/*
 * Declares access to user_fence_search rows by userId: insert keeps the existing row when a new
 * one clashes on a key, deleteByUserId clears all of a user's rows, and findByUserId emits every
 * match as a list.
 */
package com.galrato.basemodule.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galrato.basemodule.data.db.entity.UserFenceSearchEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface UserFenceSearchDao {

    /**
     * 插入一条记录，冲突时忽略新记录
     *
     * @param entity 需要插入的记录
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Completable insert(UserFenceSearchEntity entity);

    /**
     * 删除userId对应的所有记录
     *
     * @param userId 需要删除的userId
     */
    @Query("DELETE FROM user_fence_search WHERE userId = :userId")
    Completable deleteByUserId(String userId);

    /**
     * 查询userId对应的所有记录
     *
     * @param userId 需要查询的userId
     */
    @Query("SELECT * FROM user_fence_search WHERE userId = :userId")
    Single<List<UserFenceSearchEntity>> findByUserId(String userId);
}
