/*
 * A shared base for data-bound screens. onCreate first fixes font scale and status bar, then
 * inflates the layout, binds the injected view model and subscribes to its loading, error, expiry,
 * remote-login, event and logout signals, then runs the subclass hooks in a fixed order. The view
 * model's signals become dialogs, toasts and login prompts through one DialogUtil instance, and
 * expiry or remote login also clear the stored session and log out. The class also handles runtime
 * permissions (routed through a web view first), phone calls, throttled clicks, hiding the
 * keyboard on outside taps, and page name, params and duration for tracking.
 */
package com.galrato.basemodule.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.R;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.dialog.LoginPrompts;
import com.galrato.basemodule.netManager.BaseUiInterface;
import com.galrato.basemodule.popwindow.NormalDialogTextPopWindow;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.basemodule.ui.web.AdvancedWebView;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.PermissionGroups;
import com.galrato.basemodule.utils.PermissionUtils;
import com.galrato.basemodule.utils.UserSessionHelper;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.tencent.mars.xlog.Log;

import tracker.TrackerPageInfo;
import tracker.TrackingToggle;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * T is the binding class generated for getLayoutId's layout; V is the injected view model stored
 * in it under getBindingVariableId.
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity implements BaseView, TrackerPageInfo, TrackingToggle, BaseUiInterface {

    private static final String TAG = "BaseActivity";
    /**
     * Request code used by both phone-call paths; the denial callbacks in requestPermissions act
     * only when the result carries the code that was requested.
     */
    public static final int REQUEST_CALL_PHONE = 0x1008;
    public static final String[] DEFAULT_PERMISSIONS = PermissionGroups.LOCATION_AND_STORAGE_PERMISSIONS;

    private PermissionUtils permissionUtils;

    @Inject
    public V viewModel;
    private T binding;
    /**
     * Holds at most one deferred dialog: a second showDialogWhenReady before resume replaces the
     * first, and onResume runs it once and clears it.
     */
    private Runnable pendingAction;
    /**
     * True only between onResume and onPause, so it is false before the first resume.
     */
    public boolean resumed;
    private DialogUtil dialogUtil;
    /**
     * Epoch millis of the latest onResume; it stays 0 until then, which getPageParams checks
     * before reporting a duration.
     */
    private long startTime;
    private NormalDialogTextPopWindow popWindow;
    /**
     * Kept in fields so onDestroy can detach them, since the view model's observables can outlive
     * this screen and would otherwise keep a reference to it.
     */
    private Observable.OnPropertyChangedCallback expiredCallback;
    private Observable.OnPropertyChangedCallback remoteLoginCallback;

    /**
     * 重置所有信息同时登出登录
     */
    private void hideDialogsAndLogin() {
        // Runs on the UI thread through dismissDialog when the view model reports an expired
        // session: the session is cleared before logout, and the prompt ends up hidden.
        UserSessionHelper.getInstance().clearUserSession();
        UserSessionHelper.getInstance().logout();
        hideLoginDialog();
    }

    /**
     * 重置所有信息同时登出登录
     */
    private void showDialogsAndLogin() {
        // Same clear-then-logout sequence as hideDialogsAndLogin, but it ends by showing the login
        // prompt; reached through showErrorMessage on a remote login.
        UserSessionHelper.getInstance().clearUserSession();
        UserSessionHelper.getInstance().logout();
        showLoginDialog();
    }


    /**
     * 展示弹框
     */
    private void showConfirmDialog(String contentSting, String confirmString) {
        showTextDialog(contentSting, confirmString);
    }

    private void bindViewModel() {
        // Order matters: the view model is set before initViews so subclasses see bound views, and
        // the lifecycle owner is set before executePendingBindings so LiveData expressions in the
        // layout resolve on the first pass.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setVariable(getBindingVariableId(), viewModel);
        initViews();
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        // With no view model, the binding still exists, but none of the observers below are
        // registered and onDestroy skips detaching them.
        if (viewModel == null) return;
        viewModel.getLoading()
                .observe(this, aBoolean -> {
                    if (aBoolean) {
                        showMessageWithCancel(viewModel.getLoadingMessage(), viewModel.isLoadingCancelable());
                    } else {
                        hideLoading();
                    }
                });
        viewModel.getErrorState()
                .observe(this, aBoolean -> {
                    if (aBoolean) {
                        showLoadingMessage(viewModel.getErrorMsg());
                        // Resetting the flag stops the same error toast from repeating when
                        // LiveData redelivers its last value, for example to the observer of a
                        // recreated screen.
                        viewModel.setErrorState(false);
                    }
                });

        expiredCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a change to true acts; resetting the flag to false fires this callback
                // again but does nothing.
                if (viewModel.getExpiredObservable().get()) {
                    dismissDialog();
                }
            }
        };
        viewModel.getExpiredObservable().addOnPropertyChangedCallback(expiredCallback);

        remoteLoginCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.getRemoteLoginObservable().get()) {
                    // Only a true value acts: showErrorMessage toasts the message, then clears the
                    // session and shows the login prompt.
                    showErrorMessage(viewModel.getRemoteLoginMsg());
                }
            }
        };
        viewModel.getRemoteLoginObservable().addOnPropertyChangedCallback(remoteLoginCallback);

        // A bound method reference: a lambda capturing nothing is one instance for every screen, which
        // LiveData refuses to observe twice when two screens share a view model.
        viewModel.getEventLiveData().observe(BaseActivity.this, EventBus.getDefault()::post);

        // Unlike the remote-login path, this shows the login prompt without clearing the session
        // here.
        viewModel.getLogoutLiveData().observe(BaseActivity.this, aBoolean -> {
            if (aBoolean) {
                showLoginDialog();
            }
        });
    }

    /**
     * 初始化参数
     */
    public abstract void initParams();

    /**
     * init ViewDataBinding
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * init ViewDataBinding 里的VariableId
     */
    public abstract int getBindingVariableId();

    @Override
    public boolean isTrackingEnabled() {
        // Tracking is off unless a subclass overrides this.
        return false;
    }

    /**
     * 绑定
     */
    public void initViews() {
    }


    public void initObservers() {
    }

    public void initEvents() {
    }

    /**
     * 初始化数据
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);


    private void dialPhone(String phone) {
        // ACTION_CALL dials at once and needs CALL_PHONE, which is why both public callers check
        // or request that permission first.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_CALL);
        i.setData(Uri.parse("tel:" + phone));
        startActivity(i);
    }

    private void onBindCancelClick(View view) {
        // Cancel action of the vehicle-binding dialog built in isNetworkAvailable; showLoading
        // only dismisses the alert.
        showLoading();
    }

    private static void openBindVehicle(View view) {
        ARouter.getInstance().build("/vehicle/bind_activity").navigation();
    }

    @Override
    public void showMessageRes(int msgRes) {
        dialogUtil.showLoading(this, getString(msgRes));
    }

    public void setThrottledClick(View view, int time, Consumer<Object> consumer) {
        // throttleFirst lets the first click in each window through; with time 500, clicks at 0,
        // 200 and 600 ms deliver those at 0 and 600. The disposable is handed to the view model
        // only when one exists, otherwise nothing here disposes it.
        Disposable disposable = RxView.clicks(view)
                .throttleFirst(time, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
        if (viewModel != null) viewModel.addDisposable(disposable);
    }

    public void setThrottledClick500(View view, Consumer<Object> consumer) {
        Disposable disposable = RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
        if (viewModel != null) viewModel.addDisposable(disposable);
    }

    public void showToast(String msg) {
        // Null, empty or whitespace-only messages are dropped without a toast.
        if (StringUtils.isNotBlank(msg)) {
            ToastHelper.showShortToast(this, msg);
        }
    }


    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return getClass().getSimpleName();
    }


    @Nullable
    @Override
    public Map<String, ?> getPageParams(@NonNull Context context) {
        // The user id comes from the app component's repository, so this needs
        // BaseApplication.initSdks to have built that component.
        Map<String, Object> result = new HashMap<>();
        DataManager dataManager = BaseApplication.getInstance().getAppComponent().getRepository();
        result.put("customerId", dataManager.getUserId());
        result.put("account", CommonUtil.getLoginMobile());

        // Duration counts from the latest onResume: resumed at 10,000 and queried at 13,500 gives
        // 3,500 ms. The startTime check keeps out a screen that never resumed, where now minus 0
        // would be the whole epoch time.
        if (getDuration() > 0 && startTime > 0) {
            Log.d("AndroidTracker", ("startTime " + startTime + " endTime:" + System.currentTimeMillis() + " duration:" + getDuration()));
            result.put("eventDuration", getDuration());
        }
        return result;
    }


    public void onPermissionResult(boolean result, int code) {
    }

    public void setLightStatusBar() {
        //设置状态拦为浅色，字体颜色为深色
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void showMessage(String msg) {
        dialogUtil.showLoading(this, msg);
    }

    public void showDialog(DialogUtil.DialogParams dialogBuilder) {
        dialogUtil.showParamsDialog(this, dialogBuilder);
    }

    public void showConfirm(String content, View.OnClickListener onClickListener) {
        dialogUtil.showAlert(this, content, onClickListener);
    }

    public void showCancelConfirm(String content, View.OnClickListener onNoClickListener, View.OnClickListener onFinishClickListener) {
        dialogUtil.showAlertWithCancel(this, content, onNoClickListener, onFinishClickListener);
    }

    @Override
    public void hideLoading() {
        dialogUtil.dismissLoading();
    }

    public void showConfirmOnly(String content, View.OnClickListener onNoClickListener) {
        dialogUtil.showSingleButtonAlert(this, content, onNoClickListener);
    }

    @Override
    public void showLoading() {
        // Closes the current alert dialog rather than opening a loader; loading indicators are
        // shown through showMessage and showMessageWithCancel.
        dialogUtil.dismissAlert();
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showLoadingMessage(String errorMsg) {
        com.galrato.basemodule.utils.ToastHelper.showTextToast(BaseApplication.getInstance(), errorMsg);
    }

    public void showTextDialog(String contentSting, String confirmString) {
        dialogUtil.showConfirm(this, contentSting, confirmString);
    }

    public void showDialogWhenReady(String contentSting, String confirmString) {
        // While paused the dialog waits in pendingAction and appears on the next onResume; only
        // the latest waiting request survives.
        if (resumed) {
            showTextDialog(contentSting, confirmString);
        } else {
            pendingAction = () -> {
                showConfirmDialog(contentSting, confirmString);
            };
        }
    }

    @Override
    public void dismissDialog() {
        CommonUtil.logStackTrace();
        // The stack trace is logged before the logout is posted to the UI thread, since property
        // callbacks can fire on whichever thread changed the value.
        runOnUiThread(this::hideDialogsAndLogin);
    }

    public void showLoginDialog() {
        Log.i("LoginDialog", "showLogin !isDestroyed() " + !isDestroyed());
        // A destroyed screen must not open the prompt; the flag passed to LoginPrompts chooses
        // show or hide.
        if (!isDestroyed()) {
            LoginPrompts.showLoginPrompt(true);
        }
    }

    @Override
    public void finishView() {
        // Clears the whole task and starts the main screen as its new root instead of finishing
        // only this screen.
        ARouter.getInstance().build("/main/main_activity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    public void hideLoginDialog() {
        if (!isDestroyed()) {
            LoginPrompts.showLoginPrompt(false);
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        // Logged-in users with no stored VIN get the bind-vehicle dialog, whose confirm opens the
        // bind screen and whose cancel closes the alert. Every other case hands off to the login
        // navigator. The result is the login state, not connectivity.
        if (viewModel.isLoggedIn()) {
            if (TextUtils.isEmpty(viewModel.getDataManager2().getVin())) {
                showDialog(new DialogUtil.DialogParams()
                        .setContent(getString(R.string.main_bind_msg))
                        .setCancelText(getString(R.string.main_bind_cancel))
                        .setConfirmText(getString(R.string.main_bind_confirm))
                        .setCancelListener(this::onBindCancelClick)
                        .setConfirmListener(BaseActivity::openBindVehicle)
                );
            } else {
                AppRouteNavigator.navigateToLoginIfNeeded();
            }
        } else {
            AppRouteNavigator.navigateToLoginIfNeeded();
        }
        return viewModel.isLoggedIn();
    }

    @Override
    public void showDialog(String contentSting, String confirmString, View.OnClickListener onClickListener) {
        dialogUtil.showConfirmWithListener(this, contentSting, confirmString, onClickListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.i("page", "onCreate " + this.getClass().getSimpleName());
        // Runs before super.onCreate, so subclass parameters are set before any view, binding or
        // view-model observer exists.
        initParams();
        super.onCreate(savedInstanceState);

        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            // Forces the system font size back to 1 so text keeps its designed size; a user scale
            // of 1.3 is reset to 1 in this screen's resources.
            if (config.fontScale != 1) {//非默认值
                config.fontScale = 1;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        setLightStatusBar();
        // Must exist before bindViewModel, whose loading observer may call it immediately with a
        // value LiveData already holds.
        dialogUtil = new DialogUtil();
        bindViewModel();
        initObservers();
        initData(savedInstanceState);
        initEvents();
        // Registration happens last, after initData and initEvents, and only when a subclass opts
        // in.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }


    /**
     * 是否使用 EventBus
     */
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        Log.i("page", "destroy " + this.getClass().getSimpleName());
        dialogUtil.dismissAll();
        // expiredCallback and remoteLoginCallback are assigned together in bindViewModel, so a
        // non-null expiredCallback means both are registered.
        if (viewModel != null && expiredCallback != null) {
            viewModel.getExpiredObservable().removeOnPropertyChangedCallback(expiredCallback);
            viewModel.getRemoteLoginObservable().removeOnPropertyChangedCallback(remoteLoginCallback);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        Log.i("page", "onPause " + this.getClass().getSimpleName());
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        Log.i("page", "resume " + this.getClass().getSimpleName());
        super.onResume();
        // The deferred dialog runs before resumed becomes true; the start time is reset on every
        // resume, so durations measure only the latest visible stretch.
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }

        resumed = true;
        startTime = System.currentTimeMillis();
    }

    public void requestPermissions(final int requestCode,
                                   String rationaleInfoText,
                                   final String goToSettingsTip,
                                   String... permissions) {

        // One PermissionUtils per screen is reused, but each call installs a new listener, so only
        // the latest request's callbacks apply.
        if (permissionUtils == null) {
            permissionUtils = new PermissionUtils(this);
        }
        permissionUtils.setPermissionResultListener(new PermissionUtils.PermissionResultListener() {
            @Override
            public void onPermissionGranted(int code, List<String> perms) {
                // Grants report whatever code comes back, while the two denial paths below report
                // only for the code this call requested.
                onPermissionResult(true, code);
            }

            @Override
            public void onPermissionDenied(int code, List<String> perms) {
                if (code == requestCode) {
                    onPermissionResult(false, code);
                }
            }

            @Override
            public void onPermissionDeniedPermanently(int code, List<String> perms) {
                if (code == requestCode) {
                    onPermissionResult(false, code);
                    // A permanent denial also shows the settings dialog with the given tip, since
                    // the system will not prompt again.
                    PermissionUtils.showSettingsDialog(BaseActivity.this, goToSettingsTip, perms);
                }
            }
        });
        permissionUtils.requestPermissions(requestCode, rationaleInfoText, goToSettingsTip, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 先交给 webview 处理权限结果
        if (AdvancedWebView.handlePermissionResult(requestCode, permissions, grantResults)) {
            return;
        }
        if (permissionUtils != null) {
            permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * The annotation ties this method to REQUEST_CALL_PHONE for EasyPermissions, which can invoke
     * it again once that request is fully granted.
     */
    @AfterPermissionGranted(REQUEST_CALL_PHONE)
    public void checkPhone() {
        if (PermissionUtils.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            dialPhone(getString(R.string.mine_bind_consumer_hotline));
        } else {
            requestPermissions(REQUEST_CALL_PHONE, getString(R.string.base_permission_rationale), getString(R.string.permission_call_setting), Manifest.permission.CALL_PHONE);
        }
    }

    public void callPhoneWithPermission(String phone) {
        // Without the permission, the number is not kept; after the grant the caller must call
        // again to dial.
        if (PermissionUtils.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            dialPhone(phone);
        } else {
            requestPermissions(REQUEST_CALL_PHONE, getString(R.string.base_permission_rationale), getString(R.string.permission_call_setting), Manifest.permission.CALL_PHONE);
        }
    }

    public T getBinding() {
        return binding;
    }

    // The names the screens ask by, for the binding and the view model.
    public T getViewDataBinding() {
        return binding;
    }

    public V getMViewModel() {
        return viewModel;
    }

    public void hideDialog() {
        dialogUtil.dismissConfirm();
    }

    @Override
    public void showMessageWithCancel(String value, boolean canCancel) {
        dialogUtil.showLoadingCancelable(this, value, canCancel);
    }

    /**
     * 展示toast error msg
     */
    @Override
    public void showErrorRes(int msgId) {
        com.galrato.basemodule.utils.ToastHelper.showTextToast(BaseApplication.getInstance(), getString(msgId));
    }


    @Override
    public void showWarning(String msg) {
        com.galrato.basemodule.utils.ToastHelper.showShortTextToast(BaseApplication.getInstance(), msg);

    }

    public boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            // 获取 EditText 在窗口中的位置，leftTop[0]为左边距，leftTop[1]为上边距；
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 只要判断当前点击位置在EditText这个区域的左边，上边，右边，和下边外，即为点击EditText区域外；
            return !(ev.getX() > left) || !(ev.getX() < right) || !(ev.getY() > top) || !(ev.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // On a press outside the focused EditText the keyboard is hidden before normal
            // dispatch; currentFocus cannot be null here because isTouchOutsideEditText only
            // returns true for an EditText.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View currentFocus = getCurrentFocus();
                if (isTouchOutsideEditText(currentFocus, ev)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(ev);
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached when the window leaves the event unhandled or dispatch throws, so the activity's
        // own onTouchEvent gets the event.
        return onTouchEvent(ev);
    }


    @Override
    public void showLoading(boolean showLoading) {
        if (showLoading) {
            showMessage(getString(R.string.base_loading));
        } else {
            hideLoading();
        }
    }

    public boolean isLoggedIn() {
        // Login is judged only by a non-blank stored access token, independent of the view model's
        // isLoggedIn.
        if (StringUtils.isNotBlank(AppSpState.getInstance().getLoginAccessToken())) {
            return true;
        }
        return false;
    }

    @Override
    public long getDuration() {
        // Before the first onResume startTime is 0 and this returns the raw current time, which is
        // why callers also check startTime.
        return System.currentTimeMillis() - startTime;
    }

    @Override
    public void showErrorMessage(String tip) {
        // Toast and logout run together on the UI thread because the remote-login callback may
        // fire off the main thread.
        runOnUiThread(() -> {
            showToast(tip);
            showDialogsAndLogin();
        });
    }


}
