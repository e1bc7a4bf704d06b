package com.galrato.basemodule.data.network;

import com.foolchen.lib.tracker.data.b_2;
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

import io.reactivex.b0_2;
import io.reactivex.k0_2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import retrofit2.Response;

/**
 * Declares every remote request the app makes. Most calls wrap their payload in HttpResult, but
 * getWeather, the PKI certificate calls and the community post calls use other envelopes, so
 * shared result handling cannot assume one wrapper type.
 */
public interface RemoteApi {

    /**
     * These vehicle calls take a VehicleLocationBean as their only argument, the same type
     * uploadVehicleLocation and reportLocation take.
     */
    k0_2<HttpResult<ThemeBean>> getThemeByLocation(VehicleLocationBean location);

    k0_2<HttpResult<VehicleImgBean>> model(VehicleLocationBean location);

    k0_2<HttpResult<Object>> updateVehicleAlias(int vehicleId, String vehicleAlias);

    /**
     * The payload type is shared with the netty message layer, so changing
     * RespFetchVehicleInfoMessage.DataBean changes this response too.
     */
    k0_2<HttpResult<RespFetchVehicleInfoMessage.DataBean>> vehicleInfo(VehicleLocationBean location);

    k0_2<HttpResult<List<GarageBean>>> getMyGarage();
    k0_2<HttpResult<Object>> getQuestionnaireNum(VehicleLocationBean location);

    /**
     * Returns WeatherBean directly, not inside HttpResult, so code that unwraps HttpResult does
     * not apply here.
     */
    k0_2<WeatherBean> getWeather(ReqWeather reqWeather);

    k0_2<HttpResult<LoginBean>> fdjbindVehicle(ReqBindVehicle reqCert);

    /**
     * Takes ReqShareBean, the same request type createShareLink takes.
     */
    k0_2<HttpResult<Object>> checkDigitalKey(ReqShareBean reqShareBean);
    k0_2<HttpResult<ConfigBean>> getMyConfig();

    /**
     * Takes a countryCode, which sendSmsCode does not.
     */
    k0_2<HttpResult<Object>> sendResetCode(String phone, String countryCode);

    k0_2<HttpResult<Object>> resetPassword(String newPwd, String verifyCode);

    k0_2<HttpResult<Object>> verifyVehicleOwner(String vin, String phone);

    k0_2<HttpResult<Object>> modifyMyConfig(ReqModifyConfig reqModifyConfig);

    k0_2<HttpResult<Object>> readAllMessage();

    /**
     * Takes an array so several messages can be handled in one request. setMessageRead and
     * deleteDrivingTrackList follow the same pattern.
     */
    k0_2<HttpResult<Object>> deleteMessage(int[] messageId);

    k0_2<HttpResult<Object>> setMessageRead(int[] messageId);

    k0_2<HttpResult<MessageListBean>> getMessageList(int messageType, int page, int pageSize);

    /**
     * Returns a list of MessageUnreadBean, not a single count.
     */
    k0_2<HttpResult<List<MessageUnreadBean>>> getMessageUnreadCount();

    k0_2<HttpResult<Object>> switchAcTask(ReqSwitchAcTask task);

    k0_2<HttpResult<Object>> modifyAcTask(ReqModifyAcTask task);

    k0_2<HttpResult<Object>> createAcTask(ReqCreateAcTask task);

    k0_2<HttpResult<Object>> sendSmsCode(String phone);

    /**
     * The only member that is not a request. It returns nothing and hands an SSLSocketFactory to
     * the implementation.
     */
    void setSslSocketFactory2(SSLSocketFactory sslSocketFactory2);

    /**
     * Both arguments are Strings, with name first and avatar second. updateAvatar changes the
     * avatar alone.
     */
    k0_2<HttpResult<Object>> updateNickname(String name, String avatar);

    k0_2<HttpResult<Object>> updateAvatar(String avatarUrl);

    k0_2<HttpResult<LoginBean>> loginAndRegister(String gson, String pwd);

