/*
 * Declares a single hook that receives a BusInformationBean wrapped in BaseNetResponse.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.BusInformationBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface BusInformationCallback extends BaseUiInterface {

    void onBusInformation(BaseNetResponse<BusInformationBean> response);
}
