/*
 * Dagger component in ActivityScope that takes the bindings ApplicationComponent exposes, adds
 * ActivityInjectModule, and injects members into the two web-view activities.
 */
package com.galrato.basemodule.di.component

import com.galrato.basemodule.x5WebView.OnlineCustomerActivity
import com.galrato.basemodule.x5WebView.WebViewX5JSLoadActivity
import dagger.Component
import di.module.ActivityInjectModule
import app.di2.ActivityScope

@Component(dependencies = [ApplicationComponent::class],
    modules = [ActivityInjectModule::class])
@ActivityScope
interface ActivityComponent {

    fun injectWebViewX5JSLoadActivity(activity: WebViewX5JSLoadActivity?)

    fun injectOnlineCustomerActivity(activity: OnlineCustomerActivity?)
}
