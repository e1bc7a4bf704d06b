/*
 * Declares the app's remote operations as one interface, each returning an RxJava reactive type
 * rather than a blocking result. Most calls yield a Single of HttpResult wrapping a typed payload.
 * The post and comment calls use BaseResponse instead, weather and the PKI certificate calls yield
 * bare beans, and statistics yields an Observable of a raw Retrofit Response. Requests are passed
 * as positional scalars, Req* beans or string maps. The generic *Typed methods take a URL plus a
 * Gson TypeToken or Class, so a caller can reach an endpoint and name its payload type without a
 * dedicated method here.
 */
package com.galrato.basemodule.data.network;

import com.foolchen.lib.tracker.data.TrackerEvent;
import com.google.gson.reflect.TypeToken;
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

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import retrofit2.Response;

/**
 * None of the methods has a default body, so adding an abstract method here forces every
 * implementing class to change. Subscribers must also match the wrapper each method declares
 * (HttpResult, BaseResponse, a bare bean or Response) when reading its results.
 */
public interface RemoteApi {

    /**
     * This call, model, vehicleInfo and getQuestionnaireNum each take a VehicleLocationBean as
     * their only argument. The bean therefore acts as the request carrier for calls that are not
     * location uploads.
     */
    Single<HttpResult<ThemeBean>> getThemeByLocation(VehicleLocationBean location);

    Single<HttpResult<VehicleImgBean>> model(VehicleLocationBean location);

    /**
     * Identifies the vehicle by an int id. modifyVehicleName instead takes a name and a vin, so
     * the two rename paths are keyed differently.
     */
    Single<HttpResult<Object>> updateVehicleAlias(int vehicleId, String vehicleAlias);

    Single<HttpResult<RespFetchVehicleInfoMessage.DataBean>> vehicleInfo(VehicleLocationBean location);

    Single<HttpResult<List<GarageBean>>> getMyGarage();
    Single<HttpResult<Object>> getQuestionnaireNum(VehicleLocationBean location);

    /**
     * Returns WeatherBean directly rather than inside HttpResult, so any HttpResult-based envelope
     * handling does not apply to this result.
     */
    Single<WeatherBean> getWeather(ReqWeather reqWeather);

    Single<HttpResult<LoginBean>> fdjbindVehicle(ReqBindVehicle reqCert);

    Single<HttpResult<Object>> checkDigitalKey(ReqShareBean reqShareBean);
    Single<HttpResult<ConfigBean>> getMyConfig();

    Single<HttpResult<Object>> sendResetCode(String phone, String countryCode);

    Single<HttpResult<Object>> resetPassword(String newPwd, String verifyCode);

    Single<HttpResult<Object>> verifyVehicleOwner(String vin, String phone);

    Single<HttpResult<Object>> modifyMyConfig(ReqModifyConfig reqModifyConfig);

    Single<HttpResult<Object>> readAllMessage();

    /**
     * Takes an array so several messages can be handled in one request; setMessageRead uses the
     * same int[] shape.
     */
    Single<HttpResult<Object>> deleteMessage(int[] messageId);

    Single<HttpResult<Object>> setMessageRead(int[] messageId);

    /**
     * Paging is positional: messageType, page, pageSize. Because all three are ints, swapping them
     * still compiles.
     */
    Single<HttpResult<MessageListBean>> getMessageList(int messageType, int page, int pageSize);

    Single<HttpResult<List<MessageUnreadBean>>> getMessageUnreadCount();

    Single<HttpResult<Object>> switchAcTask(ReqSwitchAcTask task);

    Single<HttpResult<Object>> modifyAcTask(ReqModifyAcTask task);

    Single<HttpResult<Object>> createAcTask(ReqCreateAcTask task);

    Single<HttpResult<Object>> sendSmsCode(String phone);

    /**
     * The only void method here, with no reactive type. The call acts when invoked rather than
     * when a Single is subscribed.
     */
    void setSslSocketFactory(SSLSocketFactory sslSocketFactory);

    Single<HttpResult<Object>> updateNickname(String name, String avatar);

    Single<HttpResult<Object>> updateAvatar(String avatarUrl);

    Single<HttpResult<LoginBean>> loginAndRegister(String gson, String pwd);

