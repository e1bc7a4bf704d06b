/*
 * Hosts an AdvancedWebView that loads a page described by a WebViewBean from the launching Intent,
 * with a progress bar and a title bar driven by the page's own title. initParams injects
 * dependencies, and initData builds the two clients, attaches them, starts the view model's JS
 * bridge and loads the URL. initEvents wires the back and right-title clicks, one RxBus
 * subscription and a set of view model LiveData streams. Each stream turns a view model event into
 * a web view refresh, a popup, a share, a mini program launch or finishing the screen. Lifecycle
 * calls and activity results are forwarded to the web view so it can pause, resume, release itself
 * and receive picker results.
 */
package com.galrato.basemodule.x5WebView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.galrato.basemodule.BR;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.databinding.ActivityWebX5JsLoadViewLayoutBinding;
import com.galrato.basemodule.di.component.DaggerActivityComponent;
import com.galrato.basemodule.model.WebX5JsLoadViewModel;
import com.galrato.basemodule.popwindow.BaseBottomSelectPopWindow;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.basemodule.ui.web.AdvancedWebView;
import com.galrato.basemodule.utils.NavigationAppLauncher;
import com.galrato.basemodule.utils.RxBus;
import com.galrato.basemodule.utils.WxMiniProgramLauncher;
import com.belsaren.bean.NavigationDealerBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.web.WebJsBean;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.umlibrary.beans.UmShareBean;

import app.util.function.ActionConsumer;
import di.module.ActivityInjectModule;
import io.reactivex.disposables.Disposable;
import logging2.AppLogger;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Route(path = "/common/path_base_web_js_load_view")
public class WebViewX5JSLoadActivity extends BaseActivity<ActivityWebX5JsLoadViewLayoutBinding, WebX5JsLoadViewModel> {
    private static final String TAG = "WebViewX5JSLoadActivity";
    private WebChromeClient webChromeClient; // Web视图的WebChromeClient，用于处理Web视图的一些事件
    private WebViewClient webViewClient; // Web视图的WebViewClient，用于处理Web页面加载的事件
    private TextView titleRightView; // 标题栏右侧的TextView
    private AdvancedWebView webView; // 自定义的AdvancedWebView，用于加载Web页面
    private WebViewBean webBean; // WebViewBean对象，用于存储Web页面的数据

    /**
     * Static accessor to the private field, used by the anonymous listeners below; it returns null
     * until initData reads the Intent extra or when the extra is absent.
     */
    public static WebViewBean getWebViewBean(WebViewX5JSLoadActivity webViewX5JSLoadActivity) {
        return webViewX5JSLoadActivity.webBean;
    }

    public static AdvancedWebView getWebView(WebViewX5JSLoadActivity webViewX5JSLoadActivity) {
        return webViewX5JSLoadActivity.webView;
    }

    /**
     * The four view model accessors all return the same viewModel instance typed as BaseViewModel,
     * so callers cast it back to WebX5JsLoadViewModel to reach its page-specific methods.
     */
    public static BaseViewModel getViewModelForRxBus(WebViewX5JSLoadActivity webViewX5JSLoadActivity) {
        return webViewX5JSLoadActivity.viewModel;
    }

    public static BaseViewModel getViewModelForNavigation(WebViewX5JSLoadActivity webViewX5JSLoadActivity) {
        return webViewX5JSLoadActivity.viewModel;
    }

    public static BaseViewModel getViewModelForPopup(WebViewX5JSLoadActivity webViewX5JSLoadActivity) {
        return webViewX5JSLoadActivity.viewModel;
    }

    public static BaseViewModel getViewModelForShare(WebViewX5JSLoadActivity webViewX5JSLoadActivity) {
        return webViewX5JSLoadActivity.viewModel;
    }

    /**
     * 刷新标题栏
     *
     * @param webViewX5JSLoadActivity 当前活动
     */
    public static void refreshTitle(WebViewX5JSLoadActivity webViewX5JSLoadActivity) {
        webViewX5JSLoadActivity.updateTitleFromHistory();
    }

    /**
     * 从历史记录中更新标题
     */
    private void updateTitleFromHistory() {
        // Uses the title of the current back/forward history item rather than a title passed in,
        // so the bar matches whatever page is showing; each link in the chain is null-checked, and
        // a blank title falls through to the default string in setTitleText.
        if (webView != null) {
            WebBackForwardList list = webView.copyBackForwardList();
            if (list != null) {
                WebHistoryItem item = list.getCurrentItem();
                if (item != null) {
                    String title = item.getTitle();
                    setTitleText(title);
                }
            }
        }
    }

