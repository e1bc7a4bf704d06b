/*
 * Shows a web page in an X5 web view under a title bar with a back image. onCreate reads the "url"
 * and "name" extras, looks up the three views, attaches freshly built view and chrome clients
 * through initWebSettings, then loads the page. The back image finishes the activity, and
 * onDestroy releases the web view.
 */
package com.belsaren.tab.authloginlibrary.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrato.basemodule.x5WebView.X5WebChromeClient;
import com.galrato.basemodule.x5WebView.X5WebCustomizeView;
import com.galrato.basemodule.x5WebView.X5WebViewClient;
import com.tencent.smtt.sdk.WebView;
import com.belsaren.tab.authloginlibrary.R;

public class CustomWebViewActivity extends Activity {

    private X5WebCustomizeView webView;
    private ImageView imageView;
    private TextView textView;

    private X5WebViewClient client;
    private X5WebChromeClient chromeClient;




    /**
     * Builds both clients first, so that setWebViewClient and setWebChromeClient get non-null
     * instances after initSettings has run.
     */
    private void initWebSettings() {
        initWebViewClient();
        initChromeClient();

        webView.initSettings();
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
    }

    private void initChromeClient() {
        chromeClient = new X5WebChromeClient();
    }

    private void initWebViewClient() {
        // Both overrides only call the superclass, so pages start and finish exactly as with a
        // plain X5WebViewClient.
        client = new X5WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_al_web_load_layout);

        // Either extra may be null if the caller left it out; both values are passed on unchecked.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("name");
        webView = findViewById(R.id.x5_web_view);
        textView = findViewById(R.id.main_title);
        imageView = findViewById(R.id.main_back);

        // Runs after webView is assigned and before loadUrl, so the clients are in place when the
        // first page starts.
        initWebSettings();
        webView.loadUrl(url);

        textView.setText(title);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing only a non-null view avoids a crash when findViewById found no matching view.
        if (webView != null)
            webView.release();
    }
}
