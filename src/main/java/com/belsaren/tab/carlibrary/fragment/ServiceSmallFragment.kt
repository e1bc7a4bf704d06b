package com.belsaren.tab.carlibrary.fragment

import analytics2.MineAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.galrato.module.main.MainActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.internal.LinkedTreeMap
import com.galrato.basemodule.base.AppRouteNavigator
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.data.AppConstants
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.VehicleLocationBean
import com.galrato.basemodule.model.CommonViewModel
import com.galrato.basemodule.ui.DialogUtil
import com.galrato.basemodule.ui.GridSpacingItemDecoration
import com.galrato.basemodule.ui.ToastHelper
import com.galrato.basemodule.ui.web.WebActivity
import com.galrato.module.service.adapter.ServiceListAdapter
import com.galrato.module.service.adapter.ServiceListBean2
import com.galrato.module.service.ui.ServiceActivity
import com.galrato.module.service.ui.activate.EcologyActivateActivity
import com.galrato.module.service.ui.analysis.AnalysisActivity
import com.galrato.module.service.ui.charging.ChargingHistoryActivity
import com.galrato.module.service.ui.check.VehicleCheckActivity
import com.galrato.module.service.ui.fence.MyFenceActivity
import com.galrato.module.service.ui.ota.MyVehicleOtaActivity
import com.galrato.module.service.ui.ota.MyVehicleOtaActivity300N
import com.galrato.module.service.ui.track.MyTrackActivity
import com.galrato.module.service.ui.traffic.FlowServiceActivity
import com.tencent.bugly.crashreport.CrashReport
import com.belsaren.tab.carlibrary.BR
import com.belsaren.tab.carlibrary.R
import com.belsaren.tab.carlibrary.activity.pay.AdasSuListActivity
import com.belsaren.tab.carlibrary.databinding.FragmentSmallServiceBinding
import com.belsaren.tab.carlibrary.di.CarViewModelFactory
import com.belsaren.tab.carlibrary.di.DaggerCarComponent

/**
 * The route path lets ARouter look up and build this fragment by path string, so callers can
 * create it without referring to the class directly.
 */
