/*
 * Declares the business-opportunity side of the workbench. It covers statistics and lookup lists
 * (statuses, follow methods, reject reasons), and per-opportunity detail, head info, relations and
 * next step. It also covers create and edit calls, follow records, related activities, test drives
 * and orders, plus one activity list keyed by lead id. Lookup lists arrive in BaseArrayResponse,
 * while details and pages arrive in BaseNetResponse. Most per-opportunity calls key on an integer
 * opptyId sent as a query parameter, and the paged ones add pageNo and pageSize ints; each
 * Observable runs its request per subscription.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.WorkStatisticsBean;
import com.belsaren.bean.work.AllWorkStateBean;
import com.belsaren.bean.work.BaseFollowRecordBean;
import com.belsaren.bean.work.BusFollowStatusBean;
import com.belsaren.bean.work.BusInformationBean;
import com.belsaren.bean.work.FollowUpRejectBean;
import com.belsaren.bean.work.NextStepBean;
import com.belsaren.bean.work.WorkRelationBean;
import com.belsaren.bean.work.WorkTaskBean;
import com.belsaren.bean.work.WorkTestDriveBean;
import com.belsaren.bean.workthread.BusManeuverBean;
import com.belsaren.bean.workthread.BusOrderFormBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getBusOppFollowUpStatus and getBusTestDriveList use paths with a leading slash, which Retrofit
 * resolves from the host root of the base URL instead of appending them to its path.
 * updateBusOppStatus is a GET, so both values travel in the query, e.g. opptyId 12 and status 1
 * become ?opptyId=12&followStatus=1. The create and edit calls differ in body type:
 * submitAddBusinessOpp and updateBusOppInfo take a map serialized by the converter, while
 * editThreadRecord and createBusTestDriveSheet take a prebuilt RequestBody. complateStatus is a
 * String and is omitted when null.
 */
public interface WorkBusinessApi {

    //获取工作-经销商商机top区数据接口
    @GET("oppty/userBizOpptyStatPanel")
    Observable<BaseArrayResponse<WorkStatisticsBean>> getUserBusinessTopData();

    //获取商机状态
    @GET("oppty/getBizOpptyStatus")
    Observable<BaseArrayResponse<AllWorkStateBean>> getBusOppStatus();

    //获取商机跟进方式接口
    @GET("/oppty/followStatus/manual")
    Observable<BaseArrayResponse<BusFollowStatusBean>> getBusOppFollowUpStatus();

    //获取商机跟进拒绝原因接口
    @GET("oppty/rejectType")
    Observable<BaseArrayResponse<FollowUpRejectBean>> getBusOppRejectType();

    //根据商机id获取标签接口
    @GET("oppty/getBizOpptyRelation")
    Observable<BaseArrayResponse<WorkRelationBean>> getBusOppRelationData(
            @Query("opptyId") int opptyId
    );

    //商机开始接口  0：未开始 1：进行中 2：已赢单 3：已输单
    @GET("oppty/updateOpptyFollowStatus")
    Observable<BaseNetResponse<Boolean>> updateBusOppStatus(
            @Query("opptyId") int opptyId,
            @Query("followStatus") int followStatus
    );


    //获取商机详情   商机详情页
    @GET("oppty/getBizOpptyDetail")
    Observable<BaseNetResponse<BusInformationBean>> getBusDetailData(
            @Query("opptyId") int opptyId
    );

    //获取商机头部详情状态   商机详情页
    @GET("oppty/opptyHeadInfo")
    Observable<BaseNetResponse<WorkTopHeadInfoBean>> getBusHeadInfo(
            @Query("opptyId") int opptyId
    );


    //商机编辑   商机详情页
    @POST("oppty/updateBizOppty")
    Observable<BaseNetResponse<Boolean>> updateBusOppInfo(
            @Body HashMap<String, Object> jsonParams
    );

    //我的商机接口（列表数据接口）
    @POST("oppty/searchBizOppty")
    Observable<BaseNetResponse<WorkTaskBean>> getBusOppData(
            @Body HashMap<String, Object> jsonParams
    );

    //今日商机
    @GET("oppty/todayOpptyPage")
    Observable<BaseNetResponse<WorkTaskBean>> getTodayOpptyPage(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    //获取下次跟进方式接口
    @GET("oppty/follow/nextStep")
    Observable<BaseNetResponse<NextStepBean>> getBusRelationNextStep(
            @Query("opptyId") int opptyId
    );

    //提交新增商机接口
    @POST("oppty/addBizOppty")
    Observable<BaseNetResponse<Integer>> submitAddBusinessOpp(
            @Body HashMap<String, Object> jsonParams
    );

    //创建编辑跟进记录   添加/编辑跟进 接口
    @POST("oppty/followUp")
    Observable<BaseNetResponse<Boolean>> editThreadRecord(
            @Body RequestBody jsonParams
    );

    //跟进记录接口列表
    @GET("oppty/followRecord")
    Observable<BaseNetResponse<BaseFollowRecordBean>> getBusFollowRecord(
            @Query("opptyId") int opptyId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    //商机下相关活动列表
    @GET("oppty/activityList")
    Observable<BaseNetResponse<BusManeuverBean>> getBusManeuverList(
            @Query("opptyId") int opptyId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    //线索下相关活动列表
    @GET("lead/activityList")
    Observable<BaseNetResponse<BusManeuverBean>> getThreadManeuverList(
            @Query("leadId") int leadId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    //获取试驾单列表
    @GET("/oppty/getDriverPage")
    Observable<BaseNetResponse<WorkTestDriveBean>> getBusTestDriveList(
            @Query("opptyId") int opptyId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("complateStatus") String complateStatus
    );

    //新增试驾
    @POST("oppty/addDriver")
    Observable<BaseNetResponse<Integer>> createBusTestDriveSheet(
            @Body RequestBody jsonParams
    );

    //订单列表
    @GET("oppty/orderList")
    Observable<BaseNetResponse<BusOrderFormBean>> getOrderFormList(
            @Query("opptyId") int opptyId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );


}
