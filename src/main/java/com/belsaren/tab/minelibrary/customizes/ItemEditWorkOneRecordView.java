/*
 * Edit form for a user's profile: birthday, age, sex, marital status, email, company, job, income
 * and address. At construction it fills the fields from the one-record data in WorkSpState.
 * Birthday and age are kept in step in both directions using a 360-day year, and birthdaySelected
 * stops the two listeners from feeding each other. The switches write straight into recordMap, and
 * getOneRecordMap adds the text fields, checks the email and returns that same map.
 */
package com.belsaren.tab.minelibrary.customizes;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.utils.CalendarUtils;
import com.galrato.basemodule.utils.DatePickerHelper;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.utils.WorkThreadSwitchButton;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * 工作台-工作线-用户一档编辑视图
 */
public class ItemEditWorkOneRecordView extends FrameLayout {

    private TextView birthdayView;  //出生日期
    private EditText ageView,emailView, companyView,
                    jobView, incomeView, addressView;  //年龄，邮箱，公司名称，职位，收入，详细地址
    private WorkThreadSwitchButton sexSwitch, marriedSwitch; //性别，婚姻-切换按钮
    private Context context;
    private HashMap<String, Object> recordMap = new HashMap<>();  //数据集
    /**
     * Set by the birthday picker just before it writes the age, so the age watcher knows the
     * change came from the picker. The watcher then skips recomputing the birthday from the
     * rounded age and clears the flag.
     */
    private boolean birthdaySelected = false;

