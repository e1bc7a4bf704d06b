/*
 * Serves as the app's single data facade over three injected backends: a local database source, a
 * preference store and a remote API. Most methods forward straight to one of them and return its
 * Single, Completable, Observable, LiveData or plain value unchanged. A set of user and vehicle
 * values is also mirrored in two in-memory holders, a UserInfoViewModel and a
 * VehicleStatusViewModel2, which the constructor seeds from the stored values. Setters for those
 * values write both the preference and the holder, and their getters prefer a non-empty holder
 * value before falling back to preferences. Three event or config objects and a message log helper
 * are created once per instance and handed out as shared objects.
 */
package com.galrato.basemodule.data;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.google.gson.reflect.TypeToken;
import com.galrato.basemodule.data.db.AppDataSource;
import com.galrato.basemodule.data.db.entity.PostCardItem;
import com.galrato.basemodule.data.db.entity.UserCheckEntity;
import com.galrato.basemodule.data.db.entity.UserConfigEntity;
import com.galrato.basemodule.data.db.entity.UserFenceSearchEntity;
import com.galrato.basemodule.data.db.entity.UserLoginEntity;
import com.galrato.basemodule.data.db.entity.UserSearchEntity;
import com.galrato.basemodule.data.db.entity.UserVehicleInfoEntity;
import com.galrato.basemodule.data.db.entity.VehicleConfigEntity;
import com.galrato.basemodule.data.db.entity.VehicleModelEntity;
import com.galrato.basemodule.data.network.RemoteApi;
import com.galrato.basemodule.data.network.model.AcTaskBean;
import com.galrato.basemodule.data.network.model.AnalysisDayBean;
import com.galrato.basemodule.data.network.model.AnalysisMonthBean;
import com.galrato.basemodule.data.network.model.BaseInfoEntity;
import com.galrato.basemodule.data.network.model.CollectListBean;
import com.galrato.basemodule.data.network.model.CommonProblemBean;
import com.galrato.basemodule.data.network.model.ConfigBean;
import com.galrato.basemodule.data.network.model.CountTrackBean;
import com.galrato.basemodule.data.network.model.DigitalKeyBean;
import com.galrato.basemodule.data.network.model.ElectricFenceBean;
import com.galrato.basemodule.data.network.model.Examine;
import com.galrato.basemodule.data.network.model.FeedbackBean;
import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.ItemServiceAdBean;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.data.network.model.LoginDeviceBean;
import com.galrato.basemodule.data.network.model.MallAuthBean;
import com.galrato.basemodule.data.network.model.MessageListBean;
import com.galrato.basemodule.data.network.model.MessageUnreadBean;
import com.galrato.basemodule.data.network.model.NewVersionBean;
import com.galrato.basemodule.data.network.model.OrderState;
import com.galrato.basemodule.data.network.model.OtaTaskBean;
import com.galrato.basemodule.data.network.model.OtaVersionBean;
import com.galrato.basemodule.data.network.model.OwnedDigitalKeyBean;
import com.galrato.basemodule.data.network.model.PkiCertBean;
import com.galrato.basemodule.data.network.model.PkiCertQueryBean;
import com.galrato.basemodule.data.network.model.PkiCertRevokeBean;
import com.galrato.basemodule.data.network.model.ProblemScene;
import com.galrato.basemodule.data.network.model.ProductBean;
import com.galrato.basemodule.data.network.model.ProductOrderBean;
import com.galrato.basemodule.data.network.model.QrActiveVehicleBean;
import com.galrato.basemodule.data.network.model.ReqActiveDigitalKey;
import com.galrato.basemodule.data.network.model.ReqAddCollect;
import com.galrato.basemodule.data.network.model.ReqBindVehicle;
import com.galrato.basemodule.data.network.model.ReqCertRevoke;
import com.galrato.basemodule.data.network.model.ReqCheckAddress;
import com.galrato.basemodule.data.network.model.ReqCreateAcTask;
import com.galrato.basemodule.data.network.model.ReqDriverMsg;
import com.galrato.basemodule.data.network.model.ReqLogin;
import com.galrato.basemodule.data.network.model.ReqModifyAcTask;
import com.galrato.basemodule.data.network.model.ReqModifyConfig;
import com.galrato.basemodule.data.network.model.ReqOtaInstall;
import com.galrato.basemodule.data.network.model.ReqOtaUpgrade;
import com.galrato.basemodule.data.network.model.ReqPay;
import com.galrato.basemodule.data.network.model.ReqPkiCert;
import com.galrato.basemodule.data.network.model.ReqPkiCertDownload;
import com.galrato.basemodule.data.network.model.ReqPkiCertQuery;
import com.galrato.basemodule.data.network.model.ReqQrLogin;
import com.galrato.basemodule.data.network.model.ReqQueryDigitalKey;
import com.galrato.basemodule.data.network.model.ReqQueryOtaVersion;
import com.galrato.basemodule.data.network.model.ReqShareBean;
import com.galrato.basemodule.data.network.model.ReqShareDigitalKey;
import com.galrato.basemodule.data.network.model.ReqShareList;
import com.galrato.basemodule.data.network.model.ReqSwitchAcTask;
import com.galrato.basemodule.data.network.model.ReqUpdateBaseInfo;
import com.galrato.basemodule.data.network.model.ReqUpdateDigitalKey;
import com.galrato.basemodule.data.network.model.ReqUpdateShareBean;
import com.galrato.basemodule.data.network.model.ReqVehicleServiceBean;
import com.galrato.basemodule.data.network.model.ReqWeather;
import com.galrato.basemodule.data.network.model.SelectProBean;
import com.galrato.basemodule.data.network.model.ShareBean;
import com.galrato.basemodule.data.network.model.ShopBean;
import com.galrato.basemodule.data.network.model.ThemeBean;
import com.galrato.basemodule.data.network.model.TrackListBean;
import com.galrato.basemodule.data.network.model.TrafficBean;
import com.galrato.basemodule.data.network.model.VehicleActivateBean;
import com.galrato.basemodule.data.network.model.VehicleBean;
import com.galrato.basemodule.data.network.model.VehicleCheckBean;
import com.galrato.basemodule.data.network.model.VehicleImageBean;
import com.galrato.basemodule.data.network.model.VehicleImgBean;
import com.galrato.basemodule.data.network.model.VehicleLocationBean;
import com.galrato.basemodule.data.network.model.WeatherBean;
import com.galrato.basemodule.data.network.model.post.BaseResponse;
import com.galrato.basemodule.data.network.model.post.Comment;
import com.galrato.basemodule.data.network.model.post.EditPostCard;
import com.galrato.basemodule.data.network.model.post.PostCard;
import com.galrato.basemodule.data.preference.PreferenceStore;
import com.galrato.library.netty.message.RespFetchVehicleInfoMessage;
import com.tencent.mars.xlog.Log;

import app.report.UserInfoViewModel;
import app.report.VehicleStatusViewModel2;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.SSLSocketFactory;

import retrofit2.Response;

/**
 * Scoped as a singleton by the injector, so every caller shares the same two holders, event
 * objects and log helper; a second instance would seed holders of its own that the first one's
 * setters never update.
 */
@Singleton
public class AppDataManager implements DataManager {

    /**
     * Local database source behind every entity insert, get and delete; nothing in this class
     * caches its results, so each call reaches the database source.
     */
    private final AppDataSource dbHelper;
    /**
     * Durable key-value store. Every mirrored getter falls back to it, and every setter writes it
     * whether or not a holder also keeps the value.
     */
    private final PreferenceStore preferenceHelper;
    /**
     * Remote API. Each network method here hands back the RemoteApi result as is, so subscription
     * threading, retries and error mapping are up to the caller or to RemoteApi.
     */
    private final RemoteApi apiHelper;
    /**
     * User-side holder for account, user id, token, password, avatar url, name and emergency
     * contact, plus the derived vehicleBound, limited and modeEnabled flags. It is assigned in
     * initProperty rather than at declaration, so it exists only once the constructor has run.
     */
    private UserInfoViewModel vehicleProperty;
    /**
     * These three are built with the instance and their getters return the same object every time,
     * so every caller that asks works on one shared instance.
     */
    private final AddressEvents addressEvents = new AddressEvents();
    private final VehicleEvents vehicleEvents = new VehicleEvents();
    private final ControlConfig controlConfig = new ControlConfig();
    /**
     * Vehicle-side holder. Several slots carry values other than their names: vin holds the
     * license number, vehicleName the BLE MAC, commandResult the BLE flag, authText the model
     * name, bindCode the ICCID, ready the owner-BLE flag, serviceConfig the nickname and
     * ownerAccess the burying-point flag.
     */
    private VehicleStatusViewModel2 vehicleCache;

