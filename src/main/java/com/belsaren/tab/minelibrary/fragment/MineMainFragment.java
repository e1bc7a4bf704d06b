/*
 * Drives the "mine" tab screen: a header that changes with login state, a four-column grid of top
 * items, a vertical menu list, and a paged garage of the user's vehicles. initArguments injects
 * the view model, and initViews then attaches each adapter and observes the view model's LiveData
 * so data pushed by the view model lands in the views. ClickHandler is the single receiver for
 * clicks from the layout and both list adapters. Many of its actions only run when logged in and
 * otherwise fall back to dismissDialogs. The vehicle chosen in onVehicleClick is kept in a field
 * until onActivityResult sees the control-password result, and EventBus delivery is limited to the
 * span between onStart and onStop.
 */
package com.belsaren.tab.minelibrary.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.internal.LinkedTreeMap;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.base.BooleanCallback;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.VehicleLocationBean;
import com.galrato.basemodule.popwindow.SharePopupWindow;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.basemodule.ui.web.WebActivity;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.basemodule.utils.RxBus;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.module.mine.ui.feedback.HelpFeedbackActivity;
import com.galrato.module.mine.ui.vehicle.MyVehicleActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.style.MIUIStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.base.SharePopupBean;
import com.belsaren.bean.find.UserInfoBean;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.MyInfoActivity;
import com.belsaren.tab.minelibrary.activity.SignetureActivity;
import com.belsaren.tab.minelibrary.adapter.MineBottomListAdapter;
import com.belsaren.tab.minelibrary.adapter.MineCarListAdapter;
import com.belsaren.tab.minelibrary.adapter.MineTopListAdapter;
import com.belsaren.tab.minelibrary.adapter.MyGarageAdapter;
import com.belsaren.tab.minelibrary.databinding.FragmentMineMainViewLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineMainViewModel;
import com.belsaren.umlibrary.beans.UmShareBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.config3.HostUrls;

import app.image.glide.GlideImageLoader;

import app.mine.model.MineBottomItemBean;
import app.mine.model.MineTopItemBean;

import analytics2.BrowseAnalytics;
import analytics2.MineAnalytics;

import events.MessageEvent;

import app.util.function.ActionConsumer;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Binds the generated layout binding to MineMainViewModel. It implements ShareListener so that the
 * popup built in showSharePopup reports the chosen share target back to onShare.
 */
