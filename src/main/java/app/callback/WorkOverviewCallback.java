/*
 * Aggregates five result hooks: work bench, car series list, thread source and action, thread
 * followers, and an Integer result.
 */
package app.callback;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.work.WorkBenchBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.bean.workthread.ThreadSourceAndActionBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

public interface WorkOverviewCallback extends BaseUiInterface {

    void onWorkBench(BaseNetResponse<WorkBenchBean> response);

    /**
     * Takes a bare List without a wrapper, the same signature as in WorkFollowerCallback and
     * WorkThreadDetailListCallback.
     */
    void onCarSeriesList(List<CarSeriesBean> response);

    void onThreadSourceAndAction(BaseNetResponse<ThreadSourceAndActionBean> response);

    /**
     * Takes array-wrapped followers, the same signature as in WorkThreadCallback.
     */
    void onThreadFollowers(BaseArrayResponse<ThreadFollowerBean> response);

    void onIntegerResult(BaseNetResponse<Integer> response);
}
