/*
 * Fills one test-drive record row. bindData copies each present field of the bean into its
 * TextView, formatting millisecond timestamps as yyyy-MM-dd HH:mm and mapping the status and
 * direct-send codes 0 and 1 to fixed labels. A null, blank or unmatched value leaves that view's
 * current text as it was. The divider below the row is shown for every row except the last, based
 * on the position and count the caller passes. Every constructor runs init, which inflates the
 * layout before the two hooks run.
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

import com.blankj.utilcode.util.TimeUtils;
import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.tab.minelibrary.R;

import org.apache.commons.lang3.StringUtils;

public class ItemWorkTestDriveListView extends FrameLayout {

    private Context       context;
    private TextView      orderNumView;
    private TextView      submitTimeView;
    private TextView      driveTypeView;
    private TextView      endTimeView;
    private TextView      subscribePhoneView;
    private TextView      registerMobileView;
    private TextView      carSeriesView;
    private TextView      dealerCodeView;
    private TextView      dealerNameView;
    private TextView      directlyView;
    /**
     * The divider below the row. bindData toggles it between VISIBLE and GONE.
     */
    private FrameLayout   cutOffRuleLayout;

    public ItemWorkTestDriveListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemWorkTestDriveListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemWorkTestDriveListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * initViews has to run first because the later steps could only use views after they are
     * found.
     */
    private void init(Context context) {
        this.context = context;

        initViews();

        initDefaults();

        initListeners();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_work_test_drive_view_layout, this);

        orderNumView = rootView.findViewById(R.id.tv_test_order_num);
        submitTimeView = rootView.findViewById(R.id.tv_submit_time);
        driveTypeView = rootView.findViewById(R.id.tv_test_drive_type);
        endTimeView = rootView.findViewById(R.id.tv_test_drive_end_time);
        subscribePhoneView = rootView.findViewById(R.id.tv_subscribe_phone);
        registerMobileView = rootView.findViewById(R.id.tv_register_mobilePhone);
        carSeriesView = rootView.findViewById(R.id.tv_car_series);
        dealerCodeView = rootView.findViewById(R.id.tv_dealer_code);
        dealerNameView = rootView.findViewById(R.id.tv_dealer_name);
        directlyView = rootView.findViewById(R.id.tv_if_no_directly);
        cutOffRuleLayout = rootView.findViewById(R.id.fl_cut_off_rule);
    }

    private void initDefaults() {

    }

    private void initListeners() {

    }

    /**
     * position is the row's zero-based index and allNum is the number of rows. A null bean changes
     * nothing, not even the divider.
     */
    public void bindData(TestDriveBean driveData, int position, int allNum) {
        if (driveData != null) {
            Integer reservationDriveId = driveData.getReservationDriveId();
            if (reservationDriveId != null) {
                orderNumView.setText(String.valueOf(reservationDriveId));
            }
            Long createDate = driveData.getCreateDate();
            if (createDate != null) {
                String createTime = TimeUtils.millis2String(createDate, "yyyy-MM-dd HH:mm");
                if (StringUtils.isNotBlank(createTime)) {
                    submitTimeView.setText(createTime);
                }
            }
            // Only 0 and 1 set a label; any other code, like a null, leaves the previous text.
            Integer completeStatus = driveData.getCompleteStatus();
            if (completeStatus != null) {
                if (completeStatus == 0) {// 是否完成测试状态（0：未完成，1：已完成）
                    driveTypeView.setText("未完成");
                } else if (completeStatus == 1) {
                    driveTypeView.setText("已完成");
                }
            }
            Long completeTime = driveData.getCompleteTime();
            if (completeTime != null) {
                String completeTimeText = TimeUtils.millis2String(completeTime, "yyyy-MM-dd HH:mm");
                if (StringUtils.isNotBlank(completeTimeText)) {
                    endTimeView.setText(completeTimeText);
                }
            }
            // Two numbers are shown separately: the one the bean stores as mobile and the one it
            // stores as userMobile.
            String mobile = driveData.getMobile();
            if (StringUtils.isNotBlank(mobile)) {
                subscribePhoneView.setText(mobile);
            }
            String userMobile = driveData.getUserMobile();
            if (StringUtils.isNotBlank(userMobile)) {
                registerMobileView.setText(userMobile);
            }
            String carTypeName = driveData.getCarTypeName();
            if (StringUtils.isNotBlank(carTypeName)) {
                carSeriesView.setText(carTypeName);
            }
            String dealerCode = driveData.getDealerCode();
            if (StringUtils.isNotBlank(dealerCode)) {
                dealerCodeView.setText(dealerCode);
            }
            String dealerName = driveData.getDealerName();
            if (StringUtils.isNotBlank(dealerName)) {
                dealerNameView.setText(dealerName);
            }
            // Same rule as the completion status: only 0 and 1 change the text.
            Integer directly = driveData.getDirectly();
            if (directly != null) {
                if (directly == 0) {// 是否直发（0：否，1：是）
                    directlyView.setText("否");
                } else if (directly == 1) {
                    directlyView.setText("是");
                }
            }

            // The divider is hidden only on the last row. With allNum 3, positions 0 and 1 show it
            // and position 2 hides it. When allNum is 0 or less, the divider is left as it was.
            if (allNum > 0) {
                setCutOffRuleVisibility(position != allNum - 1);
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden divider also gives up its space in the layout.
     */
    public void setCutOffRuleVisibility(boolean type){
        if (type){
            cutOffRuleLayout.setVisibility(View.VISIBLE);
        }else {
            cutOffRuleLayout.setVisibility(View.GONE);
        }
    }
}
