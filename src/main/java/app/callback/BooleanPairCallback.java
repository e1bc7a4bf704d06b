/*
 * Declares two Boolean result hooks with identical signatures, so an implementer tells the
 * outcomes apart only by which method runs.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.galrato.basemodule.netManager.BaseUiInterface;

public interface BooleanPairCallback extends BaseUiInterface {

    void onBooleanResult(BaseNetResponse<Boolean> response);

    void onSaveResult(BaseNetResponse<Boolean> response);
}
