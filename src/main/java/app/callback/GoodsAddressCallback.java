/*
 * Covers address results: a Boolean save outcome, one address for detail, one for update, and the
 * full address list, each wrapped in BaseNetResponse.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.GoodsAddressListBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

public interface GoodsAddressCallback extends BaseUiInterface {

    void onAddressSaveResult(BaseNetResponse<Boolean> response);

    void onAddressDetail(BaseNetResponse<GoodsAddressListBean> response);

    void onAddressUpdate(BaseNetResponse<GoodsAddressListBean> response);

    void onAddressList(BaseNetResponse<List<GoodsAddressListBean>> response);
}
