/*
 * One callback hands the screen the raw array response for the topic list, on top of the base UI
 * interface.
 */
package views;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.find.PopularTopicBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The topic list (PopularTopicPresenter).
 */
public interface PopularTopicView extends BaseUiInterface {
    void showPopularTopics(BaseArrayResponse<PopularTopicBean> response);
}
