/*
 * Declares the whole data layer as one contract with three call styles. Plain getters and setters
 * read or store a setting at once. Single and Completable methods run remote or database work and
 * report one result or an error through RxJava. observeUserVehicleInfo returns LiveData that keeps
 * reporting one stored row. The generic request methods take a path plus a Gson TypeToken, or a
 * Class in typedRequest, so the HttpResult payload type is known despite erasure. Most default
 * methods at the end only rename core getters, so an implementation supplies just the abstract
 * members.
 */
package com.galrato.basemodule.data;

import androidx.lifecycle.LiveData;
import com.google.gson.reflect.TypeToken;
import com.galrato.basemodule.data.db.entity.PostCardItem;
import com.galrato.basemodule.data.db.entity.UserCheckEntity;
import com.galrato.basemodule.data.db.entity.UserConfigEntity;
import com.galrato.basemodule.data.db.entity.UserFenceSearchEntity;
import com.galrato.basemodule.data.db.entity.UserLoginEntity;
import com.galrato.basemodule.data.db.entity.UserSearchEntity;
import com.galrato.basemodule.data.db.entity.UserVehicleInfoEntity;
import com.galrato.basemodule.data.db.entity.VehicleConfigEntity;
import com.galrato.basemodule.data.db.entity.VehicleModelEntity;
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
import com.galrato.library.netty.message.RespFetchVehicleInfoMessage;
import app.report.UserInfoViewModel;
import app.report.VehicleStatusViewModel2;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.SSLSocketFactory;
import retrofit2.Response;

/**
 * The data layer the screens call: the preference store, the local database and the remote API
 * behind one interface. AppDataManager implements it.
 */
public interface DataManager {
    /**
     * The position goes in as longitude and latitude strings, while setLongitude and setLatitude
     * store doubles, so callers format the stored values before passing them here.
     */
    Single<HttpResult<LoginBean>> loginByAccount(String account, String pwd, String verifyCode, String deviceId, String deviceName, String longitude, String latitude);

    /**
     * Completable reports only completion or an error, with no value. insertServiceAds writes a
     * whole list the same way, and getServiceAds returns a list of the same type.
     */
    io.reactivex.Completable insertServiceAd(ItemServiceAdBean itemServiceAdBean);

    void setCustomerId(int userId);

    /**
     * Unlike the inserts, which return Completable, both post-card deletes report an Integer
     * through Single; deletePostCard takes a single item.
     */
    Single<Integer> deletePostCards(List<PostCardItem> list);

    /**
     * Search rows are addressed by userId as a String here and in getUserSearches and
     * deleteUserSearch, although getUserId returns an int, so callers convert it.
     */
    io.reactivex.Completable insertUserSearch(UserSearchEntity userSearchEntity);

    void setBuryingPoint(boolean isBuryingPoint);

    boolean isFirstLaunch();

    boolean isAgreePrivacy();

    String getLicense();

    String getDeviceName();

    void setPassword(String pwd);

    /**
     * Takes only the mobile number. sendVerifyCode takes the same number plus a checkRegister
     * flag, and checkVerifyCode later sends the number with the code.
     */
    Single<HttpResult<Object>> requestVerifyCode(String mobile);

    /**
     * The flag is asked for one account at a time, named by the same string that setFingerPassword
     * takes.
     */
    boolean isFingerPassword(String accound);

    io.reactivex.Completable insertServiceAds(List<ItemServiceAdBean> itemServiceAdBeans);

    int getLaunchCount();

    /**
     * checkCertificate, submitCertificate and updateCertificate all take the same vin and
     * certificate strings and return an untyped HttpResult payload.
     */
    Single<HttpResult<Object>> submitCertificate(String vin, String cetificate);

    <T> Single<HttpResult<T>> postRequest(String path, HashMap<String, Object> request, TypeToken<HttpResult<T>> type);

    boolean isAutoLogin();

    void setChargeRemind(boolean remind);

    void resetPreferences();

    /**
     * This overload looks the model up by vin through Single. The no-argument getVehicleModel
     * returns the stored code at once, and getCarName uses that one.
     */
    Single<VehicleModelEntity> getVehicleModel(String vin);

    /** The current car's model code (GSE, ...), as the preferences keep it. */
    String getVehicleModel();

    /**
     * The order is account, verification code, then password. changePasswordByCode and
     * setPasswordByCode put the password before the code, so arguments can't be moved between
     * these calls unchanged.
     */
    Single<HttpResult<Object>> resetPassword(String account, String verifyCode, String pwd);

    void setCardNo(String cardNo);

