/*
 * Adds to BaseUiInterface one callback that receives the category tabs response, whose payload is
 * a BaseTotalBean of QaClassifyBean items.
 */
package contract;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.BaseTotalBean;
import com.belsaren.bean.find.QaClassifyBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The Q&A categories (QaClassifyPresenter).
 */
public interface QaClassifyView extends BaseUiInterface {
    void onTabsResponse(BaseNetResponse<BaseTotalBean<QaClassifyBean>> response);
}
