/*
 * Pairs a test drive record response with top header info; WorkTestDriveDetailCallback uses the
 * same payload types.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.WorkTestDriveBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface WorkTestDriveCallback extends BaseUiInterface {

    void onTestDriveRecord(BaseNetResponse<WorkTestDriveBean> response);

    void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response);
}
