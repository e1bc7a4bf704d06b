/*
 * The topic header arrives as a wrapped network response, while the posts arrive as a plain list
 * that is already unwrapped.
 */
package views;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.PopularTopicBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

/**
 * A topic's header and its posts (TopicPresenter).
 */
public interface TopicView extends BaseUiInterface {
    void onTopicLoaded(BaseNetResponse<PopularTopicBean> response);

    void onPostsLoaded(List<ColumnPostsBean> posts);
}
