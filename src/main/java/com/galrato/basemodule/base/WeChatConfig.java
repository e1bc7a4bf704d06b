/*
 * Holds the app identifier and secret as shared string constants.
 */
package com.galrato.basemodule.base;

public class WeChatConfig {

    public static final String wxAppId = "YOUR_WECHAT_APP_ID";
    public static final String wxAppSecret = "YOUR_WECHAT_APP_SECRET";
}
