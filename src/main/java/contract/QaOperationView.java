package contract;

import com.belsaren.bean.base.BaseNetResponse;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The result of marking a Q&A item useful or useless (QaOperationPresenter).
 */
public interface QaOperationView extends BaseUiInterface {
    void onOperateResult(BaseNetResponse<Boolean> response);
}