    // Seeds the in-memory user and vehicle state from the stored values
    private void initProperty() {
        Log.i("AppVehicleProperty", "initProperty");
        // Both holders are created before any getter runs, because each mirrored getter below
        // dereferences one of them; reading a getter first would throw NullPointerException.
        vehicleProperty = new UserInfoViewModel();
        vehicleCache = new VehicleStatusViewModel2();

        // Each getter checks the fresh holder first and, where that holder value is null or empty,
        // returns the stored preference, so in effect this block copies stored values into memory.
        vehicleProperty.setAccount(getAccount());
        vehicleProperty.setUserId(getUserId());
        vehicleProperty.setToken(getToken());
        vehicleProperty.setPassword(getPassword());
        vehicleProperty.setUrl(getUrl());
        vehicleProperty.setName(getName());
        vehicleProperty.setEmergency(getEmergency());
        // Bound means a non-empty current VIN; null and "" both count as unbound. getVin runs here
        // before setCurVin, so it reads the fresh holder and normally takes the VIN from
        // preferences.
        vehicleProperty.setVehicleBound(!TextUtils.isEmpty(getVin()));
        // The license goes into the holder's vin slot and the BLE MAC into vehicleName, the same
        // slots that getLicense and getMac read back first.
        vehicleCache.setVin(getLicense());
        vehicleCache.setVehicleName(getMac());
        // isBle checks the holder's command result before preferences, so if a fresh holder
        // reports a non-null result, that value rather than the stored flag is what gets written
        // back here; false is passed as the post argument.
        vehicleCache.setCommandResult(isBle(), false);
        // These three observable slots are filled with setValue, as setBleIccid, setNickName and
        // setOwnerBle do later; setModelName alone writes its slot with postValue.
        vehicleCache.getAuthText().setValue(getModelName());
        vehicleCache.getBindCode().setValue(getIccid());
        vehicleCache.getReady().setValue(isOwnerBle());
        vehicleCache.setCurVin(getVin());
        // limited is computed only here. In mode 1 it is true just while no VIN is stored; in any
        // other mode it is always true. Example: mode 1 with a stored VIN gives false, mode 1 with
        // an empty VIN gives true, mode 0 gives true whatever the VIN. setMode and setVin later
        // update modeEnabled and vehicleBound but never recompute limited.
        if (getMode() == 1) {
            vehicleProperty.setLimited(TextUtils.isEmpty(getVin()));
        } else {
            vehicleProperty.setLimited(true);
        }
        // modeEnabled is true only for mode 1; setMode keeps it in step after startup.
        vehicleProperty.setModeEnabled(getMode() == 1);
    }

    @Inject
    public AppDataManager(AppDataSource dbHelper, PreferenceStore preferenceHelper, RemoteApi apiHelper) {
        this.dbHelper = dbHelper;
        this.preferenceHelper = preferenceHelper;
        this.apiHelper = apiHelper;
        initProperty();
    }

    /**
     * The seven arguments pass through in order to registerUser. Nothing from the returned
     * LoginBean is stored here, so saving the token, user id or account is left to the caller
     * through the setters.
     */
    @Override
    public Single<HttpResult<LoginBean>> loginByAccount(String account, String pwd, String verifyCode, String deviceId,
            String deviceName, String longitude, String latitude) {
        return apiHelper.registerUser(account, pwd, verifyCode, deviceId, deviceName, longitude, latitude);
    }

    @Override
    public io.reactivex.Completable insertServiceAd(ItemServiceAdBean itemServiceAdBean) {
        // Single-item counterpart of insertServiceAds; getServiceAds reads these back and
        // deleteAll removes all of them.
        return dbHelper.insertItemServiceAd(itemServiceAdBean);
    }

    @Override
    public void setCustomerId(int userId) {
        // The int id goes to preferences and to the holder; getUserId later turns the holder value
        // back into an int with Integer.parseInt.
        preferenceHelper.setUserId(userId);
        vehicleProperty.setUserId(userId);
    }

    @Override
    public Single<Integer> deletePostCards(List<PostCardItem> list) {
        // The database source decides what the Integer in the result holds; the list is passed to
        // it unchanged.
        return dbHelper.deletePostCards(list);
    }

    @Override
    public io.reactivex.Completable insertUserSearch(UserSearchEntity userSearchEntity) {
        return dbHelper.insertUserSearch(userSearchEntity);
    }

    @Override
    public void setBuryingPoint(boolean isBuryingPoint) {
        // The flag is kept in the holder's ownerAccess slot, which isBuryingPoint returns whenever
        // it is non-null, so writing only preferences would leave an older in-memory value
        // winning.
        vehicleCache.setOwnerAccess(isBuryingPoint);
        preferenceHelper.setBuryingPoint(isBuryingPoint);
    }

    @Override
    public boolean isFirstLaunch() {
        return preferenceHelper.isFirstLaunch();
    }

    @Override
    public boolean isAgreePrivacy() {
        return preferenceHelper.isAgreePrivacy();
    }

    @Override
    public String getLicense() {
        // The license lives in the holder's vin slot; a null or empty slot falls through to the
        // stored license. Example: after setLicenseNo("A1") this returns A1 from memory. The
        // per-VIN map filled by setVehicleLicense is never read here.
        if (!TextUtils.isEmpty(vehicleCache.getVin())) {
            return vehicleCache.getVin();
        }
        return preferenceHelper.getLicense();
    }

    @Override
    public String getDeviceName() {
        return preferenceHelper.getDeviceName();
    }

    @Override
    public void setPassword(String pwd) {
        // Like the other user setters, this writes preferences first and then the holder, so
        // getPassword returns the new value at once from memory.
        preferenceHelper.setPassword(pwd);
        vehicleProperty.setPassword(pwd);
    }

    @Override
    public Single<HttpResult<Object>> requestVerifyCode(String mobile) {
        // As with several network methods below, the method declared here and the RemoteApi method
        // it calls carry different names; the RemoteApi call is what runs, so trace server
        // behaviour from that side.
        return apiHelper.logoutDevice(mobile);
    }

    @Override
    public boolean isFingerPassword(String accound) {
        // Stored per account, so one device can hold a different fingerprint-password answer for
        // each account passed in.
        return preferenceHelper.isFingerPassword(accound);
    }

    @Override
    public io.reactivex.Completable insertServiceAds(List<ItemServiceAdBean> itemServiceAdBeans) {
        // Bulk form of insertServiceAd; the whole list goes to saveItemServiceAds in one
        // Completable.
        return dbHelper.saveItemServiceAds(itemServiceAdBeans);
    }

    @Override
    public int getLaunchCount() {
        return preferenceHelper.getLaunchCount();
    }

    @Override
    public Single<HttpResult<Object>> submitCertificate(String vin, String cetificate) {
        return apiHelper.checkPhoneBound(vin, cetificate);
    }

    @Override
    public <T> Single<HttpResult<T>> postRequest(String path, HashMap<String, Object> request, TypeToken<HttpResult<T>> type) {
        // Generic request path: the Gson TypeToken carries the full HttpResult<T> type so the body
        // can be parsed into T despite erasure. The path and map pass through untouched.
        return apiHelper.postTyped(path, request, type);
    }

    @Override
    public boolean isAutoLogin() {
        return preferenceHelper.isAutoLogin();
    }

    @Override
    public void setChargeRemind(boolean remind) {
        preferenceHelper.setChargeRemind(remind);
    }

    @Override
    public void resetPreferences() {
        // Only the preference store is reset. Both holders keep their values, so getters that
        // prefer the holder keep returning the old ones until the matching setters or
        // clearUserInfo run.
        preferenceHelper.resetPreferences();
    }

    @Override
    public Single<VehicleModelEntity> getVehicleModel(String vin) {
        // This VIN-keyed overload reads the database entity, while the no-argument overload below
        // returns a stored preference string, so the two can disagree.
        return dbHelper.getVehicleModel(vin);
    }

    @Override
    public String getVehicleModel() {
        return preferenceHelper.getVehicleModel();
    }

    @Override
    public Single<HttpResult<Object>> resetPassword(String account, String verifyCode, String pwd) {
        return apiHelper.changePhone(account, verifyCode, pwd);
    }

    @Override
    public void setCardNo(String cardNo) {
        preferenceHelper.setCardNo(cardNo);
    }

    @Override
    public Single<HttpResult<AcTaskBean>> getAcTask(String vin) {
        return apiHelper.getAcTaskDetail(vin);
    }

    @Override
    public void setPrivacyProtect(boolean protect) {
        preferenceHelper.setPrivacyProtect(protect);
    }

    @Override
    public void setAccount(String account) {
        preferenceHelper.setAccount(account);
        vehicleProperty.setAccount(account);
    }

    @Override
    public void setBatteryProtect(boolean protect) {
        preferenceHelper.setBatteryProtect(protect);
    }

    @Override
    public void setMaintainRemind(boolean remind) {
        preferenceHelper.setMaintainRemind(remind);
    }

    @Override
    public void setServerList(List<LoginBean.ServerListBean> serverList) {
        // The server list goes only to preferences; getServerList reads the same store back.
        preferenceHelper.setServerList(serverList);
    }

    @Override
    public <T> Single<HttpResult<T>> getRequest(String path, HashMap<String, Object> request, TypeToken<HttpResult<T>> type) {
        // Same contract as postRequest, sent through getTyped instead of postTyped.
        return apiHelper.getTyped(path, request, type);
    }

