/*
 * Declares a single hook that receives the version response wrapped in BaseNetResponse.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.Version;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface VersionCallback extends BaseUiInterface {

    void onVersion(BaseNetResponse<Version> response);
}
