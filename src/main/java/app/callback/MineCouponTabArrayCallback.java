/*
 * Hands the view an array response of coupon tab beans through a single method added to the shared
 * UI interface.
 */
package app.callback;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.coupon.MineCouponTabBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The tabs of the coupon center (MineCouponTabRetryPresenter).
 */
public interface MineCouponTabArrayCallback extends BaseUiInterface {
    void onMineCouponTabArrayList(BaseArrayResponse<MineCouponTabBean> response);
}
