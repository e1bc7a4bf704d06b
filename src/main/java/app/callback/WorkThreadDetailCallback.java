/*
 * Receives thread detail, header info and one user record, each wrapped in BaseNetResponse; these
 * method names end in Result, unlike most sibling callbacks.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.workthread.WorkThreadDetailBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface WorkThreadDetailCallback extends BaseUiInterface {

    void onThreadDetailResult(BaseNetResponse<WorkThreadDetailBean> response);

    void onHeadInfoResult(BaseNetResponse<WorkTopHeadInfoBean> response);

    void onOneRecordResult(BaseNetResponse<WorkUserOneRecordBean> response);
}
