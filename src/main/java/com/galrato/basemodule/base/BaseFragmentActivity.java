/*
 * Host activity that keeps one fragment in a container shown at a time by hiding the previous one,
 * tracking it in curFragment. The add methods put a new fragment in the container and hide the
 * current one in the same transaction; the show methods bring back an added fragment; the hide
 * methods hide one without changing curFragment. Every transaction uses commitAllowingStateLoss,
 * so it may run after state is saved, with the change lost if the activity is later restored.
 */
package com.galrato.basemodule.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragmentActivity<T extends ViewDataBinding, V extends BaseViewModel>
        extends BaseActivity<T, V> {

    /**
     * The fragment last added or shown by this class; null until the first one. Example: after
     * addFragment(A) and addFragment(B), A is hidden and this is B; showFragment(A) then hides B
     * and shows A.
     */
    private Fragment curFragment;

    /**
     * Id of the view that receives added fragments.
     */
    public abstract int getContainerId();

    public void addFragment(Fragment showFragment) {

        if (showFragment == null) {
            return;
        }

        if (curFragment != null) {
            getSupportFragmentManager().beginTransaction()
                             .hide(curFragment)
                             .add(getContainerId(), showFragment)
                             .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(getContainerId(), showFragment)
                    .commitAllowingStateLoss();
        }
        curFragment = showFragment;
    }

    public void addFragmentWithTag(Fragment showFragment, String tag) {

        if (showFragment == null) {
            return;
        }

        // The tag lets getFragmentByTag and the ByTag methods find this fragment later.
        if (curFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .hide(curFragment)
                    .add(getContainerId(), showFragment, tag)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(getContainerId(), showFragment, tag)
                    .commitAllowingStateLoss();
        }
        curFragment = showFragment;
    }

    public Fragment getFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Hide a specific fragment
     * @param fragment
     */
    public void hideFragment(Fragment fragment) {
        // curFragment keeps its value even when it is the fragment hidden here.
        if (fragment == null) {
            return;
        }

        getSupportFragmentManager().beginTransaction()
                .hide(fragment)
                .commitAllowingStateLoss();
    }

    public void hideFragmentByTag(String tag) {
        Fragment fragment = getFragmentByTag(tag);
        if (fragment == null) {
            return;
        }

        getSupportFragmentManager().beginTransaction()
                .hide(fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Shows a specific fragment
     * @param fragment
     */
    public void showFragment(Fragment fragment) {
        // An already visible fragment returns early, leaving curFragment and the other fragments
        // as they are.
        if (fragment == null || fragment.isVisible()) {
            return;
        }

        if (curFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .hide(curFragment)
                    .show(fragment)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .show(fragment)
                    .commitAllowingStateLoss();
        }

        curFragment = fragment;
    }

    public void showFragmentByTag(String tag) {
        // Looked up by tag instead of by reference; a tag that matches nothing does nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null || fragment.isVisible()) {
            return;
        }

        if (curFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .hide(curFragment)
                    .show(fragment)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .show(fragment)
                    .commitAllowingStateLoss();
        }

        curFragment = fragment;
    }
}
