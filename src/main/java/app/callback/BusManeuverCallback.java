/*
 * Receives a bus maneuver response and a top header info response; both methods match the
 * signatures in BusManeuverDetailCallback exactly.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.BusManeuverBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface BusManeuverCallback extends BaseUiInterface {

    void onBusManeuver(BaseNetResponse<BusManeuverBean> response);

    void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response);
}