    /**
     * Reads the AcTaskBean for a vin. createAcTask, modifyAcTask and switchAcTask take request
     * objects instead of a vin.
     */
    Single<HttpResult<AcTaskBean>> getAcTask(String vin);

    void setPrivacyProtect(boolean protect);

    void setAccount(String account);

    void setBatteryProtect(boolean protect);

    void setMaintainRemind(boolean remind);

    /**
     * Stores LoginBean's nested server entries; getServerList returns a list of the same element
     * type.
     */
    void setServerList(List<LoginBean.ServerListBean> serverList);

    <T> Single<HttpResult<T>> getRequest(String path, HashMap<String, Object> request, TypeToken<HttpResult<T>> type);

    void setChargeProtect(boolean protect);

    boolean isMessageNotify();

    /**
     * Registration sends phone, password and code. loginAndRegister takes only mobile and code,
     * and returns a LoginBean instead of an untyped payload.
     */
    Single<HttpResult<Object>> register(String phone, String pwd, String verifyCode);

    io.reactivex.Completable insertPostCards(List<PostCardItem> list);

    String getPushId();

    void setHomeGuide(boolean guide);

    /**
     * A task is addressed here by vin plus a taskId string, unlike the request objects that the
     * other task calls take.
     */
    Single<HttpResult<Object>> deleteAcTask(String vin, String taskId);

    /**
     * Returns BaseInfoEntity inside HttpResult; updateBaseInfo sends changes back as a
     * ReqUpdateBaseInfo.
     */
    Single<HttpResult<BaseInfoEntity>> getBaseInfo();

    boolean isVibrateEnabled();

    void setChildProtect(boolean protect);

    void setName(String name);

    String getLastAccount();

    void setControlGuide(boolean guide);

    Single<HttpResult<Object>> sendVerifyCode(String mobile, boolean checkRegister);

    /**
     * canUnbindDirectly, isBleKeyDisabled and isBluetoothKeyReady all return the negation of this,
     * so a change in what it reports flips all three.
     */
    boolean isBle();

    String getName();

    void setBleIccid(String iccid);

    void setMapGuide(boolean guide);

    void setLowPowerProtect(boolean protect);

    <T> Single<HttpResult<T>> typedRequest(String path, Class<T> type);

    /**
     * Rows are addressed by the userId and vin string pair, the same pair that
     * observeUserVehicleInfo and getUserCheck take.
     */
    io.reactivex.Completable deleteUserVehicleInfo(String userId, String vin);

    void setShareKey(boolean isShareCar);

    Single<HttpResult<Object>> unbindVehicle(String vin);

    void setEmergency(String emergency);

    /**
     * getStateStore, getUserState and getGarageState all delegate here, so they return whatever
     * this returns.
     */
    UserInfoViewModel getUserProperty();

    AddressEvents getAddressEvents();

    VehicleEvents getVehicleEvents();

    /**
     * Every ControlConfig flag starts as true, so a reader sees true until something sets that
     * flag to false.
     */
    ControlConfig getControlConfig();

    boolean isSoundEnabled();

    void setSoundEnabled(boolean enabled);

    void setOverheatProtect(boolean protect);

    void setTheftProtect(boolean protect);

    /**
     * Keys are listed by the sharing mobile number; selectShareKeyByVin takes a ReqShareList
     * instead.
     */
    Single<HttpResult<List<OwnedDigitalKeyBean>>> getOwnedDigitalKeys(String shareMobile);

    List<LoginBean.ServerListBean> getServerList();

    /**
     * clearVehicleInfo, clearUserInfo and resetPreferences return nothing. deleteAll reports its
     * end through Completable, so only deleteAll tells the caller when it is done or has failed.
     */
    void clearVehicleInfo();

    Single<HttpResult<ThemeBean>> getTheme(VehicleLocationBean bean);

    /**
     * Control and shortcut orders are held as one String each; getShortcutIndexes returns a String
     * in the same form that setShortcutIndexes takes.
     */
    void setControlIndexes(String indexes);

    boolean isShowUpdate();

    void setRemindInterval(int value);

    String getModelName();

    Single<Integer> deletePostCard(PostCardItem postCardItem);

    /**
     * The PKI calls return bare beans instead of HttpResult, so their success has to be read from
     * each bean rather than from a shared envelope.
     */
    Single<PkiCertBean> pkiCertDownload(ReqPkiCertDownload reqPkiCertDownload);

    <T> Single<HttpResult<T>> putRequest(String path, HashMap<String, Object> request, TypeToken<HttpResult<T>> type);

    /**
     * Looked up by id; setCurIccidKey stores a key under an id of the same kind.
     */
    String getCurIccidKey(String id);

    io.reactivex.Completable insertUserLogin(UserLoginEntity entity);

    int getUserId();

