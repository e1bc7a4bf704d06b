/*
 * Declares the question-and-answer calls: two filtered listings that post a free-form parameter
 * map and get a BaseTotalBean page back, a detail fetch by numeric question id, and an operation
 * call keyed by question id and operation type.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.BaseTotalBean;
import com.belsaren.bean.find.FindQaBean;
import com.belsaren.bean.find.QaClassifyBean;
import com.belsaren.bean.find.QaDetailBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The HashMap bodies are serialized whole, so their keys must match what the server reads.
 * getQaUserOperation returns only a Boolean result, not the updated item.
 */
public interface QaClassifyApi {
    //问答列表分类Item接口
    @POST("question/answer/listQuestionCategoryByParam")
    Observable<BaseNetResponse<BaseTotalBean<QaClassifyBean>>> getQaClassifyItemData(
            @Body HashMap<String, Object> jsonParams
    );
    //答案详情
    @GET("question/answer/queryQuestionAnswerById")
    Observable<BaseNetResponse<QaDetailBean>> getQaDetailData(
            @Query("questionId") int questionId
    );

    //问答列表Item接口
    @POST("question/answer/listQuestionAnswerByParam")
    Observable<BaseNetResponse<BaseTotalBean<FindQaBean>>> getQaListItem(
            @Body HashMap<String, Object> jsonParams
    );

    //点赞接口
    @GET("question/answer/userOperation")
    Observable<BaseNetResponse<Boolean>> getQaUserOperation(
            @Query("questionId") int questionId,
            @Query("operationType") int operationType
    );
}