    k0_2<HttpResult<LoginBean>> loginWithVehicle(String vin, String password, String pushChannel, String pushId, String pushType);

    k0_2<HttpResult<LoginBean>> loginWithPassword(String phone, String password, String pushChannel, String pushId, String pushType);

    /**
     * Unlike the vehicle and password logins, the SMS login takes no pushType argument.
     */
    k0_2<HttpResult<LoginBean>> loginWithSms(String phone, String verify_code, String pushChannel, String pushId);

    k0_2<HttpResult<Object>> verifyPassword(String simpleResponse, String password);

    k0_2<HttpResult<Object>> changePhone(String oldVerifyCode, String newVerifyCode, String digest);

    k0_2<HttpResult<LoginBean>> login(ReqLogin reqLogin);

    k0_2<HttpResult<Object>> controlOtaUpgrade(ReqOtaUpgrade reqOtaUpgrade);

    /**
     * 300N counterpart of dealUpgradeOrder, taking the same ReqOtaInstall.
     */
    k0_2<HttpResult<Object>> dealUpgradeOrder300N(ReqOtaInstall reqOtaInstall);

    /**
     * Counterpart of queryHasNewTask below. Its payload is an untyped Object where queryHasNewTask
     * yields OtaTaskBean, so the two results are not interchangeable.
     */
    k0_2<HttpResult<Object>> queryHasNewTask300N(ReqQueryOtaVersion reqQueryOtaVersion);

    /**
     * Takes ReqOtaInstall, like the install call, rather than the ReqQueryOtaVersion used by the
     * other query.
     */
    k0_2<HttpResult<Object>> queryHasNewTaskState300N(ReqOtaInstall reqOtaInstall);

    k0_2<HttpResult<Object>> getImageList();

    /**
     * Returns LoginBean, the same payload type as the login calls.
     */
    k0_2<HttpResult<LoginBean>> uploadVehicleFile(String vin, String phone, String operate_type, File certFile);

    k0_2<HttpResult<Object>> getFlowCardNum(String vin);

    k0_2<HttpResult<Object>> checkVerifyCode(String verifyCode, String digest);

    k0_2<HttpResult<Object>> uploadImage(File mImage);
    k0_2<HttpResult<MallAuthBean>> getMallWebUrl(Map<String, String> map);
    k0_2<HttpResult<Object >> agreeMall(Map<String, String> map);
    k0_2<HttpResult<TrafficBean>> getVehicleTraffic(String vin);

    k0_2<HttpResult<String>> getTrafficPurchaseLink(Map<String, String> map);

    /**
     * Name comes before vin, and both are Strings, so a swapped call still compiles.
     * updateVehicleAlias takes a numeric vehicleId instead.
     */
    k0_2<HttpResult<Object>> modifyVehicleName(String name, String vin);

    k0_2<HttpResult<CollectListBean>> getCollectAddress(int page, int pageSize);

    /**
     * Home and company are each fetched as a single entry, so their delete calls take no id,
     * unlike delCollectAddress.
     */
    k0_2<HttpResult<CollectListBean.ListBean>> getHomeAddress();

    k0_2<HttpResult<Object>> delHome();

    k0_2<HttpResult<CollectListBean.ListBean>> getCompanyAddress();

    k0_2<HttpResult<Object>> delCompany();

    k0_2<HttpResult<Object>> deleteLoginDevice(int id);

    k0_2<HttpResult<Object>> checkRegister(Map params);

    k0_2<HttpResult<Object>> addCompanyAddress(ReqAddCollect reqAddCollect);

    /**
     * Returns an Integer payload, while adding a home or company address returns Object.
     */
    k0_2<HttpResult<Integer>> addCollectAddress(ReqAddCollect reqAddCollect);

    k0_2<HttpResult<Integer>> checkCollectAddress(ReqCheckAddress reqCheckAddress);

    k0_2<HttpResult<Object>> addHomeAddress(ReqAddCollect reqAddCollect);

