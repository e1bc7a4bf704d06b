/*
 * Checks whether an update package is already cached in the app's external "download" folder and
 * matches a wanted version. It does this by reading the cached archive's version name through the
 * package manager.
 */
package com.galrato.basemodule.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galrato.basemodule.base.BaseApplication;

import java.io.File;

public class ApkUpdateUtils {
    //下载后缓存文件名
    public static final String APK_FILE_NAME = "jmev-android.apk";
    public static final String TEMP_FILE_NAME = "jmev-android_apk.temp";
    public static final String DOWNLOAD_DIR_NAME = "download";


    /**
     * Returns true only when all three hold: the cached file exists, the package manager can parse
     * it, and the part of its version name before the first underscore equals upgradeVersion. For
     * example, versionName "3.2.0_5" matches "3.2.0". A missing or unparsable file gives false.
     */
    public static boolean isApkDownloaded(String upgradeVersion){
        File cacheApkFile = new File(BaseApplication.getInstance().getExternalFilesDir(ApkUpdateUtils.DOWNLOAD_DIR_NAME),ApkUpdateUtils.APK_FILE_NAME);
        if(cacheApkFile.exists()){
            PackageManager packageManager =  BaseApplication.getInstance().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(cacheApkFile.getPath(),0);
            if(null!=packageInfo){
                String[] apkInfo = packageInfo.versionName.split("_");
                return TextUtils.equals(apkInfo[0],upgradeVersion);
            }
        }
        return false;
    }
}
