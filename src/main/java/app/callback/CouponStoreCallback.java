package app.callback;

import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.coupon.CouponStoreBean;
import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The stores where a coupon can be used (CouponStorePresenter).
 */
public interface CouponStoreCallback extends BaseUiInterface {
    void onCouponStoreList(BaseArrayResponse<CouponStoreBean> response);
}