    k0_2<HttpResult<Object>> delCollectAddress(int collect_id);

    k0_2<HttpResult<FeedbackBean>> getFeedback(int pageNumber, int pageSize);

    k0_2<HttpResult<Object>> submitFeedback(String content, String phone, String statement,String feedbackType,String objectType);

    k0_2<HttpResult<List<NewVersionBean>>> getNewVersions(int version_type, String vin);

    /**
     * The payload maps Integer keys to Float values. getVehicleDayFlow and getFlowLimit return the
     * same shape.
     */
    k0_2<HttpResult<Map<Integer, Float>>> getVehicleMonthFlow(String vin);

    k0_2<HttpResult<Map<Integer, Float>>> getVehicleDayFlow(String vin);

    k0_2<HttpResult<List<OtaVersionBean>>> queryOtaVersionInfo(ReqQueryOtaVersion reqQueryOtaVersion);

    k0_2<HttpResult<ShopBean>> getShopList(Map<String, String> params);

    k0_2<HttpResult<ShopBean>> getAdasList(ReqPay reqPay);

    k0_2<HttpResult<Map<Integer, Float>>> getFlowLimit(String vin);

    k0_2<HttpResult<Object>> checkPhoneBound(String phone, String digest);

    k0_2<HttpResult<Object>> clearSession();

    k0_2<HttpResult<Object>> clearUserAccount();

    /**
     * Takes the same vin, startTime and endTime inputs as countDrivingTrack, with page and
     * pageSize added.
     */
    k0_2<HttpResult<TrackListBean>> getDrivingTrackList(String vin, int page, int pageSize, int startTime, int endTime);

    k0_2<HttpResult<Object>> deleteDrivingTrackList(int[] trackIds);

    /**
     * These three return a bare array of TrackListBean.ListBean rather than the TrackListBean that
     * getDrivingTrackList returns.
     */
    k0_2<HttpResult<TrackListBean.ListBean[]>> getTrackMaxspeed(String vin, int page, int pageSize);

    k0_2<HttpResult<TrackListBean.ListBean[]>> getTrackMaxtime(String vin, int page, int pageSize);

    k0_2<HttpResult<TrackListBean.ListBean[]>> getTrackMaxleage(String vin, int page, int pageSize);

    k0_2<HttpResult<CountTrackBean>> countDrivingTrack(String vin, int startTime, int endTime);

    k0_2<HttpResult<Object>> updateFence(ElectricFenceBean electricFenceBean);

    k0_2<HttpResult<List<ElectricFenceBean>>> getFenceList(String vin, String userId);

    k0_2<HttpResult<Object>> addFence(ElectricFenceBean electricFenceBean);

    /**
     * Takes whole fence beans, not ids, unlike the other delete calls here.
     */
    k0_2<HttpResult<Object>> deleteFenceList(List<ElectricFenceBean> beans);

    k0_2<HttpResult<List<LoginDeviceBean>>> getLoginDevice();

    k0_2<HttpResult<AnalysisDayBean>> drivingMsg(ReqDriverMsg request);

    k0_2<HttpResult<List<AnalysisMonthBean>>> drivingMsgMonth(ReqDriverMsg request);

    k0_2<HttpResult<List<ProblemScene>>> getProblemScenes();

    k0_2<HttpResult<Object>> deleteAllMessage();

    k0_2<HttpResult<ProductBean>> getProductById(int productId);

    k0_2<HttpResult<ProductOrderBean>> genderOrder(ReqPay reqPay);

    k0_2<HttpResult<OrderState>> queryOrderStatus(Map<String, String> map);

    k0_2<HttpResult<Object>> requestQrLogin(ReqQrLogin reqQrLogin);

    k0_2<HttpResult<QrActiveVehicleBean>>  activateQrVehicle(String qrId, String vin);

    k0_2<HttpResult<VehicleCheckBean>> getVehicleCheck(String vin);

    k0_2<HttpResult<List<CommonProblemBean>>> getCommonProblems();

