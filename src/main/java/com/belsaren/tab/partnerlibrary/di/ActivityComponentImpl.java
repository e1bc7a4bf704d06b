/*
 * Dagger-style component that builds the four partner view models and hands each one to the screen
 * that asks for it. A builder collects a PartnerViewModelModule and an ApplicationComponent, and
 * build refuses to create the component unless both are set. Each inject method builds its view
 * model at that moment. It takes the repository from the application component, calls the module's
 * provideDisposable, passes both to the matching provide method, and null-checks every step. The
 * result then goes to the base-module injector for that activity or fragment. Nothing is cached,
 * so every injection call builds a new view model.
 */
package com.belsaren.tab.partnerlibrary.di;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.belsaren.tab.partnerlibrary.activity.JoinPartnerActivity;
import com.belsaren.tab.partnerlibrary.activity.OperatingProfitActivity;
import com.belsaren.tab.partnerlibrary.activity.RewardShoppingMallActivity;
import com.belsaren.tab.partnerlibrary.fragment.PartnerMainFragment;
import com.belsaren.tab.partnerlibrary.model.JoinPartnerViewModel;
import com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel;
import com.belsaren.tab.partnerlibrary.model.PartnerViewModel;
import com.belsaren.tab.partnerlibrary.model.RewardShoppingMallViewModel;

import dagger.internal.Preconditions;

public final class ActivityComponentImpl implements PartnerComponent {
  /**
   * Set once in initialize and read by every view model method; never null after build.
   */
  private PartnerViewModelModule activityModule;

  private ApplicationComponent appComponent;

  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  private JoinPartnerViewModel joinPartnerViewModel() {
    // Fails fast with NullPointerException if getRepository, provideDisposable or the provide
    // method returns null. The message says whether a component method or a provides method
    // returned the null.
    return Preconditions.checkNotNull(activityModule.provideJoinPartnerViewModel(Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private OperatingProfitViewModel operatingProfitViewModel() {
    return Preconditions.checkNotNull(activityModule.provideOperatingProfitViewModel(Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private PartnerViewModel partnerViewModel() {
    // The fragment's view model is built the same way as the three activity ones; only the provide
    // method called differs.
    return Preconditions.checkNotNull(activityModule.providePartnerViewModel(Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private RewardShoppingMallViewModel rewardShoppingMallViewModel() {
    return Preconditions.checkNotNull(activityModule.provideRewardShoppingMallViewModel(Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private void initialize(final ActivityComponentBuilder builder) {
    // Copied from the builder only after build has checked that both are non-null, so the provider
    // methods can dereference them without further checks.
    this.appComponent = builder.applicationComponent;
    this.activityModule = builder.activityModule;
  }

  @Override
  public void injectOperatingProfit(OperatingProfitActivity operatingProfitActivity) {
    // Each public inject method delegates to a private helper that returns the instance; that
    // return value is discarded here.
    injectOperatingProfitViewModel(operatingProfitActivity);
  }

  @Override
  public void injectPartnerMain(PartnerMainFragment partnerMainFragment) {
    injectPartnerViewModel(partnerMainFragment);
  }

  @Override
  public void injectJoinPartner(JoinPartnerActivity joinPartnerActivity) {
    injectJoinPartnerViewModel(joinPartnerActivity);
  }

  @Override
  public void injectRewardShoppingMall(RewardShoppingMallActivity rewardShoppingMallActivity) {
    injectRewardShoppingMallViewModel(rewardShoppingMallActivity);
  }

  private OperatingProfitActivity injectOperatingProfitViewModel(
      OperatingProfitActivity instance) {
    // The view model is created at injection time, so calling this twice for one activity builds a
    // second view model.
    BaseActivityViewModelInjector.injectViewModel(instance, operatingProfitViewModel());
    return instance;
  }

  private PartnerMainFragment injectPartnerViewModel(PartnerMainFragment instance) {
    // Fragments go through BaseFragmentMembersInjector rather than the activity injector the other
    // three screens use.
    BaseFragmentMembersInjector.injectViewModel(instance, partnerViewModel());
    return instance;
  }

  private JoinPartnerActivity injectJoinPartnerViewModel(JoinPartnerActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, joinPartnerViewModel());
    return instance;
  }

  private RewardShoppingMallActivity injectRewardShoppingMallViewModel(
      RewardShoppingMallActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, rewardShoppingMallViewModel());
    return instance;
  }

  private ActivityComponentImpl(ActivityComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Collects the two dependencies. Each setter rejects null immediately, while leaving a
   * dependency unset is only caught in build.
   */
  public static final class ActivityComponentBuilder {
    private PartnerViewModelModule activityModule;

    private ApplicationComponent applicationComponent;

    private ActivityComponentBuilder() {
    }

    public ActivityComponentBuilder activityModule(PartnerViewModelModule activityModule) {
      // Passing null throws NullPointerException here. Calling this again replaces the module set
      // earlier.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ActivityComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /** The names the partner screens use for applicationComponent and activityModule. */
    public ActivityComponentBuilder appComponent(ApplicationComponent applicationComponent) {
      return applicationComponent(applicationComponent);
    }

    /**
     * Forwards to applicationComponent, so it applies the same null check and the same replacement
     * rule.
     */
    public ActivityComponentBuilder setAppComponent(ApplicationComponent applicationComponent) {
      return applicationComponent(applicationComponent);
    }

    public ActivityComponentBuilder setActivityModule(PartnerViewModelModule activityModule) {
      return activityModule(activityModule);
    }

    public PartnerComponent build() {
      // The checks run in this order, so when neither dependency is set, the error names the
      // module.
      if(activityModule == null) {
        throw new IllegalStateException(PartnerViewModelModule.class.getCanonicalName() + " must be set");
      }
      if(applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor copies the builder's fields, so later setter calls on this builder do not
      // affect the returned component.
      return new ActivityComponentImpl(this);
    }
  }
}
