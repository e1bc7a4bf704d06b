/*
 * Declares the Dagger component that injects the car library's activities and fragments. The
 * generated builder needs an ApplicationComponent instance before it can build. Each inject method
 * then assigns the injected members of the object it receives. Bindings scoped with @ActivityScope
 * are created once per component instance, so two screens share such an object only if both are
 * injected from the same component object.
 */
package com.belsaren.tab.carlibrary.di

import com.galrato.basemodule.di.component.ApplicationComponent
import com.belsaren.tab.carlibrary.activity.CarOrderActivity
import com.belsaren.tab.carlibrary.activity.PreviewCarOrderActivity
import com.belsaren.tab.carlibrary.activity.VehicleStatusActivity
import com.belsaren.tab.carlibrary.activity.WeatherActivity
import com.belsaren.tab.carlibrary.activity.ac.AcControlActivity
import com.belsaren.tab.carlibrary.activity.ac.AddEditReserveActivity
import com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity
import com.belsaren.tab.carlibrary.activity.bind.BindCarActivity
import com.belsaren.tab.carlibrary.activity.bind.BindCarCheckPhoneFragment
import com.belsaren.tab.carlibrary.activity.bind.BindCarFaDongFragment
import com.belsaren.tab.carlibrary.activity.bind.BindCarHeGeFragment
import com.belsaren.tab.carlibrary.activity.bind.BindCarMainFragment
import com.belsaren.tab.carlibrary.activity.bind.BindCarPhoneFragment
import com.belsaren.tab.carlibrary.activity.bind.BindCarResultFragment
import com.belsaren.tab.carlibrary.activity.bind.BindCarScanQrDetailActivity
import com.belsaren.tab.carlibrary.activity.bind.BindCarSelectFragment
import com.belsaren.tab.carlibrary.activity.bind.BindCarSureActivity
import com.belsaren.tab.carlibrary.activity.bind.BindCarXingFragment
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarActivity
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarFaDongFragment
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarHeGeFragment
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarPhoneFragment
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarSelectFragment
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarXingFragment
import com.belsaren.tab.carlibrary.activity.charge.ChargeReserveActivity
import com.belsaren.tab.carlibrary.activity.charge.VehicleChargeActivity
import com.belsaren.tab.carlibrary.activity.pay.AdasSuBuyActivity
import com.belsaren.tab.carlibrary.activity.pay.AdasSuListActivity
import com.belsaren.tab.carlibrary.activity.pay.PayResultActivity
import com.belsaren.tab.carlibrary.activity.pay.ShopActivity
import com.belsaren.tab.carlibrary.activity.plugin.PlugInActivity
import com.belsaren.tab.carlibrary.activity.scan.QrLoginActivity
import com.belsaren.tab.carlibrary.fragment.BleControlFragment
import com.belsaren.tab.carlibrary.fragment.CarMainFragment
import com.belsaren.tab.carlibrary.fragment.CarSelectColorFragment
import com.belsaren.tab.carlibrary.fragment.CarSelectModelFragment
import com.belsaren.tab.carlibrary.fragment.CarSelectOptionalFragment
import com.belsaren.tab.carlibrary.fragment.CarSelectSeriesFragment
import com.belsaren.tab.carlibrary.fragment.D180CarFragment
import com.belsaren.tab.carlibrary.fragment.NoVehicleFragment
import com.belsaren.tab.carlibrary.fragment.NormalCarFragment
import com.belsaren.tab.carlibrary.fragment.RemoteControlFragment
import com.belsaren.tab.carlibrary.fragment.ServiceSmallFragment
import com.belsaren.tab.carlibrary.fragment.SmallRadarFragment
import com.belsaren.tab.carlibrary.fragment.VehicleFragment
import com.belsaren.tab.carlibrary.fragment.YiFragment
import app.di2.ActivityScope
import dagger.Component

/**
 * Dagger builds this from CarViewModelFactory plus whatever ApplicationComponent exposes through
 * provision methods. A binding that ApplicationComponent does not expose cannot be injected here,
 * even if its own graph holds it.
 */
@Component(dependencies = [ApplicationComponent::class], modules = [CarViewModelFactory::class])
@ActivityScope
interface CarLibraryComponent {

    /**
     * Members injection follows the declared parameter type. Passing a subclass of
     * AddEditReserveActivity injects only members declared on AddEditReserveActivity and its
     * supertypes, not those added by the subclass.
     */
    fun injectAddEditReserveActivity(addEditReserveActivity: AddEditReserveActivity)

    fun injectVehicleChargeActivity(vehicleChargeActivity: VehicleChargeActivity)

    fun injectVehicleStatusActivity(vehicleStatusActivity: VehicleStatusActivity)

    fun injectWeatherActivity(weatherActivity: WeatherActivity)

    /**
     * Injection is not retroactive: injected fields stay unassigned until this call returns, so it
     * has to run before the activity reads any of them.
     */
    fun injectReserveListActivity(reserveListActivity: ReserveListActivity)

