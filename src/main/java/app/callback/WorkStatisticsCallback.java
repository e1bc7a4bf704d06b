/*
 * Delivers a work task response and statistics as a BaseArrayResponse; WorkStatisticsListCallback
 * receives the same statistics bean as a List inside BaseNetResponse.
 */
package app.callback;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.WorkStatisticsBean;
import com.belsaren.bean.work.WorkTaskBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface WorkStatisticsCallback extends BaseUiInterface {

    void onWorkTask(BaseNetResponse<WorkTaskBean> response);

    void onWorkStatistics(BaseArrayResponse<WorkStatisticsBean> response);
}
