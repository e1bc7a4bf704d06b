/*
 * Assembles the find-module view models and hands each one to the activity or fragment that asks
 * for it. A caller gets a Builder from builder(), supplies both a FindViewModelModule and an
 * ApplicationComponent, and calls build(); the component keeps those two references as its only
 * state. Each public inject method forwards to a private inject helper, which asks a private
 * provide method for a view model and passes it to BaseActivityViewModelInjector or
 * BaseFragmentMembersInjector. Every provide method builds its result from the application
 * component's repository and a CompositeDisposable from the module, null-checking each value on
 * the way.
 */
package com.obdelin.findlibrary.di;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.obdelin.findlibrary.activity.ColumnHMoreActivity;
import com.obdelin.findlibrary.activity.MyCollectionActivity;
import com.obdelin.findlibrary.activity.MyJoinActiveListActivity;
import com.obdelin.findlibrary.activity.QaClassifyActivity;
import com.obdelin.findlibrary.activity.QaDetailActivity;
import com.obdelin.findlibrary.activity.SpecialTopMoreActivity;
import com.obdelin.findlibrary.activity.TopicDetailActivity;
import com.obdelin.findlibrary.activity.TopicItemActivity;
import com.obdelin.findlibrary.activity.UserDetailActivity;
import com.obdelin.findlibrary.fragment.FindMainFragment;
import com.obdelin.findlibrary.fragment.FindOutYiFragment;
import com.obdelin.findlibrary.fragment.FindQaFragment;
import com.obdelin.findlibrary.fragment.MovableFragment;
import com.obdelin.findlibrary.fragment.QaClassifyFragment;
import com.obdelin.findlibrary.fragment.RecommendFragment;
import com.obdelin.findlibrary.fragment.TopicLatestFragment;
import com.obdelin.findlibrary.fragment.TopicPopularFragment;
import com.obdelin.findlibrary.model.ColumnHMoreViewModel;
import com.obdelin.findlibrary.model.FindMainViewModel2;
import com.obdelin.findlibrary.model.FindOutYiFragmentModel;
import com.obdelin.findlibrary.model.FindQaViewModel;
import com.obdelin.findlibrary.model.MineMyCollectionModel;
import com.obdelin.findlibrary.model.MovableFragmentModel;
import com.obdelin.findlibrary.model.MyJoinActiveListViewModel;
import com.obdelin.findlibrary.model.QaClassifyDetailViewModel;
import com.obdelin.findlibrary.model.QaClassifyViewModel;
import com.obdelin.findlibrary.model.QaDetailViewModel;
import com.obdelin.findlibrary.model.RecommendFragmentModel;
import com.obdelin.findlibrary.model.SpecialTopMoreViewModel;
import com.obdelin.findlibrary.model.TopicDetailViewModel;
import com.obdelin.findlibrary.model.TopicItemViewModel;
import com.obdelin.findlibrary.model.TopicLatestViewModel;
import com.obdelin.findlibrary.model.TopicPopularViewModel;
import com.obdelin.findlibrary.model.UserDetailViewModel;

import dagger.internal.Preconditions;

/**
 * 这里的类的前缀是 Dagger+声明component类的名称
 */
public final class DaggerFindComponent implements FindComponent {
  /**
   * Source of the repository passed to every provide method; set once in initialize and never null
   * afterwards, because build() refuses to run without it.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Module whose methods create each view model and its CompositeDisposable; like
   * applicationComponent it is set only in initialize and is non-null once build() has succeeded.
   */
  private FindViewModelModule findViewModelModule;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that both
   * dependencies are present.
   */
  private DaggerFindComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts the only construction path; the returned Builder needs findViewModelModule(...) and
   * appComponent(...), in either order, before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * 初始化provideFindViewModelModules和ApplicationComponent
   * @param builder 构造者
   */
  private void initialize(final Builder builder) {
    // Copies the builder's two references through its static getters; the builder itself is not
    // kept, so setter calls made on it after build() do not reach this component.
    this.applicationComponent = Builder.getApplicationComponent(builder);
    this.findViewModelModule = Builder.getFindViewModelModule(builder);
  }

