/*
 * Hosts an X5 web view in a frame layout and links page actions to native features. The page
 * client dials tel: links and pushes a message token after each page load. The chrome client sends
 * file-chooser requests through the host activity. A JavaScript object exposed as AndroidJs calls
 * back into the WebJsBridge methods here. Progress, title and close requests go to an optional
 * BaseView listener. The host must call attachWebClients before loadUrl, forward onActivityResult
 * to handleActivityResult so pending upload callbacks get answered, and call releaseWebView when
 * finished.
 */
package com.galrato.basemodule.x5WebView;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.dialog.LoginPrompts;
import com.galrato.basemodule.popwindow.BaseBottomSelectPopWindow;
import com.galrato.basemodule.presenter.GoodsAddressManager;
import com.galrato.basemodule.utils.ImageScreenshotUtils;
import com.galrato.basemodule.utils.LocationHelper;
import com.galrato.basemodule.utils.NavigationAppLauncher;
import com.galrato.basemodule.utils.RxBus;
import com.galrato.basemodule.utils.WxMiniProgramLauncher;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebView;
import com.belsaren.bean.NavigationDealerBean;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.CityNameBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.mine.GoodsAddressListBean;
import com.belsaren.bean.web.WebJsBean;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.umlibrary.beans.UmShareBean;
import com.belsaren.umlibrary.share.ShareManager;

import java.util.List;

import app.contract.BaseView;
import app.contract.WebJsBridge;
import logging2.AppLogger;
import sharecallback.ShareCallback;

import org.apache.commons.lang3.StringUtils;

