/*
 * Shows an auto-looping image banner of start-page ads. setBannerData turns each StartPageAdBean
 * into a BannerInfoBean that carries the image URL and the whole bean serialized to JSON, then
 * builds the adapter and indicator. On a tap, the listener parses that JSON back into a
 * StartPageAdBean, routes it, and records a banner click in analytics. No items and no click
 * listener exist until setBannerData is called with a non-null list.
 */
package com.obdelin.findlibrary.customizes;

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
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.RecImageBannerAdapter;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.banner.BannerInfoBean;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import analytics2.AdAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ItemRecommendBannerLayout extends FrameLayout {

    private Context context;

    /**
     * Marks the entries built by setBannerData; the click handler routes only entries with this
     * type.
     */
    private static final String KEY_REC_BANNER_TYPE = "key_rec_banner_type";

    private Banner banner;
    /**
     * Backing list handed to the adapter; setBannerData clears and refills it.
     */
    private List<BannerInfoBean> banners = new ArrayList<>();
    private RecImageBannerAdapter adapter;

    public ItemRecommendBannerLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemRecommendBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemRecommendBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initBannerListener() {
        adapter.setOnBannerListener(new OnBannerListener<BannerInfoBean>() {
            @Override
            public void OnBannerClick(BannerInfoBean data, int position) {
                // The type check guards the JSON parse, because only entries built here carry a
                // serialized StartPageAdBean. Analytics is tracked on every tap, including null
                // data or other types.
                if (data != null) {
                    String contentsType = data.getContentsType();
                    if (StringUtils.isNotBlank(contentsType) && StringUtils.equals(contentsType, KEY_REC_BANNER_TYPE)) {
                        String contents = data.getContents();
                        if (StringUtils.isNotBlank(contents)) {
                            StartPageAdBean bean = new Gson().fromJson(contents, StartPageAdBean.class);
                            if (bean != null) {
                                AppRouteNavigator.handleStartPageAd(bean);
                            }
                        }
                    }
                }
                AdAnalytics.getInstance().trackDiscoverBannerClick();
            }
        });
    }

    private void initBanner() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_banner_layout, this);
        banner = view.findViewById(R.id.banner_rec_view);
    }

    /**
     * Runs on every setBannerData call. It creates a new adapter over banners and reapplies the
     * indicator style: 57 dp wide in both states, 3 dp tall, no gaps or rounding, 28 dp above the
     * bottom, with a 4000 ms slide interval. The listener is attached here because it needs the
     * adapter.
     */
    private void setupBanner() {
        adapter = new RecImageBannerAdapter(banners, context);
        banner.setAdapter(adapter);
        banner.setIndicator(new RectangleIndicator(context));
        banner.setIndicatorSelectedColor(Color.WHITE);
        banner.setIndicatorNormalColor(Color.parseColor("#4DFFFFFF"));
        banner.setIndicatorSelectedWidth(SizeUtils.dp2px(57));
        banner.setIndicatorNormalWidth(SizeUtils.dp2px(57));
        banner.setIndicatorHeight(SizeUtils.dp2px(3));
        banner.setIndicatorSpace(0);
        banner.setIndicatorRadius(0);
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, SizeUtils.dp2px(28)));
        banner.setLoopTime(4000L);
        initBannerListener();
    }

    /**
     * Only inflates, so the banner stays empty until setBannerData.
     */
    private void init(Context context) {
        this.context = context;
        initBanner();
    }

    public void setBannerData(List<StartPageAdBean> bannerBeans) {
        // A null list leaves the current banner untouched.
        if (bannerBeans != null) {
            banners.clear();
            for (int i = 0; i < bannerBeans.size(); i++) {
                BannerInfoBean infoBean = new BannerInfoBean();
                StartPageAdBean bannerBean = bannerBeans.get(i);
                // A null entry still adds an empty BannerInfoBean, so positions keep matching the
                // input list. It has no type, so tapping it only records analytics.
                if (bannerBean != null) {
                    infoBean.setImgUrl(bannerBean.getAdvertiseImage());
                    infoBean.setContents(new Gson().toJson(bannerBean));
                    infoBean.setContentsType(KEY_REC_BANNER_TYPE);
                }
                banners.add(infoBean);
            }
            setupBanner();
        }
    }
}
