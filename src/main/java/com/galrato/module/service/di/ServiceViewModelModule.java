/*
 * Supplies the service screens' ViewModels to Dagger by looking each one up in the ViewModelStore
 * of the owner given to the constructor. Each ViewModel provide method wraps a static create
 * helper in a Supplier lambda and passes it, with the class, to ViewModelProviderFactory. It then
 * asks a new ViewModelProvider for that class, and the store returns the instance it already
 * holds, asking the factory only when none exists. A ViewModel is therefore built at most once per
 * class per owner store and lives as long as that store; the arguments Dagger passes on later
 * calls go unused. provideCompositeDisposable is the one method that builds its object directly.
 */
package com.galrato.module.service.di;

import androidx.core.util.Supplier;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.galrato.basemodule.base.ViewModelProviderFactory;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.model.CommonViewModel;
import com.galrato.library.netty.NettyServiceManager;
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

import dagger.Module;

import dagger.Provides;

import app.di2.ActivityScope;

import io.reactivex.disposables.CompositeDisposable;

@Module
@ActivityScope
public class ServiceViewModelModule {
    /**
     * Owner whose ViewModelStore holds every ViewModel handed out here; its lifetime, not
     * Dagger's, decides how long an instance lives. It is assigned only in the constructor.
     */
    private ViewModelStoreOwner viewModelStoreOwner;

    /**
     * Every ViewModel provide method builds its ViewModelProvider from this owner, so the module
     * must be created with the activity or fragment whose store should keep the ViewModels.
     */
    public ServiceViewModelModule(ViewModelStoreOwner owner) {
        viewModelStoreOwner = owner;
    }