  private ColumnHMoreViewModel provideColumnHMoreViewModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideColumnHMoreViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Its only caller is injectMyCollectionActivity2, even though the model's name does not match
   * that activity's name.
   */
  private MineMyCollectionModel provideMineMyCollectionModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideMineMyCollectionModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private UserDetailViewModel provideUserDetailViewModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideUserDetailViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private RecommendFragmentModel provideRecommendFragmentModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideRecommendFragmentModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private TopicPopularViewModel provideTopicPopularViewModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideTopicPopularViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private MyJoinActiveListViewModel provideMyJoinActiveListViewModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideMyJoinActiveListViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by QaClassifyActivity only; QaClassifyFragment receives QaClassifyDetailViewModel
   * instead.
   */
  private QaClassifyViewModel provideQaClassifyViewModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideQaClassifyViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private TopicDetailViewModel provideTopicDetailViewModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideTopicDetailViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Its only caller is injectQaClassifyFragment2.
   */
  private QaClassifyDetailViewModel provideQaClassifyDetailViewModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideQaClassifyDetailViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private TopicItemViewModel provideTopicItemViewModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideTopicItemViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private SpecialTopMoreViewModel provideSpecialTopMoreViewModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideSpecialTopMoreViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private QaDetailViewModel provideQaDetailViewModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideQaDetailViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private TopicLatestViewModel provideTopicLatestViewModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideTopicLatestViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private MovableFragmentModel provideMovableFragmentModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideMovableFragmentModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Its only caller is injectFindMainFragment2.
   */
  private FindMainViewModel2 provideFindMainViewModel2() {
    return Preconditions.checkNotNull(findViewModelModule.provideFindMainViewModel2(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  private FindQaViewModel provideFindQaViewModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideFindQaViewModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Its only caller is injectFindOutYiFragment2.
   */
  private FindOutYiFragmentModel provideFindOutYiFragmentModel() {
    return Preconditions.checkNotNull(findViewModelModule.provideFindOutYiFragmentModel(Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(findViewModelModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }


  /**
   * Activity helpers pass the instance and a freshly requested view model to
   * BaseActivityViewModelInjector.injectViewModel; the instance is returned so calls can chain,
   * but the public inject methods discard that return value.
   */
  private ColumnHMoreActivity injectColumnHMoreActivity2(
      ColumnHMoreActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideColumnHMoreViewModel());
    return instance;
  }


  /**
   * Pairs MyCollectionActivity with MineMyCollectionModel; changing either type means changing
   * this helper and provideMineMyCollectionModel together.
   */
  private MyCollectionActivity injectMyCollectionActivity2(
      MyCollectionActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideMineMyCollectionModel());
    return instance;
  }

  private UserDetailActivity injectUserDetailActivity2(
      UserDetailActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideUserDetailViewModel());
    return instance;
  }



  /**
   * Fragment helpers have the same shape as the activity ones but go through
   * BaseFragmentMembersInjector.injectViewModel instead.
   */
  private RecommendFragment injectRecommendFragment2(
      RecommendFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideRecommendFragmentModel());
    return instance;
  }



  private TopicPopularFragment injectTopicPopularFragment2(
      TopicPopularFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideTopicPopularViewModel());
    return instance;
  }

  private FindMainFragment injectFindMainFragment2(
      FindMainFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideFindMainViewModel2());
    return instance;
  }

