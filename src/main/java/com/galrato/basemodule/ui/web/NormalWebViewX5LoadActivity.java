/*
 * Hosts one web page in an AdvancedWebView, opened through the ARouter path or through start,
 * which attaches a WebViewBean as a Parcelable extra. initData(Bundle) inflates the layout, looks
 * up the views, then runs initData() and initTitle() in that order. initData() installs logging
 * WebViewClient and WebChromeClient instances, applies the settings and loads the URL taken from
 * the bean, or from the plain "web_view_url" extra when there is no bean. initTitle() chooses
 * between a fixed native title and the page's own title. The clients drive the progress bar and,
 * when showWebTitle is set, the title bar; every log line passes through maskSensitive before
 * LogUtils.e.
 */
package com.galrato.basemodule.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseActivity;
import com.belsaren.bean.web.WebViewBean;

@Route(path = "/common/normalWebviewx5Load_activity")
public class NormalWebViewX5LoadActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key under which start stores the whole Parcelable WebViewBean and initData reads it back;
     * the value is the bean, not a bare URL string.
     */
    public static final String EXTRA_WEB_URL = "web_url";
    private static final String TAG = NormalWebViewX5LoadActivity.class.getSimpleName();

    private AdvancedWebView webView;
    private ProgressBar progressBar;
    private TextView titleView;
    private ImageView backButton;
    /**
     * Native title: the bean's title name, or the "web_view_title" extra when no bean was passed;
     * filled by initTitle.
     */
    public String titleText = "";
    /**
     * When true, onReceivedTitle copies page titles into the title bar; only the bean's isToTitle
     * sets it, so it keeps its false default when the activity is opened without a bean.
     */
    public boolean showWebTitle;
    private WebViewBean webViewBean;
    private WebViewClient webViewClient;
    private WebChromeClient chromeClient;
    private ViewDataBinding webBinding;
    /**
     * Sampling interval for progress logging: onProgressChanged logs only at multiples of this
     * value, that is 0, 25, 50, 75 and 100.
     */
    private static final int PROGRESS_STEP = 25;

    /**
     * The bean is logged and sent even when null; in that case initData falls back to the plain
     * string extras, which this method never sets. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context, such as the application context, start the activity.
     */
    public static void start(Context context, WebViewBean webViewBean) {
        logMessage("start url=" + urlOf(webViewBean) + ", title=" + titleOf(webViewBean)
                + ", showWebTitle=" + (webViewBean != null && webViewBean.isToTitle()));
        Intent intent = new Intent(context, NormalWebViewX5LoadActivity.class);
        intent.putExtra(EXTRA_WEB_URL, webViewBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Null-tolerant getters for logging and URL lookup: a null bean gives an empty string instead
     * of throwing.
     */
    private static String titleOf(WebViewBean webViewBean) {
        return webViewBean == null ? "" : webViewBean.getTitleName();
    }

    private static String urlOf(WebViewBean webViewBean) {
        return webViewBean == null ? "" : webViewBean.getUrl();
    }

    private String getCurrentUrl() {
        return currentUrlOf(this, webView);
    }

    /**
     * Static bridge to webViewUrl so the anonymous clients can read the URL of the view they are
     * handed; a null view yields an empty string, a live one whatever getUrl returns.
     */
    public static String currentUrlOf(NormalWebViewX5LoadActivity activity, WebView targetWebView) {
        return activity.webViewUrl(targetWebView);
    }

    private String webViewUrl(WebView targetWebView) {
        return targetWebView == null ? "" : targetWebView.getUrl();
    }

    /**
     * Order matters here: the AdvancedWebView switches go first, then WebViewConfigurator applies
     * its setup, and the cache mode is set last so LOAD_NO_CACHE overrides any cache mode chosen
     * inside setupWebView. It dereferences webView without a check, so it must run after the view
     * is bound.
     */
    private void initWebSettings() {
        webView.setGeolocationEnabled(false);
        webView.setMixedContentAllowed(true);
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        WebViewConfigurator.getInstance().setupWebView(webView, this, false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        logMessage("initData webSettings ua=" + webView.getSettings().getUserAgentString()
                + ", js=" + webView.getSettings().getJavaScriptEnabled()
                + ", domStorage=" + webView.getSettings().getDomStorageEnabled()
                + ", cacheMode=" + webView.getSettings().getCacheMode());

    }

    private void initChromeClient() {
        chromeClient = new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output is logged, then passed to the default handling, whose return
                // value is returned unchanged.
                if (consoleMessage != null) {
                    logWith(NormalWebViewX5LoadActivity.this, "onConsoleMessage level=" + consoleMessage.messageLevel()
                            + ", line=" + consoleMessage.lineNumber()
                            + ", source=" + consoleMessage.sourceId()
                            + ", message=" + consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar follows every progress value, while the log below is only sampled.
                if (getProgressBar(NormalWebViewX5LoadActivity.this) != null) {
                    getProgressBar(NormalWebViewX5LoadActivity.this).setProgress(newProgress);
                }
                // Because 0 and 100 are both multiples of 25, this amounts to newProgress % 25 ==
                // 0: 50 is logged, while 40 (remainder 15) is not.
                if (newProgress == 0 || newProgress == 100 || newProgress % PROGRESS_STEP == 0) {
                    logWith(NormalWebViewX5LoadActivity.this, "onProgressChanged progress=" + newProgress
                            + ", currentUrl=" + currentUrlOf(NormalWebViewX5LoadActivity.this, view)
                            + ", title=" + (view == null ? "" : view.getTitle()));
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                logWith(NormalWebViewX5LoadActivity.this, "onReceivedTitle title=" + title
                        + ", currentUrl=" + currentUrlOf(NormalWebViewX5LoadActivity.this, view));
                // showWebTitle is read when each title arrives, not when this client is built, so
                // the value initTitle assigns after initData is the one that counts. Empty titles
                // and the two fixed strings below are ignored, which leaves the previous text in
                // place.
                if (showWebTitle) {
                    if (!TextUtils.isEmpty(title) &&
                            !"m-cdn.jmev.top/userAgreement".equals(title) &&
                            !"m-cdn.jmev.top/userPolicy".equals(title)) {
                        getTitleView(NormalWebViewX5LoadActivity.this).setText(title);
                    }
                }
            }
        };
    }

    private void initWebViewClient() {
        // 配置 WebViewClient
        webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar that onPageStarted made visible; with no view, the logged progress
                // is -1.
                logWith(NormalWebViewX5LoadActivity.this, "onPageFinished url=" + url
                        + ", currentUrl=" + currentUrlOf(NormalWebViewX5LoadActivity.this, view)
                        + ", title=" + (view == null ? "" : view.getTitle())
                        + ", progress=" + (view == null ? -1 : view.getProgress()));
                super.onPageFinished(view, url);
                getProgressBar(NormalWebViewX5LoadActivity.this).setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                logWith(NormalWebViewX5LoadActivity.this, "onPageStarted url=" + url
                        + ", currentUrl=" + currentUrlOf(NormalWebViewX5LoadActivity.this, view));
                getProgressBar(NormalWebViewX5LoadActivity.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                logWith(NormalWebViewX5LoadActivity.this, "onReceivedError code=" + errorCode
                        + ", description=" + description
                        + ", failingUrl=" + failingUrl
                        + ", currentUrl=" + currentUrlOf(NormalWebViewX5LoadActivity.this, view));
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Only logs the error and its page, then leaves the outcome to the default
                // implementation.
                logWith(NormalWebViewX5LoadActivity.this, "onReceivedSslError error=" + error
                        + ", currentUrl=" + currentUrlOf(NormalWebViewX5LoadActivity.this, view));
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Both shouldOverrideUrlLoading overloads only log and return the default result,
                // so the WebView keeps handling navigation itself. Overriding both forms means the
                // log covers whichever one the platform calls.
                logWith(NormalWebViewX5LoadActivity.this, "shouldOverrideUrlLoading url=" + url
                        + ", currentUrl=" + currentUrlOf(NormalWebViewX5LoadActivity.this, webView));
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                logWith(NormalWebViewX5LoadActivity.this, "shouldOverrideUrlLoading requestUrl=" + (request == null ? "" : request.getUrl())
                        + ", currentUrl=" + currentUrlOf(NormalWebViewX5LoadActivity.this, view));
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Request-based error overload; a null request or error is logged as empty fields.
                logWith(NormalWebViewX5LoadActivity.this, "onReceivedError requestUrl=" + (request == null ? "" : request.getUrl())
                        + ", code=" + (error == null ? "" : error.getErrorCode())
                        + ", description=" + (error == null ? "" : error.getDescription())
                        + ", currentUrl=" + currentUrlOf(NormalWebViewX5LoadActivity.this, view));
                super.onReceivedError(view, request, error);
            }
        };
    }

    /**
     * Loads only when the view exists; otherwise it logs the URL and does nothing.
     */
    private void loadUrl(String webViewUrl) {
        if (webView != null) {
            logMessage("loadUrl start url=" + webViewUrl);
            webView.loadUrl(webViewUrl);
        } else {
            logMessage("loadUrl failed, webView is null url=" + webViewUrl);
        }
    }

    public static void logWith(NormalWebViewX5LoadActivity activity, String message) {
        activity.logMessage(message);
    }

    /**
     * Every message goes out at error level through LogUtils.e, prefixed with the class's simple
     * name, after masking.
     */
    private static void logMessage(String message) {
        String finalMessage = TAG + " " + maskSensitive(message);
        LogUtils.e(finalMessage);
    }

    /**
     * A null or empty message becomes "". Otherwise the values of accessToken, token,
     * client_secret, phoneNum and mobile, matched case-insensitively, are replaced with ***: first
     * in query form, where a value ends at & or whitespace, so "?accessToken=abc123&id=7" becomes
     * "?accessToken=***&id=7" (the later token= pass matches there again but only swaps *** for
     * ***); then in JSON string form, where a value ends at the closing quote, so "token": "xyz"
     * becomes "token": "***".
     */
    private static String maskSensitive(String message) {
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        String maskedMessage = message;
        maskedMessage = maskedMessage.replaceAll("(?i)(accessToken=)[^&\\s]+", "$1***");
        maskedMessage = maskedMessage.replaceAll("(?i)(token=)[^&\\s]+", "$1***");
        maskedMessage = maskedMessage.replaceAll("(?i)(client_secret=)[^&\\s]+", "$1***");
        maskedMessage = maskedMessage.replaceAll("(?i)(phoneNum=)[^&\\s]+", "$1***");
        maskedMessage = maskedMessage.replaceAll("(?i)(mobile=)[^&\\s]+", "$1***");
        maskedMessage = maskedMessage.replaceAll("(?i)(\"accessToken\"\\s*:\\s*\")[^\"]*", "$1***");
        maskedMessage = maskedMessage.replaceAll("(?i)(\"token\"\\s*:\\s*\")[^\"]*", "$1***");
        maskedMessage = maskedMessage.replaceAll("(?i)(\"client_secret\"\\s*:\\s*\")[^\"]*", "$1***");
        maskedMessage = maskedMessage.replaceAll("(?i)(\"phoneNum\"\\s*:\\s*\")[^\"]*", "$1***");
        maskedMessage = maskedMessage.replaceAll("(?i)(\"mobile\"\\s*:\\s*\")[^\"]*", "$1***");
        return maskedMessage;
    }

    /**
     * Needs the views already looked up: if webView is still null it returns early, installing no
     * clients and loading nothing. Otherwise it builds both clients, applies the settings,
     * attaches the clients and loads the chosen URL.
     */
    public void initData() {
        //初始化webviewBean
        webViewBean = getIntent().getParcelableExtra(EXTRA_WEB_URL);
        logMessage("initData bean=" + (webViewBean != null)
                + ", beanUrl=" + urlOf(webViewBean)
                + ", beanTitle=" + titleOf(webViewBean)
                + ", intentUrl=" + (getIntent() == null ? "" : getIntent().getStringExtra("web_view_url"))
                + ", intentTitle=" + (getIntent() == null ? "" : getIntent().getStringExtra("web_view_title")));
        if (webView == null) {
            logMessage("initData abort, webView is null");
            return;
        }
        initWebViewClient();
        initChromeClient();
        initWebSettings();
        logMessage("initData init clients webViewClient=" + (webViewClient != null) + ", chromeClient=" + (chromeClient != null));
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        // Whenever a bean exists its URL wins, even if that URL is empty; only a missing bean
        // falls back to the "web_view_url" extra. An empty or null result skips loading.
        String targetUrl = webViewBean != null ? webViewBean.getUrl() : (getIntent() == null ? "" : getIntent().getStringExtra("web_view_url"));
        logMessage("initData finalUrl=" + targetUrl);
        if (!StringUtils.isEmpty(targetUrl)) {
            loadUrl(targetUrl);
        } else {
            logMessage("initData skip loadUrl, url is empty");
        }
    }

    /**
     * With a bean, the native title is shown only if it is non-empty and isToTitle is false; when
     * isToTitle is true, the text is left to onReceivedTitle. Without a bean, a non-empty
     * "web_view_title" extra is shown, and showWebTitle keeps its false default.
     */
    public void initTitle() {
        if (webViewBean != null) {
            titleText = webViewBean.getTitleName();
            showWebTitle = webViewBean.isToTitle();
            if (!TextUtils.isEmpty(titleText) && !showWebTitle) {
                titleView.setText(titleText);
            }
        } else if (getIntent() != null) {
            titleText = getIntent().getStringExtra("web_view_title");
            if (!TextUtils.isEmpty(titleText)) {
                titleView.setText(titleText);
            }
        }
        logMessage("setTitle nativeTitle=" + titleText + ", showWebTitle=" + showWebTitle + ", titleText=" + (titleView == null ? "" : titleView.getText()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_load_view;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // Results are forwarded to the web view after the base class has received them.
        super.onActivityResult(requestCode, resultCode, intent);
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // System back steps through the page history first and leaves the activity, through the
        // default back handling, only when there is no history.
        logMessage("onBackPressed canGoBack=" + (webView != null && webView.canGoBack()) + ", currentUrl=" + getCurrentUrl());
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The title-bar back button behaves like system back, except that it ends with finish()
        // instead of the default back handling.
        if (v.getId() == R.id.main_back) {
            logMessage("backClick canGoBack=" + (webView != null && webView.canGoBack()) + ", currentUrl=" + getCurrentUrl());
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The current URL is logged before teardown; the web view is stopped and destroyed after
        // the base class's onDestroy has run.
        logMessage("onDestroy currentUrl=" + getCurrentUrl());
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            webView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        // The web view pauses before the activity does and, in onResume, resumes after it, so the
        // view's paused state nests inside the activity's.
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
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        logMessage("initView start savedInstanceState=" + (savedInstanceState != null));
        // Inflates the layout through data binding; the views below are then found by id rather
        // than through the binding.
        webBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_load_view);
        webView = findViewById(R.id.x5_web_view);
        titleView = findViewById(R.id.main_title);
        backButton = findViewById(R.id.main_back);
        progressBar = findViewById(R.id.web_load_progressbar);

        backButton.setOnClickListener(this);

        // initData must come before initTitle: it reads the bean that initTitle then uses, and
        // installs the chrome client that later reads showWebTitle.
        initData();
        initTitle();
        logMessage("initView finish hasWebView=" + (webView != null) + ", hasProgressBar=" + (progressBar != null));
    }

    /**
     * Static accessors that let the anonymous clients reach private views; each returns the field
     * as it is, possibly null.
     */
    public static ProgressBar getProgressBar(NormalWebViewX5LoadActivity activity) {
        return activity.progressBar;
    }

    public static TextView getTitleView(NormalWebViewX5LoadActivity activity) {
        return activity.titleView;
    }
}
