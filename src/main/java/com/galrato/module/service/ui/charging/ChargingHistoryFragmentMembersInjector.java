package com.galrato.module.service.ui.charging;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.module.service.viewmodel.TrackListViewModel;

import ga.g_2;

import javax.inject.Provider;

/**
 * Gives the fragment a TrackListViewModel through BaseFragmentMembersInjector, calling the
 * provider's get() once per injection.
 */
public final class ChargingHistoryFragmentMembersInjector implements g_2<ChargingHistoryFragment> {
    private final Provider<TrackListViewModel> viewModelProvider;

    public ChargingHistoryFragmentMembersInjector(Provider<TrackListViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static g_2<ChargingHistoryFragment> create(Provider<TrackListViewModel> viewModelProvider) {
        return new ChargingHistoryFragmentMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ChargingHistoryFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    }
}
