/*
 * Groups session actions: posting login and exit events on RxBusEvents, clearing stored user data
 * and the login LiveData, and logging out. It is a lazily created singleton with no state of its
 * own.
 */
package com.galrato.basemodule.utils;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.jgPush.JgPushManager;
import com.galrato.basemodule.utils.spState.AppSpState;

/**
 * 用户会话管理帮助类
 */
public class UserSessionHelper {

    private static UserSessionHelper instance;

    private UserSessionHelper() {

    }

    public static UserSessionHelper getInstance() {
        if (instance == null) {
            instance = new UserSessionHelper();
        }
        return instance;
    }

    private void clearCache() {
        RxBusEvents.getInstance().postUserExitSucceed();
    }

    /**
     * 发送登录成功事件
     */
    public void resetState() {
        RxBusEvents.getInstance().postUserLoginSucceed();
    }

    /**
     * 清除用户登录态,包括缓存用户数据和更新liveData的登录状态
     */
    public void clearUserSession() {
        DataManager dataManager = BaseApplication.getInstance().getAppComponent().getDataManager();
        // LiveData.setValue must run on the main thread, and observers are notified before
        // clearUserInfo runs, so they may still read the old user data.
        dataManager.getUserProperty().isLoginData().setValue(false);//liveData通知
        dataManager.clearUserInfo();//清除用户数据
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Preferences and the push alias are cleared before the exit event is posted, so
        // subscribers see the cleared state; logout does not touch DataManager or the login
        // LiveData.
        AppSpState.getInstance().clearUserSession();
        JgPushManager.getInstance().clearAlias();
        clearCache();
    }

}
