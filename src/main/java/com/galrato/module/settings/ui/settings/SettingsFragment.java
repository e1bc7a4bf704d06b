/*
 * Shows the settings list. initArguments builds the Dagger component and injects this fragment,
 * which gives it its viewModel. bindExtraVariables then puts the clickHandler instance into the
 * layout as its event listener, and the layout's clicks call that handler. The handler moves to
 * the about, address and update pages through the Navigation component, clears caches after a
 * confirm dialog, and signs out only on a second tap within four seconds.
 */
package com.galrato.module.settings.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.CacheUtils;
import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;
import com.galrato.module.settings.databinding.FragmentSettingsBinding;
import com.galrato.module.settings.di.SettingsComponentImpl;
import com.galrato.module.settings.di.SettingsViewModelModule;
import com.galrato.module.settings.viewmodel.SettingFragmentViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SettingsFragment extends BaseFragment<FragmentSettingsBinding, SettingFragmentViewModel> {

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Nullable
    @Override
    public String getPageName(@NonNull Context context) {
        return "设置";
    }

    @Override
    public void initArguments() {
        // The module is given this fragment, and injectSettingsFragment sets viewModel through
        // SettingsFragmentMembersInjector. onSignOutClick reads viewModel, so this must run before
        // any click reaches the handler.
        SettingsComponentImpl.builder()
                .viewModelModule(new SettingsViewModelModule(this))
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectSettingsFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void bindExtraVariables() {
        // clickHandler is declared below this method, but its initializer runs when the fragment
        // is constructed, so it is never null here.
        getBinding().setEventListener(clickHandler);
    }

    public SettingsClickHandler clickHandler = new SettingsClickHandler();

    public class SettingsClickHandler {
        /**
         * When true, the next sign-out tap only arms the second step. When false, the next tap
         * signs out.
         */
        private boolean signOutArmed = true;

        /**
         * The view argument is unused. Both cache folders are cleaned on the calling thread before
         * the timer starts, so the loading indicator stays up for about two more seconds after the
         * cleaning returns.
         */
        private void clearCache(BaseActivity baseActivity, View view) {
            baseActivity.showLoading();
            showMessageRes(R.string.set_settings_clear_progress);
            CacheUtils.cleanInternalCache(baseActivity);
            CacheUtils.cleanExternalCache(baseActivity);
            // timer emits a single Long after 2 seconds. observeOn keeps hideLoading and the
            // message on the main thread.
            Observable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCacheCleared);
        }

        /**
         * The emitted value is ignored. Only the timer's firing matters.
         */
        private void onCacheCleared(Long aLong) throws Exception {
            hideLoading();
            showErrorRes(R.string.set_settings_clear_complete);
        }

        /**
         * Runs 4000 ms after an arming tap, so after that the next tap has to arm again.
         */
        private void resetSignOutArmed(){
            signOutArmed = true;
        }
        public void openAbout(View view) {
            Navigation.findNavController(view).navigate(R.id.action_settingsFragment_to_settingAboutFragment);
        }

        public void openAddressSet(View view) {
            Navigation.findNavController(view).navigate(R.id.action_settingsFragment_to_addressSetFragment);
        }

        public void closeActivity() {
            getActivity().finish();
        }

        public void confirmClearCache(View view) {
            // The cast requires a host activity that extends BaseActivity, because showConfirm and
            // showLoading come from it. Any other host throws ClassCastException.
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.showConfirm(getString(R.string.set_settings_clear_confirm),
                    v -> clearCache(baseActivity, v));
        }

        public void onSignOutClick(View view) {
            // Trace: a tap at t=0 finds the flag true, so it posts a reset for t=4s, shows the
            // hint and clears the flag. A tap at t=2s finds it false and calls signOut. A tap at
            // t=5s finds it reset to true, so it only arms again.
            if (!signOutArmed) {
                // The session is cleared when the server answers (onSignedOut): cleared here, the
                // logout request went out without the session's token.
                viewModel.signOut();
            } else {
                //4秒内再次点击才退出登录
                new Handler().postDelayed(this::resetSignOutArmed, 4000);
                showErrorRes(R.string.set_sign_out_hint);
                signOutArmed = false;
            }
        }

        public void openSoftUpdate(View view) {
            Navigation.findNavController(view).navigate(R.id.action_settingsFragment_to_softUpdateFragment);
        }
    }
}
