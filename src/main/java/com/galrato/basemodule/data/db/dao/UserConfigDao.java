package com.galrato.basemodule.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galrato.basemodule.data.db.entity.UserConfigEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Settings rows looked up by userId. insert overwrites a conflicting row, and findByUserId
 * reports a missing row as an error, not as null.
 */
@Dao
public interface UserConfigDao {

    /**
     * 插入一条记录，冲突时替换原有记录
     *
     * @param entity 需要插入的记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(UserConfigEntity entity);

    /**
     * 删除一条记录
     *
     * @param userId 需要删除的userId
     */
    @Query("DELETE FROM user_config WHERE userId = :userId")
    Completable deleteByUserId(int userId);

    /**
     * 查询一条记录
     *
     * @param userId 需要查询的userId
     */
    @Query("SELECT * FROM user_config WHERE userId = :userId")
    Single<UserConfigEntity> findByUserId(int userId);
}