    @Override
    public void setChargeProtect(boolean protect) {
        preferenceHelper.setChargeProtect(protect);
    }

    @Override
    public boolean isMessageNotify() {
        return preferenceHelper.isMessageNotify();
    }

    @Override
    public Single<HttpResult<Object>> register(String phone, String pwd, String verifyCode) {
        return apiHelper.bindPhone(phone, verifyCode, pwd);
    }

    @Override
    public io.reactivex.Completable insertPostCards(List<PostCardItem> list) {
        return dbHelper.insertPostCards(list);
    }

    @Override
    public String getPushId() {
        return preferenceHelper.getPushId();
    }

    @Override
    public void setHomeGuide(boolean guide) {
        preferenceHelper.setHomeGuide(guide);
    }

    @Override
    public Single<HttpResult<Object>> deleteAcTask(String vin, String taskId) {
        return apiHelper.verifyPassword(vin, taskId);
    }

    @Override
    public Single<HttpResult<BaseInfoEntity>> getBaseInfo() {
        return apiHelper.getBaseInfo();
    }

    @Override
    public boolean isVibrateEnabled() {
        return preferenceHelper.isVibrateEnabled();
    }

    @Override
    public void setChildProtect(boolean protect) {
        preferenceHelper.setChildProtect(protect);
    }

    @Override
    public void setName(String name) {
        preferenceHelper.setName(name);
        vehicleProperty.setName(name);
    }

    @Override
    public String getLastAccount() {
        return preferenceHelper.getLastAccount();
    }

    @Override
    public void setControlGuide(boolean guide) {
        preferenceHelper.setControlGuide(guide);
    }

    @Override
    public Single<HttpResult<Object>> sendVerifyCode(String mobile, boolean checkRegister) {
        return apiHelper.setNotifyEnabled(mobile, checkRegister);
    }

    @Override
    public boolean isBle() {
        // The holder's command result is a boxed Boolean; null means not set in memory, and only
        // then is the stored flag used. A false held in memory therefore wins over a stored true.
        if (vehicleCache.getCommandResult() != null) {
            return vehicleCache.getCommandResult();
        }
        return preferenceHelper.isBle();
    }

    @Override
    public String getName() {
        // null and "" both count as unset here, so either falls through to the stored name.
        // getAccount, getPassword, getUrl, getToken and getEmergency follow the same rule for
        // their holder fields.
        if (!TextUtils.isEmpty(vehicleProperty.getName())) {
            return vehicleProperty.getName();
        }
        return preferenceHelper.getName();
    }

    @Override
    public void setBleIccid(String iccid) {
        // The ICCID goes into the bindCode slot, but getIccid reads only preferences, so the
        // preference write is the one later reads depend on.
        Log.i("TAG", "setCurICCID id:" + iccid);
        vehicleCache.getBindCode().setValue(iccid);
        preferenceHelper.setCurIccid(iccid);
    }

    @Override
    public void setMapGuide(boolean guide) {
        preferenceHelper.setMapGuide(guide);
    }

    @Override
    public void setLowPowerProtect(boolean protect) {
        preferenceHelper.setLowPowerProtect(protect);
    }

    @Override
    public <T> Single<HttpResult<T>> typedRequest(String path, Class<T> type) {
        // Takes a Class instead of a TypeToken, so T cannot carry type arguments; a result such as
        // List<X> needs postRequest or getRequest.
        return apiHelper.getTypedByClass(path, type);
    }

    @Override
    public io.reactivex.Completable deleteUserVehicleInfo(String userId, String vin) {
        return dbHelper.deleteUserVehicleInfo(userId, vin);
    }

    @Override
    public void setShareKey(boolean isShareCar) {
        preferenceHelper.setShareCar(isShareCar);
    }

    @Override
    public Single<HttpResult<Object>> unbindVehicle(String vin) {
        // Only the server call. Clearing the stored VIN and vehicle fields afterwards is left to
        // the caller through setVin and clearVehicleInfo.
        return apiHelper.unbindDevice(vin);
    }

    @Override
    public void setEmergency(String emergency) {
        preferenceHelper.setEmergency(emergency);
        // Same write order as the other user setters: preferences, then the holder that
        // getEmergency reads first.
        vehicleProperty.setEmergency(emergency);
    }

    @Override
    public AddressEvents getAddressEvents() {
        return addressEvents;
    }

    @Override
    public VehicleEvents getVehicleEvents() {
        return vehicleEvents;
    }

    @Override
    public ControlConfig getControlConfig() {
        return controlConfig;
    }

    @Override
    public UserInfoViewModel getUserProperty() {
        return vehicleProperty;
    }

    @Override
    public boolean isSoundEnabled() {
        return preferenceHelper.isSoundEnabled();
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        preferenceHelper.setSoundEnabled(enabled);
    }

    @Override
    public void setOverheatProtect(boolean protect) {
        preferenceHelper.setOverheatProtect(protect);
    }

    @Override
    public void setTheftProtect(boolean protect) {
        preferenceHelper.setTheftProtect(protect);
    }

    @Override
    public Single<HttpResult<List<OwnedDigitalKeyBean>>> getOwnedDigitalKeys(String shareMobile) {
        return apiHelper.getOwnedDigitalKeys(shareMobile);
    }

    @Override
    public List<LoginBean.ServerListBean> getServerList() {
        return preferenceHelper.getServerList();
    }

    @Override
    public void clearVehicleInfo() {
        // Clears the stored vehicle fields and the vehicle holder but leaves the user holder
        // untouched, so vehicleBound and limited keep their last values until setVin or a new
        // instance updates them.
        preferenceHelper.clearVehicleInfo();
        vehicleCache.clearVehicleInfo();
    }

    @Override
    public Single<HttpResult<ThemeBean>> getTheme(VehicleLocationBean bean) {
        return apiHelper.getThemeByLocation(bean);
    }

    @Override
    public void setControlIndexes(String indexes) {
        preferenceHelper.setControlIndexes(indexes);
    }

    @Override
    public boolean isShowUpdate() {
        return preferenceHelper.isShowUpdate();
    }

    @Override
    public void setRemindInterval(int value) {
        preferenceHelper.setRemindInterval(value);
    }

    @Override
    public String getModelName() {
        // Model name comes from the authText slot first; a null or empty slot falls through to
        // preferences. getNickName also ends up here when no nickname is set.
        if (!TextUtils.isEmpty(vehicleCache.getAuthText().getValue())) {
            return vehicleCache.getAuthText().getValue();
        }
        return preferenceHelper.getModelName();
    }

    @Override
    public Single<Integer> deletePostCard(PostCardItem postCardItem) {
        return dbHelper.deletePostCard(postCardItem);
    }

    @Override
    public Single<PkiCertBean> pkiCertDownload(ReqPkiCertDownload reqPkiCertDownload) {
        return apiHelper.downloadPkiCert(reqPkiCertDownload);
    }

    @Override
    public <T> Single<HttpResult<T>> putRequest(String path, HashMap<String, Object> request, TypeToken<HttpResult<T>> type) {
        // Takes the same arguments as postRequest but goes through postTypedNoToken; switching a
        // caller between the two changes which RemoteApi path handles the call.
        return apiHelper.postTypedNoToken(path, request, type);
    }

    @Override
    public String getCurIccidKey(String id) {
        // Only the id is logged, never the returned key.
        String key = preferenceHelper.getCurIccidKey(id);
        Log.i("TAG", "getCurICCIDKey id:" + id);
        return key;
    }

    @Override
    public io.reactivex.Completable insertUserLogin(UserLoginEntity entity) {
        return dbHelper.insertUserLogin(entity);
    }

    @Override
    public int getUserId() {
        // Unlike the string getters this checks only for null: a non-null holder id is parsed with
        // Integer.parseInt, so an empty or non-numeric string throws NumberFormatException instead
        // of falling back. Example: a holder id of "42" gives 42; a null holder id gives the
        // stored int.
        if (vehicleProperty.getUserId() != null) {
            return Integer.parseInt(vehicleProperty.getUserId());
        }
        return preferenceHelper.getUserId();
    }

    @Override
    public io.reactivex.Completable deleteUserLogin(UserLoginEntity entity) {
        return dbHelper.deleteUserLogin(entity);
    }

    @Override
    public String getPassword() {
        if (!TextUtils.isEmpty(vehicleProperty.getPassword())) {
            return vehicleProperty.getPassword();
        }
        return preferenceHelper.getPassword();
    }

    @Override
    public boolean isGestureEnabled() {
        return preferenceHelper.isGestureEnabled();
    }

    @Override
    public Single<HttpResult<List<NewVersionBean>>> checkNewVersion(int type, String version) {
        return apiHelper.getNewVersions(type, version);
    }

    @Override
    public void setMode(int mode) {
        // Only modeEnabled follows the new mode; limited stays as initProperty computed it.
        preferenceHelper.setMode(mode);
        vehicleProperty.setModeEnabled(mode == 1);
    }

    @Override
    public Single<HttpResult<Object>> uploadVehicleLocation(VehicleLocationBean bean) {
        return apiHelper.uploadVehicleLocation(bean);
    }