    io.reactivex.Completable deleteUserLogin(UserLoginEntity entity);

    String getPassword();

    boolean isGestureEnabled();

    /**
     * type is an int code and version a string; the reply is a list of NewVersionBean entries
     * rather than a single one.
     */
    Single<HttpResult<List<NewVersionBean>>> checkNewVersion(int type, String version);

    void setMode(int mode);

    /**
     * getOwnerCertificationUrl, getOwnerAuthUrl and getRealNameAuthInfo send their bean through
     * this call, so they share its request and its untyped Object payload.
     */
    Single<HttpResult<Object>> uploadVehicleLocation(VehicleLocationBean bean);

    void setChargeGuide(boolean guide);

    void setAvatar(String url);

    void setLatitude(double latitude);

    String getMac();

    /**
     * Binding by phone also needs a verification code and a token, the same four values that
     * verifyVehiclePhone takes.
     */
    Single<HttpResult<LoginBean>> bindVehicleByPhone(String vin, String phone, String code, String token);

    void setRememberPassword(boolean remPassword);

    Single<HttpResult<Object>> changePasswordByCode(String newPwd, String verifyCode);

    void setToken(String token);

    void setVehicleLicense(String vin, String license);

    /**
     * Mileage and mobile binding return a VehicleBean. The phone, license, VIN-only and
     * request-object bindings return a LoginBean, so result handlers differ by call.
     */
    Single<HttpResult<VehicleBean>> bindVehicleByMileage(String vin, String mileage, String oldId);

    boolean isKeepScreenOn();

    String getEmergency();

    int getThemeIndex();

    /**
     * All five arguments are strings, the two times included, so callers format times before
     * passing them.
     */
    Single<HttpResult<Object>> operateOtaTask(String vin, String taskId, String operationType, String subscribeUpgradeTime, String clientTime);

    boolean isOwnerBle();

    void setBleFlag(boolean ble, boolean post);

    /**
     * rebindVehicleByLicense takes the same five strings, oldId included, and also returns a
     * LoginBean.
     */
    Single<HttpResult<LoginBean>> bindVehicleByLicense(String vin, String licenseNo, String certificateNo, String cardNo, String oldId);

    /** Binds the car by its VIN alone (mobilex/party/mobilebindVehicle), as a scanned code gives it. */
    Single<HttpResult<LoginBean>> bindVehicle(String vin);

    boolean isFirstUseKey();

    void setVin(String vin);

    double getLatitude();

    void setShortcutIndexes(String indexes);

    void setNickName(String name);

    Single<HttpResult<VehicleBean>> bindVehicleByMobile(String vin, String mobile, String oldId);

    boolean isLocationEnabled();

    int getMapType();

    /**
     * The only LiveData in the interface. Observers are called each time its value is set, instead
     * of getting one snapshot as the Single from getUserCheck gives.
     */
    LiveData<UserVehicleInfoEntity> observeUserVehicleInfo(String userId, String vin);

    boolean isNightMode();

    boolean isShowAd();

    boolean isAutoUpdate();

    void setAutoUpdate(boolean enabled);

    /** 0 for an account without a vehicle, 1 for a vehicle customer. */
    int getCustomerType();

    /**
     * activateEcology and getEcoActivateState both carry a String payload for the vin.
     */
    Single<HttpResult<String>> activateEcology(String vin);

    Single<HttpResult<Object>> activeDigitalKey(ReqActiveDigitalKey reqActiveDigitalKey);

    /**
     * Adding a collected address returns an Integer, and delCollectAddress removes one by int id.
     * Home and company addresses have their own calls, whose get and delete take no id.
     */
    Single<HttpResult<Integer>> addCollectAddress(ReqAddCollect reqAddCollect);

    Single<HttpResult<Object>> addCompanyAddress(ReqAddCollect reqAddCollect);

    Single<HttpResult<Object>> addFence(ElectricFenceBean reqAddFence);

    Single<HttpResult<Object>> addHomeAddress(ReqAddCollect reqAddCollect);

    /**
     * agreeMall, getMallWebUrl, getShopList, getTrafficPurchaseLink and queryOrderStatus take a
     * Map<String, String>, so key names are not checked by the compiler. genderOrder and
     * getAdasList take a typed ReqPay.
     */
    Single<HttpResult<Object>> agreeMall(Map<String, String> pay);

    io.reactivex.Completable deleteAll();

    Single<HttpResult<Object>> updateName(int id, String name);

    void setKeyGuide(boolean guide);

    void setLoginType(int type);

    /**
     * The config is looked up by an int userId, whereas the search and fence-search rows use a
     * String userId.
     */
    Single<UserConfigEntity> getUserConfig(int userId);

