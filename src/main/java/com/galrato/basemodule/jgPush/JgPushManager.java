/*
 * Lazily created singleton that controls JPush for the app. initPush enables JPush data collection
 * and starts the SDK only when the stored user-agreement flag is set; otherwise it turns
 * collection off. In both cases it clears the badge count. setUserAlias binds the stored user's id
 * as the JPush alias, and clearAlias removes it for logout. Both use sequence number 1.
 */
package com.galrato.basemodule.jgPush;

import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.DeviceUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.find.UserInfoBean;

import org.apache.commons.lang3.StringUtils;

import logging2.AppLogger;

public class JgPushManager {
    private static JgPushManager instance;

    private JgPushManager() {
    }

    public static JgPushManager getInstance() {
        if (instance == null) {
            instance = new JgPushManager();
        }
        return instance;
    }


    /**
     * 是否已同意用户协议
     * @return 已同意时为 true
     */
    private boolean isPushAllowed() {
        // Reads the agreement flag persisted by AppSpState, so initPush follows whatever was last
        // saved there.
        return AppSpState.getInstance().getAppStartUserAgreement();
    }

    /**
     * 初始化JgPush
     */
    public void initPush(Context context){
        // 检查用户是否同意协议
        if (isPushAllowed()) {
            // 启用推送数据收集
            JCollectionAuth.setAuth(context, true);
            // 初始化极光推送SDK
            JPushInterface.init(context);
        } else {
            // 禁用数据收集
            JCollectionAuth.setAuth(context, false);
        }
        //清空角标
        JPushInterface.setBadgeNumber(context, 0);
    }
    //清空Alias 退出/logout
    public void clearAlias() {
        // Uses the application context, so it can be called from any screen without holding an
        // Activity.
        JPushInterface.deleteAlias(BaseApplication.getInstance().getApplicationContext(), 1);
    }
    //设置alias
    public void setUserAlias() {
        // With no stored user the method does nothing, not even logging.
        UserInfoBean userInfoBean = AppSpState.getInstance().getUserInfo();
        if(userInfoBean != null){
            String userId = userInfoBean.getUserIdStr();
            // A blank id skips the alias call, but the log below still runs and prints that id.
            if(StringUtils.isNotBlank(userId)){
                AppLogger.debug("setJPushAlias " + DeviceUtils.getModel() + " uniqueDeviceId " + DeviceUtils.getUniqueDeviceId()  + "  androidID " + CommonUtil.getDeviceId());
                // JPush reports the outcome asynchronously through a JPushMessageReceiver's
                // onAliasOperatorResult rather than returning it here.
                JPushInterface.setAlias(BaseApplication.getInstance().getApplicationContext(), 1, userId);
            }
            AppLogger.debug(" [setJPushAlias] " + userId);
        }
    }

}
