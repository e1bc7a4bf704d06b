/*
 * Hosts an X5WebCustomizeView built on the Tencent X5 SDK classes, taking its title and URL from
 * either a WebViewBean extra or plain string extras. initData first reads the title, which also
 * caches webBean, and then initWebView attaches the clients and an AddressJsBridge script
 * interface and loads the URL. File inputs on the page open a system picker through one of two
 * request codes, and the pending ValueCallback is stored in a field until onActivityResult
 * delivers the chosen file or null. Back navigation walks the web view's history before leaving
 * the screen.
 */
package com.galrato.basemodule.x5WebView;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.belsaren.bean.web.WebViewBean;

@Route(path = "/common/webviewx5Load_activity")
public class WebViewX5LoadActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = WebViewX5LoadActivity.class.getSimpleName();
    public static final String WEB_URL_KEY = "web_url";
    private TextView titleView;
    private X5WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private ImageView backButton;
    private X5WebCustomizeView webView;
    private ProgressBar progressBar;
    private WebViewBean webBean;
    private JsBridge2 jsBridge;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;
    /**
     * The two codes keep the single-Uri callback path apart from the Uri-array path, so
     * onActivityResult knows which pending callback to answer.
     */
    private final int legacyFileChooserRequestCode = 1000;
    private final int fileChooserRequestCode = 1001;
    private ViewDataBinding webBinding;

    /**
     * 初始化WebChromeClient
     */
    private void initChromeClient() {
        webChromeClient = new WebChromeClient() {
            /**
             * Web 页面 input file 点击时回调
             *
             * @param valueCallback 文件路径回调
             */
            public void openFileChooserLegacy(ValueCallback<Uri> valueCallback) {
                // Every single-Uri variant stores its callback and opens the same image-only
                // picker under the legacy code; the result arrives in onActivityResult.
                uploadMessage = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), legacyFileChooserRequestCode);
            }

            /**
             * Web 页面 input file 点击时回调
             *
             * @param valueCallback 文件路径回调
             * @param acceptType    MIME类型
             */
            public void openFileChooserWithType(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), legacyFileChooserRequestCode);
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                super.onGeolocationPermissionsHidePrompt();
            }

            /**
             * 适用于 5.0+
             *
             * @param webView             Web视图
             * @param filePathCallback    文件路径回调
             * @param fileChooserParams   文件选择器参数
             * @return 是否已打开文件选择器
             */
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A previous request that was never answered gets null first, so no callback is
                // left pending when a new one replaces it.
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                    uploadMessageArray = null;
                }
                uploadMessageArray = filePathCallback;
                // The intent is built from the page's own chooser parameters, unlike the
                // single-Uri variants, which always ask for images.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, fileChooserRequestCode);
                } catch (ActivityNotFoundException e) {
                    uploadMessageArray = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

            /**
             * Web 页面 input file 点击时回调
             *
             * @param valueCallback 文件路径回调
             * @param type          MIME类型
             */
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String type, String capture) {
                uploadMessage = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), legacyFileChooserRequestCode);
            }

            /**
             * 处理WebView进度变化的回调
             *
             * @param webView   Web视图
             * @param newProgress 新的进度
             */
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Progress from 0 to 100 goes straight to the bar; onPageStarted shows it and
                // onPageFinished hides it.
                getProgressBar(WebViewX5LoadActivity.this).setProgress(newProgress);
            }
        };
    }

    /**
     * 初始化WebViewClient
     */
    private void initWebViewClient() {
        webViewClient = new X5WebViewClient() {

            /**
             * 处理Web页面加载完成的回调
             *
             * @param view Web视图
             * @param url  页面URL
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                getProgressBar(WebViewX5LoadActivity.this).setVisibility(View.GONE);
                // The custom view is told the load has finished after the bar is hidden.
                getWebView(WebViewX5LoadActivity.this).onPageLoadFinished();
            }

            /**
             * 处理Web页面开始加载的回调
             *
             * @param view   Web视图
             * @param url    页面URL
             * @param bitmap 页面图标
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                getProgressBar(WebViewX5LoadActivity.this).setVisibility(View.VISIBLE);

            }

        };
    }

    private void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public void initWebView() {
        jsBridge = new JsBridge2();
        initWebViewClient();
        initChromeClient();
        webView.initSettings();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // The URL stays empty when neither source supplies one, and then nothing is loaded.
        String webUrl = "";
        AddressJsBridge addressJsBridge = new AddressJsBridge(webView,getBaseContext());
        // The bridge object is exposed to page scripts under the name JsBridge2 supplies, before
        // the first load so the initial page can call it.
        webView.addJavascriptInterface(addressJsBridge, jsBridge.getInterfaceName());
        // The bean takes priority; the plain "web_view_url" string is used only when no bean was
        // passed.
        if (webBean != null) {
            webUrl = webBean.getUrl();
        } else if (getIntent() != null) {
            webUrl = getIntent().getStringExtra("web_view_url");
        }
        LogUtils.e("url------------------------:" + webUrl);
        if (!StringUtils.isEmpty(webUrl)) {
            // 将网页加载到WebView中
            loadUrl(webUrl);
        }
    }

    public String getTitleFromIntent() {
        // Besides returning the title, this caches webBean for initWebView, so it must run first.
        webBean = getIntent().getParcelableExtra(WEB_URL_KEY);
        if (webBean != null) {
            String getWebTitle = webBean.getTitleName();
            if (!StringUtils.isEmpty(getWebTitle)) {
                return getWebTitle;
            }
        } else if (getIntent() != null) {
            String titleName = getIntent().getStringExtra("web_view_title");
            if (!StringUtils.isEmpty(titleName)) {
                return titleName;
            }
        }
        // An empty string is returned when no title is found, leaving the title view blank.
        return "";
    }

    @Override
    public void initParams() {

    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_load_view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // Uri-array path: parseResult turns the result code and intent into the selected Uris, or
        // null on cancel, and the field is cleared so the next request starts clean.
        if (requestCode == fileChooserRequestCode) {
            if (uploadMessageArray == null) {
                return;
            }
            uploadMessageArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessageArray = null;
        } else if (requestCode == legacyFileChooserRequestCode) {
            if (uploadMessage == null) {
                return;
            }
            // Single-Uri path: a cancelled pick (resultCode other than RESULT_OK) or a null intent
            // delivers null; otherwise the picked Uri from getData.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        } else {
            // Any other request code only shows the image-selection failure message.
            showLoadingMessage("选择图片失败");
        }

    }

    @Override
    public void onBackPressed() {
        // System back walks web history first and only then falls through to the default handling.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.main_back) {
            // The on-screen back button also walks history, but closes with finish once there is
            // no earlier page.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The custom view releases itself after super.onDestroy, and only if initData assigned
            // it.
            webView.release();
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Sets the layout through data binding here, so the views looked up next come from this
        // inflation.
        webBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_load_view);
        webView = findViewById(R.id.x5_web_view);
        titleView = findViewById(R.id.main_title);
        backButton = findViewById(R.id.main_back);
        progressBar = findViewById(R.id.web_load_progressbar);
        backButton.setOnClickListener(this);
        // The title is read before initWebView so webBean is already set when the URL is chosen.
        titleView.setText(getTitleFromIntent());
        initWebView();
    }

    public static ProgressBar getProgressBar(WebViewX5LoadActivity webViewX5LoadActivity) {
        return webViewX5LoadActivity.progressBar;
    }

    public static X5WebCustomizeView getWebView(WebViewX5LoadActivity webViewX5LoadActivity) {
        return webViewX5LoadActivity.webView;
    }

    /**
     * These static setters store the callback on the given activity and return the same callback
     * they were given.
     */
    public static ValueCallback setUploadMessage(WebViewX5LoadActivity webViewX5LoadActivity, ValueCallback<Uri> uploadMessage) {
        webViewX5LoadActivity.uploadMessage = uploadMessage;
        return uploadMessage;
    }

    public static ValueCallback getUploadMessageArray(WebViewX5LoadActivity webViewX5LoadActivity) {
        return webViewX5LoadActivity.uploadMessageArray;
    }

    public static ValueCallback setUploadMessageArray(WebViewX5LoadActivity webViewX5LoadActivity, ValueCallback<Uri[]> uploadMessageArray) {
        webViewX5LoadActivity.uploadMessageArray = uploadMessageArray;
        return uploadMessageArray;
    }

}
