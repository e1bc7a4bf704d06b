/*
 * Creates view models for the service screens and hands each one to the activity or fragment that
 * asks for it. A caller gets a Builder from builder(), gives it a ServiceViewModelModule and an
 * ApplicationComponent, and calls build. Each public inject overload then forwards to a private
 * inject*Members method, which asks a get*ViewModel method for a view model and passes it to
 * BaseActivityViewModelInjector or BaseFragmentMembersInjector. Every getter takes the repository
 * (and for some screens the Gson and Netty client) from the application component and a
 * CompositeDisposable from the module, then calls the module's matching provide method. Nothing is
 * cached here, so every injection calls the module again.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.basemodule.model.CommonViewModel;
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
import com.galrato.module.service.viewmodel.AddFenceViewModel;
import com.galrato.module.service.viewmodel.AnalysisViewModel;
import com.galrato.module.service.viewmodel.ApaViewModel;
import com.galrato.module.service.viewmodel.ChargingHistoryViewModel;
import com.galrato.module.service.viewmodel.ChargingManagerViewModel;
import com.galrato.module.service.viewmodel.DriverGroupViewModel;
import com.galrato.module.service.viewmodel.EcologyActivateViewModel;
import com.galrato.module.service.viewmodel.EditFenceViewModel;
import com.galrato.module.service.viewmodel.FenceListViewModel;
import com.galrato.module.service.viewmodel.FlowServiceViewModel;
import com.galrato.module.service.viewmodel.ItinerarySummarViewModel;
import com.galrato.module.service.viewmodel.MyFenceViewModel;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N;
import com.galrato.module.service.viewmodel.OtaSetViewModel;
import com.galrato.module.service.viewmodel.PdfFirstViewModel;
import com.galrato.module.service.viewmodel.RepairViewModel;
import com.galrato.module.service.viewmodel.ReportingCostViewModel;
import com.galrato.module.service.viewmodel.RpaViewModel;
import com.galrato.module.service.viewmodel.ServiceFragmentViewModel;
import com.galrato.module.service.viewmodel.ServiceViewModel;
import com.galrato.module.service.viewmodel.TrackDetailViewModel;
import com.galrato.module.service.viewmodel.TrackListViewModel;
import com.galrato.module.service.viewmodel.TrackPageViewModel;
import com.galrato.module.service.viewmodel.TrackReportViewModel;
import com.galrato.module.service.viewmodel.VehicleCheckViewModel;

import dagger.internal.Preconditions;

/**
 * Implements ServiceComponent with one inject overload per screen type. All overloads share the
 * two fields below, which are set once at construction and never reassigned. The constructor is
 * private, so builder().build() is the only way to get an instance, and build checks that both
 * fields will be non-null.
 */
public final class ServiceActivityComponent implements ServiceComponent {
  /**
   * Supplies the repository, Gson and Netty client to the getters. It is non-null once
   * constructed, because build throws before construction if it was never set.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Module whose provide methods create each view model and the CompositeDisposable passed into
   * it. Like applicationComponent, it is guaranteed non-null by build.
   */
  private ServiceViewModelModule activityModule;