    void setModelName(String name);

    String getCityName();

    boolean isShowGuide();

    Single<HttpResult<Integer>> checkCollectAddress(ReqCheckAddress reqCheckAddress);

    Single<HttpResult<Object>> checkDigitalKey(ReqShareBean reqShareDigitalKey);

    /**
     * Takes a raw Map, so neither key nor value types are checked at compile time.
     */
    Single<HttpResult<Object>> checkRegister(Map phone);

    Single<HttpResult<Object>> checkVerifyCode(String mobile, String verifyCode);

    Single<HttpResult<Object>> clearUserAccount();

    /**
     * Post calls return BaseResponse instead of HttpResult, so their results are read through that
     * wrapper; unCollectPost undoes this one.
     */
    Single<BaseResponse<Object>> collectPost(String postId);

    Single<BaseResponse<Comment>> commentCard(String postId, Comment comment);

    Single<HttpResult<Object>> controlOtaUpgrade(ReqOtaUpgrade reqOtaUpgrade);

    /**
     * The year and month are separate ints. getTrackMaxleage, getTrackMaxspeed and getTrackMaxtime
     * take the same vin, year and month, and getDrivingTrackList adds paging before them.
     */
    Single<HttpResult<CountTrackBean>> countDrivingTrack(String vin, int year, int month);

    Single<HttpResult<Object>> createAcTask(ReqCreateAcTask reqCreateAcTask);

    io.reactivex.Completable deleteUserSearch(String userId);

    void setMessageRemind(boolean remind);

    <T> Single<HttpResult<T>> postObjectRequest(String path, Object request, TypeToken<HttpResult<T>> type);

    boolean isDebugMode();

    Single<HttpResult<Object>> dealUpgradeOrder(ReqOtaInstall reqOtaInstall);

    /**
     * The 300N variant shares ReqOtaInstall with dealUpgradeOrder, and queryHasNewTaskState300N
     * takes the same request type.
     */
    Single<HttpResult<Object>> dealUpgradeOrder300N(ReqOtaInstall reqOtaInstall);

    Single<HttpResult<Object>> delCollectAddress(int id);

    Single<HttpResult<Object>> delCompany();

    Single<HttpResult<Object>> delHome();

    Single<HttpResult<Object>> deleteAllMessage();

    /**
     * Deletes by an int array of ids. deleteMessage and setMessageRead take ids the same way,
     * while deleteAllMessage and readAllMessage take none.
     */
    Single<HttpResult<Object>> deleteDrivingTrackList(int[] ids);

    /**
     * Fences are deleted by passing the beans themselves rather than ids, the same
     * ElectricFenceBean type that addFence and updateFence take.
     */
    Single<HttpResult<Object>> deleteFenceList(List<ElectricFenceBean> reqDeleteFenceList);

    Single<HttpResult<Object>> deleteLoginDevice(int id);

    Single<HttpResult<Object>> deleteMessage(int[] ids);

    /**
     * drivingMsg and drivingMsgMonth share ReqDriverMsg. The day form returns one AnalysisDayBean
     * and the month form a list of AnalysisMonthBean.
     */
    Single<HttpResult<AnalysisDayBean>> drivingMsg(ReqDriverMsg bean);

    Single<HttpResult<List<AnalysisMonthBean>>> drivingMsgMonth(ReqDriverMsg bean);

    Single<List<UserLoginEntity>> getUserLogins();

    void setShortcut(String shortcut);

    Single<List<ItemServiceAdBean>> getServiceAds();

    /**
     * Filtered by an int type; getAllPostCards takes no type.
     */
    Single<List<PostCardItem>> getPostCards(int type);

    Single<BaseResponse<PostCard>> editPost(EditPostCard postCard);

    Single<UserCheckEntity> getUserCheck(String userId, String vin);

    boolean isFingerprintEnabled();

    Single<HttpResult<List<ProblemScene>>> getProblemScenes();

    String getUrl();

    /**
     * Binds from a ReqBindVehicle request object and returns a LoginBean, like the license
     * bindings.
     */
    Single<HttpResult<LoginBean>> fdjbindVehicle(ReqBindVehicle reqBindVehicle);

    io.reactivex.Completable deleteUserFenceSearch(String userId);

    Single<HttpResult<Object>> checkLicense(String vin, String licenseNo);

    Single<HttpResult<Object>> confirmQrLogin(String sign);

    String getToken();

    Single<HttpResult<ProductOrderBean>> genderOrder(ReqPay pay);

    Single<HttpResult<ShopBean>> getAdasList(ReqPay pay);

    /**
     * Page size comes before page number here, as in getMessageList and getDrivingTrackList.
     */
    Single<HttpResult<CollectListBean>> getCollectAddress(int pageSize, int pageNum);

