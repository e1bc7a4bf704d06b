/*
 * Delivers a test drive detail and top header info; the detail carries the same WorkTestDriveBean
 * as the record hook in WorkTestDriveCallback.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.WorkTestDriveBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface WorkTestDriveDetailCallback extends BaseUiInterface {

    void onTestDriveDetail(BaseNetResponse<WorkTestDriveBean> response);

    void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response);
}