    @Override
    public void setChargeGuide(boolean guide) {
        preferenceHelper.setChargeGuide(guide);
    }

    @Override
    public void setAvatar(String url) {
        // The avatar is stored under url in both places, which is what getUrl reads back.
        preferenceHelper.setUrl(url);
        vehicleProperty.setUrl(url);
    }

    @Override
    public void setLatitude(double latitude) {
        preferenceHelper.setLatitude(latitude);
    }

    @Override
    public String getMac() {
        // The BLE MAC sits in the holder's vehicleName slot; setBleMac keeps that slot and the
        // preference in step.
        if (!TextUtils.isEmpty(vehicleCache.getVehicleName())) {
            return vehicleCache.getVehicleName();
        }
        return preferenceHelper.getMac();
    }

    @Override
    public Single<HttpResult<LoginBean>> bindVehicleByPhone(String vin, String phone, String code, String token) {
        return apiHelper.loginWithSms(vin, phone, code, token);
    }

    @Override
    public void setRememberPassword(boolean remPassword) {
        preferenceHelper.setRememberPassword(remPassword);
    }

    @Override
    public Single<HttpResult<Object>> changePasswordByCode(String newPwd, String verifyCode) {
        return apiHelper.updateNickname(newPwd, verifyCode);
    }

    @Override
    public void setToken(String token) {
        // The token goes to both stores; getToken returns the holder copy whenever it is
        // non-empty.
        preferenceHelper.setToken(token);
        vehicleProperty.setToken(token);
    }

    @Override
    public void setVehicleLicense(String vin, String license) {
        // Keeps a license per VIN in the vehicle holder only; nothing reaches preferences, so the
        // mapping lasts only as long as this instance, and getLicense does not consult it.
        vehicleCache.putLicense(vin, license);
    }

    @Override
    public Single<HttpResult<VehicleBean>> bindVehicleByMileage(String vin, String mileage, String oldId) {
        return apiHelper.getVehicleByVin(vin, mileage, oldId);
    }

    @Override
    public boolean isKeepScreenOn() {
        return preferenceHelper.isKeepScreenOn();
    }

    @Override
    public String getEmergency() {
        if (!TextUtils.isEmpty(vehicleProperty.getEmergency())) {
            return vehicleProperty.getEmergency();
        }
        // Emergency contact falls back to preferences when the holder copy is null or empty.
        return preferenceHelper.getEmergency();
    }

    @Override
    public int getThemeIndex() {
        return preferenceHelper.getThemeIndex();
    }

    @Override
    public Single<HttpResult<Object>> operateOtaTask(String vin, String taskId, String operationType,
            String subscribeUpgradeTime, String clientTime) {
        return apiHelper.submitFeedback(vin, taskId, operationType, subscribeUpgradeTime, clientTime);
    }

    @Override
    public boolean isOwnerBle() {
        return preferenceHelper.isOwnerBle();
    }

    @Override
    public void setBleFlag(boolean ble, boolean post) {
        // The post flag goes to both stores unchanged; isBle reads the holder's command result
        // before the stored flag.
        preferenceHelper.setBle(ble, post);
        vehicleCache.setCommandResult(ble, post);
    }

    @Override
    public Single<HttpResult<LoginBean>> bindVehicleByLicense(String vin, String licenseNo, String certificateNo,
            String cardNo, String oldId) {
        return apiHelper.loginWithThirdParty(vin, licenseNo, certificateNo, cardNo, oldId);
    }

    @Override
    public Single<HttpResult<LoginBean>> bindVehicle(String vin) {
        // Same RemoteApi call as bindVehicleByLicense, with every field except the VIN passed as
        // null.
        return apiHelper.loginWithThirdParty(vin, null, null, null, null);
    }

    @Override
    public boolean isFirstUseKey() {
        return preferenceHelper.isFirstUseKey();
    }

    @Override
    public void setVin(String vin) {
        // Updates all three places that track the VIN. A null or empty VIN marks the user unbound,
        // and getVin then falls back to preferences, which were just set to the same value.
        preferenceHelper.setCurrentVin(vin);
        vehicleCache.setCurVin(vin);
        vehicleProperty.setVehicleBound(!TextUtils.isEmpty(vin));
    }

    @Override
    public double getLatitude() {
        return preferenceHelper.getLatitude();
    }

    @Override
    public void setShortcutIndexes(String indexes) {
        preferenceHelper.setShortcutIndexes(indexes);
    }

    @Override
    public void setNickName(String name) {
        // The nickname is kept in the serviceConfig slot, which getNickName checks before
        // preferences, so the slot is written first.
        vehicleCache.getServiceConfig().setValue(name);
        preferenceHelper.setNickName(name);
    }

    @Override
    public Single<HttpResult<VehicleBean>> bindVehicleByMobile(String vin, String mobile, String oldId) {
        return apiHelper.queryVehicleBinding(vin, mobile, oldId);
    }

    @Override
    public boolean isLocationEnabled() {
        return preferenceHelper.isLocationEnabled();
    }

    @Override
    public int getMapType() {
        return preferenceHelper.getMapType();
    }

    @Override
    public LiveData<UserVehicleInfoEntity> observeUserVehicleInfo(String userId, String vin) {
        // Returned as LiveData from the database source, so observers get later changes to this
        // user and VIN record, unlike the one-shot Single getters.
        return dbHelper.observeUserVehicleInfo(userId, vin);
    }

    @Override
    public boolean isNightMode() {
        return preferenceHelper.isNightMode();
    }

    @Override
    public boolean isShowAd() {
        return preferenceHelper.isShowAd();
    }

    @Override
    public boolean isAutoUpdate() {
        return preferenceHelper.isAutoUpdate();
    }

    @Override
    public void setAutoUpdate(boolean enabled) {
        preferenceHelper.setAutoUpdate(enabled);
    }

    @Override
    public int getCustomerType() {
        // Worked out from the current VIN on each call: 0 when it is null or empty, 1 otherwise.
        // Example: after setVin("") this returns 0; after setVin with any non-empty VIN it returns
        // 1.
        return TextUtils.isEmpty(getVin()) ? 0 : 1;
    }

    @Override
    public Single<HttpResult<String>> activateEcology(String vin) {
        return apiHelper.activateEcology(vin);
    }

    @Override
    public Single<HttpResult<Object>> activeDigitalKey(ReqActiveDigitalKey reqActiveDigitalKey) {
        return apiHelper.activeDigitalKey(reqActiveDigitalKey);
    }

    @Override
    public Single<HttpResult<Integer>> addCollectAddress(ReqAddCollect reqAddCollect) {
        return apiHelper.addCollectAddress(reqAddCollect);
    }

    @Override
    public Single<HttpResult<Object>> addCompanyAddress(ReqAddCollect reqAddCollect) {
        return apiHelper.addCompanyAddress(reqAddCollect);
    }

    @Override
    public Single<HttpResult<Object>> addFence(ElectricFenceBean reqAddFence) {
        return apiHelper.addFence(reqAddFence);
    }

    @Override
    public Single<HttpResult<Object>> addHomeAddress(ReqAddCollect reqAddCollect) {
        return apiHelper.addHomeAddress(reqAddCollect);
    }

    @Override
    public Single<HttpResult<Object>> agreeMall(Map<String, String> pay) {
        return apiHelper.agreeMall(pay);
    }

    @Override
    public io.reactivex.Completable deleteAll() {
        // Clears the cached service ads only; preferences and the in-memory holders are left untouched.
        return dbHelper.deleteItemServiceAds();
    }

    @Override
    public Single<HttpResult<Object>> updateName(int id, String name) {
        return apiHelper.updateVehicleAlias(id, name);
    }

    @Override
    public void setKeyGuide(boolean guide) {
        preferenceHelper.setKeyGuide(guide);
    }

    @Override
    public void setLoginType(int type) {
        // The login type is the login state: 1 once signed in.
        setLoginStatus(type);
    }

    @Override
    public Single<UserConfigEntity> getUserConfig(int userId) {
        // Looked up in the database by user id; insertUserConfig writes the entity this reads.
        return dbHelper.getUserConfig(userId);
    }

    @Override
    public void setModelName(String name) {
        // The only holder write done with postValue; with LiveData that defers the update to the
        // main thread, so a getModelName right after can still return the previous non-empty
        // holder value even though preferences already hold the new one.
        vehicleCache.getAuthText().postValue(name);
        preferenceHelper.setModelName(name);
    }

    @Override
    public String getCityName() {
        return preferenceHelper.getCityName();
    }

    @Override
    public boolean isShowGuide() {
        return preferenceHelper.isShowGuide();
    }

    @Override
    public Single<HttpResult<Integer>> checkCollectAddress(ReqCheckAddress reqCheckAddress) {
        return apiHelper.checkCollectAddress(reqCheckAddress);
    }

    @Override
    public Single<HttpResult<Object>> checkDigitalKey(ReqShareBean reqShareDigitalKey) {
        return apiHelper.checkDigitalKey(reqShareDigitalKey);
    }

    @Override
    public Single<HttpResult<Object>> checkRegister(Map phone) {
        return apiHelper.checkRegister(phone);
    }

