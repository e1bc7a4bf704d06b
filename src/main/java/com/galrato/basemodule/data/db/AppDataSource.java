/*
 * Declares the app's local storage operations, grouped by table: user logins, per-user configs,
 * per-user-and-VIN checks, search and fence-search histories keyed by user, vehicle info, cached
 * service ads, vehicle configs, post cards and vehicle models. Writes come back as RxJava
 * Completable and reads as Single. Post-card deletes instead emit a Single row count, and vehicle
 * info is read through LiveData. AppDataSourceImpl implements it by forwarding every call to a DAO
 * of AppDatabase.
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

public interface AppDataSource {
    Completable insertUserLogin(UserLoginEntity loginEntity);
    Completable deleteUserLogin(UserLoginEntity loginEntity);
    Single<List<UserLoginEntity>> getUserLogins();

    Completable insertUserConfig(UserConfigEntity configEntity);
    /**
     * Unlike the other per-user lookups, the user id here is an int rather than a String.
     */
    Single<UserConfigEntity> getUserConfig(int userId);

    Completable insertUserCheck(UserCheckEntity entity);
    Single<UserCheckEntity> getUserCheck(String userId, String vin);

    Completable insertUserSearch(UserSearchEntity search);
    /**
     * Removes a user's search history by user id; there is no per-entry delete for searches.
     */
    Completable deleteUserSearches(String userId);
    Single<List<UserSearchEntity>> getUserSearches(String userId);

    Completable insertUserFenceSearch(UserFenceSearchEntity fenceSearch);
    Completable deleteUserFenceSearches(String userId);
    Single<List<UserFenceSearchEntity>> getUserFenceSearches(String userId);

    /**
     * 增、删、查 车辆数据到数据库
     */
    Completable insertUserVehicleInfo(UserVehicleInfoEntity info);
    Completable deleteUserVehicleInfo(String userId, String vin);
    /**
     * The only read returned as LiveData rather than Single, so callers observe it with a
     * lifecycle owner instead of subscribing once.
     */
    LiveData<UserVehicleInfoEntity> observeUserVehicleInfo(String userId, String vin);

    /**
     * 插入、删除和查询广告缓存列表到数据库
     */
    Completable saveItemServiceAds(List<ItemServiceAdBean> items);
    Completable insertItemServiceAd(ItemServiceAdBean item);
    Completable deleteItemServiceAds();
    Single<List<ItemServiceAdBean>> getItemServiceAds();

    /**
     * 插入和查询车厂配置信息到数据库
     */
    Completable saveVehicleConfig(VehicleConfigEntity configEntity);
    Single<VehicleConfigEntity> getVehicleConfig(String vin);

    /**
     * 插入、删除悬浮卡片到数据库
     */
    Single<Integer> deletePostCards(List<PostCardItem> items);
    /**
     * Both post-card deletes emit a row count instead of just completing, so callers can tell
     * whether anything matched.
     */
    Single<Integer> deletePostCard(PostCardItem item);
    Completable insertPostCards(List<PostCardItem> items);
    Completable insertPostCard(PostCardItem item);

    Single<List<PostCardItem>> getPostCardItemsByType(int type);
    Single<List<PostCardItem>> getAllPostCardItems();

    Completable insertVehicleModel(VehicleModelEntity vehicleModelEntity);
    Single<VehicleModelEntity> getVehicleModel(String vin);
}
