/*
 * Settings screen that lists menu items from the view model and offers clear-cache and logout
 * confirmations. initData builds the list, the title bar, the login button style and both dialogs,
 * and gives the click handler to the adapter and the view model. Item taps reach
 * SettingClickHandler.onItemClick, which picks a destination by comparing the item's name with
 * string resources. The activity itself is the clear-cache dialog's confirm listener, while the
 * logout dialog has its own listener that calls requestOAuthLogin. initEvents closes the screen
 * once the logged-in LiveData emits true.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.popwindow.NormalDialogTextPopWindow;
import com.galrato.basemodule.update.UpdateDialog;
import com.galrato.basemodule.utils.CacheUtils;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.MineSettingListAdapter;
import com.belsaren.tab.minelibrary.databinding.ActivitySettingBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineSettingViewModel;

import app.mine.model.MineSettingItemBean;

import java.util.List;

@Route(path = "/mineModule/mine_setting_activity")
public class SettingActivity extends BaseActivity<ActivitySettingBinding, MineSettingViewModel> implements NormalDialogTextPopWindow.ConfirmListener {

    /**
     * Shared by the list adapter, the login button and the view model (through setEventListener in
     * initData).
     */
    public SettingClickHandler clickHandler = new SettingClickHandler();
    private MineSettingListAdapter adapter;
    /**
     * Both dialogs are created in initData, so the handler paths that show them rely on initData
     * having run first.
     */
    private NormalDialogTextPopWindow clearCacheDialog;
    private NormalDialogTextPopWindow logoutDialog;
    private UpdateDialog updateHelper;

    public class SettingClickHandler {
        /**
         * Called from the login button: a logged-in user is asked to confirm logout, while a
         * logged-out user leaves this screen and goes to login if needed.
         */
        public void onBackPressedClick() {
            if (viewModel.isLoggedIn()) {
                logoutDialog.showAtCenter(getBinding().settingList);
            } else {
                finish();
                AppRouteNavigator.navigateToLoginIfNeeded();
            }
        }

        /**
         * Items are matched by their display name against string resources, checked in order, and
         * the first match wins; a name equal to none of them does nothing, and position is not
         * used.
         */
        public void onItemClick(int position, MineSettingItemBean item) {
            if (item.getName().equals(getResources().getString(R.string.item_myinfo))) {
                AppRouteNavigator.openMyInfo();
            } else if (item.getName().equals(getResources().getString(R.string.item_accountsafe))) {
                ARouter.getInstance().build("/mineModule/mine_accountsafe_activity").navigation();
            } else if (item.getName().equals(getResources().getString(R.string.item_addresssetting))) {
                ARouter.getInstance().build("/mineModule/mine_addressadmin_activity").navigation();
            } else if (item.getName().equals(getResources().getString(R.string.item_clearcache))) {
                // The text is set right before showing, because initData gives this dialog no
                // content.
                clearCacheDialog.setContent("确定清除所有缓存？", "取消", "确定");
                clearCacheDialog.showAtCenter(getBinding().settingList);
            } else if (item.getName().equals(getResources().getString(R.string.item_aggremment))) {
                // Only the user-agreement page sets setToTitle(true); the policy and community
                // pages build the same WebViewBean without it.
                WebViewBean aboutWebViewBean = new WebViewBean();
                aboutWebViewBean.setTitleName(getResources().getString(R.string.item_aggremment));
                aboutWebViewBean.setToTitle(true);
                String toAboutText = WebUrlProvider.getUserAgreementUrl();
                aboutWebViewBean.setUrl(toAboutText);
                AppRouteNavigator.openNormalWebViewX5(aboutWebViewBean);
            } else if (item.getName().equals(getResources().getString(R.string.item_policy))) {
                WebViewBean aboutWebViewBean = new WebViewBean();
                aboutWebViewBean.setTitleName(getResources().getString(R.string.item_policy));
                String toAboutText = WebUrlProvider.getUserPolicyUrl();
                aboutWebViewBean.setUrl(toAboutText);
                AppRouteNavigator.openNormalWebViewX5(aboutWebViewBean);
            } else if (item.getName().equals(getResources().getString(R.string.item_community))) {
                WebViewBean aboutWebViewBean = new WebViewBean();
                aboutWebViewBean.setTitleName(getResources().getString(R.string.item_community));
                String toAboutText = WebUrlProvider.getUserCommunityUrl();
                aboutWebViewBean.setUrl(toAboutText);
                AppRouteNavigator.openNormalWebViewX5(aboutWebViewBean);
            } else if (item.getName().equals(getResources().getString(R.string.item_version))) {
                // The version check is left to the view model; the handler only triggers it.
                viewModel.checkVersion();
            } else if (item.getName().equals(getResources().getString(R.string.item_about))) {
                ARouter.getInstance().build("/mineModule/mine_about_activity").navigation();
            }

        }
    }

    private void onBackClicked(View v) {
        this.finish();
    }

    @Override
    public void onPermissionResult(boolean isGranted, int requestCode) {
        super.onPermissionResult(isGranted, requestCode);
        // Only results carrying UpdateDialog's request code are passed on, and only when an
        // updateHelper exists.
        if (requestCode == UpdateDialog.PERMISSION_REQUEST_CODE) {
            if (updateHelper != null) {
                updateHelper.onPermissionResult(isGranted, requestCode);
            }
        }
    }

    @Override
    public void initParams() {
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent()).mineViewModelProvider(new MineViewModelProvider(this)).build().injectSettingActivity(this);

    }

    @Override
    public void initViews() {


    }

    /**
     * Dismisses the logout popup before finishing so the popup does not outlive the activity's
     * window.
     */
    public void closeActivity() {
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onConfirm() {
        // Only the clear-cache dialog reports here, since the logout dialog has its own listener.
        // The cache is cleared first, then loadMenuItems runs again, the same call initData uses
        // to fill the list.
        CacheUtils.clearAllCache(getBaseContext());
        viewModel.loadMenuItems(getBaseContext());
        clearCacheDialog.dismiss();
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initEvents() {
        super.initEvents();

        // Only a true value closes the screen; false emissions are ignored.
        viewModel.getLoggedInLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    closeActivity();
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.onBackPressedClick();
            }
        });
        // The adapter receives both the handler and the view model; the list itself arrives
        // through the menuItems observer below.
        adapter = new MineSettingListAdapter(clickHandler, viewModel);
        getBinding().settingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getBinding().settingList.setAdapter(adapter);
        // The load starts before the observer is registered, but LiveData hands its latest value
        // to an observer when it becomes active, so an early result is not lost.
        viewModel.loadMenuItems(getBaseContext());
        viewModel.menuItems.observe(this, new Observer<List<MineSettingItemBean>>() {
            @Override
            public void onChanged(List<MineSettingItemBean> it) {
                adapter.submitList(it);
            }
        });

        final TextView title = getBinding().titleBar.findViewById(R.id.main_title);
        title.setText("设置");
        getBinding().titleBar.findViewById(R.id.main_back).setOnClickListener(this::onBackClicked);

        // Background and text colour are chosen once from the login state at setup; this code does
        // not restyle the button on a later change.
        getBinding().loginButton.setBackgroundResource(viewModel.isLoggedIn() ? R.drawable.bg_hollow_020c23 : R.color.color_2878B9);
        getBinding().loginButton.setTextColor(viewModel.isLoggedIn() ? getResources().getColor(R.color.color_020C23) : getResources().getColor(R.color.color_ffffff));
        clearCacheDialog = new NormalDialogTextPopWindow(this);
        // The activity's own onConfirm handles confirmation of this dialog.
        clearCacheDialog.setConfirmListener(this);

        logoutDialog = new NormalDialogTextPopWindow(this);
        logoutDialog.setContent("确定退出当前账户？", "取消", "确定");
        // Confirming logout calls requestOAuthLogin; the logged-in observer in initEvents then
        // closes the screen when it emits true.
        logoutDialog.setConfirmListener(new NormalDialogTextPopWindow.ConfirmListener() {
            @Override
            public void onConfirm() {
                viewModel.requestOAuthLogin();
            }
        });


        viewModel.setEventListener(clickHandler);
    }

}