    public ItemEditWorkOneRecordView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemEditWorkOneRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemEditWorkOneRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initListeners() {
        //选择出生日期
        birthdayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today unless the label holds a date that parses as
                // yyyy-MM-dd.
                Calendar defaultCalendar = Calendar.getInstance();
                String birthdayText = birthdayView.getText().toString();
                if (StringUtils.isNotBlank(birthdayText)) {
                    Date defaultDate = TimeUtils.string2Date(birthdayText, "yyyy-MM-dd");
                    if (defaultDate != null) {
                        defaultCalendar.setTime(defaultDate);
                    }
                }
                //最大年龄
                Calendar minCalendar = CalendarUtils.subtractYears(98);

                // The latest selectable birthday is now; minCalendar is the earliest.
                Calendar maxCalendar = Calendar.getInstance();

                DatePickerHelper.getInstance().initPickerWithRange(context,minCalendar, maxCalendar, defaultCalendar)
                        .setSourceCode("work_user_birthday_time_code")
                        .setTimeSelectListener(new DatePickerHelper.DateSelectListener() {
                            @Override
                            public void onTimeSelected(Long date, String sourceCode) {
                                String currentTime = CalendarUtils.millisToString(date, "yyyy-MM-dd");
                                if (StringUtils.isNotBlank(currentTime)) {
                                    birthdayView.setText(currentTime);
                                }
                                // Set even when formatting gives a blank string, because
                                // ageView.setText below always fires the watcher.
                                birthdaySelected = true;
                                //根据生日计算年龄
                                long span= TimeUtils.getTimeSpanByNow(date, TimeConstants.DAY);  //天数
                                BigDecimal age = (new BigDecimal(span)).divide(new BigDecimal(360), RoundingMode.DOWN);
                                int currentAge = Math.abs(age.intValue());
                                ageView.setText(String.valueOf(currentAge));
                            }
                        }).dismiss();

            }
        });
        //年龄监听
        ageView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (null != charSequence) {
                    String age = charSequence.toString();
                    if (StringUtils.isNotBlank(age)) {
                        //由选择生日触发
                        if (birthdaySelected) {
                            // Puts the cursor after the age written by the picker and clears the
                            // flag, so the next typed change syncs the birthday again.
                            ageView.setSelection(age.length());
                            birthdaySelected = false;
                        } else {
                            // Turns the typed age into a birthday that is age × 360 days before
                            // now. getMillisByNow adds that span to now, getTimeSpanByNow takes
                            // now off again, and the result is the span in millis. Age 30 gives
                            // 10800 days back. parseInt throws NumberFormatException for text that
                            // isn't an integer, and multiplyExact throws ArithmeticException when
                            // the product overflows int.
                            long span = TimeUtils.getMillisByNow(Math.multiplyExact(Integer.parseInt(age), 360), TimeConstants.DAY);
                            span = TimeUtils.getTimeSpanByNow(span, TimeConstants.MSEC);
                            String birthday = TimeUtils.millis2String((TimeUtils.getNowMills() - span), "yyyy-MM-dd");
                            birthdayView.setText(birthday);
                        }
                    } else {
                        // Clearing the age also clears the birthday label.
                        birthdayView.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //性别
        sexSwitch.setmButtonInterface(new WorkThreadSwitchButton.OnSwitchListener() {
            @Override
            public void onSwitch(boolean type) {
                // On is stored as sex 1 and off as 2, the same codes fillFromRecord maps back onto
                // the switch.
                if (type) {
                    recordMap.put("sex", 1);
                } else {
                    recordMap.put("sex", 2);
                }
            }
        });

        //婚姻情况
        marriedSwitch.setmButtonInterface(new WorkThreadSwitchButton.OnSwitchListener() {
            @Override
            public void onSwitch(boolean type) {
                // On is stored as 1 and off as 0.
                if (type) {
                    recordMap.put("whetherMarry", 1);
                } else {
                    recordMap.put("whetherMarry", 0);
                }
            }
        });
    }

    private void initViews() {
        // Every field below must be found here, because initData and initListeners use them right
        // after.
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_work_one_record_view_layout, this);

        //出生日期
        birthdayView = view.findViewById(R.id.tv_birthday);
        //年龄
        ageView = view.findViewById(R.id.ed_user_age);
        //性别
        sexSwitch = view.findViewById(R.id.item_switch_sex);
        //邮箱
        emailView = view.findViewById(R.id.et_user_email);
        //婚姻
        marriedSwitch = view.findViewById(R.id.item_switch_married);
        //公司名称
        companyView = view.findViewById(R.id.et_company_name);
        //职位
        jobView = view.findViewById(R.id.et_user_position);
        //收入
        incomeView = view.findViewById(R.id.et_income);
        //详细地址
        addressView = view.findViewById(R.id.et_detailed_address);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        //初始化一档数据
        fillFromRecord();
    }

    private void init(Context context) {
        this.context = context;
        initViews();
        // initData runs before initListeners, so setting the stored age doesn't fire the watcher
        // and replace the stored birthday with one computed from the age.
        initData();
        initListeners();
    }

    /**
     * 数据填充
     */
    private void fillFromRecord() {
        // Each field is set only when the stored value is present or non-blank; without a stored
        // record the form and recordMap stay empty.
        WorkUserOneRecordBean bean = WorkSpState.getInstance().getOneRecord();
        if (bean != null) {
            Long birthday = bean.getBirthday();  //生日
            if (birthday != null) {
                String birthdayInfo = CalendarUtils.millisToString(birthday, "yyyy-MM-dd");
                if (StringUtils.isNotBlank(birthdayInfo)) {
                    birthdayView.setText(birthdayInfo);
                }
            }
            Integer age = bean.getAge();
            if (age != null) {
                ageView.setText(String.valueOf(age));
            }
            Integer sex = bean.getSex();
            if (sex != null) {
                // Values other than 1 and 2 leave the switch in its default state but are still
                // copied into the map below.
                if (sex == 1) {
                    sexSwitch.setChange(true);
                } else if (sex == 2) {
                    sexSwitch.setChange(false);
                }
            }
            // Put even when sex is null, so the map then holds the key with a null value.
            recordMap.put("sex", sex);
            String emali = bean.getEmali();
            if (StringUtils.isNotBlank(emali)) {
                emailView.setText(emali);
            }
            Integer whetherMarry = bean.getWhetherMarry();
            if (whetherMarry != null) {
                // The switch is on only for 1; any other non-null value shows it off but is stored
                // unchanged.
                marriedSwitch.setChange(whetherMarry == 1);
                recordMap.put("whetherMarry", whetherMarry);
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
        }
    }

    /**
     * 获取一档数据集
     * @return  结果集
     */
    public HashMap<String ,Object> getOneRecordMap() {
        // Adds the text fields on top of the sex and whetherMarry values already in recordMap.
        // Blank fields are skipped, not removed, so a value put by an earlier call stays. Birthday
        // and age go in as strings.
        String birthday = birthdayView.getText().toString();
        if (StringUtils.isNotBlank(birthday)) {
            recordMap.put("birthday", birthday);
        }
        String age = ageView.getText().toString();
        if (StringUtils.isNotBlank(age)) {
            recordMap.put("age", age);
        }
        String email = emailView.getText().toString();
        if (StringUtils.isNotBlank(email)) {
            // An invalid email returns null after birthday and age have already been written into
            // the map.
            if (!RegexUtils.isEmail(email)) {
                ToastUtils.showShort("请输入正确的邮箱地址");
                return null;
            }
            recordMap.put("emali", email);
        }
        String company = companyView.getText().toString();
        if (StringUtils.isNotBlank(company)) {
            recordMap.put("company", company);
        }
        String job = jobView.getText().toString();
        if (StringUtils.isNotBlank(job)) {
            recordMap.put("job", job);
        }
        String income = incomeView.getText().toString();
        if (StringUtils.isNotBlank(income)) {
            // NumberUtils.createBigDecimal throws NumberFormatException when the text isn't a
            // number, so the call ends without returning a map.
            BigDecimal incomeDecimal = NumberUtils.createBigDecimal(income);
            recordMap.put("income", incomeDecimal);
        }
        String address = addressView.getText().toString();
        if (StringUtils.isNotBlank(address)) {
            recordMap.put("address", address);
        }
        // The live map is returned, so a caller that keeps it sees later switch changes.
        return recordMap;
    }

}
