/*
 * Declares the Dagger component for the find screens. It takes app-wide bindings such as
 * DataManager from ApplicationComponent and installs FindViewModelModule, which builds the
 * ViewModels. Each screen calls its own inject method with itself, so Dagger fills its injected
 * members. The module must be constructed with a ViewModelStoreOwner and handed to the builder
 * before any injection.
 */
package com.obdelin.findlibrary.di

import com.galrato.basemodule.di.component.ApplicationComponent
import com.obdelin.findlibrary.activity.ColumnHMoreActivity
import com.obdelin.findlibrary.activity.MyCollectionActivity
import com.obdelin.findlibrary.activity.MyJoinActiveListActivity
import com.obdelin.findlibrary.activity.QaClassifyActivity
import com.obdelin.findlibrary.activity.QaDetailActivity
import com.obdelin.findlibrary.activity.SpecialTopMoreActivity
import com.obdelin.findlibrary.activity.TopicDetailActivity
import com.obdelin.findlibrary.activity.TopicItemActivity
import com.obdelin.findlibrary.activity.UserDetailActivity
import com.obdelin.findlibrary.fragment.FindMainFragment
import com.obdelin.findlibrary.fragment.FindOutYiFragment
import com.obdelin.findlibrary.fragment.FindQaFragment
import com.obdelin.findlibrary.fragment.MovableFragment
import com.obdelin.findlibrary.fragment.QaClassifyFragment
import com.obdelin.findlibrary.fragment.RecommendFragment
import com.obdelin.findlibrary.fragment.TopicLatestFragment
import com.obdelin.findlibrary.fragment.TopicPopularFragment

import dagger.Component

import app.di2.ActivityScope

/**
 * None of FindViewModelModule's provide methods carry this annotation, so nothing from there is
 * cached, and every inject call runs them again.
 */
@ActivityScope
@Component(dependencies = [ApplicationComponent::class]
    , modules = [FindViewModelModule::class])
interface FindComponent {

    /**
     * Each method names a concrete class, because Dagger generates members injection for the
     * declared type. A subclass passed in gets only the members that type declares.
     */
    fun injectRecommendFragment(fragment: RecommendFragment?)

    fun injectQaClassifyFragment(fragment: QaClassifyFragment?)
    fun injectQaClassifyActivity(activity: QaClassifyActivity?)
    fun injectQaDetailActivity(activity: QaDetailActivity?)

    fun injectTopicLatestFragment(fragment: TopicLatestFragment?)
    fun injectTopicPopularFragment(fragment: TopicPopularFragment?)
    fun injectTopicItemActivity(activity: TopicItemActivity?)
    fun injectTopicDetailActivity(activity: TopicDetailActivity?)
    fun injectUserDetailActivity(activity: UserDetailActivity?)

    fun injectColumnHMoreActivity(activity: ColumnHMoreActivity?)
    fun injectSpecialTopMoreActivity(activity: SpecialTopMoreActivity?)

    fun injectMyCollectionActivity(activity: MyCollectionActivity?)
    fun injectMyJoinActiveListActivity(activity: MyJoinActiveListActivity?)
    fun injectMovableFragment(fragment: MovableFragment?)
    fun injectFindMainFragment(fragment: FindMainFragment?)

    fun injectFindQaFragment(fragment: FindQaFragment?)
    fun injectFindOutYiFragment(fragment: FindOutYiFragment?)



}
