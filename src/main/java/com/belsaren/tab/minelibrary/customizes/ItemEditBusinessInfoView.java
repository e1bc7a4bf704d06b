/*
 * Edit form for a business record's basic information: a user name, an expected purchase date, two
 * on/off switches, an actual-user choice from a string array, and notes with a live length count.
 * Construction inflates the layout, builds the option picker, pre-fills the fields from
 * WorkSpState, and only then attaches listeners, so pre-filling reaches no listener. The switches
 * write into dataMap as they change. getDataMap adds the text fields, the date millis and the
 * chosen index when it is called, and returns that same map, or null when validation fails.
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

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.utils.DateUtils;
import com.galrato.basemodule.utils.Pickers.OptionPicker;
import com.galrato.basemodule.utils.TimePickerHelper;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.belsaren.bean.work.BusInformationBean;
import com.belsaren.bean.workthread.WorkTopHeadInfoBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.utils.WorkThreadSwitchButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ItemEditBusinessInfoView extends FrameLayout implements OptionPicker.OnOptionSelectedListener {

    private Context context;
    private EditText      editUserName;
    private TextView      buyTimeView;
    /*是否置换*/
    private WorkThreadSwitchButton replaceSwitch;
    /*是否加购*/
    private WorkThreadSwitchButton addBuySwitch;
    private TextView actualUserView;
    private TextView      notesView,noteSizeView;
    /**
     * Shared result map. The switch listeners and loadBusInfo write whetherReplace and
     * whetherAddBuy as 0 or 1, and getDataMap adds the rest. Nothing here clears it, so a key set
     * on one call stays for later calls.
     */
    private HashMap<String, Object> dataMap = new HashMap<>();
    /**
     * Millisecond value behind buyTimeView. It is 0 until loadBusInfo or the date picker sets it.
     * getDataMap checks the view's text, not this value.
     */
    private long          exceptBuyTime;
    /**
     * Position of the chosen entry in the actual-use string array, not its text. It is null until
     * loaded or picked, and getDataMap then leaves actualUseName out.
     */
    private Integer actualUseIndex;

    public ItemEditBusinessInfoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemEditBusinessInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemEditBusinessInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Reads the array again on each call and wraps it in a new ArrayList. Positions in this list
     * are the indices stored in actualUseIndex.
     */
    private List<String> getActualUser() {
        String[] strings = context.getResources().getStringArray(R.array.array_item_actual_use_person);
        return new ArrayList<>(Arrays.asList(strings));
    }

    private void initListeners() {
        notesView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw length, spaces included. loadBusInfo sets this count itself
                // because it fills notesView before this watcher is attached.
                noteSizeView.setText(String.valueOf(s.length()));
            }
        });

        replaceSwitch.setmButtonInterface(new WorkThreadSwitchButton.OnSwitchListener() {
            @Override
            public void onSwitch(boolean isType) {
                // Maps the switch state to 1 or 0. The pre-filled state is put into dataMap by
                // loadBusInfo, because setChange runs there before this listener exists.
                if (isType){ dataMap.put("whetherReplace",1); }
                else { dataMap.put("whetherReplace",0); }
            }
        });

        addBuySwitch.setmButtonInterface(new WorkThreadSwitchButton.OnSwitchListener() {
            @Override
            public void onSwitch(boolean isType) {
                if (isType){ dataMap.put("whetherAddBuy",1); }
                else { dataMap.put("whetherAddBuy",0); }
            }
        });

        actualUserView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> actualUser = getActualUser();
                // Opens on the first entry. The pick comes back through onOptionSelected, which
                // matches the tag passed to show.
                picker.showSingleLevel(actualUser,0);
                picker.show("work_actual_user_code");
            }
        });

        buyTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar ca = DateUtils.addYears(1);
                TimePickerHelper.create().showDatePickerWithEnd(context, ca).setListenerWithCode(new TimePickerHelper.TimeSelectListener() {
                    @Override
                    public void onTimeSelect(Long timeInMill, String sourceCode) {
                        String date = TimeUtils.millis2String(timeInMill, "yyyy-MM-dd");
                        // The text and exceptBuyTime are updated together, so the shown date and
                        // the stored millis stay in step. A blank formatted string leaves both
                        // unchanged.
                        if (StringUtils.isNotBlank(date)){
                            buyTimeView.setText(date);
                            exceptBuyTime = timeInMill;
                        }
                    }
                }, "work_predict_buy_time_code").dismissPicker();
            }
        });
    }

    private void initViews() {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_edit_bus_info_view_layout, this);
        editUserName = layout.findViewById(R.id.et_user_name);
        buyTimeView = layout.findViewById(R.id.tv_buy_time);
        replaceSwitch = layout.findViewById(R.id.item_switch_change);
        addBuySwitch = layout.findViewById(R.id.item_switch_add);
        actualUserView = layout.findViewById(R.id.tv_practical_owner);
        notesView = layout.findViewById(R.id.et_bus_notes);
        noteSizeView = layout.findViewById(R.id.tv_note_size_num);
    }

    private OptionPicker picker;
    /**
     * Also calls loadBusInfo, so the views must already be inflated. That is why init runs
     * initViews first.
     */
    private void initPicker() {
        picker = OptionPicker.create();
        picker.buildPickerView(context);
        picker.setListener(this);

        loadBusInfo();
    }

    private void init(Context ctx) {
        this.context = ctx;
        initViews();
        initPicker();
        // Runs last so that the setText and setChange calls in loadBusInfo fire none of these
        // listeners.
        initListeners();
    }

    /**
     * Checks in order. A blank name shows a toast and returns null. A blank date shows a toast and
     * returns null, but userName is already in the map by then. Notes and the actual-use index are
     * added only when present, otherwise any value from an earlier call stays. Returns the live
     * dataMap, not a copy.
     */
    public HashMap<String, Object> getDataMap() {
        String userName = editUserName.getText().toString();
        if (StringUtils.isNotBlank(userName)){
            dataMap.put("userName", userName);
            String buyTime = buyTimeView.getText().toString();
            if (StringUtils.isNotBlank(buyTime)){
                dataMap.put("exceptBuyTime", exceptBuyTime);
            }else {
                ToastUtils.showShort("请选择预计购买时间");
                return null;
            }
            String note = notesView.getText().toString();
            if (StringUtils.isNotBlank(note)){
                dataMap.put("remarks", note);
            }
            if (actualUseIndex != null){
                dataMap.put("actualUseName", actualUseIndex);
            }
            return dataMap;
        }else {
            ToastUtils.showShort("请填写姓名");
        }
        return null;
    }

    /**
     * Fills from two beans in WorkSpState. A field is set only when its value is non-null or
     * non-blank, so a missing value keeps the view's current content.
     */
    public void loadBusInfo() {
        WorkTopHeadInfoBean userInfo = WorkSpState.getInstance().getBusHeadInfo();
        if (userInfo != null) {
            String userName = userInfo.getUserName();
            if (StringUtils.isNotBlank(userName)) {
                editUserName.setText(userName);
            }
        }
        BusInformationBean bean = WorkSpState.getInstance().getBusBasicInformation();
        if (bean != null) {
            Long exceptBuyTime = bean.getExceptBuyTime();
            if (exceptBuyTime != null){
                this.exceptBuyTime = exceptBuyTime;
                String time = DateUtils.millisToString(exceptBuyTime, "yyyy-MM-dd");
                if (StringUtils.isNotBlank(time)){
                    buyTimeView.setText(time);
                }
            }
            Integer whetherReplace = bean.getWhetherReplace();
            if (whetherReplace != null){
                // Any non-zero stored value counts as on. For example, a stored 2 puts 1 in
                // dataMap and turns the switch on.
                dataMap.put("whetherReplace", whetherReplace == 0 ? 0 : 1);
                if (whetherReplace == 0){
                    replaceSwitch.setChange(false);
                }else {
                    replaceSwitch.setChange(true);
                }
            }
            Integer whetherAddBuy = bean.getWhetherAddBuy();
            if (whetherAddBuy != null){
                dataMap.put("whetherAddBuy", whetherAddBuy == 0 ? 0 : 1);
                if (whetherAddBuy == 0){
                    addBuySwitch.setChange(false);
                }else {
                    addBuySwitch.setChange(true);
                }
            }
            Integer actualUseName = bean.getActualUseName();
            if (actualUseName != null){
                // The index is kept even when it is outside the array, but the label is set only
                // when it is in range. For example, index 3 shows the fourth entry of a four-entry
                // array and shows nothing with three entries.
                this.actualUseIndex = actualUseName;
                List<String> actualUser = getActualUser();
                if (actualUser.size() > actualUseName){
                    String s = actualUser.get(actualUseName);
                    if (StringUtils.isNotBlank(s)){
                        actualUserView.setText(s);
                    }
                }
            }
            String remarks = bean.getRemarks();
            if (StringUtils.isNotBlank(remarks)){
                notesView.setText(remarks);
                noteSizeView.setText(String.valueOf(remarks.length()));
            }
        }
    }

    @Override
    public void onOptionSelected(int options1, int options2, int options3, String tag) {
        // Only the actual-user tag is handled. options1 indexes the freshly read array, and the
        // label and actualUseIndex change only when that entry is non-blank.
        if (StringUtils.isNotBlank(tag)) {
            if (StringUtils.equals(tag, "work_actual_user_code")) {
                String s = getActualUser().get(options1);
                if (StringUtils.isNotBlank(s)){
                    actualUserView.setText(s);
                    actualUseIndex = options1;
                }
            }
        }
    }
}
