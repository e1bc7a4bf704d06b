/*
 * Builds the car library's view models and hands each one to the activity or fragment that asks
 * for it, implementing CarLibraryComponent. A caller fills a Builder with a CarViewModelFactory
 * and an ApplicationComponent, then calls build(). The component keeps both for its whole life.
 * Each public inject method calls a private provide method. That method pulls the repository and,
 * as needed, the Netty client, Bluetooth component and Gson from the ApplicationComponent, asks
 * the factory for a disposable container, and passes them all to the factory's matching obtain
 * method. Nothing is cached, so every injection runs its provide method again, and Dagger's
 * Preconditions turns any null on that path into a NullPointerException.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.basemodule.model.CommonViewModel;
import com.belsaren.tab.carlibrary.activity.CarOrderActivity;
import com.belsaren.tab.carlibrary.activity.PreviewCarOrderActivity;
import com.belsaren.tab.carlibrary.activity.VehicleStatusActivity;
import com.belsaren.tab.carlibrary.activity.WeatherActivity;
import com.belsaren.tab.carlibrary.activity.ac.AcControlActivity;
import com.belsaren.tab.carlibrary.activity.ac.AddEditReserveActivity;
import com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity;
import com.belsaren.tab.carlibrary.activity.bind.BindCarActivity;
import com.belsaren.tab.carlibrary.activity.bind.BindCarCheckPhoneFragment;
import com.belsaren.tab.carlibrary.activity.bind.BindCarFaDongFragment;
import com.belsaren.tab.carlibrary.activity.bind.BindCarHeGeFragment;
import com.belsaren.tab.carlibrary.activity.bind.BindCarMainFragment;
import com.belsaren.tab.carlibrary.activity.bind.BindCarPhoneFragment;
import com.belsaren.tab.carlibrary.activity.bind.BindCarResultFragment;
import com.belsaren.tab.carlibrary.activity.bind.BindCarScanQrDetailActivity;
import com.belsaren.tab.carlibrary.activity.bind.BindCarSelectFragment;
import com.belsaren.tab.carlibrary.activity.bind.BindCarSureActivity;
import com.belsaren.tab.carlibrary.activity.bind.BindCarXingFragment;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarActivity;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarFaDongFragment;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarHeGeFragment;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarPhoneFragment;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarSelectFragment;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarXingFragment;
import com.belsaren.tab.carlibrary.activity.charge.ChargeReserveActivity;
import com.belsaren.tab.carlibrary.activity.charge.VehicleChargeActivity;
import com.belsaren.tab.carlibrary.activity.pay.AdasSuBuyActivity;
import com.belsaren.tab.carlibrary.activity.pay.AdasSuListActivity;
import com.belsaren.tab.carlibrary.activity.pay.PayResultActivity;
import com.belsaren.tab.carlibrary.activity.pay.ShopActivity;
import com.belsaren.tab.carlibrary.activity.plugin.PlugInActivity;
import com.belsaren.tab.carlibrary.activity.scan.QrLoginActivity;
import com.belsaren.tab.carlibrary.fragment.BleControlFragment;
import com.belsaren.tab.carlibrary.fragment.CarMainFragment;
import com.belsaren.tab.carlibrary.fragment.CarSelectColorFragment;
import com.belsaren.tab.carlibrary.fragment.CarSelectModelFragment;
import com.belsaren.tab.carlibrary.fragment.CarSelectOptionalFragment;
import com.belsaren.tab.carlibrary.fragment.CarSelectSeriesFragment;
import com.belsaren.tab.carlibrary.fragment.D180CarFragment;
import com.belsaren.tab.carlibrary.fragment.NoVehicleFragment;
import com.belsaren.tab.carlibrary.fragment.NormalCarFragment;
import com.belsaren.tab.carlibrary.fragment.RemoteControlFragment;
import com.belsaren.tab.carlibrary.fragment.ServiceSmallFragment;
import com.belsaren.tab.carlibrary.fragment.SmallRadarFragment;
import com.belsaren.tab.carlibrary.fragment.VehicleFragment;
import com.belsaren.tab.carlibrary.fragment.YiFragment;
import com.belsaren.tab.carlibrary.model.AcControlViewModel;
import com.belsaren.tab.carlibrary.model.AdasViewModel;
import com.belsaren.tab.carlibrary.model.AddEditReserveViewModel;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;
import com.belsaren.tab.carlibrary.model.BleControlViewModel;
import com.belsaren.tab.carlibrary.model.CarMainViewModel;
import com.belsaren.tab.carlibrary.model.CarOrderModel;
import com.belsaren.tab.carlibrary.model.CarSelectColorViewModel;
import com.belsaren.tab.carlibrary.model.CarSelectModelViewModel;
import com.belsaren.tab.carlibrary.model.CarSelectOptionalViewModel;
import com.belsaren.tab.carlibrary.model.CarSelectSeriesViewModel;
import com.belsaren.tab.carlibrary.model.D180CarViewModel;
import com.belsaren.tab.carlibrary.model.NoVehicleViewModel;
import com.belsaren.tab.carlibrary.model.NormalCarViewModel;
import com.belsaren.tab.carlibrary.model.PreviewCarOrderViewModel;
import com.belsaren.tab.carlibrary.model.QrLoginViewModel;
import com.belsaren.tab.carlibrary.model.RemoteControlViewModel;
import com.belsaren.tab.carlibrary.model.ReserveAcListViewModel;
import com.belsaren.tab.carlibrary.model.SmallRadarViewModel;
import com.belsaren.tab.carlibrary.model.VehicleChargeViewModel;
import com.belsaren.tab.carlibrary.model.VehicleStatusViewModel;
import com.belsaren.tab.carlibrary.model.VehicleViewModel;
import com.belsaren.tab.carlibrary.model.WeatherViewModel;
import com.belsaren.tab.carlibrary.model.YiCarViewModel;
import dagger.internal.Preconditions;

/**
 * Implements every inject method that CarLibraryComponent declares. The constructor is private, so
 * instances exist only through Builder.build(). Each instance holds one factory and one
 * application component and reads them afresh on every injection.
 */