    @Override
    public Single<HttpResult<Object>> checkVerifyCode(String mobile, String verifyCode) {
        return apiHelper.checkVerifyCode(mobile, verifyCode);
    }

    @Override
    public Single<HttpResult<Object>> clearUserAccount() {
        return apiHelper.clearUserAccount();
    }

    @Override
    public Single<BaseResponse<Object>> collectPost(String postId) {
        return apiHelper.collectPost(postId);
    }

    @Override
    public Single<BaseResponse<Comment>> commentCard(String postId, Comment comment) {
        return apiHelper.commentCard(postId, comment);
    }

    @Override
    public Single<HttpResult<Object>> controlOtaUpgrade(ReqOtaUpgrade reqOtaUpgrade) {
        return apiHelper.controlOtaUpgrade(reqOtaUpgrade);
    }

    @Override
    public Single<HttpResult<CountTrackBean>> countDrivingTrack(String vin, int year, int month) {
        return apiHelper.countDrivingTrack(vin, year, month);
    }

    @Override
    public Single<HttpResult<Object>> createAcTask(ReqCreateAcTask reqCreateAcTask) {
        return apiHelper.createAcTask(reqCreateAcTask);
    }

    @Override
    public io.reactivex.Completable deleteUserSearch(String userId) {
        // Removes every stored search for the user id; the per-item insert is insertUserSearch and
        // the read is getUserSearches.
        return dbHelper.deleteUserSearches(userId);
    }

    @Override
    public void setMessageRemind(boolean remind) {
        preferenceHelper.setMessageRemind(remind);
    }

    @Override
    public <T> Single<HttpResult<T>> postObjectRequest(String path, Object request, TypeToken<HttpResult<T>> type) {
        // Variant of postRequest whose body is any object rather than a map, sent through
        // postBodyTyped.
        return apiHelper.postBodyTyped(path, request, type);
    }

    @Override
    public boolean isDebugMode() {
        return preferenceHelper.isDebugMode();
    }

    @Override
    public Single<HttpResult<Object>> dealUpgradeOrder(ReqOtaInstall reqOtaInstall) {
        return apiHelper.dealUpgradeOrder(reqOtaInstall);
    }

    @Override
    public Single<HttpResult<Object>> dealUpgradeOrder300N(ReqOtaInstall reqOtaInstall) {
        return apiHelper.dealUpgradeOrder300N(reqOtaInstall);
    }

    @Override
    public Single<HttpResult<Object>> delCollectAddress(int id) {
        return apiHelper.delCollectAddress(id);
    }

    @Override
    public Single<HttpResult<Object>> delCompany() {
        return apiHelper.delCompany();
    }

    @Override
    public Single<HttpResult<Object>> delHome() {
        return apiHelper.delHome();
    }

    @Override
    public Single<HttpResult<Object>> deleteAllMessage() {
        return apiHelper.deleteAllMessage();
    }

    @Override
    public Single<HttpResult<Object>> deleteDrivingTrackList(int[] ids) {
        return apiHelper.deleteDrivingTrackList(ids);
    }

    @Override
    public Single<HttpResult<Object>> deleteFenceList(List<ElectricFenceBean> reqDeleteFenceList) {
        return apiHelper.deleteFenceList(reqDeleteFenceList);
    }

    @Override
    public Single<HttpResult<Object>> deleteLoginDevice(int id) {
        return apiHelper.deleteLoginDevice(id);
    }

    @Override
    public Single<HttpResult<Object>> deleteMessage(int[] ids) {
        return apiHelper.deleteMessage(ids);
    }

    @Override
    public Single<HttpResult<AnalysisDayBean>> drivingMsg(ReqDriverMsg bean) {
        return apiHelper.drivingMsg(bean);
    }

    @Override
    public Single<HttpResult<List<AnalysisMonthBean>>> drivingMsgMonth(ReqDriverMsg bean) {
        return apiHelper.drivingMsgMonth(bean);
    }

    @Override
    public Single<List<UserLoginEntity>> getUserLogins() {
        return dbHelper.getUserLogins();
    }

    @Override
    public void setShortcut(String shortcut) {
        preferenceHelper.setShortcut(shortcut);
    }

    @Override
    public Single<List<ItemServiceAdBean>> getServiceAds() {
        return dbHelper.getItemServiceAds();
    }

    @Override
    public Single<List<PostCardItem>> getPostCards(int type) {
        // Filtered by type in the database; getAllPostCards returns every stored item regardless
        // of type.
        return dbHelper.getPostCardItemsByType(type);
    }

    @Override
    public Single<BaseResponse<PostCard>> editPost(EditPostCard postCard) {
        return apiHelper.editPost(postCard);
    }

    @Override
    public Single<UserCheckEntity> getUserCheck(String userId, String vin) {
        return dbHelper.getUserCheck(userId, vin);
    }

    @Override
    public boolean isFingerprintEnabled() {
        return preferenceHelper.isFingerprintEnabled();
    }

    @Override
    public Single<HttpResult<List<ProblemScene>>> getProblemScenes() {
        return apiHelper.getProblemScenes();
    }

    @Override
    public String getUrl() {
        if (!TextUtils.isEmpty(vehicleProperty.getUrl())) {
            return vehicleProperty.getUrl();
        }
        return preferenceHelper.getUrl();
    }

    @Override
    public Single<HttpResult<LoginBean>> fdjbindVehicle(ReqBindVehicle reqBindVehicle) {
        return apiHelper.fdjbindVehicle(reqBindVehicle);
    }

    @Override
    public io.reactivex.Completable deleteUserFenceSearch(String userId) {
        // Clears the fence searches kept for this user id; read back through getUserFenceSearches.
        return dbHelper.deleteUserFenceSearches(userId);
    }

    @Override
    public Single<HttpResult<Object>> checkLicense(String vin, String licenseNo) {
        return apiHelper.modifyVehicleName(vin, licenseNo);
    }

    @Override
    public Single<HttpResult<Object>> confirmQrLogin(String sign) {
        return apiHelper.cancelSubscription(sign);
    }

    @Override
    public String getToken() {
        if (!TextUtils.isEmpty(vehicleProperty.getToken())) {
            return vehicleProperty.getToken();
        }
        return preferenceHelper.getToken();
    }

    @Override
    public Single<HttpResult<ProductOrderBean>> genderOrder(ReqPay pay) {
        return apiHelper.genderOrder(pay);
    }

    @Override
    public Single<HttpResult<ShopBean>> getAdasList(ReqPay pay) {
        return apiHelper.getAdasList(pay);
    }

    @Override
    public Single<HttpResult<CollectListBean>> getCollectAddress(int pageSize, int pageNum) {
        return apiHelper.getCollectAddress(pageSize, pageNum);
    }

    @Override
    public Single<BaseResponse<List<Comment>>> getComments(String postId, int pageNo, int pageSize) {
        return apiHelper.getComments(postId, pageNo, pageSize);
    }

    @Override
    public Single<HttpResult<CollectListBean.ListBean>> getCompanyAddress() {
        return apiHelper.getCompanyAddress();
    }

    @Override
    public Single<HttpResult<TrackListBean>> getDrivingTrackList(String vin, int pageSize, int pageNum, int year,
            int month) {
        return apiHelper.getDrivingTrackList(vin, pageSize, pageNum, year, month);
    }

    @Override
    public Single<HttpResult<String>> getEcoActivateState(String vin) {
        return apiHelper.getEcoActivateState(vin);
    }

    @Override
    public Single<HttpResult<FeedbackBean>> getFeedback(int pageNum, int pageSize) {
        return apiHelper.getFeedback(pageNum, pageSize);
    }

    @Override
    public Single<HttpResult<List<ElectricFenceBean>>> getFenceList(String userId, String vin) {
        return apiHelper.getFenceList(userId, vin);
    }

    @Override
    public Single<HttpResult<Object>> getFlowCardNum(String vin) {
        return apiHelper.getFlowCardNum(vin);
    }

    @Override
    public Single<HttpResult<Map<Integer, Float>>> getFlowLimit(String vin) {
        // Calls the same RemoteApi method as getVehicleMonthFlow, so both return the same
        // Map<Integer, Float> result.
        return apiHelper.getVehicleMonthFlow(vin);
    }

    @Override
    public Single<HttpResult<VehicleImageBean>> getGarageVehicleImage(String vin) {
        return apiHelper.getGarageVehicleImage(vin);
    }

    @Override
    public Single<HttpResult<CollectListBean.ListBean>> getHomeAddress() {
        return apiHelper.getHomeAddress();
    }

    @Override
    public Single<HttpResult<VehicleImageBean>> getHomeVehicleImage(String vin) {
        return apiHelper.getHomeVehicleImage(vin);
    }

    @Override
    public Single<HttpResult<Object>> getImageList() {
        return apiHelper.getImageList();
    }

    @Override
    public Single<HttpResult<List<LoginDeviceBean>>> getLoginDevice() {
        return apiHelper.getLoginDevice();
    }

    @Override
    public Single<HttpResult<MallAuthBean>> getMallWebUrl(Map<String, String> pay) {
        return apiHelper.getMallWebUrl(pay);
    }