    /**
     * This call and loginWithThirdParty take three push arguments (channel, id, type).
     * loginWithSms below takes only channel and id.
     */
    Single<HttpResult<LoginBean>> loginWithVehicle(String vin, String password, String pushChannel, String pushId, String pushType);

    Single<HttpResult<LoginBean>> loginWithThirdParty(String phone, String password, String pushChannel, String pushId, String pushType);

    Single<HttpResult<LoginBean>> loginWithSms(String phone, String verify_code, String pushChannel, String pushId);

    Single<HttpResult<Object>> verifyPassword(String simpleResponse, String password);

    Single<HttpResult<Object>> changePhone(String oldVerifyCode, String newVerifyCode, String digest);

    Single<HttpResult<LoginBean>> login(ReqLogin reqLogin);

    Single<HttpResult<Object>> controlOtaUpgrade(ReqOtaUpgrade reqOtaUpgrade);

    Single<HttpResult<Object>> dealUpgradeOrder300N(ReqOtaInstall reqOtaInstall);

    Single<HttpResult<Object>> queryHasNewTask300N(ReqQueryOtaVersion reqQueryOtaVersion);

    Single<HttpResult<Object>> queryHasNewTaskState300N(ReqOtaInstall reqOtaInstall);

    Single<HttpResult<Object>> getImageList();

    /**
     * Sends a File alongside three string fields and returns a LoginBean, the same payload type as
     * the login calls.
     */
    Single<HttpResult<LoginBean>> uploadVehicleFile(String vin, String phone, String operate_type, File certFile);

    Single<HttpResult<Object>> getFlowCardNum(String vin);

    Single<HttpResult<Object>> checkVerifyCode(String verifyCode, String digest);

    Single<HttpResult<Object>> uploadImage(File mImage);
    /**
     * The map-based calls (getMallWebUrl, agreeMall, getTrafficPurchaseLink, getShopList,
     * queryOrderStatus) carry no compile-time keys. A misspelled key is only caught when the
     * request is made.
     */
    Single<HttpResult<MallAuthBean>> getMallWebUrl(Map<String, String> map);
    Single<HttpResult<Object >> agreeMall(Map<String, String> map);
    Single<HttpResult<TrafficBean>> getVehicleTraffic(String vin);

    Single<HttpResult<String>> getTrafficPurchaseLink(Map<String, String> map);

    /**
     * Name comes before vin here, while most other vehicle calls put vin first. Both are Strings,
     * so a swapped call compiles.
     */
    Single<HttpResult<Object>> modifyVehicleName(String name, String vin);

    Single<HttpResult<CollectListBean>> getCollectAddress(int page, int pageSize);

    Single<HttpResult<CollectListBean.ListBean>> getHomeAddress();

    Single<HttpResult<Object>> delHome();

    Single<HttpResult<CollectListBean.ListBean>> getCompanyAddress();

    Single<HttpResult<Object>> delCompany();

    Single<HttpResult<Object>> deleteLoginDevice(int id);

    /**
     * Takes a raw Map with no type parameters, so neither keys nor values are type-checked at
     * compile time.
     */
    Single<HttpResult<Object>> checkRegister(Map params);

    Single<HttpResult<Object>> addCompanyAddress(ReqAddCollect reqAddCollect);

    /**
     * Unlike addHomeAddress and addCompanyAddress, which return Object, this call and
     * checkCollectAddress return an Integer payload, even though all the add calls share
     * ReqAddCollect.
     */
    Single<HttpResult<Integer>> addCollectAddress(ReqAddCollect reqAddCollect);

    Single<HttpResult<Integer>> checkCollectAddress(ReqCheckAddress reqCheckAddress);

    Single<HttpResult<Object>> addHomeAddress(ReqAddCollect reqAddCollect);

    Single<HttpResult<Object>> delCollectAddress(int collect_id);

    Single<HttpResult<FeedbackBean>> getFeedback(int pageNumber, int pageSize);

    /**
     * Five consecutive Strings in the order content, phone, statement, feedbackType, objectType.
     * The compiler cannot catch a misordered argument.
     */
    Single<HttpResult<Object>> submitFeedback(String content, String phone, String statement,String feedbackType,String objectType);

    Single<HttpResult<List<NewVersionBean>>> getNewVersions(int version_type, String vin);

