/*
 * Collects five results: car series, thread followers, next step, a Boolean outcome and bus
 * information.
 */
package app.callback;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.work.BusInformationBean;
import com.belsaren.bean.work.NextStepBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

public interface WorkFollowerCallback extends BaseUiInterface {

    /**
     * Takes a bare List of car series, whereas WorkThreadCallback.onCarSeriesList takes a
     * BaseArrayResponse.
     */
    void onCarSeriesList(List<CarSeriesBean> response);

    void onThreadFollowers(BaseArrayResponse<ThreadFollowerBean> response);

    void onNextStep(BaseNetResponse<NextStepBean> response);

    void onBooleanResult(BaseNetResponse<Boolean> response);

    /**
     * Has the same signature as BusInformationCallback.onBusInformation.
     */
    void onBusInformation(BaseNetResponse<BusInformationBean> response);
}
