/*
 * Shows the feedback screen: a title bar with a back button, an entry that opens a web page for
 * giving feedback with a right-side link to the feedback list, a dialer shortcut for customer
 * service, and an entry to a separate help-and-feedback screen that appears only for users whom
 * the stored state marks as car owners. All wiring happens in initData, and the class keeps no
 * state beyond its binding and title view.
 */
package com.belsaren.tab.minelibrary.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.mine.ui.feedback.HelpFeedbackActivity;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityFeedBackBinding;

import app.config3.HostUrls;

/*
 * 意见反馈
 */
@Route(path = "/mineModule/mine_feed_back_activity")
public class FeedBackActivity extends BaseActivity {

    /**
     * Created in initData by DataBindingUtil; every view the click handlers below use is reached
     * through it.
     */
    private ActivityFeedBackBinding binding;
    private TextView titleView;

    @Override
    public void initParams() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        // Inflates and sets the layout here with the same id getLayoutId returns, so binding is
        // non-null only from this point on.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_feed_back);

        // The car-owner flag is read once per initData call. A GONE view takes no clicks, so the
        // listener below fires only for car owners.
        if (AppSpState.getInstance().getUserCarOwner()) {
            binding.afterLayout.setVisibility(View.VISIBLE);
        } else {
            binding.afterLayout.setVisibility(View.GONE);
        }

        binding.afterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FeedBackActivity.this, HelpFeedbackActivity.class));
            }
        });



        // The title and back views live inside the included title layout, so they are looked up
        // through it rather than through generated binding fields.
        titleView = binding.titleLayout.findViewById(R.id.main_title);

        titleView.setText(getResources().getString(R.string.feed_back));
        binding.titleLayout.findViewById(R.id.main_back).setOnClickListener(this::onBackClick);

        // 我的反馈
        binding.beforeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For a web base URL B, the page opens B/feedhome under the feed_back_before
                // title, and the right-side entry points to B/feedlist under
                // my_feed_back_before_list.
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setUrl(HostUrls.getWebBaseUrl()+ "/feedhome");
                webViewBean.setTitleName(FeedBackActivity.this.getResources().getString(R.string.feed_back_before));

                WebViewBean.RightWebBean rightWebBean = new WebViewBean.RightWebBean();
                rightWebBean.setTitleName(getResources().getString(R.string.my_feed_back_before_list));
                rightWebBean.setUrl(HostUrls.getWebBaseUrl()+ "/feedlist");
                webViewBean.setRightWebBean(rightWebBean);

                AppRouteNavigator.openBaseWebView(webViewBean);
            }
        });
        // 客服
        binding.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call, so no call permission is needed.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + "4000000000"));
                startActivity(dialIntent);
            }
        });
    }


    /**
     * Bound as a method reference to the title bar's back view; closes this screen.
     */
    private void onBackClick(View view) {
        finish();
    }




}
