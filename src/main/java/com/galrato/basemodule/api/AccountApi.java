/*
 * Declares Retrofit calls for the signed-in user's account: SMS codes, profile and signature
 * changes, delivery addresses, balance and sign-in state, friend and post lists, password change
 * and account cancellation. Each call returns an RxJava Observable of a BaseNetResponse wrapping
 * the payload, so nothing is sent until the Observable is subscribed. Requests are built in three
 * styles, form fields from a map, a prepared RequestBody, or query parameters, and the caller must
 * pass the kind the method's annotations expect.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.UserActiveInfoBean;
import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.bean.login.CancleAccountBean;
import com.belsaren.bean.mine.AttentionListBean;
import com.belsaren.bean.mine.GoodsAddressListBean;
import com.belsaren.bean.mine.MyMessageCountBean;
import com.belsaren.bean.mine.UserSelectBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {
    /**
     * FieldMap with FormUrlEncoded sends each map entry as a form field; Retrofit rejects a null
     * key or value in the map.
     */
    @FormUrlEncoded
    @POST("message/sms/checkSmsCode")
    Observable<BaseNetResponse<Boolean>> checkSmsCode(@FieldMap Map<String, Object> param);

    @POST("account/changeSignature")
    Observable<BaseNetResponse<Boolean>> changeSignature(@Body RequestBody body);

    @GET("account/getChangePasswordSmsCode")
    Observable<BaseNetResponse<Boolean>> getSmsCode(@Query("mobile") String mobile);

    /**
     * The static header adds httpHeaders: host_login to this request only; no other call in this
     * interface sets it.
     */
    @GET("jmev/getCancellationSmsCode")
    @Headers("httpHeaders:host_login")
    Observable<BaseNetResponse<Boolean>> getCancleSmsCode(@Query("mobile") String mobile);

    /**
     * Shares its path with the overload below; this one posts a form body, while the other puts
     * its five values in the query string of an empty POST.
     */
    @FormUrlEncoded
    @POST("account/modifyedUserInfo")
    Observable<BaseNetResponse<UserInfoBean>> modifyedUserInfo(@FieldMap Map<String, Object> param);

    //提交修改用户信息
    @POST("account/modifyedUserInfo")
    Observable<BaseNetResponse<UserInfoBean>> modifyedUserInfo(@Query("nickname") Object nickname,
                                                                     @Query("sex") Object sex,
                                                                     @Query("photo") Object photo,
                                                                     @Query("cityId") Object cityId,
                                                                     @Query("birthdayStr") Object birthdayStr);

    @POST("ucenter/address/add")
    Observable<BaseNetResponse<GoodsAddressListBean>> addNewAddress(@Body RequestBody body);

    @POST("ucenter/address/update")
    Observable<BaseNetResponse<GoodsAddressListBean>> changeAddress(@Body RequestBody body);

    /**
     * Deletion goes out as a GET, with addressId in the query.
     */
    @GET("ucenter/address/delete")
    Observable<BaseNetResponse<Boolean>> delAddress(@Query("addressId") int addressId);

    @GET("ucenter/address/list")
    Observable<BaseNetResponse<List<GoodsAddressListBean>>> getGoodsAddressList();
    @GET("baseinfo/setting/getDicts")
    Observable<BaseNetResponse<UserSelectBean>> getUserDicts();

    /**
     * POST with no body or parameters; the user is identified by whatever the client attaches to
     * every request.
     */
    @POST("account/getSelfInfo")
    Observable<BaseNetResponse<UserInfoBean>> getUserInfo();
    @GET("account/getAccountBalance")
    Observable<BaseNetResponse<MyMessageCountBean>> getAccountBalance();

    @GET("account/sign/getIsSignToday")
    Observable<BaseNetResponse<Boolean>> getIsSignToday();

    @POST("account/getUserActiveInfo")
    Observable<BaseNetResponse<UserActiveInfoBean>> getUserActiveInfo(@Body RequestBody body);

    /**
     * pageNo, pageSize, type and userId all go into the query string even though the method is
     * POST; a null userId is left out of the URL.
     */
    @POST("account/getOtherUserFriends")
    Observable<BaseNetResponse<List<AttentionListBean>>> getUserFriends(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type, @Query("userId") String userId);

    @POST("community/post/myCollectPosts")
    Observable<BaseNetResponse<List<ColumnPostsBean>>> getCollectionList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * hisUserIdStr picks whose posts are listed, and pageNo with pageSize pages through them.
     */
    @GET("community/post/selfPosts")
    Observable<BaseNetResponse<List<ColumnPostsBean>>> getPublishList(@Query("type") String type, @Query("hisUserIdStr") String userId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    @POST("account/cancellation/validation")
    Observable<BaseNetResponse<ArrayList<CancleAccountBean>>> isCanCancle();
    @POST("account/cancellation")
    Observable<BaseNetResponse<Boolean>> toCancleAccount(@Body RequestBody body);
    @POST("third/jmev/logout")
    Observable<BaseNetResponse<Boolean>> loginOutJMEV();
    @POST("account/user/changeUserPassword")
    Observable<BaseNetResponse<Boolean>> toChangePass(@Body RequestBody body);
}
