/*
 * Wires a view model into each activity and fragment of this package. A caller gets a Builder from
 * builder(), supplies a MineViewModelModule and an ApplicationComponent, and calls build() to get
 * the component. Each public inject method forwards to a private members method. That method asks
 * a private provide method for a view model and passes the view model and the target to
 * BaseActivityViewModelInjector or BaseFragmentMembersInjector. Provide methods take shared
 * dependencies from the application component, ask the module for a composite disposable, and call
 * the module's matching factory; nothing is cached, so every injection calls the module again.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.base.BaseActivityViewModelInjector;
import com.galrato.basemodule.base.BaseFragmentMembersInjector;
import com.galrato.basemodule.di.component.ApplicationComponent;
import com.galrato.module.mine.ui.MineFragment;
import com.galrato.module.mine.ui.bind.BindCarActivity;
import com.galrato.module.mine.ui.bind.BindCarByHegeFragment;
import com.galrato.module.mine.ui.bind.BindCarByPhoneFragment;
import com.galrato.module.mine.ui.bind.BindCarByScanFragment;
import com.galrato.module.mine.ui.bind.BindCarByScanSuccessFragment;
import com.galrato.module.mine.ui.bind.BindCarHostFragment;
import com.galrato.module.mine.ui.bind.MyBindActivity;
import com.galrato.module.mine.ui.ble.BleCalibrationActivity;
import com.galrato.module.mine.ui.ble.BleSetActivity;
import com.galrato.module.mine.ui.feedback.CommonProblemFragment;
import com.galrato.module.mine.ui.feedback.FeedbackDetailActivity;
import com.galrato.module.mine.ui.feedback.FeedbackDetailFragment;
import com.galrato.module.mine.ui.feedback.FeedbackFragment;
import com.galrato.module.mine.ui.feedback.FeedbackHistoryFragment;
import com.galrato.module.mine.ui.feedback.FeedbackSceneActivity;
import com.galrato.module.mine.ui.feedback.HelpFeedbackActivity;
import com.galrato.module.mine.ui.feedback.ProblemDetailActivity;
import com.galrato.module.mine.ui.message.MessageDetailActivity;
import com.galrato.module.mine.ui.message.MessagePageFragment;
import com.galrato.module.mine.ui.message.MessagePushActivity;
import com.galrato.module.mine.ui.message.MyMessageActivity;
import com.galrato.module.mine.ui.person.EditAvatarFragment;
import com.galrato.module.mine.ui.person.MoreInfoFragment;
import com.galrato.module.mine.ui.person.MyPersonActivity;
import com.galrato.module.mine.ui.person.PersonalInfoFragment;
import com.galrato.module.mine.ui.person.ProvinceActivity;
import com.galrato.module.mine.ui.vehicle.ModifyLicenseActivity;
import com.galrato.module.mine.ui.vehicle.MyVehicleActivity;
import com.galrato.module.mine.ui.vehicle.ShareActivity;
import com.galrato.module.mine.ui.vehicle.VehicleAuthorizeAddActivity;
import com.galrato.module.mine.ui.vehicle.VehicleAuthorizeAddFragment;
import com.galrato.module.mine.viewmodel.BindCarByHegeViewModel;
import com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel;
import com.galrato.module.mine.viewmodel.BindCarByScanViewModel;
import com.galrato.module.mine.viewmodel.BindCarHostViewModel;
import com.galrato.module.mine.viewmodel.BindCarViewModel;
import com.galrato.module.mine.viewmodel.BleCalibrationViewModel;
import com.galrato.module.mine.viewmodel.BleSetViewModel;
import com.galrato.module.mine.viewmodel.FeedbackDetailViewModel;
import com.galrato.module.mine.viewmodel.FeedbackSceneViewModel;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;
import com.galrato.module.mine.viewmodel.MessageDetailViewModel;
import com.galrato.module.mine.viewmodel.MessagePageViewModel;
import com.galrato.module.mine.viewmodel.MessagePushViewModel;
import com.galrato.module.mine.viewmodel.MineFragmentViewModel;
import com.galrato.module.mine.viewmodel.MyBindViewModel;
import com.galrato.module.mine.viewmodel.MyMessageViewModel;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;
import com.galrato.module.mine.viewmodel.ProblemDetailViewModel;
import com.galrato.module.mine.viewmodel.ProvinceViewModel;
import com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel;
import com.galrato.module.mine.viewmodel.VehicleSharesViewModel;
import dagger.internal.Preconditions;

/**
 * Implements MineComponent, the contract the screens call. The private constructor means instances
 * come only from Builder.build(). After construction the two fields are only read, so one
 * component can inject any number of screens in any order.
 */
