/*
 * Declares the same two hooks as BusOrderDetailCallback, header info and bus order form, each
 * wrapped in BaseNetResponse.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.BusOrderFormBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface BusOrderFormCallback extends BaseUiInterface {

    void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response);

    void onBusOrderForm(BaseNetResponse<BusOrderFormBean> response);
}
