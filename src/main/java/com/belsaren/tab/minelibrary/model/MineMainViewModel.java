/*
 * Backs the profile screen. It holds LiveData for the header (avatar, nickname, signature, points
 * text), the activity stats row, the bottom menu and the garage list, and fills them from
 * AccountPresenter and MessagePresenter callbacks and from DataManager garage requests.
 * loadUserProfile starts the user requests when logged in and resets to defaults otherwise;
 * onUserInfo then decides whether a workbench entry is appended to menuItemList. Garage data goes
 * from requestGarageList into garages; switchGarage posts the chosen VIN, and on success
 * handleGarageSwitched reorders the list and schedules a PostSwitchTask. setRefreshLayout must be
 * called before user-info or activity callbacks arrive, since both finish the refresh on it.
 */
package com.belsaren.tab.minelibrary.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ApiException;
import com.galrato.basemodule.data.network.api.ApiException2;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.MiscUtils;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.base.SharePopupBean;
import com.belsaren.bean.find.UserActiveInfoBean;
import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.bean.login.CancleAccountBean;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.bean.mine.MyMessageCountBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.presenter.AccountPresenter;
import com.belsaren.tab.minelibrary.presenter.MessagePresenter;
import com.belsaren.tab.minelibrary.utils.MineDataHelper;
import com.belsaren.umlibrary.beans.UmShareBean;
import com.belsaren.umlibrary.share.ShareManager;

import app.callback.MessageCollectionCallback;
import app.callback.UserInfoCallback;
import app.mine.model.MineBottomItemBean;
import app.mine.model.MineTopItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.disposables.CompositeDisposable;

public class MineMainViewModel extends BaseViewModel implements UserInfoCallback, MessageCollectionCallback {
    /**
     * Built by MineDataHelper.getMineStats from four counts in the order friends, fans, posts,
     * collected posts; resetUserData fills it with zeros.
     */
    public MutableLiveData<List<MineTopItemBean>> activityStats = new MutableLiveData<>();
    public MutableLiveData<String> avatarUrl = new MutableLiveData<>();
    public MutableLiveData<String> nickname = new MutableLiveData<>();
    /**
     * Starts at, and resets to, the points prefix followed by 0; onAccountBalance swaps the 0 for
     * the server's integral.
     */
    public MutableLiveData<String> integralText = new MutableLiveData<>("积分0");
    /**
     * Holds the placeholder text whenever the cached signature is blank.
     */
    public MutableLiveData<String> signatureText = new MutableLiveData<>("点击设置个性签名");
    public MutableLiveData<List<MineBottomItemBean>> menuItems = new MutableLiveData<>();
    /**
     * Set true by the sign-in RxBus event, or to the Boolean data of onAccountOperationResult.
     */
    public MutableLiveData<Boolean> signInSucceeded = new MutableLiveData<>(false);
    /**
     * Kept private; readers go through getLoginStateLiveData, and only setLoginState writes it.
     */
    private MutableLiveData<Boolean> loginState = new MutableLiveData<>();
    public MutableLiveData<List<GarageBean>> garages = new MutableLiveData<>();
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that built this
     * view model; its only use here is the delayed PostSwitchTask.
     */
    private Handler handler = new Handler();
    public MutableLiveData<String> titleText = new MutableLiveData<>("");
    /**
     * Supplied by setRefreshLayout; onUserInfo and onUserActiveInfo call finishRefresh on it.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * The same list instance is handed to menuItems.setValue each time, so edits made in place
     * only reach observers once setValue runs again. Element 0 carries the unread red point.
     */
    public List<MineBottomItemBean> menuItemList = new ArrayList<>();
    private final AccountPresenter mePresenter;
    private BluetoothConnectManager bluetoothManager;
    /**
     * Reset to 0 by each successful garage response; no other code in this class reads or changes
     * it.
     */
    public  int garageIndex =0;
    private MessagePresenter messagePresenter;