public final class MineActivityComponent implements MineComponent {
  /**
   * Source of the repository, Bluetooth component, Netty client and Gson. Builder rejects a null
   * value and build() rejects an unset one, so this field is never null once the component exists.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Module that builds every view model and the composite disposable passed into it. Fragments use
   * it as well as activities, despite the field name.
   */
  private MineViewModelModule activityModule;

  private BindCarByHegeViewModel provideBindCarByHegeViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideBindCarByHegeViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponent.getBluetoothComponent(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same three arguments, in the same order, as the other Bluetooth-aware providers.
   * BindCarByPhoneFragment is the only caller.
   */
  private BindCarByPhoneViewModel provideBindCarByPhoneViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideBindCarByPhoneViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponent.getBluetoothComponent(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Two screens call this provider: BindCarByScanFragment and BindCarByScanSuccessFragment. Each
   * injection makes its own call here, so whether both screens hold one object depends only on
   * what the module returns.
   */
  private BindCarByScanViewModel provideBindCarByScanViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideBindCarByScanViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponent.getBluetoothComponent(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only BindCarHostFragment calls this provider. BindCarActivity uses the separate
   * BindCarViewModel provider below instead.
   */
  private BindCarHostViewModel provideBindCarHostViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideBindCarHostViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponent.getBluetoothComponent(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called only when injecting BindCarActivity. A fresh composite disposable is requested from the
   * module on each call, just as in every other provider.
   */
  private BindCarViewModel provideBindCarViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideBindCarViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponent.getBluetoothComponent(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Two screens use this provider: MyVehicleActivity and ModifyLicenseActivity. Changing its
   * arguments or return type affects both.
   */
  private MyVehicleViewModel provideMyVehicleViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideMyVehicleViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponent.getBluetoothComponent(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each members method returns the instance it received. The public inject methods discard that
   * return value, so the call exists only for its side effect on the instance.
   */
  private MyVehicleActivity injectMyVehicleActivityMembers(MyVehicleActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideMyVehicleViewModel());
    return instance;
  }

  /**
   * ShareActivity gets a VehicleSharesViewModel, which is built by the provider just below.
   */
  private ShareActivity injectShareActivityMembers(ShareActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideVehicleSharesViewModel());
    return instance;
  }

  /**
   * Used only for ShareActivity, with the usual repository, Bluetooth component and disposable
   * arguments.
   */
  private VehicleSharesViewModel provideVehicleSharesViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideVehicleSharesViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponent.getBluetoothComponent(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Fragments go through BaseFragmentMembersInjector, while activities use
   * BaseActivityViewModelInjector. Picking the wrong helper for a new screen would not compile if
   * the helpers' parameter types differ.
   */
  private MineFragment injectMineFragmentMembers(MineFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideMineFragmentViewModel());
    return instance;
  }

  /**
   * MineFragment is the only screen using this provider.
   */
  private MineFragmentViewModel provideMineFragmentViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideMineFragmentViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponent.getBluetoothComponent(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Injects MyBindActivity with a MyBindViewModel.
   */
  private MyBindActivity injectMyBindActivityMembers(MyBindActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideMyBindViewModel());
    return instance;
  }

  /**
   * MyBindActivity is the only caller; the arguments follow the three-argument pattern.
   */
  private MyBindViewModel provideMyBindViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideMyBindViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponent.getBluetoothComponent(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * ModifyLicenseActivity reuses MyVehicleViewModel instead of having its own provider, so it
   * receives exactly the dependencies that MyVehicleActivity gets.
   */
  private ModifyLicenseActivity injectModifyLicenseActivityMembers(ModifyLicenseActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideMyVehicleViewModel());
    return instance;
  }

  /**
   * Injects BindCarActivity with a BindCarViewModel.
   */
  private BindCarActivity injectBindCarActivityMembers(BindCarActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideBindCarViewModel());
    return instance;
  }

  /**
   * Injects ProvinceActivity with a ProvinceViewModel.
   */
  private ProvinceActivity injectProvinceActivityMembers(ProvinceActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideProvinceViewModel());
    return instance;
  }

  /**
   * Takes only the repository and a disposable. The Bluetooth component is never requested, so
   * getBluetoothComponent() is not touched when injecting ProvinceActivity. Adding a parameter to
   * the module's factory means adding an argument here in the same position.
   */
  private ProvinceViewModel provideProvinceViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideProvinceViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Both VehicleAuthorizeAddActivity and VehicleAuthorizeAddFragment call
   * provideVehicleAuthorizeAddModel.
   */
  private VehicleAuthorizeAddActivity injectVehicleAuthorizeAddActivityMembers(
      VehicleAuthorizeAddActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideVehicleAuthorizeAddModel());
    return instance;
  }

  /**
   * Makes a separate provider call from the activity's, so the module is asked twice when both
   * screens are injected.
   */
  private VehicleAuthorizeAddFragment injectVehicleAuthorizeAddFragmentMembers(
      VehicleAuthorizeAddFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideVehicleAuthorizeAddModel());
    return instance;
  }

