/*
 * Builds the settings view models so that each one lives in the ViewModelStore of the owner given
 * at construction. Each view-model provide method wraps a static constructor call in a Supplier,
 * passes the class and the supplier to a ViewModelProviderFactory, and asks a ViewModelProvider
 * for that class. ViewModelProvider turns to the factory only when the store has no instance of
 * that class, so later requests through the same owner return the stored instance.
 * provideCompositeDisposable returns a new CompositeDisposable on every call, and
 * SettingsComponentImpl feeds that result into the other methods.
 */
package com.galrato.module.settings.di;

import androidx.core.util.Supplier;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galrato.basemodule.base.ViewModelProviderFactory;
import com.galrato.basemodule.data.DataManager;
import com.galrato.module.settings.viewmodel.AccountSecurityViewModel;
import com.galrato.module.settings.viewmodel.AddressSetViewModel;
import com.galrato.module.settings.viewmodel.ClearAccountViewModel;
import com.galrato.module.settings.viewmodel.DeviceManageViewModel;
import com.galrato.module.settings.viewmodel.LoginPwdConViewModel;
import com.galrato.module.settings.viewmodel.LoginPwdViewModel;
import com.galrato.module.settings.viewmodel.MyAccountSettingViewModel;
import com.galrato.module.settings.viewmodel.MySettingViewModel;
import com.galrato.module.settings.viewmodel.OperationProtectViewModel;
import com.galrato.module.settings.viewmodel.OperationPwdViewModel;
import com.galrato.module.settings.viewmodel.SettingFragmentViewModel;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;

import dagger.Module;
import dagger.Provides;

import app.di2.ActivityScope;

import io.reactivex.disposables.CompositeDisposable;

@ActivityScope
@Module
public class SettingsViewModelModule {

    /**
     * This owner's ViewModelStore holds every view model built here. The store's lifetime, not
     * this module's, decides how long those view models survive. The field is set only by the
     * constructor.
     */
    private ViewModelStoreOwner viewModelStoreOwner;

    /**
     * The owner is stored as given and is not checked here. A null owner would fail only when a
     * provide method builds its ViewModelProvider.
     */
    public SettingsViewModelModule(ViewModelStoreOwner viewModelStoreOwner) {
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    /**
     * These static methods are the only places the view models are constructed with new. Each one
     * is called only from the supplier in its provide method, so it runs only when the store lacks
     * that class.
     */
    private static SettingFragmentViewModel createSettingFragmentViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new SettingFragmentViewModel(dataManager, compositeDisposable);
    }

