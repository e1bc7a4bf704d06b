/*
 * Shows a web page, whose URL comes from the "jumpUrl" intent extra, in a WebView with JavaScript
 * on and a transparent status bar and background. onCreate sets up data binding before initWebView
 * configures and loads the WebView. The inner client keeps link navigation inside the same WebView
 * and hides the WebView when an error is reported.
 */
package com.galrato.module.service.ui.advertisement;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.ActivityAdvertisementBinding;

public class AdvertisementActivity extends AppCompatActivity {

    public ActivityAdvertisementBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_advertisement);

        //沉浸式状态栏
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);

        // The binding is assigned here and must exist before initWebView, which reads
        // binding.webView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advertisement);
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        // Applies the bound values now rather than on the next frame.
        binding.executePendingBindings();

        initWebView();
    }


    private void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // The client is an inner class, so its error handler reaches this activity's binding.
        binding.webView.setWebViewClient(new AdvertisementWebViewClient());
        binding.webView.setBackgroundColor(getResources().getColor(android.R.color.transparent)); // 背景设置透明
        String jumpUrl = getIntent().getStringExtra("jumpUrl");
        binding.webView.loadUrl(jumpUrl);
    }

    public class AdvertisementWebViewClient extends WebViewClient {

        /**
         * The private constructor means only the enclosing activity creates this client.
         */
        private AdvertisementWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Hides the whole WebView instead of leaving the error page visible.
            binding.webView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL into the same view and returning true keeps navigation inside this
            // activity instead of passing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

}
