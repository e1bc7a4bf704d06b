/*
 * Builds each ViewModel bound here for Dagger and keeps it in the ViewModelStore of the owner
 * passed to the constructor. Each @Provides method creates a ViewModelProvider over that owner
 * with a ViewModelProviderFactory wrapping a lambda, and the lambda calls the matching private
 * static create method, which runs the ViewModel's constructor. ViewModelProvider.get returns the
 * instance already held under the class's key when there is one, so constructor arguments take
 * effect only at first creation per owner. CompositeDisposable is the one non-ViewModel type
 * provided here, and it is handed to each ViewModel built here.
 */
package com.galrato.module.mine.di;

import androidx.core.util.Supplier;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.galrato.basemodule.base.ViewModelProviderFactory;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.library.netty.NettyServiceManager;
import com.galrato.module.mine.ui.vehicle.TestShareViewModel;
import com.galrato.module.mine.viewmodel.BindCarByHegeViewModel;
import com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel;
import com.galrato.module.mine.viewmodel.BindCarByScanViewModel;
import com.galrato.module.mine.viewmodel.BindCarHostViewModel;
import com.galrato.module.mine.viewmodel.BindCarViewModel;
import com.galrato.module.mine.viewmodel.BleCalibrationViewModel;
import com.galrato.module.mine.viewmodel.BleSetViewModel;
import com.galrato.module.mine.viewmodel.FeedbackDetailViewModel;
import com.galrato.module.mine.viewmodel.FeedbackSceneViewModel;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;
import com.galrato.module.mine.viewmodel.MessageDetailViewModel;
import com.galrato.module.mine.viewmodel.MessagePageViewModel;
import com.galrato.module.mine.viewmodel.MessagePushViewModel;
import com.galrato.module.mine.viewmodel.MineFragmentViewModel;
import com.galrato.module.mine.viewmodel.MyBindViewModel;
import com.galrato.module.mine.viewmodel.MyMessageViewModel;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;
import com.galrato.module.mine.viewmodel.ProblemDetailViewModel;
import com.galrato.module.mine.viewmodel.ProvinceViewModel;
import com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel;
import com.galrato.module.mine.viewmodel.VehicleSharesViewModel;

import dagger.Module;

import dagger.Provides;

import app.di2.ActivityScope;

import io.reactivex.disposables.CompositeDisposable;

/**
 * @ClassName MineViewModelModule
 */
@Module
@ActivityScope
public class MineViewModelModule {

    /**
     * Shared by every provide method below, so all ViewModels from one module instance live in the
     * same ViewModelStore and are cleared together when that store is cleared.
     */
    private ViewModelStoreOwner viewModelStoreOwner;

    /**
     * The owner is fixed here and cannot be replaced; keeping ViewModels in another owner takes a
     * new module instance.
     */
    public MineViewModelModule(ViewModelStoreOwner viewModelStoreOwner) {
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    /**
     * Each create method only calls a constructor with the arguments it receives; it runs solely
     * inside the lambda of its matching provide method, that is, when ViewModelProvider finds no
     * stored instance for the class.
     */
    private static BindCarHostViewModel createBindCarHostViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new BindCarHostViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
    }