public class ItemX5WebViewLayout extends FrameLayout
        implements WebJsBridge, ImageScreenshotUtils.ScreenshotCallback {


    private static final String TAG = "ItemX5WebViewLayout";
    private X5WebCustomizeView webView;
    private ProgressBar loadProgressBar;
    private X5WebViewClient pageClient;
    private X5WebChromeClient chromeClient;
    /**
     * Object registered with the page under the name AndroidJs; it is bound to this layout, so its
     * calls land in the WebJsBridge overrides below.
     */
    private AddressJsBridge jsInterface;
    /**
     * Optional listener for loading state, titles and close requests; every use is null-checked,
     * so it may stay unset.
     */
    private BaseView webViewInterface;
    private Context context;
    /**
     * Obtained through getInstance, with this layout set as its callback.
     */
    private ImageScreenshotUtils bridgeHelper;

    /**
     * These request codes tell the multi-file and single-file chooser results apart in
     * handleActivityResult; any other code cancels both pending callbacks.
     */
    private final int arrayChooserRequestCode = 1000;
    private final int singleChooserRequestCode = 1001;

    /**
     * Pending upload callbacks; each one is handed a value once and then cleared, so a stale one
     * is never answered twice.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Controls whether the bar appears when a page starts; it is false by default, so the bar
     * stays hidden unless setLoadProgressBarType(true) is called.
     */
    private boolean loadProgressBarType = false;

    /**
     * All three constructors go through init, so the view is wired the same way whether it is
     * built in code or inflated from XML.
     */
    public ItemX5WebViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemX5WebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 构造方法
     */
    public ItemX5WebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Resolves the host activity from the stored context and returns null unless that activity is
     * still alive, so callers skip launching from a finishing or destroyed host.
     */
    private Activity getConToActivity() {
        if (context != null) {
            Activity activityByContext = ActivityUtils.getActivityByContext(context);
            Log.i(TAG, "byContext 01 :" + activityByContext);
            if (ActivityUtils.isActivityAlive(activityByContext)) {
                Log.i(TAG, "byContext 02 :" + activityByContext);
                return activityByContext;
            }
        }

        return null;
    }

    /**
     * The context is stored first because initViews inflates with it, and setupWebView needs the
     * webView that initViews looks up.
     */
    private void init(Context context) {
        this.context = context;
        initViews();
        setupWebView();
        onInitComplete();
    }

    private void initViews() {
        // Inflates with this layout as the root, so the web view and progress bar become direct
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_x5_web_view_layout, this);
        webView = view.findViewById(R.id.x5_web_item_view);
        loadProgressBar = view.findViewById(R.id.web_load_progressbar);
    }

    /**
     * Creates both clients here but does not attach them; attachWebClients does that later,
     * together with initSettings.
     */
    private void setupWebView() {
        initPageClient();
        initChromeClient();
        jsInterface = new AddressJsBridge(webView, context);
        jsInterface.bind(this);
        webView.addJavascriptInterface(jsInterface, "AndroidJs");
        bridgeHelper = ImageScreenshotUtils.getInstance();
        bridgeHelper.setCallback(this);
        // The bar starts hidden; onPageStarted shows it only when loadProgressBarType is set.
        if (loadProgressBar != null) {
            loadProgressBar.setVisibility(GONE);
        }
    }

    private void onInitComplete() {
    }

    private void initChromeClient() {
        chromeClient = new X5WebChromeClient() {

            @Override
            public boolean onShowFileChooser(
                    WebView webView,
                    ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                Log.i(TAG, "onShowFileChooser 1");
                // A chooser that is still pending gets null first, so the earlier request is not
                // left waiting once its callback is replaced.
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                }
                uploadMessageArray = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    // If no live activity exists, nothing is launched but true is still returned,
                    // and the callback stays stored until handleActivityResult or the next chooser
                    // call answers it.
                    if (getConToActivity() != null) {
                        ActivityUtils.startActivityForResult(getConToActivity(), intent, arrayChooserRequestCode);
                    }
                } catch (ActivityNotFoundException e) {
                    uploadMessageArray = null;
                    return false;
                }
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Progress runs from 0 to 100 and goes to both the bar and the listener, with
                // showLoading true.
                super.onProgressChanged(webView, newProgress);
                if (loadProgressBar != null) {
                    loadProgressBar.setProgress(newProgress);
                }
                if (webViewInterface != null) {
                    webViewInterface.updateState(true, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Reads the title from the current history entry instead of the title argument,
                // and skips the listener when that entry is missing or blank.
                String pageTitle = getWebTitleName();
                if (StringUtils.isNotBlank(pageTitle) && webViewInterface != null) {
                    webViewInterface.showMessage(pageTitle);
                }
            }

            // All three openFileChooser overloads store a single-Uri callback and open a generic
            // content picker; unlike onShowFileChooser, they do not cancel a callback that is
            // already pending.
            @Override
            public void openFileChooser(
                    ValueCallback<Uri> uploadMsg, String acceptType, String captureType) {
                Log.i(TAG, "openFileChooser 3");
                uploadMessage = uploadMsg;
                launchFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.i(TAG, "openFileChooser 1");
                uploadMessage = uploadMsg;
                launchFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.i(TAG, "openFileChooser 2");
                uploadMessage = uploadMsg;
                launchFileChooser();
            }
        };
    }

    private void initPageClient() {
        pageClient = new X5WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(
                    WebView webView, String url) {
                AppLogger.debug("ItemX5WebViewLayout  " + url);
                // For a URL such as tel:12345, getSchemeSpecificPart yields 12345, which is
                // dialed; true stops the page from navigating, while every other URL returns false
                // and loads normally.
                if (url.startsWith("tel:")) {
                    PhoneUtils.dial(Uri.parse(url).getSchemeSpecificPart());
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                if (loadProgressBar != null && loadProgressBarType) {
                    loadProgressBar.setVisibility(VISIBLE);
                }
                // Sends (true, 0) at page start; onPageFinished sends (false, 0), so the listener
                // sees a start and end for each load.
                if (webViewInterface != null) {
                    webViewInterface.updateState(true, 0);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (loadProgressBar != null) {
                    loadProgressBar.setVisibility(GONE);
                }
                if (webViewInterface != null) {
                    webViewInterface.updateState(false, 0);
                }
                // The token is pushed after every finished page, so each newly loaded page
                // receives it.
                getMessageToken();
            }
        };
    }

    /**
     * Blank strings are ignored, so the page only ever receives a non-empty address string.
     */
    private void setUserShippingAddress(String addressObject) {
        if (StringUtils.isNotBlank(addressObject) && webView != null) {
            webView.setUserShippingAddress(addressObject);
        }
    }


    public void setLoadProgressBarType(boolean mLoadProgressBarType) {
        this.loadProgressBarType = mLoadProgressBarType;
    }

    /**
     * Walks the copied back-forward list down to its current item; null at any step gives null,
     * which onReceivedTitle treats as no title.
     */
    private String getWebTitleName() {
        if (webView != null) {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            if (webBackForwardList != null) {
                WebHistoryItem currentItem = webBackForwardList.getCurrentItem();
                if (currentItem != null) {
                    return currentItem.getTitle();
                }
            }
        }
        return null;
    }

    public void setX5WebViewInterface(BaseView webViewInterface) {
        this.webViewInterface = webViewInterface;
    }

    /**
     * Asks for any openable content type; the result comes back under singleChooserRequestCode and
     * is handled in handleActivityResult.
     */
    private void launchFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (getConToActivity() != null) {
            ActivityUtils.startActivityForResult(
                    getConToActivity(),
                    Intent.createChooser(intent, "File Browser"), singleChooserRequestCode);
        }
    }

    /**
     * initSettings runs before the clients are attached, and this whole call must come before
     * loadUrl so the first page already triggers the callbacks.
     */
    public void attachWebClients() {
        if (webView != null) {
            webView.initSettings();
            webView.setWebViewClient(pageClient);
            webView.setWebChromeClient(chromeClient);
        }
    }

    public void handleActivityResult(
            int requestCode, int resultCode, @Nullable Intent intent) {
        if (requestCode == arrayChooserRequestCode) {
            if (uploadMessageArray != null) {
                Uri resultUri = (intent != null && resultCode == Activity.RESULT_OK)
                        ? intent.getData()
                        : null;
                try {
                    if (resultUri != null) {
                        uploadMessageArray.onReceiveValue(
                                new Uri[] {
                                        resultUri
                                });
                    } else {
                        uploadMessageArray.onReceiveValue(null);
                    }
                } catch (Exception ignored) {
                }
                uploadMessageArray = null;
            }
        } else if (requestCode == singleChooserRequestCode) {
            if (uploadMessage != null) {
                Uri resultUri = (intent != null && resultCode == Activity.RESULT_OK)
                        ? intent.getData()
                        : null;
                uploadMessage.onReceiveValue(resultUri);
                uploadMessage = null;
            }
        } else {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
            }
        }
    }

    public void loadUrl(String url) {
        // Blank URLs are ignored without logging or loading.
        if (StringUtils.isNotBlank(url)) {
            AppLogger.info("ItemX5WebViewLayout x5WebView url : " + url);
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }
    /**
     * Returns false after stepping back in web history and true when there is no history, which
     * the host reads as a signal to run its own back handling.
     */
    public boolean goBackIfPossible() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return false;
        } else {
            return true;
        }
    }

    public void releaseWebView() {
        if (webView != null) {
            webView.release();
        }
    }

    /**
     * The chosen label is compared with three fixed labels, each leading to its own navigation
     * call; any other value does nothing.
     */
    public void showNavigationApps(BaseBottomSelectPopWindow wxPayPopWindow, NavigationDealerBean navigationDealerBean) {
        wxPayPopWindow.setPopItemListener(
                new BaseBottomSelectPopWindow.PopItemListener() {
                    @Override
                    public void onPopItemSelected(int position, String value, String sourceType) {
                        if (StringUtils.isNotBlank(value)) {
                            if (StringUtils.equals(value, "高德地图")) {
                                NavigationAppLauncher.getInstance().navigateWithAmap(navigationDealerBean);
                            } else if (StringUtils.equals(value, "百度地图")) {
                                NavigationAppLauncher.getInstance().navigateWithBaidu(navigationDealerBean);
                            } else if (StringUtils.equals(value, "腾讯地图")) {
                                NavigationAppLauncher.getInstance().navigateWithTencent(navigationDealerBean);
                            }
                        }
                    }
                });
    }

    @Override
    public void onSaveResult(String filePath, boolean saveType) {

    }

    /**
     * callbackType is used as the image URL; sourceType 1 and 2 pick one of two share platforms,
     * and any other value shares nothing. The result callback calls sendShareSuccess whatever the
     * success flag is.
     */
    @Override
    public void callbackNative(String callbackType, int sourceType) {
        if (StringUtils.isNotBlank(callbackType)) {
            UmShareBean bean = new UmShareBean();
            bean.setShareType("share_style_on_image");
            if (sourceType == 1) {
                bean.setSharePlatform("wx_friend");
                bean.setImageUrl(callbackType);
                ShareManager.getInstance().share(getConToActivity(), bean, new ShareCallback() {
                    @Override
                    public void onShareResult(boolean success) {
                        if (webView != null) {
                            webView.sendShareSuccess();
                        }
                    }
                });
            } else if (sourceType == 2) {
                bean.setSharePlatform("wx_circle");
                bean.setImageUrl(callbackType);
                ShareManager.getInstance().share(getConToActivity(), bean, new ShareCallback() {
                    @Override
                    public void onShareResult(boolean success) {
                        if (webView != null) {
                            webView.sendShareSuccess();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void handleWebJs(WebJsBean wbjType) {
        // The activity may be null here when the host is no longer alive.
        WxMiniProgramLauncher.getInstance().launchMiniProgram(getConToActivity(), wbjType);
    }

    /**
     * Only asks the listener to hide loading; the activity listener responds by finishing itself.
     */
    @Override
    public void goBack() {
        if (webViewInterface != null) {
            webViewInterface.hideLoading();
        }
    }

    /**
     * A non-blank string is handed to the screenshot helper's saveDataUrl; a blank one only shows
     * a toast.
     */
    @Override
    public void share(String saveType) {
        if (StringUtils.isNotBlank(saveType)) {
            if (bridgeHelper != null) {
                bridgeHelper.saveDataUrl(saveType);
            }
        } else {
            ToastUtils.showShort("未获取到数据");
        }
    }


    /**
     * Reads a positional array: 0 title, 1 description, 2 webpage URL, 3 image, 4 program id, 5
     * path, 6 optional numeric type. For example, a "2" at index 6 sets type 2, while a blank
     * value leaves the type unset.
     */
    @Override
    public void saveImages(String[] saveType) {

        UmShareBean bean = new UmShareBean();
        bean.setTitle(saveType[0]);
        bean.setDescription( saveType[1]);
        bean.setWebpageUrl( saveType[2]);
        bean.setImageUrl( saveType[3]);
        bean.setMiniProgramId(saveType[4]);
        bean.setMiniProgramPath(saveType[5]);
        if(StringUtils.isNotBlank(saveType[6])) {
            bean.setMiniProgramType(Integer.parseInt(saveType[6]));
        }
        bean.setShareType("wx_min");
        // The share runs only while the host activity is alive; in either case no success is sent
        // back to the page.
        if (getConToActivity() != null) {
            ShareManager.getInstance().share(getConToActivity(), bean, new ShareCallback() {
                @Override
                public void onShareResult(boolean success) {
                    if (webView != null) {
                        webView.sendShareSuccess();
                    }
                }
            });
        }
    }


    /**
     * sourceType 0 sets the title flag to true and 1 sets it to false; any other value leaves the
     * bean default.
     */
    @Override
    public void showPicker(String saveType, int sourceType) {
        WebViewBean bean = new WebViewBean();
        bean.setUrl(saveType);
        if (sourceType == 0) {
            bean.setToTitle(true);
        } else if (sourceType == 1) {
            bean.setToTitle(false);
        }
        AppRouteNavigator.openBaseWebView(bean);
    }

    /**
     * A login token is required: with one, addresses are fetched and the first marked
     * defaultAddress == 1 is sent to the page as JSON; without one, the login prompt is shown
     * instead.
     */
    @Override
    public void close() {
        String loginAccessToken = AppSpState.getInstance().getLoginAccessToken();
        if (StringUtils.isNotBlank(loginAccessToken)) {
            GoodsAddressManager.getInstance().fetchGoodsAddresses(new GoodsAddressManager.AddressCallback() {
                @Override
                public void onAddressesLoaded(List<GoodsAddressListBean> addresses) {

                    if (addresses != null) {
                        for (int i = 0; i < addresses.size(); i++) {
                            if (addresses.get(i).getDefaultAddress() == 1) {
                                setUserShippingAddress(new Gson().toJson(addresses.get(i)));
                                // Stops at the first default address, so later ones are never
                                // sent.
                                return;
                            }
                        }
                    }
                }
            });

        } else {
            LoginPrompts.showLoginPrompt(true);
        }
    }

    /**
     * orderId must be decimal integer text, because Integer.parseInt throws NumberFormatException
     * on anything else before the route opens.
     */
    @Override
    public void copyText(String orderId) {
        RouterBean bean = new RouterBean();
        bean.setRouterId(Integer.parseInt(orderId));
        AppRouteNavigator.openOrderCar(bean);

    }

    @Override
    public void onAlbumSaved(String filePath) {
        LogUtils.e("图片保存成功");
        ToastUtils.showShort("图片保存成功");
    }

    /**
     * Posts a bus event under a fixed code for other listeners, then asks this layout's listener
     * to hide loading.
     */
    @Override
    public void refresh() {
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.setMsgCode("event_web_go_root_page_code");
        RxBus.getInstance().post(rxBusBean);
        if (webViewInterface != null) {
            webViewInterface.hideLoading();
        }
    }

    @Override
    public void getMessageToken() {
        if (webView != null) {
            webView.sendMessageToken();
        }
    }

    /**
     * The picker appears only when at least one map app is installed, anchored below the web view;
     * its item listener is attached right after it is shown.
     */
    @Override
    public void openMap(double latitude, double longitude, String address) {
        NavigationDealerBean navigationDealerBean = new NavigationDealerBean();
        navigationDealerBean.setAddressValue(address);
        navigationDealerBean.setInitLatitude(latitude);
        navigationDealerBean.setInitLongitude(longitude);
        List<String> installedMapApps = NavigationAppLauncher.getInstance().getInstalledMapApps();
        if (installedMapApps != null && installedMapApps.size() > 0) {
            BaseBottomSelectPopWindow wxPayPopWindow = new BaseBottomSelectPopWindow(context);
            wxPayPopWindow.setItems(installedMapApps);
            wxPayPopWindow.showAtBottom(webView);
            showNavigationApps(wxPayPopWindow, navigationDealerBean);
        }
    }

    @Override
    public void locate() {

        // On a location fix the web view sends the coordinate itself, because the AMapLocation
        // argument is not passed on; city resolution is ignored.
        LocationHelper.getInstance().locateWithCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationReceived(AMapLocation mapLocation) {
                if (webView != null) {
                    webView.sendCoordinate();
                }
            }

            @Override
            public void onCityResolved(CityNameBean cityNameBean) {

            }
        });
    }

    @Override
    public void scanQrCode() {
        // Only shows the login prompt.
        LoginPrompts.showLoginPrompt(true);
    }

    @Override
    public void setTitleBarVisible(int addressId) {
        // Forwards the id unchanged to openAddressPage.
        openAddressPage(addressId);
    }

    public void openAddressPage(int addressId) {
        AppRouteNavigator.openShippingAddress(addressId);
    }

    /**
     * Handles three message codes and ignores any other code, as well as a null or blank one.
     */
    public void handleRxBusEvent(RxBusBean rxBusBean) {
        if (rxBusBean != null) {
            String msgCode = rxBusBean.getMsgCode();
            if (StringUtils.isNotBlank(msgCode)) {
                if (StringUtils.equals(msgCode, "event_wx_min_payment_result_code")) {
                    String paymentResultCode = rxBusBean.getPaymentResultCode();
                    webView.setWXMiniPayCallBack(paymentResultCode);
                } else if (StringUtils.equals(msgCode, "event_user_login_succeed_type")) {
                    // The token is sent before reload, so the reloaded page is served after the
                    // new login state is pushed.
                    webView.sendMessageToken();
                    webView.reload();
                } else if (StringUtils.equals(msgCode, "event_select_shop_address_type")) {
                    String addressObject = rxBusBean.getMsgContent();
                    if (StringUtils.isNotBlank(addressObject)) {
                        setUserShippingAddress(addressObject);
                    }
                }
            }
        }
    }

}
