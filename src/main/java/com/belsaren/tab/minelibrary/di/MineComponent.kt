/*
 * A Dagger component for the mine module's screens. It combines the bindings of
 * MineViewModelProvider with those that ApplicationComponent exports, and it offers one
 * members-injection method for each activity or fragment class. Dagger generates
 * DaggerMineComponent from this interface, and its builder needs an ApplicationComponent before
 * build(). After that, each screen passes itself to the matching inject method so that Dagger
 * fills its @Inject fields and methods. Injection must happen before a screen reads any injected
 * field.
 */
package com.belsaren.tab.minelibrary.di

import com.galrato.basemodule.di.component.ApplicationComponent
import com.belsaren.tab.minelibrary.activity.AboutActivity
import com.belsaren.tab.minelibrary.activity.AccountSafeActivity
import com.belsaren.tab.minelibrary.activity.AddressMainActivity
import com.belsaren.tab.minelibrary.activity.CancleAccountActivity
import com.belsaren.tab.minelibrary.activity.CancleAccountByPhoneActivity
import com.belsaren.tab.minelibrary.activity.CancleAccountSuccessActivity
import com.belsaren.tab.minelibrary.activity.ChangePassSuccessActivity
import com.belsaren.tab.minelibrary.activity.CreateTestDriveSheetActivity
import com.belsaren.tab.minelibrary.activity.MyAttentionActivity
import com.belsaren.tab.minelibrary.activity.MyCommentsAndRepliesActivity
import com.belsaren.tab.minelibrary.activity.MyInfoActivity
import com.belsaren.tab.minelibrary.activity.MyMessageActivity
import com.belsaren.tab.minelibrary.activity.NewAddressActivity
import com.belsaren.tab.minelibrary.activity.SettingActivity
import com.belsaren.tab.minelibrary.activity.ShippingAddressActivity
import com.belsaren.tab.minelibrary.activity.SignInListActivity
import com.belsaren.tab.minelibrary.activity.SignInRewardActivity
import com.belsaren.tab.minelibrary.activity.SignetureActivity
import com.belsaren.tab.minelibrary.activity.TestDriveSheetListActivity
import com.belsaren.tab.minelibrary.activity.UserIndustryActivity
import com.belsaren.tab.minelibrary.activity.UserInterestActivity
import com.belsaren.tab.minelibrary.activity.UserSelfDetailActivity
import com.belsaren.tab.minelibrary.activity.coupon.CouponApplicableStoreActivity
import com.belsaren.tab.minelibrary.activity.coupon.HistoryCouponActivity
import com.belsaren.tab.minelibrary.activity.coupon.MineCouponActivity
import com.belsaren.tab.minelibrary.activity.coupon.MoreCouponActivity
import com.belsaren.tab.minelibrary.activity.workbench.AddBusinessOppActivity
import com.belsaren.tab.minelibrary.activity.workbench.AddWorkThreadActivity
import com.belsaren.tab.minelibrary.activity.workbench.AllBusinessActivity
import com.belsaren.tab.minelibrary.activity.workbench.AllWorkThreadActivity
import com.belsaren.tab.minelibrary.activity.workbench.BusinessDetailActivity
import com.belsaren.tab.minelibrary.activity.workbench.BusinessOppActivity
import com.belsaren.tab.minelibrary.activity.workbench.BusinessRecordActivity
import com.belsaren.tab.minelibrary.activity.workbench.EditBusOneRecordActivity
import com.belsaren.tab.minelibrary.activity.workbench.EditBusinessInfoActivity
import com.belsaren.tab.minelibrary.activity.workbench.EditBusinessRecordActivity
import com.belsaren.tab.minelibrary.activity.workbench.EditThreadOneRecordActivity
import com.belsaren.tab.minelibrary.activity.workbench.EditThreadRecordActivity
import com.belsaren.tab.minelibrary.activity.workbench.EditWorkThreadActivity
import com.belsaren.tab.minelibrary.activity.workbench.ThreadRecordActivity
import com.belsaren.tab.minelibrary.activity.workbench.WorkBusManeuverActivity
import com.belsaren.tab.minelibrary.activity.workbench.WorkBusOrderFormActivity
import com.belsaren.tab.minelibrary.activity.workbench.WorkBusRelationActivity
import com.belsaren.tab.minelibrary.activity.workbench.WorkBusTestDriveListActivity
import com.belsaren.tab.minelibrary.activity.workbench.WorkManeuverActivity
import com.belsaren.tab.minelibrary.activity.workbench.WorkOperatLogActivity
import com.belsaren.tab.minelibrary.activity.workbench.WorkOrderFormActivity
import com.belsaren.tab.minelibrary.activity.workbench.WorkSearchActivity
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadActivity
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadDetailActivity
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadRelationActivity
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadSearchActivity
import com.belsaren.tab.minelibrary.activity.workbench.WorkThreadTestDriveListActivity
import com.belsaren.tab.minelibrary.activity.workbench.WorkbenchActivity
import com.belsaren.tab.minelibrary.fragment.AllBusinessTypeFragment
import com.belsaren.tab.minelibrary.fragment.AllThreadTypeFragment
import com.belsaren.tab.minelibrary.fragment.AttentionListFragment
import com.belsaren.tab.minelibrary.fragment.FansListFragment
import com.belsaren.tab.minelibrary.fragment.MineMainFragment
import com.belsaren.tab.minelibrary.fragment.WorkBusInformationFragment
import com.belsaren.tab.minelibrary.fragment.WorkBusOneRecordFragment
import com.belsaren.tab.minelibrary.fragment.WorkThreadInformationFragment
import com.belsaren.tab.minelibrary.fragment.WorkThreadOneRecordFragment
import com.belsaren.tab.minelibrary.fragment.coupons.HistoryCouponFragment
import com.belsaren.tab.minelibrary.fragment.coupons.MineCouponFragment
import com.belsaren.tab.minelibrary.fragment.coupons.MoreCouponFragment
import dagger.Component
import app.di2.ActivityScope

