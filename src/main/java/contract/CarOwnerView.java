package contract;

import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * Whether the signed-in user owns a car (CarOwnerPresenter).
 */
public interface CarOwnerView extends BaseUiInterface {
    void onCarOwnerChecked(Boolean carOwner);
}
