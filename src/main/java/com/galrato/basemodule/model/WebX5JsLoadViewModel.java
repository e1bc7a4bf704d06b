/*
 * ViewModel behind a web page that calls native code through a JavaScript bridge. initJsBridge
 * registers a WebJsBridge with this object as its callback and makes this the callback of the
 * shared ImageScreenshotUtils. Most bridge callbacks only set a MutableLiveData that the hosting
 * view observes, and some open pages directly through AppRouteNavigator. Events from the app bus
 * reach the page through handleRxBusEvent. onCleared detaches the screenshot callback. Every
 * setter uses LiveData.setValue, which must run on the main thread.
 */
package com.galrato.basemodule.model;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.popwindow.BaseBottomSelectPopWindow;
import com.galrato.basemodule.presenter.GoodsAddressManager;
import com.galrato.basemodule.ui.web.AdvancedWebView;
import com.galrato.basemodule.ui.web.WebJsBridge;
import com.galrato.basemodule.utils.ImageScreenshotUtils;
import com.galrato.basemodule.utils.LocationHelper;
import com.galrato.basemodule.utils.NavigationAppLauncher;
import com.belsaren.bean.NavigationDealerBean;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.base.CityNameBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.mine.GoodsAddressListBean;
import com.belsaren.bean.web.WebJsBean;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.umlibrary.beans.UmShareBean;
import com.belsaren.umlibrary.share.ShareManager;

import java.util.List;

import app.contract.GoodsAddressView;

import io.reactivex.disposables.CompositeDisposable;

import org.apache.commons.lang3.StringUtils;

import sharecallback.ShareCallback;

public class WebX5JsLoadViewModel extends BaseViewModel implements app.contract.WebJsBridge, GoodsAddressView, ImageScreenshotUtils.ScreenshotCallback {
    private ImageScreenshotUtils screenshotUtils;
    /**
     * Set to true each time locate receives a location; the location itself is not passed on.
     */
    private final MutableLiveData<Boolean> locationLiveData = new MutableLiveData<>();
    /**
     * Set to true both by scanQrCode and by close when the user is not logged in, so observers
     * can't tell those two causes apart.
     */
    public final MutableLiveData<Boolean> defaultAddressLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loginLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> messageTokenLiveData = new MutableLiveData<>();
    private final MutableLiveData<NavigationDealerBean> navigationLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> shareLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> uploadLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> addressLiveData = new MutableLiveData<>();
    /**
     * Set to true by goBack.
     */
    private final MutableLiveData<Boolean> pageLoadLiveData = new MutableLiveData<>();
    private final MutableLiveData<WebJsBean> webJsLiveData = new MutableLiveData<>();
    /**
     * Holds share data built by saveImages and callbackNative.
     */
    private final MutableLiveData<UmShareBean> shareDataLiveData = new MutableLiveData<>();

    public WebX5JsLoadViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void setPageLoadLiveData(Boolean type) {
        getPageLoadLiveData().setValue(type);
    }

    private void setWebJsLiveData(WebJsBean webJsBean) {
        webJsLiveData.setValue(webJsBean);
    }


    private void setShareDataLiveData(UmShareBean data) {
        getShareDataLiveData().setValue(data);
    }

    public MutableLiveData<Boolean> getLoginLiveData() {
        return loginLiveData;
    }

    public MutableLiveData<String> getAddressLiveData() {
        return addressLiveData;
    }

    public MutableLiveData<Boolean> getUploadLiveData() {
        return uploadLiveData;
    }

    public MutableLiveData<Boolean> getMessageTokenLiveData() {
        return messageTokenLiveData;
    }

    public MutableLiveData<NavigationDealerBean> getNavigationLiveData() {
        return navigationLiveData;
    }

    public MutableLiveData<WebJsBean> getWebJsLiveData() {
        return webJsLiveData;
    }

    @Override
    public void handleWebJs(WebJsBean webJsBean) {
        if (webJsBean != null) {
            setWebJsLiveData(webJsBean);
        }
    }


