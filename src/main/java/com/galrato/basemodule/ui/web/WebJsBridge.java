/*
 * Connects a page running in an AdvancedWebView with native code in both directions. Methods
 * marked @JavascriptInterface are the ones the page's script can call once this object is
 * registered with the WebView. Most of them wrap their arguments in a one-item RxJava Observable,
 * subscribed on io and observed on mainThread, and then call one method of the callback set
 * through setCallback. A few act directly on the calling thread. In the other direction,
 * pushAddress turns a value into a javascript: URL that calls the page's setAddress function.
 */
package com.galrato.basemodule.ui.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.belsaren.bean.web.WebJsBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;


import app.util.function.ActionConsumer;

import logging2.AppLogger;

public class WebJsBridge {
    /**
     * The view that loadJavascript writes javascript: URLs into; set by the constructor.
     */
    private AdvancedWebView webView;

    /**
     * Receiver for forwarded page calls; it stays null until setCallback, and every use checks for
     * null, so calls made before then are dropped.
     */
    private app.contract.WebJsBridge callback;

    public WebJsBridge(AdvancedWebView webView, Context context) {
        this.webView = webView;
    }

    /**
     * Builds methodName('param') for the page. Backslashes are doubled first, so the backslashes
     * added afterwards for quotes and line breaks are not doubled again: it's becomes it\'s,
     * giving setAddress('it\'s'), and a newline becomes the two characters \n. Doing the quote
     * step first would turn \' into \\', which ends the string early. A null param is formatted by
     * %s as the word null.
     */
    private void callJsWithParam(String methodName, String param) {
        // 转义参数，避免破坏 JS 字符串字面量
        String safeParam = param == null ? null : param.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        loadJavascript(String.format(Locale.CHINA, "%s('%s')", methodName, safeParam));
    }

    /**
     * Runs the script by loading it as a javascript: URL; with no view, nothing happens.
     */
    private void loadJavascript(final String js) {
        if (webView != null) {
            final String jsUrl = "javascript: " + js;
            webView.loadUrl(jsUrl);
        }
    }

    /*个人点击页面 关闭，点击电子券 关闭*/
    @JavascriptInterface
    public void closePage() {
        // Calls goBack on the thread the page call arrives on, without the main-thread hop that
        // the Observable-based methods make.
        LogUtils.e("closePage");
        if (null != callback) {
            callback.goBack();
        }
    }


    /*
     * 将地址回传给 H5 页面
     * */
    public void pushAddress(final String address) {
        // A path from native code to the page that the script cannot call; a null address sends
        // nothing.
        if (address != null) {
            callJsWithParam("setAddress", address);
        }
    }

    public void setCallback(app.contract.WebJsBridge callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void getDefaultAddress(int mode) {
        // The mode argument is ignored; the call only triggers callback.close(), directly on the
        // calling thread.
        if (callback != null) {
            callback.close();
        }
    }

    @JavascriptInterface
    public void getMessageToken() {
        // The subscriber ignores the emitted string; the Observable exists only to run
        // callback.getMessageToken() on the main thread.
        Observable.just("getMessageToken")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer<String>() {
                    @Override
                    public void accept(String dataBundle) throws Exception {
                        if (callback != null) {
                            callback.getMessageToken();
                        }
                    }
                });
    }

