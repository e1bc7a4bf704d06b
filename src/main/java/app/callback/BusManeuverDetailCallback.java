/*
 * Declares the same two signatures as BusManeuverCallback, so one class can implement both
 * interfaces with a single pair of method bodies.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.BusManeuverBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface BusManeuverDetailCallback extends BaseUiInterface {

    void onBusManeuver(BaseNetResponse<BusManeuverBean> response);

    void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response);
}