    private static BindCarViewModel createBindCarViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new BindCarViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
    }


    private static BleCalibrationViewModel createBleCalibrationViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new BleCalibrationViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
    }


    /**
     * Takes five dependencies in an order that must match BleSetViewModel's constructor;
     * NettyServiceManager and Gson have no binding in this module, so Dagger resolves them from
     * other bindings in the component.
     */
    private static BleSetViewModel createBleSetViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, NettyServiceManager nettyConnectManager, CompositeDisposable compositeDisposable, Gson gson) {
        return new BleSetViewModel(dataManager, bluetoothConnectManager, nettyConnectManager, compositeDisposable, gson);
    }


    /**
     * Two-argument create methods such as this one serve ViewModels that take no
     * BluetoothConnectManager; adding that dependency means changing the create method, the
     * provide method's parameters and the constructor call together.
     */
    private static FeedbackDetailViewModel createFeedbackDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new FeedbackDetailViewModel(dataManager, compositeDisposable);
    }


    private static FeedbackSceneViewModel createFeedbackSceneViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new FeedbackSceneViewModel(dataManager, compositeDisposable);
    }


    private static HelpFeedbackViewModel createHelpFeedbackViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new HelpFeedbackViewModel(dataManager, compositeDisposable);
    }


    private static MessageDetailViewModel createMessageDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new MessageDetailViewModel(dataManager, compositeDisposable);
    }


    private static MessagePageViewModel createMessagePageViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new MessagePageViewModel(dataManager, compositeDisposable);
    }


    private static MessagePushViewModel createMessagePushViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new MessagePushViewModel(dataManager, compositeDisposable);
    }


    /**
     * BluetoothConnectManager sits between DataManager and CompositeDisposable, the same order
     * used by every three-argument create method here.
     */
    private static MineFragmentViewModel createMineFragmentViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new MineFragmentViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
    }


    private static MyBindViewModel createMyBindViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new MyBindViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
    }


    private static MyMessageViewModel createMyMessageViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new MyMessageViewModel(dataManager, compositeDisposable);
    }


    private static MyPersonViewModel createMyPersonViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new MyPersonViewModel(dataManager, compositeDisposable);
    }


    private static MyVehicleViewModel createMyVehicleViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new MyVehicleViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
    }


    private static ProblemDetailViewModel createProblemDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ProblemDetailViewModel(dataManager, compositeDisposable);
    }


    private static ProvinceViewModel createProvinceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ProvinceViewModel(dataManager, compositeDisposable);
    }


    private static VehicleSharesViewModel createVehicleSharesViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new VehicleSharesViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
    }

    /**
     * TestShareViewModel comes from the ui.vehicle package rather than viewmodel, but it is
     * created and stored the same way as the others.
     */
    private static TestShareViewModel createTestShareViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new TestShareViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
    }

    /**
     * VehicleAuthorizeAddModel is passed to ViewModelProvider.get by its provide method, so it has
     * to be a ViewModel subclass for that call to compile.
     */
    private static VehicleAuthorizeAddModel createVehicleAuthorizeAddModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new VehicleAuthorizeAddModel(dataManager, bluetoothConnectManager, compositeDisposable);
    }


    /**
     * Reached through provideBindCarByHegeViewModel, which BindCarByHegeViewModelFactory calls
     * from both get and provideBindCarByHege.
     */
    private static BindCarByHegeViewModel createBindCarByHegeViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new BindCarByHegeViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
    }


    private static BindCarByPhoneViewModel createBindCarByPhoneViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new BindCarByPhoneViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
    }


    private static BindCarByScanViewModel createBindCarByScanViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new BindCarByScanViewModel(dataManager, bluetoothConnectManager, compositeDisposable);
    }

    /**
     * Example: the first request for BindCarByHegeViewModel on a fresh owner finds nothing under
     * the class's key, so the lambda runs and the new instance is stored; a second request from
     * the same owner, even with a different CompositeDisposable, returns the stored instance and
     * the new disposable never reaches it. A new ViewModelProvider is built per call, but the
     * cached instance lives in the owner's store, not in that provider.
     */
    @Provides
    public BindCarByHegeViewModel provideBindCarByHegeViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(BindCarByHegeViewModel.class, () -> createBindCarByHegeViewModel(dataManager, bluetoothConnectManager, compositeDisposable))
        ).get(BindCarByHegeViewModel.class);
    }

    /**
     * The lookup key is BindCarByPhoneViewModel's class, distinct from the Hege and Scan variants,
     * so the three binding ViewModels coexist in one owner's store.
     */
    @Provides
    public BindCarByPhoneViewModel provideBindCarByPhoneViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(BindCarByPhoneViewModel.class, () -> createBindCarByPhoneViewModel(dataManager, bluetoothConnectManager, compositeDisposable))
        ).get(BindCarByPhoneViewModel.class);
    }

    /**
     * The same class literal appears twice, in the factory and in get, and both must change
     * together if this binding's type changes.
     */
    @Provides
    public BindCarByScanViewModel provideBindCarByScanViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(BindCarByScanViewModel.class, () -> createBindCarByScanViewModel(dataManager, bluetoothConnectManager, compositeDisposable))
        ).get(BindCarByScanViewModel.class);
    }

    /**
     * Like every provide method, this one receives its arguments from Dagger on each injection,
     * even when they go unused because a stored instance is returned.
     */
    @Provides
        public BindCarHostViewModel provideBindCarHostViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(BindCarHostViewModel.class, () -> createBindCarHostViewModel(dataManager, bluetoothConnectManager, compositeDisposable))
        ).get(BindCarHostViewModel.class);
    }

    /**
     * BindCarViewModel and BindCarHostViewModel take the same three dependency types but are
     * stored under separate keys.
     */
    @Provides
        public BindCarViewModel provideBindCarViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(BindCarViewModel.class, () -> createBindCarViewModel(dataManager, bluetoothConnectManager, compositeDisposable))
        ).get(BindCarViewModel.class);
    }

    /**
     * Nothing here shares state between BleCalibrationViewModel and BleSetViewModel beyond the
     * owner's store they both sit in.
     */
    @Provides
        public BleCalibrationViewModel provideBleCalibrationViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(BleCalibrationViewModel.class, () -> createBleCalibrationViewModel(dataManager, bluetoothConnectManager, compositeDisposable))
        ).get(BleCalibrationViewModel.class);
    }

    /**
     * Dagger must supply all five arguments before the lookup happens, so NettyServiceManager and
     * Gson are resolved on every injection of BleSetViewModel, stored or not.
     */
    @Provides
        public BleSetViewModel provideBleSetViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, NettyServiceManager nettyConnectManager, CompositeDisposable compositeDisposable, Gson gson) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(BleSetViewModel.class, () -> createBleSetViewModel(dataManager, bluetoothConnectManager, nettyConnectManager, compositeDisposable, gson))
        ).get(BleSetViewModel.class);
    }

    /**
     * Carries no scope annotation, so Dagger calls it afresh for each dependent that needs one;
     * when a ViewModel is requested twice from the same owner, the second CompositeDisposable is
     * created and then dropped unused because the stored ViewModel keeps the first.
     */
    @Provides
        public CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Requires no BluetoothConnectManager, so injecting FeedbackDetailViewModel does not depend on
     * one being bound.
     */
    @Provides
        public FeedbackDetailViewModel provideFeedbackDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(FeedbackDetailViewModel.class, () -> createFeedbackDetailViewModel(dataManager, compositeDisposable))
        ).get(FeedbackDetailViewModel.class);
    }

    /**
     * When the owner already holds a FeedbackSceneViewModel, that instance comes back with
     * whatever state it kept from an earlier injection.
     */
    @Provides
        public FeedbackSceneViewModel provideFeedbackSceneViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(FeedbackSceneViewModel.class, () -> createFeedbackSceneViewModel(dataManager, compositeDisposable))
        ).get(FeedbackSceneViewModel.class);
    }

    @Provides
        public HelpFeedbackViewModel provideHelpFeedbackViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(HelpFeedbackViewModel.class, () -> createHelpFeedbackViewModel(dataManager, compositeDisposable))
        ).get(HelpFeedbackViewModel.class);
    }

    @Provides
        public MessageDetailViewModel provideMessageDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(MessageDetailViewModel.class, () -> createMessageDetailViewModel(dataManager, compositeDisposable))
        ).get(MessageDetailViewModel.class);
    }

    @Provides
        public MessagePageViewModel provideMessagePageViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(MessagePageViewModel.class, () -> createMessagePageViewModel(dataManager, compositeDisposable))
        ).get(MessagePageViewModel.class);
    }

    /**
     * MessagePushViewModel shares the owner's store with MessagePageViewModel and
     * MessageDetailViewModel, but each class has its own key, so each gets its own instance and
     * its own CompositeDisposable.
     */
    @Provides
        public MessagePushViewModel provideMessagePushViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(MessagePushViewModel.class, () -> createMessagePushViewModel(dataManager, compositeDisposable))
        ).get(MessagePushViewModel.class);
    }

    @Provides
        public MineFragmentViewModel provideMineFragmentViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(MineFragmentViewModel.class, () -> createMineFragmentViewModel(dataManager, bluetoothConnectManager, compositeDisposable))
        ).get(MineFragmentViewModel.class);
    }

    /**
     * A stored MyBindViewModel is returned as is, so it keeps the BluetoothConnectManager it was
     * first built with.
     */
    @Provides
        public MyBindViewModel provideMyBindViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(MyBindViewModel.class, () -> createMyBindViewModel(dataManager, bluetoothConnectManager, compositeDisposable))
        ).get(MyBindViewModel.class);
    }

    @Provides
        public MyMessageViewModel provideMyMessageViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(MyMessageViewModel.class, () -> createMyMessageViewModel(dataManager, compositeDisposable))
        ).get(MyMessageViewModel.class);
    }

    /**
     * Needs only DataManager and CompositeDisposable; the lookup and creation path is the same as
     * for the ViewModels that also take BluetoothConnectManager.
     */
    @Provides
        public MyPersonViewModel provideMyPersonViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(MyPersonViewModel.class, () -> createMyPersonViewModel(dataManager, compositeDisposable))
        ).get(MyPersonViewModel.class);
    }

    /**
     * After the owner's store is cleared, the next request creates a new MyVehicleViewModel with
     * whatever dependencies Dagger supplies at that moment.
     */
    @Provides
        public MyVehicleViewModel provideMyVehicleViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(MyVehicleViewModel.class, () -> createMyVehicleViewModel(dataManager, bluetoothConnectManager, compositeDisposable))
        ).get(MyVehicleViewModel.class);
    }

    @Provides
        public ProblemDetailViewModel provideProblemDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(ProblemDetailViewModel.class, () -> createProblemDetailViewModel(dataManager, compositeDisposable))
        ).get(ProblemDetailViewModel.class);
    }

    /**
     * Each call builds a fresh ViewModelProvider, which keeps no instances of its own; the owner's
     * ViewModelStore is what keeps ProvinceViewModel between calls.
     */
    @Provides
        public ProvinceViewModel provideProvinceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(ProvinceViewModel.class, () -> createProvinceViewModel(dataManager, compositeDisposable))
        ).get(ProvinceViewModel.class);
    }

    /**
     * VehicleSharesViewModel, TestShareViewModel and VehicleAuthorizeAddModel each have their own
     * key, so requesting one never returns an instance created for another, though all three take
     * the same three dependencies.
     */
    @Provides
        public VehicleSharesViewModel provideVehicleSharesViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(VehicleSharesViewModel.class, () -> createVehicleSharesViewModel(dataManager, bluetoothConnectManager, compositeDisposable))
        ).get(VehicleSharesViewModel.class);
    }

    /**
     * Stored under TestShareViewModel's class key in the same owner as the rest, so it is cleared
     * together with them.
     */
    @Provides
    public TestShareViewModel provideTestShareViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(TestShareViewModel.class, () -> createTestShareViewModel(dataManager, bluetoothConnectManager, compositeDisposable))
        ).get(TestShareViewModel.class);
    }

    /**
     * Adding another ViewModel here takes a private create method plus a provide method built on
     * the same ViewModelProvider pattern, with its own class literal in both places.
     */
    @Provides
    public VehicleAuthorizeAddModel provideVehicleAuthorizeAddModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager, CompositeDisposable compositeDisposable) {
        return new ViewModelProvider(
                viewModelStoreOwner,
                new ViewModelProviderFactory<>(VehicleAuthorizeAddModel.class, () -> createVehicleAuthorizeAddModel(dataManager, bluetoothConnectManager, compositeDisposable))
        ).get(VehicleAuthorizeAddModel.class);
    }
}
