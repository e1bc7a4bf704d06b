/*
 * Opens one fixed product page, using a single lazily created instance. If the shopping app's
 * package is installed, it launches that app and sends it a view intent for the item address. If
 * not, the same address goes to whatever app handles web links.
 */
package com.galrato.basemodule.base;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

public class TaobaoLauncher {
    private static TaobaoLauncher instance;

    private TaobaoLauncher() {
    }

    public static TaobaoLauncher getInstance() {
        if (instance == null) {
            instance = new TaobaoLauncher();
        }
        return instance;
    }

    /**
     * 跳转淘宝商品页，未安装淘宝时用浏览器打开
     */
    public void openTaobaoItem() {
        // When the app is installed, it is first launched and then given a VIEW intent restricted
        // to its package, so the item page opens there rather than in a browser.
        if (AppUtils.isAppInstalled("com.taobao.taobao")) {
            ToastUtils.showShort("安装淘宝");
            AppUtils.launchApp("com.taobao.taobao");
            Intent taobao = new Intent();
            taobao.setAction("android.intent.action.VIEW");
            taobao.setPackage("com.taobao.taobao");
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context used is not an
            // activity.
            taobao.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            taobao.setData(Uri.parse("https://detail.tmall.com/item.htm?id=598423456844&pvid=0ff03393-8fec-48f8-9e06-486e3a3d2eda&scm=1007.40986.275655.0&spm=a21bo.jianhua.201876.2.7a8011d9mUkqTK"));
            ActivityUtils.startActivity(taobao);
        } else {
            ToastUtils.showShort("未安装淘宝,请安装...");
            // With no package set, the system picks any handler for the link, typically a browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://detail.tmall.com/item.htm?id=598423456844&pvid=0ff03393-8fec-48f8-9e06-486e3a3d2eda&scm=1007.40986.275655.0&spm=a21bo.jianhua.201876.2.7a8011d9mUkqTK"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(intent);
        }
    }
}