public final class DaggerCarComponent implements CarLibraryComponent{
    /**
     * Source of every view model and of the disposable container passed into it. Only initialize
     * assigns it, from a Builder value that build() has already checked, so it cannot be null once
     * construction finishes.
     */
    private CarViewModelFactory module;
    /**
     * Supplies the dependencies the provide methods need: the repository, Netty client, Bluetooth
     * component and Gson. Its getters are called again for each view model built, not read once
     * and stored.
     */
    private ApplicationComponent baseComponent;

    /**
     * Reachable only from Builder.build(), which has already rejected a missing factory or
     * application component. That lets initialize copy the fields without checking them again.
     */
    private DaggerCarComponent(Builder builder){
        initialize(builder);
    }

    /**
     * Asks the factory for an AcControlViewModel from four values, in the order repository,
     * disposable container, Netty client, Gson. Java evaluates arguments left to right. So if
     * getRepository() returns null, the NullPointerException is thrown before
     * newCompositeDisposable() or the later getters run, and obtainAcControlViewModel is never
     * reached. The outer check makes a factory that returns null fail here, so no null view model
     * reaches AcControlActivity.
     */
    private AcControlViewModel provideAcControlViewModel() {
        return Preconditions.checkNotNull(
                module.obtainAcControlViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        Preconditions.checkNotNull(
                                baseComponent.getNettyClient(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                baseComponent.getGson(),
                                "Cannot return null from a non-@Nullable component method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Takes the repository, the Bluetooth component and a disposable container, in that order, and
     * needs no Netty client or Gson. AdasSuBuyActivity, AdasSuListActivity, PayResultActivity and
     * ShopActivity are all injected from here. Each of their injections calls obtainAdasViewModel
     * anew, so whether those screens end up sharing one object is decided by the factory, not by
     * this class.
     */
    private AdasViewModel provideAdasViewModel() {
        return Preconditions.checkNotNull(
                module.obtainAdasViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                baseComponent.getBluetoothComponent(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    private AddEditReserveViewModel provideAddEditReserveViewModel() {
        return Preconditions.checkNotNull(
                module.obtainAddEditReserveViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Same inputs and order as the Adas path: repository, Bluetooth component, disposable
     * container. It is the most widely used provider. Four activities and thirteen fragments of
     * the bind and unbind flows are injected from it, each by its own call. Any state those
     * screens must share therefore has to come through what obtainBindCarViewModel returns, since
     * this class keeps nothing between calls.
     */
    private BindCarViewModel provideBindCarViewModel() {
        return Preconditions.checkNotNull(
                module.obtainBindCarViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                baseComponent.getBluetoothComponent(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Uses the same three dependencies as the BindCar path but passes them as repository,
     * disposable container, Bluetooth component. Argument positions differ from one obtain method
     * to the next. A change to one factory signature therefore has to be matched in that single
     * call, not copied from a neighbour.
     */
    private BleControlViewModel provideBleControlViewModel() {
        return Preconditions.checkNotNull(
                module.obtainBleControlViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        Preconditions.checkNotNull(
                                baseComponent.getBluetoothComponent(),
                                "Cannot return null from a non-@Nullable component method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Repository plus disposable container, the two-argument shape most providers here share. A
     * null from either throws before the factory is called, and only CarMainFragment is injected
     * from this.
     */
    private CarMainViewModel provideCarMainViewModel() {
        return Preconditions.checkNotNull(
                module.obtainCarMainViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Feeds CarOrderActivity alone. Its type is named CarOrderModel rather than ending in
     * ViewModel, yet it is built and null-checked exactly like the others and passed through the
     * same activity injector.
     */
    private CarOrderModel provideCarOrderModel() {
        return Preconditions.checkNotNull(
                module.obtainCarOrderModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * The four CarSelect providers (color, model, optional and series) each take only the
     * repository and a disposable container. Each serves exactly one fragment, so the four screens
     * never receive the same view model type from this class.
     */
    private CarSelectColorViewModel provideCarSelectColorViewModel() {
        return Preconditions.checkNotNull(
                module.obtainCarSelectColorViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Serves CarSelectModelFragment alone. getRepository() is called at each injection, so the
     * fragment receives whatever the application component returns at that moment.
     */
    private CarSelectModelViewModel provideCarSelectModelViewModel() {
        return Preconditions.checkNotNull(
                module.obtainCarSelectModelViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Serves CarSelectOptionalFragment alone, with the same two inputs in the same order as the
     * other CarSelect providers.
     */
    private CarSelectOptionalViewModel provideCarSelectOptionalViewModel() {
        return Preconditions.checkNotNull(
                module.obtainCarSelectOptionalViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Serves CarSelectSeriesFragment alone. As elsewhere, the view model is null-checked twice:
     * once by the factory's own call result check, and the factory's disposable container is
     * checked before it is passed in.
     */
    private CarSelectSeriesViewModel provideCarSelectSeriesViewModel() {
        return Preconditions.checkNotNull(
                module.obtainCarSelectSeriesViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * CommonViewModel comes from the base module's package rather than the car library's, yet this
     * library's factory still builds it, from the repository and a disposable container.
     * ServiceSmallFragment is its only user here.
     */
    private CommonViewModel provideCommonViewModel() {
        return Preconditions.checkNotNull(
                module.obtainCommonViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Only D180CarFragment is injected from this provider. It uses the two-argument shape of
     * repository then disposable container.
     */
    private D180CarViewModel provideD180CarViewModel() {
        return Preconditions.checkNotNull(
                module.obtainD180CarViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Only NoVehicleFragment is injected from this provider, using the repository and a disposable
     * container.
     */
    private NoVehicleViewModel provideNoVehicleViewModel() {
        return Preconditions.checkNotNull(
                module.obtainNoVehicleViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Only NormalCarFragment is injected from this provider, using the repository and a disposable
     * container.
     */
    private NormalCarViewModel provideNormalCarViewModel() {
        return Preconditions.checkNotNull(
                module.obtainNormalCarViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Only PreviewCarOrderActivity is injected from this provider. It is separate from the
     * CarOrderModel used by CarOrderActivity, so the two order screens do not receive the same
     * object from this class.
     */
    private PreviewCarOrderViewModel providePreviewCarOrderViewModel() {
        return Preconditions.checkNotNull(
                module.obtainPreviewCarOrderViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Only QrLoginActivity is injected from this provider, using the repository and a disposable
     * container.
     */
    private QrLoginViewModel provideQrLoginViewModel() {
        return Preconditions.checkNotNull(
                module.obtainQrLoginViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * The widest provider, with five inputs in the order repository, disposable container, Netty
     * client, Bluetooth component, Gson. It and provideVehicleViewModel are the only two that draw
     * on every ApplicationComponent getter used in this class. All five are evaluated before the
     * factory runs, so a single null among them aborts the injection of RemoteControlFragment with
     * a NullPointerException.
     */
    private RemoteControlViewModel provideRemoteControlViewModel() {
        return Preconditions.checkNotNull(
                module.obtainRemoteControlViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        Preconditions.checkNotNull(
                                baseComponent.getNettyClient(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                baseComponent.getBluetoothComponent(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                baseComponent.getGson(),
                                "Cannot return null from a non-@Nullable component method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Only ReserveListActivity is injected from this provider. AddEditReserveActivity gets its own
     * view model type from provideAddEditReserveViewModel instead.
     */
    private ReserveAcListViewModel provideReserveAcListViewModel() {
        return Preconditions.checkNotNull(
                module.obtainReserveAcListViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Only SmallRadarFragment is injected from this provider, using the repository and a
     * disposable container.
     */
    private SmallRadarViewModel provideSmallRadarViewModel() {
        return Preconditions.checkNotNull(
                module.obtainSmallRadarViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * The order here is repository, Netty client, Gson, disposable container, with the disposable
     * container last, unlike most providers. ChargeReserveActivity, PlugInActivity and
     * VehicleChargeActivity are injected from it, each by a separate call.
     */
    private VehicleChargeViewModel provideVehicleChargeViewModel() {
        return Preconditions.checkNotNull(
                module.obtainVehicleChargeViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                baseComponent.getNettyClient(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                baseComponent.getGson(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Repository, Netty client, disposable container. It is the only provider here that takes the
     * Netty client without also taking Gson.
     */
    private VehicleStatusViewModel provideVehicleStatusViewModel() {
        return Preconditions.checkNotNull(
                module.obtainVehicleStatusViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                baseComponent.getNettyClient(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Same five inputs in the same order as provideRemoteControlViewModel: repository, disposable
     * container, Netty client, Bluetooth component, Gson. VehicleFragment alone is injected from
     * it.
     */
    private VehicleViewModel provideVehicleViewModel() {
        return Preconditions.checkNotNull(
                module.obtainVehicleViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        ),
                        Preconditions.checkNotNull(
                                baseComponent.getNettyClient(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                baseComponent.getBluetoothComponent(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                baseComponent.getGson(),
                                "Cannot return null from a non-@Nullable component method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Only WeatherActivity is injected from this provider, using the repository and a disposable
     * container.
     */
    private WeatherViewModel provideWeatherViewModel() {
        return Preconditions.checkNotNull(
                module.obtainWeatherViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Only YiFragment is injected from this provider, using the repository and a disposable
     * container.
     */
    private YiCarViewModel provideYiCarViewModel() {
        return Preconditions.checkNotNull(
                module.obtainYiCarViewModel(
                        Preconditions.checkNotNull(
                                baseComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"
                        ),
                        Preconditions.checkNotNull(
                                module.newCompositeDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method"
                        )
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        )
                ;
    }

    /**
     * Copies both references from the Builder. After this the component never reads the Builder
     * again, so later setter calls on that Builder leave this instance unchanged.
     */
    private void initialize(final Builder builder){
        this.baseComponent = builder.baseComponent;
        this.module = builder.module;
    }
    /**
     * Returns a fresh, empty Builder on every call. Both the factory and the application component
     * must be set on it before build() will succeed.
     */
    public static Builder builder(){
        return new Builder();
    }

    /**
     * Builds the view model first, then passes it and the activity to
     * BaseActivityViewModelInjector. If the provide method throws, the injector is never called
     * and the activity receives nothing. The returned instance is the same object passed in.
     */
    private AcControlActivity injectAcControlActivityMembers(AcControlActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideAcControlViewModel());
        return instance;
    }

    /**
     * Public entry point declared by CarLibraryComponent. It returns nothing, so the instance
     * handed back by the private helper is dropped.
     */
    @Override
    public void injectAcControlActivity(AcControlActivity instance){
        injectAcControlActivityMembers(instance);
    }

    /**
     * AdasSuBuyActivity and AdasSuListActivity use the same provider but separate calls, so each
     * injection triggers its own obtainAdasViewModel call.
     */
    private AdasSuBuyActivity injectAdasSuBuyActivityMembers(AdasSuBuyActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideAdasViewModel());
        return instance;
    }

    @Override
    public void injectAdasSuBuyActivity(AdasSuBuyActivity instance){
        injectAdasSuBuyActivityMembers(instance);
    }

    /**
     * Same provider as the buy screen. Injecting both activities calls the factory twice.
     */
    private AdasSuListActivity injectAdasSuListActivityMembers(AdasSuListActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideAdasViewModel());
        return instance;
    }

    @Override
    public void injectAdasSuListActivity(AdasSuListActivity instance){
        injectAdasSuListActivityMembers(instance);
    }

    /**
     * The reserve editing screen has its own view model type, distinct from the list screen's
     * ReserveAcListViewModel.
     */
    private AddEditReserveActivity injectAddEditReserveActivityMembers(AddEditReserveActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideAddEditReserveViewModel());
        return instance;
    }

    @Override
    public void injectAddEditReserveActivity(AddEditReserveActivity instance){
        injectAddEditReserveActivityMembers(instance);
    }

    /**
     * BindCarActivity, BindCarScanQrDetailActivity, BindCarSureActivity and UnBindCarActivity all
     * take their view model from provideBindCarViewModel, one call per injection.
     */
    private BindCarActivity injectBindCarActivityMembers(BindCarActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectBindCarActivity(BindCarActivity instance){
        injectBindCarActivityMembers(instance);
    }

    /**
     * Same BindCarViewModel type as BindCarActivity, obtained through a separate factory call.
     */
    private BindCarScanQrDetailActivity injectBindCarScanQrDetailActivityMembers(BindCarScanQrDetailActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectBindCarScanQrDetailActivity(BindCarScanQrDetailActivity instance){
        injectBindCarScanQrDetailActivityMembers(instance);
    }

    /**
     * Same BindCarViewModel type again, obtained through a separate factory call.
     */
    private BindCarSureActivity injectBindCarSureActivityMembers(BindCarSureActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectBindCarSureActivity(BindCarSureActivity instance){
        injectBindCarSureActivityMembers(instance);
    }

    /**
     * Uses provideCarOrderModel, the only provider whose type is not named as a ViewModel.
     */
    private CarOrderActivity injectCarOrderActivityMembers(CarOrderActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideCarOrderModel());
        return instance;
    }

    @Override
    public void injectCarOrderActivity(CarOrderActivity instance){
        injectCarOrderActivityMembers(instance);
    }

    /**
     * Charge reservation shares the VehicleChargeViewModel type with PlugInActivity and
     * VehicleChargeActivity.
     */
    private ChargeReserveActivity injectChargeReserveActivityMembers(ChargeReserveActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideVehicleChargeViewModel());
        return instance;
    }

    @Override
    public void injectChargeReserveActivity(ChargeReserveActivity instance){
        injectChargeReserveActivityMembers(instance);
    }

    /**
     * The payment result screen uses the Adas view model, not a payment-specific one.
     */
    private PayResultActivity injectPayResultActivityMembers(PayResultActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideAdasViewModel());
        return instance;
    }

    @Override
    public void injectPayResultActivity(PayResultActivity instance){
        injectPayResultActivityMembers(instance);
    }

    /**
     * PlugInActivity uses the charge view model, so its injection needs a non-null Netty client
     * and Gson as well as the repository.
     */
    private PlugInActivity injectPlugInActivityMembers(PlugInActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideVehicleChargeViewModel());
        return instance;
    }

    @Override
    public void injectPlugInActivity(PlugInActivity instance){
        injectPlugInActivityMembers(instance);
    }

    /**
     * Takes PreviewCarOrderViewModel, separate from the CarOrderModel that CarOrderActivity
     * receives.
     */
    private PreviewCarOrderActivity injectPreviewCarOrderActivityMembers(PreviewCarOrderActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, providePreviewCarOrderViewModel());
        return instance;
    }

    @Override
    public void injectPreviewCarOrderActivity(PreviewCarOrderActivity instance){
        injectPreviewCarOrderActivityMembers(instance);
    }

    /**
     * Injected from provideQrLoginViewModel, which needs only the repository and a disposable
     * container.
     */
    private QrLoginActivity injectQrLoginActivityMembers(QrLoginActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideQrLoginViewModel());
        return instance;
    }

    @Override
    public void injectQrLoginActivity(QrLoginActivity instance){
        injectQrLoginActivityMembers(instance);
    }

    /**
     * The reserve list screen receives ReserveAcListViewModel from its own provider.
     */
    private ReserveListActivity injectReserveListActivityMembers(ReserveListActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideReserveAcListViewModel());
        return instance;
    }

    @Override
    public void injectReserveListActivity(ReserveListActivity instance){
        injectReserveListActivityMembers(instance);
    }

    /**
     * ShopActivity is the fourth activity on the Adas view model. Its injection therefore also
     * needs a non-null Bluetooth component.
     */
    private ShopActivity injectShopActivityMembers(ShopActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideAdasViewModel());
        return instance;
    }

    @Override
    public void injectShopActivity(ShopActivity instance){
        injectShopActivityMembers(instance);
    }

    /**
     * The unbind activity uses BindCarViewModel, the same type as the bind flow; no separate
     * unbind view model exists in this class.
     */
    private UnBindCarActivity injectUnBindCarActivityMembers(UnBindCarActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectUnBindCarActivity(UnBindCarActivity instance){
        injectUnBindCarActivityMembers(instance);
    }

    /**
     * Third user of provideVehicleChargeViewModel, with the same Netty client and Gson
     * requirements as the other two.
     */
    private VehicleChargeActivity injectVehicleChargeActivityMembers(VehicleChargeActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideVehicleChargeViewModel());
        return instance;
    }

    @Override
    public void injectVehicleChargeActivity(VehicleChargeActivity instance){
        injectVehicleChargeActivityMembers(instance);
    }

    /**
     * Injected from provideVehicleStatusViewModel, which needs the Netty client but not Gson or
     * Bluetooth.
     */
    private VehicleStatusActivity injectVehicleStatusActivityMembers(VehicleStatusActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideVehicleStatusViewModel());
        return instance;
    }

    @Override
    public void injectVehicleStatusActivity(VehicleStatusActivity instance){
        injectVehicleStatusActivityMembers(instance);
    }

    /**
     * Injected from provideWeatherViewModel, using the repository and a disposable container.
     */
    private WeatherActivity injectWeatherActivityMembers(WeatherActivity instance){
        BaseActivityViewModelInjector.injectViewModel(instance, provideWeatherViewModel());
        return instance;
    }

    @Override
    public void injectWeatherActivity(WeatherActivity instance){
        injectWeatherActivityMembers(instance);
    }

    /**
     * Fragments go through BaseFragmentMembersInjector instead of BaseActivityViewModelInjector.
     * Otherwise the order is the same: the view model is built before the injector runs, and a
     * failure in the provide method stops the injection.
     */
    private SmallRadarFragment injectSmallRadarFragmentMembers(SmallRadarFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideSmallRadarViewModel());
        return instance;
    }

    @Override
    public void injectSmallRadarFragment(SmallRadarFragment instance){
        injectSmallRadarFragmentMembers(instance);
    }

    /**
     * ServiceSmallFragment is the only screen given the base module's CommonViewModel.
     */
    private ServiceSmallFragment injectServiceSmallFragmentMembers(ServiceSmallFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideCommonViewModel());
        return instance;
    }

    @Override
    public void injectServiceSmallFragment(ServiceSmallFragment instance){
        injectServiceSmallFragmentMembers(instance);
    }

    /**
     * First of eight BindCar fragments. Each one calls provideBindCarViewModel on its own, so each
     * injection asks the factory again.
     */
    private BindCarCheckPhoneFragment injectBindCarCheckPhoneFragmentMembers(BindCarCheckPhoneFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectBindCarCheckPhoneFragment(BindCarCheckPhoneFragment instance){
        injectBindCarCheckPhoneFragmentMembers(instance);
    }

    /**
     * Same BindCarViewModel source as the other bind fragments, via a separate factory call.
     */
    private BindCarFaDongFragment injectBindCarFaDongFragmentMembers(BindCarFaDongFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectBindCarFaDongFragment(BindCarFaDongFragment instance){
        injectBindCarFaDongFragmentMembers(instance);
    }

    /**
     * Same BindCarViewModel source as the other bind fragments, via a separate factory call.
     */
    private BindCarHeGeFragment injectBindCarHeGeFragmentMembers(BindCarHeGeFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectBindCarHeGeFragment(BindCarHeGeFragment instance){
        injectBindCarHeGeFragmentMembers(instance);
    }

    /**
     * Same BindCarViewModel source as the other bind fragments, via a separate factory call.
     */
    private BindCarMainFragment injectBindCarMainFragmentMembers(BindCarMainFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectBindCarMainFragment(BindCarMainFragment instance){
        injectBindCarMainFragmentMembers(instance);
    }

    /**
     * Same BindCarViewModel source as the other bind fragments, via a separate factory call.
     */
    private BindCarPhoneFragment injectBindCarPhoneFragmentMembers(BindCarPhoneFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectBindCarPhoneFragment(BindCarPhoneFragment instance){
        injectBindCarPhoneFragmentMembers(instance);
    }

    /**
     * Same BindCarViewModel source as the other bind fragments, via a separate factory call.
     */
    private BindCarResultFragment injectBindCarResultFragmentMembers(BindCarResultFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectBindCarResultFragment(BindCarResultFragment instance){
        injectBindCarResultFragmentMembers(instance);
    }

    /**
     * Same BindCarViewModel source as the other bind fragments, via a separate factory call.
     */
    private BindCarSelectFragment injectBindCarSelectFragmentMembers(BindCarSelectFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectBindCarSelectFragment(BindCarSelectFragment instance){
        injectBindCarSelectFragmentMembers(instance);
    }

    /**
     * Last of the eight bind fragments; like the others, it needs a non-null Bluetooth component
     * for its injection.
     */
    private BindCarXingFragment injectBindCarXingFragmentMembers(BindCarXingFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectBindCarXingFragment(BindCarXingFragment instance){
        injectBindCarXingFragmentMembers(instance);
    }

    /**
     * Injected from provideBleControlViewModel, whose Bluetooth component argument comes last.
     */
    private BleControlFragment injectBleControlFragmentMembers(BleControlFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideBleControlViewModel());
        return instance;
    }

    @Override
    public void injectBleControlFragment(BleControlFragment instance){
        injectBleControlFragmentMembers(instance);
    }

    /**
     * Injected from provideCarMainViewModel, using the repository and a disposable container.
     */
    private CarMainFragment injectCarMainFragmentMembers(CarMainFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideCarMainViewModel());
        return instance;
    }

    @Override
    public void injectCarMainFragment(CarMainFragment instance){
        injectCarMainFragmentMembers(instance);
    }

    /**
     * Each CarSelect fragment is paired with its own provider; this one uses the colour view
     * model.
     */
    private CarSelectColorFragment injectCarSelectColorFragmentMembers(CarSelectColorFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideCarSelectColorViewModel());
        return instance;
    }

    @Override
    public void injectCarSelectColorFragment(CarSelectColorFragment instance){
        injectCarSelectColorFragmentMembers(instance);
    }

    /**
     * Paired with provideCarSelectModelViewModel.
     */
    private CarSelectModelFragment injectCarSelectModelFragmentMembers(CarSelectModelFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideCarSelectModelViewModel());
        return instance;
    }

    @Override
    public void injectCarSelectModelFragment(CarSelectModelFragment instance){
        injectCarSelectModelFragmentMembers(instance);
    }

    /**
     * Paired with provideCarSelectOptionalViewModel.
     */
    private CarSelectOptionalFragment injectCarSelectOptionalFragmentMembers(CarSelectOptionalFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideCarSelectOptionalViewModel());
        return instance;
    }

    @Override
    public void injectCarSelectOptionalFragment(CarSelectOptionalFragment instance){
        injectCarSelectOptionalFragmentMembers(instance);
    }

    /**
     * Paired with provideCarSelectSeriesViewModel.
     */
    private CarSelectSeriesFragment injectCarSelectSeriesFragmentMembers(CarSelectSeriesFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideCarSelectSeriesViewModel());
        return instance;
    }

    @Override
    public void injectCarSelectSeriesFragment(CarSelectSeriesFragment instance){
        injectCarSelectSeriesFragmentMembers(instance);
    }

    /**
     * Injected from provideD180CarViewModel.
     */
    private D180CarFragment injectD180CarFragmentMembers(D180CarFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideD180CarViewModel());
        return instance;
    }

    @Override
    public void injectD180CarFragment(D180CarFragment instance){
        injectD180CarFragmentMembers(instance);
    }

    /**
     * Injected from provideNoVehicleViewModel.
     */
    private NoVehicleFragment injectNoVehicleFragmentMembers(NoVehicleFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideNoVehicleViewModel());
        return instance;
    }

    @Override
    public void injectNoVehicleFragment(NoVehicleFragment instance){
        injectNoVehicleFragmentMembers(instance);
    }

    /**
     * Injected from provideNormalCarViewModel.
     */
    private NormalCarFragment injectNormalCarFragmentMembers(NormalCarFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideNormalCarViewModel());
        return instance;
    }

    @Override
    public void injectNormalCarFragment(NormalCarFragment instance){
        injectNormalCarFragmentMembers(instance);
    }

    /**
     * The remote control fragment's injection needs all four ApplicationComponent dependencies
     * used here, as well as the factory's disposable container.
     */
    private RemoteControlFragment injectRemoteControlFragmentMembers(RemoteControlFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideRemoteControlViewModel());
        return instance;
    }

    @Override
    public void injectRemoteControlFragment(RemoteControlFragment instance){
        injectRemoteControlFragmentMembers(instance);
    }

    /**
     * First of five UnBindCar fragments. All use provideBindCarViewModel, the same provider as the
     * bind fragments.
     */
    private UnBindCarFaDongFragment injectUnBindCarFaDongFragmentMembers(UnBindCarFaDongFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectUnBindCarFaDongFragment(UnBindCarFaDongFragment instance){
        injectUnBindCarFaDongFragmentMembers(instance);
    }

    /**
     * Uses provideBindCarViewModel like the other unbind fragments, via a separate factory call.
     */
    private UnBindCarHeGeFragment injectUnBindCarHeGeFragmentMembers(UnBindCarHeGeFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectUnBindCarHeGeFragment(UnBindCarHeGeFragment instance){
        injectUnBindCarHeGeFragmentMembers(instance);
    }

    /**
     * Uses provideBindCarViewModel like the other unbind fragments, via a separate factory call.
     */
    private UnBindCarPhoneFragment injectUnBindCarPhoneFragmentMembers(UnBindCarPhoneFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectUnBindCarPhoneFragment(UnBindCarPhoneFragment instance){
        injectUnBindCarPhoneFragmentMembers(instance);
    }

    /**
     * Uses provideBindCarViewModel like the other unbind fragments, via a separate factory call.
     */
    private UnBindCarSelectFragment injectUnBindCarSelectFragmentMembers(UnBindCarSelectFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectUnBindCarSelectFragment(UnBindCarSelectFragment instance){
        injectUnBindCarSelectFragmentMembers(instance);
    }

    /**
     * Last of the five unbind fragments, still injected from provideBindCarViewModel.
     */
    private UnBindCarXingFragment injectUnBindCarXingFragmentMembers(UnBindCarXingFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarViewModel());
        return instance;
    }

    @Override
    public void injectUnBindCarXingFragment(UnBindCarXingFragment instance){
        injectUnBindCarXingFragmentMembers(instance);
    }

    /**
     * Injected from provideVehicleViewModel, which takes the same five inputs as the remote
     * control provider.
     */
    private VehicleFragment injectVehicleFragmentMembers(VehicleFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideVehicleViewModel());
        return instance;
    }

    @Override
    public void injectVehicleFragment(VehicleFragment instance){
        injectVehicleFragmentMembers(instance);
    }

    /**
     * Injected from provideYiCarViewModel; this is the last inject pair declared in the component.
     */
    private YiFragment injectYiFragmentMembers(YiFragment instance){
        BaseFragmentMembersInjector.injectViewModel(instance, provideYiCarViewModel());
        return instance;
    }

    @Override
    public void injectYiFragment(YiFragment instance){
        injectYiFragmentMembers(instance);
    }

    /**
     * Collects the two inputs the component needs. Both are required, and build() refuses to
     * construct a component without either.
     */
    public static final class Builder{
        /**
         * Null until a setter runs. The setters never store null, so null here means only "not yet
         * set".
         */
        private CarViewModelFactory module;
        /**
         * Null until a setter runs. The setters never store null, so null here means only "not yet
         * set".
         */
        private ApplicationComponent baseComponent;
        /**
         * Private, so a Builder is obtained only through DaggerCarComponent.builder().
         */
        private Builder(){}
        /**
         * Rejects null at once with a NullPointerException rather than waiting for build(). A
         * second call replaces the earlier factory.
         */
        public Builder setModule(CarViewModelFactory module){
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
        /**
         * Rejects null at once with a NullPointerException. Calling it again overwrites the
         * earlier application component.
         */
        public Builder setBaseComponent(ApplicationComponent baseComponent){
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }
        /**
         * Alias of setModule. setModule, module and carViewModelFactory all write the same field,
         * so whichever is called last wins.
         */
        public Builder module(CarViewModelFactory module){
            return setModule(module);
        }
        /**
         * Another alias of setModule with the same null check and overwrite behaviour.
         */
        public Builder carViewModelFactory(CarViewModelFactory module){
            return setModule(module);
        }
        /**
         * Alias of setBaseComponent. It writes the same field as setBaseComponent and
         * appComponent.
         */
        public Builder baseComponent(ApplicationComponent baseComponent){
            return setBaseComponent(baseComponent);
        }
        /**
         * Alias of setBaseComponent; the last of the three setters called decides the stored
         * component.
         */
        public Builder appComponent(ApplicationComponent baseComponent){
            return setBaseComponent(baseComponent);
        }
        /**
         * Checks the factory first and the application component second. If neither was set, the
         * message names CarViewModelFactory. For example, builder().appComponent(app).build()
         * throws IllegalStateException with CarViewModelFactory's canonical name followed by "
         * must be set". Each successful call makes a new component from the current fields, so one
         * Builder can yield several components sharing the same factory and application component.
         */
        public CarLibraryComponent build(){
            // A missing factory is reported before a missing application component is looked at.
            if(this.module==null){
                throw new IllegalStateException(CarViewModelFactory.class.getCanonicalName()+" must be set");
            }
            // Reached only when a factory is present. It reports a missing ApplicationComponent
            // under that class's canonical name.
            if(this.baseComponent==null){
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()+" must be set");
            }
            // Both fields are non-null here; the new component copies them in initialize.
            return new DaggerCarComponent(this);
        }
    }

}
