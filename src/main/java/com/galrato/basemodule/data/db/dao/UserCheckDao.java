/*
 * Declares the Room operations for a user's stored vehicle check: a replacing insert, a delete,
 * and a lookup by user and vin.
 */
package com.galrato.basemodule.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galrato.basemodule.data.db.entity.UserCheckEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

/** The last vehicle check of a user's vehicle, keyed by userId and vin. */
@Dao
public interface UserCheckDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertUserCheck(UserCheckEntity entity);

    @Delete
    Completable deleteUserCheck(UserCheckEntity entity);

    /**
     * Both userId and vin must match. A Room Single query with no matching row ends in an error,
     * not a null.
     */
    @Query("SELECT * FROM user_check WHERE userId = :id AND vin = :vin")
    Single<UserCheckEntity> findByUserIdAndVin(String id, String vin);
}
