/*
 * Declares a single hook for top header info; the same method appears in several work callbacks,
 * such as WorkTestDriveCallback.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface WorkTopHeadCallback extends BaseUiInterface {

    void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response);
}
