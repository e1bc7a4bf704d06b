/*
 * Carries a Boolean follow result and top header info, each wrapped in BaseNetResponse.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.work.BaseFollowRecordBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface FollowRecordCallback extends BaseUiInterface {

    void onFollowResult(BaseNetResponse<Boolean> response);

    /**
     * Takes the record bean directly, without a response wrapper;
     * WorkFollowRecordCallback.onFollowRecord receives the same bean wrapped.
     */
    void onFollowRecord(BaseFollowRecordBean response);

    void onTopHeadInfo(BaseNetResponse<WorkTopHeadInfoBean> response);
}
