/*
 * Combines a wrapped thread detail, a bare car series list, array-wrapped followers and a Boolean
 * outcome.
 */
package app.callback;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.bean.workthread.WorkThreadDetailBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

public interface WorkThreadDetailListCallback extends BaseUiInterface {

    void onThreadDetail(BaseNetResponse<WorkThreadDetailBean> response);

    /**
     * Takes an unwrapped List, the same signature as in WorkOverviewCallback and
     * WorkFollowerCallback.
     */
    void onCarSeriesList(List<CarSeriesBean> response);

    void onThreadFollowers(BaseArrayResponse<ThreadFollowerBean> response);

    void onBooleanResult(BaseNetResponse<Boolean> response);
}
