/*
 * Room access to vehicle_model rows keyed by vin. insert overwrites any row sharing the vin, and
 * findByVin delivers the match as an RxJava Single.
 */
package com.galrato.basemodule.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galrato.basemodule.data.db.entity.VehicleModelEntity
import io.reactivex.Completable
import io.reactivex.Single
@Dao
interface VehicleModelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vehicle: VehicleModelEntity?): Completable?

    @Query("SELECT * FROM vehicle_model WHERE vin = :vin")
    fun findByVin(vin: String): Single<VehicleModelEntity>?
}
