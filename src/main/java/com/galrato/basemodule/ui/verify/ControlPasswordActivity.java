/*
 * Hosts an identity check in which a biometric fragment and a six-digit password fragment share
 * one container, and either one finishes the activity with a result. initData adds both fragments,
 * finger first, so the password fragment ends up shown and current. On the first onStart the
 * biometric prompt may start and the keypad hide. The fragments call back through
 * showPasswordFragment, startFingerAuth and hidePasswordFragment to swap between the two.
 */
package com.galrato.basemodule.ui.verify;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.databinding.ActivityControlPasswordBinding;
import com.galrato.basemodule.ui.BiometricUtil;

@Route(path = "/base/control_pwd_activity")
public class ControlPasswordActivity extends BaseActivity<ActivityControlPasswordBinding, ControlPasswordViewModel> {
    /**
     * Last fragment passed to showFragment or switchToFragment; hidePasswordFragment does not
     * update it.
     */
    private Fragment currentFragment;

    private FingerControlFragment fingerFragment;
    private PasswordControlFragment passwordFragment;

    /**
     * Limits the automatic biometric prompt to the first onStart of this instance, so a later
     * onStart after onStop does not prompt again.
     */
    private boolean isFirstStart = true;

    @Override
    public void initParams() {
        // The activity is passed as ViewModelStoreOwner, so its view model is kept in the
        // activity's store.
        DaggerVerifyComponent.builder()
                .verifyModule(new VerifyModule(this))
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .build()
                .injectControlActivity(this);
    }

    /**
     * Hides the previous current fragment and adds the new one in one transaction; commit() runs
     * it asynchronously.
     */
    public void showFragment(Fragment fragment) {
        if (fragment != null) {
            if (currentFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(currentFragment).add(getContainerId(), fragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().add(getContainerId(), fragment).commit();
            }
            currentFragment = fragment;
        }
    }

    public int getContainerId() {
        return R.id.pwd_container;
    }

    public void hideFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }
    }

    /**
     * A fragment that is already visible is left alone; commitAllowingStateLoss keeps a switch
     * made after the state was saved from throwing.
     */
    public void switchToFragment(Fragment fragment) {
        if (fragment != null && !fragment.isVisible()) {
            if (currentFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            }
            currentFragment = fragment;
        }
    }

    public void startFingerAuth() {
        fingerFragment.startAuthentication();
    }

    public void showPasswordFragment() {
        switchToFragment(passwordFragment);
    }

    public void cancelFingerAuth() {
        fingerFragment.stopAuthentication();
    }

    public void hidePasswordFragment() {
        hideFragment(passwordFragment);
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_control_password;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: finger flag true and biometrics usable, so the prompt starts and the keypad is
        // hidden; if either is false, the password fragment from initData stays visible.
        if (isFirstStart) {
            if (viewModel.isPasswordSet() && BiometricUtil.getInstance().canUseBiometric()) {
                startFingerAuth();
                hidePasswordFragment();
            }
            isFirstStart = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // After recreation the FragmentManager brings back the earlier fragments, so they are
        // found by type and not added a second time.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FingerControlFragment) {
                    fingerFragment = (FingerControlFragment) fragment;
                } else if (fragment instanceof PasswordControlFragment) {
                    passwordFragment = (PasswordControlFragment) fragment;
                    currentFragment = fragment;
                }
            }
        }

        // Added before the password fragment so that the second showFragment hides it, leaving the
        // password fragment visible and current.
        if (fingerFragment == null) {
            fingerFragment = new FingerControlFragment();
            showFragment(fingerFragment);
        }

        if (passwordFragment == null) {
            passwordFragment = new PasswordControlFragment();
            showFragment(passwordFragment);
        }
    }
}
