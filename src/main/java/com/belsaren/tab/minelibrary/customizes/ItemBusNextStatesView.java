/*
 * Shows a form for picking a next step and gathers its inputs into a map. setFollowUpSelectType
 * fills the select view and takes nextStepType from the first entry. Each later pick in
 * onItemSelected resets nextStepType by position, shows one of three sections by the item's title
 * and clears all inputs. Field values come from date pickers and from one shared OptionPicker,
 * whose callback onOptionSelected tells requests apart by the code string given to show.
 * getMapData checks the fields for type 1, 2 or 3 and returns dataMap, or shows a toast and
 * returns null.
 */
package com.belsaren.tab.minelibrary.customizes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.Pickers.OptionPicker;
import com.galrato.basemodule.utils.CalendarUtils;
import com.galrato.basemodule.utils.TimePickerHelper;
import com.belsaren.bean.WEditSelectBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.work.FollowUpRejectBean;
import com.belsaren.bean.work.NextStepsSelectBean;
import com.belsaren.tab.minelibrary.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements both listener interfaces so that initPicker can register this same object with
 * selectView and with the picker.
 */
public class ItemBusNextStatesView extends FrameLayout implements ItemWorkEditSelectView.OnItemSelectListener, OptionPicker.OnOptionSelectedListener {

    private ItemWorkEditSelectView selectView; // 多类型选择器
    private TextView nextStepContentText, nextStepTimeText; // 下次跟进内容、时间文本
    private OptionPicker picker; // 选择器
    private LinearLayout communicationLayout, victoryLayout, defeatSelectLayout, defeatCauseLayout, defeatContentLayout;
    private TextView buyCarOffTimeText, warmTipsText, warmTipsTitleText, defeatContentText, defeatContentNumText;
    private EditText carVinEdit, defeatContentEdit;
    private Context context;
    /**
     * Holds a copy of the caller's step types, filled by setFollowUpSelectType;
     * setBusNextStepsSelect reads the numeric value by position.
     */
    private List<NextStepsSelectBean> nextStepsSelectList = new ArrayList<>(); // 多类型选择类型
    /**
     * nextStepType 0 means no step is chosen, and getMapData then refuses. rejectType is the type
     * of the last reason picked in onOptionSelected and is what gets sent as "rejectType".
     */
    private int rejectType, nextStepType;

    /**
     * One map is reused across calls, and getMapData returns this same instance. Keys it puts stay
     * until clearInputs or onOptionSelected removes them.
     */
    private Map<String, Object> dataMap = new HashMap<>();

    /**
     * Holds only the beans whose names went into the reason picker, in the same order, so a picker
     * index options1 maps directly to its bean.
     */
    private List<FollowUpRejectBean> rejectBeans;

    /**
     * Every constructor ends in init, so the view is set up the same way whether it is built in
     * code or inflated from XML.
     */
    public ItemBusNextStatesView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemBusNextStatesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemBusNextStatesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout to this FrameLayout, and the lookups below
        // search that inflated tree.
        View view = inflater.inflate(R.layout.item_bus_next_states_layout, this);
        selectView = view.findViewById(R.id.item_next_select_content);
        nextStepContentText = view.findViewById(R.id.tv_nextstep_content);
        nextStepTimeText = view.findViewById(R.id.tv_next_step_time);
        communicationLayout = view.findViewById(R.id.ll_next_communication);
        victoryLayout = view.findViewById(R.id.ll_select_victory);
        buyCarOffTimeText = view.findViewById(R.id.tv_buy_car_off_time);
        carVinEdit = view.findViewById(R.id.et_car_vin);
        warmTipsText = view.findViewById(R.id.tv_warm_tips);
        warmTipsTitleText = view.findViewById(R.id.tv_warm_tips_titel);
        defeatSelectLayout = view.findViewById(R.id.ll_bus_defeat_select);
        defeatContentText = view.findViewById(R.id.tv_defeat_content);
        defeatContentEdit = view.findViewById(R.id.et_defeat_content);
        defeatContentNumText = view.findViewById(R.id.tv_defeat_contentNum);
        defeatCauseLayout = view.findViewById(R.id.ll_defeat_cause);
        defeatContentLayout = view.findViewById(R.id.ll_defeat_content);

        // The tips title stays hidden until setWarmPrompt gets a non-empty list. The explanation
        // block appears only after a reason with inputReason 1 is picked.
        warmTipsTitleText.setVisibility(GONE);
        defeatContentLayout.setVisibility(GONE);

        defeatContentEdit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so "  ab  " shows 2/200.
                defeatContentNumText.setText(s.toString().trim().length() + "/200");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initPicker() {
        // This must run after initViews, because selectView is only found there.
        selectView.setupAdapter();
        selectView.setmItemSelectInterface(this);
        picker = OptionPicker.create();
        picker.buildPickerView(context);
        picker.setListener(this);
    }