    /**
     * 初始化WebChromeClient
     */
    private void initChromeClient() {
        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // WebView reports progress on a 0 to 100 scale, which is passed straight to the
                // progress bar.
                getBinding().webLoadProgressbar.setProgress(i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The received title is not used directly; refreshTitle rereads it from history so
                // the same path serves every title update.
                refreshTitle(WebViewX5JSLoadActivity.this);
            }
        };
    }

    /**
     * 初始化WebViewClient
     */
    private void initWebViewClient() {
        webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The bar is shown again by onPageStarted, so it is visible only while a page is
                // loading.
                getBinding().webLoadProgressbar.setVisibility(View.GONE);
                // Pushes the app's user information into the page each time a load finishes, so a
                // page reached by navigation inside the web view also gets it.
                getWebView(WebViewX5JSLoadActivity.this).syncUserInfo();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                getBinding().webLoadProgressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppLogger.debug(TAG + "  " + url);
                // For "tel:10086" the scheme-specific part is "10086", which is handed to the
                // dialer; returning true stops the web view from trying to load the tel link
                // itself.
                if (url.startsWith("tel:")) {
                    PhoneUtils.dial(Uri.parse(url).getSchemeSpecificPart());
                    return true; // 拦截电话链接
                }
                // Every other URL returns false, so the web view loads it in place and it joins
                // the back history used by onBackPressed.
                return false;
            }

        };
    }

    /**
     * 加载网页
     *
     * @param url 网页地址
     */
    private void loadWebUrl(String url) {
        // A null web view or a null, empty or whitespace-only URL is ignored without logging or
        // loading.
        if (webView != null && StringUtils.isNotBlank(url)) {
            AppLogger.info(TAG + " webView url : " + url);
            webView.loadUrl(url);
        }
    }

    /**
     * 设置标题文本
     *
     * @param titleText 标题文本
     */
    private void setTitleText(String titleText) {
        // A blank title shows the shared default web title resource instead of an empty bar.
        if (StringUtils.isNotBlank(titleText)) {
            getBinding().includeTitleView.tvTitleName.setText(titleText);
        } else {
            getBinding().includeTitleView.tvTitleName.setText(getResources()
                    .getString(R.string.web_common_title));
        }
        // Title-bar visibility is reapplied after each title change, so a bean that asks for no
        // title keeps the bar hidden even as pages change.
        if (webBean != null) {
            boolean isNoTitle = webBean.isToTitle();
            updateTitleBarVisibility(isNoTitle);
        }
    }


    @Override
    public void initParams() {
        // Builds the activity component from the application's component and injects this
        // activity's dependencies, including the view model used throughout.
        DaggerActivityComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new ActivityInjectModule(this)).build().injectWebViewX5JSLoadActivity(this);
    }

    /**
     * 更新标题栏可见性
     *
     * @param isNoTitle 是否无标题
     */
    public void updateTitleBarVisibility(boolean isNoTitle) {
        // The two views are toggled in opposite directions: with isNoTitle true the title bar is
        // GONE and the floating ivBack button is VISIBLE, so there is always one way back.
        getBinding().includeTitleView.clTitleBar.setVisibility(isNoTitle ? View.GONE : View.VISIBLE);
        getBinding().ivBack.setVisibility(isNoTitle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_x5_js_load_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // File pickers and other results started from inside the page return here and are
        // forwarded so the web view can deliver them.
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web view's history first and only leaves the activity once there
        // is no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is stopped and destroyed after super.onDestroy; the null check covers a
        // destroy that arrives before initData assigned it.
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            webView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        // The web view is paused before super.onPause, and in onResume it is resumed only after
        // super.onResume.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        // On every return to the screen a logged-in user's information is pushed again, so a login
        // completed elsewhere reaches the page.
        if (viewModel.isLoggedIn() && webView != null) {
            webView.syncUserInfo();
        }

    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Both back controls go through onBackPressed, so they share its history-first behaviour.
        setThrottledClick500(getBinding().includeTitleView.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressed();
            }
        });
        setThrottledClick500(getBinding().ivBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressed();
            }
        });
        // The listener is set on titleRightView, which only initData assigns.
        setThrottledClick500(titleRightView, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Only the URL and title of the right-hand bean are copied into a fresh
                // WebViewBean before another web screen is opened with it; a bean without a right
                // entry makes the tap do nothing.
                if (getWebViewBean(WebViewX5JSLoadActivity.this).getRightWebBean() != null) {
                    WebViewBean rightWebBean = new WebViewBean();
                    rightWebBean.setUrl(getWebViewBean(WebViewX5JSLoadActivity.this).getRightWebBean().getUrl());
                    rightWebBean.setTitleName(getWebViewBean(WebViewX5JSLoadActivity.this).getRightWebBean().getTitleName());
                    AppRouteNavigator.openBaseWebView(rightWebBean);
                }
            }
        });

        // Every RxBusBean posted anywhere reaches this subscription, and the view model decides
        // what it means for the current web view; null events are skipped.
        Disposable rxBusDisposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                if (rxBusBean != null) {
                    ((WebX5JsLoadViewModel) getViewModelForRxBus(WebViewX5JSLoadActivity.this)).handleRxBusEvent(rxBusBean, getWebView(WebViewX5JSLoadActivity.this));
                }
            }
        });
        // 将Disposable添加到ViewModel中
        viewModel.addDisposable(rxBusDisposable);

        viewModel.getLocationLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // A true value asks the page to refresh its location; false is ignored.
                    getWebView(WebViewX5JSLoadActivity.this).refreshLocation();
                }
            }
        });

        viewModel.getDefaultAddressLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showLoginDialog();
                }
            }
        });

        viewModel.getLoginLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any emission, whatever its value, posts the go-to-root-page event to other RxBus
                // listeners and then closes this screen.
                RxBusBean busBean = new RxBusBean();
                busBean.setMsgCode("event_web_go_root_page_code");
                RxBus.getInstance().post(busBean);
                finish();
            }
        });

        viewModel.getMessageTokenLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                if (refresh) {
                    if (getWebView(WebViewX5JSLoadActivity.this) != null) {
                        getWebView(WebViewX5JSLoadActivity.this).syncUserInfo();
                    }
                }
            }
        });

        viewModel.getNavigationLiveData().observe(this, new Observer<NavigationDealerBean>() {
            @Override
            public void onChanged(NavigationDealerBean dealerBean) {
                if (dealerBean != null) {
                    // The map chooser popup is built only when at least one map app is installed;
                    // with none, the navigation request has no visible effect.
                    List<String> mapApps = NavigationAppLauncher.getInstance().getInstalledMapApps();
                    if (mapApps != null && mapApps.size() > 0) {
                        BaseBottomSelectPopWindow popWindow = new BaseBottomSelectPopWindow(getBaseContext());
                        popWindow.setItems(mapApps);
                        popWindow.showAtBottom(getBinding().x5WebView);
                        // The popup is shown first and then handed to the view model together with
                        // the dealer, which handles the item selection.
                        if (getViewModelForNavigation(WebViewX5JSLoadActivity.this) != null) {
                            ((WebX5JsLoadViewModel) getViewModelForPopup(WebViewX5JSLoadActivity.this)).showMapSelectPopup(popWindow, dealerBean);
                        }
                    }
                }
            }
        });

        viewModel.getShareLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                if (refresh) {
                    getWebView(WebViewX5JSLoadActivity.this).refreshShare();
                }
            }
        });

        viewModel.getUploadLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean save) {
                if (save) {
                    LogUtils.e("图片保存成功 ");
                    ToastHelper.showShortToast(getBaseContext(),"图片保存成功");
                }
            }
        });

        viewModel.getAddressLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String address) {
                // The shipping address string is passed to the page as received, including null.
                if (getWebView(WebViewX5JSLoadActivity.this) != null) {
                    // web 用户地址同步
                    getWebView(WebViewX5JSLoadActivity.this).setUserShippingAddress(address);
                }
            }
        });

        viewModel.getPageLoadLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean exit) {
                // 页面退出
                if (exit) {
                    // A true value closes the screen; false leaves it open.
                    finish();
                }
            }
        });

        viewModel.getShareDataLiveData().observe(this, new Observer<UmShareBean>() {
            @Override
            public void onChanged(UmShareBean umShareBean) {
                // 分享
                ((WebX5JsLoadViewModel) getViewModelForShare(WebViewX5JSLoadActivity.this)).shareToPlatform(WebViewX5JSLoadActivity.this, umShareBean);
            }
        });
        viewModel.getWebJsLiveData().observe(this, new Observer<WebJsBean>() {
            @Override
            public void onChanged(WebJsBean bean) {
                // Each bean from the page's script is handed to the mini program launcher with
                // this activity as the context.
                WxMiniProgramLauncher.getInstance().launchMiniProgram(WebViewX5JSLoadActivity.this, bean);
            }
        });
    }


    @Override
    public void initData(@Nullable Bundle bundle) {
        setLightStatusBar();
        // Both clients must exist before they are attached, and the JS bridge is set up before any
        // URL is loaded so the first page can already reach it.
        initWebViewClient();
        initChromeClient();
        webView = getBinding().x5WebView;
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        viewModel.initJsBridge(getBinding().x5WebView, WebViewX5JSLoadActivity.this);
        titleRightView = getBinding().includeTitleView.rlTitleEnd.findViewById(R.id.tv_title_right);
        // The bean is read from the Intent here, so webBean stays null and no page loads when the
        // extra is missing.
        webBean = getIntent().getParcelableExtra("key_web_js_load_data_detail_view_type");
        if (webBean != null) {
            String url = webBean.getUrl();
            // The default title is shown until the loaded page reports its own title.
            getBinding().includeTitleView.tvTitleName.setText(getResources()
                    .getString(R.string.web_common_title));
            if (StringUtils.isNotBlank(url)) {
                loadWebUrl(url);
            }
            // The right-hand title area is made visible only when the bean carries a right entry,
            // and its text is set only when that entry has a non-blank title.
            if (webBean.getRightWebBean() != null) {
                getBinding().includeTitleView.rlTitleEnd.setVisibility(View.VISIBLE);
                if (StringUtils.isNotBlank(webBean.getRightWebBean().getTitleName())) {
                    titleRightView.setText(webBean.getRightWebBean().getTitleName());
                }
            }
            boolean isNoTitle = webBean.isToTitle();
            updateTitleBarVisibility(isNoTitle);
        }

        // A second observer on the default address stream; like the one in initEvents, it shows
        // the login dialog on true.
        viewModel.defaultAddressLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showLoginDialog();
                }
            }
        });
    }


}
