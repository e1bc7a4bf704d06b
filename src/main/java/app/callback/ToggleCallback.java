/*
 * Declares one Boolean result hook whose signature is identical to SimpleResultCallback's.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface ToggleCallback extends BaseUiInterface {

    void onBooleanResult(BaseNetResponse<Boolean> response);
}
