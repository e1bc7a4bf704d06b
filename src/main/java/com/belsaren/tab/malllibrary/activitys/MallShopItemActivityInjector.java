/*
 * Dagger members injector for the shop item activity: each injectMembers call takes a new view
 * model from the provider and hands it, with the activity, to BaseActivityViewModelInjector.
 * create is a static factory that does the same as the constructor.
 */
package com.belsaren.tab.malllibrary.activitys;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.malllibrary.model.MallShopItemViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallShopItemActivityInjector implements MembersInjector<MallShopItemActivity> {

    private final Provider<MallShopItemViewModel> viewModelProvider;

    public MallShopItemActivityInjector(Provider<MallShopItemViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<MallShopItemActivity> create(Provider<MallShopItemViewModel> viewModelProvider) {
        return new MallShopItemActivityInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(MallShopItemActivity instance) {
        // One provider.get() per call, so injecting twice gives the activity whatever instance the
        // provider returns the second time.
        BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
