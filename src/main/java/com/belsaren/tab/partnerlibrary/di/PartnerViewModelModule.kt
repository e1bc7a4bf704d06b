/*
 * Supplies the four partner view models to Dagger. Each one goes through an androidx
 * ViewModelProvider bound to the owner given to the constructor, so repeated injections for the
 * same owner return the instance already in its store. Each view model gets the data manager and a
 * CompositeDisposable, which it receives under the parameter name schedulerProvider.
 */
package com.belsaren.tab.partnerlibrary.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di2.ActivityScope
import com.galrato.basemodule.base.ViewModelProviderFactory
import com.galrato.basemodule.data.DataManager
import com.belsaren.tab.partnerlibrary.model.JoinPartnerViewModel
import com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel
import com.belsaren.tab.partnerlibrary.model.PartnerViewModel
import com.belsaren.tab.partnerlibrary.model.RewardShoppingMallViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
@ActivityScope
class PartnerViewModelModule(private val owner: ViewModelStoreOwner) {
    @Provides
    fun providePartnerViewModel(
        dataManager: DataManager?,
        schedulerProvider: CompositeDisposable?
    ): PartnerViewModel {
        return ViewModelProvider(
            owner,
            ViewModelProviderFactory(PartnerViewModel::class.java) {
                PartnerViewModel(
                    dataManager,
                    schedulerProvider
                )
            }).get(PartnerViewModel::class.java)
    }

    @Provides
    fun provideJoinPartnerViewModel(
        dataManager: DataManager?,
        schedulerProvider: CompositeDisposable?
    ): JoinPartnerViewModel {
        return ViewModelProvider(
            owner,
            ViewModelProviderFactory(JoinPartnerViewModel::class.java) {
                JoinPartnerViewModel(
                    dataManager,
                    schedulerProvider
                )
            }).get(JoinPartnerViewModel::class.java)
    }

    @Provides
    fun provideOperatingProfitViewModel(
            dataManager: DataManager?,
            schedulerProvider: CompositeDisposable?
    ): OperatingProfitViewModel {
        return ViewModelProvider(
                owner,
                ViewModelProviderFactory(OperatingProfitViewModel::class.java) {
                    OperatingProfitViewModel(
                            dataManager,
                            schedulerProvider
                    )
                }).get(OperatingProfitViewModel::class.java)
    }
    @Provides
    fun provideRewardShoppingMallViewModel(
            dataManager: DataManager?,
            schedulerProvider: CompositeDisposable?
    ): RewardShoppingMallViewModel {
        return ViewModelProvider(
                owner,
                ViewModelProviderFactory(RewardShoppingMallViewModel::class.java) {
                    RewardShoppingMallViewModel(
                            dataManager,
                            schedulerProvider
                    )
                }).get(RewardShoppingMallViewModel::class.java)
    }

    /**
     * This method carries no scope annotation, so Dagger calls it for each request and each view
     * model provider gets its own new CompositeDisposable.
     */
    @Provides
    fun provideDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }
}
