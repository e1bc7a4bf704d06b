/*
 * The presenter hands the screen a column's details and each page of its posts through two
 * separate callbacks.
 */
package views;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.ColumnVoBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * A column's header and its paged posts (ColumnMorePresenter).
 */
public interface ColumnMoreView extends BaseUiInterface {
    void onColumnLoaded(ColumnVoBean columnVoBean);

    void onPostsLoaded(BaseArrayResponse<ColumnPostsBean> response);
}
