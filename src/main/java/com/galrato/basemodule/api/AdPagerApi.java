/*
 * Declares Retrofit GET calls for ad pages, special topics and column pages, each returning an
 * RxJava Observable that runs on subscription. List endpoints wrap their items in
 * BaseArrayResponse and single records in BaseNetResponse.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.ColumnVoBean;
import com.belsaren.bean.find.SpecialArticleListBean;
import com.belsaren.bean.find.SpecialTopicBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AdPagerApi {
    @GET("baseinfo/advertise/getAdvertiseByPageCode")
    Observable<BaseArrayResponse<StartPageAdBean>> getArrayAdPageView(@Query("pageCode") int pageCode);
    @GET("community/special/info")
    Observable<BaseNetResponse<SpecialTopicBean>> getSpecialInfoData(@Query("specialId") int specialId);

    /**
     * Paged by pageNo and pageSize within one specialId and specialTypeId.
     */
    @GET("community/special/article/list")
    Observable<BaseArrayResponse<SpecialArticleListBean>> getSpecialArticleData(@Query("specialId") int specialId, @Query("specialTypeId") int specialTypeId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    @GET("community/special/getSpecialArticleBySpecialId")
    Observable<BaseNetResponse<SpecialTopicBean>> getSpecialTopData(@Query("specialId") int specialId);//专题顶部数据
    /**
     * columnId is a long put into the URL path, while getColumnMoreData sends its id as an int
     * query value.
     */
    @GET("community/column/columns/beforePosts/{columnId}")
    Observable<BaseArrayResponse<ColumnPostsBean>> getColumnMoreDataList(@Path("columnId")long columnId, @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);//栏目更多列表数据
    @GET("community/column/getColumnDetail")
    Observable<BaseNetResponse<ColumnVoBean>> getColumnMoreData(@Query("columnId") int id);//栏目更多顶部数据
}
