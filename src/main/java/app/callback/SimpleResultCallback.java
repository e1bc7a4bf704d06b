/*
 * Minimal callback with one Boolean result hook; ToggleCallback declares the identical method.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface SimpleResultCallback extends BaseUiInterface {

    void onBooleanResult(BaseNetResponse<Boolean> response);
}