    /**
     * 获取位置
     */
    @JavascriptInterface
    public void getPosition() {
        // The same main-thread hop with an empty string as the item; only onNext acts, calling
        // callback.locate().
        Observable.just("").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (callback != null) {
                            callback.locate();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @JavascriptInterface
    public void goAddressChoose(int mode) {
        // Passes mode straight to setTitleBarVisible on the calling thread, with no hop.
        LogUtils.e("goAddressChoose " + mode);
        if (callback != null) {
            callback.setTitleBarVisible(mode);
        }
    }

    /*
     * 加载通用的h5页面
     * */
    @JavascriptInterface
    public void goCommonWeb(String url, int type) {

        // URL and type travel together in a WebJsBean to the main thread, where they go to
        // callback.showPicker in the same order.
        WebJsBean bundle = new WebJsBean();
        bundle.setWebUrl(url);
        bundle.setTitleType(type);

        Observable.just(bundle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer<WebJsBean>() {
                    @Override
                    public void accept(WebJsBean dataBundle) throws Exception {
                        if (callback != null && dataBundle != null) {
                            callback.showPicker(dataBundle.getWebUrl(), dataBundle.getTitleType());
                        }
                    }
                });
    }

    @JavascriptInterface
    public void goNavigation(double latitude, double longitude, String address) {
        // Coordinates and address are packed into a WebJsBean and read back from its public fields
        // on the main thread for callback.openMap.
        AppLogger.debug("goNavigation latitude : " + latitude + " longitude: " + longitude + " address : " + address);
        WebJsBean bundle = new WebJsBean();
        bundle.setInitLatitude(latitude);
        bundle.setInitLongitude(longitude);
        bundle.setAddressValue(address);


        Observable.just(bundle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer<WebJsBean>() {
                    @Override
                    public void accept(WebJsBean dataBundle) throws Exception {
                        if (callback != null && dataBundle != null) {
                            callback.openMap(dataBundle.initLatitude, dataBundle.initLongitude, dataBundle.addressValue);
                        }
                    }
                });
    }

    @JavascriptInterface
    public void goPlaceOrderCar(String s) {
        LogUtils.e(" goPlaceOrderCar ", s + "");
        // RxJava 2's Observable.just rejects null, so a null string returns here instead of
        // throwing; otherwise the text reaches callback.copyText on the main thread.
        if (s == null) {
            return;
        }
        Observable.just(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (callback != null) {
                            callback.copyText(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @JavascriptInterface
    public void goRewardMall(String p) {
        // A blank p is replaced by a fixed string, but the subscriber never reads the item, so
        // every call, blank or not, ends in callback.goBack() on the main thread.
        String dd = p;
        if (!StringUtils.isNotBlank(p)) {
            dd = "goRewardMall";
        }
        Observable.just(dd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (callback != null) {
                            callback.goBack();
                        }
                    }
                });
    }

    /*返回到首页*/
    @JavascriptInterface
    public void goRootPage() {
        // Only triggers callback.refresh() on the main thread; the emitted string is not used.
        Observable.just("goRootPage")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer<String>() {
                    @Override
                    public void accept(String dataBundle) throws Exception {
                        if (callback != null) {
                            callback.refresh();
                        }
                    }
                });
    }

    @JavascriptInterface
    public void goSendPost(final int mode) {
        // Ignores mode and opens the post-publishing route through AppRouteNavigator directly, on
        // the calling thread and without the callback.
        AppRouteNavigator.openPostPublish();
    }

    @JavascriptInterface
    public void goShareMiniProgramToWechatSession(String[] paths) {
        LogUtils.e("goShareToMini " + Arrays.toString(paths));
        // A null array, or one with fewer than seven entries, is dropped with no callback;
        // otherwise the whole array goes unchanged to callback.saveImages.
        if (paths != null && paths.length >= 7) {
            Observable.just(paths)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ActionConsumer<String[]>() {
                        @Override
                        public void accept(String[] dataBundle) throws Exception {
                            if (callback != null) {
                                callback.saveImages(dataBundle);
                            }
                        }
                    });
        }
    }

    /*开启小程序*/
    @JavascriptInterface
    public void openWXMiniProgram(String userName, String path) {

        // User name and path are wrapped in one WebJsBean, logged on the main thread and handed to
        // callback.handleWebJs as a whole.
        WebJsBean bundle = new WebJsBean();
        bundle.setWxPath(path);
        bundle.setWxUserName(userName);

        Observable.just(bundle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WebJsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WebJsBean dataBundle) {

                        if (dataBundle == null) {
                            return;
                        }
                        AppLogger.log("openWXMiniProgram " + dataBundle.getWxPath() + "    " + dataBundle.getWxUserName());

                        if (callback != null) {
                            callback.handleWebJs(dataBundle);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*保存图片到本地*/
    @JavascriptInterface
    public void saveLocalImg(String imgUrl) {
        LogUtils.e("saveLocalImgJs");
        // Null is rejected before Observable.just, as in goPlaceOrderCar; the URL then goes to
        // callback.share.
        if (imgUrl == null) {
            return;
        }
        Observable.just(imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (callback != null) {
                            callback.share(s);
                        }
                    }
                });
    }

    @JavascriptInterface
    public void shareImage(String url, int mode) {

        // commons-lang3 isNotBlank treats null, empty and whitespace-only URLs alike, so none of
        // them reach callback.callbackNative; otherwise URL and mode travel together in a
        // WebJsBean.
        if (StringUtils.isNotBlank(url)) {
            WebJsBean bundle = new WebJsBean();
            bundle.setWebUrl(url);
            bundle.setTitleType(mode);
            Observable.just(bundle).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ActionConsumer<WebJsBean>() {
                        @Override
                        public void accept(WebJsBean dataBundle) throws Exception {
                            if (dataBundle == null) return;
                            if (callback != null)
                                callback.callbackNative(dataBundle.getWebUrl(), dataBundle.getTitleType());
                        }
                    });
        }
    }

    @JavascriptInterface
    public void showNoLogin(String s) {
        // The argument is only logged; the emitted empty string, shadowed by the inner s, carries
        // nothing, and onNext calls callback.scanQrCode().
        AppLogger.log("showNoLogin " + " ============================== " + s);
        Observable.just("").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        if (callback != null) {
                            callback.scanQrCode();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @JavascriptInterface
    public void goNavigation() {
        // The no-argument overload only logs and forwards nothing.
        LogUtils.e(" goNavigation ");
    }

}
