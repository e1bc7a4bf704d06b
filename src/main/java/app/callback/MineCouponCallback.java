/*
 * Passes the loaded response of the user's coupons to the view through one method added to the
 * shared UI interface.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.coupon.MineCouponBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The user's used and expired coupons (UserCouponHistoryPresenter).
 */
public interface MineCouponCallback extends BaseUiInterface {
    void onMineCouponLoaded(BaseNetResponse<MineCouponBean> response);
}
