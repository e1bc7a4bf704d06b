/*
 * One callback takes a page of articles and another takes the topic's own details, so the list and
 * the header are filled separately.
 */
package views;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.SpecialArticleListBean;
import com.belsaren.bean.find.SpecialTopicBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * A special topic's info and its articles (SpecialPresenter).
 */
public interface SpecialView extends BaseUiInterface {
    void onArticlesLoaded(BaseArrayResponse<SpecialArticleListBean> response);

    void onTopicLoaded(BaseNetResponse<SpecialTopicBean> response);
}