    /**
     * Page number comes before page size here and in getUserComments, the reverse of
     * getCollectAddress.
     */
    Single<BaseResponse<List<Comment>>> getComments(String postId, int pageNo, int pageSize);

    Single<HttpResult<CollectListBean.ListBean>> getCompanyAddress();

    /**
     * Takes five arguments: vin, page size, page number, then year and month, so the paging pair
     * sits before the period pair.
     */
    Single<HttpResult<TrackListBean>> getDrivingTrackList(String vin, int pageSize, int pageNum, int year, int month);

    Single<HttpResult<String>> getEcoActivateState(String vin);

    /**
     * Page number comes first here. The third page of 20 is getFeedback(3, 20), whereas
     * getCollectAddress would take (20, 3).
     */
    Single<HttpResult<FeedbackBean>> getFeedback(int pageNum, int pageSize);

    /**
     * Fences are listed by the userId and vin strings; add, update and delete take
     * ElectricFenceBean values instead.
     */
    Single<HttpResult<List<ElectricFenceBean>>> getFenceList(String userId, String vin);

    Single<HttpResult<Object>> getFlowCardNum(String vin);

    /**
     * getFlowLimit, getVehicleDayFlow and getVehicleMonthFlow all return a Map from Integer to
     * Float for the vin.
     */
    Single<HttpResult<Map<Integer, Float>>> getFlowLimit(String vin);

    Single<HttpResult<VehicleImageBean>> getGarageVehicleImage(String vin);

    Single<HttpResult<CollectListBean.ListBean>> getHomeAddress();

    Single<HttpResult<VehicleImageBean>> getHomeVehicleImage(String vin);

    Single<HttpResult<Object>> getImageList();

    Single<HttpResult<List<LoginDeviceBean>>> getLoginDevice();

    Single<HttpResult<MallAuthBean>> getMallWebUrl(Map<String, String> pay);

    /**
     * type comes first, then page size and page number.
     */
    Single<HttpResult<MessageListBean>> getMessageList(int type, int pageSize, int pageNum);

    Single<HttpResult<List<MessageUnreadBean>>> getMessageUnreadCount();

    Single<HttpResult<ConfigBean>> getMyConfig();

    Single<HttpResult<List<GarageBean>>> getMyGarage();

    Single<BaseResponse<PostCard>> getPostDetails(String postId);

    Single<HttpResult<Object>> getQuestionnaireNum(VehicleLocationBean v);

    Single<HttpResult<ShopBean>> getShopList(Map<String, String> pay);

    /**
     * Returns an array of TrackListBean.ListBean rather than a List; getTrackMaxspeed and
     * getTrackMaxtime do the same.
     */
    Single<HttpResult<TrackListBean.ListBean[]>> getTrackMaxleage(String vin, int year, int month);

    Single<HttpResult<TrackListBean.ListBean[]>> getTrackMaxspeed(String vin, int year, int month);

    Single<HttpResult<TrackListBean.ListBean[]>> getTrackMaxtime(String vin, int year, int month);

    Single<HttpResult<String>> getTrafficPurchaseLink(Map<String, String> pay);

    Single<BaseResponse<List<Comment>>> getUserComments(String postId, int pageNo, int pageSize);

    Single<HttpResult<Map<Integer, Float>>> getVehicleDayFlow(String vin);

    /**
     * Takes one int per door, in this order: left front, left rear, right front, right rear.
     */
    Single<HttpResult<VehicleImageBean>> getVehicleDoorImage(String vin, int leftfront, int leftrear, int rightfront, int rightrear);

    Single<HttpResult<VehicleLocationBean>> getVehicleLocation(String vin);

    Single<HttpResult<Map<Integer, Float>>> getVehicleMonthFlow(String vin);

    Single<HttpResult<TrafficBean>> getVehicleTraffic(String vin);

    /**
     * Weather comes back as a bare WeatherBean, with no HttpResult wrapper to unpack.
     */
    Single<WeatherBean> getWeather(ReqWeather weather);

    Single<List<UserFenceSearchEntity>> getUserFenceSearches(String userId);

    /**
     * wakeUpVehicle and refreshVehicleData take only the vin and return an untyped payload.
     */
    Single<HttpResult<Object>> wakeUpVehicle(String vin);

    boolean isShowBattery();

    void setCurIccidKey(String id, String key);

    Single<HttpResult<Object>> refreshVehicleData(String vin);

    void setCityCode(String cityCode);

    Single<HttpResult<Object>> checkCertificate(String vin, String cetificate);

    Single<HttpResult<ProductBean>> getProduct(int goodId);

