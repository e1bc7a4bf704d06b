/*
 * Declares the app's HTTP contract with its backend as one Retrofit interface. Each annotated
 * method gives a verb and a path, and says how its arguments become path segments, query
 * parameters, multipart parts or a serialized body. Most calls decode into HttpResult and the
 * community post and comment calls into BaseResponse. Weather, the PKI calls and the generic get
 * and post return their own model or the raw ResponseBody. Paths without a leading slash resolve
 * under the base URL's path, paths with one replace that path from the host root, and full URLs
 * skip the base URL. The companion holds further path strings, some with no annotated method here,
 * that can be passed as the url argument of the generic get and post methods.
 */
package com.galrato.basemodule.data.network.api

import com.galrato.basemodule.data.network.model.AcTaskBean
import com.galrato.basemodule.data.network.model.AnalysisDayBean
import com.galrato.basemodule.data.network.model.AnalysisMonthBean
import com.galrato.basemodule.data.network.model.BaseInfoEntity
import com.galrato.basemodule.data.network.model.CollectListBean
import com.galrato.basemodule.data.network.model.CommonProblemBean
import com.galrato.basemodule.data.network.model.ConfigBean
import com.galrato.basemodule.data.network.model.CountTrackBean
import com.galrato.basemodule.data.network.model.DigitalKeyBean
import com.galrato.basemodule.data.network.model.ElectricFenceBean
import com.galrato.basemodule.data.network.model.Examine
import com.galrato.basemodule.data.network.model.FeedbackBean
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.LoginBean
import com.galrato.basemodule.data.network.model.LoginDeviceBean
import com.galrato.basemodule.data.network.model.MallAuthBean
import com.galrato.basemodule.data.network.model.MessageListBean
import com.galrato.basemodule.data.network.model.MessageUnreadBean
import com.galrato.basemodule.data.network.model.NewVersionBean
import com.galrato.basemodule.data.network.model.OrderState
import com.galrato.basemodule.data.network.model.OtaTaskBean
import com.galrato.basemodule.data.network.model.OtaVersionBean
import com.galrato.basemodule.data.network.model.OwnedDigitalKeyBean
import com.galrato.basemodule.data.network.model.PkiCertBean
import com.galrato.basemodule.data.network.model.PkiCertQueryBean
import com.galrato.basemodule.data.network.model.PkiCertRevokeBean
import com.galrato.basemodule.data.network.model.ProblemScene
import com.galrato.basemodule.data.network.model.ProductBean
import com.galrato.basemodule.data.network.model.ProductOrderBean
import com.galrato.basemodule.data.network.model.QrActiveVehicleBean
import com.galrato.basemodule.data.network.model.ReqActiveDigitalKey
import com.galrato.basemodule.data.network.model.ReqAddCollect
import com.galrato.basemodule.data.network.model.ReqAppUpdate
import com.galrato.basemodule.data.network.model.ReqBindVehicle
import com.galrato.basemodule.data.network.model.ReqCertRevoke
import com.galrato.basemodule.data.network.model.ReqCheckAddress
import com.galrato.basemodule.data.network.model.ReqCheckControlPassword
import com.galrato.basemodule.data.network.model.ReqCheckQrcode
import com.galrato.basemodule.data.network.model.ReqCodeBind
import com.galrato.basemodule.data.network.model.ReqCreateAcTask
import com.galrato.basemodule.data.network.model.ReqCustomLicenseNo
import com.galrato.basemodule.data.network.model.ReqDeleteAcTask
import com.galrato.basemodule.data.network.model.ReqDriverMsg
import com.galrato.basemodule.data.network.model.ReqForgetControlPassword
import com.galrato.basemodule.data.network.model.ReqForgetPassword
import com.galrato.basemodule.data.network.model.ReqGetAcTaskList
import com.galrato.basemodule.data.network.model.ReqLogin
import com.galrato.basemodule.data.network.model.ReqModifyAcTask
import com.galrato.basemodule.data.network.model.ReqModifyConfig
import com.galrato.basemodule.data.network.model.ReqModifyControlPassword
import com.galrato.basemodule.data.network.model.ReqModifyLoginDevice
import com.galrato.basemodule.data.network.model.ReqModifyPassword
import com.galrato.basemodule.data.network.model.ReqOtaInstall
import com.galrato.basemodule.data.network.model.ReqOtaUpgrade
import com.galrato.basemodule.data.network.model.ReqPay
import com.galrato.basemodule.data.network.model.ReqPkiCert
import com.galrato.basemodule.data.network.model.ReqPkiCertDownload
import com.galrato.basemodule.data.network.model.ReqPkiCertQuery
import com.galrato.basemodule.data.network.model.ReqQrBind
import com.galrato.basemodule.data.network.model.ReqQrLogin
import com.galrato.basemodule.data.network.model.ReqQueryDigitalKey
import com.galrato.basemodule.data.network.model.ReqQueryOtaVersion
import com.galrato.basemodule.data.network.model.ReqQueryOwnedKey
import com.galrato.basemodule.data.network.model.ReqRegister
import com.galrato.basemodule.data.network.model.ReqScheduleOta
import com.galrato.basemodule.data.network.model.ReqShareBean
import com.galrato.basemodule.data.network.model.ReqShareDigitalKey
import com.galrato.basemodule.data.network.model.ReqShareList
import com.galrato.basemodule.data.network.model.ReqSwitchAcTask
import com.galrato.basemodule.data.network.model.ReqSwitchVehicle
import com.galrato.basemodule.data.network.model.ReqUnBindVehicle
import com.galrato.basemodule.data.network.model.ReqUpdateBaseInfo
import com.galrato.basemodule.data.network.model.ReqUpdateDigitalKey
import com.galrato.basemodule.data.network.model.ReqUpdateShareBean
import com.galrato.basemodule.data.network.model.ReqVehicleServiceBean
import com.galrato.basemodule.data.network.model.ReqWeather
import com.galrato.basemodule.data.network.model.SelectProBean
import com.galrato.basemodule.data.network.model.ShareBean
import com.galrato.basemodule.data.network.model.ShopBean
import com.galrato.basemodule.data.network.model.ThemeBean
import com.galrato.basemodule.data.network.model.TrackListBean
import com.galrato.basemodule.data.network.model.TrafficBean
import com.galrato.basemodule.data.network.model.VehicleActivateBean
import com.galrato.basemodule.data.network.model.VehicleBean
import com.galrato.basemodule.data.network.model.VehicleCheckBean
import com.galrato.basemodule.data.network.model.VehicleImageBean
import com.galrato.basemodule.data.network.model.VehicleImgBean
import com.galrato.basemodule.data.network.model.VehicleLocationBean
import com.galrato.basemodule.data.network.model.WeatherBean
import com.galrato.basemodule.data.network.model.post.BaseResponse
import com.galrato.basemodule.data.network.model.post.Comment
import com.galrato.basemodule.data.network.model.post.EditPostCard
import com.galrato.basemodule.data.network.model.post.PostCard
import com.galrato.library.netty.message.RespFetchVehicleInfoMessage