    /**
     * This call, getVehicleDayFlow and getFlowLimit all return a Map from Integer keys to Float
     * values rather than a bean. Callers must look up entries by integer key.
     */
    Single<HttpResult<Map<Integer, Float>>> getVehicleMonthFlow(String vin);

    Single<HttpResult<Map<Integer, Float>>> getVehicleDayFlow(String vin);

    Single<HttpResult<List<OtaVersionBean>>> queryOtaVersionInfo(ReqQueryOtaVersion reqQueryOtaVersion);

    Single<HttpResult<ShopBean>> getShopList(Map<String, String> params);

    Single<HttpResult<ShopBean>> getAdasList(ReqPay reqPay);

    Single<HttpResult<Map<Integer, Float>>> getFlowLimit(String vin);

    Single<HttpResult<Object>> checkPhoneBound(String phone, String digest);

    Single<HttpResult<Object>> clearSession();

    Single<HttpResult<Object>> clearUserAccount();

    /**
     * startTime and endTime are ints, so any timestamp passed must fit in 32 bits;
     * countDrivingTrack takes the same pair.
     */
    Single<HttpResult<TrackListBean>> getDrivingTrackList(String vin, int page, int pageSize, int startTime, int endTime);

    Single<HttpResult<Object>> deleteDrivingTrackList(int[] trackIds);

    /**
     * The three getTrackMax* calls return an array of TrackListBean.ListBean, not a List or a full
     * TrackListBean. They carry no total or paging wrapper beyond the page and pageSize they are
     * given.
     */
    Single<HttpResult<TrackListBean.ListBean[]>> getTrackMaxspeed(String vin, int page, int pageSize);

    Single<HttpResult<TrackListBean.ListBean[]>> getTrackMaxtime(String vin, int page, int pageSize);

    Single<HttpResult<TrackListBean.ListBean[]>> getTrackMaxleage(String vin, int page, int pageSize);

    Single<HttpResult<CountTrackBean>> countDrivingTrack(String vin, int startTime, int endTime);

    Single<HttpResult<Object>> updateFence(ElectricFenceBean electricFenceBean);

    /**
     * vin and userId are both Strings; passing them in the wrong order compiles.
     */
    Single<HttpResult<List<ElectricFenceBean>>> getFenceList(String vin, String userId);

    Single<HttpResult<Object>> addFence(ElectricFenceBean electricFenceBean);

    /**
     * Takes whole ElectricFenceBean objects, not ids, unlike deleteDrivingTrackList, which takes
     * an int[].
     */
    Single<HttpResult<Object>> deleteFenceList(List<ElectricFenceBean> beans);

    Single<HttpResult<List<LoginDeviceBean>>> getLoginDevice();

    Single<HttpResult<AnalysisDayBean>> drivingMsg(ReqDriverMsg request);

    Single<HttpResult<List<AnalysisMonthBean>>> drivingMsgMonth(ReqDriverMsg request);

    Single<HttpResult<List<ProblemScene>>> getProblemScenes();

    Single<HttpResult<Object>> deleteAllMessage();

    Single<HttpResult<ProductBean>> getProductById(int productId);

    /**
     * Returns a ProductOrderBean. queryOrderStatus takes its lookup keys as a string map rather
     * than this bean.
     */
    Single<HttpResult<ProductOrderBean>> genderOrder(ReqPay reqPay);

    Single<HttpResult<OrderState>> queryOrderStatus(Map<String, String> map);

    Single<HttpResult<Object>> requestQrLogin(ReqQrLogin reqQrLogin);

    /**
     * qrId comes first and vin second. Both are Strings, so order matters and is not checked.
     */
    Single<HttpResult<QrActiveVehicleBean>>  activateQrVehicle(String qrId, String vin);

    Single<HttpResult<VehicleCheckBean>> getVehicleCheck(String vin);

    Single<HttpResult<List<CommonProblemBean>>> getCommonProblems();

    Single<HttpResult<Object>> searchProList();

    Single<HttpResult<Object>> searchCityList(SelectProBean selectProBean);

    /**
     * Text fields travel in the HashMap, an array of files travels as files, and one extra file is
     * passed separately as imgFile.
     */
    Single<HttpResult<Object>> uploadMultipartFiles(HashMap<String, String> data,
                                                  File[] files, File imgFile);

