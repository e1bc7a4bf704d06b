/*
 * Callback contract through which a view receives the complete address data once it has been
 * loaded.
 */
package app.contract;

import com.galrato.basemodule.netManager.BaseUiInterface;
import com.belsaren.bean.AddressAllBean;

public interface AddressView extends BaseUiInterface {
    void onAddressLoaded(AddressAllBean addressAllBean);
}