    @Override
    public Single<HttpResult<MessageListBean>> getMessageList(int type, int pageSize, int pageNum) {
        return apiHelper.getMessageList(type, pageSize, pageNum);
    }

    @Override
    public Single<HttpResult<List<MessageUnreadBean>>> getMessageUnreadCount() {
        return apiHelper.getMessageUnreadCount();
    }

    @Override
    public Single<HttpResult<ConfigBean>> getMyConfig() {
        return apiHelper.getMyConfig();
    }

    @Override
    public Single<HttpResult<List<GarageBean>>> getMyGarage() {
        return apiHelper.getMyGarage();
    }

    @Override
    public Single<BaseResponse<PostCard>> getPostDetails(String postId) {
        return apiHelper.getPostDetails(postId);
    }

    @Override
    public Single<HttpResult<Object>> getQuestionnaireNum(VehicleLocationBean v) {
        return apiHelper.getQuestionnaireNum(v);
    }

    @Override
    public Single<HttpResult<ShopBean>> getShopList(Map<String, String> pay) {
        return apiHelper.getShopList(pay);
    }

    @Override
    public Single<HttpResult<TrackListBean.ListBean[]>> getTrackMaxleage(String vin, int year, int month) {
        return apiHelper.getTrackMaxleage(vin, year, month);
    }

    @Override
    public Single<HttpResult<TrackListBean.ListBean[]>> getTrackMaxspeed(String vin, int year, int month) {
        return apiHelper.getTrackMaxspeed(vin, year, month);
    }

    @Override
    public Single<HttpResult<TrackListBean.ListBean[]>> getTrackMaxtime(String vin, int year, int month) {
        return apiHelper.getTrackMaxtime(vin, year, month);
    }

    @Override
    public Single<HttpResult<String>> getTrafficPurchaseLink(Map<String, String> pay) {
        return apiHelper.getTrafficPurchaseLink(pay);
    }

    @Override
    public Single<BaseResponse<List<Comment>>> getUserComments(String postId, int pageNo, int pageSize) {
        return apiHelper.getUserComments(postId, pageNo, pageSize);
    }

    @Override
    public Single<HttpResult<Map<Integer, Float>>> getVehicleDayFlow(String vin) {
        return apiHelper.getVehicleDayFlow(vin);
    }

    @Override
    public Single<HttpResult<VehicleImageBean>> getVehicleDoorImage(String vin, int leftfront, int leftrear,
            int rightfront, int rightrear) {
        return apiHelper.getVehicleDoorImage(vin, leftfront, leftrear, rightfront, rightrear);
    }

    @Override
    public Single<HttpResult<VehicleLocationBean>> getVehicleLocation(String vin) {
        return apiHelper.getVehicleLocation(vin);
    }

    @Override
    public Single<HttpResult<Map<Integer, Float>>> getVehicleMonthFlow(String vin) {
        return apiHelper.getVehicleMonthFlow(vin);
    }

    @Override
    public Single<HttpResult<TrafficBean>> getVehicleTraffic(String vin) {
        return apiHelper.getVehicleTraffic(vin);
    }

    @Override
    public Single<WeatherBean> getWeather(ReqWeather weather) {
        return apiHelper.getWeather(weather);
    }

    @Override
    public Single<List<UserFenceSearchEntity>> getUserFenceSearches(String userId) {
        return dbHelper.getUserFenceSearches(userId);
    }

    @Override
    public Single<HttpResult<Object>> wakeUpVehicle(String vin) {
        // Sends the same getCarinfo request as refreshVehicleData; the two differ only in name.
        return apiHelper.getCarinfo(vin);
    }

    @Override
    public boolean isShowBattery() {
        return preferenceHelper.isShowBattery();
    }

    @Override
    public void setCurIccidKey(String id, String key) {
        Log.i("TAG", "setCurICCIDKey id:" + id);
        // Keys are stored per id; only the id is logged, and getCurIccidKey reads the key back
        // with the same id.
        preferenceHelper.setCurIccidKey(id, key);
    }

    @Override
    public Single<HttpResult<Object>> refreshVehicleData(String vin) {
        // Identical request to wakeUpVehicle.
        return apiHelper.getCarinfo(vin);
    }

    @Override
    public void setCityCode(String cityCode) {
        preferenceHelper.setCityCode(cityCode);
    }

    @Override
    public Single<HttpResult<Object>> checkCertificate(String vin, String cetificate) {
        return apiHelper.sendResetCode(vin, cetificate);
    }

    @Override
    public Single<HttpResult<ProductBean>> getProduct(int goodId) {
        return apiHelper.getProductById(goodId);
    }

    @Override
    public Single<List<UserSearchEntity>> getUserSearches(String userId) {
        return dbHelper.getUserSearches(userId);
    }

    @Override
    public void setAutoUnlock(boolean autoUnlock) {
        preferenceHelper.setAutoUnlock(autoUnlock);
    }

    @Override
    public void setUpgradeRemind(boolean remind) {
        preferenceHelper.setUpgradeRemind(remind);
    }

    @Override
    public boolean isShowTraffic() {
        return preferenceHelper.isShowTraffic();
    }

    @Override
    public boolean isShowCharge() {
        return preferenceHelper.isShowCharge();
    }

    @Override
    public boolean isPushEnabled() {
        return preferenceHelper.isPushEnabled();
    }

    @Override
    public Single<HttpResult<Object>> checkPassword(String pwd) {
        return apiHelper.deleteVehicle(pwd);
    }

    @Override
    public String getIccid() {
        // Reads only the stored ICCID and ignores the bindCode slot that setBleIccid also fills;
        // the value read is logged.
        String iccid = preferenceHelper.getCurIccid();
        Log.i("TAG", "getCurICCID id:" + iccid);
        return iccid;
    }

    @Override
    public Single<HttpResult<VehicleActivateBean>> activateVehicleByQr(String sign, String token) {
        return apiHelper.activateVehicle(sign, token);
    }

    @Override
    public boolean isBuryingPoint() {
        // Same null-check pattern as isBle: a non-null ownerAccess value in memory wins over the
        // stored flag.
        if (vehicleCache.getOwnerAccess() != null) {
            return vehicleCache.getOwnerAccess();
        }
        return preferenceHelper.isBuryingPoint();
    }

    @Override
    public Single<HttpResult<LoginBean>> submitAppeal(String vin, String type, String reason, File file) {
        return apiHelper.uploadVehicleFile(vin, type, reason, file);
    }

    @Override
    public Single<HttpResult<Object>> setPasswordByCode(String pwd, String verifyCode) {
        // The arguments reach RemoteApi in reverse order, verify code first and password second.
        return apiHelper.resetPassword(verifyCode, pwd);
    }

    @Override
    public Single<HttpResult<LoginBean>> login(ReqLogin login) {
        return apiHelper.login(login);
    }

    @Override
    public Single<HttpResult<LoginBean>> loginAndRegister(String mobile, String verifyCode) {
        return apiHelper.loginAndRegister(mobile, verifyCode);
    }

    @Override
    public io.reactivex.Completable insertVehicleModel(VehicleModelEntity modelEntity) {
        return dbHelper.insertVehicleModel(modelEntity);
    }

    @Override
    public boolean isShowPrivacy() {
        return preferenceHelper.isShowPrivacy();
    }

    @Override
    public Single<VehicleConfigEntity> queryVehicleConfig(String vin) {
        // Returns the locally saved entity for the VIN; getVehicleConfig below asks the server
        // instead, and insertVehicleConfig saves the local copy.
        return dbHelper.getVehicleConfig(vin);
    }

    @Override
    public Single<HttpResult<Object>> getVehicleConfig(String vin) {
        // The vehicle's ownership and authorization configuration, as the server has it now.
        return apiHelper.queryTaskState(vin);
    }

    @Override
    public io.reactivex.Completable insertUserFenceSearch(UserFenceSearchEntity userFenceSearchEntity) {
        return dbHelper.insertUserFenceSearch(userFenceSearchEntity);
    }

    @Override
    public Single<HttpResult<VehicleImgBean>> model(VehicleLocationBean bean) {
        return apiHelper.model(bean);
    }

    @Override
    public Single<HttpResult<Object>> modifyAcTask(ReqModifyAcTask reqModifyAcTask) {
        return apiHelper.modifyAcTask(reqModifyAcTask);
    }

    @Override
    public Single<HttpResult<Object>> modifyMyConfig(ReqModifyConfig reqModifyConfig) {
        return apiHelper.modifyMyConfig(reqModifyConfig);
    }

    @Override
    public void setSpeedProtect(boolean protect) {
        preferenceHelper.setSpeedProtect(protect);
    }

    @Override
    public void setLowPowerRemind(boolean remind) {
        preferenceHelper.setLowPowerRemind(remind);
    }

    @Override
    public boolean isSmartUnlock() {
        return preferenceHelper.isSmartUnlock();
    }

    @Override
    public void setFingerPassword(String accound, boolean fingerPassword) {
        // Stored per account; isFingerPassword reads the answer back for the same account string.
        preferenceHelper.setFingerPassword(accound, fingerPassword);
    }

