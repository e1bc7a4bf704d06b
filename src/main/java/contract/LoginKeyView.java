/*
 * Adds one callback to BaseUiInterface's loading and error hooks, receiving the full wrapped login
 * key response.
 */
package contract;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.AuthLoginKeyBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The one-key login secret (LoginKeyPresenter).
 */
public interface LoginKeyView extends BaseUiInterface {
    void onAuthLoginKey(BaseNetResponse<AuthLoginKeyBean> response);
}
