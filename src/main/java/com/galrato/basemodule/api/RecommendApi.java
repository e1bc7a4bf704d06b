/*
 * Declares the discovery-page calls for topic detail and topic posts, topic listing, category and
 * function icons, and share recording. Single objects come back in BaseNetResponse and lists in
 * BaseArrayResponse, so the caller picks the unwrapping by method. Each Observable sends its
 * request only once subscribed.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.CategoryIconBean;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.PopularTopicBean;
import com.belsaren.bean.find.RecFunctionIconBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getTopicPostList sends all four ints on every call, e.g. topicId 7, page 1, size 20 and sortType
 * 0 become ?topicId=7&pageNo=1&pageSize=20&sortType=0. getPopularTopicAll posts to the same path
 * as PostApi's topic list, but with an Object-valued map and a different response wrapper.
 * setUserShare is a GET whose shareId and shareType travel only in the query.
 */
public interface RecommendApi {

    //热门话题详情
    @GET("community/topic/getTopicDetailById")
    Observable<BaseNetResponse<PopularTopicBean>> getTopicDetail(
            @Query("topicId") int topicId);


    //热门话题帖子列表
    @GET("community/post/getPostsByTopicId")
    Observable<BaseArrayResponse<ColumnPostsBean>> getTopicPostList(
            @Query("topicId") int topicId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("sortType") int sortType
    );

    //热门话题列表
    @POST("community/topic/getAllTopicList")
    Observable<BaseArrayResponse<PopularTopicBean>> getPopularTopicAll(
            @Body HashMap<String, Object> jsonParams
    );

    //分类图标列表
    @GET("baseinfo/functionicon/category/icons")
    Observable<BaseArrayResponse<CategoryIconBean>> getCategoryIcon(
            @Query("iconCategoryId") int iconCategoryId);

    //APP 功能图标查询
    @GET("baseinfo/functionicon/llbAppFunctionIconList")
    Observable<BaseNetResponse<RecFunctionIconBean>> getAppFunctionIcon(
            @Query("iconCategoryId") int iconCategoryId
            );




    //设置用户分享
    @GET("account/userShare")
    Observable<BaseNetResponse<Boolean>> setUserShare(
            @Query("shareId") int shareId,
            @Query("shareType") int shareType);

}
