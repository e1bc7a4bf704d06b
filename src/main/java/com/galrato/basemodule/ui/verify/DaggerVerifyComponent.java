/*
 * Dagger component implementing VerifyComponent. The Builder collects a VerifyModule and the
 * ApplicationComponent, and build() refuses to proceed without either. Each inject call builds a
 * view model on the spot, taking the DataManager from applicationComponent.getRepository() and a
 * new CompositeDisposable from the module, and stores it in the target through the base-class
 * injector. Nothing is cached in the component, so a view model is reused only through the
 * ViewModelStore the module consults.
 */
package com.galrato.basemodule.ui.verify;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.basemodule.di.component.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerVerifyComponent implements VerifyComponent {
  private ApplicationComponent applicationComponent;

  private VerifyModule verifyModule;

  /**
   * Only copies the two references; no view model is created until an inject method runs.
   */
  private DaggerVerifyComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.verifyModule = builder.verifyModule;
  }

  private ControlPasswordViewModel getControlPasswordViewModel() {
    // The repository, the disposable and the view model are null-checked in turn; any null throws
    // NullPointerException with its message.
    return Preconditions.checkNotNull(verifyModule.provideControlPasswordViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(verifyModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private PwdFragmentViewModel getPwdFragmentViewModel() {
    return Preconditions.checkNotNull(verifyModule.providePwdFragmentViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(verifyModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ControlPasswordActivity injectActivity(ControlPasswordActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getControlPasswordViewModel());
    return instance;
  }

  private PasswordControlFragment injectFragment(PasswordControlFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getPwdFragmentViewModel());
    return instance;
  }

  /**
   * FingerControlFragment receives no members from this component.
   */
  @Override
  public void injectFingerFragment(FingerControlFragment fingerControlFragment) {
  }

  @Override
  public void injectPasswordFragment(PasswordControlFragment passwordControlFragment) {
    injectFragment(passwordControlFragment);
  }

  @Override
  public void injectControlActivity(ControlPasswordActivity controlPasswordActivity) {
    injectActivity(controlPasswordActivity);
  }

  public static final class Builder {
    private VerifyModule verifyModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public VerifyComponent build() {
      if (verifyModule == null) {
        // Missing parts fail here at build time and not at the first injection.
        throw new IllegalStateException(VerifyModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerifyComponent(this);
    }

    public Builder verifyModule(VerifyModule mVerifyModule) {
      // A null argument is rejected at once with NullPointerException.
      this.verifyModule = Preconditions.checkNotNull(mVerifyModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent appComponent) {
      this.applicationComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * These static accessors read the builder's fields without validation, so either may be null
   * before it is set.
   */
  public static ApplicationComponent getApplicationComponent(Builder builder) {
    return builder.applicationComponent;
  }

  public static VerifyModule getVerifyModule(Builder builder) {
    return builder.verifyModule;
  }
}
