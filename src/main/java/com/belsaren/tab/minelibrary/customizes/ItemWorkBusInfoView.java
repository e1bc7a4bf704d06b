/*
 * Displays a read-only information card, filling a set of labelled TextViews from a
 * BusInformationBean in setInfoData. A field is written only when its value is non-null or
 * non-blank, so a missing value leaves whatever text the view already has, from the layout or from
 * an earlier call. Timestamps are formatted through DateUtils, the two flags become fixed yes/no
 * labels, and the use-type code maps to one of six labels.
 */
package com.belsaren.tab.minelibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.utils.DateUtils;
import com.belsaren.bean.work.BusInformationBean;
import com.belsaren.tab.minelibrary.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no data of its own. setInfoData can be called again, but it only overwrites the fields
 * present in the new bean.
 */
public class ItemWorkBusInfoView extends FrameLayout {

    private Context context;

    private TextView timeToBuyText, carSeriesText, permuteChangeText, buyMoreText, practicalUserText;
    private TextView locationText, busRemarkText, followUpShopText, followUpPeopleText, busSourceText;
    private TextView busBehaviorText, creationTimeText, busCreatorText, purchaseTimeText, carVinText;
    private TextView carVinClearTimeText, orderNumberText;

    public ItemWorkBusInfoView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemWorkBusInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemWorkBusInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void findViews(Context context) {
        // The layout is inflated with this as the root, so the lookups search this view's
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_bus_info_layout, this);
        timeToBuyText = view.findViewById(R.id.tv_time_to_buy);
        carSeriesText = view.findViewById(R.id.tv_car_series);
        permuteChangeText = view.findViewById(R.id.tv_permute_change);
        buyMoreText = view.findViewById(R.id.tv_buy_more);
        practicalUserText = view.findViewById(R.id.tv_practical_user);
        locationText = view.findViewById(R.id.tv_location);
        busRemarkText = view.findViewById(R.id.tv_bus_remark);
        followUpShopText = view.findViewById(R.id.tv_follow_up_shop);
        followUpPeopleText = view.findViewById(R.id.tv_follow_up_people);
        busSourceText = view.findViewById(R.id.tv_bus_source);
        busBehaviorText = view.findViewById(R.id.tv_bus_behavior);
        creationTimeText = view.findViewById(R.id.tv_creation_time);
        busCreatorText = view.findViewById(R.id.tv_bus_creator);
        purchaseTimeText = view.findViewById(R.id.tv_time_of_purchase);
        carVinText = view.findViewById(R.id.tv_car_vin);
        carVinClearTimeText = view.findViewById(R.id.tv_car_vin_clear_time);
        orderNumberText = view.findViewById(R.id.tv_order_number);
    }

    private void initView(Context context) {
        this.context = context;
        // findViews must run before the later setup steps because they operate on the assigned
        // views.
        findViews(context);
        setupListeners();
        setupExtras();
    }

    private void setupListeners() {

    }

    private void setupExtras() {

    }

    /**
     * A null bean returns without touching any view.
     */
    public void setInfoData(BusInformationBean infoData) {
        if (infoData != null) {
            Long buyTime = infoData.getExceptBuyTime();
            if (buyTime != null) {
                // The expected buy time shows the date only, while creation and purchase times
                // below also show hours and minutes.
                String time = DateUtils.millisToString(buyTime, "yyyy-MM-dd");
                if (StringUtils.isNotBlank(time)) {
                    timeToBuyText.setText(time);
                }
            }
            String carSeries = infoData.getCarTypeStr();
            if (StringUtils.isNotBlank(carSeries)) {
                carSeriesText.setText(carSeries);
            }
            // 1 shows 是 (yes), and any other non-null value shows 否 (no). For example, 0 and 2
            // both show 否. null leaves the label unchanged.
            Integer replaceStr = infoData.getWhetherReplace();
            if (replaceStr != null) {
                if (replaceStr == 1) {
                    permuteChangeText.setText("是");
                } else {
                    permuteChangeText.setText("否");
                }
            }
            // Same rule as the replace flag: only 1 counts as yes.
            Integer buyMore = infoData.getWhetherAddBuy();
            if (buyMore != null) {
                if (buyMore == 1) {
                    buyMoreText.setText("是");
                } else {
                    buyMoreText.setText("否");
                }
            }
            // Despite the getter's name, the value is an integer code from 0 to 5, each mapped to
            // a fixed label. Any other code leaves name null, so the label is not touched.
            Integer useTypeCode = infoData.getActualUseName();
            if (useTypeCode != null) {
                String name = null;
                if (useTypeCode == 0) {
                    name = "自己";
                } else if (useTypeCode == 1) {
                    name = "爱人";
                } else if (useTypeCode == 2) {
                    name = "父母";
                } else if (useTypeCode == 3) {
                    name = "子女";
                } else if (useTypeCode == 4) {
                    name = "商用";
                } else if (useTypeCode == 5) {
                    name = "其他";
                }
                if (StringUtils.isNotBlank(name)) {
                    practicalUserText.setText(name);
                }
            }
            String location = infoData.getAreaName();
            if (StringUtils.isNotBlank(location)) {
                locationText.setText(location);
            }
            String busRemark = infoData.getRemarks();
            if (StringUtils.isNotBlank(busRemark)) {
                busRemarkText.setText(busRemark);
            }
            String followShop = infoData.getFollowDealerName();
            if (StringUtils.isNotBlank(followShop)) {
                followUpShopText.setText(followShop);
            }
            String followMan = infoData.getFollowUserName();
            if (StringUtils.isNotBlank(followMan)) {
                followUpPeopleText.setText(followMan);
            }
            String busSource = infoData.getBizOpptySourceName();
            if (StringUtils.isNotBlank(busSource)) {
                busSourceText.setText(busSource);
            }
            String busBehavior = infoData.getSourceActionName();
            if (StringUtils.isNotBlank(busBehavior)) {
                busBehaviorText.setText(busBehavior);
            }
            Long creationTime = infoData.getCreateDate();
            if (creationTime != null) {
                // Formatted to minute precision, for example 2 becomes 2 in the HH:mm part after
                // yyyy-MM-dd.
                String time = DateUtils.millisToString(creationTime, "yyyy-MM-dd HH:mm");
                if (StringUtils.isNotBlank(time)) {
                    creationTimeText.setText(time);
                }
            }
            String busCreator = infoData.getCreateUserName();
            if (StringUtils.isNotBlank(busCreator)) {
                busCreatorText.setText(busCreator);
            }
            Long purchaseTime = infoData.getBuyCarTime();
            if (purchaseTime != null) {
                String time = DateUtils.millisToString(purchaseTime, "yyyy-MM-dd HH:mm");
                if (StringUtils.isNotBlank(time)) {
                    purchaseTimeText.setText(time);
                }
            }
            String vin = infoData.getVin();
            if (StringUtils.isNotBlank(vin)) {
                carVinText.setText(vin);
            }
            // The sold time fills the VIN clear-time label and is shown as a date only.
            Long vinTime = infoData.getSoldTime();
            if (vinTime != null) {
                String time = DateUtils.millisToString(vinTime, "yyyy-MM-dd");
                if (StringUtils.isNotBlank(time)) {
                    carVinClearTimeText.setText(time);
                }
            }
            String orderNumber = infoData.getOrderNo();
            if (StringUtils.isNotBlank(orderNumber)) {
                orderNumberText.setText(orderNumber);
            }
        }
    }

}
