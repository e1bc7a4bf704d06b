/*
 * Dagger component that injects the partner fragment and activities, using an activity scope. It
 * takes its view models from PartnerViewModelModule and its other bindings from
 * ApplicationComponent.
 */
package com.belsaren.tab.partnerlibrary.di

import app.di2.ActivityScope
import com.galrato.basemodule.di.component.ApplicationComponent
import com.belsaren.tab.partnerlibrary.activity.JoinPartnerActivity
import com.belsaren.tab.partnerlibrary.activity.OperatingProfitActivity
import com.belsaren.tab.partnerlibrary.activity.RewardShoppingMallActivity
import com.belsaren.tab.partnerlibrary.fragment.PartnerMainFragment
import dagger.Component

/**
 * PartnerViewModelModule has a constructor argument, so code that builds this component must pass
 * it a module instance.
 */
@Component(
    modules = [PartnerViewModelModule::class],
    dependencies = [ApplicationComponent::class]
)
@ActivityScope
interface PartnerComponent {
    fun injectPartnerMain(fragment: PartnerMainFragment?)
    fun injectJoinPartner(activity: JoinPartnerActivity?)
    fun injectOperatingProfit(activity: OperatingProfitActivity?)
    fun injectRewardShoppingMall(activity: RewardShoppingMallActivity?)
}
