/*
 * Builds the view models for the mine screens and hands each one to the activity or fragment that
 * asks for it. A caller gets an ActivityComponentBuilder from builder(), supplies a
 * MineViewModelProvider and an ApplicationComponent, and calls build(), which refuses to create
 * the component unless both are set. Each public inject method runs the matching private bind
 * method. That bind method calls a private factory, which takes the repository (and, for the main
 * fragment, the Bluetooth component) from the ApplicationComponent and a disposable from the
 * provider, and passes them to the provider's obtain method. The bind method then installs the
 * result through BaseActivityViewModelInjector or BaseFragmentMembersInjector. The only state is
 * the two fields captured at construction, and nothing is cached between calls.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.belsaren.tab.minelibrary.activity.AboutActivity;
import com.belsaren.tab.minelibrary.activity.AccountSafeActivity;
import com.belsaren.tab.minelibrary.activity.AddressMainActivity;
import com.belsaren.tab.minelibrary.activity.CancleAccountActivity;
import com.belsaren.tab.minelibrary.activity.CancleAccountByPhoneActivity;
import com.belsaren.tab.minelibrary.activity.CancleAccountSuccessActivity;
import com.belsaren.tab.minelibrary.activity.ChangePassSuccessActivity;
import com.belsaren.tab.minelibrary.activity.CreateTestDriveSheetActivity;
import com.belsaren.tab.minelibrary.activity.MyAttentionActivity;
import com.belsaren.tab.minelibrary.activity.MyCommentsAndRepliesActivity;
import com.belsaren.tab.minelibrary.activity.MyInfoActivity;
import com.belsaren.tab.minelibrary.activity.MyMessageActivity;
import com.belsaren.tab.minelibrary.activity.NewAddressActivity;
import com.belsaren.tab.minelibrary.activity.SettingActivity;
import com.belsaren.tab.minelibrary.activity.ShippingAddressActivity;
import com.belsaren.tab.minelibrary.activity.SignInListActivity;
import com.belsaren.tab.minelibrary.activity.SignInRewardActivity;
import com.belsaren.tab.minelibrary.activity.SignetureActivity;
import com.belsaren.tab.minelibrary.activity.TestDriveSheetListActivity;
import com.belsaren.tab.minelibrary.activity.UserIndustryActivity;
import com.belsaren.tab.minelibrary.activity.UserInterestActivity;
import com.belsaren.tab.minelibrary.activity.UserSelfDetailActivity;
import com.belsaren.tab.minelibrary.activity.coupon.CouponApplicableStoreActivity;
import com.belsaren.tab.minelibrary.activity.coupon.HistoryCouponActivity;
import com.belsaren.tab.minelibrary.activity.coupon.MineCouponActivity;
import com.belsaren.tab.minelibrary.activity.coupon.MoreCouponActivity;
import com.belsaren.tab.minelibrary.activity.workbench.AddBusinessOppActivity;
import com.belsaren.tab.minelibrary.activity.workbench.AddWorkThreadActivity;
import com.belsaren.tab.minelibrary.activity.workbench.AllBusinessActivity;
import com.belsaren.tab.minelibrary.activity.workbench.AllWorkThreadActivity;
import com.belsaren.tab.minelibrary.activity.workbench.BusinessDetailActivity;
import com.belsaren.tab.minelibrary.activity.workbench.BusinessOppActivity;
import com.belsaren.tab.minelibrary.activity.workbench.BusinessRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.EditBusOneRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.EditBusinessInfoActivity;
import com.belsaren.tab.minelibrary.activity.workbench.EditBusinessRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.EditThreadOneRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.EditThreadRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.EditWorkThreadActivity;
import com.belsaren.tab.minelibrary.activity.workbench.ThreadRecordActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkBusManeuverActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkBusOrderFormActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkBusRelationActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkBusTestDriveListActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkManeuverActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkOperatLogActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkOrderFormActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkSearchActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadDetailActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadRelationActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadSearchActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadTestDriveListActivity;
import com.belsaren.tab.minelibrary.activity.workbench.WorkbenchActivity;
import com.belsaren.tab.minelibrary.fragment.AllBusinessTypeFragment;
import com.belsaren.tab.minelibrary.fragment.AllThreadTypeFragment;
import com.belsaren.tab.minelibrary.fragment.AttentionListFragment;
import com.belsaren.tab.minelibrary.fragment.FansListFragment;
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;
import com.belsaren.tab.minelibrary.fragment.WorkBusInformationFragment;
import com.belsaren.tab.minelibrary.fragment.WorkBusOneRecordFragment;
import com.belsaren.tab.minelibrary.fragment.WorkThreadInformationFragment;
import com.belsaren.tab.minelibrary.fragment.WorkThreadOneRecordFragment;
import com.belsaren.tab.minelibrary.fragment.coupons.HistoryCouponFragment;
import com.belsaren.tab.minelibrary.fragment.coupons.MineCouponFragment;
import com.belsaren.tab.minelibrary.fragment.coupons.MoreCouponFragment;
import com.belsaren.tab.minelibrary.model.AddBusinessOppViewModel;
import com.belsaren.tab.minelibrary.model.AddWorkThreadViewModel;
import com.belsaren.tab.minelibrary.model.AllBusinessTypeViewModel;
import com.belsaren.tab.minelibrary.model.AllBusinessViewModel;
import com.belsaren.tab.minelibrary.model.AllThreadTypeViewModel;
import com.belsaren.tab.minelibrary.model.AllWorkThreadViewModel;
import com.belsaren.tab.minelibrary.model.BusinessDetailViewModel;
import com.belsaren.tab.minelibrary.model.BusinessOppViewModel;
import com.belsaren.tab.minelibrary.model.BusinessRecordViewModel;
import com.belsaren.tab.minelibrary.model.CouponApplicableStoreViewModel;
import com.belsaren.tab.minelibrary.model.CreateTestDriveSheetViewModel;
import com.belsaren.tab.minelibrary.model.EditBusOneRecordViewModel;
import com.belsaren.tab.minelibrary.model.EditBusinessInfoViewModel;
import com.belsaren.tab.minelibrary.model.EditBusinessRecordViewModel;
import com.belsaren.tab.minelibrary.model.EditThreadOneRecordViewModel;
import com.belsaren.tab.minelibrary.model.EditThreadRecordViewModel;
import com.belsaren.tab.minelibrary.model.EditWorkThreadViewModel;
import com.belsaren.tab.minelibrary.model.HistoryCouponFmViewModel;
import com.belsaren.tab.minelibrary.model.HistoryCouponViewModel;
import com.belsaren.tab.minelibrary.model.MineAccountSafeViewModel;
import com.belsaren.tab.minelibrary.model.MineAddressMainViewModel;
import com.belsaren.tab.minelibrary.model.MineAttentionListViewModel;
import com.belsaren.tab.minelibrary.model.MineCancleAccountByPhoneViewModel;
import com.belsaren.tab.minelibrary.model.MineCancleAccountSuccessViewModel;
import com.belsaren.tab.minelibrary.model.MineCancleAccountViewModel;
import com.belsaren.tab.minelibrary.model.MineCouponFragmentViewModel;
import com.belsaren.tab.minelibrary.model.MineCouponViewModel;
import com.belsaren.tab.minelibrary.model.MineFansListViewModel;
import com.belsaren.tab.minelibrary.model.MineMainViewModel;
import com.belsaren.tab.minelibrary.model.MineMyAttentionModel;
import com.belsaren.tab.minelibrary.model.MineMyCommentsAndReplaciesModel;
import com.belsaren.tab.minelibrary.model.MineMyInfoViewModel;
import com.belsaren.tab.minelibrary.model.MineMyMessageModel;
import com.belsaren.tab.minelibrary.model.MineNewAddressViewModel;
import com.belsaren.tab.minelibrary.model.MineSettingViewModel;
import com.belsaren.tab.minelibrary.model.MineShippingAddressViewModel;
import com.belsaren.tab.minelibrary.model.MineSignInListViewModel;
import com.belsaren.tab.minelibrary.model.MineSignInRewardViewModel;
import com.belsaren.tab.minelibrary.model.MineSignetureViewModel;
import com.belsaren.tab.minelibrary.model.MoreCouponFragmentViewModel;
import com.belsaren.tab.minelibrary.model.MoreCouponViewModel;
import com.belsaren.tab.minelibrary.model.TestDriveSheetListViewModel;
import com.belsaren.tab.minelibrary.model.ThreadRecordViewModel;
import com.belsaren.tab.minelibrary.model.UserIndustryViewModel;
import com.belsaren.tab.minelibrary.model.UserInterestViewModel;
import com.belsaren.tab.minelibrary.model.UserSelfDetailViewModel;
import com.belsaren.tab.minelibrary.model.WorkBusInforViewModel;
import com.belsaren.tab.minelibrary.model.WorkBusManeuverViewModel;
import com.belsaren.tab.minelibrary.model.WorkBusOneRecordViewModel;
import com.belsaren.tab.minelibrary.model.WorkBusOrderFormViewModel;
import com.belsaren.tab.minelibrary.model.WorkBusRelationViewModel;
import com.belsaren.tab.minelibrary.model.WorkManeuverViewModel;
import com.belsaren.tab.minelibrary.model.WorkOperatLogViewModel;
import com.belsaren.tab.minelibrary.model.WorkOrderFormViewModel;
import com.belsaren.tab.minelibrary.model.WorkSearchViewModel;
import com.belsaren.tab.minelibrary.model.WorkTestDriveListViewModel;
import com.belsaren.tab.minelibrary.model.WorkThreadDetailViewModel;
import com.belsaren.tab.minelibrary.model.WorkThreadInforViewModel;
import com.belsaren.tab.minelibrary.model.WorkThreadOneRecordViewModel;
import com.belsaren.tab.minelibrary.model.WorkThreadRelationViewModel;
import com.belsaren.tab.minelibrary.model.WorkThreadSearchViewModel;
import com.belsaren.tab.minelibrary.model.WorkThreadTestDriveListViewModel;
import com.belsaren.tab.minelibrary.model.WorkThreadViewModel;
import com.belsaren.tab.minelibrary.model.WorkbenchViewModel;

import dagger.internal.Preconditions;

/**
 * Implements MineComponent by routing each screen type to one view-model factory. The constructor
 * is private and only ActivityComponentBuilder.build() calls it after its null checks, so both
 * dependencies are present once an instance exists.
 */
