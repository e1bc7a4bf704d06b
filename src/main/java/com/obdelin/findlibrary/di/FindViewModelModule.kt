/*
 * Supplies the find screens' ViewModels to Dagger, creating each one through the Android
 * ViewModelProvider bound to the ViewModelStoreOwner given to the constructor. Every provide
 * method takes one path: Dagger passes a DataManager and a CompositeDisposable, a
 * ViewModelProviderFactory is built around a lambda calling the ViewModel's two-argument
 * constructor, and ViewModelProvider.get either returns the instance already stored for that class
 * or runs the factory once to make and store it. The CompositeDisposable comes from
 * provideCompositeDisposable in this module, while DataManager comes from the ApplicationComponent
 * that FindComponent depends on.
 */
package com.obdelin.findlibrary.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.galrato.basemodule.base.ViewModelProviderFactory
import com.galrato.basemodule.data.DataManager
import com.obdelin.findlibrary.model.ColumnHMoreViewModel
import com.obdelin.findlibrary.model.FindMainViewModel2
import com.obdelin.findlibrary.model.FindOutYiFragmentModel
import com.obdelin.findlibrary.model.FindQaViewModel
import com.obdelin.findlibrary.model.MineMyCollectionModel
import com.obdelin.findlibrary.model.MovableFragmentModel
import com.obdelin.findlibrary.model.MyJoinActiveListViewModel
import com.obdelin.findlibrary.model.QaClassifyDetailViewModel
import com.obdelin.findlibrary.model.QaClassifyViewModel
import com.obdelin.findlibrary.model.QaDetailViewModel
import com.obdelin.findlibrary.model.RecommendFragmentModel
import com.obdelin.findlibrary.model.SpecialTopMoreViewModel
import com.obdelin.findlibrary.model.TopicDetailViewModel
import com.obdelin.findlibrary.model.TopicItemViewModel
import com.obdelin.findlibrary.model.TopicLatestViewModel
import com.obdelin.findlibrary.model.TopicPopularViewModel
import com.obdelin.findlibrary.model.UserDetailViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import app.di2.ActivityScope

/**
 * The provide methods carry no scope, so Dagger calls each one on every request. Reuse of a
 * ViewModel comes from the ViewModelStore, not from Dagger.
 */
@Module
@ActivityScope
class FindViewModelModule {

    /**
     * Every ViewModel handed out lives in this owner's ViewModelStore. If an activity is passed,
     * its fragments share one instance per class; if a fragment is passed, that fragment gets its
     * own.
     */
    private val storeOwner: ViewModelStoreOwner

    /**
     * Dagger cannot build a module that has constructor arguments, so the screen must create this
     * module and pass it to the component builder.
     */
    constructor(owner: ViewModelStoreOwner) {
        this.storeOwner = owner
    }

