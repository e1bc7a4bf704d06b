/*
 * Declares the lead-tracking side of the workbench. It covers lead detail, head info and vehicle
 * info, editing and saving leads, follow-status changes and follow records, test drives, searches,
 * and change logs. It also covers sources and actions, follower choices, relations, orders, lookup
 * lists and daily pages. Lead ids are typed String in some methods and int in others, so callers
 * convert to whatever each method takes. Every call here that carries a body takes a prebuilt
 * okhttp RequestBody, so the caller builds the content and sets its media type, and Retrofit sends
 * it unchanged.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.mine.WorkStatisticsBean;
import com.belsaren.bean.work.AllWorkStateBean;
import com.belsaren.bean.work.BaseFollowRecordBean;
import com.belsaren.bean.work.FollowUpRejectBean;
import com.belsaren.bean.work.ThreadFollowStatusBean;
import com.belsaren.bean.work.WorkRelationBean;
import com.belsaren.bean.work.WorkTaskBean;
import com.belsaren.bean.work.WorkTestDriveBean;
import com.belsaren.bean.workthread.BusOrderFormBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.bean.workthread.ThreadSourceAndActionBean;
import com.belsaren.bean.workthread.WorkOperatLogBean;
import com.belsaren.bean.workthread.WorkThreadDetailBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getuserLeadStatPanel wraps a List in BaseNetResponse, while the matching opportunity call uses
 * BaseArrayResponse. getChangeLogPageList binds its leadId argument to the targetId query name and
 * sends bizType alongside it. changeFollowStatus is a GET that carries both leadId and
 * followStatus as strings in the query. getCarSeriesData hits the same path as
 * WorkApi.getUSerAuthCarTypes. updateOneRecord hits the same path as WorkApi.updateOneRecord but
 * takes a raw body.
 */
public interface WorkThreadApi {

    //获取线索详情-数据接口
    @GET("lead/leadDetail")
    Observable<BaseNetResponse<WorkThreadDetailBean>> getWorkThreadDetail(
            @Query("leadId") String leadId
    );

    //获取线索详情-车辆详情接口
    @GET("lead/getOneInfo")
    Observable<BaseNetResponse<WorkUserOneRecordBean>> getOneInfo(
            @Query("userId") String userId
    );

    //编辑线索详情接口
    @POST(" lead/updateLead")
    Observable<BaseNetResponse<Integer>> editThreadDetail(
            @Body RequestBody jsonParams
            );

    //编辑线索 车辆详情接口
    @POST("lead/updateLead")
    Observable<BaseNetResponse<Integer>> editOneRecordDetail(
            @Body RequestBody jsonParams);

    //添加编辑跟进记录接口
    @POST("lead/addLeadFollow")
    Observable<BaseNetResponse<Boolean>> editThreadRecord(
            @Body RequestBody jsonParams
    );

    //今日线索时的跟进状态
    @GET("lead/updateLeadFollowStatus")
    Observable<BaseNetResponse<Boolean>> changeFollowStatus(
            @Query("leadId") String leadId,
            @Query("followStatus") String followStatus
    );

    //获取跟进记录接口列表
    @GET("lead/followRecordPage")
    Observable<BaseNetResponse<BaseFollowRecordBean>> followRecordList(
            @Query("leadId") String leadId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    //试驾单接口列表
    @GET("lead/getDriverPage")
    Observable<BaseNetResponse<WorkTestDriveBean>> threadTestDriveList(
            @Query("leadId") int leadId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("complateStatus") String complateStatus
    );


    //意向车系列表
    @GET("lead/car/serial/list")
    Observable<BaseArrayResponse<CarSeriesBean>> getCarSeriesData();

    //获取/搜索线索接口
    @POST("lead/searchLeads")
    Observable<BaseNetResponse<WorkTaskBean>> getSearchLeads(
            @Body RequestBody jsonParams);

    //新增线索接口
    @POST("lead/saveLead")
    Observable<BaseNetResponse<Integer>> saveLead(
            @Body RequestBody jsonParams);

    //操作日志接口列表
    @GET("lead/getChangeLogPageList")
    Observable<BaseNetResponse<WorkOperatLogBean>> getChangeLogPageList(
            @Query("targetId") String leadId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("bizType") int bizType
    );

    //获取线索来源和活动接口
    @GET("lead/getLeadSourceAction")
    Observable<BaseNetResponse<ThreadSourceAndActionBean>> getLeadSourceAction();

    //更新用户标一数据接口
    @POST("lead/updateUserOne")
    Observable<BaseNetResponse<Boolean>> updateOneRecord(@Body RequestBody jsonParams);

    //获取名片的dealId接口，跟踪人跟随人选择
    @GET("lead/getDealerUser")
    Observable<BaseArrayResponse<ThreadFollowerBean>> getFollowerList(@Query("type") int type);

    //创建试单接口
    @POST("lead/addDriver")
    Observable<BaseNetResponse<Integer>> createTestDriveSheet(@Body RequestBody jsonParams);

    //获取线索下-相关-相关线索
    @GET("lead/getLeadRelation")
    Observable<BaseArrayResponse<WorkRelationBean>> getThreadLeadRelationData(
            @Query("leadId") int leadId
    );

    //获取线索下-相关-订单
    @GET("lead/orderList")
    Observable<BaseNetResponse<BusOrderFormBean>> getThreadOrderFormList(
            @Query("leadId") int leadId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    //获取跟进方式接口
    @GET("lead/followStatus/manual")
    Observable<BaseArrayResponse<ThreadFollowStatusBean>> getThreadFollowStatus();

    //线索跟进拒绝原因
    @GET("lead/rejectType")
    Observable<BaseArrayResponse<FollowUpRejectBean>> getThreadRejectType();

    //获取线索状态
    @GET("lead/getLeadStatus")
    Observable<BaseArrayResponse<AllWorkStateBean>> getThreadOppStatus();
    //获取线索dat-top区数据接口
    @GET("lead/userLeadStatPanel")
    Observable<BaseNetResponse<List<WorkStatisticsBean>>> getuserLeadStatPanel();

    //获取线索main-Top 数据接口
    @GET("lead/leadHeadInfo")
    Observable<BaseNetResponse<WorkTopHeadInfoBean>> leadHeadInfo(
            @Query("leadId") String  leadId
    );

    //今日线索
    @GET("lead/todayLeadPage")
    Observable<BaseNetResponse<WorkTaskBean>> getTodayLeadPage(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );
}