    public MutableLiveData<UmShareBean> getShareDataLiveData() {
        return shareDataLiveData;
    }

    public MutableLiveData<Boolean> getShareLiveData() {
        return shareLiveData;
    }

    public MutableLiveData<Boolean> getDefaultAddressLiveData() {
        return defaultAddressLiveData;
    }


    public void initJsBridge(AdvancedWebView webview, Activity activity) {
        // Web settings are initialized before the interface is attached.
        webview.initWebSettings();
        WebJsBridge webJsBridge = new WebJsBridge(webview, activity);
        webJsBridge.setCallback(this);
        // Page scripts reach the bridge object under the name "AndroidJs".
        webview.addJavascriptInterface(webJsBridge, "AndroidJs");
        //获取对象
        screenshotUtils = ImageScreenshotUtils.getInstance();
        screenshotUtils.setCallback(this);
    }


    /**
     * Does nothing for a null bean, a blank code or an unrecognized code.
     */
    public void handleRxBusEvent(RxBusBean rxBusBean, AdvancedWebView webView) {
        if (rxBusBean != null) {
            String msgCode = rxBusBean.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                if (StringUtils.equals(msgCode, "event_wx_min_payment_result_code")) {//微信小程序支付回调
                    // Passes the mini-program payment result code on to the page.
                    webView.setWXMiniPayCallBack(rxBusBean.getPaymentResultCode());
                } else if (StringUtils.equals(msgCode, "event_user_login_succeed_type")) {
                    // Login info is updated before reload so that the reloaded page sees the new
                    // login.
                    webView.updateLoginInfo();
                    webView.reload();
                } else if (StringUtils.equals(msgCode, "event_select_shop_address_type")) {
                    String content = rxBusBean.getMsgContent();
                    if (StringUtils.isNotBlank(content)) {
                        // Address content arrives as a string and is posted only when it is not
                        // blank.
                        handleAddress(content);
                    }
                }
            }
        }
    }

    /**
     * Blank values are logged but never posted, so observers keep the last address.
     */
    public void handleAddress(String value) {
        LogUtils.e("address:" + value);
        if (StringUtils.isNotBlank(value))
            setAddressLiveData(value);
    }

    /**
     * Only binds the selection listener; showing the popup is left to the caller. Labels are
     * matched exactly against the three map-app names, and any other label is ignored.
     */
    public void showMapSelectPopup(BaseBottomSelectPopWindow mapPopWin, NavigationDealerBean navigationDealerBean) {
        //绑定监听
        mapPopWin.setPopItemListener(new BaseBottomSelectPopWindow.PopItemListener() {
            @Override
            public void onPopItemSelected(int popTypePosition, String popTypeStr, String id) {
                if (StringUtils.isNotBlank(popTypeStr)) {
                    if (StringUtils.equals(popTypeStr, "高德地图")) {
                        NavigationAppLauncher.getInstance().navigateWithAmap(navigationDealerBean);
                    } else if (StringUtils.equals(popTypeStr, "百度地图")) {
                        NavigationAppLauncher.getInstance().navigateWithBaidu(navigationDealerBean);
                    } else if (StringUtils.equals(popTypeStr, "腾讯地图")) {
                        NavigationAppLauncher.getInstance().navigateWithTencent(navigationDealerBean);
                    }
                }
            }
        });

    }

    public void setLocationLiveData(boolean result) {
        locationLiveData.setValue(result);
    }


    public void setLoginLiveData(boolean loginLiveData) {
        this.loginLiveData.setValue(loginLiveData);
    }

    public void setAddressLiveData(String addressLiveData) {
        this.addressLiveData.setValue(addressLiveData);
    }

    public void setUploadLiveData(boolean uploadLiveData) {
        this.uploadLiveData.setValue(uploadLiveData);
    }

    public void setMessageTokenLiveData(boolean messageTokenLiveData) {
        this.messageTokenLiveData.setValue(messageTokenLiveData);
    }

    public void setNavigationLiveData(NavigationDealerBean navigationLiveData) {
        this.navigationLiveData.setValue(navigationLiveData);
    }

    public void setShareLiveData(boolean shareLiveData) {
        this.shareLiveData.setValue(shareLiveData);
    }

    @Override
    public void onSaveResult(String filePath, boolean success) {

    }

    @Override
    public void onAlbumSaved(String picPath) {
        // onSaveResult ignores every result; only a save to the album sets uploadLiveData to true.
        setUploadLiveData(true);
    }


    public void setDefaultAddressLiveData(boolean defaultAddressLiveData) {
        this.defaultAddressLiveData.setValue(defaultAddressLiveData);
    }

    /**
     * 微信小程序分享
     *
     * @param selectBottomId 依次为 wxAppId、shareUrl、shareDesc、shareIconPath、shareTitle、wxMiniPath、shareType
     */
    @Override
    public void saveImages(String[] selectBottomId) {
        // The array must hold at least seven entries, or indexing throws. Example:
        // ["id","url","desc","icon","title","path","2"] gives shareType 2 and style "wx_min". A
        // blank seventh entry leaves shareType unset, and a non-numeric one throws
        // NumberFormatException.
        UmShareBean umShareBean = new UmShareBean();
        umShareBean.setWxAppId(selectBottomId[0]);
        umShareBean.setShareUrl(selectBottomId[1]);
        umShareBean.setShareDesc(selectBottomId[2]);
        umShareBean.setShareImage(selectBottomId[3]);
        umShareBean.setShareTitle(selectBottomId[4]);
        umShareBean.setWxMiniPath(selectBottomId[5]);
        if (StringUtils.isNotBlank(selectBottomId[6])) {
            umShareBean.setShareType(Integer.parseInt(selectBottomId[6]));
        }
        umShareBean.setShareStyle("wx_min");
        setShareDataLiveData(umShareBean);
    }

    /**
     * 网页功能
     * 保存分享数据
     *
     * @param id
     */
    @Override
    public void share(String id) {
        // A non-blank id goes to screenshotUtils. When initJsBridge has not run, or onCleared has
        // run, nothing happens and no toast appears. The outcome comes back through onSaveResult
        // or onAlbumSaved.
        if (StringUtils.isNotBlank(id)) {
            //加载数据
            if(screenshotUtils != null){
                screenshotUtils.saveDataUrl(id);
            }
        } else {
            ToastUtils.showShort("未获取到数据");
        }
    }

    @Override
    public void scanQrCode() {
        // Sends the same signal as close does for a logged-out user.
        setDefaultAddressLiveData(true);
    }

    @Override
    public void refresh() {
        // Sets loginLiveData to true.
        setLoginLiveData(true);
    }

    /**
     * 获取消息token
     */
    @Override
    public void getMessageToken() {
        setMessageTokenLiveData(true);
    }

    /**
     * 打开地图
     *
     * @param lat
     * @param lng
     * @param name
     */
    @Override
    public void openMap(double lat, double lng, String name) {
        // The bean carries the name and coordinates; observers of navigationLiveData decide how to
        // navigate.
        NavigationDealerBean navigationDealerBean = new NavigationDealerBean();
        navigationDealerBean.setAddressValue(name);
        navigationDealerBean.setInitLatitude(lat);
        navigationDealerBean.setInitLongitude(lng);
        setNavigationLiveData(navigationDealerBean);
    }

    /**
     * 定位
     */
    @Override
    public void locate() {
        // onCityResolved is empty, so only the location callback has any effect.
        LocationHelper.getInstance().locateWithCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationReceived(AMapLocation aMapLocation) {
                setLocationLiveData(true);
            }

            @Override
            public void onCityResolved(CityNameBean cityNameBean) {

            }
        });
    }

    /**
     * 打开地址管理
     */
    @Override
    public void setTitleBarVisible(int type) {
        // Passes type to the shipping-address page unchanged.
        AppRouteNavigator.openShippingAddress(type);
    }

    public MutableLiveData<Boolean> getLocationLiveData() {
        return locationLiveData;
    }

    /**
     * 打开webView
     *
     * @param url
     * @param type
     */
    @Override
    public void showPicker(String url, int type) {
        WebViewBean parameters = new WebViewBean();
        parameters.setUrl(url);
        // Type 0 sets the title flag, type 1 clears it, and any other type leaves WebViewBean's
        // default.
        if (type == 0) {
            parameters.setToTitle(true);
        } else if (type == 1) {
            parameters.setToTitle(false);
        }
        AppRouteNavigator.openBaseWebView(parameters);
    }

    public MutableLiveData<Boolean> getPageLoadLiveData() {
        return pageLoadLiveData;
    }

    @Override
    public void goBack() {
        setPageLoadLiveData(true);
    }

    /**
     * 打开订车页面
     *
     * @param customConfigurationsId
     */
    @Override
    public void copyText(String customConfigurationsId) {
        RouterBean parameters = new RouterBean();
        // A null or non-numeric id throws NumberFormatException here.
        parameters.setRouterId(Integer.parseInt(customConfigurationsId));
        AppRouteNavigator.openOrderCar(parameters);
    }

    @Override
    public void callbackNative(String base64img, int type) {
        // A blank image does nothing. Type 1 shares to WeChat friends and type 2 to Moments. Any
        // other type builds a bean but posts nothing.
        if (StringUtils.isNotBlank(base64img)) {
            UmShareBean umShareBean = new UmShareBean();
            umShareBean.setShareStyle("share_style_on_image");
            if (type == 1) {
                //分享到微信好友
                umShareBean.setSharePlatform("wx_friend");
                umShareBean.setShareImage(base64img);
                setShareDataLiveData(umShareBean);
            } else if (type == 2) {
                //分享到朋友圈
                umShareBean.setSharePlatform("wx_circle");
                umShareBean.setShareImage(base64img);
                setShareDataLiveData(umShareBean);
            }
        }
    }


    /**
     * 获取默认收货地址，未登录时通知页面
     */
    @Override
    public void close() {
        LogUtils.e("=========================onDefaultAddress");
        // When logged in, addresses are fetched asynchronously and each entry flagged with
        // defaultAddress 1 is posted as JSON. If several are flagged, all of them are posted and
        // the last one stays as the value. A null or empty list posts nothing.
        if(isLoggedIn()){
            GoodsAddressManager.getInstance().fetchGoodsAddresses(new GoodsAddressManager.AddressCallback() {
                @Override
                public void onAddressesLoaded(List<GoodsAddressListBean> beanList) {
                    if (beanList != null) {
                        for (int i = 0; i < beanList.size(); i++) {
                            if(beanList.get(i).getDefaultAddress() == 1){
                                // handleAddress sets addressLiveData with the address serialized
                                // to JSON by Gson.
                                handleAddress(new Gson().toJson(beanList.get(i)));
                            }
                        }
                    }
                }
            });
        }else{
            setDefaultAddressLiveData(true);
        }
    }

    /**
     * -----------------------------------------来自公共接口处理
     */
    @Override
    public void showGoodsAddresses(BaseNetResponse<List<GoodsAddressListBean>> listBaseNetResponse) {
    }
    @Override
    public void onCleared() {
        super.onCleared();
        // Clearing the callback stops the shared ImageScreenshotUtils from calling back into this
        // cleared ViewModel.
        if (screenshotUtils != null) {
            screenshotUtils.setCallback(null);
            screenshotUtils = null;
        }
    }

    /**
     * 直接分享
     * @param umShareBean
     */
    public void shareToPlatform(Activity activity, UmShareBean umShareBean) {
        // A null bean is skipped. The share result, true or false, is posted to shareLiveData.
        if (umShareBean != null) {
            ShareManager.getInstance().share(activity, umShareBean, new ShareCallback() {
                @Override
                public void onShareResult(boolean value) {
                    setShareLiveData(value);
                }
            });
        }
    }
}
