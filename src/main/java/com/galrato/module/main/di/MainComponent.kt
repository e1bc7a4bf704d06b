/*
 * Dagger component with activity scope, built on ApplicationComponent and MainModule. Each inject
 * method fills the injectable fields of one activity type. Building it needs a MainModule created
 * with a ViewModelStoreOwner.
 */
package com.galrato.module.main.di

import com.galrato.basemodule.di.component.ApplicationComponent
import com.galrato.module.main.MainActivity
import com.galrato.module.main.activity.AdActivity
import com.galrato.module.main.activity.PrivacyActivity
import dagger.Component
import app.di2.ActivityScope

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class], modules = [MainModule::class]
)
interface MainComponent{
    fun injectPrivacy(activity: PrivacyActivity)

    fun injectMain(activity: MainActivity?)

    fun injectAd(activity: AdActivity?)
}
