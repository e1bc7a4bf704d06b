/*
 * Pairs a top header info response with a bus order form response; BusOrderFormCallback declares
 * the same two methods.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.BusOrderFormBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface BusOrderDetailCallback extends BaseUiInterface {

    void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response);

    void onBusOrderForm(BaseNetResponse<BusOrderFormBean> response);
}
