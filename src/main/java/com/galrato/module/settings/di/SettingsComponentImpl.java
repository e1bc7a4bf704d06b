/*
 * Implements SettingsComponent by connecting each fragment to a view model. A public inject method
 * forwards to a private helper, which asks a private provide method for the view model. That
 * method builds the view model through SettingsViewModelModule, using the repository from
 * ApplicationComponent and a new CompositeDisposable from the module. Both collaborators are set
 * through the Builder, whose build() refuses to run until both are present, and initialize copies
 * them into fields. Nothing is cached in this class, so every inject call goes back to the module,
 * which consults its owner's ViewModelStore.
 */
package com.galrato.module.settings.di;

import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.module.settings.ui.account.AccountSecurityFragment;
import com.galrato.module.settings.ui.account.clear.ClearAccountFragment;
import com.galrato.module.settings.ui.account.device.DeviceManageFragment;
import com.galrato.module.settings.ui.account.login.LoginPwdConFragment;
import com.galrato.module.settings.ui.account.login.LoginPwdRestFragment;
import com.galrato.module.settings.ui.account.login.LoginVerifyFragment;
import com.galrato.module.settings.ui.account.operation.OperationProtectFragment;
import com.galrato.module.settings.ui.account.operation.OperationPwdFragment;
import com.galrato.module.settings.ui.account.operation.OperationPwdSingleFragment;
import com.galrato.module.settings.ui.account.operation.OperationVerifyFragment;
import com.galrato.module.settings.ui.settings.SettingsFragment;
import com.galrato.module.settings.ui.settings.address.AddressSetFragment;
import com.galrato.module.settings.ui.settings.update.CurVersionFragment;
import com.galrato.module.settings.ui.settings.update.NewVersionFragment;
import com.galrato.module.settings.ui.settings.update.SoftUpdateFragment;
import com.galrato.module.settings.ui.settings.update.UpdateSettingFragment;
import com.galrato.module.settings.viewmodel.AccountSecurityViewModel;
import com.galrato.module.settings.viewmodel.AddressSetViewModel;
import com.galrato.module.settings.viewmodel.ClearAccountViewModel;
import com.galrato.module.settings.viewmodel.DeviceManageViewModel;
import com.galrato.module.settings.viewmodel.LoginPwdConViewModel;
import com.galrato.module.settings.viewmodel.LoginPwdViewModel;
import com.galrato.module.settings.viewmodel.OperationProtectViewModel;
import com.galrato.module.settings.viewmodel.OperationPwdViewModel;
import com.galrato.module.settings.viewmodel.SettingFragmentViewModel;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;

import dagger.internal.Preconditions;

public final class SettingsComponentImpl implements SettingsComponent {
  /**
   * Supplies the DataManager given to every view model; getRepository() is read again on each
   * provide call. The field is only assigned in initialize.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Builds every view model and every CompositeDisposable used here; its ViewModelStoreOwner
   * decides which store the view models live in.
   */
  private SettingsViewModelModule activityModule;