    Single<List<UserSearchEntity>> getUserSearches(String userId);

    void setAutoUnlock(boolean autoUnlock);

    void setUpgradeRemind(boolean remind);

    boolean isShowTraffic();

    boolean isShowCharge();

    boolean isPushEnabled();

    Single<HttpResult<Object>> checkPassword(String pwd);

    String getIccid();

    Single<HttpResult<VehicleActivateBean>> activateVehicleByQr(String sign, String token);

    boolean isBuryingPoint();

    /**
     * Sends a File with the appeal and returns a LoginBean. submitFeedback also takes files, as an
     * array plus a separate log file.
     */
    Single<HttpResult<LoginBean>> submitAppeal(String vin, String type, String reason, File file);

    Single<HttpResult<Object>> setPasswordByCode(String pwd, String verifyCode);

    /**
     * Request-object login. loginByAccount and loginAndRegister take the fields as separate
     * strings, and all three return a LoginBean.
     */
    Single<HttpResult<LoginBean>> login(ReqLogin login);

    Single<HttpResult<LoginBean>> loginAndRegister(String mobile, String verifyCode);

    io.reactivex.Completable insertVehicleModel(VehicleModelEntity modelEntity);

    boolean isShowPrivacy();

    /**
     * queryVehicleConfig yields a VehicleConfigEntity, the type that insertVehicleConfig stores.
     * getVehicleConfig below returns an HttpResult with an untyped payload despite the similar
     * name.
     */
    Single<VehicleConfigEntity> queryVehicleConfig(String vin);

    Single<HttpResult<Object>> getVehicleConfig(String vin);

    io.reactivex.Completable insertUserFenceSearch(UserFenceSearchEntity userFenceSearchEntity);

    Single<HttpResult<VehicleImgBean>> model(VehicleLocationBean bean);

    Single<HttpResult<Object>> modifyAcTask(ReqModifyAcTask reqModifyAcTask);

    Single<HttpResult<Object>> modifyMyConfig(ReqModifyConfig reqModifyConfig);

    void setSpeedProtect(boolean protect);

    void setLowPowerRemind(boolean remind);

    boolean isSmartUnlock();

    void setFingerPassword(String accound, boolean fingerPassword);

    Single<HttpResult<Object>> changePassword(String oldPwd, String pwd);

    void setDoorRemind(boolean remind);

    boolean isRemoteStart();

    String getAccount();

    void clearUserInfo();

    void setBleMac(String mac);

    void setLicenseNo(String license);

    Single<HttpResult<Object>> cancelQrLogin(String sign);

    Single<PkiCertQueryBean> pkiCertQuery(ReqPkiCertQuery reqPkiCertQuery);

    Single<PkiCertBean> pkiCertRequest(ReqPkiCert reqPkiCert);

    Single<PkiCertRevokeBean> pkiCertRevoke(ReqCertRevoke reqCertRevoke);

    Single<PkiCertBean> pkiCertUpdate(ReqPkiCert reqPkiCert);

    /**
     * Praise calls carry a String payload inside BaseResponse.
     */
    Single<BaseResponse<String>> praiseComment(String commentId);

    Single<BaseResponse<String>> praisedPostCard(String postId);

    Single<BaseResponse<PostCard>> pubPostV3(PostCard postCard);

    Single<HttpResult<Object>> logout();

    void setRemindTime(int value);

    Single<HttpResult<Object>> updateCertificate(String vin, String cetificate);

    boolean isMapMode();

    Single<HttpResult<List<DigitalKeyBean>>> queryDigitalKey(ReqQueryDigitalKey reqQueryDigitalKey);

    Single<HttpResult<OtaTaskBean>> queryHasNewTask(ReqQueryOtaVersion reqQueryOtaVersion);

    Single<HttpResult<Object>> queryHasNewTask300N(ReqQueryOtaVersion reqQueryOtaVersion);

    Single<HttpResult<Object>> queryHasNewTaskState300N(ReqOtaInstall reqOtaInstall);

    Single<HttpResult<OrderState>> queryOrderStatus(Map<String, String> pay);

    Single<HttpResult<List<OtaVersionBean>>> queryOtaVersionInfo(ReqQueryOtaVersion reqQueryOtaVersion);

    Single<HttpResult<Object>> uploadFile(File file);

    Single<HttpResult<LoginBean>> rebindVehicleByLicense(String vin, String licenseNo, String certificateNo, String cardNo, String oldId);

    Single<HttpResult<Object>> replaceVehicle(String vin, String oldId);

    /**
     * Eight default accessors below, from getVehicleRepository through getVehicleInfo, delegate to
     * this, so overriding it changes all of them.
     */
    VehicleStatusViewModel2 getVehicleState();