    @Override
    public Single<HttpResult<Object>> changePassword(String oldPwd, String pwd) {
        return apiHelper.verifyVehicleOwner(oldPwd, pwd);
    }

    @Override
    public void setDoorRemind(boolean remind) {
        preferenceHelper.setDoorRemind(remind);
    }

    @Override
    public boolean isRemoteStart() {
        return preferenceHelper.isRemoteStart();
    }

    @Override
    public String getAccount() {
        if (!TextUtils.isEmpty(vehicleProperty.getAccount())) {
            return vehicleProperty.getAccount();
        }
        // Account falls back to preferences when the holder copy is null or empty.
        return preferenceHelper.getAccount();
    }

    @Override
    public void clearUserInfo() {
        // Clears stored user data, empties the user holder, then resets the vehicle holder's
        // state; resetVehicleState is a different call from the clearVehicleInfo used by this
        // class's clearVehicleInfo method.
        preferenceHelper.clearUserInfo();
        vehicleProperty.clear();
        vehicleCache.resetVehicleState();
    }

    @Override
    public void setBleMac(String mac) {
        // A null MAC becomes "" before reaching either store, so neither preferences nor the
        // holder is given null; getMac then sees an empty slot and returns the stored "".
        if (mac == null) {
            mac = "";
        }
        preferenceHelper.setMac(mac);
        vehicleCache.setVehicleName(mac);
    }

    @Override
    public void setLicenseNo(String license) {
        // The license is written to preferences and to the holder's vin slot, the two places
        // getLicense reads.
        preferenceHelper.setLicense(license);
        vehicleCache.setVin(license);
    }

    @Override
    public Single<HttpResult<Object>> cancelQrLogin(String sign) {
        return apiHelper.sendSmsCode(sign);
    }

    @Override
    public Single<PkiCertQueryBean> pkiCertQuery(ReqPkiCertQuery reqPkiCertQuery) {
        return apiHelper.pkiCertQuery(reqPkiCertQuery);
    }

    @Override
    public Single<PkiCertBean> pkiCertRequest(ReqPkiCert reqPkiCert) {
        return apiHelper.pkiCertRequest(reqPkiCert);
    }

    @Override
    public Single<PkiCertRevokeBean> pkiCertRevoke(ReqCertRevoke reqCertRevoke) {
        return apiHelper.pkiCertRevoke(reqCertRevoke);
    }

    @Override
    public Single<PkiCertBean> pkiCertUpdate(ReqPkiCert reqPkiCert) {
        return apiHelper.pkiCertUpdate(reqPkiCert);
    }

    @Override
    public Single<BaseResponse<String>> praiseComment(String commentId) {
        return apiHelper.praiseComment(commentId);
    }

    @Override
    public Single<BaseResponse<String>> praisedPostCard(String postId) {
        return apiHelper.praisedPostCard(postId);
    }

    @Override
    public Single<BaseResponse<PostCard>> pubPostV3(PostCard postCard) {
        return apiHelper.pubPostV3(postCard);
    }

    @Override
    public Single<HttpResult<Object>> logout() {
        // Only ends the session on the server; stored credentials and both holders stay until
        // clearUserInfo runs.
        return apiHelper.clearSession();
    }

    @Override
    public void setRemindTime(int value) {
        preferenceHelper.setRemindTime(value);
    }

    @Override
    public Single<HttpResult<Object>> updateCertificate(String vin, String cetificate) {
        return apiHelper.updatePassword(vin, cetificate);
    }

    @Override
    public boolean isMapMode() {
        return preferenceHelper.isMapMode();
    }

    @Override
    public Single<HttpResult<List<DigitalKeyBean>>> queryDigitalKey(ReqQueryDigitalKey reqQueryDigitalKey) {
        return apiHelper.queryDigitalKey(reqQueryDigitalKey);
    }

    @Override
    public Single<HttpResult<OtaTaskBean>> queryHasNewTask(ReqQueryOtaVersion reqQueryOtaVersion) {
        return apiHelper.queryHasNewTask(reqQueryOtaVersion);
    }

    @Override
    public Single<HttpResult<Object>> queryHasNewTask300N(ReqQueryOtaVersion reqQueryOtaVersion) {
        return apiHelper.queryHasNewTask300N(reqQueryOtaVersion);
    }

    @Override
    public Single<HttpResult<Object>> queryHasNewTaskState300N(ReqOtaInstall reqOtaInstall) {
        return apiHelper.queryHasNewTaskState300N(reqOtaInstall);
    }

    @Override
    public Single<HttpResult<OrderState>> queryOrderStatus(Map<String, String> pay) {
        return apiHelper.queryOrderStatus(pay);
    }

    @Override
    public Single<HttpResult<List<OtaVersionBean>>> queryOtaVersionInfo(ReqQueryOtaVersion reqQueryOtaVersion) {
        return apiHelper.queryOtaVersionInfo(reqQueryOtaVersion);
    }

    @Override
    public Single<HttpResult<Object>> uploadFile(File file) {
        return apiHelper.uploadImage(file);
    }

    @Override
    public Single<HttpResult<LoginBean>> rebindVehicleByLicense(String vin, String licenseNo, String certificateNo,
            String cardNo, String oldId) {
        return apiHelper.loginWithVehicle(vin, licenseNo, certificateNo, cardNo, oldId);
    }

    @Override
    public Single<HttpResult<Object>> replaceVehicle(String vin, String oldId) {
        return apiHelper.updateConfigItem(vin, oldId);
    }

    @Override
    public VehicleStatusViewModel2 getVehicleState() {
        // Hands out the live vehicle holder, so callers that change its slots directly also change
        // what the mirrored getters here return.
        return vehicleCache;
    }

    /**
     * Declared here but initialised with the other field initialisers before the constructor body
     * runs, so it is ready during and after construction and the same instance is always returned.
     */
    private final com.galrato.library.netty.MessageLogHelper messageLogHelper = new com.galrato.library.netty.MessageLogHelper();

    @Override
    public com.galrato.library.netty.MessageLogHelper getMessageLogHelper() {
        return messageLogHelper;
    }

    @Override
    public Single<HttpResult<Object>> readAllMessage() {
        return apiHelper.readAllMessage();
    }

    @Override
    public Single<HttpResult<Object>> requestQrLogin(ReqQrLogin reqQrLogin) {
        return apiHelper.requestQrLogin(reqQrLogin);
    }

    @Override
    public String getNickName() {
        // Three steps: the serviceConfig slot, then the stored nickname, then the model name.
        // Example: an empty slot and an empty stored nickname with model name "M" gives "M"; a
        // stored nickname "N" gives "N".
        if (!TextUtils.isEmpty(vehicleCache.getServiceConfig().getValue())) {
            return vehicleCache.getServiceConfig().getValue();
        }
        if (TextUtils.isEmpty(preferenceHelper.getNickName())) {
            return getModelName();
        }
        return preferenceHelper.getNickName();
    }

    @Override
    public String getAppKey() {
        return preferenceHelper.getAppKey();
    }

    @Override
    public Single<HttpResult<QrActiveVehicleBean>> queryQrActiveVehicle(String sign, String token) {
        return apiHelper.activateQrVehicle(sign, token);
    }

    @Override
    public Single<HttpResult<List<CommonProblemBean>>> getCommonProblems() {
        return apiHelper.getCommonProblems();
    }

    @Override
    public Single<HttpResult<Object>> searchCityList(SelectProBean selectProBean) {
        return apiHelper.searchCityList(selectProBean);
    }

    @Override
    public Single<HttpResult<Object>> searchProList() {
        return apiHelper.searchProList();
    }

    @Override
    public Single<HttpResult<Object>> searchServiceList(ReqVehicleServiceBean reqVehicleServiceBean) {
        return apiHelper.searchServiceList(reqVehicleServiceBean);
    }

    @Override
    public Single<HttpResult<List<Examine>>> selectAppExamine() {
        return apiHelper.selectAppExamine();
    }

    @Override
    public Single<HttpResult<List<ShareBean>>> selectShareKeyByVin(ReqShareList bean) {
        return apiHelper.selectShareKeyByVin(bean);
    }

    @Override
    public Single<HttpResult<Object>> setMessageRead(int[] ids) {
        return apiHelper.setMessageRead(ids);
    }

    @Override
    public Single<HttpResult<Object>> shareDigitalKey(ReqShareDigitalKey reqShareDigitalKey) {
        return apiHelper.shareDigitalKey(reqShareDigitalKey);
    }

    @Override
    public Observable<Response<String>> statistics(List<com.foolchen.lib.tracker.data.TrackerEvent> data) {
        // Unlike the other network calls this returns an Observable of the raw Response<String>,
        // so the caller checks the HTTP status itself instead of unwrapping an HttpResult.
        return apiHelper.statistics(data);
    }

    @Override
    public Single<HttpResult<Object>> switchAcTask(ReqSwitchAcTask reqSwitchAcTask) {
        return apiHelper.switchAcTask(reqSwitchAcTask);
    }

