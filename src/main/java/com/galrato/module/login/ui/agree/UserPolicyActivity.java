/*
 * Shows the user policy page, stored as a local HTML asset, in a WebView reached through the
 * router path shown. onCreate inflates the data-binding layout, binds this activity into it and
 * then configures and loads the WebView. The nested client keeps every link inside the same
 * WebView and hides the view when loading fails. The public binding field is shared by onCreate,
 * initWebView and the client.
 */
package com.galrato.module.login.ui.agree;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.galrato.module.login.R;
import com.galrato.module.login.databinding.ActivityUserPolicyBinding;

@Route(path = "/login/policy_activity")
public class UserPolicyActivity extends AppCompatActivity {

    public ActivityUserPolicyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, 0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_policy);
        // Hands the layout this activity so its binding expressions can call it.
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        // Applies pending bindings now, before initWebView changes the WebView.
        binding.executePendingBindings();
        initWebView(savedInstanceState);
    }

    /**
     * savedInstanceState is passed in but not read, so the page is loaded again on each create.
     */
    private void initWebView(Bundle savedInstanceState) {
        // 设置 WebView 的相关属性
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // 加载本地 HTML 文件
        // 确保 HTML 文件位于 assets 文件夹中
        binding.webView.setWebViewClient(new PolicyWebViewClient());
        binding.webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.loadUrl("file:///android_asset/policy.html");
    }

    // 自定义 WebViewClient 处理页面加载事件
    public class PolicyWebViewClient extends WebViewClient {
        private PolicyWebViewClient() {}

        /**
         * Returning true after loading the URL in this same view means links never leave the
         * WebView for another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * Once hidden here, the view stays gone unless the activity is created again.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // 加载错误时隐藏 WebView
            binding.webView.setVisibility(View.GONE);
        }

    }
}
