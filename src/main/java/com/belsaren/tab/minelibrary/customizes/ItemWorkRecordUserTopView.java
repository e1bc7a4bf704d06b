/*
 * Shows the header of a lead or business-opportunity record: name, sex icon, record ID with its
 * label, status, user ID and a call button. bindData fills these from the bean, choosing the ID
 * label and status fields by the sourceType code. Tapping the call button opens a bottom pop list
 * holding the number and a call entry; choosing the call entry dials the stored number. The mobile
 * field ties bindData to the click and pop handlers.
 */
package com.belsaren.tab.minelibrary.customizes;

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
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.popwindow.BaseBottomSelectPopWindow;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class ItemWorkRecordUserTopView extends FrameLayout implements BaseBottomSelectPopWindow.PopItemListener {
    private Context context;
    private TextView nameView;
    private ImageView sexIcon;
    private TextView stateView;
    private TextView typeLeadIdView;
    private TextView userIdView;
    private LinearLayout callLayout;
    private TextView typeIdTextView;
    /**
     * Set by bindData and read by the call click and the pop selection handlers.
     */
    private String mobile;
    private BaseBottomSelectPopWindow popWindow;
    private LinearLayout mainLayout;
    private String placeholder;

    public ItemWorkRecordUserTopView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * throttleFirst keeps only the first tap in each 500 ms window, so a double tap opens the pop
     * once. The list is rebuilt on each tap from the current number.
     */
    private void setupClickListener() {
        RxView.clicks(callLayout).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        List<String> list = new ArrayList<>();
                        // The number is listed only for display; onPopItemSelected acts only on
                        // the call entry.
                        list.add(mobile);
                        list.add("呼叫");
                        popWindow.setItems(list);
                        popWindow.showAtBottom(callLayout);
                    }
                });
    }

    private void bindViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_record_user_top_layout, this);
        nameView = view.findViewById(R.id.tv_name);
        sexIcon = view.findViewById(R.id.iv_sex);
        stateView = view.findViewById(R.id.tv_state);
        typeLeadIdView = view.findViewById(R.id.tv_type_lead_id);
        userIdView = view.findViewById(R.id.tv_userid);
        callLayout = view.findViewById(R.id.ll_call);
        typeIdTextView = view.findViewById(R.id.tv_type_id_text);
        mainLayout = view.findViewById(R.id.ll_item_main_view);
    }

    public ItemWorkRecordUserTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemWorkRecordUserTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Caps the name width at the main layout's measured width minus the sex icon's width. For
     * example, 300 minus 20 leaves 280 px for the name.
     */
    private void initPopWindow() {
        popWindow = new BaseBottomSelectPopWindow(context);
        popWindow.setPopItemListener(this);
        int width = SizeUtils.getMeasuredWidth(sexIcon);
        int mainWidth = SizeUtils.getMeasuredWidth(mainLayout);
        int nameTextMax = mainWidth - width;
        nameView.setMaxWidth(nameTextMax);
    }

    /**
     * bindViews must run first because the pop setup and the click listener use the views it looks
     * up.
     */
    private void init(Context context) {
        this.context = context;
        bindViews();
        initPopWindow();
        setupClickListener();
    }

    @Override
    public void onPopItemSelected(int pos, String value, String sourceType) {
        if (StringUtils.isNotBlank(value) && StringUtils.equals(value, "呼叫")) {
            if (StringUtils.isNotBlank(mobile))
                PhoneUtils.dial(mobile);
        }
    }

    /**
     * A null bean is ignored. For any sourceType other than the two known codes, the ID label and
     * status are left unchanged, while the name, sex, user ID and call button are still filled.
     */
    public void bindData(WorkTopHeadInfoBean dataBean, String sourceType) {
        if (dataBean != null) {
            if (StringUtils.isNotBlank(sourceType)) {
                if (StringUtils.equals(sourceType, "work_bench_business_opportunity_code")) {
                    typeIdTextView.setText("商机ID:");
                    int opptyId = dataBean.getOpptyId();
                    // An ID of 0 is shown as "--".
                    if (opptyId == 0) {
                        typeLeadIdView.setText("--");
                    } else {
                        typeLeadIdView.setText(String.valueOf(opptyId));
                    }
                    String opptyStatusStr = dataBean.getOpptyStatusStr();
                    String followStatusStr = dataBean.getFollowStatusStr();
                    String state;
                    // Both status texts are filled into the two-argument string resource. If only
                    // one is present, it is shown alone; if neither is, "--" is shown. Example:
                    // opportunity status "Open" with no follow status shows "Open".
                    if (StringUtils.isNotBlank(opptyStatusStr) && StringUtils.isNotBlank(followStatusStr)) {
                        state = String.format(context.getResources().getString(R.string.html_car_select_order_deploy_type), opptyStatusStr, followStatusStr);
                    } else {
                        if (StringUtils.isNotBlank(opptyStatusStr)) {
                            state = opptyStatusStr;
                        } else {
                            if (StringUtils.isNotBlank(followStatusStr)) {
                                state = followStatusStr;
                            } else {
                                state = "--";
                            }
                        }
                    }
                    stateView.setText(state);
                } else if (StringUtils.equals(sourceType, "work_bench_thread_code")) {
                    typeIdTextView.setText("线索ID:");
                    int leadId = dataBean.getLeadId();
                    if (leadId == 0) {
                        typeLeadIdView.setText("--");
                    } else {
                        typeLeadIdView.setText(String.valueOf(leadId));
                    }
                    String leadStatusStr = dataBean.getLeadStatusStr();
                    String followStatusStr = dataBean.getFollowStatusStr();
                    String state;
                    if (StringUtils.isNotBlank(leadStatusStr) && StringUtils.isNotBlank(followStatusStr)) {
                        state = String.format(context.getResources().getString(R.string.html_car_select_order_deploy_type), leadStatusStr, followStatusStr);
                    } else {
                        if (StringUtils.isNotBlank(leadStatusStr)) {
                            state = leadStatusStr;
                        } else {
                            if (StringUtils.isNotBlank(followStatusStr)) {
                                state = followStatusStr;
                            } else {
                                state = "--";
                            }
                        }
                    }
                    stateView.setText(state);
                }
            }
            String userName = dataBean.getUserName();
            if (StringUtils.isNotBlank(userName)) {
                nameView.setText(userName);
            } else {
                nameView.setText("--");
            }

            int sex = dataBean.getSex();
            // The icon is made visible again first, because an earlier bind may have hidden it.
            // Code 2 loads the girl icon, 1 the boy icon, and any other value hides the icon.
            sexIcon.setVisibility(View.VISIBLE);
            if (sex == 2) {
                Glide.with(context).load(R.mipmap.icon_work_user_girl).into(sexIcon);
            } else if (sex == 1) {
                Glide.with(context).load(R.mipmap.icon_work_user_boy).into(sexIcon);
            } else {
                sexIcon.setVisibility(View.GONE);
            }

            int userId = dataBean.getUserId();
            // A user ID of 0 is shown as "--".
            if (userId == 0) {
                userIdView.setText("--");
            } else {
                userIdView.setText(String.valueOf(userId));
            }

            // The number is stored even when blank, so the pop handler sees the latest value. A
            // blank number hides the call button, which leaves no way to open the pop.
            mobile = dataBean.getMobile();
            if (StringUtils.isNotBlank(mobile)) {
                callLayout.setVisibility(VISIBLE);
            } else {
                callLayout.setVisibility(GONE);
            }
        }
    }
}