public final class ActivityComponentImpl implements MineComponent {
    /**
     * Supplies every view model and one disposable per factory call. Only initialize() writes it,
     * and each factory reads it without a further null check.
     */
    private MineViewModelProvider activityModule;
    /**
     * Source of the repository passed to every view model, and of the Bluetooth component used
     * only by mineMainViewModel().
     */
    private ApplicationComponent applicationComponent;

    /**
     * Feeds EditBusOneRecordActivity. Like the other two-argument factories, it is rebuilt on
     * every call, so injecting the same activity twice asks the provider twice.
     */
    private EditBusOneRecordViewModel editBusOneRecordViewModel() {
        // Checks run in evaluation order: getRepository() first, then newDisposable(), then the
        // obtain result. A null repository throws before the provider is touched. The "component
        // method" message marks a null from ApplicationComponent; the "@Provides method" message
        // marks a null from MineViewModelProvider.
        return Preconditions.checkNotNull(
                activityModule.obtainEditBusOneRecordViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds the WorkbenchViewModel for WorkbenchActivity. No instance is stored here, so a second
     * injection makes another obtainWorkbenchViewModel call.
     */
    private WorkbenchViewModel workbenchViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkbenchViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Fragment-side binding. WorkBusOneRecordFragment receives its WorkBusOneRecordViewModel
     * through BaseFragmentMembersInjector, not the activity injector.
     */
    private WorkBusOneRecordFragment bindWorkBusOneRecordFragment(
            WorkBusOneRecordFragment instance) {
        // The factory runs at this point, at inject time, so the fragment has no view model until
        // injectWorkBusOneRecordFragment is called on it.
        BaseFragmentMembersInjector.injectViewModel(instance, workBusOneRecordViewModel());
        // Returning the same instance lets bind calls chain; the public inject wrappers ignore it.
        return instance;
    }

    /**
     * Supplies EditBusinessInfoActivity. Java evaluates arguments left to right, so the repository
     * is null-checked before newDisposable() is even invoked.
     */
    private EditBusinessInfoViewModel editBusinessInfoViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainEditBusinessInfoViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Copies the builder's two values into this component. It must run before any factory, which
     * is why the constructor calls it and nothing else.
     */
    private void initialize(final ActivityComponentBuilder builder) {
        // Read through the builder's static accessor. build() has already rejected a missing
        // value, so the factories can dereference this field directly.
        this.applicationComponent = ActivityComponentBuilder.getApplicationComponent(builder);
        // Same guarantee for the provider. build() checks it before the ApplicationComponent, so a
        // missing provider is reported first.
        this.activityModule = ActivityComponentBuilder.getActivityModule(builder);
    }

    /**
     * Binds WorkBusOrderFormActivity to the result of workBusOrderFormViewModel(), created at the
     * moment of injection.
     */
    private WorkBusOrderFormActivity bindWorkBusOrderFormActivity(WorkBusOrderFormActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, workBusOrderFormViewModel());
        return instance;
    }

    private EditBusinessRecordViewModel editBusinessRecordViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainEditBusinessRecordViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * AboutActivity is given a MineSettingViewModel, the same type SettingActivity receives. Each
     * screen still triggers its own obtainMineSettingViewModel call.
     */
    private AboutActivity bindAboutActivity(AboutActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineSettingViewModel());
        return instance;
    }

