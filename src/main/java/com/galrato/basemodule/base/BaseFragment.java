/*
 * Base for data-bound screens that inflates the layout, binds the injected view model to it and
 * turns the view model's state into UI on the host activity. onCreate reads arguments,
 * onCreateView inflates the binding, and onViewCreated binds the model, subscribes to its loading,
 * error, event, expiry, remote-login and logout signals, then runs the subclass hooks
 * initListeners, initViews and afterViewCreated in that order. Most UI calls forward to the host
 * when it is a BaseActivity and do nothing otherwise. The two property callbacks made in
 * onViewCreated are removed in onDestroyView, while the LiveData observers end with the view
 * lifecycle.
 */
package com.galrato.basemodule.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.util.function.ActionConsumer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.R;
import com.galrato.basemodule.netManager.BaseUiInterface;
import com.galrato.basemodule.ui.DialogUtil;
import com.galrato.basemodule.utils.PermissionUtils;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.tencent.mars.xlog.Log;

import events.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import tracker.TrackerPageInfo;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;

public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel> extends TrackerFragment implements BaseView, TrackerPageInfo, BaseUiInterface {

    public static final int phoneRequestCode = 0x1008;

    /**
     * Set in onCreateView and read in onViewCreated; null before the view is created.
     */
    private T binding;
    /**
     * Filled by injection; setOnThrottledClick and isNetworkAvailable use it without a null check,
     * so it must be injected before they run.
     */
    @Inject
    public V viewModel;

    /**
     * Created on the first requestPermissions call; onRequestPermissionsResult forwards results
     * only once it exists.
     */
    private PermissionUtils permissionUtils;
    private DialogUtil dialogUtil;
    /**
     * Both callbacks are kept so onDestroyView can unregister the same instances;
     * ObservableBoolean callbacks are not tied to a lifecycle and would otherwise keep firing
     * after the view is gone.
     */
    private Observable.OnPropertyChangedCallback expiredCallback;
    private Observable.OnPropertyChangedCallback remoteLoginCallback;
    /**
     * Created in onCreate with the no-argument constructor, so it is bound to the looper of the
     * thread running onCreate, the main thread.
     */
    public Handler handler;

    @Override
    public void showMessageRes(int msg) {
        // requireActivity throws IllegalStateException when the fragment is detached; a host that
        // is not a BaseActivity makes this a no-op, as in the other forwarding methods below.
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).showMessageRes(msg);
        }
    }

    @Override
    public void showMessage(String message) {
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).showMessage(message);
        }
    }

    @Override
    public void showErrorRes(int errorMsgRes) {
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).showErrorRes(errorMsgRes);
        }
    }

    @Override
    public void showErrorMessage(String errprMsg) {
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).showErrorMessage(errprMsg);
        }
    }

    @Override
    public void showWarning(String warningMsg) {
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).showWarning(warningMsg);
        }
    }

    @Override
    public void hideLoading() {
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).hideLoading();
        }
    }

    @Override
    public void showLoading() {
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).showLoading();
        }
    }

    @Override
    public void showLoadingMessage(String msg) {
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).showLoadingMessage(msg);
        }
    }


    @Override
    public void showMessageWithCancel(String message, boolean cancelAble) {
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).showMessageWithCancel(message,cancelAble);
        }
    }

    public boolean isLoggedIn(){
        // Reads the stored access token directly rather than asking the view model; a null, empty
        // or whitespace-only token counts as logged out.
        if (StringUtils.isNotBlank(AppSpState.getInstance().getLoginAccessToken())) {
            return true;
        }else {
            return false;
        }
   }

    @Override
    public void dismissDialog() {
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).dismissDialog();
        }
    }

    @Override
    public void finishView() {
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).finishView();
        }
    }


    @Override
    public boolean isNetworkAvailable() {
       // Logged in with no VIN on record opens a dialog offering to bind a vehicle; not logged in
       // opens the login route. The result is the login state either way, so true still comes back
       // when the bind dialog is shown.
       if(viewModel.isLoggedIn()){
           if(TextUtils.isEmpty(viewModel.getDataManager2().getVin())){
               ((BaseActivity)getActivity()).showDialog(new DialogUtil.DialogParams()
                       .setContent(getString(R.string.main_bind_msg))
                       .setCancelText(getString(R.string.main_bind_cancel))
                       .setConfirmText(getString(R.string.main_bind_confirm))
                       .setCancelListener(view ->onBindCancelClick(view))
                       .setConfirmListener(view ->onBindConfirmClick(view))
                       );
           }
       }else {
           ARouter.getInstance().build("/login/login_main_activity").navigation();
       }
        return viewModel.isLoggedIn();
    }

    public void setOnThrottledClick(View view, ActionConsumer<Object> consumer) {
        // throttleFirst keeps the first click and drops the rest of each 500 ms window: taps at 0,
        // 200 and 600 ms deliver 0 and 600. The subscription lives in the view model's
        // CompositeDisposable, so it is disposed when the view model is cleared, not when this
        // view is destroyed.
        Disposable disposable = RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
        viewModel.addDisposable(disposable);
    }


    
    /**
     * Hook called with the outcome of a request made through requestPermissions; empty by default.
     */
    public void onPermissionResult(boolean isGranted, int requestCode) {

    }

    public void requestPermissions(final int permissionRequestCode, String explainText, final String settingsMessage, String... perms) {
        if (permissionUtils == null) {
            permissionUtils = new PermissionUtils(this);
        }
        // Each call replaces the listener, so only the latest request's code is checked on denial;
        // grants are passed on for any code.
        permissionUtils.setPermissionResultListener(new PermissionUtils.PermissionResultListener() {
            @Override
            public void onGranted(int requestCode, List<String> perm) {
                onPermissionResult(true, requestCode);
            }

            @Override
            public void onDenied(int requestCode, List<String> perm) {
                if (requestCode == permissionRequestCode) {
                    onPermissionResult(false, requestCode);
                }
            }

            @Override
            public void onDeniedPermanently(int requestCode, List<String> perm) {
                if (requestCode == permissionRequestCode) {
                    onPermissionResult(false, requestCode);
                    // After reporting the denial, a permanent refusal also offers the settings
                    // screen with settingsMessage.
                    PermissionUtils.showSettingsDialog(getActivity(), settingsMessage, perm);
                }
            }
        });
        permissionUtils.requestPermissions(permissionRequestCode, explainText, settingsMessage, perms);
    }

    public abstract int getLayoutId();

    /**
     * Id of the layout variable that onViewCreated sets to the view model.
     */
    public abstract int getBindingVariableId();

    /**
     * Called at the start of onCreate, before super.onCreate, so arguments are read before
     * anything later in the lifecycle.
     */
    public abstract void initArguments();

    public abstract void initViews(@NonNull View view, @Nullable Bundle savedInstanceState);

    /**
     * Hook run right after the view model is bound, before the lifecycle owner and pending
     * bindings are applied.
     */
    public void bindExtraVariables() {
    }

    public void afterViewCreated() {
    }

    public void initListeners() {
    }

    public void callPhone(String phoneNumber){
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).callPhoneWithPermission(phoneNumber);
        }
    }

    @Override
    public void showDialog(String title, String confirm, View.OnClickListener onConfirmClick) {
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).showConfirm(title,onConfirmClick);
        }
    }

    @AfterPermissionGranted(phoneRequestCode)
    public void checkPhone() {
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).checkPhone();
        }
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException when the host is not a BaseActivity, unlike the forwarding
        // methods that check first.
        return (BaseActivity) requireActivity();
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            showMessage(getString(R.string.base_loading));
        } else {
            hideLoading();
        }
    }

    @Override
    public void showError(String erromsg) {

    }

    public Context getAppContext() {
        return BaseApplication.getInstance().getApplicationContext();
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

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initArguments();
        handler = new Handler();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logs the concrete class name under the tag "page" each time a view is created.
        Log.i("page", getClass().getSimpleName());
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removes each callback only when it was registered, then clears the fields so a later
        // onViewCreated starts fresh.
        if (viewModel != null) {
            if (expiredCallback != null) {
                viewModel.getExpiredObservable().removeOnPropertyChangedCallback(expiredCallback);
            }
            if (remoteLoginCallback != null) {
                viewModel.getRemoteLoginObservable().removeOnPropertyChangedCallback(remoteLoginCallback);
            }
        }
        expiredCallback = null;
        remoteLoginCallback = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results reach PermissionUtils only after a requestPermissions call has created it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionUtils != null) {
            permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    public void dismissDialogs(){
        FragmentActivity activity = requireActivity();
        if(activity instanceof BaseActivity){
            ((BaseActivity)activity).showLoginDialog();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding the view model and setting this fragment as lifecycle owner lets LiveData in the
        // layout update the views; executePendingBindings applies them now rather than on the next
        // frame.
        binding.setVariable(getBindingVariableId(), viewModel);
        bindExtraVariables();
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        if (viewModel == null) {
            return;
        }
        // Observers use the view lifecycle owner so they stop in onDestroyView and are not
        // duplicated when the view is recreated.
        viewModel.getLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (isShow) {
                    // The message and cancel flag are read when the value arrives, from the view
                    // model's current fields.
                    showMessageWithCancel(viewModel.getLoadingMessage(), viewModel.isLoadingCancelable());
                } else {
                    hideLoading();
                }
            }
        });
        viewModel.getErrorState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // The error text goes through showLoadingMessage, and the state is reset to
                    // false so a re-subscribing observer, such as after the view is recreated,
                    // does not receive the same error again.
                    showLoadingMessage(viewModel.getErrorMsg());
                    viewModel.setErrorState(false);
                }
            }
        });
        viewModel.getEventLiveData().observe(getViewLifecycleOwner(), new Observer<MessageEvent>() {
            @Override
            public void onChanged(MessageEvent event) {
                // Relays each view model event to the default EventBus, so subscribers outside
                // this screen receive it.
                EventBus.getDefault().post(event);
            }
        });
        expiredCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reads the field rather than the callback arguments; only a change to true calls
                // dismissDialog.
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
                    showErrorMessage(viewModel.getRemoteLoginMsg());
                }
            }
        };
        viewModel.getRemoteLoginObservable().addOnPropertyChangedCallback(remoteLoginCallback);
        // A logout value of true opens the host's login dialog.
        viewModel.getLogoutLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoginOut) {
                FragmentActivity activity = requireActivity();
                if(activity instanceof BaseActivity){
                    if (isLoginOut&&activity!=null) ((BaseActivity)activity).showLoginDialog();
                }

            }
        });
        // Subclass hooks run only after all observers and callbacks are in place, in the order
        // listeners, views, then afterViewCreated.
        initListeners();
        initViews(view, savedInstanceState);
        afterViewCreated();
    }

    private void onBindCancelClick(View view){
        ((BaseActivity)getActivity()).showLoading();
    }

    private static void onBindConfirmClick(View view){
        // Opens the vehicle binding route from the bind dialog's confirm button.
        ARouter.getInstance().build("/vehicle/bind_activity")
                .navigation();
    }
}
