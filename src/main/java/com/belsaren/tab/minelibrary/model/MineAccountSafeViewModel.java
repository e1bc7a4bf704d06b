/*
 * Handles two account-security actions by routing with ARouter. The password-change action opens
 * the forgot-password screen with a title extra, and account cancellation opens its screen only
 * when the device is connected.
 */
package com.belsaren.tab.minelibrary.model;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 我的账号安全
 */
public class MineAccountSafeViewModel extends BaseViewModel {
    public MineAccountSafeViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * 修改密码
     */
    public void openForgetPassword() {
        // Reuses the forgot-password route and passes the title string as an extra.
        ARouter.getInstance()
                .build("/login/login_forgetpwd_activity")
                .withString("title", "修改密码")
                .navigation();
    }

    /**
     * 注销账号
     */
    public void openCancelAccount(){
        // Without a connection it posts the base network-error string and returns without
        // navigating.
        if (!NetworkUtils.isConnected()){
            setErrorMsg(getString2(R.string.base_net_error));
            return;
        }
        ARouter.getInstance().build("/mineModule/mine_cancleaccount_activity").navigation();
    }
}
