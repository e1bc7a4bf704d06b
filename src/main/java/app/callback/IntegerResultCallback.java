/*
 * Declares a Boolean result hook and an Integer result hook, both delivered as BaseNetResponse.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface IntegerResultCallback extends BaseUiInterface {

    void onBooleanResult(BaseNetResponse<Boolean> response);

    void onIntegerResult(BaseNetResponse<Integer> response);
}
