package contract;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.QaDetailBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * A Q&A detail and the result of marking it useful or useless (QaDetailPresenter).
 */
public interface QaDetailView extends BaseUiInterface {
    void onDetailResponse(BaseNetResponse<QaDetailBean> response);

    void onOperateResponse(BaseNetResponse<Boolean> response);
}