  /**
   * Only Builder.build reaches this, after both builder fields have passed their null checks, so
   * initialize never copies a null into the component.
   */
  private ServiceActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder each time. Both setters must be called on it before build, or
   * build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  private TrackListViewModel getTrackListViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideTrackListViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same instance it received; the inject overload ignores the return value.
   * TrackDetailViewModel is also what ItinerarySummarDetailActivity and ItinerarySummarFragment
   * receive, each through a separate call to getTrackDetailViewModel.
   */
  private TrackDetailFragment injectTrackDetailFragmentMembers(TrackDetailFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getTrackDetailViewModel());
    return instance;
  }

  /**
   * Same two-argument shape as the other getters: repository, then disposable, each null-checked,
   * then the provider's result null-checked. Only injectTrackPageFragmentMembers uses it.
   */
  private TrackPageViewModel getTrackPageViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideTrackPageViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Fragments go through BaseFragmentMembersInjector and activities through
   * BaseActivityViewModelInjector. Each inject*Members method must use the injector that matches
   * its screen's kind.
   */
  private TrackListFragment injectTrackListFragmentMembers(TrackListFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getTrackListViewModel());
    return instance;
  }

  /**
   * Only injectTrackReportFragmentMembers calls this; the steps match getTrackListViewModel except
   * for the provide method used.
   */
  private TrackReportViewModel getTrackReportViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideTrackReportViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Re-injecting a recreated TrackPageFragment calls getTrackPageViewModel again, so the module's
   * provider runs once per injection, not once per component.
   */
  private TrackPageFragment injectTrackPageFragmentMembers(TrackPageFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getTrackPageViewModel());
    return instance;
  }

  /**
   * Unlike most getters it passes three arguments: repository, disposable, then Gson from the
   * application component. Because evaluation is left to right, a null Gson is detected only after
   * getRepository and provideCompositeDisposable have already run.
   */
  private VehicleCheckViewModel getVehicleCheckViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideVehicleCheckViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationComponent.getGson(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Hands the TrackReportViewModel to the fragment injector, the last of the four track screens
   * wired in this component.
   */
  private TrackReportFragment injectTrackReportFragmentMembers(TrackReportFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getTrackReportViewModel());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copies the builder's references into this component. No reference to the builder itself is
    // kept, so later setter calls on the same Builder do not affect a component that is already
    // built.
    this.applicationComponent = builder.applicationComponent;
    this.activityModule = builder.activityModule;
  }

  /**
   * VehicleCheckActivity is the only screen wired to getVehicleCheckViewModel, the one getter that
   * needs Gson but not the Netty client.
   */
  private VehicleCheckActivity injectVehicleCheckActivityMembers(VehicleCheckActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getVehicleCheckViewModel());
    return instance;
  }

  /**
   * APAControlActivity shares the ApaViewModel type with ApaControlFragment, ApaMessagesFragment
   * and ApaVehicleRealFragment. Each injection calls getApaViewModel anew, so whether the four
   * screens end up sharing one object depends only on provideApaViewModel.
   */
  private APAControlActivity injectAPAControlActivityMembers(APAControlActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getApaViewModel());
    return instance;
  }

  /**
   * VehicleOtaFragment, CurVersionFragment, NewVersionFragment and MyVehicleOtaActivity all
   * receive MyVehicleOtaViewModel. The 300N screens are wired to a separate getter.
   */
  private VehicleOtaFragment injectVehicleOtaFragmentMembers(VehicleOtaFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getMyVehicleOtaViewModel());
    return instance;
  }

  /**
   * Five fence-creation fragments receive AddFenceViewModel: this one, AddFenceToDoFragment,
   * AddSceneFragment, SetFenceAddressFragment and SetFencePhoneFragment.
   */
  private AddFenceFragment injectAddFenceFragmentMembers(AddFenceFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getAddFenceViewModel());
    return instance;
  }

  /**
   * The three 300N OTA screens (this fragment, NewVersionFragment300N and
   * MyVehicleOtaActivity300N) get getMyVehicleOtaViewModel300N, never getMyVehicleOtaViewModel,
   * even though both getters take the same four dependencies.
   */
  private VehicleOtaFragment300N injectVehicleOtaFragment300NMembers(VehicleOtaFragment300N instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getMyVehicleOtaViewModel300N());
    return instance;
  }

  /**
   * Shares getAddFenceViewModel with the other creation fragments; each call goes back to
   * provideAddFenceViewModel.
   */
  private AddFenceToDoFragment injectAddFenceToDoFragmentMembers(AddFenceToDoFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getAddFenceViewModel());
    return instance;
  }

  /**
   * Same view model type as AddFenceFragment, obtained through its own call.
   */
  private AddSceneFragment injectAddSceneFragmentMembers(AddSceneFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getAddFenceViewModel());
    return instance;
  }

  /**
   * AnalysisActivity and AnalysisDayFragment both receive AnalysisViewModel, but each one triggers
   * a separate provideAnalysisViewModel call.
   */
  private AnalysisActivity injectAnalysisActivityMembers(AnalysisActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getAnalysisViewModel());
    return instance;
  }

  /**
   * Uses the fragment injector, although the view model type is the same one AnalysisActivity
   * receives through the activity injector.
   */
  private AnalysisDayFragment injectAnalysisDayFragmentMembers(AnalysisDayFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getAnalysisViewModel());
    return instance;
  }

  /**
   * One of the three Apa fragments fed from getApaViewModel, which needs all four dependencies.
   */
  private ApaControlFragment injectApaControlFragmentMembers(ApaControlFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getApaViewModel());
    return instance;
  }

  private ApaMessagesFragment injectApaMessagesFragmentMembers(ApaMessagesFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getApaViewModel());
    return instance;
  }

  /**
   * Same ApaViewModel source as ApaControlFragment and ApaMessagesFragment.
   */
  private ApaVehicleRealFragment injectApaVehicleRealFragmentMembers(
      ApaVehicleRealFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getApaViewModel());
    return instance;
  }

  /**
   * ChargingCostActivity receives a ReportingCostViewModel, the only screen wired to
   * getReportingCostViewModel.
   */
  private ChargingCostActivity injectChargingCostActivityMembers(ChargingCostActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getReportingCostViewModel());
    return instance;
  }

  /**
   * ChargingHistoryFragment receives a TrackListViewModel, the same type TrackListFragment gets.
   * ChargingPageFragment is the screen that receives ChargingHistoryViewModel.
   */
  private ChargingHistoryFragment injectChargingHistoryFragmentMembers(
      ChargingHistoryFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getTrackListViewModel());
    return instance;
  }

  /**
   * The only screen wired to getChargingManagerViewModel.
   */
  private ChargingManagerActivity injectChargingManagerActivityMembers(
      ChargingManagerActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getChargingManagerViewModel());
    return instance;
  }

  /**
   * Receives ChargingHistoryViewModel through the fragment injector.
   */
  private ChargingPageFragment injectChargingPageFragmentMembers(ChargingPageFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getChargingHistoryViewModel());
    return instance;
  }

  /**
   * Current-version fragment fed from the non-300N OTA getter.
   */
  private CurVersionFragment injectCurVersionFragmentMembers(CurVersionFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getMyVehicleOtaViewModel());
    return instance;
  }

  /**
   * Five driver screens receive DriverGroupViewModel: this activity, DriverGroupActivity,
   * DriverGroupEditFragment, DriverGroupFragment and DriverGroupNewFragment.
   */
  private DriverAddDriverActivity injectDriverAddDriverActivityMembers(
      DriverAddDriverActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getDriverGroupViewModel());
    return instance;
  }

  private DriverGroupActivity injectDriverGroupActivityMembers(DriverGroupActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getDriverGroupViewModel());
    return instance;
  }

  private DriverGroupEditFragment injectDriverGroupEditFragmentMembers(
      DriverGroupEditFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getDriverGroupViewModel());
    return instance;
  }

  private DriverGroupFragment injectDriverGroupFragmentMembers(DriverGroupFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getDriverGroupViewModel());
    return instance;
  }

  private DriverGroupNewFragment injectDriverGroupNewFragmentMembers(
      DriverGroupNewFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getDriverGroupViewModel());
    return instance;
  }

  /**
   * DriverManagerActivity, ParkingAssistActivity and RPAStartActivity receive CommonViewModel, a
   * type from the base module that is still created by this component's ServiceViewModelModule.
   */
  private DriverManagerActivity injectDriverManagerActivityMembers(
      DriverManagerActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getCommonViewModel());
    return instance;
  }

  /**
   * The only screen wired to getEcologyActivateViewModel.
   */
  private EcologyActivateActivity injectEcologyActivateActivityMembers(
      EcologyActivateActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getEcologyActivateViewModel());
    return instance;
  }

  /**
   * Four fence-editing fragments receive EditFenceViewModel: this one, EditFenceConditionFragment,
   * EditFenceFragment and EditFencePhoneFragment.
   */
  private EditFenceAddressFragment injectEditFenceAddressFragmentMembers(
      EditFenceAddressFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getEditFenceViewModel());
    return instance;
  }

  private EditFenceConditionFragment injectEditFenceConditionFragmentMembers(
      EditFenceConditionFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getEditFenceViewModel());
    return instance;
  }

  private EditFenceFragment injectEditFenceFragmentMembers(EditFenceFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getEditFenceViewModel());
    return instance;
  }

  /**
   * Example trace: inject(AddSceneFragment) calls injectAddSceneFragmentMembers, which reaches
   * this getter. It calls getRepository, then provideCompositeDisposable, then
   * provideAddFenceViewModel(repository, disposable), and passes the non-null result to
   * BaseFragmentMembersInjector.injectViewModel. Injecting SetFencePhoneFragment afterwards
   * repeats all three calls.
   */
  private AddFenceViewModel getAddFenceViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideAddFenceViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        activityModule.provideCompositeDisposable(),
                        "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private EditFencePhoneFragment injectEditFencePhoneFragmentMembers(
      EditFencePhoneFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getEditFenceViewModel());
    return instance;
  }

  /**
   * Two-argument getter shared by the analysis activity and its day fragment.
   */
  private AnalysisViewModel getAnalysisViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideAnalysisViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FenceListFragment injectFenceListFragmentMembers(FenceListFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getFenceListViewModel());
    return instance;
  }

  /**
   * Takes four arguments, evaluated and null-checked in order: repository, disposable, Netty
   * client, Gson. The first null aborts the call before the later sources are asked and before
   * provideApaViewModel runs.
   */
  private ApaViewModel getApaViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideApaViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationComponent.getNettyClient(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                applicationComponent.getGson(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only screen wired to getFlowServiceViewModel.
   */
  private FlowServiceActivity injectFlowServiceActivityMembers(FlowServiceActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getFlowServiceViewModel());
    return instance;
  }

  /**
   * Feeds only ChargingPageFragment.
   */
  private ChargingHistoryViewModel getChargingHistoryViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideChargingHistoryViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * ItinerarySummarActivity is the only user of getItinerarySummarViewModel. Its detail activity
   * and fragment receive TrackDetailViewModel instead.
   */
  private ItinerarySummarActivity injectItinerarySummarActivityMembers(
      ItinerarySummarActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getItinerarySummarViewModel());
    return instance;
  }

  /**
   * Two-argument getter; its only caller is injectChargingManagerActivityMembers.
   */
  private ChargingManagerViewModel getChargingManagerViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideChargingManagerViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        activityModule.provideCompositeDisposable(),
                        "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Receives TrackDetailViewModel, the same type TrackDetailFragment receives.
   */
  private ItinerarySummarDetailActivity injectItinerarySummarDetailActivityMembers(
      ItinerarySummarDetailActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getTrackDetailViewModel());
    return instance;
  }

  /**
   * CommonViewModel is built by this module's provideCommonViewModel from the same repository and
   * disposable sources as the service-specific view models.
   */
  private CommonViewModel getCommonViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideCommonViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A fragment receiving TrackDetailViewModel through the fragment injector, unlike its sibling
   * ItinerarySummarActivity.
   */
  private ItinerarySummarFragment injectItinerarySummarFragmentMembers(
      ItinerarySummarFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getTrackDetailViewModel());
    return instance;
  }

  /**
   * Shared by all five driver screens; each injection calls provideDriverGroupViewModel again.
   */
  private DriverGroupViewModel getDriverGroupViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideDriverGroupViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only screen wired to getMyFenceViewModel.
   */
  private MyFenceActivity injectMyFenceActivityMembers(MyFenceActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getMyFenceViewModel());
    return instance;
  }

  /**
   * Two-argument getter, used only for EcologyActivateActivity.
   */
  private EcologyActivateViewModel getEcologyActivateViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideEcologyActivateViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Activity counterpart of the three non-300N OTA fragments; all four receive the same view model
   * type.
   */
  private MyVehicleOtaActivity injectMyVehicleOtaActivityMembers(MyVehicleOtaActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getMyVehicleOtaViewModel());
    return instance;
  }

  /**
   * Shared by the four fence-editing fragments through separate calls.
   */
  private EditFenceViewModel getEditFenceViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideEditFenceViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        activityModule.provideCompositeDisposable(),
                        "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Activity counterpart of the two 300N OTA fragments.
   */
  private MyVehicleOtaActivity300N injectMyVehicleOtaActivity300NMembers(MyVehicleOtaActivity300N instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getMyVehicleOtaViewModel300N());
    return instance;
  }

  /**
   * Used only for FenceListFragment.
   */
  private FenceListViewModel getFenceListViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideFenceListViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        activityModule.provideCompositeDisposable(),
                        "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Fed from getMyVehicleOtaViewModel, the same source as CurVersionFragment.
   */
  private NewVersionFragment injectNewVersionFragmentMembers(NewVersionFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getMyVehicleOtaViewModel());
    return instance;
  }

  /**
   * Two-argument getter for the single flow service activity.
   */
  private FlowServiceViewModel getFlowServiceViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideFlowServiceViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * 300N fragment fed from getMyVehicleOtaViewModel300N.
   */
  private NewVersionFragment300N injectNewVersionFragment300NMembers(NewVersionFragment300N instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getMyVehicleOtaViewModel300N());
    return instance;
  }

  /**
   * Called only from injectItinerarySummarActivityMembers.
   */
  private ItinerarySummarViewModel getItinerarySummarViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideItinerarySummarViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        activityModule.provideCompositeDisposable(),
                        "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only screen wired to getOtaSetViewModel. It takes just repository and disposable, unlike
   * the other OTA getters.
   */
  private OtaSetFragment injectOtaSetFragmentMembers(OtaSetFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getOtaSetViewModel());
    return instance;
  }

  /**
   * Used only for MyFenceActivity.
   */
  private MyFenceViewModel getMyFenceViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideMyFenceViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        activityModule.provideCompositeDisposable(),
                        "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gets CommonViewModel, not ApaViewModel or RpaViewModel, even though it sits in the same
   * package as those screens.
   */
  private ParkingAssistActivity injectParkingAssistActivityMembers(
      ParkingAssistActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getCommonViewModel());
    return instance;
  }

  /**
   * Four arguments in the order repository, disposable, Netty client, Gson, each null-checked
   * before provideMyVehicleOtaViewModel is called.
   */
  private MyVehicleOtaViewModel getMyVehicleOtaViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideMyVehicleOtaViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationComponent.getNettyClient(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                applicationComponent.getGson(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only screen wired to getPdfFirstViewModel.
   */
  private PdfFirstActivity injectPdfFirstActivityMembers(PdfFirstActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getPdfFirstViewModel());
    return instance;
  }

  /**
   * Same argument list and order as getMyVehicleOtaViewModel, but calls
   * provideMyVehicleOtaViewModel300N, so the 300N screens get their own view model type.
   */
  private MyVehicleOtaViewModel300N getMyVehicleOtaViewModel300N() {
    return Preconditions.checkNotNull(
        activityModule.provideMyVehicleOtaViewModel300N(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationComponent.getNettyClient(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                applicationComponent.getGson(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * RPAControlActivity, RpaConnectFragment and RpaControlFragment receive RpaViewModel.
   * RPAStartActivity gets CommonViewModel instead.
   */
  private RPAControlActivity injectRPAControlActivityMembers(RPAControlActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getRpaViewModel());
    return instance;
  }

  /**
   * Two-argument getter for OtaSetFragment.
   */
  private OtaSetViewModel getOtaSetViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideOtaSetViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        activityModule.provideCompositeDisposable(),
                        "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Uses getCommonViewModel, unlike the other two RPA screens.
   */
  private RPAStartActivity injectRPAStartActivityMembers(RPAStartActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getCommonViewModel());
    return instance;
  }

  /**
   * Used only for PdfFirstActivity.
   */
  private PdfFirstViewModel getPdfFirstViewModel() {
    return Preconditions.checkNotNull(
        activityModule.providePdfFirstViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only screen wired to getRepairViewModel.
   */
  private RepairMainActivity injectRepairMainActivityMembers(RepairMainActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getRepairViewModel());
    return instance;
  }

  /**
   * Two-argument getter for RepairMainActivity.
   */
  private RepairViewModel getRepairViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideRepairViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * One of two RPA fragments fed from getRpaViewModel.
   */
  private RpaConnectFragment injectRpaConnectFragmentMembers(RpaConnectFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getRpaViewModel());
    return instance;
  }

  /**
   * Used only for ChargingCostActivity.
   */
  private ReportingCostViewModel getReportingCostViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideReportingCostViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same RpaViewModel source as RpaConnectFragment and RPAControlActivity.
   */
  private RpaControlFragment injectRpaControlFragmentMembers(RpaControlFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getRpaViewModel());
    return instance;
  }

  /**
   * Takes only repository and disposable, unlike getApaViewModel, which also needs the Netty
   * client and Gson.
   */
  private RpaViewModel getRpaViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideRpaViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * ServiceActivity receives ServiceViewModel, while ServiceFragment receives the separate
   * ServiceFragmentViewModel.
   */
  private ServiceActivity injectServiceActivityMembers(ServiceActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getServiceViewModel());
    return instance;
  }

  /**
   * Used only for ServiceFragment.
   */
  private ServiceFragmentViewModel getServiceFragmentViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideServiceFragmentViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Fragment injector path for the service fragment.
   */
  private ServiceFragment injectServiceFragmentMembers(ServiceFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getServiceFragmentViewModel());
    return instance;
  }

  /**
   * Used only for ServiceActivity.
   */
  private ServiceViewModel getServiceViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideServiceViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Fence-creation fragment fed from getAddFenceViewModel.
   */
  private SetFenceAddressFragment injectSetFenceAddressFragmentMembers(
      SetFenceAddressFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getAddFenceViewModel());
    return instance;
  }

  /**
   * Shared by three screens: TrackDetailFragment, ItinerarySummarDetailActivity and
   * ItinerarySummarFragment.
   */
  private TrackDetailViewModel getTrackDetailViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideTrackDetailViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Last of the five AddFenceViewModel screens.
   */
  private SetFencePhoneFragment injectSetFencePhoneFragmentMembers(
      SetFencePhoneFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getAddFenceViewModel());
    return instance;
  }

  /**
   * Public entry point that a screen calls with itself. Java picks the overload by the argument's
   * static type, so a screen must pass itself typed as its own class to get its own view model.
   */
  @Override
  public void inject(SetFencePhoneFragment fragment) {
    injectSetFencePhoneFragmentMembers(fragment);
  }

  @Override
  public void inject(AddFenceToDoFragment fragment) {
    injectAddFenceToDoFragmentMembers(fragment);
  }

  /**
   * Forwards to the CommonViewModel path, not the RpaViewModel one.
   */
  @Override
  public void inject(RPAStartActivity activity) {
    injectRPAStartActivityMembers(activity);
  }

  @Override
  public void inject(RpaControlFragment activity) {
    injectRpaControlFragmentMembers(activity);
  }

  /**
   * The view model is in place only after this call returns, so the screen has to call it before
   * using the view model.
   */
  @Override
  public void inject(ServiceActivity activity) {
    injectServiceActivityMembers(activity);
  }

  @Override
  public void inject(VehicleCheckActivity activity) {
    injectVehicleCheckActivityMembers(activity);
  }

  @Override
  public void inject(TrackListFragment fragment) {
    injectTrackListFragmentMembers(fragment);
  }

  @Override
  public void inject(DriverGroupFragment activity) {
    injectDriverGroupFragmentMembers(activity);
  }

  @Override
  public void inject(EditFenceFragment fragment) {
    injectEditFenceFragmentMembers(fragment);
  }

  @Override
  public void inject(NewVersionFragment300N fragment) {
    injectNewVersionFragment300NMembers(fragment);
  }

  @Override
  public void inject(PdfFirstActivity activity) {
    injectPdfFirstActivityMembers(activity);
  }

  /**
   * Each overload delegates to one inject*Members method; adding a screen needs both a new
   * overload and a matching private method.
   */
  @Override
  public void inject(AnalysisActivity analysisActivity) {
    injectAnalysisActivityMembers(analysisActivity);
  }

  @Override
  public void inject(ChargingCostActivity activity) {
    injectChargingCostActivityMembers(activity);
  }

  @Override
  public void inject(DriverGroupNewFragment activity) {
    injectDriverGroupNewFragmentMembers(activity);
  }

  @Override
  public void inject(EditFenceConditionFragment fragment) {
    injectEditFenceConditionFragmentMembers(fragment);
  }

  @Override
  public void inject(ParkingAssistActivity activity) {
    injectParkingAssistActivityMembers(activity);
  }

  @Override
  public void inject(DriverManagerActivity activity) {
    injectDriverManagerActivityMembers(activity);
  }

  /**
   * Routes the detail activity to the TrackDetailViewModel path.
   */
  @Override
  public void inject(ItinerarySummarDetailActivity activity) {
    injectItinerarySummarDetailActivityMembers(activity);
  }

  @Override
  public void inject(DriverGroupEditFragment activity) {
    injectDriverGroupEditFragmentMembers(activity);
  }

  @Override
  public void inject(FenceListFragment fragment) {
    injectFenceListFragmentMembers(fragment);
  }

  @Override
  public void inject(ServiceFragment fragment) {
    injectServiceFragmentMembers(fragment);
  }

  @Override
  public void inject(RPAControlActivity activity) {
    injectRPAControlActivityMembers(activity);
  }

  /**
   * Same getter as the two itinerary summary screens.
   */
  @Override
  public void inject(TrackDetailFragment fragment) {
    injectTrackDetailFragmentMembers(fragment);
  }

  @Override
  public void inject(ApaControlFragment fragment) {
    injectApaControlFragmentMembers(fragment);
  }

  @Override
  public void inject(ItinerarySummarActivity activity) {
    injectItinerarySummarActivityMembers(activity);
  }

  @Override
  public void inject(TrackPageFragment fragment) {
    injectTrackPageFragmentMembers(fragment);
  }

  @Override
  public void inject(TrackReportFragment fragment) {
    injectTrackReportFragmentMembers(fragment);
  }

  @Override
  public void inject(VehicleOtaFragment fragment) {
    injectVehicleOtaFragmentMembers(fragment);
  }

  @Override
  public void inject(DriverGroupActivity activity) {
    injectDriverGroupActivityMembers(activity);
  }

  @Override
  public void inject(CurVersionFragment fragment) {
    injectCurVersionFragmentMembers(fragment);
  }

  @Override
  public void inject(MyFenceActivity activity) {
    injectMyFenceActivityMembers(activity);
  }

  @Override
  public void inject(AddFenceFragment fragment) {
    injectAddFenceFragmentMembers(fragment);
  }

  @Override
  public void inject(OtaSetFragment fragment) {
    injectOtaSetFragmentMembers(fragment);
  }

  @Override
  public void inject(FlowServiceActivity activity) {
    injectFlowServiceActivityMembers(activity);
  }

  /**
   * 300N activity path; the non-300N MyVehicleOtaActivity has its own overload below.
   */
  @Override
  public void inject(MyVehicleOtaActivity300N activity) {
    injectMyVehicleOtaActivity300NMembers(activity);
  }

  @Override
  public void inject(NewVersionFragment fragment) {
    injectNewVersionFragmentMembers(fragment);
  }

  @Override
  public void inject(RepairMainActivity activity) {
    injectRepairMainActivityMembers(activity);
  }

  @Override
  public void inject(EditFencePhoneFragment fragment) {
    injectEditFencePhoneFragmentMembers(fragment);
  }

  @Override
  public void inject(VehicleOtaFragment300N fragment) {
    injectVehicleOtaFragment300NMembers(fragment);
  }

  @Override
  public void inject(AnalysisDayFragment analysisDayFragment) {
    injectAnalysisDayFragmentMembers(analysisDayFragment);
  }

  @Override
  public void inject(ApaVehicleRealFragment fragment) {
    injectApaVehicleRealFragmentMembers(fragment);
  }

  /**
   * Both RPA fragments and RPAControlActivity end in getRpaViewModel.
   */
  @Override
  public void inject(RpaConnectFragment activity) {
    injectRpaConnectFragmentMembers(activity);
  }

  @Override
  public void inject(AddSceneFragment fragment) {
    injectAddSceneFragmentMembers(fragment);
  }

  @Override
  public void inject(ApaMessagesFragment fragment) {
    injectApaMessagesFragmentMembers(fragment);
  }

  /**
   * Non-300N OTA activity, wired to getMyVehicleOtaViewModel.
   */
  @Override
  public void inject(MyVehicleOtaActivity activity) {
    injectMyVehicleOtaActivityMembers(activity);
  }

  @Override
  public void inject(ChargingManagerActivity activity) {
    injectChargingManagerActivityMembers(activity);
  }

  @Override
  public void inject(ItinerarySummarFragment activity) {
    injectItinerarySummarFragmentMembers(activity);
  }

  @Override
  public void inject(SetFenceAddressFragment fragment) {
    injectSetFenceAddressFragmentMembers(fragment);
  }

  @Override
  public void inject(ChargingPageFragment fragment) {
    injectChargingPageFragmentMembers(fragment);
  }

  /**
   * ChargingHistoryFragment ends in getTrackListViewModel.
   */
  @Override
  public void inject(ChargingHistoryFragment fragment) {
    injectChargingHistoryFragmentMembers(fragment);
  }

  @Override
  public void inject(EditFenceAddressFragment fragment) {
    injectEditFenceAddressFragmentMembers(fragment);
  }

  @Override
  public void inject(EcologyActivateActivity activity) {
    injectEcologyActivateActivityMembers(activity);
  }

  @Override
  public void inject(APAControlActivity activity) {
    injectAPAControlActivityMembers(activity);
  }

  /**
   * Last overload; like every other inject method, it fills the screen and keeps no reference to
   * it.
   */
  @Override
  public void inject(DriverAddDriverActivity activity) {
    injectDriverAddDriverActivityMembers(activity);
  }

  /**
   * Collects the two dependencies before construction. It is reachable only through
   * ServiceActivityComponent.builder(), because its constructor is private.
   */
  public static final class Builder {
    /**
     * Null until a module setter or alias runs. Setting it again replaces the earlier value.
     */
    private ServiceViewModelModule activityModule;

    /**
     * Null until a component setter or alias runs; the last value set wins.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException, so a bad argument fails at the call
     * site, not later in build.
     */
    public Builder setActivityModule(ServiceViewModelModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same immediate null check as setActivityModule.
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    // The names the screens set them by.
    public Builder appComponent(ApplicationComponent applicationComponent) {
      // Delegates, so the null check and last-write-wins apply whichever alias a screen uses.
      return setApplicationComponent(applicationComponent);
    }

    /**
     * Another alias for setApplicationComponent.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      return setApplicationComponent(applicationComponent);
    }

    /**
     * Alias for setActivityModule; all three module aliases write the same field.
     */
    public Builder serviceViewModelModule(ServiceViewModelModule activityModule) {
      return setActivityModule(activityModule);
    }

    /**
     * Alias that goes through the same null check.
     */
    public Builder activityModule(ServiceViewModelModule activityModule) {
      return setActivityModule(activityModule);
    }

    /**
     * Third module alias; it can be mixed freely with the others.
     */
    public Builder viewModelModule(ServiceViewModelModule activityModule) {
      return setActivityModule(activityModule);
    }

    /**
     * Validates the builder and creates the component. It can be called more than once, giving
     * separate components that share the same module and application component references.
     */
    public ServiceComponent build() {
      // Checked before the application component, so when both are missing the message names
      // ServiceViewModelModule.
      if (activityModule == null) {
        throw new IllegalStateException(ServiceViewModelModule.class.getCanonicalName() + " must be set");
      }
      // Reached only when the module is already set. The message uses the class's canonical name.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Both fields are non-null here, so every getter can dereference them without further
      // checks.
      return new ServiceActivityComponent(this);
    }
  }
}
