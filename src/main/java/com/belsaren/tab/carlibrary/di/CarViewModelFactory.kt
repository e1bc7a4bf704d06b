/*
 * Supplies the car module's view models to Dagger, all kept in the one ViewModelStoreOwner passed
 * to the constructor. Each @Provides obtain method wraps a lambda that calls the matching private
 * create method in a ViewModelProviderFactory, then asks a ViewModelProvider on the owner for that
 * class. The create methods only forward the injected DataManager, CompositeDisposable and, for
 * some models, NettyServiceManager, BluetoothConnectManager or Gson to the constructor.
 * ViewModelProvider returns any instance already in the owner's store, so a constructor runs only
 * on the first request for a type. The owner is the only state the methods share.
 */
package com.belsaren.tab.carlibrary.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.gson.Gson
import com.galrato.basemodule.base.ViewModelProviderFactory
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.model.CommonViewModel
import com.galrato.library.bluetooth.BluetoothConnectManager
import com.galrato.library.netty.NettyServiceManager
import com.belsaren.tab.carlibrary.model.AcControlViewModel
import com.belsaren.tab.carlibrary.model.AdasViewModel
import com.belsaren.tab.carlibrary.model.AddEditReserveViewModel
import com.belsaren.tab.carlibrary.model.BindCarViewModel
import com.belsaren.tab.carlibrary.model.BleControlViewModel
import com.belsaren.tab.carlibrary.model.CarMainViewModel
import com.belsaren.tab.carlibrary.model.CarOrderModel
import com.belsaren.tab.carlibrary.model.CarSelectColorViewModel
import com.belsaren.tab.carlibrary.model.CarSelectModelViewModel
import com.belsaren.tab.carlibrary.model.CarSelectOptionalViewModel
import com.belsaren.tab.carlibrary.model.CarSelectSeriesViewModel
import com.belsaren.tab.carlibrary.model.D180CarViewModel
import com.belsaren.tab.carlibrary.model.ExperienceViewModel
import com.belsaren.tab.carlibrary.model.NoVehicleViewModel
import com.belsaren.tab.carlibrary.model.NormalCarViewModel
import com.belsaren.tab.carlibrary.model.PreviewCarOrderViewModel
import com.belsaren.tab.carlibrary.model.QrLoginViewModel
import com.belsaren.tab.carlibrary.model.RemoteControlViewModel
import com.belsaren.tab.carlibrary.model.ReserveAcListViewModel
import com.belsaren.tab.carlibrary.model.SmallRadarViewModel
import com.belsaren.tab.carlibrary.model.VehicleChargeViewModel
import com.belsaren.tab.carlibrary.model.VehicleStatusViewModel
import com.belsaren.tab.carlibrary.model.VehicleViewModel
import com.belsaren.tab.carlibrary.model.WeatherViewModel
import com.belsaren.tab.carlibrary.model.YiCarViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import app.di2.ActivityScope

/**
 * Dagger cannot build a module that has constructor arguments, so an instance of this class must
 * be handed to the component with its owner already set. Every view model supplied below lives in
 * that owner's ViewModelStore until the store is cleared.
 */
@Module
@ActivityScope
class CarViewModelFactory(private val owner: ViewModelStoreOwner) {

    /**
     * Calls the constructor directly with no store lookup. The only caller is the lambda in
     * obtainYiCarViewModel, so an instance made here is stored only by going through that path.
     */
    private fun createYiCarViewModel(dataManager: DataManager?, compositeDisposable: CompositeDisposable?): YiCarViewModel {
        return YiCarViewModel(dataManager, compositeDisposable)
    }

    /**
     * The arguments are passed in constructor order: data manager, disposable container, Netty
     * manager, Gson. Null values go through unchecked.
     */
    private fun createAcControlViewModel(dataManager: DataManager?, compositeDisposable: CompositeDisposable?, nettyServiceManager: NettyServiceManager?, gson: Gson?
    ): AcControlViewModel {
        return AcControlViewModel(dataManager, compositeDisposable,nettyServiceManager, gson)
    }

    /**
     * Unlike most two-argument create methods here, both parameters are non-null. The caller must
     * therefore hold non-null values before the lambda runs.
     */
    private fun createAdasViewModel(
        dataManager: DataManager,
        compositeDisposable: CompositeDisposable
    ): AdasViewModel { return AdasViewModel(dataManager, compositeDisposable
        )
    }

