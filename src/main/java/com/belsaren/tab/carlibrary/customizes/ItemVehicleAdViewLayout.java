/*
 * A banner carousel with a title and a subtitle, inflated from one layout. Construction inflates
 * the views, builds the banner on an adapter over an initially empty list, and styles a
 * right-aligned bar indicator. Listeners are registered last, because they need the adapter that
 * setupBanner creates. On each page change, both text views are rewritten with fixed captions plus
 * the page index. setBanners passes new data to the banner.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.belsaren.bean.banner.BannerInfoBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.ImgTitleOneBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import logging2.AppLogger;

public class ItemVehicleAdViewLayout extends FrameLayout {

    private Context context;
    private ImgTitleOneBannerAdapter bannerAdapter;
    private Banner banner;
    private TextView adName;
    private TextView adValue;
    /**
     * Starts empty and is handed to the adapter in setupBanner. setBanners gives new lists
     * straight to the banner and never writes to this field.
     */
    private List<BannerInfoBean> banners = new ArrayList<>();

    public ItemVehicleAdViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void initBannerListener() {
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                AppLogger.debug(" 滑动角标 : " + position);

                // Captions are fixed strings with the selected index appended, so position 2 shows
                // "购车礼遇 2". The banner data itself is not read.
                getAdName(ItemVehicleAdViewLayout.this).setText("购车礼遇 " + position);
                getAdValue(ItemVehicleAdViewLayout.this).setText("臻享礼遇，满电出发 " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bannerAdapter.setOnBannerListener(new OnBannerListener<BannerInfoBean>() {
            @Override
            public void OnBannerClick(BannerInfoBean data, int position) {
            }
        });
    }

    //获取广告标题，供内部类访问
    public static TextView getAdName(ItemVehicleAdViewLayout layout) {
        return layout.adName;
    }

    //获取广告描述，供内部类访问
    public static TextView getAdValue(ItemVehicleAdViewLayout layout) {
        return layout.adValue;
    }

    private void initViews() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_ad_two_view_layout, this);
        banner = view.findViewById(R.id.banner_ad_two_view);
        adName = view.findViewById(R.id.tv_ad_name);
        adValue = view.findViewById(R.id.tv_ad_value);
    }

    private void setupBanner() {

        bannerAdapter = new ImgTitleOneBannerAdapter(banners, context);

        banner.setAdapter(bannerAdapter);
        banner.setIndicator(new RectangleIndicator(context));
        // 0xffffffff is opaque white. #4DFFFFFF is white at alpha 0x4D, about 30% opacity, so only
        // the selected bar stands out.
        banner.setIndicatorSelectedColor(0xffffffff);   // 指示器选中色
        banner.setIndicatorNormalColor(Color.parseColor("#4DFFFFFF"));  // 指示器背景色
        // Equal selected and normal widths, zero spacing and zero radius give a continuous row of
        // square-ended bars, each 22dp wide and 2dp high, told apart only by colour.
        banner.setIndicatorSelectedWidth(SizeUtils.dp2px(22));
        banner.setIndicatorNormalWidth(SizeUtils.dp2px(22));
        banner.setIndicatorHeight(SizeUtils.dp2px(2));
        // 设置指示器位置（左、中、右）
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        banner.setIndicatorSpace(0);
        // The margins are left, top, right, bottom, which insets the indicator 21dp from the right
        // and bottom edges.
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, SizeUtils.dp2px(21), SizeUtils.dp2px(21)));
        banner.setIndicatorRadius(0);
        // Automatic looping is off, so pages change only when the user swipes.
        banner.isAutoLoop(false);  //是否开启自动循环
    }

    private void init(Context context) {
        this.context = context;
        initViews();
        setupBanner();
        // Listeners come after setupBanner because the click listener is set on the adapter
        // created there.
        initBannerListener();
    }

    public void setBanners(List<BannerInfoBean> list) {
        // A null list is ignored and the current banners stay. An empty list is passed through to
        // the banner.
        if (list == null) {
            return;
        }
        banner.setDatas(list);
    }

    public ItemVehicleAdViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemVehicleAdViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
