/*
 * Gives a PreviewCarOrderActivity its PreviewCarOrderViewModel when Dagger injects members. The
 * injector holds only the provider, pulls a model from it on each injectMembers call and forwards
 * the activity and model to BaseActivityViewModelInjector.injectViewModel.
 */
package com.belsaren.tab.carlibrary.activity;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.belsaren.tab.carlibrary.model.PreviewCarOrderViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewCarOrderActivityInjector implements MembersInjector<PreviewCarOrderActivity> {
    private final Provider<PreviewCarOrderViewModel> modelProvider;

    public PreviewCarOrderActivityInjector(Provider<PreviewCarOrderViewModel> provider) {
        this.modelProvider = provider;
    }

    /**
     * Static factory that builds the same injector as the constructor but returns it typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<PreviewCarOrderActivity> create(Provider<PreviewCarOrderViewModel> provider) {
        return new PreviewCarOrderActivityInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PreviewCarOrderActivity previewCarOrderActivity) {
        BaseActivityViewModelInjector.injectViewModel(previewCarOrderActivity, this.modelProvider.get());
    }
}