  private MyJoinActiveListActivity injectMyJoinActiveListActivity2(
      MyJoinActiveListActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideMyJoinActiveListViewModel());
    return instance;
  }

  private QaClassifyActivity injectQaClassifyActivity2(
      QaClassifyActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideQaClassifyViewModel());
    return instance;
  }

  private TopicDetailActivity injectTopicDetailActivity2(
      TopicDetailActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideTopicDetailViewModel());
    return instance;
  }



  /**
   * QaClassifyFragment gets QaClassifyDetailViewModel, while QaClassifyActivity gets
   * QaClassifyViewModel; the two come from separate module methods.
   */
  private QaClassifyFragment injectQaClassifyFragment2(
      QaClassifyFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideQaClassifyDetailViewModel());
    return instance;
  }

  private TopicItemActivity injectTopicItemActivity2(
      TopicItemActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideTopicItemViewModel());
    return instance;
  }

  private SpecialTopMoreActivity injectSpecialTopMoreActivity2(
      SpecialTopMoreActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideSpecialTopMoreViewModel());
    return instance;
  }

  private FindQaFragment injectFindQaFragment2(
      FindQaFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideFindQaViewModel());
    return instance;
  }

  private FindOutYiFragment injectFindOutYiFragment2(
      FindOutYiFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideFindOutYiFragmentModel());
    return instance;
  }

  private TopicLatestFragment injectTopicLatestFragment2(
      TopicLatestFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideTopicLatestViewModel());
    return instance;
  }

  private QaDetailActivity injectQaDetailActivity2(
      QaDetailActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideQaDetailViewModel());
    return instance;
  }
  /**
   * Any method added to FindComponent must get an override in this class or it will not compile;
   * the pattern used here is a provide method, a helper like this one, and the public override.
   */
  private MovableFragment injectMovableFragment2(
      MovableFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideMovableFragmentModel());
    return instance;
  }

  /**
   * Entry point the screen calls; each call runs the provide method again, so two calls on the
   * same activity pass two separately requested view models.
   */
  @Override
  public void injectColumnHMoreActivity(ColumnHMoreActivity activity) {
    injectColumnHMoreActivity2(activity);
  }


  @Override
  public void injectMyCollectionActivity(MyCollectionActivity activity) {
    injectMyCollectionActivity2(activity);
  }

  @Override
  public void injectUserDetailActivity(UserDetailActivity activity) {
    injectUserDetailActivity2(activity);
  }

  @Override
  public void injectRecommendFragment(RecommendFragment fragment) {
    injectRecommendFragment2(fragment);
  }



  @Override
  public void injectTopicPopularFragment(TopicPopularFragment fragment) {
    injectTopicPopularFragment2(fragment);
  }

  @Override
  public void injectFindMainFragment(FindMainFragment fragment) {
    injectFindMainFragment2(fragment);
  }

  @Override
  public void injectMyJoinActiveListActivity(MyJoinActiveListActivity activity) {
    injectMyJoinActiveListActivity2(activity);
  }

  @Override
  public void injectQaClassifyActivity(QaClassifyActivity activity) {
    injectQaClassifyActivity2(activity);
  }

  @Override
  public void injectTopicDetailActivity(TopicDetailActivity activity) {
    injectTopicDetailActivity2(activity);
  }

  /**
   * Forwards to the fragment helper that uses provideQaClassifyDetailViewModel.
   */
  @Override
  public void injectQaClassifyFragment(QaClassifyFragment fragment) {
    injectQaClassifyFragment2(fragment);
  }

  @Override
  public void injectTopicItemActivity(TopicItemActivity activity) {
    injectTopicItemActivity2(activity);
  }

  @Override
  public void injectSpecialTopMoreActivity(SpecialTopMoreActivity activity) {
    injectSpecialTopMoreActivity2(activity);
  }

  @Override
  public void injectFindQaFragment(FindQaFragment fragment) {
    injectFindQaFragment2(fragment);
  }

  @Override
  public void injectFindOutYiFragment(FindOutYiFragment fragment) {
    injectFindOutYiFragment2(fragment);
  }

  @Override
  public void injectTopicLatestFragment(TopicLatestFragment fragment) {
    injectTopicLatestFragment2(fragment);
  }

  @Override
  public void injectQaDetailActivity(QaDetailActivity activity) {
    injectQaDetailActivity2(activity);
  }
  /**
   * Like every override here it returns nothing and leaves all work to its helper.
   */
  @Override
  public void injectMovableFragment(MovableFragment fragment) {
    injectMovableFragment2(fragment);
  }

  /**
   * Collects the two required dependencies; each setter rejects null immediately, and build()
   * rejects any that was never set.
   */
  public static final class Builder {
    private FindViewModelModule findViewModelModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so instances come only from DaggerFindComponent.builder().
     */
    private Builder() {
    }

    /**
     * @param builder builder
     * @return ApplicationComponent
     */
    public static ApplicationComponent getApplicationComponent(Builder builder) {
      // Static accessor used by initialize; it returns the field as it stands, so it yields null
      // if appComponent(...) was never called.
      return builder.applicationComponent;
    }

    /**
     * Counterpart of getApplicationComponent for the module, with the same null-before-set
     * behaviour.
     */
    public static FindViewModelModule getFindViewModelModule(Builder builder) {
      return builder.findViewModelModule;
    }

    /**
     * 设置provideFindViewModelModules
     * @param module FindViewModelModule
     * @return Builder
     */
    public Builder findViewModelModule(FindViewModelModule module) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so a null never
      // reaches build(); calling this again replaces the earlier module.
      this.findViewModelModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * 设置ApplicationComponent
     * @param applicationComponent ApplicationComponent
     * @return Builder
     */
    public Builder appComponent(ApplicationComponent applicationComponent) {
      // Same null rule as findViewModelModule(...); the last value set wins.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * 构造该类
     */
    public FindComponent build() {
      // The module is checked first, so with neither dependency set the message names only
      // FindViewModelModule, as "com.obdelin.findlibrary.di.FindViewModelModule must be set".
      if (findViewModelModule == null) {
        throw new IllegalStateException(FindViewModelModule.class.getCanonicalName() + " must be set");
      }
      // Reached only when the module is present; the message then carries ApplicationComponent's
      // canonical name.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() call returns a new component, but components built from one builder share the
      // same module and application component instances.
      return new DaggerFindComponent(this);
    }
  }
}
