/*
 * Shows a static car-owner card: the constructors inflate the layout, subscribe the image tap and
 * then fill in a fixed image, title and description, so nothing is supplied from outside. A tap on
 * the image checks the saved login token at that moment. With a non-blank token it opens the
 * car-binding screen, and otherwise it shows the login prompt.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.dialog.LoginPrompts;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.tab.carlibrary.R;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

/**
 * 车主认证
 */
public class OwnerCertViewLayout extends FrameLayout {

    private Context context;

    private TextView titleView;
    private TextView describeView;
    private ImageView adImage;

    public OwnerCertViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OwnerCertViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OwnerCertViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void bindClicks() {
        // Taps within 600 ms of an accepted one are dropped, so a quick double tap opens only one
        // screen or prompt.
        RxView.clicks(adImage)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The token is read on each tap rather than cached, so logging in or out
                        // while the card is shown changes what the next tap does.
                        String token = AppSpState.getInstance().getLoginAccessToken();
                        if (StringUtils.isNotBlank(token)) {
                            AppRouteNavigator.openCarBind();
                        } else {
                            LoginPrompts.showLoginPrompt(true);
                        }
                    }
                });
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ad_owner_cert_view_layout,this);
        titleView = view.findViewById(R.id.tv_title_name);
        describeView = view.findViewById(R.id.tv_describe_value);
        adImage = view.findViewById(R.id.iv_ad_image_view);
    }

    private void setDefaultContent() {
        adImage.setImageResource(R.mipmap.icon_ad_two_item);
        titleView.setText("我是车主");
        describeView.setText("绑定我的爱车");
    }

    /**
     * setDefaultContent runs after initViews because it writes to the views that inflation finds;
     * the context is stored first because inflation uses it.
     */
    private void init(Context context) {
        this.context = context;
        initViews();
        bindClicks();
        setDefaultContent();
    }
}