    @Override
    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        // Forwarded to RemoteApi; this class keeps no copy of the factory.
        apiHelper.setSslSocketFactory(sslSocketFactory);
    }

    @Override
    public Single<HttpResult<Object>> verifyVehiclePhone(String vin, String phone, String code, String token) {
        return apiHelper.bindDevice(vin, phone, code, token);
    }

    @Override
    public Single<HttpResult<VehicleCheckBean>> checkVehicle(String vin) {
        return apiHelper.getVehicleCheck(vin);
    }

    @Override
    public int getMode() {
        // Read from preferences only; modeEnabled in the user holder is the in-memory mirror of
        // mode == 1.
        return preferenceHelper.getMode();
    }

    @Override
    public Single<HttpResult<Object>> syncVehicleLocation(VehicleLocationBean vin) {
        return apiHelper.reportLocation(vin);
    }

    @Override
    public double getLongitude() {
        return preferenceHelper.getLongitude();
    }

    @Override
    public Single<HttpResult<String>> createShare(ReqShareBean bean) {
        return apiHelper.createShareLink(bean);
    }

    @Override
    public boolean isShowTips() {
        return preferenceHelper.isShowTips();
    }

    @Override
    public Single<BaseResponse<Object>> unCollectPost(String postId) {
        return apiHelper.unCollectPost(postId);
    }

    @Override
    public Single<HttpResult<Object>> updateAvatar(String avatar) {
        return apiHelper.updateAvatar(avatar);
    }

    @Override
    public Single<HttpResult<Object>> updateBaseInfo(ReqUpdateBaseInfo reqUpdateBaseInfo) {
        return apiHelper.updateBaseInfo(reqUpdateBaseInfo);
    }

    @Override
    public Single<HttpResult<Object>> updateDigitalKey(ReqUpdateDigitalKey reqUpdateDigitalKey) {
        return apiHelper.updateDigitalKey(reqUpdateDigitalKey);
    }

    @Override
    public Single<HttpResult<Object>> updateFence(ElectricFenceBean reqUpdateFence) {
        return apiHelper.updateFence(reqUpdateFence);
    }

    @Override
    public Single<HttpResult<String>> updateShareKeyStatus(ReqUpdateShareBean bean) {
        return apiHelper.updateShareKeyStatus(bean);
    }

    @Override
    public Single<List<PostCardItem>> getAllPostCards() {
        return dbHelper.getAllPostCardItems();
    }

    @Override
    public void setOwnerBle(boolean isOwnerBle) {
        // The flag goes into the ready slot, but isOwnerBle reads only preferences, so later reads
        // come from the preference write.
        vehicleCache.getReady().setValue(isOwnerBle);
        preferenceHelper.setOwnerBle(isOwnerBle);
    }

    @Override
    public io.reactivex.Completable insertUserConfig(UserConfigEntity configEntity) {
        return dbHelper.insertUserConfig(configEntity);
    }

    @Override
    public void setLongitude(double longitude) {
        preferenceHelper.setLongitude(longitude);
    }

    @Override
    public Single<HttpResult<RespFetchVehicleInfoMessage.DataBean>> vehicleInfo(VehicleLocationBean pay) {
        return apiHelper.vehicleInfo(pay);
    }

    @Override
    public void setWindowRemind(boolean remind) {
        preferenceHelper.setWindowRemind(remind);
    }

    @Override
    public boolean isShowUpgrade() {
        return preferenceHelper.isShowUpgrade();
    }

    @Override
    public Single<HttpResult<Object>> submitFeedback(HashMap<String, String> hashMap, File[] files, File log) {
        // Form fields, the file array and the separate log file go to one multipart upload call
        // together.
        return apiHelper.uploadMultipartFiles(hashMap, files, log);
    }

    @Override
    public void setParkProtect(boolean protect) {
        preferenceHelper.setParkProtect(protect);
    }

    @Override
    public io.reactivex.Completable insertVehicleConfig(VehicleConfigEntity configEntity) {
        return dbHelper.saveVehicleConfig(configEntity);
    }

    @Override
    public io.reactivex.Completable insertUserCheck(UserCheckEntity userCheckEntity) {
        return dbHelper.insertUserCheck(userCheckEntity);
    }

    @Override
    public void setDataProtect(boolean protect) {
        preferenceHelper.setDataProtect(protect);
    }

    @Override
    public io.reactivex.Completable insertPostCard(PostCardItem postCardItem) {
        return dbHelper.insertPostCard(postCardItem);
    }

    @Override
    public String getVin() {
        // The current VIN comes from the holder's curVin slot, with preferences as the fallback
        // when that slot is null or empty; getCustomerType and initProperty rely on this.
        if (!TextUtils.isEmpty(vehicleCache.getCurVin())) {
            return vehicleCache.getCurVin();
        }
        return preferenceHelper.getCurrentVin();
    }

    @Override
    public void setTrafficRemind(boolean remind) {
        preferenceHelper.setTrafficRemind(remind);
    }

    @Override
    public void setMineGuide(boolean guide) {
        preferenceHelper.setMineGuide(guide);
    }

    @Override
    public int getDownloadMode() {
        // Paired with setAutoDownload, which writes the value this returns.
        return preferenceHelper.getDownloadMode();
    }

    @Override
    public boolean isVoiceEnabled() {
        return preferenceHelper.isVoiceEnabled();
    }

    @Override
    public io.reactivex.Completable insertUserVehicleInfo(UserVehicleInfoEntity userVehicleInfoEntity) {
        return dbHelper.insertUserVehicleInfo(userVehicleInfoEntity);
    }

    @Override
    public void setAutoDownload(int autoDownload) {
        preferenceHelper.setAutoDownload(autoDownload);
    }

    @Override
    public void setLocationProtect(boolean protect) {
        preferenceHelper.setLocationProtect(protect);
    }

    @Override
    public void setLoginStatus(int status) {
        // Only 1 counts as logged in; 0, 2 or any other value stores false. setLoginType reaches
        // the store through here.
        preferenceHelper.setLoggedIn(status == 1);
    }

    @Override
    public boolean isLoggedIn() {
        return preferenceHelper.isLoggedIn();
    }

    @Override
    public boolean isShareKey() {
        return preferenceHelper.isShareCar();
    }

    @Override
    public boolean isDarkMode() {
        return preferenceHelper.isDarkMode();
    }

    @Override
    public boolean isPolicyAccepted() {
        return preferenceHelper.isPolicyAccepted();
    }

    @Override
    public boolean isTrackingEnabled() {
        return preferenceHelper.isTrackingEnabled();
    }

    @Override
    public boolean isSecureMode() {
        return preferenceHelper.isSecureMode();
    }

    @Override
    public boolean isDeveloperMode() {
        return preferenceHelper.isDeveloperMode();
    }

    @Override
    public boolean isPrivacyAccepted() {
        return preferenceHelper.isPrivacyAccepted();
    }

    @Override
    public boolean isSessionActive() {
        return preferenceHelper.isSessionActive();
    }

    @Override
    public boolean isAdEnabled() {
        return preferenceHelper.isAdEnabled();
    }

    @Override
    public boolean isCrashReportEnabled() {
        return preferenceHelper.isCrashReportEnabled();
    }

    @Override
    public String getCityCode() {
        return preferenceHelper.getCityCode();
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        preferenceHelper.setTrackingEnabled(enabled);
    }

    @Override
    public void setSessionActive(boolean enabled) {
        preferenceHelper.setSessionActive(enabled);
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        preferenceHelper.setPushEnabled(enabled);
    }

    @Override
    public void setShowGuide(boolean enabled) {
        preferenceHelper.setShowGuide(enabled);
    }

    @Override
    public void setVoiceEnabled(boolean enabled) {
        preferenceHelper.setVoiceEnabled(enabled);
    }

    @Override
    public void setFingerprintEnabled(boolean enabled) {
        preferenceHelper.setFingerprintEnabled(enabled);
    }

    @Override
    public void setDebugMode(boolean enabled) {
        preferenceHelper.setDebugMode(enabled);
    }

    @Override
    public void setLocationShared(boolean enabled) {
        preferenceHelper.setLocationShared(enabled);
    }

    @Override
    public void setLocked(boolean enabled) {
        preferenceHelper.setLocked(enabled);
    }

    @Override
    public void setSearchProtect(boolean enabled) {
        preferenceHelper.setSearchProtect(enabled);
    }

    @Override
    public void setVehicleType(String vehicleType) {
        preferenceHelper.setVehicleType(vehicleType);
    }

    @Override
    public boolean isFirstProtect() {
        return preferenceHelper.isFirstProtect();
    }

    @Override
    public void setFirstProtect(boolean protect) {
        preferenceHelper.setFirstProtect(protect);
    }

    @Override
    public String getShortcutIndexes() {
        return preferenceHelper.getShortcutIndexes();
    }

    @Override
    public int getVehicleLevel() {
        // Returns the stored battery level from preferences.
        return preferenceHelper.getBatteryLevel();
    }

    @Override
    public String getCarType() {
        // Returns what setVehicleType stored.
        return preferenceHelper.getVehicleType();
    }
}
