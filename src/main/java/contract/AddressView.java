package contract;

import com.galrato.basemodule.netManager.BaseUiInterface;

/**
 * The online customer service address (OnlineCustomerPresenter).
 */
public interface AddressView extends BaseUiInterface {
    void onAddressReceived(String address);
}
