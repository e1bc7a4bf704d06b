/*
 * Declares two Retrofit GET calls for the mall: the commodity category list, and account data read
 * from account/getAccountAndPhoto as a UserOverdueCreditBean.
 */
package com.galrato.basemodule.api;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mall.MallTypeBean;
import com.belsaren.bean.mall.UserOverdueCreditBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface MallApi {
    @GET("ucenter/commodity/getCommodityClassifyList")
    Observable<BaseArrayResponse<MallTypeBean>> getMallShopType();
    @GET("account/getAccountAndPhoto")
    Observable<BaseNetResponse<UserOverdueCreditBean>> getUserOverdueCredit();
}