  /**
   * Every provide method below follows the same steps: fetch the repository, make a fresh
   * CompositeDisposable, call the matching module method, and null-check all three results.
   */
  private SettingFragmentViewModel provideSettingFragmentViewModel() {
    // Argument order matters here. The repository is fetched and checked before
    // provideCompositeDisposable runs, so a null repository throws NullPointerException with the
    // component-method message before any disposable is made. The disposable created here is new
    // on each call, even when the module hands back a view model already held in the store that
    // was built with an earlier one.
    SettingFragmentViewModel provided = activityModule.provideSettingFragmentViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method"));
    // A null from the module surfaces here as a NullPointerException, never as a null view model
    // handed to a fragment.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  private OperationPwdViewModel provideOperationPwdViewModel() {
    OperationPwdViewModel provided = activityModule.provideOperationPwdViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method"));
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  private OperationProtectViewModel provideOperationProtectViewModel() {
    OperationProtectViewModel provided = activityModule.provideOperationProtectViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method"));
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  private LoginPwdViewModel provideLoginPwdViewModel() {
    LoginPwdViewModel provided = activityModule.provideLoginPwdViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method"));
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  private DeviceManageViewModel provideDeviceManageViewModel() {
    DeviceManageViewModel provided = activityModule.provideDeviceManageViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method"));
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  private AccountSecurityViewModel provideAccountSecurityViewModel() {
    AccountSecurityViewModel provided = activityModule.provideAccountSecurityViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method"));
    // This path calls the module directly; it does not go through AccountSecurityViewModelFactory
    // or its providers, though both end in the same module method.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  private ClearAccountViewModel provideClearAccountViewModel() {
    ClearAccountViewModel provided = activityModule.provideClearAccountViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method"));
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  private AddressSetViewModel provideAddressSetViewModel() {
    AddressSetViewModel provided = activityModule.provideAddressSetViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method"));
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  private LoginPwdConViewModel provideLoginPwdConViewModel() {
    LoginPwdConViewModel provided = activityModule.provideLoginPwdConViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method"));
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  private SoftUpdateViewModel provideSoftUpdateViewModel() {
    SoftUpdateViewModel provided = activityModule.provideSoftUpdateViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method"));
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Copies the builder's two references, not their contents. build() has already checked that both
   * are non-null, so the provide methods dereference them without further checks.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.activityModule = builder.activityModule;
  }

  /**
   * Each public inject method delegates to a private helper named with a trailing 2, which does
   * the work and returns the fragment; the returned value is dropped here.
   */
  @Override
  public void injectCurVersionFragment(CurVersionFragment curVersionFragment) {
    injectCurVersionFragment2(curVersionFragment);
  }

  @Override
  public void injectLoginVerifyFragment(LoginVerifyFragment loginVerifyFragment) {
    injectLoginVerifyFragment2(loginVerifyFragment);
  }

  @Override
  public void injectOperationVerifyFragment(OperationVerifyFragment operationVerifyFragment) {
    injectOperationVerifyFragment2(operationVerifyFragment);
  }

  @Override
  public void injectSoftUpdateFragment(SoftUpdateFragment softUpdateFragment) {
    injectSoftUpdateFragment2(softUpdateFragment);
  }

  @Override
  public void injectClearAccountFragment(ClearAccountFragment clearAccountFragment) {
    injectClearAccountFragment2(clearAccountFragment);
  }

  @Override
  public void injectOperationPwdSingleFragment(
      OperationPwdSingleFragment operationPwdSingleFragment) {
    injectOperationPwdSingleFragment2(operationPwdSingleFragment);
  }

  @Override
  public void injectAddressSetFragment(AddressSetFragment addressSetFragment) {
    injectAddressSetFragment2(addressSetFragment);
  }

  @Override
  public void injectOperationProtectFragment(OperationProtectFragment operationProtectFragment) {
    injectOperationProtectFragment2(operationProtectFragment);
  }

  @Override
  public void injectAccountSecurityFragment(AccountSecurityFragment accountSecurityFragment) {
    injectAccountSecurityFragment2(accountSecurityFragment);
  }

  @Override
  public void injectDeviceManageFragment(DeviceManageFragment deviceManageFragment) {
    injectDeviceManageFragment2(deviceManageFragment);
  }

  @Override
  public void injectSettingsFragment(SettingsFragment settingsFragment) {
    injectSettingsFragment2(settingsFragment);
  }

  @Override
  public void injectLoginPwdRestFragment(LoginPwdRestFragment loginPwdRestFragment) {
    injectLoginPwdRestFragment2(loginPwdRestFragment);
  }

  @Override
  public void injectNewVersionFragment(NewVersionFragment loggerFragment) {
    injectNewVersionFragment2(loggerFragment);
  }

  @Override
  public void injectLoginPwdConFragment(LoginPwdConFragment loginPwdConFragment) {
    injectLoginPwdConFragment2(loginPwdConFragment);
  }

  @Override
  public void injectOperationPwdFragment(OperationPwdFragment operationPwdFragment) {
    injectOperationPwdFragment2(operationPwdFragment);
  }

  @Override
  public void injectUpdateSettingFragment(UpdateSettingFragment updateSettingFragment) {
    injectUpdateSettingFragment2(updateSettingFragment);
  }

  /**
   * CurVersionFragment, SoftUpdateFragment, NewVersionFragment and UpdateSettingFragment all
   * receive SoftUpdateViewModel. All of them go through the same module and its single
   * ViewModelStoreOwner, so after the first request ViewModelProvider returns the instance already
   * in that store rather than a new one.
   */
  private CurVersionFragment injectCurVersionFragment2(CurVersionFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideSoftUpdateViewModel());
    return instance;
  }

  /**
   * LoginVerifyFragment and LoginPwdRestFragment both receive LoginPwdViewModel and so share one
   * instance through the same store.
   */
  private LoginVerifyFragment injectLoginVerifyFragment2(LoginVerifyFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideLoginPwdViewModel());
    return instance;
  }

  /**
   * OperationVerifyFragment, OperationPwdSingleFragment and OperationPwdFragment all receive
   * OperationPwdViewModel, so they share one stored instance.
   */
  private OperationVerifyFragment injectOperationVerifyFragment2(OperationVerifyFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideOperationPwdViewModel());
    return instance;
  }

  private SoftUpdateFragment injectSoftUpdateFragment2(SoftUpdateFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideSoftUpdateViewModel());
    return instance;
  }

  private ClearAccountFragment injectClearAccountFragment2(ClearAccountFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideClearAccountViewModel());
    return instance;
  }

  private OperationPwdSingleFragment injectOperationPwdSingleFragment2(
      OperationPwdSingleFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideOperationPwdViewModel());
    return instance;
  }

  private AddressSetFragment injectAddressSetFragment2(AddressSetFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideAddressSetViewModel());
    return instance;
  }

