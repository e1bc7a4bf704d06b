/*
 * Hosts the app's five bottom tabs, each backed by a fragment that is added once under a fixed tag
 * and afterwards shown again by that tag. The shared checked-change listener does the switching
 * and records selectedTabId. The mall tab is gated: a first tap asks the view model for a mall
 * URL, and handleMallAuth then opens the mall, shows the authorization popup, or falls back
 * through selectCurrentTab to the saved tab. onCreate wires LiveData observers that start or
 * release the car SDK, show update and bind-result dialogs and refresh the badge, while EventBus
 * and RxBus messages switch tabs, log in or out and reset mall state. Notifications pushed over
 * the SDK connection are shown at once while resumed, or parked in two fields until onResume.
 */
package com.galrato.module.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragmentActivity
import com.galrato.basemodule.data.LoginManager
import com.galrato.basemodule.data.network.model.Examine
import com.galrato.basemodule.data.network.model.MallAuthBean
import com.galrato.basemodule.jgPush.JgPushManager
import com.galrato.basemodule.ui.NotificationDialog
import com.galrato.basemodule.update.UpdateDialog
import com.galrato.basemodule.utils.PermissionGroups
import com.galrato.basemodule.utils.RxBus
import com.galrato.basemodule.utils.spState.AppSpState
import com.galrato.basemodule.utils.spState.PermissionSpState
import com.galrato.library.netty.BaseMessage
import com.galrato.library.netty.MessageCallback
import com.galrato.library.netty.message.NotifyMessage
import com.galrato.module.main.databinding.ActivityMainBinding
import com.galrato.module.main.di.DaggerMainComponent
import com.galrato.module.main.di.MainModule
import com.galrato.module.main.fragment.MallWebFragment
import com.galrato.module.main.ui.plugin.VersionUpdateDialogFragment
import com.galrato.module.main.viewmodel.MainViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.MIUIStyle
import com.kongzue.dialogx.util.TextInfo
import com.obdelin.findlibrary.fragment.FindMainFragment
import com.belsaren.bean.base.RxBusBean
import com.belsaren.bean.constant.DataSourceConstant
import com.belsaren.bean.find.Version
import com.belsaren.tab.carlibrary.activity.bind.BindCarResultDialogFragment
import com.belsaren.tab.carlibrary.fragment.CarMainFragment
import com.belsaren.tab.minelibrary.fragment.MineMainFragment
import com.belsaren.tab.partnerlibrary.fragment.PartnerMainFragment
import events.MessageEvent
import logging2.AppLogger
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.privacy.PrivacyPopup
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import tracker.TrackerPageInfo
import tracker.TrackingToggle

/**
 * Registered under the same route path that onCreate navigates to when it relaunches itself.
 */
@Route(path = "/main/main_activity")
class MainActivity : BaseFragmentActivity<ActivityMainBinding?, MainViewModel?>(), TrackingToggle, TrackerPageInfo, EasyPermissions.PermissionCallbacks {

    /**
     * Created at most once per activity, the first time compulsory emits 1 while a network is
     * connected; it is never cleared, so later emissions show nothing new.
     */
    private var versionDialog: VersionUpdateDialogFragment? = null
    /**
     * The authorization popup currently on screen, if any; showPopup uses it to avoid stacking a
     * second popup and dismissPopup clears it.
     */
    private var popupHandle: PrivacyPopup? = null
    /**
     * Set by openMallTab once a mall URL has been received; while it is true and the mall fragment
     * exists, tapping the mall tab shows the fragment directly instead of fetching the URL again.
     * Only resetState clears it.
     */
    private var mallPending = false
    /**
     * Non-mall tab to return to when a mall selection is abandoned, saved from currentTabId just
     * before the URL request; NO_TAB means none is saved.
     */
    private var savedTabId = 0
    /**
     * Only assigned when this activity creates the car fragment, so notifyTabClick forwards clicks
     * to it only after the car tab was first opened here.
     */
    private var carFragment: CarMainFragment? = null
    private var tabLoading = false
    /**
     * Type 4 notification that arrived while the activity was not resumed; onResume shows it
     * through showNotifyDialog and clears it.
     */
    private var pendingNotify: NotifyMessage? = null
    /**
     * Notification with level 3 or higher that arrived while not resumed; onResume shows it with
     * NotificationDialog and clears it.
     */
    private var pendingNotifyOnResume: NotifyMessage? = null
    /**
     * Kept so that onPermissionResult can forward the update permission result to the dialog most
     * recently created from versionInfo.
     */
    private var versionHelper: UpdateDialog? = null
    /**
     * Time in milliseconds of the last back press that showed the exit hint; a second press within
     * 2000 ms of it goes to the home screen.
     */
    private var lastBackPressTime: Long = 0
    private var tabGroup: RadioGroup? = null
    private var findTab: RadioButton? = null
    private var carTab: RadioButton? = null
    private var partnerTab: RadioButton? = null
    private var mineTab: RadioButton? = null
    private var mallTab: RadioButton? = null
    /**
     * Resource id of the tab whose fragment is on screen, written by the checked listener and
     * showMallTab and rewritten by selectCurrentTab when a selection is reverted.
     */
    private var selectedTabId = 0
    /**
     * Set by openMallTab right before it checks the mall tab, so the listener shows the mall
     * fragment instead of requesting the URL again; the listener clears it on use.
     */
    private var mallFromNavigation = false
    /**
     * True only while resetState calls clearMallAuth, so a mallAuth emission delivered during that
     * call is ignored rather than handled as a new authorization result.
     */
    private var ignoreTabChecks = false
    /**
     * Becomes true when handleMallAuth sees authStatus 1 with a URL; while it is false, reopening
     * a pending mall tab shows the popup again.
     */
    private var mallAuthorized = false
    /**
     * URL handed to a newly created MallWebFragment; showMallTab empties it after use, so it is
     * consumed once.
     */
    private var mallUrlPending: String = ""
    /**
     * Last mall URL received, kept for re-showing the popup when the mall tab is reopened without
     * authorization.
     */
    private var mallUrl = ""
    /**
     * Map selection carried by MessageEvent types 0 and 1 and passed to fragments built by
     * addFragment as DEFAULT_MAP_SELECT; it stays -1 until such an event arrives.
     */
    private var defaultMapSelect = -1

