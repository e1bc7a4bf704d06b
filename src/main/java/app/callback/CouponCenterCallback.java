/*
 * Passes the coupon center's list response to the view through one method added to the shared
 * network UI interface.
 */
package app.callback;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.coupon.CouponCenterListBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The coupon center's coupons (CouponCenterPresenter).
 */
public interface CouponCenterCallback extends BaseUiInterface {
    void onCouponCenterList(BaseNetResponse<CouponCenterListBean> response);
}