public class MineMainFragment
        extends BaseFragment<FragmentMineMainViewLayoutBinding, MineMainViewModel>
        implements SharePopupWindow.ShareListener {

    private static final String TAG = MineMainFragment.class.getSimpleName();

    private MineTopListAdapter topListAdapter;
    private MineBottomListAdapter bottomListAdapter;
    private MineCarListAdapter carListAdapter;
    /**
     * Request code for the control-password screen launched from onVehicleClick. onActivityResult
     * matches on it before opening the vehicle page.
     */
    public static final int REQUEST_CONTROL_PWD = 0x1002;
    /**
     * Holds the vehicle across the control-password round trip. onVehicleClick sets it just before
     * launching the password screen, and onActivityResult passes it on as the VEHICLE_BEAN extra.
     */
    private GarageBean mCurCarVehicle;
    /**
     * One instance is shared by the top adapter, the bottom adapter and the layout (via
     * bindExtraVariables), so every click path ends in the same handler methods.
     */
    public ClickHandler clickHandler = new ClickHandler();

    /**
     * Switches three views as a set. Logged in shows the info block and the sign-in button and
     * hides the login prompt; logged out does the reverse. Both refreshLoginStatus and the
     * login-state LiveData observer call this.
     */
    private void setLoginViews(boolean isLogin) {

        if (isLogin) {
            getBinding().infoLayout.setVisibility(View.VISIBLE);
            getBinding().loginText.setVisibility(View.GONE);
            getBinding().signInText.setVisibility(View.VISIBLE);
        } else {
            getBinding().infoLayout.setVisibility(View.GONE);
            getBinding().loginText.setVisibility(View.VISIBLE);
            getBinding().signInText.setVisibility(View.GONE);
        }
    }

    /**
     * Created in initViews. stopTracking calls saveCurrentPosition on it, so tracking must not
     * stop before initViews has run.
     */
    private MyGarageAdapter garageAdapter;
    public static final int REQUEST_CODE_104 = 4104;
    public static final int REQUEST_CODE_112 = 4112;
    /**
     * Request code for MyInfoActivity. On RESULT_OK, onActivityResult reloads the title text from
     * the data manager.
     */
    public static final int REQUEST_PROFILE = 0x1006;
    /**
     * Request code for the direct vehicle page opened by onVehicleClick. Its result only reaches
     * the generic resultCode == 1 check in onActivityResult.
     */
    public static final int REQUEST_VEHICLE = 4113;


    /**
     * Shows garageIndicator only when the page index is inside the current garage list and that
     * garage has a non-empty VIN. For example, with two garages, position 2 or -1 falls outside
     * the list, and so does any position while the list is null; all of these hide the indicator.
     */
    private void updateBindButton(int position) {
        List<GarageBean> dataList = viewModel.garages.getValue();
        if (dataList != null && position >= 0 && position < dataList.size()) {
            GarageBean garage = dataList.get(position);
            boolean isBindEnabled = garage != null && !TextUtils.isEmpty(garage.getVin());
            getBinding().garageIndicator.setVisibility(isBindEnabled ? View.VISIBLE : View.GONE);
        } else {
            getBinding().garageIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Reads login state synchronously to update the views at once, then asks the view model to
     * reload the profile. onResume and pull-to-refresh both use this.
     */
    public void refreshLoginStatus() {
        boolean isLogin = viewModel.isLoggedIn();
        setLoginViews(isLogin);
        viewModel.loadUserProfile();
    }



    /**
     * Items come from the view model. An empty list means the popup is never shown, while a shown
     * popup reports selections to this fragment's onShare.
     */
    public void showSharePopup(Context context, View anchorView) {
        SharePopupWindow sharePopupWindow = new SharePopupWindow(context);
        sharePopupWindow.setShareListener(this);
        List<SharePopupBean> list = viewModel.buildSharePopupItems();
        if (list.size() > 0) {
            sharePopupWindow.setItems(list);
            sharePopupWindow.showAtCenter(anchorView);
        }

    }

    /**
     * Each time tracking starts, garage data is requested again with the false flag.
     */
    @Override
    public void startTracking(boolean isFirst, boolean isViewCreate) {
        super.startTracking(isFirst, isViewCreate);
        viewModel.refreshGarageData(false);
    }

    /**
     * The RxBus subscription's Disposable is handed to the view model through addDisposable rather
     * than kept here. Events are forwarded only while both the event and the view model are
     * non-null.
     */
    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                if (rxBusBean != null && viewModel != null) {
                    viewModel.onRxBusEvent(rxBusBean);
                }
            }
        });
        viewModel.addDisposable(disposable);

        // Uses the fragment as lifecycle owner, so header visibility follows every login-state
        // change pushed by the view model.
        viewModel.getLoginStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loginState) {
                setLoginViews(loginState);
            }
        });
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Each adapter is created and attached before its LiveData is observed, so the first
        // emitted list already has an adapter to go to. The top grid uses four columns per row.
        topListAdapter = new MineTopListAdapter(clickHandler, viewModel);
        getBinding().topRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        getBinding().topRecycler.setAdapter(topListAdapter);
        viewModel.activityStats.observe(this, new Observer<List<MineTopItemBean>>() {
            @Override
            public void onChanged(List<MineTopItemBean> listBeans) {
                topListAdapter.submitList(listBeans);
            }
        });

        bottomListAdapter = new MineBottomListAdapter(getContext(), clickHandler);
        getBinding().bottomRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getBinding().bottomRecycler.setAdapter(bottomListAdapter);
        viewModel.menuItems.observe(this, new Observer<List<MineBottomItemBean>>() {
            @Override
            public void onChanged(List<MineBottomItemBean> listBeans) {
                bottomListAdapter.setItems(listBeans);
            }
        });

        // Mirrors every garage-name change into titleText so the title follows the selected
        // garage.
        viewModel.observeGarageName(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                viewModel.titleText.setValue(url);
            }
        });

        // The adapter receives the pager and the indicator. The page listener below recomputes the
        // indicator whenever the user swipes to another garage.
        garageAdapter = new MyGarageAdapter(this, viewModel, getBinding().garageViewPager, getBinding().garageIndicator);
        getBinding().garageViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                updateBindButton(position);
            }
        });
        // Null or empty data shows the no-car layout and clears the adapter. Otherwise the pager
        // is shown, filled, and the indicator is recomputed for the current item directly, because
        // replacing data does not by itself trigger onPageSelected. An exception from setData is
        // printed and also skips that recompute.
        viewModel.garages.observe(this, new Observer<List<GarageBean>>() {
            @Override
            public void onChanged(List<GarageBean> garageBeans) {
                if (garageBeans == null || garageBeans.size() == 0) {
                    getBinding().noCarBindEntriesLayout.setVisibility(View.VISIBLE);
                    getBinding().garageLayout.setVisibility(View.GONE);
                    garageAdapter.clearGarage();
                } else {
                    getBinding().noCarBindEntriesLayout.setVisibility(View.GONE);
                    getBinding().garageLayout.setVisibility(View.VISIBLE);
                    try {
                        garageAdapter.setData(garageBeans);
                        updateBindButton(getBinding().garageViewPager.getCurrentItem());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        viewModel.observeCurVin(this);
        viewModel.observeLifecycle(this);
        viewModel.avatarUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                GlideImageLoader.loadCircleAvatar(getContext(), url, getBinding().headImage);
            }
        });
        viewModel.signatureText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                getBinding().signatureText.setText(text);
            }
        });
        viewModel.setRefreshLayout(getBinding().refreshLayout);
        // When logged out, finishRefresh() is called before the shared refresh. Both paths then update the
        // login views and reload the profile and garage data.
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!viewModel.isLoggedIn()) {
                    getBinding().refreshLayout.finishRefresh();
                }
                refreshLoginStatus();
                viewModel.refreshGarageData(false);
            }
        });
        // True shows the already-signed label with a dim color and no background; false shows the
        // sign-in label in white on the rounded background drawable.
        viewModel.signInSucceeded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getBinding().signInText.setText(aBoolean ? "已签到" : "签到");
                getBinding().signInText.setTextColor(aBoolean ? getResources().getColor(R.color.color_40020C23) : getResources().getColor(R.color.color_ffffff));
                getBinding().signInText.setBackground(aBoolean ? null : getResources().getDrawable(R.drawable.shape_sign_in_view_bg));
            }
        });
    }


    @Override
    public void initArguments() {
        // Builds a component from the application's app component plus a MineViewModelProvider
        // bound to this fragment, then injects this fragment. The view model is only usable after
        // this has run.
        ActivityComponentImpl
                .builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectMineMainFragment(this);

    }

    @Override
    public void onShare(UmShareBean bean, String name) {
        // The name argument is not needed; sharing runs against the hosting base activity.
        viewModel.shareContent(getBaseActivity(), bean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_main_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void bindExtraVariables() {
        // Exposes ClickHandler to the layout as its event listener, so click bindings declared in
        // the layout call its methods.
        getBinding().setEventListener(clickHandler);
    }

    @Override
    public void dismissDialogs() {
        // ClickHandler calls this on its logged-out branches in place of navigating; it adds
        // nothing to the base behaviour.
        super.dismissDialogs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A control-password pass opens the vehicle page for the vehicle stored in mCurCarVehicle,
        // but only when the result also carries ControlPwdResult set to true.
        if (requestCode == REQUEST_CONTROL_PWD && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra("ControlPwdResult", false)) {
                Intent intent = new Intent(getContext(), MyVehicleActivity.class);
                intent.putExtra("VEHICLE_BEAN", mCurCarVehicle);
                startActivity(intent);
            }
        } else if (requestCode == REQUEST_PROFILE && resultCode == Activity.RESULT_OK) {
            viewModel.titleText.setValue(viewModel.getDataManager().getTitleText());
        }
        // This check is separate from the chain above and runs for any request code. Result code 1
        // is Activity.RESULT_FIRST_USER; for example, the signature screen returning it triggers
        // only a profile reload.
        if (resultCode == 1) {
            viewModel.loadUserProfile();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Log.d("TAG", event + " ");
        int eventCode = event.code;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the login page closes, so the
        // header matches the current login state.
        refreshLoginStatus();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the two calls paired. EventBus
        // throws if the same subscriber registers twice, and events only arrive while the fragment
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void stopTracking() {
        super.stopTracking();
        // Stores the pager's current page when tracking stops.
        garageAdapter.saveCurrentPosition();
    }


    /**
     * An inner class so that it can reach the fragment's view model, binding and activity-launch
     * methods directly.
     */
    public class ClickHandler {

        // 日志标签常量
        private static final String TAG_LOGIN_DIALOG = "LoginDialog";

        // 我的点击
        public void onMyInfoClick() {
            // Logged-in users open their profile for result under REQUEST_PROFILE. This is the
            // only handler here that sends logged-out users to the login flow instead of calling
            // dismissDialogs.
            if (viewModel.isLoggedIn()) {
                Intent intent = new Intent(getContext(), MyInfoActivity.class);
                MineMainFragment.this.startActivityForResult(intent, REQUEST_PROFILE);
            } else {
                viewModel.navigateToLogin();
            }
        }

        // 添加车辆
        public void onBindVehicleClick() {
            Log.i(TAG_LOGIN_DIALOG, "onClickBindVehicle isLogin:" + !viewModel.isLoggedIn());
            if (viewModel.isLoggedIn()) {
                // Navigation goes by route path, so the path string must match the destination's
                // registered route.
                ARouter.getInstance().build("/carModule/car_bind").navigation();
            } else {
                dismissDialogs();
            }
        }

        // 扫码绑定车辆
        public void onBindScanQrClick() {
            if (viewModel.isLoggedIn()) {
                ARouter.getInstance().build("/carModule/car_bind_scan_qr_detail").navigation();
            } else {
                dismissDialogs();
            }
        }

        // 设置默认车辆
        public void onSetDefaultVehicle(GarageBean bean) {
            // Switches only when the tapped vehicle is not already the default, which avoids a
            // redundant switch request for the current default.
            if (!bean.isDefaultVehicle()) {
                viewModel.switchGarage(bean.getVin());
            }
        }

        // 车主认证
        public void onLocateVehicle(GarageBean bean) {
            // Wraps the VIN in a location bean to request the owner-certification URL. The
            // transformer adds loading and login checks; success goes to handleCertificationResult
            // and failure to handleError. The subscription is registered with the view model.
            VehicleLocationBean locationBean = new VehicleLocationBean();
            locationBean.setVin(bean.getVin());
            viewModel.addDisposable(viewModel.getDataManager().getOwnerCertificationUrl(locationBean)
                    .compose(ResultTransformers.transformWithLoadingAndLoginCheck(viewModel, ""))
                    .subscribe(item -> handleCertificationResult(item), throwable -> handleError(throwable))
            );
        }

        // 处理认证结果
        private void handleCertificationResult(HttpResult result) throws Exception {
            // Gson hands untyped JSON objects back as LinkedTreeMap, so the url entry is read by
            // key. Any other data type opens nothing. The URL is opened in WebActivity with a
            // fixed title.
            if (result.getData() instanceof LinkedTreeMap) {
                LinkedTreeMap dataMap = (LinkedTreeMap) result.getData();
                Object urlObj = dataMap.get("url");
                Boolean test = (Boolean) dataMap.get("test");

                Intent webIntent = new Intent(getActivity(), WebActivity.class);
                webIntent.putExtra("keep", true);
                webIntent.putExtra("title", "车主认证");
                webIntent.putExtra("url", urlObj.toString());
                startActivity(webIntent);
            }
        }

        // 处理错误
        private void handleError(Throwable throwable) throws Exception {
            // Shows the error through the view model, then reports a wrapped copy of the
            // throwable.
            ResultTransformers.showError(viewModel, throwable);
            ExceptionReporter.reportException(new Exception(throwable));
        }

        // 车辆主页
        public void onVehicleClick(GarageBean bean) {
            // There are three outcomes. With a valid session and no recently shown dialog, a
            // first-protect user gets a dialog whose positive action opens the settings operation
            // page. Other users with a valid session go through the control-password screen.
            // Without a valid session, or when a dialog was shown recently, the vehicle page opens
            // directly.
            if (viewModel.hasValidSession() && !DialogUtil.isRecentlyShown()) {

                if (viewModel.getDataManager().isFirstProtect()) {
                    DialogUtil.showCustomDialog(getActivity(), R.layout.dialog_first_protect,
                            new BooleanCallback() {
                                @Override
                                public void onResult(boolean isPositiveAction) {
                                    if (isPositiveAction) {
                                        ARouter.getInstance().build("/setting/settings_operation_activity").navigation();
                                    }
                                }
                            });
                } else {
                    mCurCarVehicle = bean;
                    String controlActTitleStr = getString(com.galrato.module.mine.R.string.mine_fragment_garage_see_head_tip);
                    Postcard postcard = ARouter.getInstance()
                            .build("/base/control_pwd_activity")
                            .withString("ControlTitleStr", controlActTitleStr);
                    // completion resolves the route's destination class and extras without
                    // navigating. That lets a plain Intent be started for result, which ARouter's
                    // own navigation call does not do from a fragment.
                    LogisticsCenter.completion(postcard);
                    Intent intentMyGarage = new Intent(getActivity(), postcard.getDestination());
                    intentMyGarage.putExtras(postcard.getExtras());
                    // Starting through the fragment routes the result to this fragment's
                    // onActivityResult, where REQUEST_CONTROL_PWD reads mCurCarVehicle.
                    MineMainFragment.this.startActivityForResult(intentMyGarage, REQUEST_CONTROL_PWD);
                }
            } else {
                Intent intent = new Intent(getContext(), com.galrato.module.mine.ui.vehicle.MyVehicleActivity.class);
                intent.putExtra("VEHICLE_BEAN", bean);
                MineMainFragment.this.startActivityForResult(intent, REQUEST_VEHICLE);
            }
        }

        /**
         * Dispatches on the item's display name compared against string resources, so changing a
         * menu label or its resource changes which branch runs. A null item, a blank name or a
         * name matching no resource does nothing. Share and workbench run without a login; every
         * other branch requires one.
         */
        public void onMineItemClick(int position, MineBottomItemBean item) {
            if (item == null) {
                return;
            }
            String title = item.getName();
            if (StringUtils.isNotBlank(title)) {
                //消息中心
                if (title.equals(getResources().getString(R.string.item_array_mine_message_text))) {
                    if (!viewModel.isLoggedIn()) {
                        dismissDialogs();
                        return;
                    }
                    ARouter.getInstance().build("/mineModule/mine_mymessage_activity").navigation();
                    //优惠劵
                } else if (StringUtils.equals(title, getResources().getString(R.string.item_array_mine_coupon_text))) {
                    if (!viewModel.isLoggedIn()) {
                        dismissDialogs();
                        return;
                    }
                    AppRouteNavigator.openCouponCenter();
                    //意见反馈
                } else if (title.equals(getResources().getString(R.string.item_array_mine_feedback_text))) {
                    if (!viewModel.isLoggedIn()) {
                        dismissDialogs();
                        return;
                    }
                    startActivity(new Intent(getContext(), HelpFeedbackActivity.class));
                    //我的订单
                } else if (title.equals(getResources().getString(R.string.item_array_mine_order_form_text))) {
                    if (!viewModel.isLoggedIn()) {
                        dismissDialogs();
                        return;
                    }

                    WebViewBean webViewBean = new WebViewBean();
                    // The order page URL is the web host from HostUrls plus the fixed path.
                    webViewBean.setUrl(HostUrls.getYoungWebUrl() + "/mineOrder");
                    webViewBean.setTitleName("我的订单");
                    AppRouteNavigator.openBaseWebView(webViewBean);

                    BrowseAnalytics.getInstance().trackOrderPageBrowse();

                } else if (title.equals(getResources().getString(R.string.item_array_mine_registration_activities_text))) {// 我报名的活动

                    if (!viewModel.isLoggedIn()) {
                        dismissDialogs();
                        return;
                    }

                    ARouter.getInstance().build("/findModule/mine_my_joinactiveList_activity").navigation();

                } else if (title.equals(getResources().getString(R.string.item_array_mine_share_app_text))) {
                    showSharePopup(getBaseActivity(), getBinding().bottomRecycler);
                } else if (StringUtils.equals(title, getResources().getString(R.string.item_array_mine_workbench_text))) {
                    AppRouteNavigator.openUserWorkbench();
                } else if (StringUtils.equals(title, getResources().getString(R.string.item_array_mine_service_text))) {
                    if (!viewModel.isLoggedIn()) {
                        dismissDialogs();
                        return;
                    }
                    // Missing camera, audio or storage permissions first bring up a non-cancelable
                    // explanation dialog, whose confirm button requests them with code 1001. In
                    // that case the service page is not opened on this tap; it opens on a later
                    // tap once the permissions are held.
                    if (!EasyPermissions.hasPermissions(requireContext(),
                            PermissionGroups.CAMERA_AUDIO_STORAGE_PERMISSIONS)) {
                        MessageDialog.build()
                                .setStyle(MIUIStyle.style())
                                .setCancelable(false)
                                .setTitle("【文件、相机、麦克风权限】使用权限说明")
                                .setMessage("示例出行将申请文件、相机、麦克风权限，用于发送语音消息或实时通话，快速描述车辆问题；保存客服发送的图片、文件及聊天记录（供离线查看），并从相册选取文件发送；即时拍摄故障部位、仪表盘等现场照片/视频，辅助精准诊断等功能，点击确认以请求权限。")
                                .setOkTextInfo(new TextInfo().setFontColor(0xFCFFFFFF))
                                .setCancelTextInfo(new TextInfo().setFontColor(0xFF020C23))
                                .setBackgroundColor(Color.parseColor("#FCFFFFFF"))
                                .setCancelButton("取消",
                                        (baseDialog, v) -> {
                                            baseDialog.dismiss();
                                            return false;
                                        })
                                .setOkButton("确定",
                                        (baseDialog, v) -> {
                                            hideLoading();
                                            EasyPermissions.requestPermissions(requireActivity(),
                                                    getString(R.string.permission_store_camera_audio_setting),
                                                    1001,
                                                    PermissionGroups.CAMERA_AUDIO_STORAGE_PERMISSIONS);
                                            return false;
                                        })
                                .show();
                    } else {
                        MineAnalytics.getInstance().trackOnlineServiceClick();
                        AppRouteNavigator.openOnlineCustomerService(requireActivity(), "app-我的-在线客服");
                    }
                }
            }
        }

        public void onFollowItemClick(int position, MineTopItemBean item) {

            // Login is required. The router bean carries the stored user id only when that id is
            // not blank.
            if (!viewModel.isLoggedIn()) {
                dismissDialogs();
                return;
            }
            UserInfoBean userInfo = AppSpState.getInstance().getUserInfo();
            RouterBean bean = new RouterBean();
            if (userInfo != null) {
                String userId = userInfo.getUserIdStr();
                if (StringUtils.isNotBlank(userId))
                    bean.setUserIdStr(userId);
            }

            // Follows and fans open the same attention screen, with routerId 0 for follows and 1
            // for fans. Collections and posts share one route and differ only by fromType, 1 for
            // collections and 0 for posts.
            if (item.getName().equals("关注")) {
                bean.setRouterId(0);
                AppRouteNavigator.openMyAttention(bean);
            } else if (item.getName().equals("粉丝")) {
                bean.setRouterId(1);
                AppRouteNavigator.openMyAttention(bean);
            } else if (item.getName().equals("收藏")) {
                ARouter.getInstance().build("/findModule/mine_mycollection_activity")
                        .withInt("fromType", 1).navigation();
            } else if (item.getName().equals("发布")) {
                ARouter.getInstance().build("/findModule/mine_mycollection_activity")
                        .withInt("fromType", 0).navigation();
            }

        }

        public void onSettingsClick() {
            // Login is required; the view model performs the navigation to settings.
            if (!viewModel.isLoggedIn()) {
                dismissDialogs();
                return;
            }
            viewModel.openSettings();
        }

        public void onSignInClick() {
            if (!viewModel.isLoggedIn()) {
                dismissDialogs();
                return;
            }
            // Passes the current sign-in state to the reward page, with a null state treated as
            // false.
            AppRouteNavigator.openSigninReward(viewModel.signInSucceeded.getValue() == null ? false : viewModel.signInSucceeded.getValue());
        }

        public void onSignatureClick() {
            if (!viewModel.isLoggedIn()) {
                dismissDialogs();
                return;
            }
            Intent intent = new Intent(getActivity(), SignetureActivity.class);
            // Its result is handled only by the resultCode == 1 check in onActivityResult.
            startActivityForResult(intent, 0x1);
        }

    }
}
