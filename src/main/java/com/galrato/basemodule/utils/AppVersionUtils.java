/*
 * Static wrappers that return the running app's version code and version name via the utilcode
 * AppUtils helper.
 */
package com.galrato.basemodule.utils;

public class AppVersionUtils {

    public static int getVersionCode(){
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode();
    }

    public static String getVersionName(){
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }

}
