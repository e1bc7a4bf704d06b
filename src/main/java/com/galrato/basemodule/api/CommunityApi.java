/*
 * Declares Retrofit GET calls for liking a post, following or unfollowing a user, and loading
 * operation posts for one position type.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.BaseFindCommunityBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommunityApi {

    @GET("community/post/praisedPosts/{postId}")
    Observable<BaseNetResponse<Object>> postPraise(@Path("postId") long postId);

    @GET("account/addFriend")
    Observable<BaseNetResponse<Object>> setUserAttention(@Query("friendId") String id);

    /**
     * The payload is read as an Integer here, while addFriend leaves its payload as a plain
     * Object.
     */
    @GET("account/delFriend")
    Observable<BaseNetResponse<Integer>> setUserCancelAttention(@Query("friendId") String id);

    @GET("community/operation/listByPosition")
    Observable<BaseArrayResponse<BaseFindCommunityBean>> getCommunityPost(@Query("positionType") int type);
}
