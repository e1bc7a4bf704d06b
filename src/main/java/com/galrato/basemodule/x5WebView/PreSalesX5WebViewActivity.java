/*
 * An activity that hosts ItemX5WebViewLayout for a single fixed page and acts as its BaseView
 * listener. It passes activity results, back presses and destruction on to the layout, and it
 * closes when the page asks for loading to be hidden.
 */
package com.galrato.basemodule.x5WebView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galrato.basemodule.R;

import app.contract.BaseView;

public class PreSalesX5WebViewActivity extends AppCompatActivity implements BaseView {

    private ItemX5WebViewLayout webLayout;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_sales_web_view);
        webLayout = findViewById(R.id.item_x5_pre_web_view);
        initWebLayout();
    }

    /**
     * Clients are attached before the URL loads, so the first page already triggers progress and
     * token callbacks.
     */
    private void initWebLayout() {
        webLayout.attachWebClients();
        webLayout.setLoadProgressBarType(true); // false---无进度条; true---有进度条
        webLayout.setX5WebViewInterface(this); // 自定义 x5webView 回调函数

        webLayout.loadUrl("https://m-test.mall.example/MallDetail?id=257");
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, PreSalesX5WebViewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets launch be called from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(
            int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (webLayout != null) {
            // Forwarding here is what answers the layout's pending file-chooser callbacks.
            webLayout.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when the layout is absent or has no web history left.
        if (webLayout == null || webLayout.goBackIfPossible()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webLayout != null) {
            webLayout.releaseWebView();
        }
    }

    @Override
    public void showMessage(String title) {

    }

    /**
     * Finishing here means the page's goBack and refresh bridge calls close this screen.
     */
    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void updateState(boolean showLoading, int progress) {

    }
}
