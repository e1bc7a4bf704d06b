package com.galrato.module.service.ui.charging;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.TrackListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ChargingHistoryFragment: create wraps a view model provider, and
 * injectMembers takes a value from it and hands it to BaseFragmentMembersInjector.injectViewModel
 * for the fragment.
 */
public final class ChargingHistoryFragmentMembersInjector implements MembersInjector<ChargingHistoryFragment> {
    private final Provider<TrackListViewModel> viewModelProvider;

    public ChargingHistoryFragmentMembersInjector(Provider<TrackListViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ChargingHistoryFragment> create(Provider<TrackListViewModel> viewModelProvider) {
        return new ChargingHistoryFragmentMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ChargingHistoryFragment instance) {
        // The provider is queried on each call, so its scoping decides whether fragments share a
        // view model.
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
