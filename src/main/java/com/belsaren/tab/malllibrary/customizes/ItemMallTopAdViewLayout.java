/*
 * Shows a looping image banner of mall ads. setAdData turns each StartPageAdBean into a
 * BannerInfoBean whose contents hold the ad serialized as JSON, and a click parses that JSON back
 * and hands it to AppRouteNavigator. All three constructors run initView, which inflates the
 * layout, configures the banner and adapter, then attaches the click listener. That order matters
 * because each step uses what the step before it created.
 */
package com.belsaren.tab.malllibrary.customizes;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.banner.BannerInfoBean;
import com.belsaren.tab.malllibrary.R;
import com.belsaren.tab.malllibrary.adapter.MallTopAdBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import analytics2.AdAnalytics;

/**
 * 名称：mall广告条布局-可轮播
 * 文件名：ItemMallTopAdViewLayout.java
 **/
public class ItemMallTopAdViewLayout extends FrameLayout {

    /**
     * Kept from the constructor so inflation, the adapter and the indicator can use it; initView
     * sets it before anything else runs.
     */
    private Context context;

    private Banner banner;
    private MallTopAdBannerAdapter adapter;
    /**
     * One list instance handed to the adapter at creation and refilled in place by setAdData.
     */
    private List<BannerInfoBean> bannerInfos = new ArrayList<>();

    public ItemMallTopAdViewLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemMallTopAdViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemMallTopAdViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Uses the adapter created in initBannerConfig, so it must run after that method.
     */
    private void initBannerListener() {
        adapter.setOnBannerListener(new OnBannerListener<BannerInfoBean>() {
            @Override
            public void OnBannerClick(BannerInfoBean bean, int position) {
                // Only entries built from a non-null ad carry a contents type, so empty
                // placeholders skip navigation. The analytics event below is recorded on every
                // click, whether or not it navigates.
                if (bean != null && StringUtils.isNotBlank(bean.getContentsType())) {
                    String contents = bean.getContents();
                    if (StringUtils.isNotBlank(contents)) {
                        // Reverses the toJson done in setAdData, rebuilding the ad so it can be
                        // routed.
                        StartPageAdBean startPageAdBean = new Gson().fromJson(contents, StartPageAdBean.class);
                        if (startPageAdBean != null) {
                            AppRouteNavigator.handleStartPageAd(startPageAdBean);
                        }
                    }
                }
                //埋点-积分商城-banner点击
                AdAnalytics.getInstance().trackRewardMallBannerClick();
            }
        });
    }

    private void initBannerView() {
        // Inflating with this as parent attaches the layout as a child and returns this container,
        // so the banner is found among its children.
        View bannerView = LayoutInflater.from(context).inflate(R.layout.item_mall_top_ad_layout, this);
        banner = bannerView.findViewById(R.id.banner_rec_view);
    }

    /**
     * The adapter starts with the still-empty list, and setAdData fills it later.
     */
    private void initBannerConfig() {
        adapter = new MallTopAdBannerAdapter(bannerInfos, context);
        banner.setAdapter(adapter);
        banner.setIndicator(new RectangleIndicator(context));
        //ViewPager配置
        int selected = Color.WHITE;
        int normal = Color.parseColor("#4DFFFFFF");
        banner.setIndicatorSelectedColor(selected);
        banner.setIndicatorNormalColor(normal);
        // Selected and normal bars share one width of 57 dp, so only color marks the current page.
        // With zero spacing and zero radius they form a flat strip 3 dp high, set 28 dp above the
        // bottom.
        int width = SizeUtils.dp2px(57);
        banner.setIndicatorSelectedWidth(width);
        banner.setIndicatorNormalWidth(width);
        int height = SizeUtils.dp2px(3);
        banner.setIndicatorHeight(height);
        banner.setIndicatorSpace(0);
        banner.setIndicatorRadius(0);
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0,
                0, SizeUtils.dp2px(28)));
        // Auto-scroll interval in milliseconds, so the banner moves one page every 4 seconds.
        banner.setLoopTime(4000);
    }

    private void initView(Context context) {
        this.context = context;
        initBannerView();
        initBannerConfig();
        initBannerListener();
    }

    /**
     * A null list is ignored and keeps the current banners, while an empty list clears them. A
     * null element still adds an empty BannerInfoBean, so positions match the input: [ad, null]
     * gives two pages, the second with no image and no click action.
     */
    public void setAdData(List<StartPageAdBean> bannerInfoBeans) {
        if (bannerInfoBeans != null) {
            bannerInfos.clear();
            for (int i = 0; i < bannerInfoBeans.size(); i++) {
                BannerInfoBean infoBean = new BannerInfoBean();
                StartPageAdBean pageAdBean = bannerInfoBeans.get(i);
                if (pageAdBean != null) {
                    infoBean.setImgUrl(pageAdBean.getAdvertiseImage());
                    // The whole ad travels as JSON in contents, so the click handler can restore
                    // it without keeping a second list.
                    String contents = new Gson().toJson(pageAdBean);
                    infoBean.setContents(contents);
                    infoBean.setContentsType("column_integral_mall_top_ad_type");
                }
                bannerInfos.add(infoBean);
            }
            adapter.setBannerData(bannerInfos);
        }
    }
}