@ActivityScope
@Component(modules = [MineViewModelProvider::class], dependencies = [ApplicationComponent::class])
interface MineComponent {

    fun injectCreateTestDriveSheetActivity(fragment: CreateTestDriveSheetActivity?)

    fun injectTestDriveSheetListActivity(fragment: TestDriveSheetListActivity?)

    /**
     * The coupon fragments and their host activities each need their own call, because injecting
     * an activity does not reach the fragments it hosts.
     */
    fun injectMoreCouponFragment(fragment: MoreCouponFragment?)
    fun injectHistoryCouponFragment(fragment: HistoryCouponFragment?)
    fun injectMineCouponFragment(fragment: MineCouponFragment?)
    fun injectMoreCouponActivity(moreCouponActivity: MoreCouponActivity?)
    fun injectHistoryCouponActivity(activity: HistoryCouponActivity?)
    fun injectMineCouponActivity(activity: MineCouponActivity?)

    fun injectCouponApplicableStoreActivity(activity: CouponApplicableStoreActivity?)
    
    fun injectBusinessRecordActivity(activity: BusinessRecordActivity?)

    fun injectWorkThreadActivity(activity: WorkThreadActivity?)

    /**
     * Fragments are injected the same way as activities. The component knows nothing of the
     * fragment lifecycle, so the caller decides when the call happens, and it must come before the
     * injected fields are used.
     */
    fun injectMineMainFragment(fragment: MineMainFragment?)

    fun injectMyInfoActivity(activity: MyInfoActivity?)
    fun injectAllThreadTypeFragment(fragment: AllThreadTypeFragment?)

    fun injectWorkThreadInformationFragment(fragment: WorkThreadInformationFragment?)
    fun injectEditWorkThreadActivity(editWorkThreadActivity: EditWorkThreadActivity?)
    fun injectAccountSafeActivity(fragment: AccountSafeActivity?)
    fun injectWorkThreadSearchActivity(fragment: WorkThreadSearchActivity?)
    fun injectWorkThreadRelationActivity(fragment: WorkThreadRelationActivity?)

    fun injectWorkThreadDetailActivity(fragment: WorkThreadDetailActivity?)

