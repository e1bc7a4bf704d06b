/*
 * Shows a privacy policy page bundled in the app's assets inside a WebView. onCreate makes the
 * status bar transparent, inflates the data-bound layout and then sets up and loads the WebView.
 * PolicyWebViewClient keeps link navigation inside that WebView and hides the view when a load
 * error is reported.
 */
package com.galrato.module.service.ui.activate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.ActivityPolicyLinkBinding;

public class PolicyLinkActivity extends AppCompatActivity {

    private ActivityPolicyLinkBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_policy_link);
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        // Applies the pending bindings right away so the layout is settled before the WebView is
        // set up.
        binding.executePendingBindings();
        initWebView(savedInstanceState);
    }

    private void initWebView(Bundle savedInstanceState) {
        // JavaScript is switched on so the bundled page, and pages opened from it, can run
        // scripts.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        //滚动条调整
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setWebViewClient(new PolicyWebViewClient());
        binding.webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.loadUrl("file:///android_asset/xunfeiprivacy.html");
    }

    public class PolicyWebViewClient extends WebViewClient {

        private PolicyWebViewClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //重写，让webview不调用系统浏览器
            view.loadUrl(url);
            // Returning true tells WebView that the URL was handled here.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Hides the whole WebView through the outer activity's binding instead of leaving the
            // error page on screen.
            binding.webView.setVisibility(View.GONE);
        }
    }

}
