package views;

import com.belsaren.bean.base.BaseNetResponse;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * Follow, unfollow and praise results of a post card (CommunityPresenter).
 */
public interface CommunityView extends BaseUiInterface {
    void onFollowResult(BaseNetResponse<Object> response);

    void onUnfollowResult(BaseNetResponse<Integer> response);

    void onPraiseResult(BaseNetResponse<Object> response);

    void showMessage(String msg);
}
