/*
 * Builds the mall screens' dependencies from an ApplicationComponent and a MallModule, and fills
 * in the view model of a TabMallFragment or MallShopItemActivity on request. Callers go through
 * builder(), set both parts and call build(). Each inject call then asks the module for a view
 * model, passing the application component's repository and a disposable from the module, and
 * hands the result to the base-class injector. The component keeps no view model between calls, so
 * every inject call asks the module again.
 */
package com.belsaren.tab.malllibrary.di;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.belsaren.tab.malllibrary.activitys.MallShopItemActivity;
import com.belsaren.tab.malllibrary.fragment.TabMallFragment;
import com.belsaren.tab.malllibrary.model.MallShopItemViewModel;
import com.belsaren.tab.malllibrary.model.TabMallViewModel;

import dagger.internal.Preconditions;

public final class DaggerMallComponent implements MallComponent {
  private MallModule module;

  private ApplicationComponent baseComponent;

  private DaggerMallComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call goes back to the module with the repository from baseComponent and a disposable from
   * module.provideDisposable(); if any of the three calls returns null, Preconditions throws
   * NullPointerException with the given message.
   */
  private MallShopItemViewModel getMallShopItemViewModel() {
    return Preconditions.checkNotNull(module.provideMallShopItemViewModel(Preconditions.checkNotNull(baseComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(module.provideDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same shape as getMallShopItemViewModel, but goes through provideTabMallViewModel.
   */
  private TabMallViewModel getTabMallViewModel() {
    return Preconditions.checkNotNull(module.provideTabMallViewModel(Preconditions.checkNotNull(baseComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(module.provideDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * build() has already rejected a missing part, and the setters reject null, so both fields are
   * non-null from here on.
   */
  private void initialize(Builder builder) {
    this.baseComponent = builder.baseComponent;
    this.module = builder.module;
  }

  @Override
  public void injectTabMallFragment(TabMallFragment fragment) {
    injectTabMallFragment2(fragment);
  }

  @Override
  public void injectMallShopItemActivity(MallShopItemActivity instance) {
    injectMallShopItemActivity2(instance);
  }

  /**
   * The returned instance is only for chaining; the public inject method ignores it.
   */
  private TabMallFragment injectTabMallFragment2(TabMallFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, getTabMallViewModel());
    return instance;
  }

  private MallShopItemActivity injectMallShopItemActivity2(MallShopItemActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, getMallShopItemViewModel());
    return instance;
  }

  public static final class Builder {
    private MallModule module;

    private ApplicationComponent baseComponent;

    private Builder() {
    }

    public Builder setModule(MallModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setBaseComponent(ApplicationComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    /**
     * Both parts are required, so a missing one fails here with IllegalStateException naming its
     * class. Without this check it would fail later with a NullPointerException during injection.
     */
    public MallComponent build() {
      if (module == null) {
        throw new IllegalStateException(MallModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMallComponent(this);
    }
  }
}
