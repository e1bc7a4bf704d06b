/*
 * Shows one nearby store as a card with its name, address, image, distance, an optional consultant
 * row and a call button, all filled from a NearbyStoreBean passed to setStoreData. Each
 * constructor inflates the layout, creates the bottom pop-up and subscribes the click streams, in
 * that order, because the click bindings need the inflated views. setStoreData keeps the bean and
 * id in fields that later taps read. The store image and title open a detail web page built from
 * the bean as JSON, and the all-stores row opens a list page by id. The call button fills the
 * pop-up, whose selection callback dials the stored phones.
 */
package com.belsaren.tab.carlibrary.customizes;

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

import com.blankj.utilcode.util.PhoneUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.WebUrlProvider;
import com.galrato.basemodule.popwindow.BaseBottomSelectPopWindow;
import com.belsaren.bean.car.NearbyStoreBean;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.tab.carlibrary.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.image.glide.GlideImageLoader;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

import analytics2.BrowseAnalytics;
import analytics2.BuyCarAnalytics;

public class NearbyStoresViewLayout extends FrameLayout implements BaseBottomSelectPopWindow.PopItemListener {

    private Context context;

    private TextView storeNameView;
    private TextView addressView;
    private ImageView userHeadImage;
    private TextView userNameView;
    private TextView distanceView;
    private ImageView storeImage;
    private LinearLayout userViewLayout;
    private TextView advisoryView;
    private LinearLayout allStoreLayout;
    private LinearLayout titleLayout;
    private TextView titleView;

    /**
     * Last non-null bean passed to setStoreData; it stays null until then, and openStoreDetail
     * does nothing while it is null.
     */
    private NearbyStoreBean storeBean;
    /**
     * Id given together with the bean; both web URLs are built from it, and it reads 0 until
     * setStoreData has run.
     */
    private int storeIndex;
    /**
     * Taken from the bean by setData and read at tap time, both for the pop-up's first row and by
     * onPopItemSelected for the dial.
     */
    private String phones;

    private BaseBottomSelectPopWindow popWindow;