@Route(path = "/carModule/service_small_fragment")
class ServiceSmallFragment :
        BaseFragment<FragmentSmallServiceBinding, CommonViewModel>() {
    /**
     * Adapter for the management grid in secondRecycler; it is replaced with a new instance on
     * every non-empty serviceAuth emission, unlike mainServiceAdapter.
     */
    private var managementAdapter: ServiceListAdapter? = null

    /**
     * Adapter for the main service grid; it is created once in initRecyclerViews, so that method
     * must run before the serviceAuth observer fires, which dereferences it with !!.
     */
    private var mainServiceAdapter: ServiceListAdapter? = null
    /**
     * Set true by the serviceAuth observer when the main list has more than eight items, and reset
     * to false at the start of each emission; the layout reads it through the bound fragment
     * variable.
     */
    var mainOverflowExpanded = MutableLiveData(false)
    /**
     * Whether the main grid shows all items; toggleServiceExpanded flips it and passes the new
     * value to mainServiceAdapter.setShowAll.
     */
    var serviceExpanded = MutableLiveData(false)

    /**
     * Adapter for the after-sale grid in firstRecycler; it is assigned only inside the serviceAuth
     * observer, so toggleAfterSaleExpanded relies on that observer having run with a non-empty
     * string first.
     */
    private var afterSaleAdapter: ServiceListAdapter? = null

    /**
     * Set true when the after-sale list passes eight items, following the same rule as
     * mainOverflowExpanded.
     */
    var afterSaleOverflowExpanded = MutableLiveData(false)
    /**
     * Whether the after-sale grid shows all items; toggleAfterSaleExpanded flips it and forwards
     * it to afterSaleAdapter.
     */
    var afterSaleExpanded = MutableLiveData(false)

    /**
     * A single listener instance serves all three adapters and is also set as a binding variable,
     * so grid taps and the layout's toggle actions reach the same inner-class methods.
     */
    var itemClickListener = ServiceItemClickListener()

    companion object {
        private val TAG = ServiceSmallFragment::class.java.simpleName
        // Request code for the control-password screen started from the track item;
        // onActivityResult compares against it to recognise that screen's result.
        const val CONTROL_PWD_REQUEST_CODE = 0x1000
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_small_service
    }

    override fun initArguments() {
        // Builds the Dagger component from this fragment's view-model factory and the
        // application-wide component, then injects this fragment through it.
        DaggerCarComponent
                .builder()
                .carViewModelFactory(CarViewModelFactory(this))
                .appComponent(BaseApplication.getInstance().appComponent)
                .build()
                .injectServiceSmallFragment(this)
    }

    /**
     * Only the grids are set up here; their contents arrive later from the serviceAuth observer
     * registered inside initRecyclerViews.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        initRecyclerViews()

    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Exposes the fragment itself and the click listener to the layout binding, so layout
     * expressions can read the expanded LiveData fields and call the toggle methods.
     */
    override fun bindExtraVariables() {
        binding.fragment = this
        binding.setVariable(BR.itemClickListener, itemClickListener)
    }


    /**
     * Sets up all three grids with the same four-column layout and spacing, attaches the one
     * adapter that lives for the fragment's lifetime, then registers the observer that fills every
     * grid.
     */
    private fun initRecyclerViews() {
        // Four columns here match the span count passed to GridSpacingItemDecoration just below;
        // if one is changed without the other, the spacing will not line up with the columns.
        binding.thirdRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.thirdRecycler.addItemDecoration(
                GridSpacingItemDecoration(
                        4,
                        ConvertUtils.dp2px(4f),
                        ConvertUtils.dp2px(20f),
                        false
                )
        )
        // Fixed size lets RecyclerView skip re-measuring the grid itself when only the item
        // contents change.
        binding.thirdRecycler.setHasFixedSize(true)
        // The main grid's adapter is attached once here, while the after-sale and management
        // adapters are attached inside the observer instead.
        mainServiceAdapter = ServiceListAdapter(R.layout.item_service_list, itemClickListener)
        binding.thirdRecycler.adapter = mainServiceAdapter

        binding.firstRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.firstRecycler.addItemDecoration(
                GridSpacingItemDecoration(
                        4,
                        ConvertUtils.dp2px(4f),
                        ConvertUtils.dp2px(20f),
                        false
                )
        )
        // firstRecycler receives no adapter here; the observer attaches a fresh afterSaleAdapter
        // on each emission.
        binding.firstRecycler.setHasFixedSize(true)

        binding.secondRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.secondRecycler.addItemDecoration(
                GridSpacingItemDecoration(
                        4,
                        ConvertUtils.dp2px(4f),
                        ConvertUtils.dp2px(20f),
                        false
                )
        )
        // secondRecycler is likewise left without an adapter until the observer creates
        // managementAdapter.
        binding.secondRecycler.setHasFixedSize(true)

        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        // Each non-empty auth string rebuilds all three lists from scratch, and every check below
        // is a plain substring test on that string.
        viewModel.dataManager2.authHolder.serviceAuth.observe(viewLifecycleOwner) { authString ->
            if (authString.isEmpty()) {
                // An empty auth string leaves whatever lists and visibility were set by the
                // previous emission untouched.
                return@observe
            }
            // All four flags are reset before the lists are rebuilt, so a list that has shrunk
            // below nine items does not keep overflow or expanded state left over from an earlier
            // emission.
            mainOverflowExpanded.value = false
            serviceExpanded.value = false
            afterSaleExpanded.value = false
            afterSaleOverflowExpanded.value = false

            // noRemoteLogin is true when there is no remote login. In that case every entry below is added
            // whatever the auth string holds, and the login checks in onServiceClick decide later
            // what a tap does.
            val noRemoteLogin = !viewModel.hasRemoteLogin()

            //售后服务
            if (authString.contains("afterSaleService") || noRemoteLogin)
                // Shows the after-sale header when "afterSaleService" appears in the auth string
                // or when there is no remote login.
                binding.titleText.visibility = View.VISIBLE
            else
                binding.titleText.visibility = View.GONE

            //车主服务
            if (authString.contains("ownerService") || noRemoteLogin)
                // Shows the owner-service header under the same rule, but keyed on "ownerService".
                binding.subtitleText.visibility = View.VISIBLE
            else
                binding.subtitleText.visibility = View.GONE


            // Items are appended in a fixed order, and that order decides which items fall past
            // the eighth position and are marked isExpand by the loop further down.
            val mainServiceList: MutableList<ServiceListBean2> = mutableListOf()


            // Every condition is a substring match, so a key that appears inside a longer key also
            // passes; "shop", for example, matches any auth string that contains it anywhere.
            if (authString.contains("shop") || noRemoteLogin)
                mainServiceList.add(
                        ServiceListBean2(
                                titleImgResId = R.mipmap.service_shop,
                                titleText = "在线商城",
                                activityClassName = AdasSuListActivity::class.java
                        )
                )
            // The entry's activity class decides which branch of onServiceClick handles the tap;
            // MyTrackActivity gets its own branch with login, share-key and control-password
            // checks.
            if (authString.contains("tripRecord") || noRemoteLogin)
                mainServiceList.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_track,
                                titleText = getString(R.string.service_service_track),
                                activityClassName = MyTrackActivity::class.java
                        )
                )
            // MyFenceActivity reaches the generic branch of onServiceClick, which requires remote
            // login and refuses shared-key vehicles for this class.
            if (authString.contains("electricFence") || noRemoteLogin)
                mainServiceList.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_electric_fence,
                                titleText = getString(R.string.service_electric_fence),
                                activityClassName = MyFenceActivity::class.java
                        )
                )
            // FlowServiceActivity goes through the generic branch, which requires remote login but
            // has no share-key check for this class.
            if (authString.contains("flowService") || noRemoteLogin)
                mainServiceList.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_traffic,
                                titleText = getString(R.string.service_traffic_service),
                                activityClassName = FlowServiceActivity::class.java
                        )
                )

            // Both OTA entries use the same icon and title; only the target activity differs. Car
            // type "E300N" picks MyVehicleOtaActivity300N, and any other type picks
            // MyVehicleOtaActivity.
            if (authString.contains("softUpgrade") || noRemoteLogin)
                if ("E300N" == viewModel.dataManager2.carType)
                    mainServiceList.add(
                            ServiceListBean2(
                                    titleImgResId = R.drawable.service_icon_ota,
                                    titleText = getString(R.string.service_soft_ota),
                                    activityClassName = MyVehicleOtaActivity300N::class.java
                            )
                    )
                else
                    mainServiceList.add(
                            ServiceListBean2(
                                    titleImgResId = R.drawable.service_icon_ota,
                                    titleText = getString(R.string.service_soft_ota),
                                    activityClassName = MyVehicleOtaActivity::class.java
                            )
                    )
            // BaseActivity serves only as a marker class here; onServiceClick tells the
            // charging-pile and repair-station entries apart by title text and opens the map route
            // with a different selection index for each.
            if (authString.contains("chargingStation") || noRemoteLogin)
                mainServiceList.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_charging_pile,
                                titleText = getString(R.string.service_charging_pile),
                                activityClassName = BaseActivity::class.java
                        )
                )
            // EcologyActivateActivity is one of the four classes that the generic branch refuses
            // for shared-key vehicles.
            if (authString.contains("ecology") || noRemoteLogin)
                mainServiceList.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_fragment_ecology,
                                titleText = getString(R.string.service_vehicle_activate),
                                activityClassName = EcologyActivateActivity::class.java
                        )
                )


            // WebActivity entries have their url completed in onServiceClick, where a query built
            // from preference values is appended to it.
            if (authString.contains("news") || noRemoteLogin)
                mainServiceList.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_system_notification,
                                titleText = getString(R.string.service_system_notification),
                                activityClassName = WebActivity::class.java
                        ).apply {
                            // This entry leaves isBindCar unset, so tapping it needs a network
                            // connection but not a remote login.
                            url = AppConstants.announcementUrl
                        }
                )


            // VehicleCheckActivity falls to the generic branch: remote login is required, and no
            // share-key check applies to it.
            if (authString.contains("inspect") || noRemoteLogin)
                mainServiceList.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_vehicle_check,
                                titleText = getString(R.string.service_vehicle_checkup),
                                activityClassName = VehicleCheckActivity::class.java
                        )
                )

            // ServiceActivity is not started directly; its branch requests real-name auth info and
            // opens the returned url in WebActivity.
            if (authString.contains("realNameAuth") || noRemoteLogin)
                mainServiceList.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_system_authentication,
                                titleText = getString(R.string.service_owner_certification),
                                activityClassName = ServiceActivity::class.java
                        )
                )
            // The AnalysisActivity branch navigates by ARouter path and does no login check.
            if (authString.contains("drivingBehavior") || noRemoteLogin)
                mainServiceList.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_fragment_analysis,
                                titleText = getString(R.string.service_vehicle_analysis),
                                activityClassName = AnalysisActivity::class.java
                        )
                )


            // Entries built with a path and no activity class are meant for the final branch of
            // onServiceClick, which navigates by ARouter path; that branch is reached only when
            // activityClassName is null.
            if (authString.contains("sbhistory") || noRemoteLogin)
                mainServiceList.add(
                        ServiceListBean2(
                                path = "/service/service_apa_remote_activity",
                                titleImgResId = R.mipmap.service_icon_apa,
                                titleText = "哨兵记录",
                        )
                )
            // The binder Bundle is passed to ARouter's with() in onServiceClick, so the target
            // receives parkModel = 1 as an extra.
            if (authString.contains("remoteAuxiliary") || noRemoteLogin)
                mainServiceList.add(
                        ServiceListBean2(
                                path = "/service/service_parking_assist_activity",
                                titleImgResId = R.mipmap.service_rpa_direct,
                                titleText = "泊车辅助",
                                binder = Bundle().apply { putInt("parkModel", 1) }
                        )
                )
            // The lambda is the item's last constructor argument; it calls requestTrafficPurchase
            // with the same text that is shown as the title.
            if (authString.contains("trafficMall") || noRemoteLogin)
                mainServiceList.add(
                        ServiceListBean2(
                                titleImgResId = R.mipmap.service_shop_liu,
                                titleText = "流量购买"
                        ) {
                            requestTrafficPurchase("流量购买")
                        }
                )

            // Feedback is added with no auth check, so the main list always holds at least one
            // item.
            mainServiceList.add(
                    ServiceListBean2(
                            titleImgResId = R.mipmap.icon_mine_suggestion,
                            titleText = "意见反馈",

                            ) {
                        // The ARouter navigation runs straight from the item's lambda, with no
                        // login or share-key check.
                        ARouter.getInstance().build("/vehicle/service_feedback_activity").navigation()
                    }
            )
            // Items at index 8 and above are flagged isExpand, and so is the overflow flag. With
            // 12 items, indexes 8 to 11 (four items) are flagged and mainOverflowExpanded becomes
            // true; with exactly 8 items nothing is flagged and the flag stays false from the
            // reset above.
            for ((index, i) in mainServiceList.withIndex()) {
                if (index >= 8) {
                    i.isExpand = true
                    mainOverflowExpanded.value = true
                }
            }
            // The grid starts collapsed on every rebuild; toggleServiceExpanded later sends the
            // value of serviceExpanded, which was reset to false above.
            mainServiceAdapter!!.setShowAll(false)
            mainServiceAdapter!!.submitList(mainServiceList)

            // A new adapter is created and attached on every emission, so any earlier
            // afterSaleAdapter instance is dropped along with its state.
            afterSaleAdapter = ServiceListAdapter(R.layout.item_service_list, itemClickListener)
            binding.firstRecycler.adapter = afterSaleAdapter
            val serviceListBean: MutableList<ServiceListBean2> = mutableListOf()
            // The trailing comma narrows the substring test: "repairStation" alone does not match
            // "repair,", but "repair,repairStation" does.
            if (authString.contains("repair,") || noRemoteLogin)
                serviceListBean.add(
                        ServiceListBean2(
                                path = "/service/service_repair",
                                titleImgResId = R.drawable.service_icon_maintenance_appointment,
                                titleText = getString(R.string.service_maintenance_appointment),
                        )
                )
            // Road rescue and customer service both use MainActivity as a marker, so both land in
            // the branch of onServiceClick that dials the consumer hotline.
            if (authString.contains("roadRescue") || noRemoteLogin)
                serviceListBean.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_load_safe,
                                titleText = getString(R.string.service_load_safe),
                                activityClassName = MainActivity::class.java
                        )
                )
            if (authString.contains("manual") || noRemoteLogin)
                serviceListBean.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_user_manual,
                                titleText = getString(R.string.service_user_manual),
                                activityClassName = WebActivity::class.java
                        ).apply {
                            url = AppConstants.vehicleManualUrl
                        }
                )
            // isBindCar makes onServiceClick require remote login. The menuUrl and menuTitle set
            // here are passed to WebActivity with the same query appended, but only because
            // menuUrl is non-empty.
            if (authString.contains("question") || noRemoteLogin)
                serviceListBean.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_questionnaire,
                                titleText = getString(R.string.service_questionnaire),
                                activityClassName = WebActivity::class.java
                        ).apply {
                            isBindCar = true
                            menuUrl = AppConstants.questionnaireRecordUrl
                            menuTitle = getString(R.string.QUESTIONNAIRE_HISTORY)
                            url = AppConstants.questionnaireUrl
                        }
                )
            // This entry sets onItemClickListener by name, so onServiceClick runs the lambda and
            // returns before any class-based branch is checked.
            if (authString.contains("onlineService") || noRemoteLogin)
                serviceListBean.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_online_service,
                                titleText = getString(R.string.service_online_service),
                                onItemClickListener = {
                                    MineAnalytics.getInstance().trackOnlineServiceClick()
                                    AppRouteNavigator.openOnlineCustomerService(requireActivity(),"app-我的-在线客服")
                                }
                        )
                )
            if (authString.contains("repairStation") || noRemoteLogin)
                serviceListBean.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_station,
                                titleText = getString(R.string.service_station),
                                activityClassName = BaseActivity::class.java
                        )
                )
            if (authString.contains("customerService") || noRemoteLogin)
                serviceListBean.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_call,
                                titleText = getString(R.string.service_station_call),
                                activityClassName = MainActivity::class.java
                        )
                )
            // isBindCar makes this web page require remote login, in addition to the network check
            // that every WebActivity entry gets.
            if (authString.contains("hero") || noRemoteLogin)
                serviceListBean.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_after_activity,
                                titleText = getString(R.string.service_after_activity),
                                activityClassName = WebActivity::class.java
                        ).apply {
                            isBindCar = true
                            url = AppConstants.afterSalesUrl
                        }
                )
            if (authString.contains("shortVideo") || noRemoteLogin)
                serviceListBean.add(
                        ServiceListBean2(
                                titleImgResId = R.drawable.service_icon_baike,
                                titleText = "用车百科",
                                activityClassName = WebActivity::class.java
                        ).apply {
                            url = AppConstants.carVideoUrl
                        }
                )
            if (authString.contains("batteryRecycling") || noRemoteLogin)
                serviceListBean.add(
                        ServiceListBean2(
                                titleImgResId = R.mipmap.service_icon_huishou,
                                titleText = "动力电池回收",
                                activityClassName = WebActivity::class.java
                        ).apply {
                            url = "https://cdn.example/recycleStation"
                        }
                )

            // This list depends only on "afterSaleService", not on noRemoteLogin. Without that key the
            // after-sale grid stays empty even when noRemoteLogin added every item above.
            val list: MutableList<ServiceListBean2> =
                    if (authString.contains("afterSaleService"))
                        // The list is copied, so the same item objects are shared with
                        // serviceListBean, but the overflow loop below walks the copy.
                        serviceListBean.toMutableList()
                    else
                        mutableListOf()

            // The same eight-item threshold applies as for the main grid: from the ninth item on,
            // entries are flagged isExpand and afterSaleOverflowExpanded becomes true.
            for ((index, i) in list.withIndex()) {
                if (index >= 8) {
                    i.isExpand = true
                    afterSaleOverflowExpanded.value = true
                }
            }

            // Starts collapsed; afterSaleExpanded was reset to false at the top of this emission,
            // which keeps it in step with this call.
            afterSaleAdapter!!.setShowAll(false)
            afterSaleAdapter!!.submitList(list)
            // The management grid is also rebuilt with a fresh adapter on each emission.
            managementAdapter = ServiceListAdapter(R.layout.item_service_list, itemClickListener)
            binding.secondRecycler.adapter = managementAdapter

            // All four management entries carry only a path, so their taps are meant for the final
            // path branch of onServiceClick.
            val managerList = mutableListOf<ServiceListBean2>()
            if (authString.contains("drivermanagement") || noRemoteLogin)
                managerList.add(
                        ServiceListBean2(
                                titleImgResId = R.mipmap.icon_service_cars_manager,
                                path = "/service/driver_activity",
                                titleText = "司机管理"
                        )
                )
            if (authString.contains("ItinerarySummary") || noRemoteLogin)
                managerList.add(
                        ServiceListBean2(
                                titleImgResId = R.mipmap.icon_service_cars_xingcheng,
                                path = "/service/itinerary_summar_activity",
                                titleText = "行程汇总",
                        )
                )
            if (authString.contains("chargeManagement") || noRemoteLogin)
                managerList.add(
                        ServiceListBean2(
                                titleImgResId = R.mipmap.icon_service_cars_feiyong,
                                path = "/service/charging_manager_activity",
                                titleText = "充电管理",
                        )
                )
            if (authString.contains("expenseReporting") || noRemoteLogin)
                managerList.add(
                        ServiceListBean2(
                                titleImgResId = R.mipmap.icon_service_cars_feiyong_input,
                                path = "/service/charging_cost_activity",
                                titleText = "费用填报"
                        )
                )


            // Shows every item because no overflow loop runs for this list; with at most four
            // entries it fits in one four-column row.
            managementAdapter!!.setShowAll(true)
            managementAdapter!!.submitList(managerList)

            //用车服务
            if (managerList.isEmpty())
                // Hides the whole management section when no management key matched; with no
                // remote login, all four entries are always present.
                binding.listContainer.visibility = View.GONE
            else
                binding.listContainer.visibility = View.VISIBLE


        }

    }

    /**
     * Inner class, so it can reach the fragment's viewModel, adapters and LiveData fields; the
     * layout calls its toggle methods through the bound itemClickListener variable.
     */
    inner class ServiceItemClickListener : ServiceListAdapter.ServiceClickListener {
        /**
         * Dispatch order matters. A non-null onItemClickListener wins first, then the
         * class-specific branches are tried in order, then any other non-null class, and only then
         * the ARouter path.
         */
        override fun onServiceClick(serviceListBean: ServiceListBean2) {
            // Items that carry their own click lambda skip every class-based branch, including the
            // login checks, so any checks they need must be inside the lambda itself.
            if (serviceListBean.onItemClickListener != null) {
                serviceListBean.onItemClickListener?.invoke()
                return
            }
            // For the track page the order is: remote login, then shared-key refusal, then
            // control-password protection if remote control is on and the dialog was not shown
            // recently; otherwise the activity is started directly.
            if (serviceListBean.activityClassName == MyTrackActivity::class.java) {
                if (!viewModel.hasRemoteLogin()) {
                    isNetworkAvailable()
                    return
                }
                if (viewModel.dataManager2.isShareKey) {
                    ToastHelper.showShortToast(requireContext(), "分享的车辆不支持")
                    return
                }
                // Both conditions must hold to take the protection path; if remote control is off,
                // or the dialog was shown recently, the track page opens without a password.
                if (BaseApplication.getInstance().appComponent.preferenceStore().isRemoteControlEnabled && !DialogUtil.isRecentlyShown()) {
                    // The first-protect dialog only offers the operation-settings page when its
                    // callback gets true; it does not open the track page in that case.
                    if (viewModel.dataManager2.isFirstProtect)
                        DialogUtil.showCustomDialog(context, R.layout.dialog_first_protect) {

                            if (it) {
                                ARouter.getInstance().build("/setting/settings_operation_activity").navigation()
                            }
                        }
                    else {
                        val message = getString(R.string.service_service_track_tip)
                        var mPostcard = ARouter.getInstance().build("/base/control_pwd_activity")
                                .withString("ControlTitleStr", message)

                        // completion resolves the postcard's destination class and extras. The
                        // Intent is built by hand and started from this fragment so the password
                        // result comes back to this fragment's onActivityResult, because ARouter's
                        // navigation() call here is not given the fragment.
                        LogisticsCenter.completion(mPostcard)
                        var intent = Intent(requireContext(), mPostcard.destination)
                        intent.putExtras(mPostcard.extras)
                        startActivityForResult(intent, CONTROL_PWD_REQUEST_CODE)
                    }
                } else {
                    startActivity(Intent(requireContext(), MyTrackActivity::class.java))
                }
            } else if (serviceListBean.activityClassName == WebActivity::class.java) {
                // Every WebActivity entry needs a connection; without one, the error message and
                // errorState are set on the view model and nothing opens.
                if (!NetworkUtils.isConnected()) {
                    viewModel.setErrorMsg(getString(com.galrato.basemodule.R.string.base_net_error))
                    viewModel.errorState.value = true
                    return
                }
                // Inside run, this is the activity class, which is why the Intent below is built
                // with this as its target.
                serviceListBean.activityClassName?.run {
                    var url = serviceListBean.url
                    if (serviceListBean.isBindCar) {
                        if (!viewModel.hasRemoteLogin()) {
                            isNetworkAvailable()
                            return
                        }
                    }
                    val preferenceStore = BaseApplication.getInstance().appComponent.preferenceStore()
                    var menuUrl = serviceListBean.menuUrl
                    var menuTitle = serviceListBean.menuTitle
                    // Builds a query like "?mobile=…&carType=…&carNo=…&lng=…&lat=…&vin=…" from
                    // preference values; it is appended to both url and menuUrl.
                    var query = "?"
                    query += "mobile=${preferenceStore.mobile}"
                    query += "&carType=${preferenceStore.carType}"
                    query += "&carNo=${preferenceStore.carNo}"
                    query += "&lng=${preferenceStore.longitude}"
                    query += "&lat=${preferenceStore.latitude}"
                    query += "&vin=${preferenceStore.curUserVin}"
                    var intent = Intent(requireContext(), this)
                    intent.putExtra("url", url + query)
                    // Zoom is enabled by matching the title text against the user-manual string,
                    // so renaming that title would silently switch zoom off.
                    if (getString(R.string.service_user_manual) == serviceListBean.titleText) {
                        intent.putExtra("supportZoom", true);
                    }

                    // Only entries with a non-empty menuUrl get the menu extras; among the items
                    // built here, only the questionnaire sets one.
                    if (!TextUtils.isEmpty(menuUrl)) {
                        intent.putExtra("menuUrl", menuUrl + query)
                        intent.putExtra("menuTitle", menuTitle)
                    }
                    intent.putExtra("title", serviceListBean.titleText)
                    startActivity(intent)
                }

            } else if (serviceListBean.activityClassName == BaseActivity::class.java) {
                when {
                    // The charging-pile and repair-station entries open the same map route;
                    // DEFAULT_MAP_SELECT is 0 for the first and 1 for the second, chosen by title
                    // text.
                    serviceListBean.titleText == getString(R.string.service_charging_pile) -> {
                        ARouter.getInstance().build("/map/map_activity").withInt("DEFAULT_MAP_SELECT", 0).navigation()
                    }
                    serviceListBean.titleText == getString(R.string.service_station) -> {
                        ARouter.getInstance().build("/map/map_activity").withInt("DEFAULT_MAP_SELECT", 1).navigation()
                    }
                    else -> {
                    }
                }
            } else if (serviceListBean.activityClassName == MainActivity::class.java) {
                (requireContext() as BaseActivity<*, *>).callPhoneWithPermission(getString(R.string.mine_bind_consumer_hotline))
            } else if (serviceListBean.activityClassName == ServiceActivity::class.java) {
                // Real-name auth needs remote login and an owned vehicle, the same two checks as
                // the track entry.
                if (!viewModel.hasRemoteLogin()) {
                    isNetworkAvailable()
                    return
                }
                if (viewModel.dataManager2.isShareKey) {
                    ToastHelper.showShortToast(requireContext(), "分享的车辆不支持")
                    return
                }
                // The request carries only the current vin, set on a fresh VehicleLocationBean.
                var query = VehicleLocationBean()
                query.vin = viewModel.dataManager2.vin
                // Passing the subscription to addDisposable lets the view model hold and dispose
                // of it; the transformer adds a loading state and a login check around the
                // request.
                viewModel.addDisposable(viewModel.dataManager2.getRealNameAuthInfo(query)
                    .compose(ResultTransformers.transformWithLoadingAndLoginCheck(viewModel, ""))
                    .subscribe({
                        onAuthResult(it)
                    }, { onAuthError(it) })
                )
            } else if (serviceListBean.activityClassName == AnalysisActivity::class.java) {
                // These three branches navigate by ARouter path without any login check.
                ARouter.getInstance().build("/service/service_analysis").navigation()
            } else if (serviceListBean.activityClassName == AdasSuListActivity::class.java) {
                ARouter.getInstance().build("/carModule/PATH_CAR_SHOP").navigation()
            } else if (serviceListBean.activityClassName == ChargingHistoryActivity::class.java) {
                ARouter.getInstance().build("/service/service_charging_history_activity").navigation()
            } else if (serviceListBean.activityClassName != null) {
                // Every other class needs remote login; afterwards, OTA, ecology activation and
                // fence are refused for shared-key vehicles, while other classes start directly.
                if (!viewModel.hasRemoteLogin()) {
                    isNetworkAvailable()
                    return
                }
                if ((serviceListBean.activityClassName == MyVehicleOtaActivity300N::class.java
                                || serviceListBean.activityClassName == MyVehicleOtaActivity::class.java
                                || serviceListBean.activityClassName == EcologyActivateActivity::class.java
                                || serviceListBean.activityClassName == MyFenceActivity::class.java)
                        && viewModel.dataManager2.isShareKey
                ) {
                    ToastHelper.showShortToast(requireContext(), "分享的车辆不支持")
                    return
                }
                startActivity(Intent(requireContext(), serviceListBean.activityClassName))
            } else if (serviceListBean.path != null) {
                // Passes the entry's binder Bundle as extras; for the parking entry this delivers
                // parkModel = 1.
                ARouter.getInstance().build(serviceListBean.path).with(serviceListBean.binder).navigation()
            }
        }

        /**
         * Gson turns an untyped JSON object into a LinkedTreeMap, so only that shape opens the
         * page; any other data type is ignored without a message.
         */
        private fun onAuthResult(result: HttpResult<*>) {
            when (result.data) {
                is LinkedTreeMap<*, *> -> {
                    var map = result.data as LinkedTreeMap<*, *>
                    var url = map["url"]
                    var test = map["test"] as Boolean?
                    var intent = Intent(requireContext(), WebActivity::class.java)
                    // Extras for WebActivity: keep is true and the title is fixed, while the url
                    // comes from the response map's "url" entry.
                    intent.putExtra("keep", true)
                    intent.putExtra("title", "车主认证")
                    intent.putExtra("url", url.toString())
                    startActivity(intent)
                }
                else -> {
                }
            }
        }

        /**
         * Shows the error through the view model, then wraps the throwable in a new Exception and
         * posts it to CrashReport.
         */
        private fun onAuthError(t: Throwable?) {
            ResultTransformers.showError(viewModel, t)
            CrashReport.postCatchedException(Exception(t))
        }

        /**
         * Flips afterSaleExpanded and forwards the new value to the adapter. The !! calls assume
         * the LiveData has a value, which it does from initialisation, and that afterSaleAdapter
         * has already been created by the observer.
         */
        fun toggleAfterSaleExpanded() {
            afterSaleExpanded.value = !afterSaleExpanded.value!!
            afterSaleAdapter!!.setShowAll(afterSaleExpanded.value!!)

        }

        /**
         * Same pattern for the main grid; mainServiceAdapter exists from initRecyclerViews onward.
         */
        fun toggleServiceExpanded() {
            serviceExpanded.value = !serviceExpanded.value!!
            mainServiceAdapter!!.setShowAll(serviceExpanded.value!!)
        }
    }


    override fun getPageName(context: Context): String? {
        return ""
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs the same login and shared-key checks as the track entry, then requests a purchase link
     * for this vin and user id, opening it on success.
     */
    private fun requestTrafficPurchase(title: String) {
        if (!viewModel.hasRemoteLogin()) {
            isNetworkAvailable()
            return
        }
        if (viewModel.dataManager2.isShareKey) {
            ToastHelper.showShortToast(requireContext(), "分享的车辆不支持")
            return
        }
        // The request map carries vin and customerId, where customerId is the user id converted to
        // a string.
        val map = HashMap<String, String>()

        map["vin"] = viewModel.dataManager2.vin
        map["customerId"] = viewModel.dataManager2.userId.toString()
        viewModel.addDisposable(viewModel.dataManager2.getTrafficPurchaseLink(map)
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(viewModel, ""))
            .subscribe({
                openTrafficLink(title, it)
            }, { onTrafficLinkError(it) })
        )
    }

    /**
     * Expects data to be a String url; if it is null or empty a toast is shown instead of opening
     * WebActivity.
     */
    private fun openTrafficLink(title: String, result: HttpResult<*>) {
        val url = result.data as String?
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showShortToast(requireContext(), "流量商城链接为空")
            return
        }
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * Error handling matches onAuthError: the error is shown through the view model and the
     * exception is posted to CrashReport.
     */
    private fun onTrafficLinkError(t: Throwable?) {
        ResultTransformers.showError(viewModel, t)
        CrashReport.postCatchedException(Exception(t))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the control-password screen counts; the track page then opens
        // only if the ControlPwdResult extra is true, and it defaults to false when the extra is
        // missing.
        if (requestCode == CONTROL_PWD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // 从输入密码页面返回的
            data?.run {
                val controlContent = getBooleanExtra("ControlPwdResult", false)
                if (controlContent) {
                    ARouter.getInstance().build("/service/service_my_track_activity").navigation()
                }
            }
        }
    }
}
