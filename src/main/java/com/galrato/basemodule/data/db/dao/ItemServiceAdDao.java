/*
 * Declares the Room operations for the cached service-tab ads: replacing inserts, a full clear and
 * a full read, each returned as an RxJava Completable or Single.
 */
package com.galrato.basemodule.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galrato.basemodule.data.network.model.ItemServiceAdBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/** The cached service-tab ads (item_service_ad), shown before the network answers. */
@Dao
public interface ItemServiceAdDao {

    /**
     * REPLACE overwrites a row with the same key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertAll(List<ItemServiceAdBean> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertItem(ItemServiceAdBean item);

    @Query("DELETE FROM item_service_ad")
    Completable deleteAll();

    @Query("SELECT * FROM item_service_ad")
    Single<List<ItemServiceAdBean>> getAll();
}
