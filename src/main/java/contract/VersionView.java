package contract;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.Version;
import com.belsaren.bean.mine.MyMessageCountBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The newest app version and the unread message count (MainPresenter).
 */
public interface VersionView extends BaseUiInterface {
    void onVersionInfo(BaseNetResponse<Version> response);

    void onMessageCount(BaseNetResponse<MyMessageCountBean> response);
}