    /**
     * A new ViewModelProvider and factory are made per call, while the state lives in the owner's
     * store. Example: the first call for an owner creates a TrackListViewModel from the given
     * DataManager and CompositeDisposable; a second call returns that same object, and its
     * arguments are dropped.
     */
    @Provides
    public TrackListViewModel provideTrackListViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<TrackListViewModel>(TrackListViewModel.class, () -> createTrackListViewModel(dataManager, compositeDisposable))).get(TrackListViewModel.class);
    }

    /**
     * Static, so the Supplier lambda captures only the two arguments and not the module instance;
     * it runs only if the factory is asked to create a TrackListViewModel.
     */
    static private TrackListViewModel createTrackListViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new TrackListViewModel(dataManager, compositeDisposable);
    }

    /**
     * Also reached through ProvideTrackPageViewModelFactory.get, which passes values from its
     * providers; they are used only when the store has no TrackPageViewModel yet.
     */
    @Provides
    public TrackPageViewModel provideTrackPageViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<TrackPageViewModel>(TrackPageViewModel.class, () -> createTrackPageViewModel(dataManager, compositeDisposable))).get(TrackPageViewModel.class);
    }

    /**
     * Keyed by TrackDetailViewModel.class, so it gets its own store entry even though the track
     * list and page ViewModels take the same arguments.
     */
    @Provides
    public TrackDetailViewModel provideTrackDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<TrackDetailViewModel>(TrackDetailViewModel.class, () -> createTrackDetailViewModel(dataManager, compositeDisposable))).get(TrackDetailViewModel.class);
    }

    static private TrackDetailViewModel createTrackDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new TrackDetailViewModel(dataManager, compositeDisposable);
    }

    static private TrackPageViewModel createTrackPageViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new TrackPageViewModel(dataManager, compositeDisposable);
    }

    /**
     * Direct callers and ProvideTrackReportViewModelFactory receive the same single instance the
     * owner's store holds for this class.
     */
    @Provides
    public TrackReportViewModel provideTrackReportViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<TrackReportViewModel>(TrackReportViewModel.class, () -> createTrackReportViewModel(dataManager, compositeDisposable))).get(TrackReportViewModel.class);
    }

    static private TrackReportViewModel createTrackReportViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new TrackReportViewModel(dataManager, compositeDisposable);
    }

    /**
     * Also needs a Gson, which no method in this module provides, so another module in the
     * component must bind it; like the other arguments it reaches the constructor only on first
     * creation.
     */
    @Provides
    public VehicleCheckViewModel provideVehicleCheckViewModel(DataManager dataManager, CompositeDisposable compositeDisposable, Gson gson) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<VehicleCheckViewModel>(VehicleCheckViewModel.class, () -> createVehicleCheckViewModel(dataManager, compositeDisposable, gson))).get(VehicleCheckViewModel.class);
    }

    static private VehicleCheckViewModel createVehicleCheckViewModel(DataManager dataManager, CompositeDisposable compositeDisposable, Gson gson) {
        return new VehicleCheckViewModel(dataManager, compositeDisposable, gson);
    }

    /**
     * Fence ViewModels (add, edit, list, my fence) sit in the same owner store under separate
     * class keys, so each is created independently.
     */
    @Provides
    public AddFenceViewModel provideAddFenceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<AddFenceViewModel>(AddFenceViewModel.class, () -> createAddFenceViewModel(dataManager, compositeDisposable))).get(AddFenceViewModel.class);
    }

    static private AddFenceViewModel createAddFenceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new AddFenceViewModel(dataManager, compositeDisposable);
    }

    /**
     * Backs ProvideAnalysisViewModelFactory; the lookup and the one-time creation follow the same
     * path as the track ViewModels.
     */
    @Provides
    public AnalysisViewModel provideAnalysisViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<AnalysisViewModel>(AnalysisViewModel.class, () -> createAnalysisViewModel(dataManager, compositeDisposable))).get(AnalysisViewModel.class);
    }

    static private AnalysisViewModel createAnalysisViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new AnalysisViewModel(dataManager, compositeDisposable);
    }


    /**
     * Takes a NettyServiceManager and a Gson on top of the usual pair; the parameter named
     * nettyConnectManager is forwarded unchanged to the constructor.
     */
    @Provides
    public ApaViewModel provideApaViewModel(DataManager dataManager, CompositeDisposable compositeDisposable, NettyServiceManager nettyConnectManager, Gson gson) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<ApaViewModel>(ApaViewModel.class, () -> createApaViewModel(dataManager, compositeDisposable, nettyConnectManager, gson))).get(ApaViewModel.class);
    }

    static private ApaViewModel createApaViewModel(DataManager dataManager, CompositeDisposable compositeDisposable, NettyServiceManager nettyConnectManager, Gson gson) {
        return new ApaViewModel(dataManager, compositeDisposable, nettyConnectManager, gson);
    }

    @Provides
    public ChargingHistoryViewModel provideChargingHistoryViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<ChargingHistoryViewModel>(ChargingHistoryViewModel.class, () -> createChargingHistoryViewModel(dataManager, compositeDisposable))).get(ChargingHistoryViewModel.class);
    }

    static private ChargingHistoryViewModel createChargingHistoryViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ChargingHistoryViewModel(dataManager, compositeDisposable);
    }


    /**
     * Separate store entry from ChargingHistoryViewModel, so each keeps the CompositeDisposable it
     * received at its own first creation.
     */
    @Provides
    public ChargingManagerViewModel provideChargingManagerViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<ChargingManagerViewModel>(ChargingManagerViewModel.class, () -> createChargingManagerViewModel(dataManager, compositeDisposable))).get(ChargingManagerViewModel.class);
    }

    static private ChargingManagerViewModel createChargingManagerViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ChargingManagerViewModel(dataManager, compositeDisposable);
    }

    /**
     * CommonViewModel comes from the base module but is stored in this owner's store like the
     * service ViewModels, so a different owner gets a separate instance.
     */
    @Provides
    public CommonViewModel provideCommonViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<CommonViewModel>(CommonViewModel.class, () -> createCommonViewModel(dataManager, compositeDisposable))).get(CommonViewModel.class);
    }

    static private CommonViewModel createCommonViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new CommonViewModel(dataManager, compositeDisposable);
    }

    /**
     * Returns a new container on every call; the method has no scope annotation, so each ViewModel
     * created through this module receives its own CompositeDisposable rather than a shared one.
     */
    @Provides
    public CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    public DriverGroupViewModel provideDriverGroupViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<DriverGroupViewModel>(DriverGroupViewModel.class, () -> createDriverGroupViewModel(dataManager, compositeDisposable))).get(DriverGroupViewModel.class);
    }

    static private DriverGroupViewModel createDriverGroupViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new DriverGroupViewModel(dataManager, compositeDisposable);
    }

    @Provides
    public EcologyActivateViewModel provideEcologyActivateViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<EcologyActivateViewModel>(EcologyActivateViewModel.class, () -> createEcologyActivateViewModel(dataManager, compositeDisposable))).get(EcologyActivateViewModel.class);
    }

    static private EcologyActivateViewModel createEcologyActivateViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new EcologyActivateViewModel(dataManager, compositeDisposable);
    }


    /**
     * Reuses the EditFenceViewModel already in the store if one exists; only then is
     * createEditFenceViewModel skipped.
     */
    @Provides
    public EditFenceViewModel provideEditFenceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<EditFenceViewModel>(EditFenceViewModel.class, () -> createEditFenceViewModel(dataManager, compositeDisposable))).get(EditFenceViewModel.class);
    }

    static private EditFenceViewModel createEditFenceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new EditFenceViewModel(dataManager, compositeDisposable);
    }

    @Provides
    public FenceListViewModel provideFenceListViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<FenceListViewModel>(FenceListViewModel.class, () -> createFenceListViewModel(dataManager, compositeDisposable))).get(FenceListViewModel.class);
    }

    static private FenceListViewModel createFenceListViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new FenceListViewModel(dataManager, compositeDisposable);
    }

    @Provides
    public FlowServiceViewModel provideFlowServiceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<FlowServiceViewModel>(FlowServiceViewModel.class, () -> createFlowServiceViewModel(dataManager, compositeDisposable))).get(FlowServiceViewModel.class);
    }

    static private FlowServiceViewModel createFlowServiceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new FlowServiceViewModel(dataManager, compositeDisposable);
    }

    @Provides
    public ItinerarySummarViewModel provideItinerarySummarViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<ItinerarySummarViewModel>(ItinerarySummarViewModel.class, () -> createItinerarySummarViewModel(dataManager, compositeDisposable))).get(ItinerarySummarViewModel.class);
    }

    static private ItinerarySummarViewModel createItinerarySummarViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ItinerarySummarViewModel(dataManager, compositeDisposable);
    }

    @Provides
    public MyFenceViewModel provideMyFenceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<MyFenceViewModel>(MyFenceViewModel.class, () -> createMyFenceViewModel(dataManager, compositeDisposable))).get(MyFenceViewModel.class);
    }

    static private MyFenceViewModel createMyFenceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new MyFenceViewModel(dataManager, compositeDisposable);
    }

    /**
     * Same four dependencies as provideApaViewModel, each passed to the constructor only when the
     * store lacks a MyVehicleOtaViewModel.
     */
    @Provides
    public MyVehicleOtaViewModel provideMyVehicleOtaViewModel(DataManager dataManager, CompositeDisposable compositeDisposable, NettyServiceManager nettyConnectManager, Gson gson) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<MyVehicleOtaViewModel>(MyVehicleOtaViewModel.class, () -> createMyVehicleOtaViewModel(dataManager, compositeDisposable, nettyConnectManager, gson))).get(MyVehicleOtaViewModel.class);
    }

    static private MyVehicleOtaViewModel createMyVehicleOtaViewModel(DataManager dataManager, CompositeDisposable compositeDisposable, NettyServiceManager nettyConnectManager, Gson gson) {
        return new MyVehicleOtaViewModel(dataManager, compositeDisposable, nettyConnectManager, gson);
    }

    /**
     * MyVehicleOtaViewModel300N is its own class with its own key, so requesting both OTA
     * ViewModels from one owner yields two independent instances.
     */
    @Provides
    public MyVehicleOtaViewModel300N provideMyVehicleOtaViewModel300N(DataManager dataManager, CompositeDisposable compositeDisposable, NettyServiceManager nettyConnectManager, Gson gson) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<MyVehicleOtaViewModel300N>(MyVehicleOtaViewModel300N.class, () -> createMyVehicleOtaViewModel300N(dataManager, compositeDisposable, nettyConnectManager, gson))).get(MyVehicleOtaViewModel300N.class);
    }

    static private MyVehicleOtaViewModel300N createMyVehicleOtaViewModel300N(DataManager dataManager, CompositeDisposable compositeDisposable, NettyServiceManager nettyConnectManager, Gson gson) {
        return new MyVehicleOtaViewModel300N(dataManager, compositeDisposable, nettyConnectManager, gson);
    }

    /**
     * Unlike the other OTA ViewModels, this one needs only the DataManager and
     * CompositeDisposable.
     */
    @Provides
    public OtaSetViewModel provideOtaSetViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<OtaSetViewModel>(OtaSetViewModel.class, () -> createOtaSetViewModel(dataManager, compositeDisposable))).get(OtaSetViewModel.class);
    }

    static private OtaSetViewModel createOtaSetViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new OtaSetViewModel(dataManager, compositeDisposable);
    }

    @Provides
    public PdfFirstViewModel providePdfFirstViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<PdfFirstViewModel>(PdfFirstViewModel.class, () -> createPdfFirstViewModel(dataManager, compositeDisposable))).get(PdfFirstViewModel.class);
    }

    static private PdfFirstViewModel createPdfFirstViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new PdfFirstViewModel(dataManager, compositeDisposable);
    }

    @Provides
    public RepairViewModel provideRepairViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<RepairViewModel>(RepairViewModel.class, () -> createRepairViewModel(dataManager, compositeDisposable))).get(RepairViewModel.class);
    }

    static private RepairViewModel createRepairViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new RepairViewModel(dataManager, compositeDisposable);
    }

    @Provides
    public ReportingCostViewModel provideReportingCostViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<ReportingCostViewModel>(ReportingCostViewModel.class, () -> createReportingCostViewModel(dataManager, compositeDisposable))).get(ReportingCostViewModel.class);
    }

    static private ReportingCostViewModel createReportingCostViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ReportingCostViewModel(dataManager, compositeDisposable);
    }

    /**
     * Follows the shared pattern: look up RpaViewModel in the owner's store and create it through
     * the supplier only if absent.
     */
    @Provides
    public RpaViewModel provideRpaViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<RpaViewModel>(RpaViewModel.class, () -> createRpaViewModel(dataManager, compositeDisposable))).get(RpaViewModel.class);
    }

    static private RpaViewModel createRpaViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new RpaViewModel(dataManager, compositeDisposable);
    }

    @Provides
    public ServiceFragmentViewModel provideServiceFragmentViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<ServiceFragmentViewModel>(ServiceFragmentViewModel.class, () -> createServiceFragmentViewModel(dataManager, compositeDisposable))).get(ServiceFragmentViewModel.class);
    }

    static private ServiceFragmentViewModel createServiceFragmentViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ServiceFragmentViewModel(dataManager, compositeDisposable);
    }


    /**
     * Example: a screen that injects both ServiceFragmentViewModel and ServiceViewModel leaves two
     * entries in the owner's store, one per class, each built once.
     */
    @Provides
    public ServiceViewModel provideServiceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(viewModelStoreOwner, new ViewModelProviderFactory<ServiceViewModel>(ServiceViewModel.class, () -> createServiceViewModel(dataManager, compositeDisposable))).get(ServiceViewModel.class);
    }

    /**
     * Runs only via the Supplier in provideServiceViewModel, so it never touches the module's
     * owner field.
     */
    static private ServiceViewModel createServiceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ServiceViewModel(dataManager, compositeDisposable);
    }
}
