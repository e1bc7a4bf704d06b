/*
 * Declares a single hook that receives the work task response wrapped in BaseNetResponse.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.WorkTaskBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface WorkTaskCallback extends BaseUiInterface {

    void onWorkTask(BaseNetResponse<WorkTaskBean> response);
}
