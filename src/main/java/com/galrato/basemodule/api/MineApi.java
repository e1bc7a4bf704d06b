/*
 * Declares Retrofit GET calls for the user's messages and activities: a paged message log, unread
 * counts, clearing messages, a password-change SMS code and the user's activities.
 * firstMessageType and secondMessageType choose which messages each message call acts on.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.LoginSmsCodeBean;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.bean.mine.MyMessageCountBean;
import com.belsaren.bean.movable.MovableItemBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MineApi {

    @GET("message/msg/getMsgLogByUser")
    Observable<BaseNetResponse<List<MineMessageCollectionListBean>>> getPushMessageList(@Query("firstMessageType") String firstType, @Query("secondMessageType") String secondType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("message/msg/getNoReadMsgByUser")
    Observable<BaseNetResponse<MyMessageCountBean>> getNoReadMsgByUser(@Query("firstMessageType") String firstType,@Query("secondMessageType") String secondType);

    /**
     * Same path as AccountApi.getSmsCode, but the response is read as a LoginSmsCodeBean instead
     * of BaseNetResponse<Boolean>.
     */
    @GET("account/getChangePasswordSmsCode")
    Observable<LoginSmsCodeBean> getSmsCode(@Query("mobile") String mobile);

    @GET("dealer/activity/getActivityByUser")
    Observable<BaseNetResponse<MovableItemBean>> getActivityByUser(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /**
     * Clears by the same two type filters that are used to list and count messages.
     */
    @GET("message/msg/empty")
    Observable<BaseNetResponse<Boolean>> clearMessage(@Query("firstMessageType") String firstType, @Query("secondMessageType") String secondType);
}