    /** The log of the vehicle link's commands. */
    com.galrato.library.netty.MessageLogHelper getMessageLogHelper();

    Single<HttpResult<Object>> readAllMessage();

    Single<HttpResult<Object>> requestQrLogin(ReqQrLogin reqQrLogin);

    String getNickName();

    String getAppKey();

    Single<HttpResult<QrActiveVehicleBean>> queryQrActiveVehicle(String sign, String token);

    Single<HttpResult<List<CommonProblemBean>>> getCommonProblems();

    Single<HttpResult<Object>> searchCityList(SelectProBean selectProBean);

    Single<HttpResult<Object>> searchProList();

    Single<HttpResult<Object>> searchServiceList(ReqVehicleServiceBean reqVehicleServiceBean);

    Single<HttpResult<List<Examine>>> selectAppExamine();

    Single<HttpResult<List<ShareBean>>> selectShareKeyByVin(ReqShareList bean);

    Single<HttpResult<Object>> setMessageRead(int[] ids);

    Single<HttpResult<Object>> shareDigitalKey(ReqShareDigitalKey reqShareDigitalKey);

    /**
     * Returns Retrofit's raw Response on an Observable, so the caller reads the HTTP status and
     * String body itself instead of an HttpResult.
     */
    Observable<Response<String>> statistics(List<com.foolchen.lib.tracker.data.TrackerEvent> data);

    Single<HttpResult<Object>> switchAcTask(ReqSwitchAcTask reqSwitchAcTask);

    void setSslSocketFactory(SSLSocketFactory sslSocketFactory);

    Single<HttpResult<Object>> verifyVehiclePhone(String vin, String phone, String code, String token);

    Single<HttpResult<VehicleCheckBean>> checkVehicle(String vin);

    int getMode();

    Single<HttpResult<Object>> syncVehicleLocation(VehicleLocationBean vin);

    double getLongitude();

    /**
     * Creating a share and updating its status both return a String payload; selectShareKeyByVin
     * lists ShareBean entries.
     */
    Single<HttpResult<String>> createShare(ReqShareBean bean);

    boolean isShowTips();

    Single<BaseResponse<Object>> unCollectPost(String postId);

    Single<HttpResult<Object>> updateAvatar(String avatar);

    Single<HttpResult<Object>> updateBaseInfo(ReqUpdateBaseInfo reqUpdateBaseInfo);

    Single<HttpResult<Object>> updateDigitalKey(ReqUpdateDigitalKey reqUpdateDigitalKey);

    Single<HttpResult<Object>> updateFence(ElectricFenceBean reqUpdateFence);

    Single<HttpResult<String>> updateShareKeyStatus(ReqUpdateShareBean bean);

    Single<List<PostCardItem>> getAllPostCards();

    void setOwnerBle(boolean isOwnerBle);

    io.reactivex.Completable insertUserConfig(UserConfigEntity configEntity);

    void setLongitude(double longitude);

    /**
     * The payload type comes from the netty message class RespFetchVehicleInfoMessage, not from
     * the network model package.
     */
    Single<HttpResult<RespFetchVehicleInfoMessage.DataBean>> vehicleInfo(VehicleLocationBean pay);

    void setWindowRemind(boolean remind);

    boolean isShowUpgrade();

    /**
     * Form fields go in a HashMap of strings, with attached files as an array and a separate log
     * file.
     */
    Single<HttpResult<Object>> submitFeedback(HashMap<String, String> hashMap, File[] files, File log);

    void setParkProtect(boolean protect);

    io.reactivex.Completable insertVehicleConfig(VehicleConfigEntity configEntity);

    io.reactivex.Completable insertUserCheck(UserCheckEntity userCheckEntity);

    void setDataProtect(boolean protect);

    io.reactivex.Completable insertPostCard(PostCardItem postCardItem);

    String getVin();

    void setTrafficRemind(boolean remind);

    void setMineGuide(boolean guide);

    int getDownloadMode();

    boolean isVoiceEnabled();

    io.reactivex.Completable insertUserVehicleInfo(UserVehicleInfoEntity userVehicleInfoEntity);

    void setAutoDownload(int autoDownload);

    void setLocationProtect(boolean protect);

    void setLoginStatus(int status);

    boolean isLoggedIn();

    // Stored settings callers read and write under the preference store's names.
    boolean isShareKey();

    boolean isDarkMode();

    boolean isPolicyAccepted();

    boolean isTrackingEnabled();

    boolean isSecureMode();

    boolean isDeveloperMode();

    boolean isPrivacyAccepted();

    boolean isSessionActive();

    boolean isAdEnabled();

    boolean isCrashReportEnabled();