import com.foolchen.lib.tracker.data.TrackerEvent
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    /**
     * 统计数据
     */
    @POST("mobilexservice/visit/statistics")
    fun statistics(@Body events: @JvmSuppressWildcards List<TrackerEvent>): Observable<Response<String>>

    /**
     * 手机号登录
     */
    @POST("/mobilex/party/login")
    fun login(@Body request: ReqLogin): Single<HttpResult<LoginBean>>

    /**
     * The map is written as the request body by the converter registered with Retrofit. No keys
     * are checked on the client, so which entries are required is decided by the server alone.
     * Because of the leading slash, the path resolves from the host root, not under the base URL's
     * path. The Single emits one HttpResult carrying a MallAuthBean, or fails on a network or HTTP
     * error.
     */
    @POST("/mobilex/party/getObUrl")
    fun getMallWebUrl(@Body params: Map<String,String>): Single<HttpResult<MallAuthBean>>

    /**
     * Its payload is typed Any, so nothing in the data is mapped to a model, and callers can only
     * rely on the HttpResult wrapper itself. The map body is serialized like getMallWebUrl's, and
     * nothing here guards against empty or missing keys. The path starts with a slash, so it
     * resolves from the host root.
     */
    @POST("/mobilex/party/agree")
    fun agreeMall(@Body params: Map<String,String>):Single<HttpResult<Any>>

    /**
     * Separate from qrActiveVehicle even though both take a string map body: this one posts to the
     * vehicleActiv route and decodes VehicleActivateBean, while the other posts to qractiveVehicle
     * and decodes QrActiveVehicleBean. The path segment has to match the server route character
     * for character, and each subscription sends a new request.
     */
    @POST("/mobilex/party/vehicleActiv")
    fun activateVehicleByQr(@Body params: Map<String,String>): Single<HttpResult<VehicleActivateBean>>

    /**
     * 扫码激活车辆
     */
    @POST("/mobilex/party/qractiveVehicle")
    fun qrActiveVehicle(@Body params: Map<String, String>): Single<HttpResult<QrActiveVehicleBean>>

    /**
     * 验证码登录
     */
    @POST("/mobilex/customer/loginAndRegister")
    fun loginAndRegister(@Query("mobile") mobile: String, @Query("checkCode") checkCode: String): Single<HttpResult<LoginBean>>

    /**
     * 获取验证码
     */
    @GET("mobilex/customer/sendCheckCode/{mobile}")
    fun getVerifyCode(@Path("mobile") mobile: String,
                      @Query("checkSignUp") checkSignUp: Boolean,
                      @Query("timeLimit") timeLimit: Boolean)
    : Single<HttpResult<Any>>

    /**
     * 验证验证码
     */
    @GET("/mobilex/customer/checkCode")
    fun checkVerifyCode(@Query("mobile") mobile: String,
                        @Query("checkCode") checkCode: String)
    : Single<HttpResult<Any>>

    /**
     * 获取基本信息
     */
    @GET("/mobilex/customer/getBaseInfo")
    fun getBaseInfo(): Single<HttpResult<BaseInfoEntity>>

    /**
     * 验证车辆vin
     */
    @POST("mobilex/party/checkbindVin")
    fun checkbindVin(@Body vin: RequestBody): Single<HttpResult<VehicleBean>>

    /**
     * 用户绑定车辆
     */
    @POST("mobilex/party/mobilebindVehicle")
    fun bindVehicle(@Body request: ReqBindVehicle): Single<HttpResult<LoginBean>>


    /**
     *绑定车辆
     */
    @POST("mobilex/party/fdjbindVehicle")
    fun fdjbindVehicle(@Body request: ReqBindVehicle): Single<HttpResult<LoginBean>>


    /**
     * 用户验证审核码
     */
    @POST("mobilex/party/checkCode")
    fun checkCode(@Body request: ReqBindVehicle): Single<HttpResult<VehicleBean>>

    /**
     * 保存审核码
     */
    @POST("mobilex/party/hgzbindVehicle")
    fun bindVehicle2(@Body request: ReqBindVehicle): Single<HttpResult<LoginBean>>

    /**
     * 手机号绑定车辆
     */
    @POST("mobilex/party/mobilebindVehicle")
    fun mobilebindVehicle(@Body request: ReqCodeBind): Single<HttpResult<LoginBean>>

    /**
     * 手机号解绑车辆
     */
    @POST("mobilex/customer/mobileunbindVehicle")
    fun mobileunbindVehicle(@Body request: ReqCodeBind): Single<HttpResult<Any>>

    /**
     * 更新个人基本信息
     */
    @POST("mobilex/customer/updateBaseInfo")
    fun updateBaseInfo(@Body request: ReqUpdateBaseInfo): Single<HttpResult<Any>>

    /**
     * 更新个人头像
     */
    @POST("mobilex/customer/avatarUpload")
    fun updateAvatar(@Body avatar: String): Single<HttpResult<Any>>

    /**
     * 账号注销
     */
    @POST("mobilex/customer/customerCancel")
    fun clearUserAccount(): Single<HttpResult<Any>>

    /**
     * 登出
     */
    @POST("mobilex/customer/logout")
    fun reqLoginout(): Single<HttpResult<Any>>

    /**
     * 厂商登录
     */
    @POST("mobilex/customer/gselogin")
    fun reqLogin(@Body request: ReqLogin): Single<HttpResult<LoginBean>>

    /**
     * 版本升级
     */
    @POST("mobilexservice/app/gseupdatenew")
    fun checkNewVersion(@Body request: ReqAppUpdate): Single<HttpResult<List<NewVersionBean>>>

    /**
     * 查询登录账号是否已经注册
     */
    @POST("/mobilex/customer/checkUser")
    fun checkRegister(@Body params: Map<String,String>): Single<HttpResult<Any>>

    /**
     * 注册账号
     */
    @POST("mobilex/customer/register")
    fun reqRegister(@Body request: ReqRegister): Single<HttpResult<Any>>

    /**
     * 扫码登录后向WEB端发消息
     */
    @POST("mobilex/customer/qrLogin")
    fun requestQrLogin(@Body request: ReqQrLogin): Single<HttpResult<Any>>

    /**
     * 获取城市列表
     */
    @POST("mobilex/city/selectCity")
    fun searchCityList(@Body request: SelectProBean): Single<HttpResult<Any>>

    /**
     * 获取省列表
     */
    @POST("mobilex/city/selectPro")
    fun searchProList(): Single<HttpResult<Any>>

    /**
     * 忘记密码
     */
    @POST("mobilex/customer/forgotPassword")
    fun forgetPassword(@Body request: ReqForgetPassword): Single<HttpResult<Any>>

    /**
     * 修改密码
     */
    @POST("mobilex/customer/modifyPassword")
    fun modifyPassword(@Body request: ReqModifyPassword): Single<HttpResult<Any>>

    /**
     * 查询服务商信息
     */
    @POST("mobilex/serving/selectList")
    fun searchServiceList(@Body request: ReqVehicleServiceBean): Single<HttpResult<Any>>

    /**
     * 跳转H5
     */
    @POST("mobilex/party/h5ByVin")
    fun partyH5(@Body request: VehicleLocationBean): Single<HttpResult<Any>>

    /**
     * 查询车辆位置信息
     */
    @GET("mobilex/vehicle/location/{vin}")
    fun getVehicleLocation(@Path("vin") vin: String): Single<HttpResult<VehicleLocationBean>>

    /**
     * 获取ICCID相关KEY
     */
    @POST("/third/carinfo/queryKeyInfo")
    fun getIccidKey(@Body request: VehicleLocationBean): Single<HttpResult<Any>>

    /**
     * 查询车辆远程主题配置信息
     */
    @POST("mobilexservice/theme/customerTheme")
    fun customerTheme(@Body request: VehicleLocationBean): Single<HttpResult<ThemeBean>>

    /**
     * 首页查看车辆信息
     */
    @POST("/mobileconnectorpki/vehicle/msgInfo")
    fun vehicleInfo(@Body request: VehicleLocationBean): Single<HttpResult<RespFetchVehicleInfoMessage.DataBean>>

    /**
     * 首页查看车辆信息
     */
    @POST("/mobilex/party/getCarinfo")
    fun getCarinfo(@Body request: ReqSwitchVehicle): Single<HttpResult<Any>>

    /**
     * 获取车型图片
     */
    @POST("/mobilex/vehicleimg/model")
    fun model(@Body request: VehicleLocationBean): Single<HttpResult<VehicleImgBean>>

    /**
     * 获取车辆GIF图片
     */
    @POST("mobilex/vehicleimg/index")
    fun getHomeVehicleImage(@Query("vin") vin: String): Single<HttpResult<VehicleImageBean>>

    /**
     * 获取车辆停车位图片
     */
    @POST("mobilex/vehicleimg/ck")
    fun getGarageVehicleImage(@Query("vin") vin: String): Single<HttpResult<VehicleImageBean>>

    /**
     * 获取车辆车门图片
     */
    @POST("mobilex/vehicleimg/door")
    fun getVehicleDoorImage(@Query("vin") vin: String,
                            @Query("leftfront") leftFront: Int,
                            @Query("leftrear") leftRear: Int,
                            @Query("rightfront") rightFront: Int,
                            @Query("rightrear") rightRear: Int)
    : Single<HttpResult<VehicleImageBean>>

    /**
     * 车辆体检
     */
    @POST("mobilexservice/vehicle/inspect/{vin}")
    fun getVehicleInspect(@Path("vin") vin: String): Single<HttpResult<VehicleCheckBean>>

    /**
     * 获取车辆流量
     */
    @POST("mobilex/vehicle/activ/{vin}")
    fun getFlowLimit(@Path("vin") vin: String): Single<HttpResult<Map<Int,Float>>>

    /**
     * 获取车辆每月流量
     */
    @POST("mobilex/flow/month")
    fun getVehicleDayFlow(@Query("vin") vin: String): Single<HttpResult<Map<Int,Float>>>

    /**
     * 获取车辆每年流量
     */
    @POST("mobilex/flow/year")
    fun getVehicleMonthFlow(@Query("vin") vin: String): Single<HttpResult<Map<Int,Float>>>

    /**
     * 查询电子围栏
     */
    @GET("mobilexservice/electricFence/selectElectricFenceByUserAndVehicle")
    fun getFenceList(@Query("userId") userId: String, @Query("vin") vin: String): Single<HttpResult<List<ElectricFenceBean>>>

    /**
     * 添加电子围栏
     */
    @POST("mobilexservice/electricFence/addElectricFence")
    fun addFence(@Body fence: ElectricFenceBean): Single<HttpResult<Any>>

    /**
     * 更新电子围栏
     */
    @POST("mobilexservice/electricFence/updateElectricFence")
    fun updateFence(@Body fence: ElectricFenceBean): Single<HttpResult<Any>>

    /**
     * 删除电子围栏
     */
    @POST("mobilexservice/electricFence/deleteElectricFence")
    fun deleteFenceList(@Body fence: List<ElectricFenceBean>): Single<HttpResult<Any>>

    /**
     * 查询车辆免流卡流量
     */
    @GET("mobilexservice/traffic/msisdnTrafficAtThisMonth/{vin}")
    fun getVehicleTraffic(@Path("vin") vin: String): Single<HttpResult<TrafficBean>>

    /**
     * 查询车辆免流卡号
     */
    @GET("mobilex/vehicle/queryMsisdn/{vin}")
    fun getFlowCardNum(@Path("vin") vin: String): Single<HttpResult<Any>>

    /**
     * 问卷调查提醒
     */
    @POST("third/appjpush/getQuestionnaireNum")
    fun getQuestionnaireNum(@Body request: VehicleLocationBean): Single<HttpResult<Any>>

    /**
     * 获取图片列表
     */
    @Headers("RequestLogin:0")
    @POST("mobilexservice/advert/selectAdvert")
    fun getImageList(): Single<HttpResult<Any>>

    /**
     * 优惠券H5
     */
    @POST("/third/carinfo/getTrafficPurchaseLink")
    fun getTrafficPurchaseLink(@Body params: Map<String, String>): Single<HttpResult<String>>

    /**
     * 获取ADAS图片列表
     */
    @POST("/third/goods/goodsAdas")
    fun getAdasList(@Body request: ReqPay): Single<HttpResult<ShopBean>>


    /**
     * 保存用户反馈信息
     */
    @Multipart
    @POST("mobilexservice/feedbook/save")
    fun saveFeedbackInfo(@QueryMap params: Map<String, String>,
                         @Part headImg: Array<MultipartBody.Part>,
                         @Part imgs:MultipartBody.Part): Single<HttpResult<Any>>

    /**
     * 查询服务类型
     */
    @GET("mobilexservice/feedback/queryCommonProblem")
    fun getCommonProblem(@Query("problemType") problemType: Int): Single<HttpResult<List<CommonProblemBean>>>

    /**
     * 查询问题场景
     */
    @POST("mobilexservice/problemScene/list")
    fun problemSceneList(): Single<HttpResult<List<ProblemScene>>>

    /**
     * 查询反馈列表
     */
    @GET("mobilexservice/feedback/getFeedback")
    fun getFeedback(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Single<HttpResult<FeedbackBean>>

    /**
     * 查询消息列表
     */
    @GET("messageservice/customerMessage/list/{type}")
    fun getMessageList(@Path("type") type: Int, @Query("pageSize") pageSize: Int,
                       @Query("pageNum") pageNum: Int): Single<HttpResult<MessageListBean>>

    /**
     * 删除消息列表
     */
    @POST("messageservice/customerMessage/deleteMsg")
    fun deleteMessage(@Body msgIds: IntArray): Single<HttpResult<Any>>

    /**
     * 读取消息列表
     */
    @POST("messageservice/customerMessage/haveRead")
    fun setMessageRead(@Body msgIds: IntArray): Single<HttpResult<Any>>

    /**
     * 查询消息数量
     */
    @GET("messageservice/customerMessage/unreadCount")
    fun getMessageUnreadCount(): Single<HttpResult<List<MessageUnreadBean>>>

    /**
     * 分享钥匙
     */
    @POST("mobilex/digitalkey/shareDigitalKey")
    fun shareDigitalKey(@Body request: ReqShareDigitalKey): Single<HttpResult<Any>>

    /**
     * 查看已分享数字钥匙详情
     */
    @POST("/mobilex/digitalkey/selectShareKeyByVin")
    fun queryDigitalKey(@Body request: ReqQueryDigitalKey): Single<HttpResult<List<DigitalKeyBean>>>

    /**
     * 查看钥匙详情——updateKeyStatus : 0-禁用 1-激活
     */
    @POST("mobilex/digitalkey/updateKey")
    fun updateDigitalKey(@Body request: ReqUpdateDigitalKey): Single<HttpResult<Any>>

    /**
     * 绑定/解绑车辆
     */
    @POST("mobilex/customer/unbindVehicle")
    fun unbindVehicle(@Body request: ReqUnBindVehicle): Single<HttpResult<Any>>

    /**
     * 粉钻解绑车辆
     */
    @POST("mobilex/customer/fdjunbindVehicle")
    fun fdjunbindVehicle(@Body request: ReqUnBindVehicle): Single<HttpResult<Any>>

    /**
     * 查看车辆分享钥匙列表
     */
    @POST("mobilex/digitalkey/selectShareKeyByVin")
    fun selectShareKeyByVin(@Body request: ReqShareList): Single<HttpResult<List<ShareBean>>>

    /**
     * 查看已分享数字钥匙详情
     */
    @POST("mobilex/digitalkey/selectShareKeyByMobile")
    fun queryOwnedDigitalKey(@Body request: ReqQueryOwnedKey): Single<HttpResult<List<OwnedDigitalKeyBean>>>

    /**
     * 激活数字钥匙——1-激活 2-禁用
     */
    @POST("mobilex/digitalkey/activDigitalKey")
    fun activeDigitalKey(@Body request: ReqActiveDigitalKey): Single<HttpResult<Any>>

    /**
     * 删除消息列表
     */
    @POST("messageservice/customerMessage/clearMsg")
    fun deleteAllMessage(): Single<HttpResult<Any>>

    /*
     *  设置消息为全部已读
     */
    @POST("messageservice/customerMessage/haveReadAll")
    fun readAllMessage(): Single<HttpResult<Any>>

    /**
     * 车辆分享授权
     */
    @POST("mobilex/vehicle/auth/{vin}")
    fun vehicleAuth(@Path("vin") vin: String): Single<HttpResult<Any>>

    /**
     * 保存审核信息
     */
    @Multipart
    @POST("mobilex/examine/saveAppExamine")
    fun saveAppExamine(@Part("vin") vin: RequestBody,
                       @Part("bindType") bindType: RequestBody,
                       @Part("examineRemark") examineRemark: RequestBody,
                       @Part imgs: MultipartBody.Part): Single<HttpResult<LoginBean>>

    /**
     * 查询审核状态
     */
    @POST("mobilex/examine/selectAppExamine")
    fun selectAppExamine(): Single<HttpResult<List<Examine>>>

    /**
     * 查询审核状态
     */
    @POST("mobilex/examine/selectAppExamineByOne")
    fun checkUnBindVin(@Body request: ReqBindVehicle): Single<HttpResult<Any>>

    /**
     * 重置车辆绑定状态
     */

    @POST("mobilex/customer/switchVehicle")
    fun switchVehicle(@Body request: ReqSwitchVehicle): Single<HttpResult<Any>>

    /**
     * 支付获取签名
     */
    @POST("/third/wepay/genderOrder")
    fun genderOrder(@Body request: ReqPay): Single<HttpResult<ProductOrderBean>>

    /**
     * 查看订单状态
     */
    @POST("/third/wepay/queryOrderStatus")
    fun queryOrderStatus(@Body params: Map<String, String>): Single<HttpResult<OrderState>>

    /**
     * 查查商品列表
     */
    @POST("/third/goods/detail")
    fun getProductList(@Body body: Int): Single<HttpResult<ProductBean>>

    /**
     * 查查商品列表
     */
    @POST("/third/goods/page")
    fun getShopList(@Body params: Map<String, String>): Single<HttpResult<ShopBean>>

    /**
     * 查看OTA任务状态
     */
    @POST("third/ota/queryHasNewTask")
    fun queryHasNewTask(@Body request: ReqQueryOtaVersion): Single<HttpResult<OtaTaskBean>>

    /**
     * 发起OTA升级任务
     */
    @POST("third/ota/otaUpgradeInfoByApp")
    fun controlOtaUpgrade(@Body request: ReqOtaUpgrade): Single<HttpResult<Any>>

    /**
     * 根据vin码查询远程升级
     */
    @POST("third/ota/queryOtaPushInfoByVin")
    fun queryOtaVersionInfo(@Body request: ReqQueryOtaVersion): Single<HttpResult<List<OtaVersionBean>>>

    /**
     * 预约升级
     */
    @POST("third/ota/appSubscribeUpgrade")
    fun appSubscribeUpgrade(@Body request: ReqScheduleOta): Single<HttpResult<Any>>

    /**
     * 处理升级订单
     */
    @POST("third/ota/dealUpgradeOrder")
    fun dealUpgradeOrder(@Body request: ReqOtaInstall): Single<HttpResult<Any>>

    /**
     * 驾驶数据分析（日）
     */
    @POST("mobilexservice/party/drivingmsg")
    fun drivingMsg(@Body request: ReqDriverMsg): Single<HttpResult<AnalysisDayBean>>

    /**
     * 驾驶数据分析（月）
     */
    @POST("mobilexservice/party/drivingsoc")
    fun drivingMsgMonth(@Body request: ReqDriverMsg): Single<HttpResult<List<AnalysisMonthBean>>>

    /**
     * 统计出行行程数据
     */
    @GET("mobilexservice/vehicle/countVehicleDrivingTrack/{vin}")
    fun countDrivingTrack(@Path("vin") vin: String,
                          @Query("year") year: Int,
                          @Query("month") month: Int)
            : Single<HttpResult<CountTrackBean>>

    /**
     * 查询驾驶行程数据
     */
    @GET("mobilexservice/vehicle/getVehicleDrivingTrack/{vin}")
    fun getDrivingTrackList(@Path("vin") vin: String,
                            @Query("pageSize") pageSize: Int,
                            @Query("pageNum") pageNum: Int,
                            @Query("year") year: Int,
                            @Query("month") month: Int)
            : Single<HttpResult<TrackListBean>>

    /**
     * 删除单/所有行程数据
     */
    @POST("mobilexservice/vehicle/delVehicleDrivingTrack")
    fun deleteDrivingTrackList(@Query("ids") ids: IntArray): Single<HttpResult<Any>>

    /*
     *  查询当月里程排行榜
     */
    @GET("mobilexservice/vehicle/selectMaxleage/{vin}")
    fun getTrackMaxleage(@Path("vin") vin: String,
                         @Query("year") year: Int,
                         @Query("month") month: Int)
            : Single<HttpResult<Array<TrackListBean.ListBean>>>


    /**
     * The vin fills the {vin} segment (URL-encoded by Retrofit), and year and month are appended
     * as query parameters. For example, vin "V1" with year y and month m requests
     * selectMaxtime/V1?year=y&month=m under the base URL's path. The element type is the same
     * TrackListBean.ListBean array returned by getTrackMaxleage and getTrackMaxspeed, so all three
     * rankings share one item model.
     */
    @GET("mobilexservice/vehicle/selectMaxtime/{vin}")
    fun getTrackMaxtime(@Path("vin") vin: String,
                        @Query("year") year: Int,
                        @Query("month") month: Int)
            : Single<HttpResult<Array<TrackListBean.ListBean>>>


    /**
     * Built like getTrackMaxtime and getTrackMaxleage: same path shape, same year and month query
     * pair, and the same array result type. Only the last path segment picks the ranking.
     * SELECT_MAX_SPEED in the companion holds this path with a leading slash and a trailing slash.
     * Because of the leading slash, that string resolves from the host root when passed as a url,
     * whereas this annotation's path resolves under the base URL's path.
     */
    @GET("mobilexservice/vehicle/selectMaxspeed/{vin}")
    fun getTrackMaxspeed(@Path("vin") vin: String,
                         @Query("year") year: Int,
                         @Query("month") month: Int)
            : Single<HttpResult<Array<TrackListBean.ListBean>>>


    /**
     * 解绑车辆
     */
    @POST("mobilex/customer/hgzunbindVehicle")
    fun hgzunbindVehicle(@Body request: ReqUnBindVehicle): Single<HttpResult<Any>>

    /**
     * 查询登录设备
     */
    @GET("mobilex/customerConfig/deviceLoginLogList")
    fun getLoginDevice(): Single<HttpResult<List<LoginDeviceBean>>>

    /**
     * 删除登录设备
     */
    @DELETE("mobilex/customerConfig/deviceLoginLog/{id}")
    fun deleteLoginDevice(@Path("id") id: Int): Single<HttpResult<Any>>

    /**
     * APP端修改设备别名
     */
    @POST("mobilex/customerConfig/modifyAliasName")
    fun modifyLoginDevice(@Body request: ReqModifyLoginDevice): Single<HttpResult<Any>>

    /**
     * 获取配置
     */
    @GET("mobilex/customerConfig/getConfig")
    fun getMyConfig(): Single<HttpResult<ConfigBean>>

    /**
     * 修改配置
     */
    @POST("mobilex/customerConfig/modify")
    fun modifyMyConfig(@Body request: ReqModifyConfig): Single<HttpResult<Any>>

    /**
     * 我的车库
     */
    @GET("mobilex/customer/allgarage")
    fun getMyGarage(): Single<HttpResult<List<GarageBean>>>

    /**
     * 添加公司地址
     */
    @POST("mobilexservice/collect/addCompany")
    fun addCompanyAddress(@Body request: ReqAddCollect):Single<HttpResult<Any>>

    /**
     * 查询公司地址
     */
    @GET("mobilexservice/collect/getCompany")
    fun getCompanyAddress():Single<HttpResult<CollectListBean.ListBean>>

    /**
     * 删除公司地址
     */
    @GET("mobilexservice/collect/delCompany")
    fun delCompany() : Single<HttpResult<Any>>

    /**
     * 添加家的地址
     */
    @POST("mobilexservice/collect/addHome")
    fun addHomeAddress(@Body request: ReqAddCollect):Single<HttpResult<Any>>

    /**
     * 查询家的地址
     */
    @GET("mobilexservice/collect/getHome")
    fun getHomeAddress():Single<HttpResult<CollectListBean.ListBean>>

    /**
     * 删除家的地址
     */
    @GET("mobilexservice/collect/delHome")
    fun delHome() : Single<HttpResult<Any>>

    /**
     * 添加收藏夹地址
     */
    @POST("mobilexservice/collect/addLocaleCollect")
    fun addCollectAddress(@Body request: ReqAddCollect):Single<HttpResult<Int>>

    /**
     * 查询收藏夹地址
     */
    @GET("mobilexservice/collect/getLocaleCollect")
    fun getCollectAddress(@Query("pageSize") pageSize: Int,
                          @Query("pageNum") pageNum: Int):Single<HttpResult<CollectListBean>>

    /**
     * 删除收藏夹地址
     */
    @GET("mobilexservice/collect/delLocaleCollect/{id}")
    fun delCollectAddress(@Path("id") id: Int) : Single<HttpResult<Any>>

    /**
     * 校验地址
     */
    @POST("mobilexservice/collect/checkAddress")
    fun checkCollectAddress(@Body request: ReqCheckAddress):Single<HttpResult<Int>>

    /**
     * 客户升级最低版本
     */
    @POST("third/carinfo/otaGetTaskForApp")
    fun queryHasNewTask300N(@Body request: ReqQueryOtaVersion): Single<HttpResult<Any>>

    /**
     * 点击升级
     */
    @POST("third/carinfo/clickConformOtaButton")
    fun dealUpgradeOrder300N(@Body request: ReqOtaInstall): Single<HttpResult<Any>>

    /**
     * 客户查询OTA任务状态
     * */
    @POST("third/carinfo/getOtaTaskStatus")
    fun queryHasNewTaskState300N(@Body request: ReqOtaInstall): Single<HttpResult<Any>>

    /**
     * 查询二维码通道地址
     */
    @POST("third/ota/getQueryPictureUrl")
    @Multipart
    fun getQueryPictureUrl(@Part file: MultipartBody.Part): Single<HttpResult<Any>>

    /**
     * 检查二维码
     */
    @POST("mobilex/customer/checkQrcode")
    fun checkQrcode(@Body request: ReqCheckQrcode): Single<HttpResult<Any>>

    /**
     * 绑定车辆
     */
    @POST("mobilex/customer/qrbindVehicle")
    fun qrbindVehicle(@Body request: ReqQrBind): Single<HttpResult<Any>>

    /**
     * 验证控制码
     */
    @POST("mobilex/customerConfig/checkControlPassword")
    fun verifyControlPassword(@Body request: ReqCheckControlPassword): Single<HttpResult<Any>>

    /**
     * 修改控制码
     */
    @POST("mobilex/customerConfig/modifyControlPassword")
    fun modifyControlPassword(@Body request: ReqModifyControlPassword): Single<HttpResult<Any>>

    /**
     * 找回控制码
     */
    @POST("mobilex/customerConfig/forgotControlPassword")
    fun forgetControlPassword(@Body request: ReqForgetControlPassword): Single<HttpResult<Any>>

    /**
     * 一键激活车辆状态
     */
    @GET("mobilex/vehicle/queryEndTime/{vin}")
    fun getEcoActivateState(@Path("vin")vin: String): Single<HttpResult<String>>

    /**
     * 一键激活安心流量
     */
    @POST("mobilex/vehicle/activ/{vin}")
    fun activateEcology(@Path("vin") vin: String):Single<HttpResult<String>>

    /*
      自定义车牌号
       */
    @POST("mobilex/vehicle/customLicenseNo")
    fun customLicenseNo(@Body request: ReqCustomLicenseNo): Single<HttpResult<Any>>

    /**
     * 创建空调定时任务
     */
    @POST("mobilexservice/reservation/createAirConTask")
    fun createAcTask(@Body request: ReqCreateAcTask): Single<HttpResult<Any>>

    /**
     * 查询空调定时任务列表
     */
    @POST("mobilexservice/reservation/getAirConTaskList")
    fun getReserveAcList(@Body request: ReqGetAcTaskList): Single<HttpResult<AcTaskBean>>

    /**
     * 修改空调定时任务
     */
    @POST("mobilexservice/reservation/modifyAirConTask")
    fun modifyAcTask(@Body request: ReqModifyAcTask): Single<HttpResult<Any>>

    /**
     * 删除空调定时任务
     */
    @POST("mobilexservice/reservation/deleteAirConTask")
    fun deleteAcTask(@Body request: ReqDeleteAcTask): Single<HttpResult<Any>>

    /**
     * 开关空调定时任务
     */
    @POST("/mobilexservice/reservation/switchAirConTask")
    fun switchAcTask(@Body request: ReqSwitchAcTask): Single<HttpResult<Any>>

    /**
     * 天气详情
     */
    @POST("/mobilexservice/weather/detail")
    fun getWeather(@Body request: ReqWeather): Single<WeatherBean>

    /**
     * get请求
     */
    @GET
    fun get(@Url url:String,@QueryMap params: HashMap<String,Any>):Single<ResponseBody>

    /**
     * post请求
     */
    @POST
    fun post(@Url url:String,@Body body: RequestBody):Single<ResponseBody>

    /**
     * post无需token请求
     */
    @Headers("RequestLogin:0")
    @POST
    fun postNoToken(@Url url:String,@Body body: RequestBody):Single<ResponseBody>

    /**
     * post请求
     */
    @POST
    fun post(@Url url:String):Single<ResponseBody>

    /**
     * apiServer发布气泡
     */
    @POST("community/post/pub/post/v3")
    fun pubPostV3(@Body card:PostCard): Single<BaseResponse<PostCard>>

    /**
     * apiServer编辑气泡
     */
    @POST("community/post/editPostByUser")
    fun editPost(@Body card: EditPostCard): Single<BaseResponse<PostCard>>

    /**
     * apiServer上传多个文件切片
     */
    @Multipart
    @POST
    fun uploadFilesV2(@Url url: String, @Part files: List<MultipartBody.Part>):Single<BaseResponse<List<String>>>

    /**
     * apiServer查询气泡详情
     */
    @POST("community/post/detailPost/{postId}")
    fun getPostDetails(@Path("postId") postId:String): Single<BaseResponse<PostCard>>

    /**
     * apiServer点赞气泡
     */
    @POST("community/post/praisedPosts/{postId}")
    fun praisedPostCard(@Path("postId") postId:String): Single<BaseResponse<String>>

    /**
     * apiServer收藏气泡
     */
    @POST("community/post/collectPost/{postId}")
    fun collectPost(@Path("postId") postId:String): Single<BaseResponse<Any>>
    /**
     * apiServer取消收藏气泡
     */
    @POST("community/post/unCollectPost/{postId}")
    fun unCollectPost(@Path("postId") postId:String): Single<BaseResponse<Any>>


    /**
     * apiServer上查询气泡下评论
     */
    @POST("ugc/comment/getComments/{postId}")
    fun getComments(@Path("postId") postId:String,@Query("pageNo") pageNo:Int,@Query("pageSize") pageSize:Int) : Single<BaseResponse<List<Comment>>>

    /**
     * apiServer上查询用户发布的评论列表
     */
    @POST("ugc/comment/getUserComments")
    fun getUserComments(@Query("postId") postId:String,@Query("pageNo") pageNo:Int,@Query("pageSize") pageSize:Int) : Single<BaseResponse<List<Comment>>>

    /**
     * apiServer上发布评论
     */
    @POST("ugc/comment/commentPost/{postId}")
    fun commentCard(@Path("postId") postId:String,@Body comment: Comment): Single<BaseResponse<Comment>>

    /**
     * apiServer上点赞评论
     */
    @POST("ugc/comment/praisedComment/{commentId}")
    fun praiseComment(@Path("commentId") commentId:String) : Single<BaseResponse<String>>

    /**
     * 查询数字钥匙信息
     */
    @POST("mobilex/digitalkey/checkDigitalKey")
    fun checkDigitalKey(@Body request:ReqShareBean): Single<HttpResult<Any>>

    /**
     * 分享数字钥匙
     */
    @POST("mobilex/digitalkey/shareDigitalKey")
    fun saveShareKey(@Body request:ReqShareBean) : Single<HttpResult<String>>

    /**
     * 更新分享钥匙状态
     */
    @POST("mobilex/digitalkey/updateShareKeyStatus")
    fun updateShareKeyStatus(@Body request:ReqUpdateShareBean): Single<HttpResult<String>>

    /**
     * PKI证书发放
     */
    @POST("https://apps.carmaker.example:8088/pki/certApply")
    fun pkiCertRequest(@Body request: ReqPkiCert): Single<PkiCertBean>

    /**
     * PKI证书更新
     */
    @POST("https://apps.carmaker.example:8088/pki/certUpdate")
    fun pkiCertUpdate(@Body request: ReqPkiCert): Single<PkiCertBean>

    /**
     * PKI证书查询
     */
    @POST("https://apps.carmaker.example:8088/pki/certQuery")
    fun pkiCertQuery(@Body request: ReqPkiCertQuery): Single<PkiCertQueryBean>

    /**
     * PKI证书撤销
     */
    @POST("https://apps.carmaker.example:8088/pki/certRevoke")
    fun pkiCertRevoke(@Body request: ReqCertRevoke): Single<PkiCertRevokeBean>

    /**
     * PKI下载证书
     */
    @POST("https://apps.carmaker.example:8088/pki/downloadcert")
    fun pkiCertRevoke(@Body request: ReqPkiCertDownload): Single<PkiCertBean>

    /**
     * 接口路径常量
     */
    companion object {
        // Being const, each value here is a compile-time string that is inlined where it is used.
        // It can also appear inside a Retrofit annotation argument. This one has a leading slash,
        // so as a url it resolves from the host root, and it has no trailing slash, so it is meant
        // to be used whole.
        const val LIST_VEHICLE_SENTRY_MODE = "/third/carinfo/listVehicleSentryMode"
        // Ends with a slash, so a caller appends one segment. For example, SHARE_AUTH + "V1" gives
        // "/mobilex/vehicle/shareauth/V1". Without the slash the segment would fuse into
        // "shareauthV1". It is a different route from vehicleAuth, whose annotated path uses
        // auth/{vin}.
        const val SHARE_AUTH = "/mobilex/vehicle/shareauth/"
        // A complete path with no trailing segment, used as is. It holds exactly the same string
        // as CHARGING_ALT. The two constants are independent, so editing one does not change the
        // other.
        const val CHARGING = "/mobilexservice/vehicle/charging"
        // A complete path under the same mobilexservice/vehicle prefix as CHARGING. It differs
        // only in its last segment, so the two reach distinct routes.
        const val RECHARGING = "/mobilexservice/vehicle/recharging"
        // Equal character for character to CHARGING. Any code using either name reaches the same
        // route today, but they will diverge if only one is edited.
        const val CHARGING_ALT = "/mobilexservice/vehicle/charging"
        // A complete path with no placeholder. Any parameters have to travel in the query map or
        // body passed alongside it to get or post.
        const val DICT_TYPE_LIST = "/mobilexservice/dict/typeList"
        // The segment is spelled feedbook, matching saveFeedbackInfo's annotated path, while
        // getFeedback and getCommonProblem use feedback. The string has to match the server route
        // exactly. The path ends without a slash, so an id has to go in the query or body, not the
        // path.
        const val FEEDBOOK_SELECT_BY_ID = "/mobilexservice/feedbook/selectById"
        // Shares the feedbook prefix with FEEDBOOK_SELECT_BY_ID and saveFeedbackInfo, and differs
        // only in the final segment. It is a whole path, so paging or filter values go in the
        // query map or body.
        const val FEEDBOOK_SELECT_LIST = "/mobilexservice/feedbook/selectList"
        // Lives under the /third/carinfo prefix used by getIccidKey and getTrafficPurchaseLink.
        // Because of its leading slash it resolves from the host root like those two annotated
        // paths.
        const val SERVER_ONLINE_URL = "/third/carinfo/getServerOnlineUrl"
        // Equals countDrivingTrack's annotated path up to the {vin} placeholder, plus a leading
        // slash. A caller appends the vin after the trailing slash. As a url it resolves from the
        // host root, whereas the annotation path resolves under the base URL's path.
        const val COUNT_DRIVING_TRACK = "/mobilexservice/vehicle/countVehicleDrivingTrack/"
        // The trailing slash expects one appended segment. For example, MAINTENANCE + "V1" gives
        // "/mobilexservice/vehicle/maintenance/V1". There is no annotated method for this route
        // here.
        const val MAINTENANCE = "/mobilexservice/vehicle/maintenance/"
        // Identical to COUNT_DRIVING_TRACK, trailing slash included. Code built on either name
        // produces the same URL, until one of them is edited.
        const val COUNT_DRIVING_TRACK_ALT = "/mobilexservice/vehicle/countVehicleDrivingTrack/"
        // Mirrors getTrackMaxleage's path, with the vin appended after the trailing slash. The
        // segment is spelled Maxleage there too, and both have to keep matching the server. Year
        // and month then go in the query map.
        const val SELECT_MAX_MILEAGE = "/mobilexservice/vehicle/selectMaxleage/"
        // Mirrors getTrackMaxtime's path, with the vin appended after the trailing slash. Year and
        // month belong in the query map, just as the annotated method sends them.
        const val SELECT_MAX_TIME = "/mobilexservice/vehicle/selectMaxtime/"
        // Mirrors getTrackMaxspeed's path. For example, SELECT_MAX_SPEED + "V1" gives
        // "/mobilexservice/vehicle/selectMaxspeed/V1", and year and month are then added as query
        // parameters.
        const val SELECT_MAX_SPEED = "/mobilexservice/vehicle/selectMaxspeed/"
        // A whole path with no trailing slash. CHARGING_COST_ADD extends this same text with an
        // Add suffix, so the two strings differ only at the end and reach separate routes.
        const val CHARGING_COST = "/mobilexservice/vehicle/chargingCost"
        // Ends with a slash, so one segment is appended before use, unlike the sibling group
        // paths, which are used whole. GROUP_LIST + "G" gives "/mobilex/group/list/G".
        const val GROUP_LIST = "/mobilex/group/list/"
        // One of three group paths without a trailing slash: GROUP_DEL, GROUP_UPDATE and
        // GROUP_ADD. The target is therefore identified in the body or query, not in the URL.
        const val GROUP_DEL = "/mobilex/group/del"
        // The same text as DRIVER_LIST plus a trailing slash. It is the form for appending a
        // segment, while DRIVER_LIST is the form used whole. Swapping them changes which URL is
        // requested, since "/mobilex/driver/list" and "/mobilex/driver/list/" are distinct paths
        // to the server.
        const val DRIVER_LIST_PATH = "/mobilex/driver/list/"
        // A whole path under the group prefix. Because of its leading slash it resolves from the
        // host root when passed as the url of get or post.
        const val GROUP_UPDATE = "/mobilex/group/update"
        // A whole path, so what to add travels in the request body or query map, not in the URL.
        const val GROUP_ADD = "/mobilex/group/add"
        // A whole path under the driver prefix, shared with DRIVER_LIST, DRIVER_LIST_PATH and
        // DRIVER_REMOVE. It differs from them only in its last segment.
        const val DRIVER_ADD = "/mobilex/driver/add"
        // The slash-free twin of DRIVER_LIST_PATH, used when nothing is appended. Adding a
        // trailing slash here would make it equal to DRIVER_LIST_PATH and change the requested
        // path.
        const val DRIVER_LIST = "/mobilex/driver/list"
        // A whole path. The driver to remove is therefore identified by the body or query passed
        // with it, not by a path segment.
        const val DRIVER_REMOVE = "/mobilex/driver/remove"
        // CHARGING_COST with an Add suffix, written out in full, not built from that constant.
        // Editing CHARGING_COST therefore leaves this path unchanged.
        const val CHARGING_COST_ADD = "/mobilexservice/vehicle/chargingCostAdd"
        // A whole path distinct from the getVehicleDrivingTrack and delVehicleDrivingTrack routes
        // used by getDrivingTrackList and deleteDrivingTrackList. It shares only their
        // mobilexservice/vehicle prefix.
        const val DRIVING_TRACK = "/mobilexservice/vehicle/drivingTrack"
    }

}