    fun injectChargeReserveActivity(chargeReserveActivity: ChargeReserveActivity)

    fun injectPlugInActivity(plugInActivity: PlugInActivity)

    fun injectAcControlActivity(acControlActivity: AcControlActivity)

    fun injectCarMainFragment(carMainFragment: CarMainFragment)

    fun injectVehicleFragment(vehicleFragment: VehicleFragment)

    fun injectNoVehicleFragment(noVehicleFragment: NoVehicleFragment)

    fun injectSmallRadarFragment(smallRadarFragment: SmallRadarFragment)

    fun injectServiceSmallFragment(serviceSmallFragment: ServiceSmallFragment)

    /**
     * A fragment type without its own method here cannot be injected through this component,
     * because Dagger selects the generated injector by the parameter's static type.
     */
    fun injectBleControlFragment(acBleControlFragment: BleControlFragment)

    fun injectRemoteControlFragment(remoteControlFragment: RemoteControlFragment)

    fun injectYiFragment(yiFragment: YiFragment)

    fun injectD180CarFragment(d180CarFragment: D180CarFragment)

    fun injectNormalCarFragment(normalCarFragment: NormalCarFragment)

    /**
     * Every binding that this activity's injected members need must come from CarViewModelFactory
     * or from an ApplicationComponent provision method. Otherwise Dagger reports the gap when it
     * generates the component, not at run time.
     */
    fun injectBindCarActivity(bindCarActivity: BindCarActivity)

    /**
     * Each step fragment of the binding flow is listed separately. A shared supertype parameter
     * would only reach members declared on that supertype.
     */
    fun injectBindCarSelectFragment(bindCarSelectFragment: BindCarSelectFragment)

    fun injectBindCarSureActivity(bindCarSureActivity: BindCarSureActivity)

    fun injectBindCarCheckPhoneFragment(bindCarCheckPhoneFragment: BindCarCheckPhoneFragment)

    fun injectBindCarHeGeFragment(bindCarHeGeFragment: BindCarHeGeFragment)

    fun injectBindCarFaDongFragment(bindCarFaDongFragment: BindCarFaDongFragment)

    fun injectBindCarXingFragment(bindCarXingFragment: BindCarXingFragment)

    fun injectBindCarPhoneFragment(bindCarPhoneFragment: BindCarPhoneFragment)

    fun injectBindCarResultFragment(bindCarResultFragment: BindCarResultFragment)

    /**
     * The unbinding flow follows the same pattern as binding: one method per concrete screen type,
     * each injecting only that type's declared members.
     */
    fun injectUnBindCarActivity(unBindCarActivity: UnBindCarActivity)

    fun injectUnBindCarPhoneFragment(unBindCarPhoneFragment: UnBindCarPhoneFragment)

    fun injectUnBindCarXingFragment(unBindCarXingFragment: UnBindCarXingFragment)

    fun injectUnBindCarSelectFragment(unBindCarSelectFragment: UnBindCarSelectFragment)

    fun injectUnBindCarFaDongFragment(unBindCarFaDongFragment: UnBindCarFaDongFragment)

    fun injectUnBindCarHeGeFragment(unBindCarHeGeFragment: UnBindCarHeGeFragment)

    fun injectBindCarMainFragment(bindCarMainFragment: BindCarMainFragment)

    /**
     * Calling an inject method twice on the same instance assigns its fields again. Unscoped
     * bindings may then hand back new objects, so references kept from the first call can differ.
     */
    fun injectPreviewCarOrderActivity(previewCarOrderActivity: PreviewCarOrderActivity)

    fun injectCarOrderActivity(carOrderActivity: CarOrderActivity)

    fun injectCarSelectSeriesFragment(carSelectSeriesFragment: CarSelectSeriesFragment)

    fun injectCarSelectModelFragment(carSelectModelFragment: CarSelectModelFragment)

    fun injectCarSelectColorFragment(carSelectColorFragment: CarSelectColorFragment)

    fun injectCarSelectOptionalFragment(carSelectOptionalFragment: CarSelectOptionalFragment)

    /**
     * Whether the payment screens share objects with the ordering or binding screens depends only
     * on scoping and on which component instance injects them.
     */
    fun injectAdasSuBuyActivity(adasSuBuyActivity: AdasSuBuyActivity)

    fun injectAdasSuListActivity(adasSuListActivity: AdasSuListActivity)

    fun injectBindCarScanQrDetailActivity(bindCarScanQrDetailActivity: BindCarScanQrDetailActivity)

    fun injectShopActivity(shopActivity: ShopActivity)


    /**
     * The method order in this interface has no effect. Each method gets its own generated
     * implementation, and calls to different methods do not depend on one another.
     */
    fun injectPayResultActivity(payResultActivity: PayResultActivity)
    fun injectQrLoginActivity(qrLoginActivity: QrLoginActivity)
}
