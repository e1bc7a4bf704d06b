/*
 * Declares one hook on top of the base UI interface, which receives all work states as a
 * BaseArrayResponse.
 */
package app.callback;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.work.AllWorkStateBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface AllWorkStateCallback extends BaseUiInterface {

    void onAllWorkStates(BaseArrayResponse<AllWorkStateBean> response);
}
