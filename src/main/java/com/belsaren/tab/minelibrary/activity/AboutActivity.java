/*
 * Shows the About screen: a list of fixed rows backed by AboutListAdapter, a title bar with a back
 * button, and dialogs for clearing the cache and logging out. initParams injects the view model
 * that initData and initEvents depend on, and initData builds the rows, sets up both dialogs and
 * starts observing latestVersion. Row taps are handled by ItemClickHandler, which the adapter
 * receives. When a version check reports that this build is not the latest, an UpdateDialog opens,
 * and permission results are forwarded back to it. Confirming logout calls requestOAuthLogin, and
 * a later true value on the logged-in LiveData dismisses the logout dialog and closes the screen.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.popwindow.NormalDialogTextPopWindow;
import com.galrato.basemodule.update.UpdateDialog;
import com.galrato.basemodule.utils.AppVersionUtils;
import com.galrato.basemodule.utils.CacheUtils;
import com.belsaren.bean.find.Version;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.AboutListAdapter;
import com.belsaren.tab.minelibrary.databinding.ActivitySettingBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineSettingViewModel;
import app.mine.model.MineSettingItemBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mineModule/mine_about_activity")
  public class AboutActivity
          extends BaseActivity<ActivitySettingBinding, MineSettingViewModel>
          implements NormalDialogTextPopWindow.ConfirmListener {


    /**
     * Passed to AboutListAdapter in initData; its methods reach this activity's view model,
     * dialogs and resources.
     */
    public ItemClickHandler clickHandler=new ItemClickHandler();

    private AboutListAdapter adapter;
    /**
     * Created only when a version check reports a build other than the latest; until then it stays
     * null, which is why onPermissionResult checks it.
     */
    private UpdateDialog updateHelper;
    private NormalDialogTextPopWindow cacheDialog;
    private NormalDialogTextPopWindow logoutDialog;
    private void onBackClick(View view){finish();}




    @Override
    public void onPermissionResult(boolean result, int code) {
        super.onPermissionResult(result, code);
        // Only the update dialog's request code is forwarded, and only if that dialog has been
        // created.
        if(code== UpdateDialog.PERMISSION_REQUEST_CODE){
            if(updateHelper!=null){
                updateHelper.onPermissionResult(result,code);
            }
        }
    }

    @Override
    public void initParams() {
        // Builds the component from the application's app component and a view-model provider
        // bound to this activity, then injects this instance.
        ActivityComponentImpl
                .builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectAboutActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
    }
    public void dismissLogoutAndFinish(){
        if(logoutDialog!=null){logoutDialog.dismiss();}
        finish();
    }
    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // aBoolean is unboxed in the if, so this LiveData must not post null; false values leave
        // the screen open.
        viewModel.getLoggedInLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    dismissLogoutAndFinish();
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter =new AboutListAdapter(clickHandler,viewModel);
        getBinding().settingList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        getBinding().settingList.setAdapter(adapter);
        // The button is hidden, but its background and text colour are still set further down from
        // the login state.
        getBinding().loginButton.setVisibility(View.INVISIBLE);
        // Five fixed rows in display order; the first argument is empty for the first three rows
        // and holds the version text or a fixed string for the last two, and the second is the
        // label that onItemClick compares against.
        List<MineSettingItemBean> items=new ArrayList<>();
        items.add(new MineSettingItemBean("",getString(R.string.item_aggremment),true));
        items.add(new MineSettingItemBean("",getString(R.string.item_policy),true));
        items.add(new MineSettingItemBean("",getString(R.string.item_community),true));
        // A version name of 2.3.1, for example, becomes V2.3.1.
        items.add(new MineSettingItemBean("V"+ AppVersionUtils.getVersionName(),getString(R.string.item_version),true));
        items.add(new MineSettingItemBean("赣ICP备2022010862号-2A",getString(R.string.item_bei),false));
        adapter.submitList(items);

        View backLay= getBinding().titleBar;
        TextView title=backLay.findViewById(R.id.main_title);
        title.setText("关于");
        backLay.findViewById(R.id.main_back).setOnClickListener((view)->onBackClick(view));

        viewModel.latestVersion.observe(this, new Observer<Version>() {
            @Override
            public void onChanged(final Version version) {

                // Only getIsLastVersion() equal to 0 opens the dialog; a null version or any other
                // value does nothing. The dialog is anchored to the settings list.
                if(version!=null&&(version.getIsLastVersion()==0)) {
                    updateHelper = new UpdateDialog(getBaseContext(), AboutActivity.this, version);
                    updateHelper.show(getBinding().settingList);
                }
            }
        });

        // Background and text colour are both chosen from isLoggedIn, which is read once here, so
        // they do not change with later login changes.
        getBinding().loginButton.setBackgroundResource(viewModel.isLoggedIn()?
                R.drawable.bg_hollow_020c23:R.color.color_2878B9);
        getBinding().loginButton.setTextColor(viewModel.isLoggedIn()?getResources().getColor(R.color.color_020C23)
                :getResources().getColor(R.color.color_ffffff));
        // cacheDialog has this activity as its listener, so confirming it runs onConfirm below;
        // its text is set each time onItemClick shows it.
        cacheDialog=new NormalDialogTextPopWindow(this);
        cacheDialog.setConfirmListener(this);
        logoutDialog=new NormalDialogTextPopWindow(this);
        logoutDialog.setContent("确定退出当前账户？","取消","确定");
        // Confirming only calls requestOAuthLogin; the screen closes later, when
        // getLoggedInLiveData emits true.
        logoutDialog.setConfirmListener(new NormalDialogTextPopWindow.ConfirmListener() {
            @Override
            public void onConfirm() {
                viewModel.requestOAuthLogin();
            }
        });
    }

    @Override
    public void onConfirm() {
        // Reached only from cacheDialog, because logoutDialog has its own listener.
        CacheUtils.clearAllCache(getBaseContext());
        viewModel.loadMenuItems(getBaseContext());
        cacheDialog.dismiss();
    }

    //触发事件绑定业务逻辑
    public class ItemClickHandler{
        /**
         * When logged in, shows the logout confirmation and returns; otherwise it finishes this
         * screen and then routes to login.
         */
        public void onLeftClick(){
            if(viewModel.isLoggedIn()){
                logoutDialog.showAtCenter(getBinding().settingList);
                return;
            }
            finish();
            /**打开登录界面*/
            AppRouteNavigator.navigateToLoginIfNeeded();
        }
        /**
         * Rows are matched by comparing the item name with string resources, so a change to a
         * label resource changes which branch runs; a name that matches no branch does nothing,
         * which is the case for the last row.
         */
        public void onItemClick(int index, MineSettingItemBean item){
            if(item.getName().equals(getResources().getString(R.string.item_myinfo))){
                AppRouteNavigator.openMyInfo();
            }else if(item.getName().equals(getResources().getString(R.string.item_accountsafe))){
                ARouter.getInstance().build("/mineModule/mine_accountsafe_activity").navigation();
            }else if(item.getName().equals(getResources().getString(R.string.item_addresssetting))){
                ARouter.getInstance().build("/mineModule/mine_addressadmin_activity").navigation();
            }

            else if(item.getName().equals(getResources().getString(R.string.item_clearcache))){
                cacheDialog.setContent("确定清除所有缓存？","取消","确定");
                cacheDialog.showAtCenter(getBinding().settingList);

            }else if(item.getName().equals(getResources().getString(R.string.item_aggremment))){
                // The agreement page sets setToTitle(true) and no explicit title name, unlike the
                // policy and community pages below.
                WebViewBean webInfo=new WebViewBean();
                webInfo.setUrl(WebUrlProvider.getUserAgreementUrl());
                webInfo.setToTitle(true);

                AppRouteNavigator.openNormalWebViewX5(webInfo);

            }else if(item.getName().equals(getResources().getString(R.string.item_policy))){
                WebViewBean webInfo=new WebViewBean();
                webInfo.setTitleName(getResources().getString(R.string.item_policy));
                webInfo.setUrl(WebUrlProvider.getUserPolicyUrl());


                AppRouteNavigator.openNormalWebViewX5(webInfo);

            }
            else if(item.getName().equals(getResources().getString(R.string.item_community))){

                WebViewBean webInfo=new WebViewBean();
                webInfo.setTitleName(getResources().getString(R.string.item_community));
                webInfo.setUrl(WebUrlProvider.getUserCommunityUrl());


                AppRouteNavigator.openNormalWebViewX5(webInfo);

            }
            else if(item.getName().equals(getResources().getString(R.string.item_version))){
                // The reply comes back through latestVersion, which initData observes.
                viewModel.checkVersion();
            }

            else if(item.getName().equals(getResources().getString(R.string.item_about))){
                ARouter.getInstance().build("/mineModule/mine_accountsafe_activity").navigation();
            }
        }
    }
}