    k0_2<HttpResult<Object>> searchProList();

    k0_2<HttpResult<Object>> searchCityList(SelectProBean selectProBean);

    k0_2<HttpResult<Object>> uploadMultipartFiles(HashMap<String, String> data,
                                                  File[] files, File imgFile);

    k0_2<HttpResult<Object>> searchServiceList(ReqVehicleServiceBean vehicleServiceBean);

    k0_2<HttpResult<VehicleImageBean>> getVehicleDoorImage(String vin, int width, int height, int doorType, int show_open_window);

    k0_2<HttpResult<VehicleImageBean>> getHomeVehicleImage(String vin);

    k0_2<HttpResult<VehicleImageBean>> getGarageVehicleImage(String vin);

    k0_2<HttpResult<VehicleLocationBean>> getVehicleLocation(String vin);

    k0_2<HttpResult<Object>> uploadVehicleLocation(VehicleLocationBean vehicleLocationInfo);

    /**
     * Community post calls from here to editPost use BaseResponse instead of HttpResult and
     * identify posts by String ids.
     */
    k0_2<BaseResponse<Object>> collectPost(String postId);

    k0_2<BaseResponse<Object>> unCollectPost(String postId);

    k0_2<BaseResponse<PostCard>> getPostDetails(String postId);

    k0_2<BaseResponse<String>> praisedPostCard(String tid);

    /**
     * Community paging uses page and limit, where the other list calls use page and pageSize.
     */
    k0_2<BaseResponse<List<Comment>>> getUserComments(
            String userId,
            int page,
            int limit);

    k0_2<BaseResponse<String>> praiseComment(String tid);

    k0_2<BaseResponse<Comment>> commentCard(String tid,Comment comment);

    k0_2<BaseResponse<List<Comment>>> getComments(
            String tid,
            int page,
            int limit);

    k0_2<BaseResponse<PostCard>> pubPostV3(PostCard postCard);

    k0_2<BaseResponse<PostCard>> editPost(EditPostCard editPostCard);

    k0_2<HttpResult<String>> createShareLink(ReqShareBean reqShareBean);

    k0_2<HttpResult<List<ShareBean>>> selectShareKeyByVin(ReqShareList reqShareList);

    k0_2<HttpResult<String>> updateShareKeyStatus(ReqUpdateShareBean reqUpdateShareBean);

    /**
     * activateEcology and getEcoActivateState both take the garageId as a String and return a
     * String payload.
     */
    k0_2<HttpResult<String>> activateEcology(String garageId);

    k0_2<HttpResult<String>> getEcoActivateState(String garageId);

    k0_2<HttpResult<List<Examine>>> selectAppExamine();

    // PKI证书下载接口
    k0_2<PkiCertBean> downloadPkiCert(ReqPkiCertDownload reqPkiCertDownload);

    // 证书请求接口
    k0_2<PkiCertBean> pkiCertRequest(ReqPkiCert certRequest);

    // 证书更新接口
    k0_2<PkiCertBean> pkiCertUpdate(ReqPkiCert certRequest);

    // 证书撤销接口
    k0_2<PkiCertRevokeBean> pkiCertRevoke(ReqCertRevoke certRevoke);

    // 证书查询接口
    k0_2<PkiCertQueryBean> pkiCertQuery(ReqPkiCertQuery certQuery);

    k0_2<HttpResult<Object>> updateBaseInfo(ReqUpdateBaseInfo reqUpdateBaseInfo);

    k0_2<HttpResult<BaseInfoEntity>> getBaseInfo2();

    /**
     * deviceId comes before vin. Both are Strings, so the compiler does not check their order.
     */
    k0_2<HttpResult<VehicleActivateBean>> activateVehicle(String deviceId,
                                                         String vin);
    k0_2<HttpResult<Object>> unbindVehicle2(String vin);

    /**
     * Four String parameters in the order deviceId, vin, factory, vinType. vinType comes last here
     * but second in getVehicleByVin.
     */
    k0_2<HttpResult<Object>> bindDevice(
            String deviceId,
            String vin,
            String factory,
            String vinType
    );

