/*
 * Room access to vehicle_config rows keyed by vin. insert replaces any existing row with the same
 * vin, and findByVin emits the row through an RxJava Single.
 */
package com.galrato.basemodule.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galrato.basemodule.data.db.entity.VehicleConfigEntity
import io.reactivex.Completable
import io.reactivex.Single
@Dao
interface VehicleConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vehicleConfig: VehicleConfigEntity?): Completable?

    @Query("SELECT * FROM vehicle_config WHERE vin = :vin")
    fun findByVin(vin: String): Single<VehicleConfigEntity>?
}
