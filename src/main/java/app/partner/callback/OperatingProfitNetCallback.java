/*
 * Receives two separately loaded network responses, one wrapping an OperatingProfitTopBean and one
 * an OperatingProfitListBean, each in BaseNetResponse, on top of BaseUiInterface.
 */
package app.partner.callback;

import com.galrato.basemodule.netManager.BaseUiInterface;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.partner.OperatingProfitListBean;
import com.belsaren.bean.partner.OperatingProfitTopBean;

public interface OperatingProfitNetCallback extends BaseUiInterface {

    void onProfitTopLoaded(BaseNetResponse<OperatingProfitTopBean> profitTopBeanBaseNetResponse);

    void onProfitListLoaded(BaseNetResponse<OperatingProfitListBean> profitListBeanBaseNetResponse);
}
