/*
 * Provides the view models for the main module's activities. Each provider wraps a constructor
 * lambda in ViewModelProviderFactory and asks a ViewModelProvider bound to the owner. So a second
 * injection into the same owner gets the instance already in that owner's store, and the lambda
 * runs only when the store has none.
 */
package com.galrato.module.main.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.galrato.basemodule.base.ViewModelProviderFactory
import com.galrato.basemodule.data.DataManager
import com.galrato.library.bluetooth.BluetoothConnectManager
import com.galrato.library.netty.NettyServiceManager
import com.galrato.library.pki.PkiCertManager2
import com.galrato.module.main.viewmodel.AdViewModel
import com.galrato.module.main.viewmodel.MainViewModel
import com.galrato.module.main.viewmodel.PrivacyViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import app.di2.ActivityScope

@Module
@ActivityScope
class MainModule (private val owner: ViewModelStoreOwner){

    @Provides
    fun provideMainViewModel(
        appManager: DataManager?,
        compositeDisposable: CompositeDisposable?,
        pkiManager: PkiCertManager2?,
        nettyManager: NettyServiceManager?,
        bleManager: BluetoothConnectManager?
    ): MainViewModel {
        return ViewModelProvider(owner, ViewModelProviderFactory(
            MainViewModel::class.java
        ) { MainViewModel(appManager!!, compositeDisposable!!, pkiManager!!, nettyManager!!, bleManager!!) })[
            MainViewModel::class.java]
    }

    @Provides
    fun providePrivacyViewModel(
        appManager: DataManager?, compositeDisposable: CompositeDisposable?): PrivacyViewModel {
        return ViewModelProvider(owner, ViewModelProviderFactory(
                PrivacyViewModel::class.java
            ) { PrivacyViewModel(appManager, compositeDisposable) })[PrivacyViewModel::class.java]
    }

    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        // The method has no scope annotation, so each injection point receives its own new
        // CompositeDisposable.
        return CompositeDisposable()
    }

    @Provides
    fun provideAdViewModel(
        appManager: DataManager?, compositeDisposable: CompositeDisposable?): AdViewModel {
        return ViewModelProvider(owner, ViewModelProviderFactory(
                AdViewModel::class.java
            ) { AdViewModel(appManager, compositeDisposable) })[AdViewModel::class.java]
    }
}
