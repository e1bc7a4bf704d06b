/*
 * Declares a single hook for one user record; WorkThreadDetailCallback receives the same bean
 * through onOneRecordResult.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface WorkUserRecordCallback extends BaseUiInterface {

    void onWorkUserRecord(BaseNetResponse<WorkUserOneRecordBean> response);
}
