/*
 * Hands the view the array response of coupon tab beans through one method added to the shared
 * network UI interface.
 */
package app.callback;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.coupon.MineCouponTabBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The tabs of the user's coupons (MineCouponTabPresenter).
 */
public interface MineCouponTabCallback extends BaseUiInterface {
    void onMineCouponTabList(BaseArrayResponse<MineCouponTabBean> response);
}
