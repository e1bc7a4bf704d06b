/*
 * Activity-level Dagger component that builds a view model from the application's DataManager and
 * the module's presenter. It then passes that view model to BaseActivityViewModelInjector for the
 * target activity. The Builder must receive both an ActivityInjectModule and an
 * ApplicationComponent before build(). initialize copies them into fields that the view-model
 * methods read on every call. Nothing is cached here, so each inject call asks the module again.
 */
package com.galrato.basemodule.di.component;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.model.OnlineCustomerViewModel;
import com.galrato.basemodule.model.WebX5JsLoadViewModel;
import com.galrato.basemodule.x5WebView.OnlineCustomerActivity;
import com.galrato.basemodule.x5WebView.WebViewX5JSLoadActivity;

import dagger.internal.Preconditions;
import di.module.ActivityInjectModule;

public final class DaggerActivityComponent implements ActivityComponent {
  private ApplicationComponent applicationComponent;

  private ActivityInjectModule activityModule;

  /**
   * Checks each input for null before the module sees it, then checks the module's result. A null
   * from getRepository, providePresenter or provideOnlineCustomerViewModel throws
   * NullPointerException with the matching message.
   */
  private OnlineCustomerViewModel onlineCustomerViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideOnlineCustomerViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same pattern as onlineCustomerViewModel; only the module method that builds the view model
   * differs.
   */
  private WebX5JsLoadViewModel webX5JsLoadViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideWebX5JsLoadViewModel(
            Preconditions.checkNotNull(
                applicationComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                activityModule.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only copies references, with no providers built. The module and component must therefore stay
   * usable for as long as injections happen.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.activityModule = builder.activityModule;
  }

  @Override
  public void injectWebViewX5JSLoadActivity(WebViewX5JSLoadActivity webViewX5JSLoadActivity) {
    // Delegates to the private helper, which injects the view model and returns the same activity.
    injectWebViewX5JSLoadActivity2(webViewX5JSLoadActivity);
  }

  @Override
  public void injectOnlineCustomerActivity(OnlineCustomerActivity onlineCustomerActivity) {
    injectOnlineCustomerActivity2(onlineCustomerActivity);
  }

  private OnlineCustomerActivity injectOnlineCustomerActivity2(
      OnlineCustomerActivity instance) {
    // The view model is built at injection time, so the repository and presenter must be available
    // when the activity calls inject.
    BaseActivityViewModelInjector.injectViewModel(instance, onlineCustomerViewModel());
    return instance;
  }

  private WebViewX5JSLoadActivity injectWebViewX5JSLoadActivity2(
      WebViewX5JSLoadActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, webX5JsLoadViewModel());
    return instance;
  }

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityInjectModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      // Both checks run before construction. A missing dependency therefore fails here with
      // IllegalStateException, not later as a NullPointerException during injection.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityInjectModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityInjectModule activityModule) {
      // Null is rejected at once, so the null check in build() only catches a setter that was
      // never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** The name OnlineCustomerActivity gives activityModule. */
    public Builder activityInjectModule(ActivityInjectModule activityModule) {
      // Forwards to activityModule, so it applies the same null check and returns the same
      // builder.
      return activityModule(activityModule);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null immediately, like activityModule.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
