/*
 * Declares the UI callbacks a mall screen implements to receive network results: start-page ads,
 * mall types, mall shops, overdue credit and per-type shops. Every parameter is nullable, so an
 * implementation must handle a null response.
 */
package mall

import com.galrato.basemodule.netManager.BaseUiInterface
import com.belsaren.bean.StartPageAdBean
import com.belsaren.bean.base.BaseArrayResponse
import com.belsaren.bean.base.BaseNetResponse
import com.belsaren.bean.mall.BaseMallShopBean
import com.belsaren.bean.mall.MallTypeBean
import com.belsaren.bean.mall.UserOverdueCreditBean

/**
 * onMallShopResult and onMallShopsLoaded take the same response type, so the presenter chooses
 * which callback to invoke.
 */
interface MallCallback:BaseUiInterface {
    /**
     * 获取启动页广告结果
     */
    fun onStartPageAdsResult(response: BaseArrayResponse<StartPageAdBean>?)
    /**
     * 加载类型结果
     * @param response
     */
    fun onMallTypesResult(response: BaseArrayResponse<MallTypeBean>?)

    /**
     * 加载商城结果
     * @param response
     */
    fun onMallShopResult(response: BaseNetResponse<BaseMallShopBean>?)

    /**
     * 获取逾期额度
     */
    fun onOverdueCreditResult(response: BaseNetResponse<UserOverdueCreditBean>?)

    /**
     * 加载类型商品
     */
    fun onMallShopsLoaded(response: BaseNetResponse<BaseMallShopBean>?)
}
