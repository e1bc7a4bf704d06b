/*
 * Runs the password step of login. It pre-fills the phone number stored in SPUtils and turns the
 * view model's password text into the pwdVisible flag, which sets the colour of the login button.
 * It gives one PasswordClickHandler to both the layout binding and the view model, so clicks from
 * either side act on this fragment's views and activity. When the view model's login-enabled
 * LiveData emits true, it sets the push alias. Each onResume records a page-browse analytics
 * event.
 */
package com.galrato.module.login.ui.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import analytics2.BrowseAnalytics;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.jgPush.JgPushManager;
import com.galrato.module.login.BR;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.FragmentPassWordLoginBinding;
import com.galrato.module.login.di.DaggerLoginComponent;
import com.galrato.module.login.di.LoginModule;
import com.galrato.module.login.viewmodel.PasswordLoginViewModel;

public class PasswordLoginFragment
        extends BaseFragment<FragmentPassWordLoginBinding, PasswordLoginViewModel> {

    private static final String TAG = PasswordLoginFragment.class.getSimpleName();

    /**
     * Created with the fragment, so the same instance exists before bindExtraVariables and
     * initViews hand it to the binding and the view model.
     */
    public PasswordClickHandler clickHandler  = new PasswordClickHandler();

    /**
     * Starts false, so the first toggle reveals the password; only togglePasswordVisibility flips
     * it.
     */
    private boolean passwordVisible = false; // 密码是否可见标记

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        // The observer is tied to this fragment's lifecycle, and each true emission calls
        // setUserAlias again, so repeated true values repeat the call.
        viewModel.getLoginEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    //登录后，设置别名
                    JgPushManager.getInstance().setUserAlias();
                }
            }
        });
    }

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        //从sharepreference获取用户手机号码
        String acc = SPUtils.getInstance().getString("sp_login_mobile");
        getBinding().tvPhone.setText(acc);
        // Despite its name, pwdVisible follows whether the password is non-empty, not whether it
        // is shown: typing "a" sets it true, and clearing the field sets it false.
        viewModel.password.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String password) {
                if (password.isEmpty()){
                    viewModel.pwdVisible.setValue(false);
                }else {
                    viewModel.pwdVisible.setValue(true);
                }
            }
        });
        viewModel.pwdVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True picks the first colour resource and false picks the second, so the button's
                // colour follows whether a password has been entered.
                getBinding().tvPwdLogin.setBackgroundColor(aBoolean?getResources().getColor(R.color.color_ff2878b9):getResources().getColor(R.color.color_33020C23));
            }
        });
        // Lets the view model call back into setClickable, onLoginFinished and the other handler
        // methods.
        viewModel.setEventListener(clickHandler);
    }

    @Override
    public void initArguments() {
        // Builds the login component from the application component and a LoginModule that wraps
        // the host activity, then injects this fragment.
        DaggerLoginComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new LoginModule(getActivity()))
                .build()
                .injectPasswordLoginFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pass_word_login;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setListener(clickHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the browse event on every resume, including when the user returns from another
        // screen.
        BrowseAnalytics.getInstance().trackLoginPasswordBrowse();
    }

    @Override
    public boolean isTrackingEnabled() {
        // Returns false; this screen's browse event is recorded in onResume instead.
        return false;
    }

    /**
     * Non-static inner class, so each method reaches this fragment's binding, resources and
     * activity, and needs the fragment's view to still exist.
     */
    public class PasswordClickHandler{
        public void setClickable(Boolean clickable){
            getBinding().tvPwdLogin.setClickable(clickable);
        }
        public void onForgotPasswordClick(){
            // Opens the forgot-password route by path and passes a display title as the "title"
            // string extra.
            ARouter.getInstance()
                    .build("/login/login_forgetpwd_activity")
                    .withString("title", "忘记密码")
                    .navigation();
        }

        public void togglePasswordVisibility() {
            // The flag is flipped first, so the icon and the transformation below both follow the
            // new state.
            passwordVisible = !passwordVisible;
            getBinding().ivLoginSeepass.setImageDrawable(passwordVisible ? getResources().getDrawable(R.drawable.icon_seepwd) : getResources().getDrawable(R.drawable.icon_seepwd_not));
            // HideReturnsTransformationMethod shows the typed text and
            // PasswordTransformationMethod masks it, so each toggle swaps between plain and masked
            // input.
            getBinding().etLoginPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        }

        public void onLoginFinished() {
            // Finishing the host activity ends the login flow after a successful login, as
            // onBackClick below does on back.
            getActivity().finish();
        }

        public void onBackClick(){
            getActivity().finish();
        }
    }
}
