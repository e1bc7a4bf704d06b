/*
 * Reports three results: an ArrayList of CancleAccountBean entries, then two Boolean outcomes
 * whose signatures differ only in their method names, submit and remove.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.CancleAccountBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.ArrayList;

public interface CancelAccountCallback extends BaseUiInterface {

    void onCancelAccountList(BaseNetResponse<ArrayList<CancleAccountBean>> response);

    void onSubmitResult(BaseNetResponse<Boolean> response);

    void onRemoveResult(BaseNetResponse<Boolean> response);
}