    /**
     * Both arguments are nullable and are forwarded unchanged, the same as the other plain
     * two-argument create methods.
     */
    private fun createAddEditReserveViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): AddEditReserveViewModel {
        return AddEditReserveViewModel(dataManager, compositeDisposable)
    }

    /**
     * The BluetoothConnectManager sits between the data manager and the disposable container,
     * matching BindCarViewModel's constructor. createBleControlViewModel uses a different order,
     * so keep each call matched to its own constructor.
     */
    private fun createBindCarViewModel(
        dataManager: DataManager,
        bluetoothConnectManager: BluetoothConnectManager,
        compositeDisposable: CompositeDisposable
    ): BindCarViewModel { return BindCarViewModel(dataManager, bluetoothConnectManager,
            compositeDisposable
        )
    }

    /**
     * Takes the same three non-null dependencies as createBindCarViewModel, but with the
     * disposable container second and Bluetooth last.
     */
    private fun createBleControlViewModel(
        dataManager: DataManager,
        compositeDisposable: CompositeDisposable,
        bluetoothConnectManager: BluetoothConnectManager
    ): BleControlViewModel {
        return BleControlViewModel(dataManager, compositeDisposable, bluetoothConnectManager)
    }

    /**
     * Nullable data manager and container go straight to the constructor. Any null check is up to
     * CarMainViewModel itself.
     */
    private fun createCarMainViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): CarMainViewModel {
        return CarMainViewModel(dataManager, compositeDisposable)
    }

    private fun createCarOrderModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): CarOrderModel {
        return CarOrderModel(dataManager, compositeDisposable)
    }

    private fun createCarSelectColorViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): CarSelectColorViewModel {
        return CarSelectColorViewModel(dataManager, compositeDisposable)
    }

    /**
     * CommonViewModel comes from the base module, not this package, but it is built and stored per
     * owner exactly like the car view models.
     */
    private fun createCommonViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): CommonViewModel {
        return CommonViewModel(dataManager, compositeDisposable)
    }

    private fun createD180CarViewModel(dataManager: DataManager?, compositeDisposable: CompositeDisposable?): D180CarViewModel { return D180CarViewModel(dataManager, compositeDisposable
        )
    }

    /**
     * Takes all five dependencies in the same order as createRemoteControlViewModel. All of them
     * are nullable and forwarded as given.
     */
    private fun createExperienceViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?,
        nettyServiceManager: NettyServiceManager?,
        bluetoothConnectManager: BluetoothConnectManager?,
        gson: Gson?
    ): ExperienceViewModel {
        return ExperienceViewModel(dataManager, compositeDisposable, nettyServiceManager, bluetoothConnectManager, gson)
    }

    private fun createCarSelectModelViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): CarSelectModelViewModel {
        return CarSelectModelViewModel(dataManager, compositeDisposable)
    }

    private fun createNoVehicleViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): NoVehicleViewModel { return NoVehicleViewModel(dataManager, compositeDisposable)
    }

    private fun createNormalCarViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): NormalCarViewModel {
        return NormalCarViewModel(dataManager, compositeDisposable)
    }

    private fun createCarSelectOptionalViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): CarSelectOptionalViewModel {
        return CarSelectOptionalViewModel(dataManager, compositeDisposable)
    }

    private fun createPreviewCarOrderViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): PreviewCarOrderViewModel {
        return PreviewCarOrderViewModel(dataManager, compositeDisposable)
    }

    private fun createQrLoginViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): QrLoginViewModel {
        return QrLoginViewModel(dataManager, compositeDisposable)
    }

    /**
     * The five nullable arguments go in one fixed order: data, container, Netty, Bluetooth, Gson.
     * The constructor call must keep that order if its signature changes.
     */
    private fun createRemoteControlViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?,
        nettyServiceManager: NettyServiceManager?,
        bluetoothConnectManager: BluetoothConnectManager?,
        gson: Gson?
    ): RemoteControlViewModel {
        return RemoteControlViewModel(dataManager, compositeDisposable, nettyServiceManager, bluetoothConnectManager, gson)
    }

    private fun createReserveAcListViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): ReserveAcListViewModel {
        return ReserveAcListViewModel(dataManager, compositeDisposable)
    }

    private fun createCarSelectSeriesViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): CarSelectSeriesViewModel {
        return CarSelectSeriesViewModel(dataManager, compositeDisposable)
    }

    private fun createSmallRadarViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): SmallRadarViewModel {
        return SmallRadarViewModel(dataManager, compositeDisposable)
    }

    /**
     * Gson comes before the CompositeDisposable here, the reverse of createAcControlViewModel,
     * because VehicleChargeViewModel's constructor takes them in this order.
     */
    private fun createVehicleChargeViewModel(
        dataManager: DataManager?, nettyServiceManager: NettyServiceManager?, gson: Gson?,
        compositeDisposable: CompositeDisposable?
    ): VehicleChargeViewModel {
        return VehicleChargeViewModel(dataManager, nettyServiceManager, gson,compositeDisposable)
    }

    /**
     * Needs no Gson. The Netty manager comes before the disposable container, as the constructor
     * expects.
     */
    private fun createVehicleStatusViewModel(
        dataManager: DataManager?,  nettyServiceManager: NettyServiceManager?,
        compositeDisposable: CompositeDisposable?
    ): VehicleStatusViewModel {
        return VehicleStatusViewModel(dataManager,  nettyServiceManager,compositeDisposable)
    }

    /**
     * Only the CompositeDisposable may be null. The data manager, both connection managers and
     * Gson are typed non-null.
     */
    private fun createVehicleViewModel(
        dataManager: DataManager, compositeDisposable: CompositeDisposable?,
        nettyConnectManager: NettyServiceManager,
        bluetoothConnectManager: BluetoothConnectManager,
        gson: Gson
    ): VehicleViewModel {
        return VehicleViewModel(
            dataManager, compositeDisposable, nettyConnectManager, bluetoothConnectManager, gson
        )
    }

    private fun createWeatherViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): WeatherViewModel { return WeatherViewModel(dataManager, compositeDisposable
        )
    }

    /**
     * Resolves AcControlViewModel in two steps. First a ViewModelProviderFactory is built from the
     * class and a creating lambda, then the provider looks the class up in the owner's store.
     * createAcControlViewModel runs only if no instance is stored yet.
     */
    @Provides
    fun obtainAcControlViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?,nettyServiceManager: NettyServiceManager?, gson: Gson?
    ): AcControlViewModel {
        // The lambda captures this call's four arguments. They reach a constructor only when the
        // store is empty for this class.
        return ViewModelProviderFactory(AcControlViewModel::class.java) {
            createAcControlViewModel(
                dataManager,
                compositeDisposable,nettyServiceManager, gson
            )
        }.let {
            // The lookup is keyed by the class. If an activity has AcControlViewModel injected
            // into two fields, the first get stores a new instance and the second returns that
            // same object without calling the lambda again.
            ViewModelProvider(owner, it).get(AcControlViewModel::class.java)
        }
    }

    @Provides
    fun obtainAdasViewModel(
        dataManager: DataManager,
        bluetoothConnectManager: BluetoothConnectManager,
        compositeDisposable: CompositeDisposable
    ): AdasViewModel {
        // Same factory-then-lookup path as the other obtain methods. The lambda hands only the
        // data manager and container to createAdasViewModel.
        return ViewModelProviderFactory(AdasViewModel::class.java) {
            createAdasViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(AdasViewModel::class.java)
        }
    }

    @Provides
    fun obtainAddEditReserveViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): AddEditReserveViewModel {
        // An AddEditReserveViewModel already stored for this owner is returned as is, whatever
        // arguments this call received.
        return ViewModelProviderFactory(AddEditReserveViewModel::class.java) {
            createAddEditReserveViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(AddEditReserveViewModel::class.java)
        }
    }

    @Provides
    fun obtainBindCarViewModel(
        dataManager: DataManager,
        bluetoothConnectManager: BluetoothConnectManager,
        compositeDisposable: CompositeDisposable
    ): BindCarViewModel {
        // Dagger supplies the three non-null dependencies. The lambda uses them only if the owner
        // has no BindCarViewModel yet.
        return ViewModelProviderFactory(BindCarViewModel::class.java) {
            createBindCarViewModel(
                dataManager, bluetoothConnectManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(BindCarViewModel::class.java)
        }
    }

    @Provides
    fun obtainBleControlViewModel(
        dataManager: DataManager,
        compositeDisposable: CompositeDisposable,
        bluetoothConnectManager: BluetoothConnectManager
    ): BleControlViewModel {
        // The parameter order matches createBleControlViewModel so that the values can be
        // forwarded positionally.
        return ViewModelProviderFactory(BleControlViewModel::class.java) {
            createBleControlViewModel(
                dataManager, compositeDisposable, bluetoothConnectManager
            )
        }.let {
            ViewModelProvider(owner, it).get(BleControlViewModel::class.java)
        }
    }

    @Provides
    fun obtainCarMainViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): CarMainViewModel {
        // Repeated requests from the same owner share one CarMainViewModel, so state held in it is
        // shared by everything injected from that owner.
        return ViewModelProviderFactory(CarMainViewModel::class.java) {
            createCarMainViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(CarMainViewModel::class.java)
        }
    }

    @Provides
    fun obtainCarOrderModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): CarOrderModel {
        // CarOrderModel is resolved through the same owner store as the view models, so one owner
        // holds at most one CarOrderModel.
        return ViewModelProviderFactory(CarOrderModel::class.java) {
            createCarOrderModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(CarOrderModel::class.java)
        }
    }

    @Provides
    fun obtainCarSelectColorViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): CarSelectColorViewModel {
        // The class literal appears twice, once for the factory and once as the get key. Both must
        // name the same class so that the stored and requested types agree.
        return ViewModelProviderFactory(CarSelectColorViewModel::class.java) {
            createCarSelectColorViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(CarSelectColorViewModel::class.java)
        }
    }

    @Provides
    fun obtainCommonViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): CommonViewModel {
        // A CommonViewModel requested through this module is separate from any CommonViewModel
        // kept in a different owner's store.
        return ViewModelProviderFactory(CommonViewModel::class.java) {
            createCommonViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(CommonViewModel::class.java)
        }
    }

    /**
     * This method has no scope annotation, so Dagger calls it for each CompositeDisposable it
     * injects. Obtaining three view models in one injection gives three separate containers. When
     * a view model already exists in the store, the new container from that request is not passed
     * to it, and the stored model keeps the container it was built with.
     */
    @Provides
    fun newCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun obtainD180CarViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): D180CarViewModel {
        // When the store is empty, a D180CarViewModel is created once and reused by later requests
        // from this owner.
        return ViewModelProviderFactory(D180CarViewModel::class.java) {
            createD180CarViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(D180CarViewModel::class.java)
        }
    }

    @Provides
    fun obtainExperienceViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?,
        nettyServiceManager: NettyServiceManager?,
        bluetoothConnectManager: BluetoothConnectManager?,
        gson: Gson?
    ): ExperienceViewModel {
        // The five dependencies are captured as passed. Nulls reach the ExperienceViewModel
        // constructor only on first creation.
        return ViewModelProviderFactory(ExperienceViewModel::class.java) {
            createExperienceViewModel(dataManager, compositeDisposable, nettyServiceManager, bluetoothConnectManager, gson)
        }.let {
            ViewModelProvider(owner, it).get(ExperienceViewModel::class.java)
        }
    }

    @Provides
    fun obtainCarSelectModelViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): CarSelectModelViewModel {
        // The same lookup applies here, so a CarSelectModelViewModel stays in the owner's store
        // between requests.
        return ViewModelProviderFactory(CarSelectModelViewModel::class.java) {
            createCarSelectModelViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(CarSelectModelViewModel::class.java)
        }
    }

    @Provides
    fun obtainNoVehicleViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): NoVehicleViewModel {
        // If a NoVehicleViewModel is already stored, the lambda never runs and the arguments are
        // ignored.
        return ViewModelProviderFactory(NoVehicleViewModel::class.java) {
            createNoVehicleViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(NoVehicleViewModel::class.java)
        }
    }

    @Provides
    fun obtainNormalCarViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): NormalCarViewModel {
        // Nullable dependencies go through the lambda unchanged to createNormalCarViewModel.
        return ViewModelProviderFactory(NormalCarViewModel::class.java) {
            createNormalCarViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(NormalCarViewModel::class.java)
        }
    }

    @Provides
    fun obtainCarSelectOptionalViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): CarSelectOptionalViewModel {
        // The factory is only consulted on a store miss for CarSelectOptionalViewModel.
        return ViewModelProviderFactory(CarSelectOptionalViewModel::class.java) {
            createCarSelectOptionalViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(
                CarSelectOptionalViewModel::class.java
            )
        }
    }

    @Provides
    fun obtainPreviewCarOrderViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): PreviewCarOrderViewModel {
        // PreviewCarOrderViewModel follows the same one-instance-per-owner rule as the other
        // obtain methods.
        return ViewModelProviderFactory(PreviewCarOrderViewModel::class.java) {
            createPreviewCarOrderViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(
                PreviewCarOrderViewModel::class.java
            )
        }
    }

    @Provides
    fun obtainQrLoginViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): QrLoginViewModel {
        // One QrLoginViewModel per owner; a second request returns the first instance.
        return ViewModelProviderFactory(QrLoginViewModel::class.java) {
            createQrLoginViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(
                QrLoginViewModel::class.java
            )
        }
    }

    @Provides
    fun obtainRemoteControlViewModel(
        dataManager: DataManager?,
        compositeDisposable: CompositeDisposable?,
        nettyServiceManager: NettyServiceManager?,
        bluetoothConnectManager: BluetoothConnectManager?,
        gson: Gson?
    ): RemoteControlViewModel {
        // All five nullable dependencies are forwarded in the order createRemoteControlViewModel
        // declares.
        return ViewModelProviderFactory(RemoteControlViewModel::class.java) {
            createRemoteControlViewModel(
                dataManager, compositeDisposable, nettyServiceManager, bluetoothConnectManager, gson
            )
        }.let {
            ViewModelProvider(owner, it).get(RemoteControlViewModel::class.java)
        }
    }

    @Provides
    fun obtainReserveAcListViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): ReserveAcListViewModel {
        // ReserveAcListViewModel is looked up by class in the owner's store before the factory is
        // used.
        return ViewModelProviderFactory(ReserveAcListViewModel::class.java) {
            createReserveAcListViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(ReserveAcListViewModel::class.java)
        }
    }

    @Provides
    fun obtainCarSelectSeriesViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): CarSelectSeriesViewModel {
        // The lambda creates a CarSelectSeriesViewModel only when the store does not already hold
        // one.
        return ViewModelProviderFactory(CarSelectSeriesViewModel::class.java) {
            createCarSelectSeriesViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(CarSelectSeriesViewModel::class.java)
        }
    }

    @Provides
    fun obtainSmallRadarViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): SmallRadarViewModel {
        // SmallRadarViewModel is created at most once per owner store through this path.
        return ViewModelProviderFactory(SmallRadarViewModel::class.java) {
            createSmallRadarViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(SmallRadarViewModel::class.java)
        }
    }

    /**
     * Dagger injects by type, so this parameter order is free. It is kept the same as
     * createVehicleChargeViewModel so the lambda can forward the values in place.
     */
    @Provides
    fun obtainVehicleChargeViewModel(dataManager: DataManager?, nettyServiceManager: NettyServiceManager?, gson: Gson?, compositeDisposable: CompositeDisposable?
    ): VehicleChargeViewModel {
        return ViewModelProviderFactory(VehicleChargeViewModel::class.java) {
            createVehicleChargeViewModel(
                dataManager, nettyServiceManager, gson, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(VehicleChargeViewModel::class.java)
        }
    }

    @Provides
    fun obtainVehicleStatusViewModel(
        dataManager: DataManager?, nettyServiceManager: NettyServiceManager?, compositeDisposable: CompositeDisposable?
    ): VehicleStatusViewModel {
        // Netty manager and container reach createVehicleStatusViewModel in its own order, without
        // Gson.
        return ViewModelProviderFactory(VehicleStatusViewModel::class.java) {
            createVehicleStatusViewModel(
                dataManager, nettyServiceManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(VehicleStatusViewModel::class.java)
        }
    }

    /**
     * This function is public and four of its parameters are non-null. Kotlin therefore checks
     * them on entry, and a null for any of those four throws before any lookup happens. Only
     * compositeDisposable may be null.
     */
    @Provides
    fun obtainVehicleViewModel(
        dataManager: DataManager,
        compositeDisposable: CompositeDisposable?,
        nettyConnectManager: NettyServiceManager,
        bluetoothConnectManager: BluetoothConnectManager,
        gson: Gson
    ): VehicleViewModel {
        // The lambda forwards all five values to createVehicleViewModel, which keeps their
        // non-null types.
        return ViewModelProviderFactory(VehicleViewModel::class.java) {
            createVehicleViewModel(
                dataManager,
                compositeDisposable,
                nettyConnectManager,
                bluetoothConnectManager,
                gson
            )
        }.let {
            ViewModelProvider(owner, it).get(VehicleViewModel::class.java)
        }
    }

    @Provides
    fun obtainWeatherViewModel(
        dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): WeatherViewModel {
        // WeatherViewModel is resolved the same way: returned from the store if present, otherwise
        // built once through the lambda.
        return ViewModelProviderFactory(WeatherViewModel::class.java) {
            createWeatherViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(WeatherViewModel::class.java)
        }
    }

    @Provides
    fun obtainYiCarViewModel(dataManager: DataManager?, compositeDisposable: CompositeDisposable?
    ): YiCarViewModel {
        // This is the last of the store-backed lookups; YiCarViewModel is created on first request
        // and shared afterwards for this owner.
        return ViewModelProviderFactory(YiCarViewModel::class.java) {
            createYiCarViewModel(
                dataManager, compositeDisposable
            )
        }.let {
            ViewModelProvider(owner, it).get(YiCarViewModel::class.java)
        }
    }

}
