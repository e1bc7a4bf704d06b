/*
 * Supplies the two mall view models to MallComponent, building each through a ViewModelProvider on
 * the owner passed into the constructor. Each provider receives a DataManager and a
 * CompositeDisposable and hands them to the view model's constructor inside a factory lambda.
 */
package com.belsaren.tab.malllibrary.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di2.ActivityScope
import com.galrato.basemodule.base.ViewModelProviderFactory
import com.galrato.basemodule.data.DataManager
import com.belsaren.tab.malllibrary.model.MallShopItemViewModel
import com.belsaren.tab.malllibrary.model.TabMallViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
@ActivityScope
class MallModule(private val owner: ViewModelStoreOwner) {

    /**
     * Unscoped, so Dagger builds a new one for every injection that asks for it.
     */
    @Provides
    fun provideDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun provideTabMallViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): TabMallViewModel {
        // ViewModelProvider returns the instance already stored for owner when there is one and
        // runs the factory lambda only otherwise, so a second injection on the same owner gets the
        // first view model, which keeps the disposable it was built with.
        return ViewModelProvider(
            owner, ViewModelProviderFactory(
                TabMallViewModel::class.java
            ) {
                TabMallViewModel(
                    dataManager, compositeDisposable
                )
            })[TabMallViewModel::class.java]
    }

    @Provides
    fun provideMallShopItemViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?
    ): MallShopItemViewModel {
        return ViewModelProvider(
            owner, ViewModelProviderFactory(
                MallShopItemViewModel::class.java
            ) {
                MallShopItemViewModel(
                    dataManager, compositeDisposable
                )
            })[MallShopItemViewModel::class.java]
    }

}