    override fun onPermissionResult(with: Boolean, requestCode: Int) {
        super.onPermissionResult(with, requestCode)
        // Only UpdateDialog.PERMISSION_REQUEST_CODE is forwarded, and only after an update dialog exists.
        if (requestCode == UpdateDialog.PERMISSION_REQUEST_CODE && versionHelper != null) {
            versionHelper!!.onPermissionResult(with, requestCode)
        }
    }

    /**
     * Created on the thread that constructs the activity. It defers tab checks and fragment
     * removal until the current callback has returned, and delays follow-up events.
     */
    private val handler = Handler()

    override fun initParams() {
        // Builds a component from MainModule(this) and the application-wide component, then
        // injects this activity with it.
        DaggerMainComponent.builder()
                .mainModule(MainModule(this))
                .applicationComponent(BaseApplication.getInstance().appComponent)
                .build()
                .injectMain(this)
    }

    /**
     * 底部点击事件
     *
     * @param tabId
     */
    fun notifyTabClick(tabId: String?) {
        // Every tab switch is broadcast on RxBus with its fragment tag as content; subscribeRxBus
        // receives these posts too but ignores this code.
        val rxBusBean = RxBusBean()
        rxBusBean.msgCode = "event_app_bottom_tab_click_code"
        rxBusBean.msgContent = tabId
        RxBus.getInstance().post(rxBusBean)

        // The car fragment receives every tab tag, not only its own, so it can react when the car
        // tab is tapped again.
        if (carFragment != null) {
            carFragment!!.handleDoubleClick(tabId)
        }
        viewModel!!.showTabToast(tabId)
    }

    fun getCarTab(): RadioButton? {
        return carTab
    }

    fun getFindTab(): RadioButton? {
        return findTab
    }

    fun getMallTab(): RadioButton? {
        return mallTab
    }

    fun getMineTab(): RadioButton? {
        return mineTab
    }

    fun getPartnerTab(): RadioButton? {
        return partnerTab
    }

    fun selectCarTab() {
        // Clearing first makes the following check raise a fresh checked event even when the car
        // tab was already selected, so the listener shows the car fragment again; the clear itself
        // only produces unchecked events, which the listener ignores.
        tabGroup!!.clearCheck()
        carTab!!.isChecked = true
    }

    fun getTabGroup(): RadioGroup? {
        return tabGroup
    }

    fun getPendingNotify(): NotifyMessage? {
        return pendingNotify
    }

    override fun getContainerId(): Int {
        return R.id.fl_container
    }

    fun isTabLoading(): Boolean {
        return tabLoading
    }