    String getCityCode();

    void setTrackingEnabled(boolean enabled);

    void setSessionActive(boolean enabled);

    void setPushEnabled(boolean enabled);

    void setShowGuide(boolean enabled);

    void setVoiceEnabled(boolean enabled);

    void setFingerprintEnabled(boolean enabled);

    void setDebugMode(boolean enabled);

    void setLocationShared(boolean enabled);

    void setLocked(boolean enabled);

    void setSearchProtect(boolean enabled);

    void setVehicleType(String vehicleType);

    boolean isFirstProtect();

    void setFirstProtect(boolean protect);

    String getShortcutIndexes();

    /*
     * Names the screens use for values held above: the vehicle state holder, the user state
     * holder and the stored vehicle and user values.
     */

    default VehicleStatusViewModel2 getVehicleRepository() {
        // getVehicleRepository and the other vehicle aliases return exactly what getVehicleState
        // returns and add no state of their own.
        return getVehicleState();
    }

    default VehicleStatusViewModel2 getAuthHolder() {
        return getVehicleState();
    }

    default VehicleStatusViewModel2 getLiveDataHolder() {
        return getVehicleState();
    }

    default VehicleStatusViewModel2 getStateHolder() {
        return getVehicleState();
    }

    default VehicleStatusViewModel2 getAppState() {
        return getVehicleState();
    }

    default UserInfoViewModel getStateStore() {
        // Has no state of its own: the value, null included, is whatever getUserProperty gives.
        return getUserProperty();
    }

    default UserInfoViewModel getUserState() {
        return getUserProperty();
    }

    default UserInfoViewModel getGarageState() {
        return getUserProperty();
    }

    /** The user's name, shown as the Me tab's title. */
    default String getTitleText() {
        // Whatever getName returns, null included, becomes the title.
        return getName();
    }

    /** The series name CommonUtil.saveVehicleSeries stores as the vehicle model. */
    default String getCarName() {
        // Uses the no-argument getVehicleModel, the stored code, not the vin-keyed Single
        // overload.
        return getVehicleModel();
    }

    /** The car's picture set (1-10), which CommonUtil.saveVehicleSeries stores from the series. */
    int getVehicleLevel();

    /** The car's software version; "--" (none) as no call fetches it. */
    default String getCurrentVersion() {
        return "--";
    }

    default VehicleStatusViewModel2 vehicleState() {
        return getVehicleState();
    }

    default VehicleStatusViewModel2 getCarInfo() {
        return getVehicleState();
    }

    default VehicleStatusViewModel2 getVehicleInfo() {
        return getVehicleState();
    }

    /** The owner-certification page for the vin (mobilex/party/h5ByVin: data {url, test}). */
    default Single<HttpResult<Object>> getOwnerCertificationUrl(VehicleLocationBean bean) {
        return uploadVehicleLocation(bean);
    }

    /**
     * Sends the same request as getOwnerCertificationUrl: the bean goes to uploadVehicleLocation,
     * and getRealNameAuthInfo does the same.
     */
    default Single<HttpResult<Object>> getOwnerAuthUrl(VehicleLocationBean bean) {
        return uploadVehicleLocation(bean);
    }

    default Single<HttpResult<Object>> getRealNameAuthInfo(VehicleLocationBean bean) {
        return uploadVehicleLocation(bean);
    }

    /** The car's series code ("E300N", ...) that CommonUtil.saveVehicleSeries stores. */
    String getCarType();

    default String getSessionId() {
        // Yields the same series code as getCarType, for example "E300N".
        return getCarType();
    }

    /** No Bluetooth key to turn off first: the car is not controlled over Bluetooth. */
    default boolean canUnbindDirectly() {
        // With isBle false, for instance, this and the two helpers below all return true.
        return !isBle();
    }

    default boolean isBleKeyDisabled() {
        return !isBle();
    }

    default boolean isBluetoothKeyReady() {
        return !isBle();
    }

    /** The door-lock control-password switch (stored under voiceEnabled, read as isAutoLogin). */
    default boolean getDebugToolToggleState() {
        // Moving the door-lock switch's storage means changing isAutoLogin, since this reads
        // nothing else.
        return isAutoLogin();
    }

    /** The A/C control-password switch (stored under sessionActive, read as isKeepScreenOn). */
    default boolean isBusy() {
        // Reads nothing but isKeepScreenOn, so the A/C switch follows that flag's storage.
        return isKeepScreenOn();
    }

    /** Nothing to set up first: the held values fall back to the store as they are read. */
    default void init() {
    }

    /**
     * Empty by default, so calling it has no effect unless an implementation overrides it.
     */
    default void prepareQrLogin() {
    }
}
