/*
 * Declares the Dagger component that fills the @Inject members of the service module's activities
 * and fragments. Dagger implements the interface, drawing bindings from ServiceViewModelModule and
 * from whatever ApplicationComponent exposes, so an ApplicationComponent instance must be supplied
 * when the component is built. A screen passes itself to the inject overload for its own class,
 * and afterwards its @Inject fields hold their dependencies. All overloads share one component
 * instance, so a binding marked with this component's scope resolves to the same object for every
 * screen injected through that instance.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.module.service.ui.ServiceActivity;
import com.galrato.module.service.ui.ServiceFragment;
import com.galrato.module.service.ui.activate.EcologyActivateActivity;
import com.galrato.module.service.ui.analysis.AnalysisActivity;
import com.galrato.module.service.ui.analysis.AnalysisDayFragment;
import com.galrato.module.service.ui.carmanager.DriverAddDriverActivity;
import com.galrato.module.service.ui.carmanager.DriverGroupActivity;
import com.galrato.module.service.ui.carmanager.DriverGroupEditFragment;
import com.galrato.module.service.ui.carmanager.DriverGroupFragment;
import com.galrato.module.service.ui.carmanager.DriverGroupNewFragment;
import com.galrato.module.service.ui.carmanager.DriverManagerActivity;
import com.galrato.module.service.ui.carmanager.chargingcost.ChargingCostActivity;
import com.galrato.module.service.ui.carmanager.chargingmanager.ChargingManagerActivity;
import com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity;
import com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarDetailActivity;
import com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarFragment;
import com.galrato.module.service.ui.charging.ChargingHistoryFragment;
import com.galrato.module.service.ui.charging.ChargingPageFragment;
import com.galrato.module.service.ui.check.VehicleCheckActivity;
import com.galrato.module.service.ui.fence.FenceListFragment;
import com.galrato.module.service.ui.fence.MyFenceActivity;
import com.galrato.module.service.ui.fence.add.AddFenceFragment;
import com.galrato.module.service.ui.fence.add.AddFenceToDoFragment;
import com.galrato.module.service.ui.fence.add.AddSceneFragment;
import com.galrato.module.service.ui.fence.add.SetFenceAddressFragment;
import com.galrato.module.service.ui.fence.add.SetFencePhoneFragment;
import com.galrato.module.service.ui.fence.edit.EditFenceAddressFragment;
import com.galrato.module.service.ui.fence.edit.EditFenceConditionFragment;
import com.galrato.module.service.ui.fence.edit.EditFenceFragment;
import com.galrato.module.service.ui.fence.edit.EditFencePhoneFragment;
import com.galrato.module.service.ui.ota.CurVersionFragment;
import com.galrato.module.service.ui.ota.MyVehicleOtaActivity;
import com.galrato.module.service.ui.ota.MyVehicleOtaActivity300N;
import com.galrato.module.service.ui.ota.NewVersionFragment;
import com.galrato.module.service.ui.ota.NewVersionFragment300N;
import com.galrato.module.service.ui.ota.OtaSetFragment;
import com.galrato.module.service.ui.ota.VehicleOtaFragment;
import com.galrato.module.service.ui.ota.VehicleOtaFragment300N;
import com.galrato.module.service.ui.pdf.PdfFirstActivity;
import com.galrato.module.service.ui.repair.RepairMainActivity;
import com.galrato.module.service.ui.rpa.APAControlActivity;
import com.galrato.module.service.ui.rpa.ApaControlFragment;
import com.galrato.module.service.ui.rpa.ApaMessagesFragment;
import com.galrato.module.service.ui.rpa.ApaVehicleRealFragment;
import com.galrato.module.service.ui.rpa.ParkingAssistActivity;
import com.galrato.module.service.ui.rpa.RPAControlActivity;
import com.galrato.module.service.ui.rpa.RPAStartActivity;
import com.galrato.module.service.ui.rpa.RpaConnectFragment;
import com.galrato.module.service.ui.rpa.RpaControlFragment;
import com.galrato.module.service.ui.track.TrackDetailFragment;
import com.galrato.module.service.ui.track.TrackListFragment;
import com.galrato.module.service.ui.track.TrackPageFragment;
import com.galrato.module.service.ui.track.TrackReportFragment;
import com.galrato.module.service.ui.traffic.FlowServiceActivity;

import dagger.Component;

import app.di2.ActivityScope;

import org.jetbrains.annotations.NotNull;

/**
 * A binding annotated with ActivityScope is created once per component instance and then reused,
 * while unscoped bindings are built anew on each request; Dagger rejects a scoped binding whose
 * scope differs from this one.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {ServiceViewModelModule.class})
public interface ServiceComponent
{
    // Each overload is a members-injection method: it sets the @Inject fields and calls the
    // @Inject methods of the argument and of its supertypes, and returns nothing. Dagger does not
    // require the @NotNull marks, and the overloads without them behave the same way.
    void inject (@NotNull AnalysisActivity analysisActivity);

    void inject (@NotNull AnalysisDayFragment analysisDayFragment);

    // Injection follows the declared parameter type, not the runtime class, so a subclass passed
    // to its parent's overload would leave its own @Inject fields unset; every concrete screen
    // therefore has its own entry.
    void inject (ServiceActivity serviceActivity);

    void inject (ItinerarySummarActivity mItinerarySummarActivity);

    void inject (ItinerarySummarDetailActivity mItinerarySummarDetailActivity);

    void inject (ItinerarySummarFragment mItinerarySummarFragment);

    void inject (FlowServiceActivity mFlowServiceActivity);

    void inject (PdfFirstActivity pdfFirstActivity);

    void inject (ServiceFragment serviceFragment);

    // Adding a new screen class means adding one overload here; without it that class has no
    // injection entry, and its @Inject fields stay unset.
    void inject (RPAControlActivity rpaControlActivity);

    void inject (RPAStartActivity rpaStartActivity);

    void inject (RepairMainActivity repairMainActivity);

    void inject (EcologyActivateActivity mEcologyActivateActivity);

    void inject (APAControlActivity apaControlActivity);

    void inject (ApaControlFragment apaControlFragment);

    void inject (ApaVehicleRealFragment apaVehicleRealFragment);

    void inject (ApaMessagesFragment apaMessagesFragment);

    void inject (RpaControlFragment rpaControlFragment);

    void inject (TrackListFragment trackListFragment);

    void inject (TrackDetailFragment trackDetailFragment);
    void inject (ParkingAssistActivity mParkingAssistActivity);
    void inject (RpaConnectFragment mRpaConnectFragment);

    void inject (TrackPageFragment trackPageFragment);

    void inject (TrackReportFragment trackReportFragment);
    void inject (ChargingCostActivity mChargingCostActivity);

    // MyVehicleOtaActivity300N, VehicleOtaFragment300N and NewVersionFragment300N are separate
    // types from their same-named counterparts, so injecting one does not cover the other.
    void inject (MyVehicleOtaActivity300N myVehicleOtaActivity300N);
    void inject (VehicleOtaFragment300N vehicleOtaFragment300N);
    void inject (MyVehicleOtaActivity myVehicleOtaActivity);
    void inject (VehicleOtaFragment vehicleOtaFragment);
    void inject (CurVersionFragment curVersionFragment);
    void inject (NewVersionFragment newVersionFragment);
    void inject (NewVersionFragment300N newVersionFragment300N);
    void inject (OtaSetFragment otaSetFragment);

    void inject (MyFenceActivity myFenceActivity);
    void inject (FenceListFragment fenceListFragment);
    void inject (AddFenceFragment addFenceFragment);
    void inject (AddFenceToDoFragment addFenceToDoFragment);
    void inject (AddSceneFragment addSceneFragment);
    void inject (SetFenceAddressFragment setFenceAddressFragment);
    void inject (SetFencePhoneFragment setFencePhoneFragment);
    void inject (EditFenceAddressFragment editFenceAddressFragment);
    void inject (EditFenceConditionFragment editFenceConditionFragment);
    void inject (EditFenceFragment editFenceFragment);
    void inject (EditFencePhoneFragment editFencePhoneFragment);
    void inject (VehicleCheckActivity vehicleCheckActivity);

    // Overloads are chosen at compile time, so calling inject with a reference typed only as a
    // common supertype such as Fragment finds no match and does not compile; callers must pass the
    // concrete type.
    void inject (DriverManagerActivity driverManagerActivity);
    void inject (DriverGroupActivity driverGroupActivity);
    void inject (DriverGroupFragment driverGroupFragment);
    void inject (DriverGroupNewFragment driverGroupNewFragment);
    void inject (DriverGroupEditFragment driverGroupEditFragment);
    void inject (DriverAddDriverActivity driverAddDriverActivity);
    void inject (ChargingHistoryFragment chargingHistoryFragment);
    void inject (ChargingPageFragment chargingPageFragment);
    void inject (ChargingManagerActivity chargingManagerActivity);
}
