/*
 * Declares the Room operations for the accounts stored on this device: a replacing insert, a
 * delete and a read of every row.
 */
package com.galrato.basemodule.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galrato.basemodule.data.db.entity.UserLoginEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/** Accounts signed in on this device (user_login), one row per userId. */
@Dao
public interface UserLoginDao {

    /**
     * Saving an account whose userId is already stored overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(UserLoginEntity entity);

    @Delete
    Completable delete(UserLoginEntity entity);

    @Query("SELECT * FROM user_login")
    Single<List<UserLoginEntity>> getAllUserLogins();
}