    @AfterPermissionGranted(STORAGE_REQUEST_CODE)
    fun checkStore() {
        // Called directly, and also re-invoked by EasyPermissions after all permissions requested
        // with STORAGE_REQUEST_CODE are granted. With permission it initializes the plugin
        // library; without it, it asks with the storage rationale.
        if (EasyPermissions.hasPermissions(this,
                        *PermissionGroups.STORAGE_PERMISSIONS)) {
            val initializePluginLibrary = BaseApplication.getInstance().appComponent.pluginLaunch()
            initializePluginLibrary.initialize()
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.main_home_storage_des),
                    STORAGE_REQUEST_CODE,
                    *PermissionGroups.STORAGE_PERMISSIONS)
        }
    }

    fun subscribeRxBus() {
        // Receives every RxBusBean post, but acts on only two codes and skips blank ones. The
        // disposable is handed to the view model rather than kept here.
        val disposable = RxBus.getInstance()
                .toObservable(RxBusBean::class.java)
                .subscribe { rxBusBean ->
                    val msgCode = rxBusBean.msgCode
                    if (StringUtils.isNoneBlank(msgCode)) {
                        if (StringUtils.equals(msgCode, "event_cut_tab_mall_view_type")) {
                            if (null != rxBusBean.msgIntType) {
                                // An optional shop id is stored in the shared DataSourceConstant
                                // before the click, so it is already in place when the mall tab
                                // logic runs.
                                DataSourceConstant.mCommodityClassShopId = rxBusBean.msgIntType.toInt()
                            }
                            // performClick goes through the same checked listener as a user tap,
                            // including the login check and URL request; if the mall tab is
                            // already checked, the click changes nothing.
                            mallTab!!.performClick()
                        } else if (StringUtils.equals(msgCode, "event_user_exit_succeed_type")) {
                            // Logout clears all mall state and removes the mall fragment.
                            resetState()
                        }
                    }
                }
        viewModel!!.addDisposable(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful result for the storage request code runs checkStore again, which
        // initializes the plugin library if permission is now held, or asks once more.
        if (requestCode == STORAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            checkStore()
        }
        // Every result, whatever its request code, is also passed to the mall fragment when it
        // exists.
        val fragment = getFragmentByTag(TAB_MALL_FRAGMENT_TAG)
        if (fragment is MallWebFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for this request code stop here after the base class has handled them. All other
        // codes go to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied and
        // the AfterPermissionGranted method.
        if (requestCode == 51427) {
            return
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the relaunch check, so on the relaunch path finish still leads to the
        // unregistration in onDestroy.
        EventBus.getDefault().register(this)
        Log.i(TAG, "-----------MainActivity onCreate")
        // A processType of -1 makes this instance start a new one through the router and finish
        // without any setup; setting it to 1 first keeps the new instance from relaunching again.
        if (BaseApplication.processType == -1) {
            BaseApplication.processType = 1
            Log.i(TAG, "-----------MainActivity 被回收 关闭重新启动")
            ARouter.getInstance().build("/main/main_activity")
                    .navigation()
            finish()
            return
        }
        if (viewModel!!.isLoggedIn()) {
            // For a logged-in user whose customerType is not 0, hadCarData is set true before its
            // observers are attached; they receive that value once the activity starts, which
            // starts the car SDK and loads garage data.
            if (viewModel!!.dataManager2.customerType != 0) {
                Log.e(TAG, "是保客获取设置可初始化sdk")
                viewModel!!.dataManager2.userProperty.hadCarData.value = true
            }
            initViewModelData()
        } else {
            // Logged-out users only fetch the main data; the login-only requests in
            // initViewModelData are skipped.
            viewModel!!.fetchMainData()
        }
        JgPushManager.getInstance().setUserAlias()
        requestStoragePermission() // the PKI client's certificate check waits for it (checkStore)
        AppSpState.getInstance().clearViewCaches()
        // the owner flag is read without further handling
        viewModel!!.passwordEnabled.observe(this) { isOwner ->
            if (isOwner) {
            }
        }

        // This observer and the second hadCarData observer below both run on each change, in
        // registration order. This one starts or releases the car SDK; the later one loads config
        // and garage data.
        viewModel!!.dataManager2.userProperty.hadCarData.observe(this) { isCarOwner ->
            if (isCarOwner) {
                Log.e(TAG, "初始化车控sdk")
                initRemoteSdk()
            } else {
                viewModel!!.carLibrary.release()
            }
        }
        // A Version with isLastVersion 0 creates a new UpdateDialog over the container; each such
        // emission replaces versionHelper, so permission results go to the newest dialog.
        viewModel!!.versionInfo.observe(this) { version: Version? ->
            if (version != null && version.isLastVersion == 0) {
                versionHelper = UpdateDialog(baseContext, this@MainActivity, version)
                versionHelper!!.show(binding!!.flContainer)
            }
        }
        // Swaps the mine tab's top drawable between the badge selector and the plain one; a null
        // value throws at the !! check.
        viewModel!!.hasNewMessage.observe(this) { hasNewMessage: Boolean? ->
            if (hasNewMessage!!) {
                val drawable = ContextCompat.getDrawable(this, R.drawable.main_rb_mine_selector_hasmsg)
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first; with empty bounds the icon would not appear.
                drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mineTab!!.setCompoundDrawables(null, drawable, null, null)
            } else {
                val drawable: Drawable
                        = ContextCompat.getDrawable(this,R.drawable.main_rb_mine_selector)!!
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mineTab!!.setCompoundDrawables(null, drawable, null, null)
            }
        }
        // When a non-empty user id arrives for a customerType other than 0, vehicle config and
        // model are loaded for the stored vin.
        viewModel!!.dataManager2.userProperty.userIdData.observe(this) { userId: String? ->
            if (!TextUtils.isEmpty(userId) && viewModel!!.dataManager2.customerType != 0) {
                viewModel!!.loadVehicleConfig(viewModel!!.dataManager2.vin)
                viewModel!!.loadVehicleModel(viewModel!!.dataManager2.vin)
            }
        }
        viewModel!!.dataManager2.userProperty.hadCarData.observe(this) { mHaveCar: Boolean?  ->
            if (mHaveCar!!) {
                if (viewModel!!.dataManager2.customerType != 0){
                    viewModel!!.loadConfig()
                    // The success flag is ignored. One second after the garage list call reports
                    // back, MessageEvent 6 with data false and MessageEvent 8 are posted; type 8
                    // comes back to onMessageEvent here and triggers the car-owner check when the
                    // user is not yet flagged as owner.
                    viewModel!!.loadGarageList { isSuccess: Boolean ->
                        handler.postDelayed({
                            val messageEvent = MessageEvent(6)
                            messageEvent.data = false
                            EventBus.getDefault().post(messageEvent)
                            EventBus.getDefault().post(MessageEvent(8))
                        }, 1000)
                    }
                }
            }
        }
        // Each emission reloads the garage list the same way, then shows one
        // BindCarResultDialogFragment per entry, tagged BindBarResult0, BindBarResult1 and so on.
        // A null list shows no dialog but still reloads.
        viewModel!!.examineList.observe(this) { optional: List<Examine>? ->
            viewModel!!.loadGarageList { isSuccess: Boolean ->
                handler.postDelayed({
                    val messageEvent = MessageEvent(6)
                    messageEvent.data = false
                    EventBus.getDefault().post(messageEvent)
                    EventBus.getDefault().post(MessageEvent(8))
                }, 1000)
            }
            optional?.forEachIndexed { i, examine ->
                val dialogFragment = BindCarResultDialogFragment(examine)
                dialogFragment.show(supportFragmentManager, "BindBarResult$i")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration at the start of onCreate.
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the mall tab, a false return from the mall fragment's handleBackPressed consumes
            // the key with no exit hint; a true return falls through to the double-press logic.
            if (selectedTabId == R.id.rb_tab_mall_view) {
                val fragment = getFragmentByTag(TAB_MALL_FRAGMENT_TAG)
                if (fragment is MallWebFragment && !fragment.handleBackPressed()) {
                    return true
                }
            }
            // Example: a press at t=0 shows the hint and records 0, and a press at t=1500 then
            // opens the home screen; a press at t=2500 would instead show the hint again and
            // record 2500.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showLoadingMessage("再按一次退出程序")
                lastBackPressTime = System.currentTimeMillis()
            } else {
                // The home intent sends the task to the background rather than finishing the
                // activity.
                val home = Intent()
                home.action = Intent.ACTION_MAIN
                home.addCategory(Intent.CATEGORY_HOME)
                startActivity(home)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * EventBus delivers these on the main thread, so the branches below can change tabs and show
     * dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent?) {
        if (messageEvent != null) {
            AppLogger.log("$TAG onMessageEvent : ${messageEvent.type}")
            // Type 10 casts data to NotifyMessage, so that event must carry one. Types not listed
            // here, such as 6, are ignored.
            when (messageEvent.type) {
                0, 1 -> {
                    // Types 0 and 1 are kept as the map selection before the switch to the car
                    // tab.
                    defaultMapSelect = messageEvent.type
                    selectCarTab()
                }
                4 -> isNetworkAvailable()
                7 -> {
                    finish()
                    finishView()
                }
                8 -> if (!AppSpState.getInstance().userCarOwner) {
                    LoginManager.getInstance().checkCarOwnerIfLoggedIn()
                }
                9 -> LoginManager.getInstance().loginWithToken()
                10 -> showNotifyDialog(messageEvent.data as NotifyMessage)
                14 -> {
                    viewModel!!.loadConfig()
                }
                else -> {}
            }
        }
    }

    fun showNotifyDialog(item: NotifyMessage) {
        // The dialog text is the title and content joined by a space, with a single button whose
        // click runs onNotifyClick.
        showDialog(item.title.toString() + " " + item.content,"确定") { view -> onNotifyClick(item, this@MainActivity, view) }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // EasyPermissions calls this for any granted request code. A value of 2 marks storage as
        // granted; a value of 1, written on denial and by the explanation dialog's cancel button,
        // makes requestStoragePermission stop asking.
        PermissionSpState.getInstance().writePermission = 2
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        PermissionSpState.getInstance().writePermission = 1
    }

    override fun onResume() {
        super.onResume()
        // Deferred notifications from the car SDK callback are shown here once and then cleared,
        // so each is displayed a single time.
        if (pendingNotify != null) {
            showNotifyDialog(pendingNotify!!)
            pendingNotify = null
        }
        if (pendingNotifyOnResume != null) {
            NotificationDialog.showNotificationDialog(this@MainActivity, pendingNotifyOnResume, binding!!.flContainer)
            pendingNotifyOnResume = null
        }
        // Status is refreshed on every resume, but only for logged-in users whose customerType is
        // not 0.
        if (viewModel!!.isLoggedIn()) {
            if (viewModel!!.dataManager2.customerType != 0) {
                viewModel!!.refreshStatus()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.i(TAG, "onSaveInstanceState Bundle")
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        Log.i(TAG, "onSaveInstanceState Bundle outPersistentState")
    }

    fun setTabLoading(loading: Boolean) {
        tabLoading = loading
    }

    fun setCarTab(btnCarSub: RadioButton?) {
        carTab = btnCarSub
    }

    fun setFindTab(btnFind: RadioButton?) {
        findTab = btnFind
    }

    fun setMallTab(btnHomepageSub: RadioButton?) {
        mallTab = btnHomepageSub
    }

    fun setMineTab(btnMine: RadioButton?) {
        mineTab = btnMine
    }

    fun setPartnerTab(btnParternerSub: RadioButton?) {
        partnerTab = btnParternerSub
    }

    fun setTabGroup(rgNavibar: RadioGroup?) {
        tabGroup = rgNavibar
    }

    fun setPendingNotify(pendingNotify: NotifyMessage?) {
        this.pendingNotify = pendingNotify
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The buttons are looked up and given the shared listener before any is checked, so the
        // initial check below runs through the listener and adds the first fragment.
        tabGroup = findViewById(R.id.rg_navibar)
        findTab = findViewById(R.id.rb_tab_find_view)
        carTab = findViewById(R.id.rb_tab_car_view)
        partnerTab = findViewById(R.id.rb_tab_partner_view)
        mineTab = findViewById(R.id.rb_tab_mine_view)
        mallTab = findViewById(R.id.rb_tab_mall_view)
        findTab!!.setOnCheckedChangeListener(checkedChangeListener)
        carTab!!.setOnCheckedChangeListener(checkedChangeListener)
        partnerTab!!.setOnCheckedChangeListener(checkedChangeListener)
        mallTab!!.setOnCheckedChangeListener(checkedChangeListener)
        mineTab!!.setOnCheckedChangeListener(checkedChangeListener)
        // Registered before the initial tab check. Each mall authorization result is routed to
        // handleMallAuth, unless resetState is in the middle of clearing it.
        viewModel!!.mallAuth.observe(this) { auth: MallAuthBean? ->
            if (ignoreTabChecks) {
                return@observe
            }
            handleMallAuth(auth)
        }
        // Logged-in users start on the car tab; everyone else starts on the find tab.
        if (viewModel!!.isLoggedIn()) {
            carTab!!.isChecked = true
        } else {
            findTab!!.isChecked = true
        }
        // A compulsory value of 1 with a connection shows the version dialog once; later emissions
        // find versionDialog already set and do nothing.
        viewModel!!.compulsory.observe(this) { compulsory: Int? ->
            if (compulsory == 1 && NetworkUtils.isConnected()) {
                if (versionDialog == null) {
                    versionDialog = VersionUpdateDialogFragment(viewModel)
                    versionDialog!!.show(supportFragmentManager, VersionUpdateDialogFragment.TAG)
                }
            }
        }
        // Runs last, after every tab button has been looked up, because its mall message clicks
        // mallTab.
        subscribeRxBus()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getBindingVariableId(): Int {
        return 0
    }

    override fun getPageName(context: Context): String {
        return "首页"
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

    /**
     * Example: url "u" with authStatus 0 opens the mall with "u" and shows the popup for it. Url
     * "u" with status 1 marks the mall authorized, opens it and dismisses any popup. An empty or
     * null url with status 0 shows the popup without a URL. Any other status, like a null auth,
     * reverts to the previous tab.
     */
    private fun handleMallAuth(auth: MallAuthBean?) {
        if (auth == null) {
            selectCurrentTab()
            return
        }
        var url = auth.url
        if (url == null) {
            url = ""
        }
        if (!TextUtils.isEmpty(url)) {
            if (auth.authStatus == 1) {
                mallAuthorized = true
            }
            openMallTab(url)
            if (auth.authStatus == 0) {
                showPopup(url)
            } else {
                dismissPopup()
            }
            return
        }
        if (auth.authStatus == 0) {
            showPopup(null)
        } else {
            selectCurrentTab()
        }
    }

    private fun initViewModelData() {
        // Login-only requests, started for logged-in users from onCreate.
        viewModel!!.refreshStatus()
        viewModel!!.requestAboutMe()
        viewModel!!.ensureLogin()
        viewModel!!.loadExamineList()
    }

    @SuppressLint("WrongConstant")
    private fun initRemoteSdk() {
        Log.i(TAG, "checkStore initRemoteSdk")
        // Repeated true emissions of hadCarData do not start a second connection.
        if (viewModel!!.carLibrary.isInitialized()) {
            // 车控已初始化
            return
        }
        viewModel!!.carLibrary.init(object : MessageCallback {
            override fun onMessage(message: BaseMessage) {
                // Command 10 shows the body, or a default text when the body is empty, as a long
                // toast; then, on the UI thread, it releases the SDK and shows the same text as an
                // error.
                if (message.getCommandId() == 10) {
                    //切断连接
                    val body = message.getBody()
                    if (!TextUtils.isEmpty(body)) {
                        ToastUtils.showLong("" + body)
                    } else {
                        ToastUtils.showLong("您的账号已在其他设备登录")
                    }
                    runOnUiThread {
                        viewModel!!.carLibrary.release()
                        if (!TextUtils.isEmpty(message.getBody())) {
                            showErrorMessage(message.getBody())
                        } else {
                            showErrorMessage("您的账号已在其他设备登录")
                        }
                    }
                } else if (7 == message.getCommandId()) { //推送
                    try {
                        // Command 7 carries a NotifyMessage as JSON. One message can match both
                        // checks below; for example, type 4 with level 3 shows or defers both
                        // dialogs. Any parse or display exception is caught and printed.
                        val notifyMessage = Gson().fromJson(message.getBody(), NotifyMessage::class.java)
                        Log.d(TAG, notifyMessage.toString() + " mResumed " + this@MainActivity.resumed)
                        // While the activity is resumed the dialog is shown at once; otherwise the
                        // message is parked for onResume. A later message of the same kind that
                        // arrives before resuming replaces the earlier one.
                        if (notifyMessage.type == 4) { //消息弹窗通知事件...
                            if (this@MainActivity.resumed) {
                                showNotifyDialog(notifyMessage)
                            } else {
                                setPendingNotify(notifyMessage)
                            }
                        }
                        if (notifyMessage.level >= 3) { //消息弹窗处理事件...
                            if (this@MainActivity.resumed) {
                                NotificationDialog.showNotificationDialog(this@MainActivity, notifyMessage, binding!!.flContainer)
                            } else {
                                pendingNotifyOnResume = notifyMessage
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Errors and connection changes are not acted on.
            override fun onError(code: Int) {}

            override fun onConnectionChanged(connected: Boolean) {}

            override fun onReconnectChanged(connected: Boolean) {}
        })
    }

    private fun resetState() {
        // Whether the mall tab was on screen must be read before any of the state below changes.
        val wasMallTab = selectedTabId == R.id.rb_tab_mall_view
        dismissPopup()
        // The flag brackets clearMallAuth, so the mallAuth observer skips any emission delivered
        // during the call.
        ignoreTabChecks = true
        viewModel!!.clearMallAuth()
        ignoreTabChecks = false
        mallFromNavigation = false
        mallAuthorized = false
        mallPending = false
        mallUrlPending = ""
        mallUrl = ""
        // When the mall was showing, selectCurrentTab posts the tab switch first and the removal
        // is posted after it. The handler runs them in that order, so the mall fragment is removed
        // only after another tab has been checked. Otherwise the fragment is removed at once.
        if (wasMallTab) {
            selectCurrentTab()
            handler.post { removeMallFragment() }
        } else {
            removeMallFragment()
        }
        // Reset last, because selectCurrentTab above has already read savedTabId. Example: with
        // the mall shown and savedTabId set to the car tab, a check of the car tab is posted, then
        // savedTabId becomes NO_TAB.
        savedTabId = NO_TAB
    }

    private fun openMallTab(url: String) {
        // The URL is kept twice: mallUrlPending for creating the fragment, and mallUrl for
        // re-showing the popup. An existing fragment navigates to it now.
        mallPending = true
        mallUrl = url
        mallUrlPending = url
        val fragment = getFragmentByTag(TAB_MALL_FRAGMENT_TAG)
        if (fragment is MallWebFragment) {
            fragment.navigateTo(url)
        }
        // Set before the check, so the listener takes its mall-from-navigation branch and shows
        // the fragment instead of requesting the URL again.
        mallFromNavigation = true
        tabGroup!!.check(R.id.rb_tab_mall_view)
    }

    private fun showMallTab() {
        // An existing fragment is shown again; otherwise a new one is created with mallUrlPending,
        // which is then emptied.
        if (getFragmentByTag(TAB_MALL_FRAGMENT_TAG) != null) {
            showFragmentByTag(TAB_MALL_FRAGMENT_TAG)
        } else {
            addFragmentWithTag(MallWebFragment.newInstance(mallUrlPending), TAB_MALL_FRAGMENT_TAG)
        }
        mallUrlPending = ""
        selectedTabId = R.id.rb_tab_mall_view
        notifyTabClick(TAB_MALL_FRAGMENT_TAG)
    }

    private fun removeMallFragment() {
        val fragment = getFragmentByTag(TAB_MALL_FRAGMENT_TAG) ?: return
        // commitAllowingStateLoss lets the removal go through even after the activity's state has
        // been saved, which can happen for the posted removal in resetState.
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    private fun selectFindTab() {
        // Same clear-then-check pattern as selectCarTab, so the listener always runs for the newly
        // checked tab.
        tabGroup!!.clearCheck()
        findTab!!.isChecked = true
    }

    private fun selectMineTab() {
        tabGroup!!.clearCheck()
        mineTab!!.isChecked = true
    }

    private fun postNotifyEvent(notifyMessage: NotifyMessage?) {
        // Type 6 carrying the notification; onMessageEvent in this class does not handle this
        // type.
        val messageEvent = MessageEvent(6)
        messageEvent.data = notifyMessage
        EventBus.getDefault().post(messageEvent)
    }

    private fun exitApp() {
        finish()
        finishView()
    }

    /**
     * Shared by all five tab buttons and called for both checking and unchecking; only the newly
     * checked button is handled. Its fragment is shown by tag or added once, selectedTabId is
     * recorded, and the tag is broadcast through notifyTabClick.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { button: CompoundButton, checked: Boolean ->
        if (!button.isChecked) {
            return@OnCheckedChangeListener
        }
        if (button.id == R.id.rb_tab_find_view) {
            if (getFragmentByTag(TAB_FIND_FRAGMENT_TAG) != null) {
                showFragmentByTag(TAB_FIND_FRAGMENT_TAG)
            } else {
                addFragmentWithTag(FindMainFragment(), TAB_FIND_FRAGMENT_TAG)
            }
            selectedTabId = R.id.rb_tab_find_view
            notifyTabClick(TAB_FIND_FRAGMENT_TAG)
        } else if (button.id == R.id.rb_tab_mall_view) {
            // Logged-out users are sent back to the previous tab and shown the login dialog.
            if (!viewModel!!.isLoggedIn()) {
                selectCurrentTab()
                showLoginDialog()
                return@OnCheckedChangeListener
            }
            // A URL is already known and the fragment exists: show it, and show the popup again
            // while the mall is not authorized.
            if (mallPending && getFragmentByTag(TAB_MALL_FRAGMENT_TAG) != null) {
                showMallTab()
                if (!mallAuthorized) {
                    showPopup(mallUrl)
                }
            } else if (mallFromNavigation) {
                mallFromNavigation = false
                showMallTab()
            } else {
                // First tap: remember the current non-mall tab, revert the selection and request
                // the URL. Example: from the car tab, savedTabId becomes the car tab's id; when
                // mallAuth arrives with a URL, openMallTab checks the mall tab again and the
                // branch above shows it.
                savedTabId = currentTabId
                selectCurrentTab()
                viewModel!!.loadMallWebUrl()
            }
        } else if (button.id == R.id.rb_tab_car_view) {
            if (getFragmentByTag(TAB_CAR_FRAGMENT_TAG) != null) {
                showFragmentByTag(TAB_CAR_FRAGMENT_TAG)
            } else {
                // Kept so that notifyTabClick can forward tab clicks to this fragment.
                carFragment = CarMainFragment()
                addFragmentWithTag(carFragment!!, TAB_CAR_FRAGMENT_TAG)
            }
            selectedTabId = R.id.rb_tab_car_view
            notifyTabClick(TAB_CAR_FRAGMENT_TAG)
        } else if (button.id == R.id.rb_tab_partner_view) {
            if (getFragmentByTag(TAB_PARTNER_FRAGMENT_TAG) != null) {
                showFragmentByTag(TAB_PARTNER_FRAGMENT_TAG)
            } else {
                addFragmentWithTag(PartnerMainFragment(), TAB_PARTNER_FRAGMENT_TAG)
            }
            selectedTabId = R.id.rb_tab_partner_view
            notifyTabClick(TAB_PARTNER_FRAGMENT_TAG)
        } else if (button.id == R.id.rb_tab_mine_view) {
            if (getFragmentByTag(TAB_MINE_FRAGMENT_TAG) != null) {
                showFragmentByTag(TAB_MINE_FRAGMENT_TAG)
            } else {
                addFragmentWithTag(MineMainFragment(), TAB_MINE_FRAGMENT_TAG)
            }
            selectedTabId = R.id.rb_tab_mine_view
            notifyTabClick(TAB_MINE_FRAGMENT_TAG)
        }
    }
    /**
     * Never yields the mall tab: any other value, including 0 before the first selection, maps to
     * the find tab. As a result, savedTabId only ever holds a regular tab or NO_TAB.
     */
    private val currentTabId: Int
        get() = if (selectedTabId == R.id.rb_tab_find_view || selectedTabId == R.id.rb_tab_car_view || selectedTabId == R.id.rb_tab_partner_view || selectedTabId == R.id.rb_tab_mine_view) {
            selectedTabId
        } else {
            R.id.rb_tab_find_view
        }

    private fun onNotifyClick(item: NotifyMessage, activity: MainActivity, view: View) {
        // With a URL and no token, the app exits 500 ms after the request reports back, whatever
        // the result. With a token, it switches to the mine tab and posts the notification event
        // after 1000 ms. Without a URL, success leads to the mine tab and the event, and failure
        // to exit.
        if (!TextUtils.isEmpty(item.url)) {
            if (TextUtils.isEmpty(viewModel!!.dataManager2.token)) {
                viewModel!!.onNotifyMessage(item) { success: Boolean ->
                    activity.handler.postDelayed({ activity.exitApp() }, 500)
                }
            } else {
                viewModel!!.onNotifyMessage(item) { success: Boolean ->
                    activity.selectMineTab()
                    activity.handler.postDelayed({ postNotifyEvent(item) }, 1000)
                }
            }
        } else {
            viewModel!!.onNotifyMessage(item) { success: Boolean ->
                if (success) {
                    activity.selectMineTab()
                    activity.handler.postDelayed({ postNotifyEvent(item) }, 1000)
                } else {
                    activity.handler.postDelayed({ activity.exitApp() }, 500)
                }
            }
        }
        // The dialog is dismissed right after the request starts, without waiting for its result.
        activity.dismissDialog()
    }

    private fun selectCurrentTab() {
        // Example: with the mall selected and savedTabId set to the partner tab, the partner tab
        // is restored. With the mall selected and NO_TAB saved, the find tab is used, as for any
        // value that is not one of the four regular tabs.
        if (selectedTabId == R.id.rb_tab_mall_view && savedTabId != NO_TAB) {
            selectedTabId = savedTabId
        } else if (!(selectedTabId == R.id.rb_tab_find_view || selectedTabId == R.id.rb_tab_car_view || selectedTabId == R.id.rb_tab_partner_view || selectedTabId == R.id.rb_tab_mine_view)) {
            selectedTabId = R.id.rb_tab_find_view
        }
        // The target is copied before posting, so changes to selectedTabId before the post runs do
        // not alter it. Posting defers the check until the current listener or observer call
        // returns.
        val tabId = selectedTabId
        handler.post { tabGroup!!.check(tabId) }
    }

    private fun showPopup(authUrl: String?) {
        // Only one popup at a time: a popup already showing makes this a no-op, even if the URL
        // differs.
        if (popupHandle != null && popupHandle!!.isShowing()) {
            return
        }
        val popup = PrivacyPopup(this)
        // Of the two callbacks, one restores the previous tab through selectCurrentTab and the
        // other calls agreeMall.
        popup.show(binding!!.root, authUrl, { selectCurrentTab() }, { viewModel!!.agreeMall() })
        popupHandle = popup
    }

    private fun dismissPopup() {
        if (popupHandle != null) {
            popupHandle!!.dismiss()
        }
        popupHandle = null
    }

    /**
     * Shows the fragment for the tag if it is present. Otherwise it builds the fragment from the
     * router path, which must yield a Fragment or the cast fails, and passes defaultMapSelect as
     * DEFAULT_MAP_SELECT.
     */
    private fun addFragment(tag: String, path: String) {
        if (getFragmentByTag(tag) != null) {
            showFragmentByTag(tag)
        } else {
            val fragment = ARouter.getInstance().build(path).navigation() as Fragment
            Bundle().apply {
                putInt("DEFAULT_MAP_SELECT", defaultMapSelect)
                fragment.setArguments(this)
            }

            addFragmentWithTag(fragment, tag)
        }
    }

    companion object {
        private const val TAB_FIND_FRAGMENT_TAG = "tab_find_main_fragment_item"
        private const val TAB_CAR_FRAGMENT_TAG = "tab_car_main_fragment_item_tag"
        private const val TAB_PARTNER_FRAGMENT_TAG = "tab_partner_main_fragment_item_tag"
        private const val TAB_MINE_FRAGMENT_TAG = "tab_mine_main_fragment_item_tag"
        private const val TAB_MALL_FRAGMENT_TAG = "tab_main_mall_fragment_item_tag"
        /**
         * 0 stands for no saved tab; Android resource ids are never 0, so it cannot match a real
         * tab.
         */
        private const val NO_TAB = 0
        private const val TAB_INDEX_ONE = 1
        private val TAG = MainActivity::class.java.simpleName
        /**
         * Shared by checkStore's AfterPermissionGranted annotation, its permission request and
         * onActivityResult.
         */
        const val STORAGE_REQUEST_CODE = 4120
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK allows this to be started from a context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private fun requestStoragePermission() {
        // With permission already held, the plugin library is initialized at once and the grant is
        // recorded as 2.
        if (EasyPermissions.hasPermissions(
                this,
                *PermissionGroups.STORAGE_PERMISSIONS)
        ) {
            checkStore()
            PermissionSpState.getInstance().writePermission = 2
        } else {
            // A recorded denial (1) stops here, so the explanation is not shown again.
            if (PermissionSpState.getInstance().writePermission == 1) {
                return
            }
            val des = getString(R.string.main_home_storage_des)
            // The explanation dialog cannot be dismissed without a button: cancel records a
            // denial, and OK runs checkStore, which requests the permission.
            MessageDialog.build()
                    .setStyle(MIUIStyle.style())
                    .setCancelable(false)
                    .setTitle("使用权限说明") //可使用字符串
                    .setMessage(des) //可使用字符串
                    .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FFFFFF"))) //可自定义 TextInfo
                    .setCancelTextInfo(TextInfo().setFontColor(-0xfdf3dd)) //可自定义 TextInfo
                    .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                    .setCancelButton("取消") { dialog, v ->
                        PermissionSpState.getInstance().writePermission = 1
                        dialog.dismiss()
                        false
                    }
                    .setOkButton("确定") { dialog, v ->
                        dialog.dismiss()
                        checkStore()
                        false
                    }
                    .show()
        }
    }
}
