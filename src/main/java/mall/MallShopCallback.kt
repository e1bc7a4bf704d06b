/*
 * A single-method UI callback that receives a nullable mall shop response.
 */
package mall

import com.galrato.basemodule.netManager.BaseUiInterface
import com.belsaren.bean.base.BaseNetResponse
import com.belsaren.bean.mall.BaseMallShopBean

interface MallShopCallback : BaseUiInterface{
    fun onMallShopResult(response: BaseNetResponse<BaseMallShopBean>?)

}
