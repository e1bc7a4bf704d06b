/*
 * Receives a wrapped follow record and a wrapped top header info response.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.BaseFollowRecordBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface WorkFollowRecordCallback extends BaseUiInterface {

    void onFollowRecord(BaseNetResponse<BaseFollowRecordBean> response);

    void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response);

    /**
     * Takes a plain boolean instead of a network response, so an implementer can call it without a
     * server payload.
     */
    void onFollowStateChanged(boolean isFollowed);
}
