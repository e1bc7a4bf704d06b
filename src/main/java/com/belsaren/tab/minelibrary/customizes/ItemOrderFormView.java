/*
 * Row view for an order list: bindData copies one OrderFormListBean into labelled TextViews. It
 * formats the create and sold times as yyyy-MM-dd HH:mm and maps the directly flag to a yes or no
 * text. A divider under the row is shown for every position except the last, using the position
 * and total count that the caller passes in.
 */
package com.belsaren.tab.minelibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.utils.CalendarUtils;
import com.belsaren.bean.workthread.OrderFormListBean;
import com.belsaren.tab.minelibrary.R;

import org.apache.commons.lang3.StringUtils;

public class ItemOrderFormView extends FrameLayout {

    private Context context;
    private LinearLayout typeLayout, endContentLayout;
    private TextView orderNoView;   //单号
    private TextView orderTimeView; //下单时间
    private TextView phoneView;     //电话
    private TextView registerPhoneView;   //登录手机号
    private TextView nameView;      //姓名
    private TextView carInfoView;   //车辆
    private TextView moneyView;     //意向金额
    private TextView dealerCodeView; //所属渠道
    private TextView dealerNameView;    //所属客户
    private TextView belongView;    //是否为直属客户
    private FrameLayout cutOffRuleLayout;  //分割线
    private TextView orderTypeView, orderAfterTimeView;

    public ItemOrderFormView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemOrderFormView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemOrderFormView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void initListeners(){

    }

    private void initViews() {
        // Inflating with this as root attaches the layout inside this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_order_form_view_layout,this);

        typeLayout = view.findViewById(R.id.ll_type_main);
        endContentLayout = view.findViewById(R.id.ll_end_content_main);
        //订单单号
        orderNoView = view.findViewById(R.id.tv_orderNo);
        orderTimeView = view.findViewById(R.id.tv_orderTime);
        //电话
        phoneView = view.findViewById(R.id.tv_phone);
        registerPhoneView = view.findViewById(R.id.tv_registerphone);
        //用户姓名
        nameView = view.findViewById(R.id.tv_name);
        //车辆信息
        carInfoView = view.findViewById(R.id.tv_carInfo);
        //意向金额
        moneyView = view.findViewById(R.id.tv_money);
        //所属渠道
        dealerCodeView = view.findViewById(R.id.tv_dealerCode);
        dealerNameView = view.findViewById(R.id.tv_dealerName);
        belongView = view.findViewById(R.id.tv_belong);
        //分割线
        cutOffRuleLayout = view.findViewById(R.id.fl_cut_off_rule);

        orderTypeView = view.findViewById(R.id.tv_order_type);
        orderAfterTimeView = view.findViewById(R.id.tv_order_after_time);
    }

    private void initExtraViews() {}

    /**
     * All constructors lead here; context must be set before initViews inflates the layout.
     */
    private void init(Context context) {
        this.context = context;
        initViews();
        initListeners();
        initExtraViews();
    }

    /**
     * A null bean leaves the row unchanged. Each text is set only for a present or non-blank
     * value, so a missing value keeps whatever the TextView already shows, including text from a
     * bean bound earlier.
     */
    public void bindData(OrderFormListBean bean, int position, int all) {
        if (null != bean) {
            //订单号
            String orderSn = bean.getOrderSn();
            if (StringUtils.isNotBlank(orderSn)) {
                orderNoView.setText(orderSn);
            }
            // Creation time, in millis, goes to orderTimeView.
            Long startTime = bean.getCreateTime();
            if (startTime != null) {
                String createTime = CalendarUtils.millisToString(startTime,"yyyy-MM-dd HH:mm");
                if (StringUtils.isNotBlank(createTime)) {
                    orderTimeView.setText(createTime);
                }
            }

            // The status text is shown in orderTypeView.
            String orderTypeStr = bean.getOrderStatusStr();
            if (StringUtils.isNotBlank(orderTypeStr)) {
                orderTypeView.setText(orderTypeStr);
            }

            // Sold time fills orderAfterTimeView and is skipped when absent.
            Long endTime = bean.getSoldTime();
            if (endTime != null) {
                String soldTime = CalendarUtils.millisToString(endTime, "yyyy-MM-dd HH:mm");
                if (StringUtils.isNotBlank(soldTime)) {
                    orderAfterTimeView.setText(soldTime);
                }
            }
            //电话
            String phone = bean.getBookMobile();
            if (StringUtils.isNotBlank(phone)) {
                phoneView.setText(phone);
            }
            //登录手机号
            String registerPhone = bean.getMobile();
            if (StringUtils.isNotBlank(registerPhone)) {
                registerPhoneView.setText(registerPhone);
            }
            //用户姓名
            String userName = bean.getBookName();
            if (StringUtils.isNotBlank(userName)) {
                nameView.setText(userName);
            }
            //意向车型
            String carInfo = bean.getCarTypeStyleName();
            if (StringUtils.isNotBlank(carInfo)) {
                carInfoView.setText(carInfo);
            }
            //意向金额
            double money = bean.getIntentionAmount();
            moneyView.setText(String.valueOf(money));
            //所属渠道
            String dealerCode = bean.getDealerCode();
            if (StringUtils.isNotBlank(dealerCode)) {
                dealerCodeView.setText(dealerCode);
            }
            //所属客户
            String dealerName = bean.getDealerName();
            if (StringUtils.isNotBlank(dealerName)) {
                dealerNameView.setText(dealerName);
            }

            // 0 shows 否 and 1 shows 是; any other value leaves the label as it was.
            int belong = bean.getDirectly();
            if (belong == 0) {
                belongView.setText("否");
            } else if (belong == 1) {
                belongView.setText("是");
            }

            // The divider is hidden only on the last row: with all = 5, position 4 hides it and
            // position 2 shows it. A count of zero or less leaves its visibility untouched.
            if (all > 0) {
                setCutOffRuleVisibility(position != (all - 1));
            }
        }
    }

    /**
     * GONE also takes the divider's space out of the layout, unlike INVISIBLE.
     */
    public void setCutOffRuleVisibility(boolean showCutOffRuleLine) {
        if (showCutOffRuleLine) {
            cutOffRuleLayout.setVisibility(View.VISIBLE);
        } else {
            cutOffRuleLayout.setVisibility(View.GONE);
        }
    }

}
