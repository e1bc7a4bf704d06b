/*
 * Shows one customer profile record as a set of labelled text fields. setData copies each value
 * the bean has into its field, formats the epoch-millisecond dates through DateUtils and turns the
 * coded sex and marriage values into Chinese labels. A field whose value is null or blank is not
 * touched, so it keeps whatever text it showed before.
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
import com.belsaren.bean.workthread.WorkUserOneRecordBean;
import com.belsaren.tab.minelibrary.R;

import org.apache.commons.lang3.StringUtils;

public class ItemWorkOneRecordView extends FrameLayout {
    private Context context;
    private TextView ageView;
    private TextView birthdayView;
    private TextView sexView;
    private TextView emailView;
    private TextView marriedView;
    private TextView companyView;
    private TextView jobView;
    private TextView incomeView;
    private TextView addressView;
    private TextView lastModifyTimeView;
    private TextView lastModifyUserView;
    private TextView lastModifyChannelView;

    public ItemWorkOneRecordView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void initViews() {
        // Inflates the record layout into this frame and caches every text field that setData
        // writes to.
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_one_record_layout, this);
        ageView = view.findViewById(R.id.tv_age);
        birthdayView = view.findViewById(R.id.tv_birthday);
        sexView = view.findViewById(R.id.tv_sex);
        emailView = view.findViewById(R.id.tv_email);
        marriedView = view.findViewById(R.id.tv_hasmarried);
        companyView = view.findViewById(R.id.tv_company);
        jobView = view.findViewById(R.id.tv_job);
        incomeView = view.findViewById(R.id.tv_incomde);
        addressView = view.findViewById(R.id.tv_address);
        lastModifyTimeView = view.findViewById(R.id.tv_lastModifyTime);
        lastModifyUserView = view.findViewById(R.id.lastModifyUser);
        lastModifyChannelView = view.findViewById(R.id.lastModifyChannel);
    }

    public ItemWorkOneRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemWorkOneRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        initViews();
        initListeners();
        initExtras();
    }

    private void initListeners() {

    }

    private void initExtras() {

    }

    /**
     * A null bean leaves every field as it was.
     */
    public void setData(WorkUserOneRecordBean bean) {
        if (bean != null) {
            Integer age = bean.getAge();
            if (age != null) {
                ageView.setText(String.valueOf(age));
            }
            Long birthdayMillis = bean.getBirthday();
            if (birthdayMillis != null) {
                // Formatted as a day-level date; a blank formatter result leaves the field
                // unchanged.
                String birthday = DateUtils.millisToString(birthdayMillis, "yyyy-MM-dd");
                if (StringUtils.isNotBlank(birthday)) {
                    birthdayView.setText(birthday);
                }
            }
            Integer sex = bean.getSex();
            if (sex != null) {
                // Code 1 shows the male label and 2 the female label; any other non-null value,
                // such as 3, shows the unknown label.
                if (sex == 1) {
                    sexView.setText("男");
                } else if (sex == 2) {
                    sexView.setText("女");
                } else {
                    sexView.setText("未知");
                }
            }
            // The getter name is used as the bean spells it.
            String emali = bean.getEmali();
            if (StringUtils.isNotBlank(emali)) {
                emailView.setText(emali);
            }
            Integer whetherMarry = bean.getWhetherMarry();
            if (whetherMarry != null) {
                // Only 1 shows the yes label; any other non-null value, including 0, shows no.
                marriedView.setText(whetherMarry == 1 ? "是" : "否");
            }
            String company = bean.getCompany();
            if (StringUtils.isNotBlank(company)) {
                companyView.setText(company);
            }
            String job = bean.getJob();
            if (StringUtils.isNotBlank(job)) {
                jobView.setText(job);
            }
            String income = bean.getIncome();
            if (StringUtils.isNotBlank(income)) {
                incomeView.setText(income);
            }
            String address = bean.getAddress();
            if (StringUtils.isNotBlank(address)) {
                addressView.setText(address);
            }
            // Channel and modifying user are shown exactly as the bean holds them.
            String lastModifyChannel = bean.getLastModifyChannel();
            if (StringUtils.isNotBlank(lastModifyChannel)) {
                lastModifyChannelView.setText(lastModifyChannel);
            }

            String lastModifyUser = bean.getLastModifyUser();
            if (StringUtils.isNotBlank(lastModifyUser)) {
                lastModifyUserView.setText(lastModifyUser);
            }
            Long lastModifyDate = bean.getLastModifyDate();
            if (lastModifyDate != null) {
                // The last modification is shown to the minute, unlike the birthday, which is
                // shown to the day.
                String lastModifyTime = DateUtils.millisToString(lastModifyDate, "yyyy-MM-dd HH:mm");
                if (StringUtils.isNotBlank(lastModifyTime)) {
                    lastModifyTimeView.setText(lastModifyTime);
                }
            }
        }
    }
}
