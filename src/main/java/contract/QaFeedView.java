/*
 * Adds to BaseUiInterface one callback receiving a category's feed response, with a BaseTotalBean
 * of FindQaBean items as payload.
 */
package contract;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.BaseTotalBean;
import com.belsaren.bean.find.FindQaBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The Q&A list of one category (QaFeedPresenter).
 */
public interface QaFeedView extends BaseUiInterface {
    void onFeedResponse(BaseNetResponse<BaseTotalBean<FindQaBean>> response);
}