    /**
     * Static accessor that lets PostSwitchTask reach the private bluetoothManager.
     */
    public static BluetoothConnectManager getBluetoothManager(MineMainViewModel baseBea) {
        return baseBea.bluetoothManager;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public MineMainViewModel(DataManager dataManager, BluetoothConnectManager manager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        bluetoothManager = manager;
        // Runs before the presenters are created; it only fills LiveData and the menu list, so it
        // needs neither of them.
        resetUserData();
        mePresenter = new AccountPresenter(this);
        messagePresenter = new MessagePresenter(this);
    }

    /**
     * Appends a workbench entry only when no menu item already has the workbench name, so repeated
     * onUserInfo calls add it at most once. When absent, whatever buildWorkbenchMenuItems returns
     * is added (possibly nothing) and menuItems is republished either way; when present, nothing
     * is published.
     */
    private void addWorkbenchMenuItem() {
        if (menuItemList == null) {
            return;
        }
        boolean hasWorkbenchMenuItem = false;
        int index = -1;
        for (int i = 0; i < menuItemList.size(); i++) {
            String name = menuItemList.get(i).getName();
            if (StringUtils.isNotBlank(name) && StringUtils.equals(name, getString(R.string.item_array_mine_workbench_text))) {
                hasWorkbenchMenuItem = true;
                index = i;
            }
        }
        if (!hasWorkbenchMenuItem) {
            List<MineBottomItemBean> adds = buildWorkbenchMenuItems();
            if (adds.size() > 0) {
                for (MineBottomItemBean item : adds) {
                    if (item != null) {
                        menuItemList.add(item);
                    }
                }
            }
            menuItems.setValue(menuItemList);
        }
    }

    private void saveDefaultGarage(GarageBean bean) {
        // Delegates to CommonUtil.changeCurrentVehicle, passing the DataManager and the garage now
        // flagged as default.
        CommonUtil.changeCurrentVehicle(getDataManager2(), bean);
    }

    /**
     * Fetches the user's garages and publishes them with the default one first and a blank
     * GarageBean appended. For example [A, B(default)] becomes [B, A, blank]. A null result or
     * null data leaves garages as it was.
     */
    private void requestGarageList(boolean first) {
        this.addDisposable(getDataManager2().getMyGarage()
                .compose(ResultTransformers.applyScheduler(this))
                .subscribe(httpResult -> {
                    garageIndex = 0;
                    if (httpResult != null) {
                        List<GarageBean> dataList = httpResult.getData();
                        if (dataList != null) {
                            List<GarageBean> temporaryGarage = sortDefaultGarageFirst(dataList);
                            List<GarageBean> tempList = new ArrayList<>();
                            if (temporaryGarage != null && temporaryGarage.size() > 0) {
                                tempList.addAll(temporaryGarage);
                                // With first set and at least one garage, the head of the sorted
                                // list (the default when one exists) is sent to switchGarage.
                                if (first) {
                                    switchGarage(tempList.get(0).getVin());
                                }
                            }
                            tempList.add(new GarageBean());
                            garages.setValue(tempList);
                        }
                    }
                }, throwable -> {
                    // Every failure is reported before the message branch below.
                    ExceptionReporter.reportException(new Exception(throwable));
                    if (throwable instanceof ApiException) {
                        setErrorMsg(throwable.getMessage());
                    } else if (throwable instanceof ApiException2) {
                        // The toast for ApiException2 shows only while the network is connected,
                        // so offline failures stay silent here.
                        if (NetworkUtils.isConnected()) {
                            ToastUtils.showShort("啊哦，未获取到车库列表，请稍后下拉刷新。。。");
                        }
                    } else {
                        throwable.printStackTrace();
                    }

                    // Any failure still replaces garages with a list holding only the blank entry.
                    List<GarageBean> garageBeans = new ArrayList<>();
                    garageBeans.add(new GarageBean());
                    garages.setValue(garageBeans);
                }));
    }
    /**
     * Returns one workbench entry only when logged in, cached user info exists and its
     * showWorkbench value is 1; otherwise an empty list. The icon is found by taking the resource
     * name of icon_mine_work and resolving it back to a drawable through ResourceUtils.
     */
    private List<MineBottomItemBean> buildWorkbenchMenuItems() {
        UserInfoBean userInfo = AppSpState.getInstance().getUserInfo();
        List<MineBottomItemBean> adds = new ArrayList<>();
        if (isLoggedIn() && userInfo != null && userInfo.getShowWorkbench().intValue() == 1) {
            String resName = getResources().getResourceName(R.mipmap.icon_mine_work);
            int id = ResourceUtils.getDrawableIdByName(resName);
            Drawable drawable = ResourceUtils.getDrawable(id);
            MineBottomItemBean bean = new MineBottomItemBean();
            bean.setName(getString(R.string.item_array_mine_workbench_text));
            bean.setImgResource(drawable);
            adds.add(bean);
        }
        return adds;
    }
    private List<MineBottomItemBean> reloadMenuItems() {
        // Clears and refills menuItemList in place from MineDataHelper, which drops any workbench
        // entry and red point set earlier; the same list instance is returned.
        menuItemList.clear();
        List<MineBottomItemBean> alls = MineDataHelper.createMineFunctions(BaseApplication.getInstance());
        if (alls.size() > 0) {
            menuItemList.addAll(alls);
        }
        return menuItemList;
    }
    // 切换默认车库成功后，更新车库列表
    private void handleGarageSwitched(String newCurVin, HttpResult httpResult) throws Exception {
        // Runs once the server accepted newCurVin. It flags the entries whose VIN matches, clears
        // the flag on the rest and stores the match through saveDefaultGarage. It then publishes a
        // new list with the default first. The beans in the current garages value are edited in
        // place.
        setErrorMsg(getString(R.string.mine_fragment_garage_switch_success));
        List<GarageBean> curList = garages.getValue();
        List<GarageBean> tempList = new ArrayList<>();
        for (int i = 0; i < curList.size(); i++) {
            if (TextUtils.equals(newCurVin, curList.get(i).getVin())) {
                curList.get(i).setDefaultVehicle(true);
                saveDefaultGarage(curList.get(i));
            } else {
                curList.get(i).setDefaultVehicle(false);
            }
        }
        // sortDefaultGarageFirst returns curList itself when no bean is flagged, so copying into
        // tempList makes garages receive a new list object in both cases.
        tempList.addAll(sortDefaultGarageFirst(curList));
        garages.setValue(tempList);

        // After 500 ms the task passes the DataManager's current VIN to the Bluetooth key manager.
        handler.postDelayed(new PostSwitchTask(this), 500L);
    }

    private void handleGarageSwitchError(Throwable throwable) throws Exception {
        // Delegates to ResultTransformers.handleError with the garage-switch failure text.
        ResultTransformers.handleError(this, throwable, this.getString(R.string.mine_fragment_garage_switch_fail));
    }

    // 将默认车库排列到首位
    private List<GarageBean> sortDefaultGarageFirst(List<GarageBean> list) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isDefaultVehicle()) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            List<GarageBean> tempList = new ArrayList<>();
            tempList.add(list.get(index));
            for (int j = 0; j < list.size(); j++) {
                if (j != index) {
                    tempList.add(list.get(j));
                }
            }
            return tempList;
        }
        return list;
    }

    @Override
    public void onUserInfo(BaseNetResponse<UserInfoBean> dataBeanBaseNetRespan) {
        // The refresh is finished before the result is checked, so the indicator stops on failure
        // too.
        refreshLayout.finishRefresh();
        if (dataBeanBaseNetRespan.getResult() && dataBeanBaseNetRespan.getData() != null) {
            // Caching the new info first lets buildWorkbenchMenuItems read the latest
            // showWorkbench value.
            AppSpState.getInstance().setUserInfo(dataBeanBaseNetRespan.getData());
            avatarUrl.setValue(dataBeanBaseNetRespan.getData().getPhoto());
            nickname.setValue(dataBeanBaseNetRespan.getData().getNickname());
            // An empty signature here keeps the text already shown, unlike loadUserProfile, which
            // falls back to the placeholder.
            if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(dataBeanBaseNetRespan.getData().getSignature())) {
                signatureText.setValue(dataBeanBaseNetRespan.getData().getSignature());
            }
            // 用户信息更新，需要更新一下工作台模块是否显示
            addWorkbenchMenuItem();
        }
    }

    @Override
    public void onBooleanResult(BaseNetResponse<Boolean> booleanBaseNetRespan) {
    }

    @Override
    public void onAccountOperationResult(BaseNetResponse<Boolean> dataBean) {
        if (dataBean.getResult() && dataBean.getData() != null) {
            signInSucceeded.setValue(dataBean.getData());
        }
    }

    @Override
    public void onUserActiveInfo(BaseNetResponse<UserActiveInfoBean> dataBean) {
        refreshLayout.finishRefresh();
        if (dataBean.getResult() && dataBean.getData() != null) {
            // The four counts are passed in the order getMineStats expects: friends, fans, posts,
            // collected posts.
            activityStats.setValue(MineDataHelper.getMineStats(dataBean.getData().getFriendsCount(), dataBean.getData().getFansCount(), dataBean.getData().getPostCount(), dataBean.getData().getCollectPostCount()));
        }
    }

    @Override
    public void onMessageCount(BaseNetResponse<MyMessageCountBean> dataBean) {
        // The red point on the first menu item follows the about_me count: set when it is above 0,
        // cleared otherwise; the same list is republished in both cases.
        if (dataBean.getResult() && dataBean.getData() != null) {
            if (dataBean.getData().getAbout_me() > 0) {
                menuItemList.get(0).setShowRedPoint(true);
                menuItems.setValue(menuItemList);
            } else {
                menuItemList.get(0).setShowRedPoint(false);
                menuItems.setValue(menuItemList);
            }
        }
    }

    @Override
    public void onAccountBalance(BaseNetResponse<MyMessageCountBean> dataBean) {
        if (dataBean.getResult() && dataBean.getData() != null) {
            // For example an integral of 120 gives the points prefix followed by 120.
            integralText.setValue("积分" + dataBean.getData().getIntegral());
        }
    }

    @Override
    public void onCancelAccountList(BaseNetResponse<ArrayList<CancleAccountBean>> dataBean) {
    }

    @Override
    public void onMessageCollections(BaseNetResponse<List<MineMessageCollectionListBean>> baseNetRespan) {
    }

    public void refreshMePresenter() {
        mePresenter.checkSignedToday();
    }

    /**
     * Fetches only when the theme index is non-zero and getVersionName is non-empty; otherwise
     * garages keeps its value. isSwitch becomes requestGarageList's first flag, so true also
     * switches to the head garage.
     */
    public void refreshGarageData(boolean isSwitch) {
        int currentTheme = getDataManager2().getThemeIndex();
        if (currentTheme != 0) {
            String curVin = getDataManager2().getVin();
            if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(curVin)) {
                requestGarageList(isSwitch);
            }
        }
    }

    public void loadMeData() {
        mePresenter.loadUserInfo();
    }

    public void loadUserProfile() {
        UserInfoBean userInfo = AppSpState.getInstance().getUserInfo();
        // Both server requests run whenever logged in, even without cached info; the block below
        // also needs the cached UserInfoBean.
        if (isLoggedIn()) {
            loadMeData();
            refreshMePresenter();
        }
        if (isLoggedIn() && userInfo != null) {
            messagePresenter.loadUnreadMessageCount("about_me", "");
            // Serialized with Gson, this is an object holding userIdStr when the id is not blank,
            // and an empty JSON object otherwise.
            Map<String, Object> map = new HashMap<>();
            String userIdStr = userInfo.getUserId();
            if (StringUtils.isNotBlank(userIdStr)) {
                map.put("userIdStr", userIdStr);
            }
            mePresenter.loadUserActiveInfo(new Gson().toJson(map));
            mePresenter.loadAccountBalance();
            // Cached values are shown at once; the presenter callbacks overwrite them when their
            // responses arrive.
            String url = userInfo.getPhoto();
            if (StringUtils.isNotBlank(url)) {
                avatarUrl.setValue(url);
            }
            String name = userInfo.getNickname();
            if (StringUtils.isNotBlank(name)) {
                nickname.setValue(name);
            }
            String signature = userInfo.getSignature();
            if (StringUtils.isNotBlank(signature)) {
                signatureText.setValue(signature);
            } else {
                signatureText.setValue("点击设置个性签名");
            }
        } else {
            // Only the not-logged-in case resets; logged in with no cached info leaves the current
            // values.
            resetUserData();
        }
    }

    public MutableLiveData<Boolean> getLoginStateLiveData() {
        return loginState;
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public boolean hasValidSession() {
        // Asks the DataManager directly, whereas the other methods use the base class's
        // isLoggedIn.
        return this.getDataManager2().isLoggedIn();
    }

    /**
     * Leaves nickname and garages as they are. menuItems is republished only when MineDataHelper
     * returned at least one entry.
     */
    public void resetUserData() {
        avatarUrl.setValue("");
        signatureText.setValue("点击设置个性签名");
        activityStats.setValue(MineDataHelper.getMineStats(0, 0, 0, 0));
        List<MineBottomItemBean> defaultMenuList = reloadMenuItems();
        if (defaultMenuList.size() > 0) {
            menuItems.setValue(defaultMenuList);
        }
        integralText.setValue("积分0");
    }

    public void observeGarageName(LifecycleOwner lifecycleOwner, Observer<? super String> observer) {
        // Forwards the observer to the DataManager's garage-state LiveData; this class does not
        // keep it.
        getDataManager2().getGarageState().garageName.observe(lifecycleOwner, observer);
    }

    /**
     * On each current-VIN change, theme 0 shows only the blank garage entry; any other theme
     * refetches through refreshGarageData(false), which never switches garages.
     */
    public void observeCurVin(LifecycleOwner lifecycleOwner) {
        getDataManager2().getVehicleState().curVin.observe(lifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String newCurVin) {
                Log.i("MineMainFragment", "curVin onChanged " + newCurVin);
                if (getDataManager2().getThemeIndex() == 0) {
                    List<GarageBean> tempList = new ArrayList<>();
                    tempList.add(new GarageBean());
                    garages.setValue(tempList);
                } else {
                    refreshGarageData(false);
                }
            }
        });
    }

    public void onRxBusEvent(RxBusBean rxBusBean) {
        String code = rxBusBean.getMsgCode();
        // Events with an empty code are ignored.
        if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(code)) {
            return;
        }
        if (code.equals("event_get_message_successfully")) {
            markMessageRead();
        } else if (StringUtils.equals(code, "event_user_exit_succeed_type")) {
            // Logout both flips the login state and clears the profile; login does not reload the
            // profile here.
            setLoginState(false);
            resetUserData();
        } else if (StringUtils.equals(code, "event_user_login_succeed_type")) {
            setLoginState(true);
            MiscUtils.finishWorkbenchActivities();
        } else if (StringUtils.equals(code, "event_sign_in_succeed_type")) {
            signInSucceeded.setValue(true);
        }
    }

    public void shareContent(Activity context, UmShareBean sharedBean) {
        // No listener is passed, so share results do not come back to this class.
        ShareManager.getInstance().share(context, sharedBean, null);
    }

    public void setLoginState(boolean state) {
        loginState.setValue(state);
    }

    /**
     * Builds the two share entries (friend and circle); both carry the same JSON of one
     * UmShareBean and differ only in label, icon and type key.
     */
    public List<SharePopupBean> buildSharePopupItems() {
        List<SharePopupBean> items = new ArrayList<>();
        UmShareBean bean = new UmShareBean();
        bean.setThumbUrl("R.mipmap.logo");
        bean.setTitle("你的好友邀请你下载示例汽车App");
        bean.setDescription("获取官方一手资讯，了解更多精彩故事");
        bean.setUrl(WebUrlProvider.getDownAppUrl());
        items.add(new SharePopupBean(getString(R.string.item_share_popup_wx_friend), R.mipmap.icon_share_wx_friend, "wx_friend", new Gson().toJson(bean)));
        items.add(new SharePopupBean(getString(R.string.item_share_popup_wx_circle), R.mipmap.icon_share_wx_circle, "wx_circle", new Gson().toJson(bean)));
        return items;
    }

    public void switchGarage(String newCurVin) {
        // Sends the VIN through unbindVehicle with a loading dialog; success goes to
        // handleGarageSwitched and failure to handleGarageSwitchError. The subscription joins this
        // view model's disposables.
        this.addDisposable(getDataManager2().unbindVehicle(newCurVin)
                .compose(ResultTransformers.applySchedulerWithLoading(this, getString(R.string.mine_fragment_garage_switching)))
                .subscribe(httpResult -> {
                            handleGarageSwitched(newCurVin, httpResult);
                        }, throwable -> {
                            handleGarageSwitchError(throwable);
                        }
                ));
    }

    /**
     * Sets the first menu item's red point to true and republishes; an empty menu is left alone.
     */
    public void markMessageRead() {
        if (this.menuItemList.size() > 0) {
            menuItemList.get(0).setShowRedPoint(true);
            menuItems.setValue(menuItemList);
        }
    }

    public void navigateToLogin() {
        // Clears BaseApplication.initialized before routing to login.
        BaseApplication.initialized = false;
        AppRouteNavigator.navigateToLoginIfNeeded();
    }

    public void openSettings() {
        AppRouteNavigator.openMineSettings();
    }

    /**
     * When logged in, opens the user detail route, adding userIdStr from the cached info when it
     * is not blank; otherwise it goes to login.
     */
    public void openUserInfo() {
        if (isLoggedIn()) {
            RouterBean bean = new RouterBean();
            bean.setRouterType("user_info_data_type");
            UserInfoBean userBean = AppSpState.getInstance().getUserInfo();
            if (userBean != null) {
                String useId = userBean.getUserIdStr();
                if (StringUtils.isNotBlank(useId)) {
                    bean.setUserIdStr(useId);
                }
            }
            AppRouteNavigator.openUserDetail(bean);
        } else {
            navigateToLogin();
        }
    }

    public void observeLifecycle(LifecycleOwner lifecycleOwner) {
    }
}
