/*
 * Shows the user's avatar, point balance and a line about expiring points, and routes taps to
 * other screens. init stores the context, inflates the layout, looks up the child views and then
 * binds clicks; initData does nothing. setViewData later fills the views from a
 * UserOverdueCreditBean and can be called again to refresh them.
 */
package com.belsaren.tab.malllibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.belsaren.bean.mall.UserOverdueCreditBean;
import com.belsaren.tab.malllibrary.R;

import java.util.concurrent.TimeUnit;

import app.image.glide.GlideImageLoader;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

/**
 * 名称：积分-用户厂店主布局
 * 文件名：ItemMallUserViewLayout.java
 **/
public class ItemMallUserViewLayout extends FrameLayout {
    /**
     * Used for inflation, avatar loading and reading the string resources in setViewData.
     */
    private Context context;

    /**
     * 积分头像
     */
    private ImageView avatar;
    /**
     * 积分数量
     */
    private TextView integralNum;
    /**
     * 积分描述
     */
    private TextView integralDescribe;
    /**
     * 积分主布局
     */
    private LinearLayout integralView;

    public ItemMallUserViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemMallUserViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemMallUserViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * throttleFirst passes the first tap and drops further taps for the next 800 ms, so a double
     * tap opens the page once. The views must already be looked up, which is why this runs last in
     * init.
     */
    private void bindClicks() {
        RxView.clicks(avatar).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //跳转我的-个人主页
                AppRouteNavigator.openMyInfo();
            }
        });

        RxView.clicks(integralView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //跳转原生webView:积分
                AppRouteNavigator.openBlankTitleWebPage();
            }
        });
    }

    private void initViews() {
        //子控件
        View itemMallUserView = LayoutInflater.from(context).inflate(R.layout.item_mall_user_view_layout, this);
        avatar = itemMallUserView.findViewById(R.id.iv_user_avatar);
        integralNum = itemMallUserView.findViewById(R.id.tv_integral_num);
        integralDescribe = itemMallUserView.findViewById(R.id.tv_integral_num_describe);
        integralView = itemMallUserView.findViewById(R.id.ll_integral_main_view);
    }

    private void init(Context context) {
        this.context = context;
        initViews();
        initData();
        bindClicks();
    }

    private void initData() {
    }

    /**
     * A null bean leaves every view as last set. Missing values fall back instead of being
     * skipped: a null integral is shown as 0, and a null or zero expiring amount both show the
     * no-overdue text.
     */
    public void setViewData(UserOverdueCreditBean pageBean) {
        if (pageBean != null) {
            //头像
            String img = pageBean.getImg();
            GlideImageLoader.loadCircleAvatar(context, img, avatar);
            //积分
            String integralNumStr;
            Integer integer = pageBean.getIntegral();
            if (integer != null) {
                // The resource is a format template whose placeholder takes the integer, so a
                // balance of 120 produces that template with 120 filled in.
                integralNumStr = String.format(context.getResources().getString(R.string.html_mall_shop_integral_price_integer_text), integer);
            } else {
                integralNumStr = String.format(context.getResources().getString(R.string.html_mall_shop_integral_price_integer_text), 0);
            }
            // Text is replaced only when the formatted result is not blank, so a blank template
            // keeps the earlier value.
            if (StringUtils.isNotBlank(integralNumStr)) {
                integralNum.setText(integralNumStr);
            }
            //积分描述
            String integralDesStr;
            Integer expireIntegral = pageBean.getExpireIntegral();
            if (expireIntegral != null) {
                // Zero expiring points uses the plain message; any other value, for example 30, is
                // filled into the overdue template.
                if (expireIntegral == 0) {
                    integralDesStr = context.getResources().getString(R.string.item_mall_no_overdue_credit_text);
                } else {
                    integralDesStr = String.format(context.getResources().getString(R.string.html_mall_user_overdue_credit_text), expireIntegral);
                }
            } else {
                integralDesStr = context.getResources().getString(R.string.item_mall_no_overdue_credit_text);
            }
            if (StringUtils.isNotBlank(integralDesStr)) {
                integralDescribe.setText(integralDesStr);
            }
        }
    }
}