    private void init(Context context) {
        // context must be set before initViews, since the inflater is built from it. The picker
        // must exist before bindClickListeners, whose handlers use it.
        this.context = context;
        initViews();
        initPicker();
        bindClickListeners();
    }

    /**
     * 绑定界面点击事件监听
     */
    private void bindClickListeners() {
        nextStepContentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = getNextFollowUpContents();
                // Opens the picker on the fixed string array, starting at entry 0.
                // onOptionSelected recognises the result by the same code string passed to show.
                picker.showSingleLevel(strings, 0);
                picker.show("work_next_follow_up_contents_code");
            }
        });
        defeatCauseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap fetches the reasons again, and the picker opens only once a response
                // arrives.
                requestRejectTypes();
            }
        });
        nextStepTimeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dates range from tomorrow up to the bound given by getCalendarAfterMonths(1, 3).
                // The pick is stored only as yyyy-MM-dd text, which getMapData later parses back
                // to millis.
                Calendar afterMonth = CalendarUtils.getCalendarAfterMonths(1, 3);
                Calendar tomorrow = CalendarUtils.addDays(1);
                TimePickerHelper.create().showDatePickerRange(context, tomorrow, afterMonth).setListenerWithCode(new TimePickerHelper.TimeSelectListener() {
                    @Override
                    public void onTimeSelect(Long timestamp, String sourceCode) {
                        String time = CalendarUtils.millisToString(timestamp, "yyyy-MM-dd");
                        if (StringUtils.isNotBlank(time)) {
                            nextStepTimeText.setText(time);
                        }
                    }
                }, "work_predict_next_followUp_time_code").dismissPicker();
            }
        });

        buyCarOffTimeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows dates from one year back to six months ahead.
                Calendar afterHalfYear = CalendarUtils.addMonths(6);
                Calendar beforeOneYear = CalendarUtils.subtractYears(1);
                TimePickerHelper.create().showDatePickerRange(context, beforeOneYear, afterHalfYear).setListenerWithCode(new TimePickerHelper.TimeSelectListener() {
                    @Override
                    public void onTimeSelect(Long timestamp, String sourceCode) {
                        String time = CalendarUtils.millisToString(timestamp, "yyyy-MM-dd");
                        if (StringUtils.isNotBlank(time)) {
                            buyCarOffTimeText.setText(time);
                        }
                    }
                }, "work_offline_car_purchase_time_code").dismissPicker();
            }
        });
    }

    /**
     * 获取下次跟进选择内容
     */
    private List<String> getNextFollowUpContents() {
        // The array is read fresh on each call. onOptionSelected reads it again and indexes it
        // with options1, so both reads must give the same entries that were shown.
        String[] stringArray = context.getResources().getStringArray(R.array.array_item_next_follow_up_contents_text);
        return new ArrayList<>(Arrays.asList(stringArray));
    }

    /**
     * 清空所有输入值
     */
    private void clearInputs() {
        // Clears the text and the map key for every section, so switching step types never sends
        // values entered under another type. "nextStep" is left alone because getMapData always
        // rewrites it.
        dataMap.remove("nextStepContent");
        nextStepContentText.setText("");

        dataMap.remove("nextStepTime");
        nextStepTimeText.setText("");

        // 清空线下购车时间
        buyCarOffTimeText.setText("");
        dataMap.remove("offlinBuyCarTime");

        // 清空VIN码
        dataMap.remove("vin");
        carVinEdit.setText("");

        // 清空战败内容
        defeatContentText.setText("");
        dataMap.remove("rejectType");

        defeatContentEdit.setText("");
        dataMap.remove("rejectReason");
    }

    /**
     * 请求战败原因
     */
    private void requestRejectTypes() {
        // The request runs on the io scheduler and its result is observed on the Android main
        // thread, so handleResponse may touch views.
        RetrofitManager.getInstance().createService(WorkBusinessApi.class).getBusOppRejectType().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<FollowUpRejectBean>>(null, Boolean.FALSE) {
                    @Override
                    public void handleResponse(BaseArrayResponse<FollowUpRejectBean> baseArrayResponse) {
                        super.handleResponse(baseArrayResponse);

                        // A null response or a false result does nothing here: the picker stays
                        // closed and rejectBeans is unchanged.
                        if (baseArrayResponse != null && baseArrayResponse.getResult()) {
                            List<FollowUpRejectBean> rejectBeanList = baseArrayResponse.getData();
                            showRejectReasons(rejectBeanList);
                        }
                    }
                });

    }

    /**
     * 展示拒绝原因
     */
    private void showRejectReasons(List<FollowUpRejectBean> rejectBeanList) {
        // A null or empty response leaves rejectBeans as it was. Picker entries are the non-blank
        // names, in response order, and rejectBeans keeps just their beans.
        if (rejectBeanList != null && rejectBeanList.size() > 0) {
            this.rejectBeans = new ArrayList<>();
            List<String> contents = new ArrayList<>();
            for (int i = 0; i < rejectBeanList.size(); i++) {
                FollowUpRejectBean bean = rejectBeanList.get(i);
                if (bean != null) {
                    String reasonName = bean.getName();
                    if (StringUtils.isNotBlank(reasonName)) {
                        contents.add(reasonName);
                        this.rejectBeans.add(bean);
                    }
                }
            }

            // If every name is blank, the picker stays closed and rejectBeans is left as an empty
            // list.
            if (contents.size() > 0) {
                picker.showSingleLevel(contents, 0);
                picker.show("work_next_follow_up_the_reason_for_refusal");
            }
        }
    }

    @Override
    public void onItemSelected(int position, WEditSelectBean selectBean) {
        // nextStepType is updated from the position before the title is checked, so it changes
        // even when the title matches none of the three cases below.
        setBusNextStepsSelect(position);
        if (selectBean != null) {
            String titleText = selectBean.getName();
            if (StringUtils.isNotBlank(titleText)) {
                // 下次沟通
                if (StringUtils.equals(titleText, "下次沟通")) {
                    communicationLayout.setVisibility(VISIBLE);
                    victoryLayout.setVisibility(GONE);
                    defeatSelectLayout.setVisibility(GONE);
                    clearInputs();
                } else if (StringUtils.equals(titleText, "战败")) {
                    victoryLayout.setVisibility(GONE);
                    communicationLayout.setVisibility(GONE);
                    defeatSelectLayout.setVisibility(VISIBLE);
                    clearInputs();
                } else if (StringUtils.equals(titleText, "战胜")) {
                    victoryLayout.setVisibility(VISIBLE);
                    communicationLayout.setVisibility(GONE);
                    defeatSelectLayout.setVisibility(GONE);
                    clearInputs();
                }
            }
        }
    }

    /**
     * 设置业务机会跟进下次动作选择类型
     *
     * @param index 索引位置
     */
    private void setBusNextStepsSelect(int index) {
        // Positions at or past the end are ignored. A blank value keeps the previous nextStepType.
        if (nextStepsSelectList != null && nextStepsSelectList.size() > index) {
            NextStepsSelectBean bean = nextStepsSelectList.get(index);
            if (bean != null) {
                String value = bean.getValue();
                if (StringUtils.isNotBlank(value)) {
                    nextStepType = Integer.parseInt(value);
                }
            }
        }
    }

    /**
     * 获取参数
     */
    public Map<String, Object> getMapData() {
        // "nextStep" is put before any check, so it stays in dataMap even when a later check
        // fails. Checks run in order, and the first failure shows its toast and returns null;
        // values already put stay in the map. A non-zero type other than 1, 2 or 3 returns the map
        // with no further checks.
        if (nextStepType != 0) {
            dataMap.put("nextStep", nextStepType);
            if (nextStepType == 1) {
                String nextStepContent = nextStepContentText.getText().toString();
                if (StringUtils.isNotBlank(nextStepContent)) {
                    dataMap.put("nextStepContent", nextStepContent);
                } else {
                    ToastUtils.showShort("请选择下次跟进内容");
                    return null;
                }
                String nextStepTime = nextStepTimeText.getText().toString();
                if (StringUtils.isNotBlank(nextStepTime)) {
                    // Parses with the same yyyy-MM-dd pattern the date picker used to write the
                    // text.
                    long nextStepTimeLong = TimeUtils.string2Millis(nextStepTime, "yyyy-MM-dd");
                    dataMap.put("nextStepTime", nextStepTimeLong);
                } else {
                    ToastUtils.showShort("请选择下次跟进时间");
                    return null;
                }
            } else if (nextStepType == 2) {
                String buyCarOffTime = buyCarOffTimeText.getText().toString();
                if (StringUtils.isNotBlank(buyCarOffTime)) {
                    long buyCarOffTimeLong = TimeUtils.string2Millis(buyCarOffTime, "yyyy-MM-dd");
                    dataMap.put("offlinBuyCarTime", buyCarOffTimeLong);
                } else {
                    ToastUtils.showShort("请选择线下购车时间");
                    return null;
                }

                String vinCode = carVinEdit.getText().toString();
                if (StringUtils.isNotBlank(vinCode)) {
                    // Only the untrimmed length is checked: a 16-character code gets the format
                    // toast and null, while any 17 characters are stored.
                    if (vinCode.length() == 17) {
                        dataMap.put("vin", vinCode);
                    } else {
                        ToastUtils.showShort("vin格式不正确");
                        return null;
                    }
                } else {
                    ToastUtils.showShort("请填写车辆vin");
                    return null;
                }
            } else if (nextStepType == 3) {
                String rejectContent = defeatContentText.getText().toString();
                if (StringUtils.isNotBlank(rejectContent)) {
                    // The label only proves that a reason was picked. The value sent is the
                    // rejectType field set in onOptionSelected.
                    dataMap.put("rejectType", rejectType);
                } else {
                    ToastUtils.showShort("请选择拒绝原因");
                    return null;
                }
                // An explanation is required only while its block is visible, that is, when the
                // picked reason had inputReason 1.
                if (defeatContentLayout.getVisibility() == VISIBLE) {
                    String rejectContentNoText = defeatContentEdit.getText().toString();
                    if (StringUtils.isNotBlank(rejectContentNoText)) {
                        dataMap.put("rejectReason", rejectContentNoText);
                    } else {
                        ToastUtils.showShort("请输入说明");
                        return null;
                    }
                }
            }
        } else {
            ToastUtils.showShort("请选择后续动作");
            return null;
        }
        return dataMap;
    }

    @Override
    public void onOptionSelected(int options1, int options2, int options3, String content) {
        // content is the code string given to picker.show, not the chosen text. The chosen entry
        // is read again from the string array by options1.
        if (StringUtils.equals(content, "work_next_follow_up_contents_code")) {
            String selectText = getNextFollowUpContents().get(options1);
            if (StringUtils.isNotBlank(selectText)) {
                nextStepContentText.setText(selectText);
            }
        } else if (StringUtils.equals(content, "work_next_follow_up_the_reason_for_refusal")) {
            if (rejectBeans != null && rejectBeans.size() > options1) {
                FollowUpRejectBean reasonBean = rejectBeans.get(options1);
                if (reasonBean != null) {
                    int inputText = reasonBean.getInputReason();
                    // inputReason 1 shows the explanation box. Any other value hides it and drops
                    // typed text from both the field and dataMap, so no old explanation is sent.
                    if (inputText == 1) {
                        defeatContentLayout.setVisibility(VISIBLE);
                    } else {
                        defeatContentLayout.setVisibility(GONE);
                        defeatContentEdit.setText("");
                        dataMap.remove("rejectReason");
                    }
                    String reasonName = reasonBean.getName();
                    // rejectType is taken from the bean, not from the label. Names in rejectBeans
                    // are never blank, because showRejectReasons filtered them.
                    rejectType = reasonBean.getType();
                    if (StringUtils.isNotBlank(reasonName)) {
                        defeatContentText.setText(reasonName);
                    }
                }
            }
        }
    }

    /**
     * 设置多类别选择的类型
     */
    public void setFollowUpSelectType(List<NextStepsSelectBean> nextStepsSelectList) {
        // A null list leaves everything unchanged. Otherwise the stored list is replaced, and
        // entries that are null or have a blank key are left out of the display list but stay in
        // nextStepsSelectList.
        if (nextStepsSelectList != null) {
            this.nextStepsSelectList.clear();
            this.nextStepsSelectList.addAll(nextStepsSelectList);
            List<WEditSelectBean> dataList = new ArrayList<>();
            for (int i = 0; i < nextStepsSelectList.size(); i++) {
                WEditSelectBean selectTitleBean = new WEditSelectBean();
                NextStepsSelectBean bean = nextStepsSelectList.get(i);
                if (bean != null) {
                    String keyText = bean.getKey();
                    String value = bean.getValue();
                    if (StringUtils.isNotBlank(keyText)) {
                        selectTitleBean.setName(keyText);
                        // Index 0 is preselected, and its value becomes nextStepType, so a form
                        // can be valid without the user ever touching the selector.
                        if (i == 0) {
                            selectTitleBean.setSelectType(true);
                            nextStepType = Integer.parseInt(value);
                        } else {
                            selectTitleBean.setSelectType(false);
                        }
                        dataList.add(selectTitleBean);
                    }
                }
            }
            selectView.setAdapterData(dataList);
        }
    }

    /**
     * 设置温馨提示
     */
    public void setWarmPrompt(List<String> warmList) {
        // A null or empty list leaves the tips as they were and the title hidden. Blank entries
        // are skipped and each other entry goes on its own line; create() then applies the built
        // text to warmTipsText.
        if (warmList != null && warmList.size() > 0) {
            warmTipsTitleText.setVisibility(VISIBLE);
            SpanUtils spanUtils = SpanUtils.with(warmTipsText);
            for (int i = 0; i < warmList.size(); i++) {
                String promptText = warmList.get(i);
                if (StringUtils.isNotBlank(promptText)) {
                    spanUtils.appendLine(promptText);
                }
            }
            spanUtils.create();
        }
    }

}
