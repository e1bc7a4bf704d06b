/*
 * Contact-service page. It inflates its layout through data binding with itself as the activity
 * variable, makes the status bar transparent, and loads a fixed service page into a WebView with
 * JavaScript enabled. Links followed inside that page keep loading in the same WebView, and a
 * reported load error hides the WebView.
 */
package com.galrato.module.mine.ui.feedback;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.ActivityServiceCustomerBinding;

/**
 * 联系客服页面
 */
public class ServiceCustomerActivity extends AppCompatActivity {

    private ActivityServiceCustomerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_customer);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // This binding holds the layout instance the rest of the class uses, and binding.webView
        // refers to its WebView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_customer);
        binding.setActivity(this);
        // Setting the lifecycle owner lets LiveData used in layout expressions update with this
        // activity's lifecycle.
        binding.setLifecycleOwner(this);
        // Applies the activity variable immediately instead of waiting for the next frame.
        binding.executePendingBindings();
        initWebView();
    }

    private void initWebView() {
        // JavaScript must be on for the loaded service page to run its scripts.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setWebViewClient(new ServiceWebViewClient());
        // A transparent background lets whatever is behind the WebView show through.
        binding.webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        binding.webView.loadUrl("https://api.service.example/phone");
    }

    public class ServiceWebViewClient extends WebViewClient {

        private ServiceWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // A failed load hides the whole WebView instead of leaving the error page visible.
            binding.webView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigated URL loads in this same WebView. Returning true marks the navigation
            // as handled, so the system does not open it elsewhere.
            view.loadUrl(url);
            return true;
        }
    }
}
