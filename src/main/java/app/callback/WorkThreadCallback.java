/*
 * Declares five hooks: followers and car series as array responses, thread source and action, a
 * thread count, and an update of source and action.
 */
package app.callback;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.bean.workthread.ThreadSourceAndActionBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface WorkThreadCallback extends BaseUiInterface {

    void onThreadFollowers(BaseArrayResponse<ThreadFollowerBean> response);

    void onCarSeriesList(BaseArrayResponse<CarSeriesBean> response);

    void onThreadSourceAndAction(BaseNetResponse<ThreadSourceAndActionBean> response);

    void onThreadCount(BaseNetResponse<Integer> response);

    /**
     * Carries the same payload as onThreadSourceAndAction under its own method, so an implementer
     * can handle updates separately.
     */
    void onThreadSourceAndActionUpdate(BaseNetResponse<ThreadSourceAndActionBean> response);
}
