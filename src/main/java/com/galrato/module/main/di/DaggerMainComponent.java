/*
 * Injects view models into the main module's activities, using a MainModule and an
 * ApplicationComponent that the Builder must receive before build. Each inject call builds a new
 * view model: it takes the repository and other services from the application component and a
 * CompositeDisposable from the module, then passes them to the module's provide method.
 * BaseActivityViewModelInjector then stores the result on the activity. Nothing is cached, so
 * every injection asks for a fresh view model and disposable. Every value passes a null check that
 * throws a NullPointerException.
 */
package com.galrato.module.main.di;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.module.main.MainActivity;
import com.galrato.module.main.activity.AdActivity;
import com.galrato.module.main.activity.PrivacyActivity;
import com.galrato.module.main.viewmodel.AdViewModel;
import com.galrato.module.main.viewmodel.MainViewModel;

import dagger.internal.Preconditions;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Set once in initialize from the builder, and never null once build has succeeded.
   */
  private MainModule activityModule;

  private ApplicationComponent applicationComponent;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The repository from the application component fills the argument that AdViewModelFactory takes
   * from its DataManager provider.
   */
  private AdViewModel adViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideAdViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments follow provideMainViewModel's order: repository, a disposable from the module, then
   * the PKI, Netty and Bluetooth objects from the application component. Java evaluates them left
   * to right, so a null among them throws before the module is called.
   */
  private MainViewModel mainViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideMainViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationComponent.getPkiManager(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                applicationComponent.getNettyClient(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                applicationComponent.getBluetoothComponent(),
                "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Copies the builder's fields. Build has already checked that neither is null.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.activityModule = builder.activityModule;
  }

  @Override
  public void injectAd(AdActivity adActivity) {
    injectAdActivity(adActivity);
  }

  @Override
  public void injectMain(MainActivity activity) {
      injectMainActivity(activity);
  }

  @Override
  public void injectPrivacy(PrivacyActivity privacyActivity) {

  }

  /**
   * Returns the instance, though injectAd ignores the returned value.
   */
  private AdActivity injectAdActivity(AdActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, adViewModel());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, mainViewModel());
    return instance;
  }

  /**
   * Both setters reject null at once. Calling a setter twice keeps the later value.
   */
  public static final class Builder {
    private MainModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder mainModule(MainModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws an IllegalStateException that names the missing type if either setter was never
     * called, so a half-configured component cannot be built.
     */
    public MainComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }
}