    private static MySettingViewModel createMySettingViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new MySettingViewModel(dataManager, compositeDisposable);
    }

    private static MyAccountSettingViewModel createMyAccountSettingViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new MyAccountSettingViewModel(dataManager, compositeDisposable);
    }

    private static OperationPwdViewModel createOperationPwdViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new OperationPwdViewModel(dataManager, compositeDisposable);
    }

    private static OperationProtectViewModel createOperationProtectViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new OperationProtectViewModel(dataManager, compositeDisposable);
    }

    private static LoginPwdViewModel createLoginPwdViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new LoginPwdViewModel(dataManager, compositeDisposable);
    }

    private static DeviceManageViewModel createDeviceManageViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new DeviceManageViewModel(dataManager, compositeDisposable);
    }

    private static AccountSecurityViewModel createAccountSecurityViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new AccountSecurityViewModel(dataManager, compositeDisposable);
    }

    private static ClearAccountViewModel createClearAccountViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new ClearAccountViewModel(dataManager, compositeDisposable);
    }

    private static AddressSetViewModel createAddressSetViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new AddressSetViewModel(dataManager, compositeDisposable);
    }

    private static LoginPwdConViewModel createLoginPwdConViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new LoginPwdConViewModel(dataManager, compositeDisposable);
    }

    private static SoftUpdateViewModel createSoftUpdateViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        return new SoftUpdateViewModel(dataManager, compositeDisposable);
    }

    @Provides
    public SettingFragmentViewModel provideSettingFragmentViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        // The same steps repeat in each view-model provide method below, with only the class
        // changed.
        Class aClass =SettingFragmentViewModel.class;
        // The lambda captures dataManager and compositeDisposable. When the store already holds a
        // SettingFragmentViewModel, the lambda is never invoked, so those arguments go unused and
        // the existing instance keeps the ones it was built with.
        Supplier r=()->createSettingFragmentViewModel(dataManager, compositeDisposable);
        // A new factory and a new provider are made on each call; neither is kept, and only the
        // owner's ViewModelStore persists between calls.
        ViewModelProviderFactory factory = new ViewModelProviderFactory(aClass, r);
        // get(Class) looks the class up in the owner's store under its default key and returns the
        // instance if present. Otherwise it asks the factory for one and stores the result, so a
        // second call with the same owner returns the same object.
        return new ViewModelProvider(viewModelStoreOwner, factory).get(SettingFragmentViewModel.class);
    }

    @Provides
    public MySettingViewModel provideMySettingViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        Class aClass =MySettingViewModel.class;
        Supplier r=()->createMySettingViewModel(dataManager, compositeDisposable);
        ViewModelProviderFactory factory = new ViewModelProviderFactory(aClass, r);
        return new ViewModelProvider(viewModelStoreOwner, factory).get(MySettingViewModel.class);
    }

    @Provides
    public MyAccountSettingViewModel provideMyAccountSettingViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        Class aClass =MyAccountSettingViewModel.class;
        Supplier r=()->createMyAccountSettingViewModel(dataManager, compositeDisposable);
        ViewModelProviderFactory factory = new ViewModelProviderFactory(aClass, r);
        return new ViewModelProvider(viewModelStoreOwner, factory).get(MyAccountSettingViewModel.class);
    }

    @Provides
    public OperationPwdViewModel provideOperationPwdViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        Class aClass =OperationPwdViewModel.class;
        Supplier r=()->createOperationPwdViewModel(dataManager, compositeDisposable);
        ViewModelProviderFactory factory = new ViewModelProviderFactory(aClass, r);
        return new ViewModelProvider(viewModelStoreOwner, factory).get(OperationPwdViewModel.class);
    }

    @Provides
    public OperationProtectViewModel provideOperationProtectViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        Class aClass =OperationProtectViewModel.class;
        Supplier r=()->createOperationProtectViewModel(dataManager, compositeDisposable);
        ViewModelProviderFactory factory = new ViewModelProviderFactory(aClass, r);
        return new ViewModelProvider(viewModelStoreOwner, factory).get(OperationProtectViewModel.class);
    }

    @Provides
    public LoginPwdViewModel provideLoginPwdViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        Class aClass =LoginPwdViewModel.class;
        Supplier r=()->createLoginPwdViewModel(dataManager, compositeDisposable);
        ViewModelProviderFactory factory = new ViewModelProviderFactory(aClass, r);
        return new ViewModelProvider(viewModelStoreOwner, factory).get(LoginPwdViewModel.class);
    }

    @Provides
    public DeviceManageViewModel provideDeviceManageViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        Class aClass =DeviceManageViewModel.class;
        Supplier r=()->createDeviceManageViewModel(dataManager, compositeDisposable);
        ViewModelProviderFactory factory = new ViewModelProviderFactory(aClass, r);
        return new ViewModelProvider(viewModelStoreOwner, factory).get(DeviceManageViewModel.class);
    }

    @Provides
    public ClearAccountViewModel provideClearAccountViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        Class aClass =ClearAccountViewModel.class;
        Supplier r=()->createClearAccountViewModel(dataManager, compositeDisposable);
        ViewModelProviderFactory factory = new ViewModelProviderFactory(aClass, r);
        return new ViewModelProvider(viewModelStoreOwner, factory).get(ClearAccountViewModel.class);
    }

    @Provides
    public AccountSecurityViewModel provideAccountSecurityViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        Class aClass =AccountSecurityViewModel.class;
        Supplier r=()->createAccountSecurityViewModel(dataManager, compositeDisposable);
        ViewModelProviderFactory factory = new ViewModelProviderFactory(aClass, r);
        return new ViewModelProvider(viewModelStoreOwner, factory).get(AccountSecurityViewModel.class);
    }

    @Provides
    public AddressSetViewModel provideAddressSetViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        Class aClass =AddressSetViewModel.class;
        Supplier r=()->createAddressSetViewModel(dataManager, compositeDisposable);
        ViewModelProviderFactory factory = new ViewModelProviderFactory(aClass, r);
        return new ViewModelProvider(viewModelStoreOwner, factory).get(AddressSetViewModel.class);
    }

    @Provides
    public CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    public LoginPwdConViewModel provideLoginPwdConViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        Class aClass =LoginPwdConViewModel.class;
        Supplier r=()->createLoginPwdConViewModel(dataManager, compositeDisposable);
        ViewModelProviderFactory factory = new ViewModelProviderFactory(aClass, r);
        return new ViewModelProvider(viewModelStoreOwner, factory).get(LoginPwdConViewModel.class);
    }

    @Provides
    public SoftUpdateViewModel provideSoftUpdateViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        Class aClass =SoftUpdateViewModel.class;
        Supplier r=()->createSoftUpdateViewModel(dataManager, compositeDisposable);
        ViewModelProviderFactory factory = new ViewModelProviderFactory(aClass, r);
        // Repeated calls through one owner return a single SoftUpdateViewModel, which is how the
        // several update fragments injected with it end up sharing it.
        return new ViewModelProvider(viewModelStoreOwner, factory).get(SoftUpdateViewModel.class);
    }
}
