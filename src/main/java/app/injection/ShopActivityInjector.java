/*
 * Injects ShopActivity's AdasViewModel. The provider given to create is stored, and each
 * injectMembers call sends the activity and a model from it to
 * BaseActivityViewModelInjector.injectViewModel.
 */
package app.injection;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.activity.pay.ShopActivity;
import com.belsaren.tab.carlibrary.model.AdasViewModel;

import app.inject.MembersInjector;

import javax.inject.Provider;

public final class ShopActivityInjector implements MembersInjector<ShopActivity> {

    public ShopActivityInjector(Provider<AdasViewModel> provider) {
        this.viewModelProvider = provider;
    }

    public static MembersInjector<ShopActivity> create(Provider<AdasViewModel> provider) {
        return new ShopActivityInjector(provider);
    }

    @Override
    public void injectMembers(ShopActivity fragment) {
        // The parameter is the ShopActivity being injected, and get() is called again for each
        // injection.
        BaseActivityViewModelInjector.injectViewModel(fragment, viewModelProvider.get());
    }

    private final Provider<AdasViewModel> viewModelProvider;
}
