/*
 * Declares three sign-in hooks, each wrapped in BaseNetResponse: the sign-in action result, the
 * sign-in list and the reward list.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.SignInListBean;
import com.belsaren.bean.mine.SignInRewardListBean;
import com.belsaren.bean.mine.ToSignInBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface SignInCallback extends BaseUiInterface {

    void onToSignIn(BaseNetResponse<ToSignInBean> response);

    void onSignInList(BaseNetResponse<SignInListBean> response);

    void onSignInRewardList(BaseNetResponse<SignInRewardListBean> response);
}
