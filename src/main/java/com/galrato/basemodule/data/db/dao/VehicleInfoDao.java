/*
 * Room DAO for the user_vehicleinfo table, keyed by user and vin. Writes return Completables that
 * act only once subscribed. The read is a LiveData that Room re-queries whenever the table
 * changes, and it holds null while no row matches.
 */
package com.galrato.basemodule.data.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galrato.basemodule.data.db.entity.UserVehicleInfoEntity;

import io.reactivex.Completable;

/** The last known state of a user's vehicle (user_vehicleinfo), observed by the car screens. */
@Dao
public interface VehicleInfoDao {

    /**
     * REPLACE drops any row that clashes on the entity's key and writes this one, so saving a
     * newer state overwrites the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(UserVehicleInfoEntity entity);

    @Query("DELETE FROM user_vehicleinfo WHERE userId = :userId AND vin = :vin")
    Completable deleteByUserIdAndVin(String userId, String vin);

    @Query("SELECT * FROM user_vehicleinfo WHERE userId = :userId AND vin = :vin")
    LiveData<UserVehicleInfoEntity> getByUserIdAndVin(String userId, String vin);
}
