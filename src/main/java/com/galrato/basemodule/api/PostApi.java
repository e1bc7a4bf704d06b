/*
 * Declares the community post calls: publishing and editing posts, collecting and praising them,
 * following users, searching and listing topics, fetching report types and filing reports, and
 * posting and paging comments. Unlike most sibling interfaces it returns an RxJava Single wrapped
 * in BaseResponse, so each subscription issues one request and delivers exactly one success or
 * error. Ids travel three ways: substituted into the URL path, appended as query parameters, or
 * sent as form fields. Whole post, comment and map objects are serialized as the request body by
 * the converter the Retrofit instance is built with.
 */
package com.galrato.basemodule.api;

import com.galrato.basemodule.data.network.model.post.BaseResponse;
import com.galrato.basemodule.data.network.model.post.Comment;
import com.galrato.basemodule.data.network.model.post.EditPostCard;
import com.galrato.basemodule.data.network.model.post.PostCard;
import com.galrato.basemodule.data.network.model.post.ReportTypeBean;
import com.galrato.basemodule.data.network.model.post.Topic;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostApi {

    /**
     * 圈子资讯-发布帖子
     */
    @POST("community/post/pub/post/v3")
    Single<BaseResponse<PostCard>> pubPostV3(@Body PostCard PostCard);

    //根据标题搜索话题
    @POST("search/doSearch")
    Single<BaseResponse<List<Topic>>> searchTopic(@Query("searchType") int searchType,
                                                          @Query("text") String text,
                                                          @Query("pageNo") int pageNo,
                                                          @Query("pageSize") int pageSize);

    //收藏帖子
    @POST("community/post/collectPost/{postId}")
    Single<BaseResponse<Object>> collectPost(@Path("postId") String postId);

    //取消收藏帖子
    @POST("community/post/unCollectPost/{postId}")
    Single<BaseResponse<Object>> unCollectPost(@Path("postId") String postId);

    //添加关注
    @POST("account/addFriend")
    @FormUrlEncoded
    Single<BaseResponse<String>> addFriend(@Field("friendId") String friendId);

    //删除关注
    @POST("account/delFriend")
    @FormUrlEncoded
    Single<BaseResponse<String>> deleteFriend(@Field("friendId") String friendId);
    //获取所有话题列表接口
    @POST("community/topic/getAllTopicList")
    Single<BaseResponse<List<Topic>>> getTopicList(@Body Map<String,String> map);

    //举报列表
    @GET("ugc/prosecution/getProsecutionType")
    Single<BaseResponse<List<ReportTypeBean>>> getProsecutionType();

    //举报帖子/评论
    @POST("ugc/prosecution/prosecutionPost")
    Single<BaseResponse<Object>> prosecutionPost(@Body Map<String,Object> map);

    //删除帖子
    @POST("community/post/deletePost/{postId}")
    Single<BaseResponse<PostCard>> deletePostCard(@Path("postId") String postId);

    //点赞帖子
    @POST("community/post/praisedPosts/{postId}")
    Single<BaseResponse<String>> praisedPostCard(@Path("postId") String postId);

    //发布评论
    @POST("ugc/comment/commentPost/{postId}")
    Single<BaseResponse<Comment>> commentCard(@Path("postId") String postId,@Body Comment commentBean);

    //获取评论列表
    @POST("ugc/comment/getComments/{postId}")
    Single<BaseResponse<List<Comment>>> getComments(@Path("postId") String postId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //点赞评论
    @POST("ugc/comment/praisedComment/{commentId}")
    Single<BaseResponse<String>> praiseComment(@Path("commentId") String commentId);

    //获取当前用户评论
    @POST("ugc/comment/getUserComments")
    Single<BaseResponse<List<Comment>>> getUserComments(@Query("postId") String postId,
                                                                @Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize);

    //获取帖子详情
    @POST("community/post/detailPost/{postId}")
    Single<BaseResponse<PostCard>> getPostDetails(@Path("postId") String postId);

    //修改帖子
    @POST("community/post/editPostByUser")
    Single<BaseResponse<PostCard>> editPost(@Body EditPostCard editPostCard);
}
