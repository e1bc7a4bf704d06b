/*
 * Dagger component for the screens of this module. It draws its bindings from MineViewModelModule
 * and from what ApplicationComponent exposes. Each abstract method takes one activity or fragment
 * and fills its injectable members. The default inject overloads only forward to the matching
 * named method, so both names inject the same way.
 */
package com.galrato.module.mine.di;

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

import dagger.Component;
import app.di2.ActivityScope;

/**
 * Bindings scoped with ActivityScope get one instance per component instance, so screens that
 * share one component share those objects. A screen built with a new component gets new ones.
 */
@ActivityScope
@Component(modules = {
    MineViewModelModule.class
}, dependencies = {
    ApplicationComponent.class
})
public interface MineComponent {

    // Members-injection method: Dagger generates the body, which sets the injectable fields of the
    // given fragment from this component's graph. The calls that follow work the same way for
    // their own screen types.
    void injectMineFragment(MineFragment fragment);

    void injectPersonalInfoFragment(PersonalInfoFragment personalInfoFragment);

    void injectEditAvatarFragment(EditAvatarFragment editAvatarFragment);

    void  injectMyPersonActivity( MyPersonActivity activity);

    void injectProvinceActivity( ProvinceActivity provinceActivity);

    void injectMoreInfoFragment( MoreInfoFragment moreInfoFragment);

    void injectProblemDetailActivity( ProblemDetailActivity problemDetailActivity);

    void injectMessageDetailActivity( MessageDetailActivity messageDetailActivity);

    void injectHelpFeedbackActivity( HelpFeedbackActivity helpFeedbackActivity);

    void injectFeedbackFragment( FeedbackFragment feedbackFragment);

    void injectFeedbackSceneActivity( FeedbackSceneActivity feedbackSceneActivity);

    // The JetBrains NotNull annotation marks the argument for tooling only and adds no runtime
    // check.
    void injectFeedbackDetailFragment(@org.jetbrains.annotations.NotNull FeedbackDetailFragment feedbackDetailFragment);

    void injectFeedbackHistoryFragment( FeedbackHistoryFragment feedbackHistoryFragment);

    void injectFeedbackDetailActivity( FeedbackDetailActivity feedbackDetailActivity);

    void injectMessagePageFragment( MessagePageFragment messagePageFragment);

    void injectMyBindActivity( MyBindActivity myBindActivity);

    void injectMyMessageActivity( MyMessageActivity myMessageActivity);

    void injectMessagePushActivity( MessagePushActivity messagePushActivity);

    void injectMyVehicleActivity( MyVehicleActivity myVehicleActivity);

    void injectBleSetActivity( BleSetActivity bleSetActivity);

    void injectModifyLicenseActivity( ModifyLicenseActivity modifyLicenseActivity);

    void injectBindCarActivity( BindCarActivity bindCarActivity);

    void injectBindCarHostFragment( BindCarHostFragment bindCarHostFragment);

    void injectBindCarByHegeFragment( BindCarByHegeFragment bindCarByHegeFragment);

    void injectBindCarByScanFragment( BindCarByScanFragment bindCarByScanFragment);

    void injectBindCarByPhoneFragment( BindCarByPhoneFragment bindCarByPhoneFragment);

    void injectVehicleAuthorizeAddActivity( VehicleAuthorizeAddActivity vehicleAuthorizeAddActivity);

    void injectVehicleAuthorizeAddFragment( VehicleAuthorizeAddFragment vehicleAuthorizeAddFragment);

    void injectCommonProblemFragment(CommonProblemFragment commonProblemFragment);

    void injectShareActivity( ShareActivity shareActivity);

    void injectBindCarByScanSuccessFragment( BindCarByScanSuccessFragment bindCarByScanSuccessFragment);

    void injectBleCalibrationActivity( BleCalibrationActivity bleCalibrationActivity);

    // inject(X): the name some screens call, one per screen that calls it.
    default void inject(FeedbackDetailFragment fragment) {
        // The overload is chosen at compile time by the argument's static type, so a caller
        // holding a FeedbackDetailFragment reaches injectFeedbackDetailFragment.
        injectFeedbackDetailFragment(fragment);
    }

    default void inject(FeedbackHistoryFragment fragment) {
        // Forwards unchanged, so any change to how this screen is injected belongs on
        // injectFeedbackHistoryFragment.
        injectFeedbackHistoryFragment(fragment);
    }

    default void inject(MessageDetailActivity activity) {
        // Same forwarding for MessageDetailActivity, keeping the two names in step.
        injectMessageDetailActivity(activity);
    }

    default void inject(MessagePageFragment fragment) {
        // Forwards to the generated members-injection for MessagePageFragment.
        injectMessagePageFragment(fragment);
    }

    default void inject(MyMessageActivity activity) {
        // Forwards to injectMyMessageActivity, so inject and the named method behave the same.
        injectMyMessageActivity(activity);
    }

}
