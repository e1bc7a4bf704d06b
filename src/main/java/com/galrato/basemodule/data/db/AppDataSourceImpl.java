/*
 * Implements AppDataSource as a thin pass-through. Every method picks the matching DAO from the
 * injected AppDatabase and returns that DAO's Completable, Single or LiveData unchanged, adding no
 * threading, caching or mapping. The database is the only state. The class is marked @Singleton so
 * that a scoped Dagger component hands out one shared instance.
 */
package com.galrato.basemodule.data.db;

import androidx.lifecycle.LiveData;

import com.galrato.basemodule.data.db.entity.PostCardItem;
import com.galrato.basemodule.data.db.entity.UserCheckEntity;
import com.galrato.basemodule.data.db.entity.UserConfigEntity;
import com.galrato.basemodule.data.db.entity.UserFenceSearchEntity;
import com.galrato.basemodule.data.db.entity.UserLoginEntity;
import com.galrato.basemodule.data.db.entity.UserSearchEntity;
import com.galrato.basemodule.data.db.entity.UserVehicleInfoEntity;
import com.galrato.basemodule.data.db.entity.VehicleConfigEntity;
import com.galrato.basemodule.data.db.entity.VehicleModelEntity;
import com.galrato.basemodule.data.network.model.ItemServiceAdBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppDataSourceImpl implements AppDataSource {
    /**
     * Holds the only dependency; each call fetches its DAO from it anew rather than keeping DAO
     * references.
     */
    private final AppDatabase database;

    /**
     * Injected constructor; AppDataSourceFactory calls it with the database taken from its
     * provider.
     */
    @Inject
    public AppDataSourceImpl(AppDatabase database) {
        this.database = database;
    }

    @Override
    public Completable insertUserLogin(UserLoginEntity loginEntity) {
        return database.getUserLoginDao().insert(loginEntity);
    }

    /**
     * Deletes by the entity passed in, unlike the user-scoped deletes further down, which take
     * ids.
     */
    @Override
    public Completable deleteUserLogin(UserLoginEntity loginEntity) {
        return database.getUserLoginDao().delete(loginEntity);
    }

    @Override
    public Single<List<UserLoginEntity>> getUserLogins() {
        return database.getUserLoginDao().getAllUserLogins();
    }

    @Override
    public Completable insertUserConfig(UserConfigEntity configEntity) {
        return database.getUserConfigDao().insert(configEntity);
    }

    @Override
    public Single<UserConfigEntity> getUserConfig(int userId) {
        return database.getUserConfigDao().findByUserId(userId);
    }

    @Override
    public Completable insertUserCheck(UserCheckEntity entity) {
        return database.getUserCheckDao().insertUserCheck(entity);
    }

    /**
     * The lookup needs both userId and vin, so one user can hold a separate check record for each
     * vin.
     */
    @Override
    public Single<UserCheckEntity> getUserCheck(String userId, String vin) {
        return database.getUserCheckDao().findByUserIdAndVin(userId, vin);
    }

    @Override
    public Completable insertUserSearch(UserSearchEntity search) {
        return database.getUserSearchDao().insert(search);
    }

    /**
     * Deletes by user id rather than by entity; deleteUserFenceSearches follows the same pattern
     * for fence searches.
     */
    @Override
    public Completable deleteUserSearches(String userId) {
        return database.getUserSearchDao().deleteByUserId(userId);
    }

    @Override
    public Single<List<UserSearchEntity>> getUserSearches(String userId) {
        return database.getUserSearchDao().getByUserId(userId);
    }

    @Override
    public Completable insertUserFenceSearch(UserFenceSearchEntity fenceSearch) {
        return database.getUserFenceSearchDao().insert(fenceSearch);
    }

    @Override
    public Completable deleteUserFenceSearches(String userId) {
        return database.getUserFenceSearchDao().deleteByUserId(userId);
    }

    @Override
    public Single<List<UserFenceSearchEntity>> getUserFenceSearches(String userId) {
        return database.getUserFenceSearchDao().findByUserId(userId);
    }

    @Override
    public Completable insertUserVehicleInfo(UserVehicleInfoEntity info) {
        return database.getUserVehicleInfoDao().insert(info);
    }

    @Override
    public Completable deleteUserVehicleInfo(String userId, String vin) {
        return database.getUserVehicleInfoDao().deleteByUserIdAndVin(userId, vin);
    }

    /**
     * Returns the DAO's LiveData directly, so any lifecycle handling is left to the observer; this
     * is the only method here that does not return an Rx type.
     */
    @Override
    public LiveData<UserVehicleInfoEntity> observeUserVehicleInfo(String userId, String vin) {
        return database.getUserVehicleInfoDao().getByUserIdAndVin(userId, vin);
    }

    /**
     * Writes the whole list in one DAO call, while insertItemServiceAd below writes a single row;
     * deleteItemServiceAds takes no key and goes through deleteAll.
     */
    @Override
    public Completable saveItemServiceAds(List<ItemServiceAdBean> items) {
        return database.getItemServiceAdDao().insertAll(items);
    }

    @Override
    public Completable insertItemServiceAd(ItemServiceAdBean item) {
        return database.getItemServiceAdDao().insertItem(item);
    }

    @Override
    public Completable deleteItemServiceAds() {
        return database.getItemServiceAdDao().deleteAll();
    }

    @Override
    public Single<List<ItemServiceAdBean>> getItemServiceAds() {
        return database.getItemServiceAdDao().getAll();
    }

    /**
     * Vehicle configs are stored and read through getVehicleDataDao, and getVehicleConfig looks
     * them up by vin via findByVin.
     */
    @Override
    public Completable saveVehicleConfig(VehicleConfigEntity configEntity) {
        return database.getVehicleDataDao().insert(configEntity);
    }

    @Override
    public Single<VehicleConfigEntity> getVehicleConfig(String vin) {
        return database.getVehicleDataDao().findByVin(vin);
    }

    @Override
    public Single<Integer> deletePostCards(List<PostCardItem> items) {
        // The emitted integer is the number of rows matched by primary key and deleted. Items
        // whose item_id is not stored count 0.
        return database.getPostCardItemDao().deleteAll(items);
    }

    /**
     * Single-item counterpart of deletePostCards: it emits the DAO's deleted-row count for the one
     * item, so 1 means the item's key was found and 0 means it was not.
     */
    @Override
    public Single<Integer> deletePostCard(PostCardItem item) {
        return database.getPostCardItemDao().deleteItem(item);
    }

    @Override
    public Completable insertPostCards(List<PostCardItem> items) {
        return database.getPostCardItemDao().insertAll(items);
    }

    @Override
    public Completable insertPostCard(PostCardItem item) {
        return database.getPostCardItemDao().insertItem(item);
    }

    /**
     * Filters on the type column through getByType; getAllPostCardItems below returns the rows
     * without that filter.
     */
    @Override
    public Single<List<PostCardItem>> getPostCardItemsByType(int type) {
        return database.getPostCardItemDao().getByType(type);
    }

    @Override
    public Single<List<PostCardItem>> getAllPostCardItems() {
        return database.getPostCardItemDao().getAll();
    }

    @Override
    public Completable insertVehicleModel(VehicleModelEntity vehicleModelEntity) {
        return database.getVehicleModelDao().insert(vehicleModelEntity);
    }

    /**
     * Reads the row written by insertVehicleModel using vin, which Migration5To6 makes the primary
     * key of the vehicle_model table.
     */
    @Override
    public Single<VehicleModelEntity> getVehicleModel(String vin) {
        return database.getVehicleModelDao().findByVin(vin);
    }
}
