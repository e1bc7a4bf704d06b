/*
 * Receives a network response carrying a Boolean payload, extending BaseUiInterface callbacks.
 */
package app.partner.callback;

import com.galrato.basemodule.netManager.BaseUiInterface;
import com.belsaren.bean.base.BaseNetResponse;

/**
 * DESC:
 * 布尔类型操作回调
 */

public interface BooleanNetCallback extends BaseUiInterface {
    void onBooleanResult(BaseNetResponse<Boolean> basicBean);
}
