package views;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.ColumnPostsBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

/**
 * My collection and my posts lists (AccountPresenter of the find tab).
 */
public interface AccountView extends BaseUiInterface {
    void onCollectionsLoaded(BaseNetResponse<List<ColumnPostsBean>> response);

    void onPublishListLoaded(BaseNetResponse<List<ColumnPostsBean>> response);
}
