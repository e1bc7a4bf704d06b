/*
 * Shows one test-drive record as a selectable row, filling its text fields from a TestDriveBean
 * and keeping a selected flag that the select area toggles. Every change to that flag swaps the
 * check icon and is reported through DriveInterface, including the change made while binding data.
 * A listener registered after setData misses that first report. A record whose directly value is
 * nonzero is marked selected when bound, and taps then cannot change it.
 */
package com.belsaren.tab.minelibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.galrato.basemodule.utils.CalendarUtils;
import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.tab.minelibrary.R;

import org.apache.commons.lang3.StringUtils;

public class ItemTestDriveSheetView extends FrameLayout {
    private Context context;

    private TestDriveBean testDriveBean;
    private DriveInterface driveInterface;

    private FrameLayout selectView;
    /**
     * True when the bound bean's directly value is nonzero; while set, taps on the select area are
     * refused.
     */
    private boolean directly;
    public ImageView selectIcon;

    /**
     * Current selection state, changed only through setItemSelectType so that the icon and the
     * listener stay in step with it.
     */
    private boolean selected;
    private RecyclerView recyclerView;

    private TextView testDriveNoView;
    private TextView updateTimeView;
    private TextView orderPhoneView;
    private TextView registerPhoneView;
    private TextView carTypeView;
    private TextView agentCodeView;
    private TextView agentNameView;
    private TextView isBelongView;


    public ItemTestDriveSheetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemTestDriveSheetView(@NonNull Context context) {
        super(context);
        init(context);

    }

    public ItemTestDriveSheetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void setupClickListener() {
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A directly owned record shows a short toast and returns before toggling, so its
                // state stays as bindData set it.
                if (directly) {
                    ToastUtils.showShort("直属试驾单不可修改");
                    return;
                }
                if (selected) {
                    setItemSelectType(false);

                } else {
                    setItemSelectType(true);
                }

            }
        });

    }

    private void bindViews() {
        // Passing this as the parent attaches the inflated children to this FrameLayout, so root
        // is this view and all lookups search its own children.
        View root = LayoutInflater.from(context).inflate(R.layout.item_customizes_test_drive_sheet_layout, this);
        testDriveNoView = root.findViewById(R.id.tv_testDrive_No);
        updateTimeView = root.findViewById(R.id.tv_updatetime);
        orderPhoneView = root.findViewById(R.id.tv_order_phone);
        registerPhoneView = root.findViewById(R.id.tv_registerphone);
        carTypeView = root.findViewById(R.id.tv_cartype);
        agentCodeView = root.findViewById(R.id.tv_agent_code);
        agentNameView = root.findViewById(R.id.tv_agent_name);
        isBelongView = root.findViewById(R.id.tv_is_blong);
        selectIcon = root.findViewById(R.id.iv_select_item);
        selectView = root.findViewById(R.id.fl_select_view);
    }

    /**
     * bindViews must run before setupClickListener, because the listener is attached to
     * selectView, which is found during inflation.
     */
    private void init(Context context) {
        this.context = context;
        bindViews();
        initExtra();
        setupClickListener();
    }

    /**
     * Shared by taps and by bindData. It stores the flag, loads the matching icon with Glide and
     * then notifies the listener, if one is set.
     */
    private void setItemSelectType(boolean isSelected) {
        selected = isSelected;
        if (selected) {
            Glide.with(context).load(R.mipmap.icon_test_drive_sheet_select).into(selectIcon);
        } else {
            Glide.with(context).load(R.mipmap.icon_test_drive_sheet_unselect).into(selectIcon);
        }

        if (driveInterface != null) {
            driveInterface.onItemSelected(testDriveBean, isSelected);
        }
    }

    /**
     * Each field is written only when the bean supplies a non-null or non-blank value. Fields
     * without a value keep whatever text they already show.
     */
    public void bindData() {
        if (testDriveBean != null) {
            Integer id = testDriveBean.getReservationDriveId();
            if (id != null) {
                testDriveNoView.setText(String.valueOf(id));
            }
            Long m;
            m = testDriveBean.getCreateDate();
            if (m != null) {
                // Formats the epoch milliseconds with minute precision, giving text such as
                // 2021-05-03 14:07.
                String date = CalendarUtils.millisToString(m, "yyyy-MM-dd HH:mm");
                if (StringUtils.isNotBlank(date)) {
                    updateTimeView.setText(date);
                }
            }

            String order_phone = testDriveBean.getMobile();
            if (StringUtils.isNotBlank(order_phone)) {
                orderPhoneView.setText(order_phone);
            }

            order_phone = testDriveBean.getUserMobile();
            if (StringUtils.isNotBlank(order_phone)) {
                registerPhoneView.setText(order_phone);
            }

            order_phone = testDriveBean.getCarTypeName();
            if (StringUtils.isNotBlank(order_phone)) {
                carTypeView.setText(order_phone);
            }

            order_phone = testDriveBean.getDealerCode();
            if (StringUtils.isNotBlank(order_phone)) {
                agentCodeView.setText(order_phone);
            }

            order_phone = testDriveBean.getDealerName();
            if (StringUtils.isNotBlank(order_phone)) {
                agentNameView.setText(order_phone);
            }

            // A null value leaves both the ownership text and the selection untouched. A value of
            // 0 shows the "no" label and calls setItemSelectType(false). A value of 2 shows the
            // "yes" label and selects the row. Either call sends onItemSelected to the listener.
            Integer dirctly = testDriveBean.getDirectly();
            if (dirctly != null) {
                directly = dirctly != 0;
                isBelongView.setText(dirctly == 0 ? "否" : "是");
                setItemSelectType(directly);

            }


        }
    }

    /**
     * Stores the bean and binds it right away, so the views must already be inflated, which every
     * constructor does.
     */
    public void setData(TestDriveBean testDriveBean) {
        this.testDriveBean = testDriveBean;
        bindData();

    }

    public void setmDriveInterface(DriveInterface driveInterface) {
        this.driveInterface = driveInterface;
    }

    /**
     * Receives the bean together with its new selection state on every change, whether a tap or
     * binding caused it.
     */
    public interface DriveInterface {
        void onItemSelected(TestDriveBean bean, boolean selected);
    }

    private void initExtra() {

    }

}