    k0_2<HttpResult<Object>> reportLocation(VehicleLocationBean locationBean);

    /**
     * getVehicleByVin takes (vin, vinType, instanceId) and queryVehicleBinding takes (vin,
     * instanceId, factory). Every argument is a String, so the compiler does not catch a swapped
     * position.
     */
    k0_2<HttpResult<VehicleBean>> getVehicleByVin(
            String vin,
            String vinType,
            String instanceId
    );

    k0_2<HttpResult<VehicleBean>> queryVehicleBinding(
            String vin,
            String instanceId,
            String factory
    );

    /**
     * 注销设备接口
     */
    k0_2<HttpResult<Object>> logoutDevice(
            String unionId
    );

    /**
     * 修改密码接口
     */
    k0_2<HttpResult<Object>> updatePassword(
            String oldPwd,
            String newPwd
    );

    /**
     * 注册接口
     */
    k0_2<HttpResult<LoginBean>> registerUser(
            String phone,
            String password,
            String authCode,
            String nickname,
            String deviceId,
            String pushChannel,
            String pushId
    );

    /**
     * Takes the same unionId argument as logoutDevice.
     */
    k0_2<HttpResult<Object>> cancelSubscription(
            String unionId
    );

    /**
     * Each submit step takes one field. submitPhoneCode and submitVehicleInfo combine them.
     */
    k0_2<HttpResult<Object>> submitVin(String vin);

    k0_2<HttpResult<Object>> submitPhone(String phone);

    k0_2<HttpResult<Object>> submitCode(String code);

    k0_2<HttpResult<Object>> submitPhoneCode(String phone, String code);

    k0_2<HttpResult<Object>> submitVehicleInfo(String vin, String phone, String code);

    <T> k0_2<HttpResult<T>> postTyped(String url, HashMap<String,Object> querys, TypeToken<HttpResult<T>> typeToken);
    <T> k0_2<HttpResult<T>> getTyped(String url, HashMap<String,Object> querys, TypeToken<HttpResult<T>> typeToken);

    <T> k0_2<HttpResult<T>> postBodyTyped(String url, Object body, TypeToken<HttpResult<T>> typeToken);

    <T> k0_2<HttpResult<T>> getTypedByClass(String url, Class<T> responseClass);

    <T> k0_2<HttpResult<T>> putTyped(String url, HashMap<String, Object> querys, TypeToken<HttpResult<T>> typeToken);


    /**
     * 发送埋点数据
     */
    b0_2<Response<String>> statistics(List<b_2> body);

    k0_2<HttpResult<AcTaskBean>> queryTaskState(String taskId);

    k0_2<HttpResult<Object>> dealUpgradeOrder(ReqOtaInstall reqOtaInstall);

    k0_2<HttpResult<OtaTaskBean>> queryHasNewTask(ReqQueryOtaVersion reqQueryOtaVersion);

    /**
     * 设置消息推送状态接口
     */
    k0_2<HttpResult<Object>> setNotifyEnabled(
            String vin,
            boolean enabled
    );

    // 获取拥有的数字钥匙列表
    k0_2<HttpResult<List<OwnedDigitalKeyBean>>> getOwnedDigitalKeys(String vin);
    /**
     * 查询所有蓝牙钥匙库列表
     */
    k0_2<HttpResult<List<DigitalKeyBean>>> queryDigitalKey(
            ReqQueryDigitalKey request
    );

    /**
     * activeDigitalKey and updateDigitalKey take their own request beans and return untyped Object
     * payloads.
     */
    k0_2<HttpResult<Object>> activeDigitalKey(ReqActiveDigitalKey request);
    k0_2<HttpResult<Object>> updateDigitalKey(
            ReqUpdateDigitalKey request
    );
    /**
     * 分享蓝牙钥匙
     */
    k0_2<HttpResult<Object>> shareDigitalKey(ReqShareDigitalKey request);

}
