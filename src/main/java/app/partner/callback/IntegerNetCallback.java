/*
 * Receives a network response carrying an Integer payload, extending BaseUiInterface callbacks.
 */
package app.partner.callback;

import com.galrato.basemodule.netManager.BaseUiInterface;
import com.belsaren.bean.base.BaseNetResponse;

/**
 * DESC:
 * 整形操作回调
 */

public interface IntegerNetCallback extends BaseUiInterface {

    void onIntegerResult(BaseNetResponse<Integer> basicBean);

}