    Single<HttpResult<Object>> searchServiceList(ReqVehicleServiceBean vehicleServiceBean);

    /**
     * doorType and show_open_window are plain ints, so any int value is accepted by the compiler.
     */
    Single<HttpResult<VehicleImageBean>> getVehicleDoorImage(String vin, int width, int height, int doorType, int show_open_window);

    Single<HttpResult<VehicleImageBean>> getHomeVehicleImage(String vin);

    Single<HttpResult<VehicleImageBean>> getGarageVehicleImage(String vin);

    Single<HttpResult<VehicleLocationBean>> getVehicleLocation(String vin);

    Single<HttpResult<Object>> uploadVehicleLocation(VehicleLocationBean vehicleLocationInfo);

    /**
     * From here through editPost the calls return BaseResponse instead of HttpResult. Code that
     * reads HttpResult cannot be reused on these results without changes.
     */
    Single<BaseResponse<Object>> collectPost(String postId);

    Single<BaseResponse<Object>> unCollectPost(String postId);

    Single<BaseResponse<PostCard>> getPostDetails(String postId);

    Single<BaseResponse<String>> praisedPostCard(String tid);

    /**
     * Pagination here uses page and limit, while the HttpResult calls use page and pageSize.
     */
    Single<BaseResponse<List<Comment>>> getUserComments(
            String userId,
            int page,
            int limit);

    Single<BaseResponse<String>> praiseComment(String tid);

    /**
     * The post id is passed separately from the Comment body.
     */
    Single<BaseResponse<Comment>> commentCard(String tid,Comment comment);

    Single<BaseResponse<List<Comment>>> getComments(
            String tid,
            int page,
            int limit);

    Single<BaseResponse<PostCard>> pubPostV3(PostCard postCard);

    Single<BaseResponse<PostCard>> editPost(EditPostCard editPostCard);

    /**
     * The share-key calls take request beans and return a String or a list of ShareBean;
     * checkDigitalKey above also takes ReqShareBean.
     */
    Single<HttpResult<String>> createShareLink(ReqShareBean reqShareBean);

    Single<HttpResult<List<ShareBean>>> selectShareKeyByVin(ReqShareList reqShareList);

    Single<HttpResult<String>> updateShareKeyStatus(ReqUpdateShareBean reqUpdateShareBean);

    /**
     * activateEcology and getEcoActivateState take the same garageId String and both return a
     * String payload.
     */
    Single<HttpResult<String>> activateEcology(String garageId);

    Single<HttpResult<String>> getEcoActivateState(String garageId);

    Single<HttpResult<List<Examine>>> selectAppExamine();

    // PKI证书下载接口
    Single<PkiCertBean> downloadPkiCert(ReqPkiCertDownload reqPkiCertDownload);

    // 证书请求接口
    Single<PkiCertBean> pkiCertRequest(ReqPkiCert certRequest);

    // 证书更新接口
    Single<PkiCertBean> pkiCertUpdate(ReqPkiCert certRequest);

    // 证书撤销接口
    Single<PkiCertRevokeBean> pkiCertRevoke(ReqCertRevoke certRevoke);

    // 证书查询接口
    Single<PkiCertQueryBean> pkiCertQuery(ReqPkiCertQuery certQuery);

    /**
     * Update and read use different types: ReqUpdateBaseInfo goes in, BaseInfoEntity comes back
     * from getBaseInfo.
     */
    Single<HttpResult<Object>> updateBaseInfo(ReqUpdateBaseInfo reqUpdateBaseInfo);

    Single<HttpResult<BaseInfoEntity>> getBaseInfo();

    /**
     * deviceId comes before vin, the same order as bindDevice. queryVehicleBinding and
     * getVehicleByVin put vin first.
     */
    Single<HttpResult<VehicleActivateBean>> activateVehicle(String deviceId,
                                                         String vin);
    Single<HttpResult<Object>> getCarinfo(String vin);

    /**
     * Four consecutive Strings in the order deviceId, vin, factory, vinType. A swap compiles and
     * would send wrong fields.
     */
    Single<HttpResult<Object>> bindDevice(
            String deviceId,
            String vin,
            String factory,
            String vinType
    );

    Single<HttpResult<Object>> reportLocation(VehicleLocationBean locationBean);

