/*
 * View callback that receives the goods address list wrapped in the network response envelope, on
 * top of the shared UI interface.
 */
package app.contract;

import com.galrato.basemodule.netManager.BaseUiInterface;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.GoodsAddressListBean;

import java.util.List;

public interface GoodsAddressView extends BaseUiInterface {
    void showGoodsAddresses(BaseNetResponse<List<GoodsAddressListBean>> baseJsonBean);
}
