package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.coupon.MineCouponBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The user's coupons of one tab (UserCouponPresenter).
 */
public interface MineCouponItemCallback extends BaseUiInterface {
    void onMineCouponItemLoaded(BaseNetResponse<MineCouponBean> response);
}
