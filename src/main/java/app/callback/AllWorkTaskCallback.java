/*
 * Bundles three result hooks: work states as an array response, plus a work task and a work task
 * detail, both carrying WorkTaskBean inside BaseNetResponse.
 */
package app.callback;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.AllWorkStateBean;
import com.belsaren.bean.work.WorkTaskBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface AllWorkTaskCallback extends BaseUiInterface {

    void onAllWorkStates(BaseArrayResponse<AllWorkStateBean> response);

    void onWorkTask(BaseNetResponse<WorkTaskBean> response);

    void onWorkTaskDetail(BaseNetResponse<WorkTaskBean> response);
}