  /**
   * Returns VehicleAuthorizeAddModel; note that the type name ends in Model, not ViewModel. Its
   * arguments follow the three-argument Bluetooth-aware pattern.
   */
  private VehicleAuthorizeAddModel provideVehicleAuthorizeAddModel() {
    return Preconditions.checkNotNull(
        activityModule.provideVehicleAuthorizeAddModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponent.getBluetoothComponent(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Injects BindCarHostFragment with a BindCarHostViewModel.
   */
  private BindCarHostFragment injectBindCarHostFragmentMembers(BindCarHostFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarHostViewModel());
    return instance;
  }

  /**
   * Injects BindCarByPhoneFragment with a BindCarByPhoneViewModel.
   */
  private BindCarByPhoneFragment injectBindCarByPhoneFragmentMembers(
      BindCarByPhoneFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarByPhoneViewModel());
    return instance;
  }

  /**
   * Injects BindCarByHegeFragment with a BindCarByHegeViewModel.
   */
  private BindCarByHegeFragment injectBindCarByHegeFragmentMembers(
      BindCarByHegeFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarByHegeViewModel());
    return instance;
  }

  /**
   * Injects BindCarByScanFragment; it shares its provider with the success fragment below.
   */
  private BindCarByScanFragment injectBindCarByScanFragmentMembers(
      BindCarByScanFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarByScanViewModel());
    return instance;
  }

  /**
   * Uses provideBindCarByScanViewModel rather than a provider of its own.
   */
  private BindCarByScanSuccessFragment injectBindCarByScanSuccessFragmentMembers(
      BindCarByScanSuccessFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideBindCarByScanViewModel());
    return instance;
  }

  /**
   * MyPersonActivity and three fragments all use MyPersonViewModel.
   */
  private MyPersonActivity injectMyPersonActivityMembers(MyPersonActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideMyPersonViewModel());
    return instance;
  }

  /**
   * Four screens call this provider: MyPersonActivity, PersonalInfoFragment, EditAvatarFragment
   * and MoreInfoFragment. It needs only the repository and a disposable, so none of those screens
   * causes a Bluetooth component lookup.
   */
  private MyPersonViewModel provideMyPersonViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideMyPersonViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Injects PersonalInfoFragment, one of the three fragments sharing the MyPerson provider.
   */
  private PersonalInfoFragment injectPersonalInfoFragmentMembers(PersonalInfoFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideMyPersonViewModel());
    return instance;
  }

  /**
   * Injects EditAvatarFragment through the MyPerson provider.
   */
  private EditAvatarFragment injectEditAvatarFragmentMembers(EditAvatarFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideMyPersonViewModel());
    return instance;
  }

  /**
   * Injects MoreInfoFragment, the last of the MyPerson-based screens.
   */
  private MoreInfoFragment injectMoreInfoFragmentMembers(MoreInfoFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideMyPersonViewModel());
    return instance;
  }

  /**
   * Injects BleSetActivity, the only screen whose view model also needs the Netty client and Gson.
   */
  private BleSetActivity injectBleSetActivityMembers(BleSetActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideBleSetViewModel());
    return instance;
  }

  /**
   * Has the widest argument list, in this order: repository, Bluetooth component, Netty client,
   * composite disposable, Gson. The disposable comes fourth here rather than last, so the order
   * must match the module's parameter list. Because of left-to-right evaluation, a null from
   * getGson() is detected only after the module has already created the disposable.
   */
  private BleSetViewModel provideBleSetViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideBleSetViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponent.getBluetoothComponent(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponent.getNettyClient(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(applicationComponent.getGson(), "Cannot return null from a non-@Nullable component method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * HelpFeedbackActivity is one of the five screens built on HelpFeedbackViewModel.
   */
  private HelpFeedbackActivity injectHelpFeedbackActivityMembers(HelpFeedbackActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideHelpFeedbackViewModel());
    return instance;
  }

  /**
   * Five screens call this provider: HelpFeedbackActivity, CommonProblemFragment,
   * FeedbackFragment, FeedbackDetailFragment and FeedbackHistoryFragment. Each injection asks the
   * module separately.
   */
  private HelpFeedbackViewModel provideHelpFeedbackViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideHelpFeedbackViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Injects CommonProblemFragment with HelpFeedbackViewModel.
   */
  private CommonProblemFragment injectCommonProblemFragmentMembers(
      CommonProblemFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideHelpFeedbackViewModel());
    return instance;
  }

  /**
   * Injects FeedbackFragment, also with HelpFeedbackViewModel.
   */
  private FeedbackFragment injectFeedbackFragmentMembers(FeedbackFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideHelpFeedbackViewModel());
    return instance;
  }

  /**
   * Injects FeedbackSceneActivity with a FeedbackSceneViewModel.
   */
  private FeedbackSceneActivity injectFeedbackSceneActivityMembers(
      FeedbackSceneActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideFeedbackSceneViewModel());
    return instance;
  }

  /**
   * Repository and disposable only; FeedbackSceneActivity is the only caller.
   */
  private FeedbackSceneViewModel provideFeedbackSceneViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideFeedbackSceneViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Injects FeedbackDetailActivity with a FeedbackDetailViewModel.
   */
  private FeedbackDetailActivity injectFeedbackDetailActivityMembers(
      FeedbackDetailActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideFeedbackDetailViewModel());
    return instance;
  }

  /**
   * Only FeedbackDetailActivity uses this provider. The fragment with the matching name is
   * injected through provideHelpFeedbackViewModel instead.
   */
  private FeedbackDetailViewModel provideFeedbackDetailViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideFeedbackDetailViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Injects FeedbackDetailFragment with HelpFeedbackViewModel, not FeedbackDetailViewModel.
   */
  private FeedbackDetailFragment injectFeedbackDetailFragmentMembers(
      FeedbackDetailFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideHelpFeedbackViewModel());
    return instance;
  }

  /**
   * Injects FeedbackHistoryFragment, again with HelpFeedbackViewModel.
   */
  private FeedbackHistoryFragment injectFeedbackHistoryFragmentMembers(
      FeedbackHistoryFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideHelpFeedbackViewModel());
    return instance;
  }

  /**
   * Injects MessagePushActivity with a MessagePushViewModel.
   */
  private MessagePushActivity injectMessagePushActivityMembers(MessagePushActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideMessagePushViewModel());
    return instance;
  }

  /**
   * Repository and disposable only; one caller.
   */
  private MessagePushViewModel provideMessagePushViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideMessagePushViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Injects MessageDetailActivity with a MessageDetailViewModel.
   */
  private MessageDetailActivity injectMessageDetailActivityMembers(MessageDetailActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideMessageDetailViewModel());
    return instance;
  }

  /**
   * Used only by MessageDetailActivity.
   */
  private MessageDetailViewModel provideMessageDetailViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideMessageDetailViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * MessagePageFragment is the only fragment among the message screens; it gets a
   * MessagePageViewModel.
   */
  private MessagePageFragment injectMessagePageFragmentMembers(MessagePageFragment instance) {
    BaseFragmentMembersInjector.injectViewModel(instance, provideMessagePageViewModel());
    return instance;
  }

  /**
   * Two arguments, in repository-then-disposable order like the other message providers.
   */
  private MessagePageViewModel provideMessagePageViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideMessagePageViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Injects MyMessageActivity with a MyMessageViewModel.
   */
  private MyMessageActivity injectMyMessageActivityMembers(MyMessageActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideMyMessageViewModel());
    return instance;
  }

  /**
   * Used only by MyMessageActivity.
   */
  private MyMessageViewModel provideMyMessageViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideMyMessageViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Injects ProblemDetailActivity with a ProblemDetailViewModel.
   */
  private ProblemDetailActivity injectProblemDetailActivityMembers(
      ProblemDetailActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideProblemDetailViewModel());
    return instance;
  }

  /**
   * Repository and disposable only.
   */
  private ProblemDetailViewModel provideProblemDetailViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideProblemDetailViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Injects BleCalibrationActivity with a BleCalibrationViewModel.
   */
  private BleCalibrationActivity injectBleCalibrationActivityMembers(
      BleCalibrationActivity instance) {
    BaseActivityViewModelInjector.injectViewModel(instance, provideBleCalibrationViewModel());
    return instance;
  }

  /**
   * Unlike BleSetViewModel, this provider needs no Netty client or Gson; it uses the
   * three-argument Bluetooth-aware pattern.
   */
  private BleCalibrationViewModel provideBleCalibrationViewModel() {
    return Preconditions.checkNotNull(
        activityModule.provideBleCalibrationViewModel(
            Preconditions.checkNotNull(applicationComponent.getRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(applicationComponent.getBluetoothComponent(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(activityModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method")
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new, empty Builder; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the references without checking them, because build() has already ensured that both are
   * set and the setters have ensured that neither is null.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.activityModule = builder.activityModule;
  }

  /**
   * The public methods below make up the MineComponent contract, and each forwards in one line. To
   * add a screen, add the interface method, a private members method, and, if needed, a provider.
   */
  @Override
  public void injectMoreInfoFragment(MoreInfoFragment fragment) {
    injectMoreInfoFragmentMembers(fragment);
  }

  /**
   * Forwards to the members method that gives MyPersonActivity its MyPersonViewModel.
   */
  @Override
  public void injectMyPersonActivity(MyPersonActivity activity) {
    injectMyPersonActivityMembers(activity);
  }

  /**
   * Forwards to the members method for MessagePageFragment.
   */
  @Override
  public void injectMessagePageFragment(MessagePageFragment fragment) {
    injectMessagePageFragmentMembers(fragment);
  }

  @Override
  public void injectFeedbackHistoryFragment(FeedbackHistoryFragment fragment) {
    injectFeedbackHistoryFragmentMembers(fragment);
  }

  @Override
  public void injectEditAvatarFragment(EditAvatarFragment fragment) {
    injectEditAvatarFragmentMembers(fragment);
  }

  @Override
  public void injectFeedbackFragment(FeedbackFragment fragment) {
    injectFeedbackFragmentMembers(fragment);
  }

  @Override
  public void injectMyMessageActivity(MyMessageActivity activity) {
    injectMyMessageActivityMembers(activity);
  }

  @Override
  public void injectFeedbackSceneActivity(FeedbackSceneActivity activity) {
    injectFeedbackSceneActivityMembers(activity);
  }

  @Override
  public void injectMessagePushActivity(MessagePushActivity activity) {
    injectMessagePushActivityMembers(activity);
  }

  @Override
  public void injectFeedbackDetailActivity(FeedbackDetailActivity activity) {
    injectFeedbackDetailActivityMembers(activity);
  }

  @Override
  public void injectBindCarByScanFragment(BindCarByScanFragment fragment) {
    injectBindCarByScanFragmentMembers(fragment);
  }

  @Override
  public void injectBindCarByHegeFragment(BindCarByHegeFragment fragment) {
    injectBindCarByHegeFragmentMembers(fragment);
  }

  /**
   * The parameter name differs from the other activity overrides, which changes nothing at the
   * call site.
   */
  @Override
  public void injectBindCarActivity(BindCarActivity bindCarActivity) {
    injectBindCarActivityMembers(bindCarActivity);
  }

  @Override
  public void injectBleCalibrationActivity(BleCalibrationActivity activity) {
    injectBleCalibrationActivityMembers(activity);
  }

  @Override
  public void injectFeedbackDetailFragment(FeedbackDetailFragment fragment) {
    injectFeedbackDetailFragmentMembers(fragment);
  }

  /**
   * Injecting BleSetActivity is the only path that calls getNettyClient() and getGson() on the
   * application component.
   */
  @Override
  public void injectBleSetActivity(BleSetActivity bleSetActivity) {
    injectBleSetActivityMembers(bleSetActivity);
  }

  @Override
  public void injectVehicleAuthorizeAddFragment(VehicleAuthorizeAddFragment fragment) {
    injectVehicleAuthorizeAddFragmentMembers(fragment);
  }

  @Override
  public void injectMineFragment(MineFragment mineFragment) {
    injectMineFragmentMembers(mineFragment);
  }

  @Override
  public void injectPersonalInfoFragment(PersonalInfoFragment fragment) {
    injectPersonalInfoFragmentMembers(fragment);
  }

  /**
   * Leads to provideMyVehicleViewModel, the same provider that MyVehicleActivity uses.
   */
  @Override
  public void injectModifyLicenseActivity(ModifyLicenseActivity activity) {
    injectModifyLicenseActivityMembers(activity);
  }

  /**
   * Leads to the scan provider that BindCarByScanFragment also uses.
   */
  @Override
  public void injectBindCarByScanSuccessFragment(
      BindCarByScanSuccessFragment bindCarByScanSuccessFragment) {
    injectBindCarByScanSuccessFragmentMembers(bindCarByScanSuccessFragment);
  }

  @Override
  public void injectBindCarByPhoneFragment(BindCarByPhoneFragment bindCarByPhoneFragment) {
    injectBindCarByPhoneFragmentMembers(bindCarByPhoneFragment);
  }

  @Override
  public void injectMyBindActivity(MyBindActivity activity) {
    injectMyBindActivityMembers(activity);
  }

  @Override
  public void injectMyVehicleActivity(MyVehicleActivity activity) {
    injectMyVehicleActivityMembers(activity);
  }

  @Override
  public void injectVehicleAuthorizeAddActivity(VehicleAuthorizeAddActivity activity) {
    injectVehicleAuthorizeAddActivityMembers(activity);
  }

  @Override
  public void injectShareActivity(ShareActivity shareActivity) {
    injectShareActivityMembers(shareActivity);
  }

  @Override
  public void injectBindCarHostFragment(BindCarHostFragment bindCarHostFragment) {
    injectBindCarHostFragmentMembers(bindCarHostFragment);
  }

  @Override
  public void injectHelpFeedbackActivity(HelpFeedbackActivity activity) {
    injectHelpFeedbackActivityMembers(activity);
  }

  @Override
  public void injectCommonProblemFragment(CommonProblemFragment fragment) {
    injectCommonProblemFragmentMembers(fragment);
  }

  @Override
  public void injectProblemDetailActivity(ProblemDetailActivity activity) {
    injectProblemDetailActivityMembers(activity);
  }

  /**
   * Injects ProvinceActivity through provideProvinceViewModel, which does not touch the Bluetooth
   * component.
   */
  @Override
  public void injectProvinceActivity(ProvinceActivity provinceActivity) {
    injectProvinceActivityMembers(provinceActivity);
  }

  @Override
  public void injectMessageDetailActivity(MessageDetailActivity activity) {
    injectMessageDetailActivityMembers(activity);
  }

  /**
   * Reachable only from Builder.build(), which validates first.
   */
  private MineActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Collects the two required dependencies before the component exists. Each has two setter names
   * that write the same field.
   */
  public static final class Builder {
    /**
     * Holds the module until build() copies it into the component.
     */
    private MineViewModelModule activityModule;

    /**
     * Holds the application component until build().
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so builders come only from MineActivityComponent.builder().
     */
    private Builder() {
    }

    /**
     * checkNotNull with no message throws a NullPointerException right away on a null argument, so
     * the mistake shows at the call site rather than in build(). A second call replaces the first
     * value.
     */
    public Builder activityModule(MineViewModelModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same rules as activityModule: null is rejected at once, and the last call wins.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /** The names the screens call: the view-model module and the application component. */
    public Builder mineViewModelModule(MineViewModelModule mineViewModelModule) {
      // Writes the same field as activityModule, so mixing the two calls keeps whichever ran last.
      return activityModule(mineViewModelModule);
    }

    /**
     * Alias that delegates, so it inherits the immediate null rejection.
     */
    public Builder appComponent(ApplicationComponent appComponent) {
      return applicationComponent(appComponent);
    }

    /**
     * Fails fast if either dependency was never supplied, rather than failing later on the first
     * injection.
     */
    public MineComponent build() {
      // The module is checked before the application component. If both are missing, only the
      // module's error is reported. For example, calling only appComponent(x) and then build()
      // throws an IllegalStateException whose message is MineViewModelModule's canonical name
      // followed by "must be set".
      if (activityModule == null) {
        throw new IllegalStateException(MineViewModelModule.class.getCanonicalName() + " must be set");
      }

      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }

      // Both fields are non-null here, so the new component can serve every inject method.
      return new MineActivityComponent(this);
    }
  }
}
