package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.LoginSmsCodeBean;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.bean.mine.MyMessageCountBean;
import com.belsaren.bean.movable.MovableItemBean;

import io.reactivex.b0_2;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MineApi {

    /**
     * firstMessageType and secondMessageType pick the category, and pageNo with pageSize page the
     * results.
     */
    @GET("message/msg/getMsgLogByUser")
    b0_2<BaseNetResponse<List<MineMessageCollectionListBean>>> getPushMessageList(@Query("firstMessageType") String firstType, @Query("secondMessageType") String secondType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("message/msg/getNoReadMsgByUser")
    b0_2<BaseNetResponse<MyMessageCountBean>> getNoReadMsgByUser(@Query("firstMessageType") String firstType,@Query("secondMessageType") String secondType);

    /**
     * Same path as AccountApi.getSmsCode, but parsed as a bare LoginSmsCodeBean without the
     * BaseNetResponse wrapper.
     */
    @GET("account/getChangePasswordSmsCode")
    b0_2<LoginSmsCodeBean> getSmsCode(@Query("mobile") String mobile);

    @GET("dealer/activity/getActivityByUser")
    b0_2<BaseNetResponse<MovableItemBean>> getActivityByUser(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /**
     * Clearing is a GET filtered by the same two message types.
     */
    @GET("message/msg/empty")
    b0_2<BaseNetResponse<Boolean>> clearMessage(@Query("firstMessageType") String firstType, @Query("secondMessageType") String secondType);
}
