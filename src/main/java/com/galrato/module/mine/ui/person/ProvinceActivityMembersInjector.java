/*
 * Gives a ProvinceActivity its ProvinceViewModel. The stored provider is read on each
 * injectMembers call, and BaseActivityViewModelInjector assigns the result, which initParams
 * triggers through injectProvinceActivity.
 */
package com.galrato.module.mine.ui.person;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.module.mine.viewmodel.ProvinceViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProvinceActivityMembersInjector implements MembersInjector<ProvinceActivity> {


    private final Provider<ProvinceViewModel> viewModelProvider;


    public ProvinceActivityMembersInjector(
            Provider<ProvinceViewModel> mViewModelProvider) {

        viewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<ProvinceActivity> create(
            Provider<ProvinceViewModel> mViewModelProvider) {
        return new ProvinceActivityMembersInjector(
                mViewModelProvider);
    }

    @Override
    public void injectMembers(ProvinceActivity instance) {
        // Whether each activity gets a new ProvinceViewModel depends on the provider passed at
        // construction.
        BaseActivityViewModelInjector.injectViewModel(instance, viewModelProvider.get());
    }

}