    /**
     * WorkBusRelationActivity gets the view model from workBusRelationViewModel(). If that factory
     * throws, the activity is left without one.
     */
    private WorkBusRelationActivity bindWorkBusRelationActivity(WorkBusRelationActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, workBusRelationViewModel());
        return instance;
    }

    /**
     * Builds the view model for EditThreadOneRecordActivity from the repository and a disposable
     * requested from the provider for this call.
     */
    private EditThreadOneRecordViewModel editThreadOneRecordViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainEditThreadOneRecordViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * AccountSafeActivity receives a MineAccountSafeViewModel. If the provider returns null, the
     * call throws before injectViewModel touches the activity.
     */
    private AccountSafeActivity bindAccountSafeActivity(AccountSafeActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineAccountSafeViewModel());
        return instance;
    }

    /**
     * WorkBusTestDriveListActivity is paired with WorkTestDriveListViewModel. The thread-side
     * list, WorkThreadTestDriveListActivity, uses workThreadTestDriveListViewModel() instead.
     */
    private WorkBusTestDriveListActivity bindWorkBusTestDriveListActivity(
            WorkBusTestDriveListActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, workTestDriveListViewModel());
        return instance;
    }

    /**
     * Factory used only by bindEditThreadRecordActivity; newDisposable() is invoked once per call
     * to it.
     */
    private EditThreadRecordViewModel editThreadRecordViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainEditThreadRecordViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Binds AddBusinessOppActivity to addBusinessOppViewModel(), going through the activity
     * injector.
     */
    private AddBusinessOppActivity bindAddBusinessOppActivity(AddBusinessOppActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, addBusinessOppViewModel());
        return instance;
    }

    /**
     * Binds WorkManeuverActivity. WorkBusManeuverActivity has a separate factory,
     * workBusManeuverViewModel().
     */
    private WorkManeuverActivity bindWorkManeuverActivity(WorkManeuverActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, workManeuverViewModel());
        return instance;
    }

    /**
     * Supplies EditWorkThreadActivity. newDisposable() is called inside the factory, so each view
     * model built here gets the disposable returned for that one call.
     */
    private EditWorkThreadViewModel editWorkThreadViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainEditWorkThreadViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Binds AddWorkThreadActivity to addWorkThreadViewModel().
     */
    private AddWorkThreadActivity bindAddWorkThreadActivity(AddWorkThreadActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, addWorkThreadViewModel());
        return instance;
    }

    /**
     * Binds WorkOperatLogActivity to workOperatLogViewModel().
     */
    private WorkOperatLogActivity bindWorkOperatLogActivity(WorkOperatLogActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, workOperatLogViewModel());
        return instance;
    }

    /**
     * Fragment view model for HistoryCouponFragment. It is separate from historyCouponViewModel(),
     * which serves HistoryCouponActivity.
     */
    private HistoryCouponFmViewModel historyCouponFmViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainHistoryCouponFmViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * AddressMainActivity receives a MineAddressMainViewModel built at injection time.
     */
    private AddressMainActivity bindAddressMainActivity(AddressMainActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineAddressMainViewModel());
        return instance;
    }

    /**
     * WorkOrderFormActivity receives a WorkOrderFormViewModel. The bus variant,
     * WorkBusOrderFormActivity, has its own factory.
     */
    private WorkOrderFormActivity bindWorkOrderFormActivity(WorkOrderFormActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, workOrderFormViewModel());
        return instance;
    }

    /**
     * Activity-level coupon history view model. Its fragment counterpart comes from
     * historyCouponFmViewModel().
     */
    private HistoryCouponViewModel historyCouponViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainHistoryCouponViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * AllBusinessActivity gets an AllBusinessViewModel. The per-type fragments are fed by
     * allBusinessTypeViewModel() instead.
     */
    private AllBusinessActivity bindAllBusinessActivity(AllBusinessActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, allBusinessViewModel());
        return instance;
    }

    /**
     * WorkSearchActivity gets a WorkSearchViewModel. Thread search uses a separate activity and
     * factory.
     */
    private WorkSearchActivity bindWorkSearchActivity(WorkSearchActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, workSearchViewModel());
        return instance;
    }

    /**
     * Consumed only by bindAccountSafeActivity; the repository and disposable are checked before
     * the obtain call.
     */
    private MineAccountSafeViewModel mineAccountSafeViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineAccountSafeViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each AllBusinessTypeFragment injected triggers its own obtainAllBusinessTypeViewModel call.
     * Several such fragments cause several provider calls.
     */
    private AllBusinessTypeFragment bindAllBusinessTypeFragment(AllBusinessTypeFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, allBusinessTypeViewModel());
        return instance;
    }

    /**
     * WorkThreadActivity gets a WorkThreadViewModel via the activity injector.
     */
    private WorkThreadActivity bindWorkThreadActivity(WorkThreadActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, workThreadViewModel());
        return instance;
    }

    /**
     * Consumed only by bindAddressMainActivity.
     */
    private MineAddressMainViewModel mineAddressMainViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineAddressMainViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * As with the business-type fragment, each AllThreadTypeFragment injected causes a separate
     * obtainAllThreadTypeViewModel call.
     */
    private AllThreadTypeFragment bindAllThreadTypeFragment(AllThreadTypeFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, allThreadTypeViewModel());
        return instance;
    }

    /**
     * WorkThreadDetailActivity gets a WorkThreadDetailViewModel.
     */
    private WorkThreadDetailActivity bindWorkThreadDetailActivity(WorkThreadDetailActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, workThreadDetailViewModel());
        return instance;
    }

    /**
     * Serves AttentionListFragment through the fragment injector. MyAttentionActivity uses
     * mineMyAttentionModel() instead.
     */
    private MineAttentionListViewModel mineAttentionListViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineAttentionListViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * AllWorkThreadActivity gets an AllWorkThreadViewModel.
     */
    private AllWorkThreadActivity bindAllWorkThreadActivity(AllWorkThreadActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, allWorkThreadViewModel());
        return instance;
    }

    /**
     * Fragment binding for WorkThreadInformationFragment, using workThreadInforViewModel().
     */
    private WorkThreadInformationFragment bindWorkThreadInformationFragment(
            WorkThreadInformationFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, workThreadInforViewModel());
        return instance;
    }

    /**
     * Supplies CancleAccountByPhoneActivity; its null checks match the other two-argument
     * factories.
     */
    private MineCancleAccountByPhoneViewModel mineCancleAccountByPhoneViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineCancleAccountByPhoneViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * AttentionListFragment and FansListFragment are bound with different factories,
     * mineAttentionListViewModel() and mineFansListViewModel().
     */
    private AttentionListFragment bindAttentionListFragment(AttentionListFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, mineAttentionListViewModel());
        return instance;
    }

    /**
     * Fragment binding using workThreadOneRecordViewModel(). EditThreadOneRecordActivity receives
     * a different view model type.
     */
    private WorkThreadOneRecordFragment bindWorkThreadOneRecordFragment(
            WorkThreadOneRecordFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, workThreadOneRecordViewModel());
        return instance;
    }

    /**
     * Shared by two screens. CancleAccountSuccessActivity and ChangePassSuccessActivity both
     * receive this type, each through its own call here.
     */
    private MineCancleAccountSuccessViewModel mineCancleAccountSuccessViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineCancleAccountSuccessViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * BusinessDetailActivity gets a BusinessDetailViewModel.
     */
    private BusinessDetailActivity bindBusinessDetailActivity(BusinessDetailActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, businessDetailViewModel());
        return instance;
    }

    /**
     * WorkThreadRelationActivity gets a WorkThreadRelationViewModel.
     */
    private WorkThreadRelationActivity bindWorkThreadRelationActivity(
            WorkThreadRelationActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, workThreadRelationViewModel());
        return instance;
    }

    /**
     * Consumed only by bindCancleAccountActivity.
     */
    private MineCancleAccountViewModel mineCancleAccountViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineCancleAccountViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * BusinessOppActivity gets a BusinessOppViewModel. Adding an opportunity goes through
     * addBusinessOppViewModel() instead.
     */
    private BusinessOppActivity bindBusinessOppActivity(BusinessOppActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, businessOppViewModel());
        return instance;
    }

    /**
     * WorkThreadSearchActivity gets a WorkThreadSearchViewModel.
     */
    private WorkThreadSearchActivity bindWorkThreadSearchActivity(WorkThreadSearchActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, workThreadSearchViewModel());
        return instance;
    }

    /**
     * Built for MineCouponFragment. MineCouponActivity takes mineCouponViewModel(), a different
     * type.
     */
    private MineCouponFragmentViewModel mineCouponFragmentViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineCouponFragmentViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * BusinessRecordActivity gets a BusinessRecordViewModel.
     */
    private BusinessRecordActivity bindBusinessRecordActivity(BusinessRecordActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, businessRecordViewModel());
        return instance;
    }

    /**
     * WorkThreadTestDriveListActivity gets a WorkThreadTestDriveListViewModel.
     */
    private WorkThreadTestDriveListActivity bindWorkThreadTestDriveListActivity(
            WorkThreadTestDriveListActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, workThreadTestDriveListViewModel());
        return instance;
    }

    /**
     * Consumed only by bindMineCouponActivity.
     */
    private MineCouponViewModel mineCouponViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineCouponViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * CancleAccountActivity gets a MineCancleAccountViewModel.
     */
    private CancleAccountActivity bindCancleAccountActivity(CancleAccountActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineCancleAccountViewModel());
        return instance;
    }

    /**
     * WorkbenchActivity gets a WorkbenchViewModel.
     */
    private WorkbenchActivity bindWorkbenchActivity(WorkbenchActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, workbenchViewModel());
        return instance;
    }

    /**
     * Consumed only by bindFansListFragment.
     */
    private MineFansListViewModel mineFansListViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineFansListViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * CancleAccountByPhoneActivity gets a MineCancleAccountByPhoneViewModel.
     */
    private CancleAccountByPhoneActivity bindCancleAccountByPhoneActivity(
            CancleAccountByPhoneActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineCancleAccountByPhoneViewModel());
        return instance;
    }

    /**
     * The one factory with three inputs: repository, Bluetooth component and disposable. They are
     * checked in that order before obtainMineMainViewModel runs.
     */
    private MineMainViewModel mineMainViewModel() {
        // For example, if getBluetoothComponent() returns null, the NullPointerException carries
        // the component-method message and newDisposable() is never called.
        return Preconditions.checkNotNull(
                activityModule.obtainMineMainViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(applicationComponent.getBluetoothComponent(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * CancleAccountSuccessActivity gets a MineCancleAccountSuccessViewModel.
     */
    private CancleAccountSuccessActivity bindCancleAccountSuccessActivity(
            CancleAccountSuccessActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineCancleAccountSuccessViewModel());
        return instance;
    }

    /**
     * Consumed only by bindMyAttentionActivity, which hands it to the activity injector like the
     * other view models.
     */
    private MineMyAttentionModel mineMyAttentionModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineMyAttentionModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * ChangePassSuccessActivity reuses the cancel-account success factory, so changing that
     * factory or its type affects both success screens.
     */
    private ChangePassSuccessActivity bindChangePassSuccessActivity(
            ChangePassSuccessActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineCancleAccountSuccessViewModel());
        return instance;
    }

    /**
     * Consumed only by bindMyCommentsAndRepliesActivity.
     */
    private MineMyCommentsAndReplaciesModel mineMyCommentsAndReplaciesModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineMyCommentsAndReplaciesModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * CouponApplicableStoreActivity gets a CouponApplicableStoreViewModel.
     */
    private CouponApplicableStoreActivity bindCouponApplicableStoreActivity(
            CouponApplicableStoreActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, couponApplicableStoreViewModel());
        return instance;
    }

    /**
     * Consumed only by bindMyInfoActivity.
     */
    private MineMyInfoViewModel mineMyInfoViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineMyInfoViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * CreateTestDriveSheetActivity gets a CreateTestDriveSheetViewModel. The sheet list screen
     * uses testDriveSheetListViewModel().
     */
    private CreateTestDriveSheetActivity bindCreateTestDriveSheetActivity(
            CreateTestDriveSheetActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, createTestDriveSheetViewModel());
        return instance;
    }

    /**
     * Consumed only by bindMyMessageActivity.
     */
    private MineMyMessageModel mineMyMessageModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineMyMessageModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * EditBusOneRecordActivity gets an EditBusOneRecordViewModel. This is distinct from the
     * WorkBusOneRecordViewModel that the record fragment receives.
     */
    private EditBusOneRecordActivity bindEditBusOneRecordActivity(EditBusOneRecordActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, editBusOneRecordViewModel());
        return instance;
    }

    /**
     * Consumed only by bindNewAddressActivity.
     */
    private MineNewAddressViewModel mineNewAddressViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineNewAddressViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * EditBusinessInfoActivity gets an EditBusinessInfoViewModel.
     */
    private EditBusinessInfoActivity bindEditBusinessInfoActivity(
            EditBusinessInfoActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, editBusinessInfoViewModel());
        return instance;
    }

    /**
     * Shared factory. Both AboutActivity and SettingActivity are bound to its result, so a change
     * here reaches both screens.
     */
    private MineSettingViewModel mineSettingViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineSettingViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * EditBusinessRecordActivity gets an EditBusinessRecordViewModel.
     */
    private EditBusinessRecordActivity bindEditBusinessRecordActivity(
            EditBusinessRecordActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, editBusinessRecordViewModel());
        return instance;
    }

    /**
     * Consumed only by bindShippingAddressActivity.
     */
    private MineShippingAddressViewModel mineShippingAddressViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineShippingAddressViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * EditThreadOneRecordActivity gets an EditThreadOneRecordViewModel.
     */
    private EditThreadOneRecordActivity bindEditThreadOneRecordActivity(
            EditThreadOneRecordActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, editThreadOneRecordViewModel());
        return instance;
    }

    /**
     * Consumed only by bindSignInListActivity.
     */
    private MineSignInListViewModel mineSignInListViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineSignInListViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * EditThreadRecordActivity gets an EditThreadRecordViewModel.
     */
    private EditThreadRecordActivity bindEditThreadRecordActivity(EditThreadRecordActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, editThreadRecordViewModel());
        return instance;
    }

    /**
     * Consumed only by bindSignInRewardActivity.
     */
    private MineSignInRewardViewModel mineSignInRewardViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineSignInRewardViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * EditWorkThreadActivity gets an EditWorkThreadViewModel.
     */
    private EditWorkThreadActivity bindEditWorkThreadActivity(EditWorkThreadActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, editWorkThreadViewModel());
        return instance;
    }

    /**
     * Consumed only by bindSignetureActivity.
     */
    private MineSignetureViewModel mineSignetureViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMineSignetureViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * FansListFragment gets a MineFansListViewModel through the fragment injector.
     */
    private FansListFragment bindFansListFragment(FansListFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, mineFansListViewModel());
        return instance;
    }

    /**
     * Fragment view model for MoreCouponFragment. MoreCouponActivity is fed by
     * moreCouponViewModel() instead.
     */
    private MoreCouponFragmentViewModel moreCouponFragmentViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMoreCouponFragmentViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * HistoryCouponActivity gets a HistoryCouponViewModel.
     */
    private HistoryCouponActivity bindHistoryCouponActivity(HistoryCouponActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, historyCouponViewModel());
        return instance;
    }

    /**
     * Consumed only by bindMoreCouponActivity.
     */
    private MoreCouponViewModel moreCouponViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainMoreCouponViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * HistoryCouponFragment gets a HistoryCouponFmViewModel.
     */
    private HistoryCouponFragment bindHistoryCouponFragment(HistoryCouponFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, historyCouponFmViewModel());
        return instance;
    }

    /**
     * Consumed only by bindTestDriveSheetListActivity.
     */
    private TestDriveSheetListViewModel testDriveSheetListViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainTestDriveSheetListViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * MineCouponActivity gets a MineCouponViewModel.
     */
    private MineCouponActivity bindMineCouponActivity(MineCouponActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineCouponViewModel());
        return instance;
    }

    /**
     * Consumed only by bindThreadRecordActivity.
     */
    private ThreadRecordViewModel threadRecordViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainThreadRecordViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * MineCouponFragment gets a MineCouponFragmentViewModel.
     */
    private MineCouponFragment bindMineCouponFragment(MineCouponFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, mineCouponFragmentViewModel());
        return instance;
    }

    /**
     * Consumed only by bindUserIndustryActivity.
     */
    private UserIndustryViewModel userIndustryViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainUserIndustryViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * MineMainFragment is the only screen that needs the Bluetooth component, obtained inside
     * mineMainViewModel(). A null from getBluetoothComponent() breaks this injection alone.
     */
    private MineMainFragment bindMineMainFragment(MineMainFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, mineMainViewModel());
        return instance;
    }

    /**
     * Consumed only by bindUserInterestActivity.
     */
    private UserInterestViewModel userInterestViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainUserInterestViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * MoreCouponActivity gets a MoreCouponViewModel.
     */
    private MoreCouponActivity bindMoreCouponActivity(MoreCouponActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, moreCouponViewModel());
        return instance;
    }

    /**
     * Consumed only by bindUserSelfDetailActivity.
     */
    private UserSelfDetailViewModel userSelfDetailViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainUserSelfDetailViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * MoreCouponFragment gets a MoreCouponFragmentViewModel.
     */
    private MoreCouponFragment bindMoreCouponFragment(MoreCouponFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, moreCouponFragmentViewModel());
        return instance;
    }

    /**
     * Fragment view model for WorkBusInformationFragment.
     */
    private WorkBusInforViewModel workBusInforViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkBusInforViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * MyAttentionActivity gets a MineMyAttentionModel.
     */
    private MyAttentionActivity bindMyAttentionActivity(MyAttentionActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineMyAttentionModel());
        return instance;
    }

    /**
     * Consumed only by bindWorkBusManeuverActivity.
     */
    private WorkBusManeuverViewModel workBusManeuverViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkBusManeuverViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * MyCommentsAndRepliesActivity gets a MineMyCommentsAndReplaciesModel.
     */
    private MyCommentsAndRepliesActivity bindMyCommentsAndRepliesActivity(
            MyCommentsAndRepliesActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineMyCommentsAndReplaciesModel());
        return instance;
    }

    /**
     * Used by WorkBusOneRecordFragment through the fragment injector.
     */
    private WorkBusOneRecordViewModel workBusOneRecordViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkBusOneRecordViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * MyInfoActivity gets a MineMyInfoViewModel.
     */
    private MyInfoActivity bindMyInfoActivity(MyInfoActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineMyInfoViewModel());
        return instance;
    }

    /**
     * Consumed only by bindWorkBusOrderFormActivity.
     */
    private WorkBusOrderFormViewModel workBusOrderFormViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkBusOrderFormViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * MyMessageActivity gets a MineMyMessageModel.
     */
    private MyMessageActivity bindMyMessageActivity(MyMessageActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineMyMessageModel());
        return instance;
    }

    /**
     * Consumed only by bindWorkBusRelationActivity.
     */
    private WorkBusRelationViewModel workBusRelationViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkBusRelationViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * NewAddressActivity gets a MineNewAddressViewModel.
     */
    private NewAddressActivity bindNewAddressActivity(NewAddressActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineNewAddressViewModel());
        return instance;
    }

    /**
     * Entry point for creating a component. It returns an empty builder, so both dependencies must
     * be set before build() succeeds.
     */
    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * Consumed only by bindWorkManeuverActivity.
     */
    private WorkManeuverViewModel workManeuverViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkManeuverViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * SettingActivity gets a MineSettingViewModel from the same factory that AboutActivity uses.
     */
    private SettingActivity bindSettingActivity(SettingActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineSettingViewModel());
        return instance;
    }

    /**
     * Consumed only by bindAddBusinessOppActivity.
     */
    private AddBusinessOppViewModel addBusinessOppViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainAddBusinessOppViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Consumed only by bindWorkOperatLogActivity.
     */
    private WorkOperatLogViewModel workOperatLogViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkOperatLogViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * ShippingAddressActivity gets a MineShippingAddressViewModel.
     */
    private ShippingAddressActivity bindShippingAddressActivity(ShippingAddressActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineShippingAddressViewModel());
        return instance;
    }

    /**
     * Consumed only by bindAddWorkThreadActivity.
     */
    private AddWorkThreadViewModel addWorkThreadViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainAddWorkThreadViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Consumed only by bindWorkOrderFormActivity.
     */
    private WorkOrderFormViewModel workOrderFormViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkOrderFormViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * SignInListActivity gets a MineSignInListViewModel.
     */
    private SignInListActivity bindSignInListActivity(SignInListActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineSignInListViewModel());
        return instance;
    }

    /**
     * Consumed only by bindAllBusinessTypeFragment.
     */
    private AllBusinessTypeViewModel allBusinessTypeViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainAllBusinessTypeViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Consumed only by bindWorkSearchActivity.
     */
    private WorkSearchViewModel workSearchViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkSearchViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * SignInRewardActivity gets a MineSignInRewardViewModel.
     */
    private SignInRewardActivity bindSignInRewardActivity(SignInRewardActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineSignInRewardViewModel());
        return instance;
    }

    /**
     * Consumed only by bindAllBusinessActivity.
     */
    private AllBusinessViewModel allBusinessViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainAllBusinessViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Consumed only by bindWorkBusTestDriveListActivity.
     */
    private WorkTestDriveListViewModel workTestDriveListViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkTestDriveListViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * SignetureActivity gets a MineSignetureViewModel.
     */
    private SignetureActivity bindSignetureActivity(SignetureActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, mineSignetureViewModel());
        return instance;
    }

    /**
     * Consumed only by bindAllThreadTypeFragment.
     */
    private AllThreadTypeViewModel allThreadTypeViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainAllThreadTypeViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Consumed only by bindWorkThreadDetailActivity.
     */
    private WorkThreadDetailViewModel workThreadDetailViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkThreadDetailViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * TestDriveSheetListActivity gets a TestDriveSheetListViewModel.
     */
    private TestDriveSheetListActivity bindTestDriveSheetListActivity(
            TestDriveSheetListActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, testDriveSheetListViewModel());
        return instance;
    }

    /**
     * Consumed only by bindAllWorkThreadActivity.
     */
    private AllWorkThreadViewModel allWorkThreadViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainAllWorkThreadViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Consumed only by bindWorkThreadInformationFragment.
     */
    private WorkThreadInforViewModel workThreadInforViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkThreadInforViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * ThreadRecordActivity gets a ThreadRecordViewModel.
     */
    private ThreadRecordActivity bindThreadRecordActivity(ThreadRecordActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, threadRecordViewModel());
        return instance;
    }

    /**
     * Consumed only by bindBusinessDetailActivity.
     */
    private BusinessDetailViewModel businessDetailViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainBusinessDetailViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Consumed only by bindWorkThreadOneRecordFragment.
     */
    private WorkThreadOneRecordViewModel workThreadOneRecordViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkThreadOneRecordViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * UserIndustryActivity gets a UserIndustryViewModel.
     */
    private UserIndustryActivity bindUserIndustryActivity(UserIndustryActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, userIndustryViewModel());
        return instance;
    }

    /**
     * Consumed only by bindBusinessOppActivity.
     */
    private BusinessOppViewModel businessOppViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainBusinessOppViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Consumed only by bindWorkThreadRelationActivity.
     */
    private WorkThreadRelationViewModel workThreadRelationViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkThreadRelationViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * UserInterestActivity gets a UserInterestViewModel.
     */
    private UserInterestActivity bindUserInterestActivity(UserInterestActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, userInterestViewModel());
        return instance;
    }

    /**
     * Consumed only by bindBusinessRecordActivity.
     */
    private BusinessRecordViewModel businessRecordViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainBusinessRecordViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Consumed only by bindWorkThreadSearchActivity.
     */
    private WorkThreadSearchViewModel workThreadSearchViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkThreadSearchViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * UserSelfDetailActivity gets a UserSelfDetailViewModel.
     */
    private UserSelfDetailActivity bindUserSelfDetailActivity(UserSelfDetailActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, userSelfDetailViewModel());
        return instance;
    }

    /**
     * Consumed only by bindCouponApplicableStoreActivity.
     */
    private CouponApplicableStoreViewModel couponApplicableStoreViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainCouponApplicableStoreViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Consumed only by bindWorkThreadTestDriveListActivity.
     */
    private WorkThreadTestDriveListViewModel workThreadTestDriveListViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkThreadTestDriveListViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * WorkBusInformationFragment gets a WorkBusInforViewModel through the fragment injector.
     */
    private WorkBusInformationFragment bindWorkBusInformationFragment(
            WorkBusInformationFragment instance) {
        BaseFragmentMembersInjector.injectViewModel(instance, workBusInforViewModel());
        return instance;
    }

    /**
     * Consumed only by bindCreateTestDriveSheetActivity.
     */
    private CreateTestDriveSheetViewModel createTestDriveSheetViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainCreateTestDriveSheetViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Consumed only by bindWorkThreadActivity.
     */
    private WorkThreadViewModel workThreadViewModel() {
        return Preconditions.checkNotNull(
                activityModule.obtainWorkThreadViewModel(
                        Preconditions.checkNotNull(applicationComponent.getRepository(),
                                "Cannot return null from a non-@Nullable component method"),
                        Preconditions.checkNotNull(activityModule.newDisposable(),
                                "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * WorkBusManeuverActivity gets a WorkBusManeuverViewModel.
     */
    private WorkBusManeuverActivity bindWorkBusManeuverActivity(WorkBusManeuverActivity instance) {
        BaseActivityViewModelInjector.injectViewModel(instance, workBusManeuverViewModel());
        return instance;
    }

    /**
     * Private, so only ActivityComponentBuilder.build() creates components, and only after its
     * null checks pass.
     */
    private ActivityComponentImpl(ActivityComponentBuilder builder) {

        // This must happen before any inject call. Until it runs, both fields are null and every
        // factory would throw.
        initialize(builder);
    }

    /**
     * Entry for AccountSafeActivity. Via bindAccountSafeActivity, it installs a
     * MineAccountSafeViewModel; the returned reference is dropped.
     */
    @Override
    public void injectAccountSafeActivity(AccountSafeActivity accountSafeActivity) {
        bindAccountSafeActivity(accountSafeActivity);
    }

    /**
     * Entry for MyAttentionActivity, which ends up holding a MineMyAttentionModel.
     */
    @Override
    public void injectMyAttentionActivity(MyAttentionActivity myAttentionActivity) {
        bindMyAttentionActivity(myAttentionActivity);
    }

    /**
     * Entry for WorkThreadRelationActivity, which ends up holding a WorkThreadRelationViewModel.
     */
    @Override
    public void injectWorkThreadRelationActivity(WorkThreadRelationActivity workThreadRelationActivity) {
        bindWorkThreadRelationActivity(workThreadRelationActivity);
    }

    /**
     * Fragment entry. AllThreadTypeFragment receives an AllThreadTypeViewModel through the
     * fragment injector.
     */
    @Override
    public void injectAllThreadTypeFragment(AllThreadTypeFragment allThreadTypeFragment) {
        bindAllThreadTypeFragment(allThreadTypeFragment);
    }

    /**
     * Entry for ShippingAddressActivity, which ends up with a MineShippingAddressViewModel.
     */
    @Override
    public void injectShippingAddressActivity(ShippingAddressActivity shippingAddressActivity) {
        bindShippingAddressActivity(shippingAddressActivity);
    }

    /**
     * Entry for EditWorkThreadActivity, which ends up with an EditWorkThreadViewModel.
     */
    @Override
    public void injectEditWorkThreadActivity(EditWorkThreadActivity editWorkThreadActivity) {
        bindEditWorkThreadActivity(editWorkThreadActivity);
    }

    /**
     * Fragment entry. WorkThreadInformationFragment receives a WorkThreadInforViewModel.
     */
    @Override
    public void injectWorkThreadInformationFragment(WorkThreadInformationFragment workThreadInformationFragment) {
        bindWorkThreadInformationFragment(workThreadInformationFragment);
    }

    /**
     * Entry for NewAddressActivity, which ends up with a MineNewAddressViewModel.
     */
    @Override
    public void injectNewAddressActivity(NewAddressActivity newAddressActivity) {
        bindNewAddressActivity(newAddressActivity);
    }

    /**
     * Entry for CancleAccountSuccessActivity, which gets the same view model type as
     * ChangePassSuccessActivity.
     */
    @Override
    public void injectCancleAccountSuccessActivity(CancleAccountSuccessActivity cancleAccountSuccessActivity) {
        bindCancleAccountSuccessActivity(cancleAccountSuccessActivity);
    }

    /**
     * Entry for SignetureActivity, which ends up with a MineSignetureViewModel.
     */
    @Override
    public void injectSignetureActivity(SignetureActivity signetureActivity) {
        bindSignetureActivity(signetureActivity);
    }

    /**
     * Entry for SettingActivity, which gets a MineSettingViewModel, as AboutActivity does.
     */
    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
        bindSettingActivity(settingActivity);
    }

    /**
     * Entry for MyMessageActivity, which ends up with a MineMyMessageModel.
     */
    @Override
    public void injectMyMessageActivity(MyMessageActivity myMessageActivity) {
        bindMyMessageActivity(myMessageActivity);
    }

    /**
     * Entry for BusinessRecordActivity, which ends up with a BusinessRecordViewModel.
     */
    @Override
    public void injectBusinessRecordActivity(BusinessRecordActivity businessRecordActivity) {
        bindBusinessRecordActivity(businessRecordActivity);
    }

    /**
     * Fragment entry. HistoryCouponFragment receives a HistoryCouponFmViewModel, not the
     * activity's HistoryCouponViewModel.
     */
    @Override
    public void injectHistoryCouponFragment(HistoryCouponFragment historyCouponFragment) {
        bindHistoryCouponFragment(historyCouponFragment);
    }

    /**
     * Entry for WorkOperatLogActivity, which ends up with a WorkOperatLogViewModel.
     */
    @Override
    public void injectWorkOperatLogActivity(WorkOperatLogActivity workOperatLogActivity) {
        bindWorkOperatLogActivity(workOperatLogActivity);
    }

    /**
     * Entry for WorkSearchActivity, which ends up with a WorkSearchViewModel.
     */
    @Override
    public void injectWorkSearchActivity(WorkSearchActivity workSearchActivity) {
        bindWorkSearchActivity(workSearchActivity);
    }

    /**
     * Fragment entry. WorkBusOneRecordFragment receives a WorkBusOneRecordViewModel.
     */
    @Override
    public void injectWorkBusOneRecordFragment(WorkBusOneRecordFragment workBusOneRecordFragment) {
        bindWorkBusOneRecordFragment(workBusOneRecordFragment);
    }

    /**
     * Entry for AllBusinessActivity, which ends up with an AllBusinessViewModel.
     */
    @Override
    public void injectAllBusinessActivity(AllBusinessActivity allBusinessActivity) {
        bindAllBusinessActivity(allBusinessActivity);
    }

    /**
     * Entry for AboutActivity, which is handed a MineSettingViewModel from the settings factory.
     */
    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
        bindAboutActivity(aboutActivity);
    }

    /**
     * Entry for HistoryCouponActivity, which ends up with a HistoryCouponViewModel.
     */
    @Override
    public void injectHistoryCouponActivity(HistoryCouponActivity historyCouponActivity) {
        bindHistoryCouponActivity(historyCouponActivity);
    }

    /**
     * Entry for UserSelfDetailActivity, which ends up with a UserSelfDetailViewModel.
     */
    @Override
    public void injectUserSelfDetailActivity(UserSelfDetailActivity userSelfDetailActivity) {
        bindUserSelfDetailActivity(userSelfDetailActivity);
    }

    /**
     * Entry for CreateTestDriveSheetActivity, which ends up with a CreateTestDriveSheetViewModel.
     */
    @Override
    public void injectCreateTestDriveSheetActivity(CreateTestDriveSheetActivity createTestDriveSheetActivity) {
        bindCreateTestDriveSheetActivity(createTestDriveSheetActivity);
    }

    /**
     * Entry for EditThreadRecordActivity, which ends up with an EditThreadRecordViewModel.
     */
    @Override
    public void injectEditThreadRecordActivity(EditThreadRecordActivity editThreadRecordActivity) {
        bindEditThreadRecordActivity(editThreadRecordActivity);
    }

    /**
     * Entry for WorkManeuverActivity, which ends up with a WorkManeuverViewModel.
     */
    @Override
    public void injectWorkManeuverActivity(WorkManeuverActivity workManeuverActivity) {
        bindWorkManeuverActivity(workManeuverActivity);
    }

    /**
     * Entry for AddWorkThreadActivity, which ends up with an AddWorkThreadViewModel.
     */
    @Override
    public void injectAddWorkThreadActivity(AddWorkThreadActivity addWorkThreadActivity) {
        bindAddWorkThreadActivity(addWorkThreadActivity);
    }

    /**
     * Entry for UserInterestActivity, which ends up with a UserInterestViewModel.
     */
    @Override
    public void injectUserInterestActivity(UserInterestActivity userInterestActivity) {
        bindUserInterestActivity(userInterestActivity);
    }

    /**
     * Fragment entry. MoreCouponFragment receives a MoreCouponFragmentViewModel.
     */
    @Override
    public void injectMoreCouponFragment(MoreCouponFragment moreCouponFragment) {
        bindMoreCouponFragment(moreCouponFragment);
    }

    /**
     * Entry for MoreCouponActivity, which ends up with a MoreCouponViewModel.
     */
    @Override
    public void injectMoreCouponActivity(MoreCouponActivity moreCouponActivity) {
        bindMoreCouponActivity(moreCouponActivity);
    }

    /**
     * Entry for WorkOrderFormActivity, which ends up with a WorkOrderFormViewModel.
     */
    @Override
    public void injectWorkOrderFormActivity(WorkOrderFormActivity workOrderFormActivity) {
        bindWorkOrderFormActivity(workOrderFormActivity);
    }

    /**
     * Fragment entry. WorkThreadOneRecordFragment receives a WorkThreadOneRecordViewModel.
     */
    @Override
    public void injectWorkThreadOneRecordFragment(WorkThreadOneRecordFragment workThreadOneRecordFragment) {
        bindWorkThreadOneRecordFragment(workThreadOneRecordFragment);
    }

    /**
     * Entry for WorkThreadSearchActivity, which ends up with a WorkThreadSearchViewModel.
     */
    @Override
    public void injectWorkThreadSearchActivity(WorkThreadSearchActivity workThreadSearchActivity) {
        bindWorkThreadSearchActivity(workThreadSearchActivity);
    }

    /**
     * Fragment entry. AllBusinessTypeFragment receives an AllBusinessTypeViewModel.
     */
    @Override
    public void injectAllBusinessTypeFragment(AllBusinessTypeFragment allBusinessTypeFragment) {
        bindAllBusinessTypeFragment(allBusinessTypeFragment);
    }

    /**
     * Entry for WorkBusOrderFormActivity, which ends up with a WorkBusOrderFormViewModel.
     */
    @Override
    public void injectWorkBusOrderFormActivity(WorkBusOrderFormActivity workBusOrderFormActivity) {
        bindWorkBusOrderFormActivity(workBusOrderFormActivity);
    }

    /**
     * Entry for BusinessDetailActivity, which ends up with a BusinessDetailViewModel.
     */
    @Override
    public void injectBusinessDetailActivity(BusinessDetailActivity businessDetailActivity) {
        bindBusinessDetailActivity(businessDetailActivity);
    }

    /**
     * Entry for WorkBusTestDriveListActivity, which ends up with a WorkTestDriveListViewModel.
     */
    @Override
    public void injectWorkBusTestDriveListActivity(WorkBusTestDriveListActivity workBusTestDriveListActivity) {
        bindWorkBusTestDriveListActivity(workBusTestDriveListActivity);
    }

    /**
     * Fragment entry. FansListFragment receives a MineFansListViewModel.
     */
    @Override
    public void injectFansListFragment(FansListFragment fansListFragment) {
        bindFansListFragment(fansListFragment);
    }

    /**
     * Entry for WorkThreadDetailActivity, which ends up with a WorkThreadDetailViewModel.
     */
    @Override
    public void injectWorkThreadDetailActivity(WorkThreadDetailActivity workThreadDetailActivity) {
        bindWorkThreadDetailActivity(workThreadDetailActivity);
    }

    /**
     * Entry for CancleAccountByPhoneActivity, which ends up with a
     * MineCancleAccountByPhoneViewModel.
     */
    @Override
    public void injectCancleAccountByPhoneActivity(CancleAccountByPhoneActivity cancleAccountByPhoneActivity) {
        bindCancleAccountByPhoneActivity(cancleAccountByPhoneActivity);
    }

    /**
     * Entry for SignInRewardActivity, which ends up with a MineSignInRewardViewModel.
     */
    @Override
    public void injectSignInRewardActivity(SignInRewardActivity signInRewardActivity) {
        bindSignInRewardActivity(signInRewardActivity);
    }

    /**
     * Fragment entry. WorkBusInformationFragment receives a WorkBusInforViewModel.
     */
    @Override
    public void injectWorkBusInformationFragment(WorkBusInformationFragment workBusInformationFragment) {
        bindWorkBusInformationFragment(workBusInformationFragment);
    }

    /**
     * Entry for EditBusinessInfoActivity, which ends up with an EditBusinessInfoViewModel.
     */
    @Override
    public void injectEditBusinessInfoActivity(EditBusinessInfoActivity editBusinessInfoActivity) {
        bindEditBusinessInfoActivity(editBusinessInfoActivity);
    }

    /**
     * Entry for UserIndustryActivity, which ends up with a UserIndustryViewModel.
     */
    @Override
    public void injectUserIndustryActivity(UserIndustryActivity userIndustryActivity) {
        bindUserIndustryActivity(userIndustryActivity);
    }

    /**
     * Fragment entry. AttentionListFragment receives a MineAttentionListViewModel.
     */
    @Override
    public void injectAttentionListFragment(AttentionListFragment attentionListFragment) {
        bindAttentionListFragment(attentionListFragment);
    }

    /**
     * Entry for SignInListActivity, which ends up with a MineSignInListViewModel.
     */
    @Override
    public void injectSignInListActivity(SignInListActivity signInListActivity) {
        bindSignInListActivity(signInListActivity);
    }

    /**
     * Entry for EditBusOneRecordActivity, which ends up with an EditBusOneRecordViewModel.
     */
    @Override
    public void injectEditBusOneRecordActivity(EditBusOneRecordActivity editBusOneRecordActivity) {
        bindEditBusOneRecordActivity(editBusOneRecordActivity);
    }

    /**
     * Entry for ChangePassSuccessActivity, which is handed a MineCancleAccountSuccessViewModel
     * from the cancel-account success factory.
     */
    @Override
    public void injectChangePassSuccessActivity(ChangePassSuccessActivity changePassSuccessActivity) {
        bindChangePassSuccessActivity(changePassSuccessActivity);
    }

    /**
     * Entry for WorkbenchActivity, which ends up with a WorkbenchViewModel.
     */
    @Override
    public void injectWorkbenchActivity(WorkbenchActivity workbenchActivity) {
        bindWorkbenchActivity(workbenchActivity);
    }

    /**
     * Entry for MineCouponActivity, which ends up with a MineCouponViewModel.
     */
    @Override
    public void injectMineCouponActivity(MineCouponActivity mineCouponActivity) {
        bindMineCouponActivity(mineCouponActivity);
    }

    /**
     * Entry for AddBusinessOppActivity, which ends up with an AddBusinessOppViewModel.
     */
    @Override
    public void injectAddBusinessOppActivity(AddBusinessOppActivity addBusinessOppActivity) {
        bindAddBusinessOppActivity(addBusinessOppActivity);
    }

    /**
     * Entry for EditBusinessRecordActivity, which ends up with an EditBusinessRecordViewModel.
     */
    @Override
    public void injectEditBusinessRecordActivity(EditBusinessRecordActivity editBusinessRecordActivity) {
        bindEditBusinessRecordActivity(editBusinessRecordActivity);
    }

    /**
     * Entry for TestDriveSheetListActivity, which ends up with a TestDriveSheetListViewModel.
     */
    @Override
    public void injectTestDriveSheetListActivity(TestDriveSheetListActivity testDriveSheetListActivity) {
        bindTestDriveSheetListActivity(testDriveSheetListActivity);
    }

    /**
     * Entry for ThreadRecordActivity, which ends up with a ThreadRecordViewModel.
     */
    @Override
    public void injectThreadRecordActivity(ThreadRecordActivity threadRecordActivity) {
        bindThreadRecordActivity(threadRecordActivity);
    }

    /**
     * Entry for WorkThreadTestDriveListActivity, which ends up with a
     * WorkThreadTestDriveListViewModel.
     */
    @Override
    public void injectWorkThreadTestDriveListActivity(WorkThreadTestDriveListActivity workThreadTestDriveListActivity) {
        bindWorkThreadTestDriveListActivity(workThreadTestDriveListActivity);
    }

    /**
     * Entry for BusinessOppActivity, which ends up with a BusinessOppViewModel.
     */
    @Override
    public void injectBusinessOppActivity(BusinessOppActivity businessOppActivity) {
        bindBusinessOppActivity(businessOppActivity);
    }

    /**
     * Entry for CouponApplicableStoreActivity, which ends up with a
     * CouponApplicableStoreViewModel.
     */
    @Override
    public void injectCouponApplicableStoreActivity(CouponApplicableStoreActivity couponApplicableStoreActivity) {
        bindCouponApplicableStoreActivity(couponApplicableStoreActivity);
    }

    /**
     * Entry for EditThreadOneRecordActivity, which ends up with an EditThreadOneRecordViewModel.
     */
    @Override
    public void injectEditThreadOneRecordActivity(EditThreadOneRecordActivity editThreadOneRecordActivity) {
        bindEditThreadOneRecordActivity(editThreadOneRecordActivity);
    }

    /**
     * Entry for WorkThreadActivity, which ends up with a WorkThreadViewModel.
     */
    @Override
    public void injectWorkThreadActivity(WorkThreadActivity workThreadActivity) {
        bindWorkThreadActivity(workThreadActivity);
    }

    /**
     * Entry for AddressMainActivity, which ends up with a MineAddressMainViewModel.
     */
    @Override
    public void injectAddressMainActivity(AddressMainActivity addressMainActivity) {
        bindAddressMainActivity(addressMainActivity);
    }

    /**
     * Fragment entry. MineCouponFragment receives a MineCouponFragmentViewModel.
     */
    @Override
    public void injectMineCouponFragment(MineCouponFragment mineCouponFragment) {
        bindMineCouponFragment(mineCouponFragment);
    }

    /**
     * Fragment entry. MineMainFragment receives a MineMainViewModel, the one built with the
     * Bluetooth component as well as the repository.
     */
    @Override
    public void injectMineMainFragment(MineMainFragment mineMainFragment) {
        bindMineMainFragment(mineMainFragment);
    }

    /**
     * Entry for MyInfoActivity, which ends up with a MineMyInfoViewModel.
     */
    @Override
    public void injectMyInfoActivity(MyInfoActivity myInfoActivity) {
        bindMyInfoActivity(myInfoActivity);
    }

    /**
     * Entry for AllWorkThreadActivity, which ends up with an AllWorkThreadViewModel.
     */
    @Override
    public void injectAllWorkThreadActivity(AllWorkThreadActivity allWorkThreadActivity) {
        bindAllWorkThreadActivity(allWorkThreadActivity);
    }

    /**
     * Entry for MyCommentsAndRepliesActivity, which ends up with a
     * MineMyCommentsAndReplaciesModel.
     */
    @Override
    public void injectMyCommentsAndRepliesActivity(MyCommentsAndRepliesActivity myCommentsAndRepliesActivity) {
        bindMyCommentsAndRepliesActivity(myCommentsAndRepliesActivity);
    }

    /**
     * Entry for WorkBusManeuverActivity, which ends up with a WorkBusManeuverViewModel.
     */
    @Override
    public void injectWorkBusManeuverActivity(WorkBusManeuverActivity workBusManeuverActivity) {
        bindWorkBusManeuverActivity(workBusManeuverActivity);
    }

    /**
     * Entry for WorkBusRelationActivity, which ends up with a WorkBusRelationViewModel.
     */
    @Override
    public void injectWorkBusRelationActivity(WorkBusRelationActivity workBusRelationActivity) {
        bindWorkBusRelationActivity(workBusRelationActivity);
    }

    /**
     * Entry for CancleAccountActivity, which ends up with a MineCancleAccountViewModel.
     */
    @Override
    public void injectCancleAccountActivity(CancleAccountActivity cancleAccountActivity) {
        bindCancleAccountActivity(cancleAccountActivity);
    }

    /**
     * Collects the two dependencies before a component exists. Both setters reject null at once,
     * and build() rejects any dependency that was never set, so a component never sees a null one.
     */
    public static final class ActivityComponentBuilder {
        /**
         * Null until activityModule() or mineViewModelProvider() is called. A later call replaces
         * the earlier value.
         */
        private MineViewModelProvider activityModule;

        /**
         * Null until applicationComponent() or appComponent() is called. The last call wins.
         */
        private ApplicationComponent applicationComponent;

        /**
         * Private, so instances come only from ActivityComponentImpl.builder().
         */
        private ActivityComponentBuilder() {
        }

        /**
         * Returns this so calls chain, for example
         * builder().activityModule(p).applicationComponent(app).build().
         */
        public ActivityComponentBuilder activityModule(MineViewModelProvider activityModule) {
            // Passing null throws NullPointerException here, at the setter, instead of surfacing
            // later in build().
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Same chaining and immediate null rejection as activityModule().
         */
        public ActivityComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /** The name the screens use for applicationComponent. */
        public ActivityComponentBuilder appComponent(ApplicationComponent applicationComponent) {
            // Forwards to applicationComponent(), so it shares that method's null check and
            // overwrites the same field.
            return applicationComponent(applicationComponent);
        }

        /** The name the screens use for activityModule. */
        public ActivityComponentBuilder mineViewModelProvider(MineViewModelProvider activityModule) {
            // Forwards to activityModule(). If both this and activityModule() are called, only the
            // value passed last is kept.
            return activityModule(activityModule);
        }

        /**
         * Validates, then constructs. build() does not clear the fields, so the builder can be
         * reused, and each call returns a new ActivityComponentImpl.
         */
        public MineComponent build() {
            // The provider is checked first, so with neither dependency set the exception names
            // MineViewModelProvider. For example, builder().appComponent(app).build() also fails
            // here.
            if (activityModule == null) {
                throw new IllegalStateException(
                        MineViewModelProvider.class.getCanonicalName() + " must be set");
            }
            // Reached only when the provider is set. For example,
            // builder().mineViewModelProvider(p).build() throws here, naming ApplicationComponent.
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // The constructor reads both fields back through the static accessors below.
            return new ActivityComponentImpl(this);
        }

        /**
         * Accessor used by initialize(). It returns whatever is stored, null included, without
         * checking.
         */
        public static ApplicationComponent getApplicationComponent(ActivityComponentBuilder builder) {
            return builder.applicationComponent;
        }

        /**
         * Counterpart accessor for the provider, also read by initialize().
         */
        public static MineViewModelProvider getActivityModule(ActivityComponentBuilder builder) {
            return builder.activityModule;
        }
    }
}
