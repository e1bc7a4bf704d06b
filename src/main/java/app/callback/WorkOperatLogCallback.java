/*
 * Receives an operation log and top header info through separate methods.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.WorkOperatLogBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface WorkOperatLogCallback extends BaseUiInterface {

    void onOperatLog(BaseNetResponse<WorkOperatLogBean> response);

    void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response);

    /**
     * Carries the same payload type as onTopHeadInfo; the separate method lets an implementer
     * handle this delivery differently.
     */
    void onTopHeadInfoRefresh(BaseNetResponse<WorkTopHeadInfoBean> response);
}
