/*
 * Receives a list of collected messages, a Boolean outcome and a message count, each wrapped in
 * BaseNetResponse.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.bean.mine.MyMessageCountBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

import java.util.List;

public interface MessageCollectionCallback extends BaseUiInterface {

    void onMessageCollections(BaseNetResponse<List<MineMessageCollectionListBean>> response);

    /**
     * Shares its signature with the Boolean hooks of several other callbacks, such as
     * SimpleResultCallback.
     */
    void onBooleanResult(BaseNetResponse<Boolean> response);

    /**
     * Payload matches UserInfoCallback.onAccountBalance.
     */
    void onMessageCount(BaseNetResponse<MyMessageCountBean> response);
}
