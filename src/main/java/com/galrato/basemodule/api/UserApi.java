/*
 * Declares the user-profile calls: fetching a user's info and activity info by string id, paging
 * that user's posts, reporting and blocking users, obtaining a customer service URL, and listing
 * report types. Every method returns a cold Observable, with lists in BaseArrayResponse and single
 * values or Void in BaseNetResponse.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.ReportTypeBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.UserActiveInfoBean;
import com.belsaren.bean.find.UserInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    //获取用户信息
    @POST("account/getUserInfo")
    Observable<BaseNetResponse<UserInfoBean>> getUserInfo(
            @Query("userIdStr") String userIdStr);

    //获取用户其他信息
    @POST("account/getUserActiveInfo")
    @FormUrlEncoded
    Observable<BaseNetResponse<UserActiveInfoBean>> getUserActiveInfo(
            @Field("userIdStr") String userIdStr);

    //获取用户帖子
    @GET("community/post/selfPosts")
    Observable<BaseArrayResponse<ColumnPostsBean>> getUserPostList(@Query("type") int type,
            @Query("hisUserIdStr") String hisUserIdStr,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);


    //举报用户
    @GET("ugc/complaint/complaintUser")
    Observable<BaseNetResponse<Void>> getReportUser(
            @Query("userIdStr") String userIdStr,
            @Query("complaintsReason") int complaintsReason
    );

    //拉黑用户
    @POST("account/user/black")
    Observable<BaseNetResponse<Void>> getPullBlackUser(
            @Body HashMap<String, Object> jsonParams
    );

    //获取在线客服URl
    @POST("kefu/online/customerServiceUrl")
    Observable<BaseNetResponse<String>> getOnlineKefuData(
            @Body RequestBody jsonParams);
    //获取举报类型列表
    @GET("ugc/prosecution/getProsecutionType")
    Observable<BaseArrayResponse<ReportTypeBean>> getReportType();

}
