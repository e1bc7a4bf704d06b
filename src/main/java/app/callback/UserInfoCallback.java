/*
 * Gathers account and profile results: cancellation entries, a Boolean account operation outcome,
 * the account balance, user activity info and user info.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.UserActiveInfoBean;
import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.bean.login.CancleAccountBean;
import com.belsaren.bean.mine.MyMessageCountBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.ArrayList;

public interface UserInfoCallback extends BaseUiInterface {

    /**
     * Has the same signature as CancelAccountCallback.onCancelAccountList, so one implementation
     * can serve both interfaces.
     */
    void onCancelAccountList(BaseNetResponse<ArrayList<CancleAccountBean>> response);

    void onAccountOperationResult(BaseNetResponse<Boolean> response);

    /**
     * The account balance (getAccountBalance), in the same MyMessageCountBean payload as
     * MessageCollectionCallback.onMessageCount.
     */
    void onAccountBalance(BaseNetResponse<MyMessageCountBean> response);

    void onUserActiveInfo(BaseNetResponse<UserActiveInfoBean> response);

    /**
     * Has the same signature as UserSelectCallback.onUserInfo.
     */
    void onUserInfo(BaseNetResponse<UserInfoBean> response);
}