    fun injectWorkThreadTestDriveListActivity(fragment: WorkThreadTestDriveListActivity?)
    fun injectWorkManeuverActivity(fragment: WorkManeuverActivity?)
    fun injectEditThreadRecordActivity(fragment: EditThreadRecordActivity?)
    fun injectEditThreadOneRecordActivity(fragment: EditThreadOneRecordActivity?)
    fun injectWorkThreadOneRecordFragment(fragment: WorkThreadOneRecordFragment?)
    fun injectAddWorkThreadActivity(addWorkThreadActivity: AddWorkThreadActivity?)

    fun injectMyAttentionActivity(fragment: MyAttentionActivity?)

    fun injectShippingAddressActivity(fragment: ShippingAddressActivity?)

    fun injectNewAddressActivity(fragment: NewAddressActivity?)

    fun injectMyMessageActivity(fragment: MyMessageActivity?)

    fun injectSignetureActivity(fragment: SignetureActivity?)

    fun injectSettingActivity(fragment: SettingActivity?)
    fun injectSignInListActivity(fragment: SignInListActivity?)
    fun injectSignInRewardActivity(fragment: SignInRewardActivity?)

    fun injectMyCommentsAndRepliesActivity(fragment: MyCommentsAndRepliesActivity?)

    fun injectUserSelfDetailActivity(fragment: UserSelfDetailActivity?)

    fun injectUserInterestActivity(fragment: UserInterestActivity?)
    fun injectUserIndustryActivity(fragment: UserIndustryActivity?)
    /**
     * Unlike its neighbours, this parameter is non-null, so Kotlin callers must pass an actual
     * AboutActivity rather than a nullable reference.
     */
    fun injectAboutActivity(fragment: AboutActivity)

    fun injectWorkBusOrderFormActivity(fragment: WorkBusOrderFormActivity?)

    fun injectWorkBusManeuverActivity(fragment: WorkBusManeuverActivity?)
    fun injectEditBusinessRecordActivity(fragment: EditBusinessRecordActivity?)
    fun injectEditBusOneRecordActivity(fragment: EditBusOneRecordActivity?)
    fun injectWorkBusOneRecordFragment(fragment: WorkBusOneRecordFragment?)
    fun injectWorkBusRelationActivity(fragment: WorkBusRelationActivity?)
    fun injectBusinessDetailActivity(fragment: BusinessDetailActivity?)
    fun injectWorkBusTestDriveListActivity(fragment: WorkBusTestDriveListActivity?)
    fun injectEditBusinessInfoActivity(activity: EditBusinessInfoActivity?)
    fun injectAllWorkThreadActivity(activity: AllWorkThreadActivity?)
    fun injectAllBusinessActivity(activity: AllBusinessActivity?)
    fun injectAddBusinessOppActivity(activity: AddBusinessOppActivity?)
    fun injectWorkbenchActivity(activity: WorkbenchActivity?)
    /**
     * Dagger generates this injection from the AllBusinessTypeFragment type alone; the parameter
     * name has no effect on it.
     */
    fun injectAllBusinessTypeFragment(activity: AllBusinessTypeFragment?)
    fun injectAttentionListFragment(fragment: AttentionListFragment?)
    fun injectFansListFragment(fragment: FansListFragment?)
    fun injectWorkBusInformationFragment(fragment: WorkBusInformationFragment?)
    fun injectBusinessOppActivity(fragment: BusinessOppActivity?)
    fun injectChangePassSuccessActivity(ac: ChangePassSuccessActivity?)
    fun injectCancleAccountSuccessActivity(ac: CancleAccountSuccessActivity?)

    fun injectThreadRecordActivity(activity: ThreadRecordActivity?)

    fun injectWorkSearchActivity(activity: WorkSearchActivity?)

    fun injectWorkOrderFormActivity(activity: WorkOrderFormActivity?)

    fun injectWorkOperatLogActivity(activity: WorkOperatLogActivity?)

    fun injectAddressMainActivity(activity: AddressMainActivity?)

    /**
     * Adding or removing a method here changes only which classes this component can inject.
     * Existing injections keep working, as long as the other listed classes still compile against
     * the same bindings.
     */
    fun injectCancleAccountActivity(cancleAccountActivity: CancleAccountActivity?)

    fun injectCancleAccountByPhoneActivity(cancleAccountByPhoneActivity: CancleAccountByPhoneActivity?)

}