  private OperationProtectFragment injectOperationProtectFragment2(
      OperationProtectFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideOperationProtectViewModel());
    return instance;
  }

  private AccountSecurityFragment injectAccountSecurityFragment2(AccountSecurityFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideAccountSecurityViewModel());
    return instance;
  }

  private DeviceManageFragment injectDeviceManageFragment2(DeviceManageFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideDeviceManageViewModel());
    return instance;
  }

  /**
   * SettingsFragment is the only screen here given SettingFragmentViewModel.
   */
  private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideSettingFragmentViewModel());
    return instance;
  }

  private LoginPwdRestFragment injectLoginPwdRestFragment2(LoginPwdRestFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideLoginPwdViewModel());
    return instance;
  }

  private NewVersionFragment injectNewVersionFragment2(NewVersionFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideSoftUpdateViewModel());
    return instance;
  }

  private LoginPwdConFragment injectLoginPwdConFragment2(LoginPwdConFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideLoginPwdConViewModel());
    return instance;
  }

  private OperationPwdFragment injectOperationPwdFragment2(OperationPwdFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideOperationPwdViewModel());
    return instance;
  }

  private UpdateSettingFragment injectUpdateSettingFragment2(UpdateSettingFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideSoftUpdateViewModel());
    return instance;
  }

  /**
   * The constructor is private, so instances come only from Builder.build(), which guarantees that
   * both fields are set before initialize copies them.
   */
  private SettingsComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Construction starts here: set the module and the application component on the returned
   * builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two required inputs. Setters may be called in any order and repeated; the last
   * value set wins.
   */
  public static final class Builder {
    private SettingsViewModelModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when neither input is set the exception names
     * SettingsViewModelModule. The new component keeps references to this builder's current
     * values.
     */
    public SettingsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(SettingsViewModelModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new SettingsComponentImpl(this);
    }

    public Builder activityModule(SettingsViewModelModule activityModule) {
      // A null argument throws NullPointerException immediately rather than being caught later by
      // build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /** The names the screens also use for the same two settings. */
    public Builder settingsViewModelModule(SettingsViewModelModule module) {
      // Alias for activityModule, writing the same field with the same null check.
      return activityModule(module);
    }

    /**
     * A second alias for activityModule; whichever setter runs last decides the module.
     */
    public Builder viewModelModule(SettingsViewModelModule module) {
      return activityModule(module);
    }

    /**
     * Alias for applicationComponent, with the same null check and the same field.
     */
    public Builder appComponent(ApplicationComponent component) {
      return applicationComponent(component);
    }
  }
}
