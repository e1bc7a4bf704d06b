/*
 * Delivers the work bench data; WorkOverviewCallback declares the same method alongside other
 * hooks.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.WorkBenchBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface WorkBenchCallback extends BaseUiInterface {

    void onWorkBench(BaseNetResponse<WorkBenchBean> response);
}
