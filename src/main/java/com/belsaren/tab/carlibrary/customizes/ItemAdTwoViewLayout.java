/*
 * Shows a swipeable ad banner, with a name and subtitle line for the current page. bindData
 * decodes a JSON list of ad beans, keeps it in adBeans, and gives the banner one item per non-null
 * ad, each carrying that ad's own JSON and the ad type tag. Page changes read adBeans by position
 * to refresh the two text views. A click decodes the item's JSON back into an ad, navigates with
 * it and records an analytics event. Setup runs views, then banner, then listeners, since each
 * step uses what the one before created.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.banner.BannerInfoBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.ImgTitleOneBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import analytics2.AdAnalytics;

public class ItemAdTwoViewLayout extends FrameLayout {
    private Banner banner;
    private ImgTitleOneBannerAdapter adapter;
    /**
     * Starts empty and is the list the adapter is built around; bindData feeds the banner through
     * setDatas instead of this list.
     */
    private List<BannerInfoBean> bannerInfos = new ArrayList<>();
    /**
     * Null until bindData decodes a list. Page titles are looked up here by banner position.
     */
    private List<StartPageAdBean> adBeans;
    private Context context;
    private TextView nameView;
    private TextView valueView;

    public ItemAdTwoViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Builds one banner item per non-null ad, copying its image URL and storing the whole ad as
     * JSON so a click can rebuild it. Null entries are dropped, and a null or empty input yields
     * an empty list.
     */
    private List<BannerInfoBean> convertToBannerInfos(List<StartPageAdBean> values){
        List<BannerInfoBean> lists = new ArrayList<>();
        if(values != null && values.size() > 0){
            for(int i = 0; i < values.size(); i++){
                BannerInfoBean item = new BannerInfoBean();
                StartPageAdBean startPageAdBean = values.get(i);
                if(startPageAdBean != null){
                    item.setImgUrl(startPageAdBean.getAdvertiseImage());
                    String contents = new Gson().toJson(startPageAdBean);
                    item.setContents(contents);
                    // The click handler checks for this same tag, so both must stay in step.
                    item.setContentsType("column_car_vehicle_ad_type");
                    lists.add(item);
                }
            }
        }
        return lists;
    }

    private void bindListeners(){
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the name and subtitle in step with the page now shown.
                setBannerInfoTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adapter.setOnBannerListener(new OnBannerListener<BannerInfoBean>() {
            @Override
            public void OnBannerClick(BannerInfoBean data, int position) {
                if(data != null){
                    String contents = data.getContents();
                    String contentsType = data.getContentsType();
                    // Items without this tag, or with blank contents, are ignored, so clicking
                    // them does nothing.
                    if(StringUtils.isNotBlank(contentsType)
                            && StringUtils.equals(contentsType,"column_car_vehicle_ad_type")){
                        if(StringUtils.isNotBlank(contents)){
                            StartPageAdBean startPageAdBean = new Gson().fromJson(contents, StartPageAdBean.class);
                            if(startPageAdBean != null){
                                AppRouteNavigator.handleStartPageAd(startPageAdBean);
                                reportAdClick(startPageAdBean);
                            }
                        }
                    }
                }
            }
        });
    }

    private void initViews(){
        View view = LayoutInflater.from(context).inflate(R.layout.item_ad_two_view_layout, this);
        banner = view.findViewById(R.id.banner_ad_two_view);
        nameView = view.findViewById(R.id.tv_ad_name);
        valueView = view.findViewById(R.id.tv_ad_value);
    }

    private void initBanner(){
        // Needs banner from initViews, and must run before bindListeners, which registers the
        // click listener on this adapter.
        adapter =new ImgTitleOneBannerAdapter(bannerInfos, context);
        banner.setAdapter(adapter);
        banner.setIndicator(new RectangleIndicator(context));
        banner.setIndicatorSelectedColor(Color.WHITE);
        banner.setIndicatorNormalColor(Color.parseColor("#4DFFFFFF"));
        banner.setIndicatorSelectedWidth(SizeUtils.dp2px(22));
        banner.setIndicatorNormalWidth(SizeUtils.dp2px(22));
        banner.setIndicatorHeight(SizeUtils.dp2px(2));
        banner.setIndicatorGravity(2);
        banner.setIndicatorSpace(0);
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0,0, SizeUtils.dp2px(21),SizeUtils.dp2px(21)));
        banner.setIndicatorRadius(0);
        banner.isAutoLoop(false);
    }

    private void init(Context context){
        this.context = context;
        initViews();
        initBanner();
        bindListeners();
    }

    public ItemAdTwoViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemAdTwoViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Records a lead click only for position codes 7 to 12. Codes 7 to 9 use the first string
     * resource as the category, and codes 10 to 12 use the second. For example, code 8 with a name
     * sends the first title and that name. Other codes, and ads with a blank name, send nothing.
     */
    private void reportAdClick(StartPageAdBean startPageAdBean){
        if(startPageAdBean != null){
            String yiSensorsTitle = context.getResources().getString(R.string.item_tab_no_vehicle_yi);
            String smallRadarTitle = context.getResources().getString(R.string.item_tab_no_vehicle_small_radar);
            int advertisePositionCode = startPageAdBean.getAdvertisePositionCode();
            String advertiseName = startPageAdBean.getAdvertiseName();
            switch (advertisePositionCode){
                case 7:
                case 8:
                case 9:
                    if(StringUtils.isNotBlank(advertiseName)){
                        AdAnalytics.getInstance().trackLeadClick(yiSensorsTitle, advertiseName);
                    }
                    break;
                case 10:
                case 11:
                case 12:
                    if(StringUtils.isNotBlank(advertiseName)){
                        AdAnalytics.getInstance().trackLeadClick(smallRadarTitle, advertiseName);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Does nothing when adBeans is null or empty, when position is past its end, or when that
     * entry is null. Otherwise each text view is shown with its text when non-blank and hidden
     * when blank.
     */
    private void setBannerInfoTitle(int position){
        if(adBeans != null && adBeans.size() > 0){
            if(adBeans.size() > position){
                StartPageAdBean startPageAdBean = adBeans.get(position);
                if(startPageAdBean != null){
                    String title = startPageAdBean.getAdvertiseName();
                    String subTitle = startPageAdBean.getAdvertiseSubName();
                    if(StringUtils.isNotBlank(title)){
                        nameView.setVisibility(VISIBLE);
                        nameView.setText(title);
                    }else{
                        nameView.setVisibility(GONE);
                    }

                    if(StringUtils.isNotBlank(subTitle)){
                        valueView.setVisibility(VISIBLE);
                        valueView.setText(subTitle);
                    }else{
                        valueView.setVisibility(GONE);
                    }
                }
            }
        }
    }

    /**
     * Acts only on data tagged with the ad type and carrying non-blank contents, which must be a
     * JSON array of ads. Any other input leaves the banner and adBeans as they were.
     */
    public void bindData(BannerInfoBean data){
        if(data != null){
            String contentsType = data.getContentsType();

            if(StringUtils.isNotBlank(contentsType)){
                if(StringUtils.equals(contentsType,"column_car_vehicle_ad_type")){

                    String contents = data.getContents();
                    if(StringUtils.isNotBlank(contents)){

                        Type type = new TypeToken<List<StartPageAdBean>>(){}.getType();
                        Gson gson = new Gson();
                        // A JSON literal null yields a null list; the conversion turns that into
                        // no banner items, and the title step skips it.
                        adBeans = gson.fromJson(contents,type);
                        List<BannerInfoBean> convertBannerInfos = convertToBannerInfos(adBeans);
                        // Sets the text for the first ad directly from adBeans before the banner
                        // gets its items.
                        setBannerInfoTitle(0);
                        banner.setDatas(convertBannerInfos);
                    }
                }
            }
        }
    }
}