    /**
     * Example with one live owner injected twice: the first call finds no RecommendFragmentModel
     * in the store, so it runs the lambda with disposable A and stores the result. The second call
     * builds disposable B and a new factory, but get returns the stored model, so B is never
     * attached and the model keeps A.
     */
    @Provides
    fun provideRecommendFragmentModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): RecommendFragmentModel {
        // The lambda runs only when the store lacks this class, so the captured dataManager and
        // compositeDisposable reach the ViewModel only on first creation.
        val factory = ViewModelProviderFactory(
            RecommendFragmentModel::class.java
        ) {
            RecommendFragmentModel(
                dataManager,
                compositeDisposable
            )
        }
        // get keys by the class's canonical name, so each ViewModel type has at most one instance
        // per store.
        return ViewModelProvider(this.storeOwner, factory).get(RecommendFragmentModel::class.java)
    }


    /**
     * FindMainViewModel2 gets its own CompositeDisposable, separate from RecommendFragmentModel's,
     * because the disposable binding is unscoped.
     */
    @Provides
    fun provideFindMainViewModel2(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): FindMainViewModel2 {
        val factory = ViewModelProviderFactory(
            FindMainViewModel2::class.java
        ) {
            FindMainViewModel2(
                dataManager,
                compositeDisposable
            )
        }
        return ViewModelProvider(this.storeOwner, factory).get(FindMainViewModel2::class.java)
    }

    /**
     * dataManager is accepted as nullable and passed on unchecked, so what a null does is up to
     * each ViewModel's constructor.
     */
    @Provides
    fun provideFindQaViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): FindQaViewModel {
        val factory = ViewModelProviderFactory(
            FindQaViewModel::class.java
        ) {
            FindQaViewModel(
                dataManager,
                compositeDisposable
            )
        }
        return ViewModelProvider(this.storeOwner, factory).get(FindQaViewModel::class.java)
    }

    @Provides
    fun provideFindOutYiFragmentModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): FindOutYiFragmentModel {
        val factory = ViewModelProviderFactory(
            FindOutYiFragmentModel::class.java
        ) {
            FindOutYiFragmentModel(
                dataManager,
                compositeDisposable
            )
        }
        return ViewModelProvider(this.storeOwner, factory).get(FindOutYiFragmentModel::class.java)
    }

    /**
     * Unscoped, so each provide call gets a fresh CompositeDisposable. Disposing the container
     * held by one ViewModel leaves every other ViewModel's container untouched.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun provideQaClassifyViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): QaClassifyViewModel {
        val factory = ViewModelProviderFactory(
            QaClassifyViewModel::class.java
        ) {
            QaClassifyViewModel(
                dataManager,
                compositeDisposable
            )
        }
        return ViewModelProvider(this.storeOwner, factory).get(QaClassifyViewModel::class.java)
    }

    @Provides
    fun provideQaClassifyDetailViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): QaClassifyDetailViewModel {
        val factory = ViewModelProviderFactory(
            QaClassifyDetailViewModel::class.java
        ) {
            QaClassifyDetailViewModel(
                dataManager,
                compositeDisposable
            )
        }
        // Same lookup as above, split over lines. A QaClassifyDetailViewModel stored earlier for
        // this owner is returned as is.
        return ViewModelProvider(
            this.storeOwner,
            factory
        ).get(QaClassifyDetailViewModel::class.java)
    }

    @Provides
    fun provideQaDetailViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): QaDetailViewModel {
        val factory = ViewModelProviderFactory(
            QaDetailViewModel::class.java
        ) {
            QaDetailViewModel(
                dataManager,
                compositeDisposable
            )
        }
        return ViewModelProvider(
            this.storeOwner,
            factory
        ).get(QaDetailViewModel::class.java)
    }

    @Provides
    fun provideTopicLatestViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): TopicLatestViewModel {

        val factory = ViewModelProviderFactory(
            TopicLatestViewModel::class.java
        ) {
            TopicLatestViewModel(
                dataManager,
                compositeDisposable
            )
        }

        return ViewModelProvider(
            this.storeOwner,
            factory
        ).get(TopicLatestViewModel::class.java)
    }

    @Provides
    fun provideTopicPopularViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): TopicPopularViewModel {
        // myClass is the same Class object that get receives below, so the factory and the store
        // lookup refer to one type.
        val myClass = TopicPopularViewModel::class.java
        val factory = ViewModelProviderFactory(myClass) {
            TopicPopularViewModel(
                dataManager,
                compositeDisposable
            )
        }

        return ViewModelProvider(
            this.storeOwner,
            factory
        ).get(TopicPopularViewModel::class.java)
    }

    @Provides
    fun provideTopicItemViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): TopicItemViewModel {
        val myClass = TopicItemViewModel::class.java
        val factory = ViewModelProviderFactory(myClass) {
            TopicItemViewModel(
                dataManager,
                compositeDisposable
            )
        }

        return ViewModelProvider(
            this.storeOwner,
            factory
        ).get(TopicItemViewModel::class.java)
    }

    @Provides
    fun provideTopicDetailViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): TopicDetailViewModel {
        val myClass = TopicDetailViewModel::class.java
        val factory = ViewModelProviderFactory(myClass) {
            TopicDetailViewModel(
                dataManager,
                compositeDisposable
            )
        }

        return ViewModelProvider(
            this.storeOwner,
            factory
        ).get(TopicDetailViewModel::class.java)
    }


    /**
     * Same path: on first request the lambda builds MyJoinActiveListViewModel, and later requests
     * read it back from the owner's store.
     */
    @Provides
    fun provideMyJoinActiveListViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): MyJoinActiveListViewModel {
        val myClass = MyJoinActiveListViewModel::class.java
        val factory = ViewModelProviderFactory(myClass) {
            MyJoinActiveListViewModel(
                dataManager,
                compositeDisposable
            )
        }

        return ViewModelProvider(
            this.storeOwner,
            factory
        ).get(MyJoinActiveListViewModel::class.java)
    }


    @Provides
    fun provideUserDetailViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): UserDetailViewModel {
        val myClass = UserDetailViewModel::class.java
        val factory = ViewModelProviderFactory(myClass) {
            UserDetailViewModel(
                dataManager,
                compositeDisposable
            )
        }

        return ViewModelProvider(
            this.storeOwner,
            factory
        ).get(UserDetailViewModel::class.java)
    }


    @Provides
    fun provideColumnHMoreViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): ColumnHMoreViewModel {
        val myClass = ColumnHMoreViewModel::class.java
        val factory = ViewModelProviderFactory(myClass) {
            ColumnHMoreViewModel(
                dataManager,
                compositeDisposable
            )
        }

        return ViewModelProvider(
            this.storeOwner,
            factory
        ).get(ColumnHMoreViewModel::class.java)
    }


    @Provides
    fun provideSpecialTopMoreViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): SpecialTopMoreViewModel {
        val myClass = SpecialTopMoreViewModel::class.java
        val factory = ViewModelProviderFactory(myClass) {
            SpecialTopMoreViewModel(
                dataManager,
                compositeDisposable
            )
        }

        return ViewModelProvider(
            this.storeOwner,
            factory
        ).get(SpecialTopMoreViewModel::class.java)
    }


    /**
     * MovableFragmentModel follows the same create-once-per-store rule, so its disposable is fixed
     * when it is first built.
     */
    @Provides
    fun provideMovableFragmentModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): MovableFragmentModel {
        val myClass = MovableFragmentModel::class.java
        val factory = ViewModelProviderFactory(myClass) {
            MovableFragmentModel(
                dataManager,
                compositeDisposable
            )
        }

        return ViewModelProvider(
            this.storeOwner,
            factory
        ).get(MovableFragmentModel::class.java)
    }

    /**
     * Last provider, same pattern. Its ViewModel lives until the owner's ViewModelStore is
     * cleared, not until this module is dropped.
     */
    @Provides
    fun provideMineMyCollectionModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): MineMyCollectionModel {
        val myClass = MineMyCollectionModel::class.java
        val factory = ViewModelProviderFactory(myClass) {
            MineMyCollectionModel(
                dataManager,
                compositeDisposable
            )
        }

        return ViewModelProvider(
            this.storeOwner,
            factory
        ).get(MineMyCollectionModel::class.java)
    }

}
