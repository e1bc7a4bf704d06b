/*
 * Receives statistics as a wrapped List, and a work task through onWorkTask2, whose payload
 * matches WorkTaskCallback.onWorkTask.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.WorkStatisticsBean;
import com.belsaren.bean.work.WorkTaskBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

public interface WorkStatisticsListCallback extends BaseUiInterface {

    void onStatisticsList(BaseNetResponse<List<WorkStatisticsBean>> response);

    void onWorkTask2(BaseNetResponse<WorkTaskBean> response);
}