    public NearbyStoresViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NearbyStoresViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NearbyStoresViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each subscription uses throttleFirst(500 ms), so further taps on the same view within half a
     * second of an accepted one are dropped; the store image and the title row both lead to
     * openStoreDetail.
     */
    private void bindClicks() {
        RxView.clicks(allStoreLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        WebViewBean web = new WebViewBean();
                        web.setUrl(WebUrlProvider.getStoreListUrlById(storeIndex));
                        AppRouteNavigator.openBaseWebView(web);
                        BrowseAnalytics.getInstance().trackStoreListBrowse();
                    }
                });

        RxView.clicks(advisoryView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The pop-up gets two rows, the phones string itself and the literal "呼叫"
                        // row; only the latter leads to a dial in onPopItemSelected.
                        List<String> items = new ArrayList<>();
                        items.add(phones);
                        items.add("呼叫");
                        popWindow.setItems(items);
                        popWindow.showAtBottom(advisoryView);

                        BuyCarAnalytics.getInstance().trackNearbyDealerClick();
                    }
                });

        RxView.clicks(storeImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 打开门店详情
                        openStoreDetail();
                    }
                });

        RxView.clicks(titleLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 打开门店详情
                        openStoreDetail();
                    }
                });
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_nearby_stores_view_layout,this);
        storeNameView = view.findViewById(R.id.tv_store_name);
        addressView = view.findViewById(R.id.tv_store_address);
        userHeadImage = view.findViewById(R.id.iv_stores_user_heard);
        userNameView = view.findViewById(R.id.tv_stores_user_name);
        distanceView = view.findViewById(R.id.tv_store_distance);
        storeImage = view.findViewById(R.id.iv_stores_img);
        advisoryView = view.findViewById(R.id.tv_advisory_view);
        userViewLayout = view.findViewById(R.id.ll_stores_user_view);
        allStoreLayout = view.findViewById(R.id.ll_all_car_store);
        titleLayout = view.findViewById(R.id.ll_stores_title_bg);
        titleView = view.findViewById(R.id.tv_shop_title_name);
    }

    private void initPopWindow() {
        popWindow = new BaseBottomSelectPopWindow(context);
        popWindow.setPopItemListener(this);
    }

    /**
     * initViews must run before bindClicks, since RxView.clicks subscribes to the view fields that
     * inflation fills.
     */
    private void init(Context context) {
        this.context = context;
        initViews();
        initPopWindow();
        bindClicks();
    }

    private void openStoreDetail() {
        if (storeBean != null) {
            // The whole bean is serialized with Gson and passed along with the id as text, so the
            // detail URL carries every field the bean holds.
            String modelBean = new Gson().toJson(storeBean);
            String url =  WebUrlProvider.getStoreListUrlWithInfo(String.valueOf(storeIndex), modelBean);
            WebViewBean web = new WebViewBean();
            web.setUrl(url);
            AppRouteNavigator.openBaseWebView(web);
        }
    }

    /**
     * Text views are only overwritten when the new value is non-blank, so a blank name or address
     * leaves the current text; the consultant row and the call button are instead shown or hidden
     * on every call.
     */
    private void setData(NearbyStoreBean model) {
        if (model != null) {
            // dealerFullName  contactAddress
            String shopName = model.getDealerFullName();
            if (StringUtils.isNotBlank(shopName)) {
                storeNameView.setText(shopName);
            }
            String address = model.getContactAddress();
            if (StringUtils.isNotBlank(address)) {
                addressView.setText(address);
            }
            // 门店图片
            String imgUrl = model.getDealerImg();
            GlideImageLoader.loadThumbnailImage(context, imgUrl, storeImage);
            // 距离
            Double distance = model.getDistance();
            if (distance != null) {
                // Divides by 1000 to one decimal with half-even rounding: 2350 gives 2.35, which
                // rounds to the even neighbour 2.4, while 2250 gives 2.25, which rounds to 2.2.
                String km = new BigDecimal(distance).divide(new BigDecimal("1000"), 1, RoundingMode.HALF_EVEN).toString();
                // The resource string is used as a format pattern, with the one-decimal value as
                // its only argument.
                String kmStr = String.format(context.getResources().getString(R.string.html_car_nearby_store_distance), km);
                // 拼装
                if (StringUtils.isNotBlank(kmStr)) {
                    distanceView.setText(kmStr);
                }
            }
            String name = model.getConsultantRealName();
            if (StringUtils.isNotBlank(name)) {
                userNameView.setText(name);
                userViewLayout.setVisibility(VISIBLE);
            } else {
                userViewLayout.setVisibility(GONE);
            }
            // 投顾头像信息
            String headImg = model.getConsultantHeadImg();
            GlideImageLoader.loadDefaultAvatar(context, headImg, userHeadImage);
            // 电话信息
            phones = model.getPhones();
            // The call button is only visible when phones is non-blank, so a tap on it normally
            // finds a number in the field.
            if (StringUtils.isNotBlank(phones)) {
                advisoryView.setVisibility(VISIBLE);
            } else {
                advisoryView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onPopItemSelected(int index, String text, String value) {
        // Matches the chosen row by its text rather than by index, so picking the phones row
        // itself does nothing; a dial only happens when phones is non-blank.
        if (StringUtils.isNotBlank(text) && StringUtils.equals(text, "呼叫") ) {
            if (StringUtils.isNotBlank(phones))
                PhoneUtils.dial(phones);
        }
    }

    /**
     * A null bean is ignored, keeping the previous bean, id and shown data; otherwise both fields
     * are set before setData so that later taps use the new store.
     */
    public void setStoreData(NearbyStoreBean bean, int storeId) {
        if (bean != null) {
            storeBean = bean;
            storeIndex = storeId;
            setData(bean);
        }
    }
}
