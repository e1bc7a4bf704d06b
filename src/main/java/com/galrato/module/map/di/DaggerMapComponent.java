/*
 * Implements MapComponent by hand-wiring three screens to their view models: each inject call
 * builds the matching view model through MapModule, feeding it the repository from
 * ApplicationComponent and a CompositeDisposable from the module. The Builder must receive both a
 * MapModule and an ApplicationComponent before build, and the component keeps just those two
 * references. Nothing is cached here, so each injection runs the module's provide method again.
 */
package com.galrato.module.map.di;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.module.map.ui.MapFragment;
import com.galrato.module.map.ui.address.SetAddressActivity;
import com.galrato.module.map.ui.collect.MapFavoritesActivity;
import com.galrato.module.map.viewmodel.MapFavoritesViewModel;
import com.galrato.module.map.viewmodel.MapViewModel;
import com.galrato.module.map.viewmodel.SetAddressViewModel;

import dagger.internal.Preconditions;

public final class DaggerMapComponent implements MapComponent {
  private ApplicationComponent mApplicationComponent;

  private MapModule mActivityModule;

  private MapViewModel getMapViewModel() {
    // Every call asks the module for a new CompositeDisposable; if the owner's ViewModelStore
    // already holds a MapViewModel, ViewModelProvider returns that one and the new disposable is
    // not used. A null repository or result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(mActivityModule.provideMapViewModel(Preconditions.checkNotNull(mApplicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mActivityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private SetAddressViewModel getSetAddressViewModel() {
    // Same steps as getMapViewModel, building a SetAddressViewModel through the module.
    return Preconditions.checkNotNull(mActivityModule.provideSetAddressViewModel(Preconditions.checkNotNull(mApplicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mActivityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private MapFavoritesViewModel getMapFavoritesViewModel() {
    // Same steps as getMapViewModel, building a MapFavoritesViewModel through the module.
    return Preconditions.checkNotNull(mActivityModule.provideMapFavoritesViewModel(Preconditions.checkNotNull(mApplicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(mActivityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's two references; build has already checked that neither is null.
   */
  private void initialize(final Builder builder) {
    this.mApplicationComponent = builder.mApplicationComponent;
    this.mActivityModule = builder.mActivityModule;
  }

  @Override
  public void injectSetAddressActivity(SetAddressActivity setAddressActivity) {
    injectSetAddressActivity2(setAddressActivity);
  }

  /**
   * Hands the view model to the activity through the base-activity injector and returns the same
   * instance.
   */
  private SetAddressActivity injectSetAddressActivity2(SetAddressActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getSetAddressViewModel());
    return instance;
  }

  @Override
  public void injectMapFragment(MapFragment mapFragment) {
    injectMapFragment2(mapFragment);
  }

  /**
   * Uses the fragment injector from the base module rather than the activity one.
   */
  private MapFragment injectMapFragment2(MapFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getMapViewModel());
    return instance;
  }

  @Override
  public void injectMapFavoritesActivity(MapFavoritesActivity mapFavoritesActivity) {
    injectMapFavoritesActivity2(mapFavoritesActivity);
  }

  private MapFavoritesActivity injectMapFavoritesActivity2(MapFavoritesActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getMapFavoritesViewModel());
    return instance;
  }

  private DaggerMapComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private MapModule mActivityModule;

    private ApplicationComponent mApplicationComponent;

    private Builder() {
    }

    public Builder mapModule(MapModule activityModule) {
      // A null argument throws NullPointerException at once, so build never sees a cleared field
      // set here.
      this.mActivityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.mApplicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public MapComponent build() {
      // Each missing dependency fails with IllegalStateException naming the type, checked module
      // first.
      if (mActivityModule == null) {
        throw new IllegalStateException(MapModule.class.getCanonicalName() + " must be set");
      }
      if (mApplicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapComponent(this);
    }
  }
}
