/*
 * Dagger component that injects TabMallFragment and MallShopItemActivity with the view models from
 * MallModule; the DataManager those need is not bound in MallModule, so it must come from
 * ApplicationComponent.
 */
package com.belsaren.tab.malllibrary.di

import app.di2.ActivityScope
import com.galrato.basemodule.di.component.ApplicationComponent
import com.belsaren.tab.malllibrary.activitys.MallShopItemActivity
import com.belsaren.tab.malllibrary.fragment.TabMallFragment
import dagger.Component

@ActivityScope
@Component(
    dependencies =  [ApplicationComponent::class],
    modules = [MallModule::class]
)
interface MallComponent {
    fun injectTabMallFragment(tabFragment: TabMallFragment?)
    fun injectMallShopItemActivity(activity: MallShopItemActivity?)
}