    /**
     * Three Strings in the order vin, vinType, instanceId. Unlike bindDevice, the vinType here
     * comes before the instance id.
     */
    Single<HttpResult<VehicleBean>> getVehicleByVin(
            String vin,
            String vinType,
            String instanceId
    );

    /**
     * Same vin and instanceId as getVehicleByVin but with factory third, so the two lookups differ
     * in their third argument.
     */
    Single<HttpResult<VehicleBean>> queryVehicleBinding(
            String vin,
            String instanceId,
            String factory
    );

    /**
     * 注销设备接口
     */
    Single<HttpResult<Object>> logoutDevice(
            String unionId
    );

    /**
     * 修改密码接口
     */
    Single<HttpResult<Object>> updatePassword(
            String oldPwd,
            String newPwd
    );

    /**
     * 注册接口
     */
    Single<HttpResult<LoginBean>> registerUser(
            String phone,
            String password,
            String authCode,
            String nickname,
            String deviceId,
            String pushChannel,
            String pushId
    );

    /**
     * Takes the same single unionId String as logoutDevice.
     */
    Single<HttpResult<Object>> cancelSubscription(
            String unionId
    );

    /**
     * Vehicle and account steps of one field or a few.
     */
    Single<HttpResult<Object>> unbindDevice(String vin);

    /**
     * Takes only controlPassword and no vin, so the request names no vehicle in its arguments.
     */
    Single<HttpResult<Object>> deleteVehicle(String controlPassword);

    Single<HttpResult<AcTaskBean>> getAcTaskDetail(String vin);

    /**
     * vin comes first and mobilePassword second, both Strings.
     */
    Single<HttpResult<Object>> updateConfigItem(String vin, String mobilePassword);

    /**
     * Three Strings in the order phone, code, password.
     */
    Single<HttpResult<Object>> bindPhone(String phone, String code, String password);

    <T> Single<HttpResult<T>> postTyped(String url, HashMap<String,Object> querys, TypeToken<HttpResult<T>> typeToken);
    <T> Single<HttpResult<T>> getTyped(String url, HashMap<String,Object> querys, TypeToken<HttpResult<T>> typeToken);

    <T> Single<HttpResult<T>> postBodyTyped(String url, Object body, TypeToken<HttpResult<T>> typeToken);

    <T> Single<HttpResult<T>> getTypedByClass(String url, Class<T> responseClass);

    <T> Single<HttpResult<T>> postTypedNoToken(String url, HashMap<String, Object> querys, TypeToken<HttpResult<T>> typeToken);


    /**
     * 发送埋点数据
     */
    Observable<Response<String>> statistics(List<TrackerEvent> body);

    /**
     * This call, dealUpgradeOrder and queryHasNewTask mirror the 300N calls above with the same
     * request types. Only queryHasNewTask differs in its payload, returning an OtaTaskBean where
     * queryHasNewTask300N returns Object.
     */
    Single<HttpResult<Object>> queryTaskState(String vin);

    Single<HttpResult<Object>> dealUpgradeOrder(ReqOtaInstall reqOtaInstall);

    Single<HttpResult<OtaTaskBean>> queryHasNewTask(ReqQueryOtaVersion reqQueryOtaVersion);

    /**
     * 设置消息推送状态接口
     */
    Single<HttpResult<Object>> setNotifyEnabled(
            String vin,
            boolean enabled
    );

    // 获取拥有的数字钥匙列表
    Single<HttpResult<List<OwnedDigitalKeyBean>>> getOwnedDigitalKeys(String vin);
    /**
     * 查询所有蓝牙钥匙库列表
     */
    Single<HttpResult<List<DigitalKeyBean>>> queryDigitalKey(
            ReqQueryDigitalKey request
    );

    /**
     * Takes a ReqActiveDigitalKey bean and returns an untyped Object payload, like
     * updateDigitalKey and shareDigitalKey.
     */
    Single<HttpResult<Object>> activeDigitalKey(ReqActiveDigitalKey request);
    /**
     * The key payload is carried in a ReqUpdateDigitalKey bean rather than as separate parameters.
     */
    Single<HttpResult<Object>> updateDigitalKey(
            ReqUpdateDigitalKey request
    );
    /**
     * 分享蓝牙钥匙
     */
    Single<HttpResult<Object>> shareDigitalKey(ReqShareDigitalKey request);

}
