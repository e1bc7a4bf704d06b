/*
 * Renders a next-step follow-up form in which the option picked in the select list switches which
 * sub-layout is shown and clears the fields of the others. Content, follower and reject-reason
 * choices all go through one shared OptionPicker, and onOptionSelected tells them apart by the
 * code string passed to show. Reject reasons are fetched over the network on each tap, while
 * followers must be pushed in by the host through setFollowerList after it receives
 * onFollowerClick. getMapData checks only the fields of the chosen branch, fills the shared
 * dataMap and returns it, or shows a toast and returns null.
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

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.DateUtils;
import com.galrato.basemodule.utils.Pickers.OptionPicker;
import com.galrato.basemodule.utils.TimePickerHelper;
import com.belsaren.bean.WEditSelectBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.work.FollowUpRejectBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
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
 * The three option labels matched in setFollowUpSelect set nextStepType to 2, 1 or 3.
 * onItemSelected and setFollowUpSelectType are the two entry points for that choice.
 */
public class ItemThreadNextStatesView extends FrameLayout implements ItemWorkEditSelectView.OnItemSelectListener,
        OptionPicker.OnOptionSelectedListener {

    /**
     * Kept for resource lookups and for building the pickers after construction.
     */
    private Context context;

    private ItemWorkEditSelectView selectView;

    /**
     * One picker serves three lists, so each show call tags the list with a code and the selection
     * callback branches on that code.
     */
    private OptionPicker optionsPicker;

    private TextView nextStepContentText, nextStepTimeText, followerText, defeatContentText, defeatContentCountText;

    private LinearLayout communicationLayout, followerLayout, refuseLayout, defeatCauseLayout, defeatContentLayout;

    private EditText defeatContentEdit;

    /**
     * Index-aligned with the names last shown in the follower picker, so options1 maps straight
     * back to a bean. Only beans with a non-blank value are kept.
     */
    private ArrayList<ThreadFollowerBean> followerBeans = new ArrayList<>();

    /**
     * Reused across getMapData calls. Branch switches and reject-reason changes remove stale keys
     * from it so values from an earlier choice are not submitted.
     */
    private Map<String, Object> dataMap = new HashMap<>();

    /**
     * Index-aligned with the reject-reason names shown in the picker. It is rebuilt on every
     * successful fetch that returns a non-empty list.
     */
    private List<FollowUpRejectBean> rejectBeans;

    // 1: no intention, 2: next communication, 3: converted to opportunity
    private int nextStepType, rejectType;

    private NextStatesListener nextListener;

    /**
     * Reloaded from resources on both show and select, so the same array order makes options1
     * index the same entry.
     */
    private List<String> getNextFollowUpContents() {
        String[] stringArray = context.getResources().getStringArray(R.array.array_item_next_follow_up_contents_text);
        return new ArrayList<>(Arrays.asList(stringArray));
    }

    /**
     * Every constructor funnels into initView, so the view is wired the same way whether it is
     * inflated from XML or created in code.
     */
    public ItemThreadNextStatesView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemThreadNextStatesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemThreadNextStatesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void findViews(Context context) {
        // Inflating with this as the root attaches the layout to this FrameLayout, so the lookups
        // below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_thread_next_states_view_layout, this);
        selectView = view.findViewById(R.id.item_next_select_content);
        nextStepContentText = view.findViewById(R.id.tv_nextstep_content);
        nextStepTimeText = view.findViewById(R.id.tv_next_step_time);
        communicationLayout = view.findViewById(R.id.ll_next_communication);
        followerLayout = view.findViewById(R.id.ll_follower);
        followerText = view.findViewById(R.id.tv_follower);
        refuseLayout = view.findViewById(R.id.ll_next_refuse);
        defeatCauseLayout = view.findViewById(R.id.ll_defeat_cause);
        defeatContentText = view.findViewById(R.id.tv_defeat_content);
        defeatContentEdit = view.findViewById(R.id.et_defeat_content);
        defeatContentCountText = view.findViewById(R.id.tv_defeat_contentNum);
        defeatContentLayout = view.findViewById(R.id.ll_defeat_content);

        // The follower row appears only for type 3, and the explanation box appears only when the
        // chosen reject reason has inputReason 1.
        followerLayout.setVisibility(GONE);
        defeatContentLayout.setVisibility(GONE);
        defeatContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter counts trimmed text, so "  ab " shows 2/200.
                String trim = s.toString().trim();
                int size = trim.length();
                defeatContentCountText.setText(size + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initSelectors() {
        // The adapter is set up before this view registers as its listener. The picker is built
        // with the context before any show call.
        selectView.setupAdapter();
        selectView.setmItemSelectInterface(this);

        optionsPicker = OptionPicker.create();
        optionsPicker.buildPickerView(context);
        optionsPicker.setListener(this);
    }

    private void initView(Context context) {
        this.context = context;
        // findViews must run first because the selector and click setup below use the fields it
        // assigns.
        findViews(context);
        initSelectors();
        bindClickListeners();
    }

    private void bindClickListeners() {
        // 内容
        nextStepContentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> contents = getNextFollowUpContents();
                // Preselects index 0. The code tag routes the result to the content branch of
                // onOptionSelected.
                optionsPicker.showSingleLevel(contents, 0);
                optionsPicker.show("work_next_follow_up_contents_code");
            }
        });

        defeatCauseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only after the request completes, so every tap makes a fresh
                // request.
                requestRejectTypes();
            }
        });

        nextStepTimeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selectable range runs from DateUtils.addDays(1) to
                // DateUtils.getCalendarAfterMonths(1, 3).
                Calendar endCalendar = DateUtils.getCalendarAfterMonths(1, 3);
                Calendar startCalendar = DateUtils.addDays(1);
                TimePickerHelper.create().showDatePickerRange(context, startCalendar, endCalendar)
                        .setListenerWithCode(new TimePickerHelper.TimeSelectListener() {
                            @Override
                            public void onTimeSelect(Long aLong, String code) {
                                // The yyyy-MM-dd string written to the label is the same text
                                // getMapData later sends as nextStepTime.
                                String time = TimeUtils.millis2String(aLong, "yyyy-MM-dd");
                                if (StringUtils.isNotBlank(time)) {
                                    nextStepTimeText.setText(time);
                                }
                            }
                        }, "work_predict_next_followUp_time_code")
                        .dismissPicker();
            }
        });

        followerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follower list is not loaded here. The host is expected to answer by calling
                // setFollowerList, which opens the picker.
                if (nextListener != null) {
                    nextListener.onFollowerClick();
                }
            }
        });
    }

    /**
     * Called on every branch switch, even when the same branch is chosen again. It empties both
     * the labels and the matching map keys so getMapData cannot pick up values typed under another
     * branch.
     */
    private void clearNextStepFields() {
        nextStepContentText.setText(StringUtils.EMPTY);
        dataMap.remove("nextStepContent");
        nextStepTimeText.setText(StringUtils.EMPTY);
        dataMap.remove("nextStepTime");
        followerText.setText(StringUtils.EMPTY);
        dataMap.remove("opptyFollowUserId");
        defeatContentText.setText(StringUtils.EMPTY);
        dataMap.remove("rejectType");
        defeatContentEdit.setText(StringUtils.EMPTY);
        dataMap.remove("rejectReason");
    }

    /**
     * Runs on the Schedulers.io() scheduler and delivers the result on the main thread, because
     * showRejectTypes touches views.
     */
    private void requestRejectTypes() {
        RetrofitManager
                .getInstance()
                .createService(WorkThreadApi.class)
                .getThreadRejectType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseArrayResponse<FollowUpRejectBean>>(null, false) {
                    @Override
                    public void handleResponse(BaseArrayResponse<FollowUpRejectBean> response) {
                        super.handleResponse(response);
                        // When the response is null or reports failure, no picker is shown.
                        if (response != null && response.getResult()) {
                            List<FollowUpRejectBean> rejectBeanList = response.getData();
                            showRejectTypes(rejectBeanList);
                        }
                    }
                });
    }

    /**
     * Skips null beans and blank names while keeping rejectBeans aligned with names. For example,
     * [A, null, blank, B] gives names [A, B], and picker index 1 selects B. A null or empty list
     * leaves the previous rejectBeans untouched.
     */
    private void showRejectTypes(List<FollowUpRejectBean> rejectBeanList) {
        if (rejectBeanList != null && rejectBeanList.size() > 0) {
            rejectBeans = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (int i = 0; i < rejectBeanList.size(); i++) {
                FollowUpRejectBean rejectBean = rejectBeanList.get(i);
                if (rejectBean != null) {
                    String name = rejectBean.getName();
                    if (StringUtils.isNotBlank(name)) {
                        names.add(name);
                        rejectBeans.add(rejectBean);
                    }
                }
            }
            // If every entry was filtered out, rejectBeans ends up empty and no picker opens.
            if (names.size() > 0) {
                optionsPicker.showSingleLevel(names, 0);
                optionsPicker.show("work_next_follow_up_the_reason_for_refusal");
            }
        }
    }

    /**
     * Matches the label text exactly. A blank or unknown name changes nothing. Each branch sets
     * the type, shows only its own layout and clears all next-step fields.
     */
    private void setFollowUpSelect(String name) {
        if (StringUtils.isNotBlank(name)) {
            if (StringUtils.equals(name, "下次沟通")) {
                nextStepType = 2;
                communicationLayout.setVisibility(VISIBLE);
                followerLayout.setVisibility(GONE);
                refuseLayout.setVisibility(GONE);
                clearNextStepFields();
            } else if (StringUtils.equals(name, "暂无意向")) {
                nextStepType = 1;
                refuseLayout.setVisibility(VISIBLE);
                communicationLayout.setVisibility(GONE);
                followerLayout.setVisibility(GONE);
                clearNextStepFields();
            } else if (StringUtils.equals(name, "已转商机")) {
                nextStepType = 3;
                followerLayout.setVisibility(VISIBLE);
                communicationLayout.setVisibility(GONE);
                refuseLayout.setVisibility(GONE);
                clearNextStepFields();
            }
        }
    }

    @Override
    public void onItemSelected(int pos, WEditSelectBean bean) {
        // A null bean is ignored and the current branch stays as it is.
        if (bean != null) {
            String name = bean.getName();
            setFollowUpSelect(name);
        }
    }

    /**
     * Collects the next-step form; shows a toast and returns null when a required field is missing.
     */
    public Map<String, Object> getMapData() {
        // 0 is the field's initial value, meaning no branch has been chosen yet.
        if (nextStepType != 0) {
            // Written before validation, so the map still holds nextStep even when this call
            // returns null.
            dataMap.put("nextStep", nextStepType);
            if (nextStepType == 2) {
                // Validation reads the displayed label text. Content is checked before time, and
                // the first missing field shows its toast and stops.
                String nextContent = nextStepContentText.getText().toString();
                if (StringUtils.isNotBlank(nextContent)) {
                    dataMap.put("nextStepContent", nextContent);
                } else {
                    ToastUtils.showShort("请选择下次跟进内容");
                    return null;
                }
                String nextTime = nextStepTimeText.getText().toString();
                if (StringUtils.isNotBlank(nextTime)) {
                    dataMap.put("nextStepTime", nextTime);
                } else {
                    ToastUtils.showShort("请选择下次跟进时间");
                    return null;
                }
            } else if (nextStepType == 3) {
                String follower = followerText.getText().toString();
                if (StringUtils.isNotBlank(follower)) {
                    // The label text decides whether a follower was picked, but the value stored
                    // is followerUserId, the key captured in onOptionSelected.
                    dataMap.put("opptyFollowUserId", followerUserId);
                } else {
                    ToastUtils.showShort("请选择商机跟进人");
                    return null;
                }
            } else if (nextStepType == 1) {
                String defeatStr = defeatContentText.getText().toString();
                if (StringUtils.isNotBlank(defeatStr)) {
                    // rejectType is the type of the reason last picked in onOptionSelected.
                    dataMap.put("rejectType", rejectType);
                } else {
                    ToastUtils.showShort("请选择拒绝原因");
                    return null;
                }
                // The explanation is required only while its layout is visible, which follows the
                // chosen reason's inputReason of 1.
                if (defeatContentLayout.getVisibility() == VISIBLE) {
                    String defeat = defeatContentEdit.getText().toString();
                    if (StringUtils.isNotBlank(defeat)) {
                        dataMap.put("rejectReason", defeat);
                    } else {
                        ToastUtils.showShort("请输入拒绝说明");
                        return null;
                    }
                }
            }
            // Returns the live map, so later edits and calls change the same object the caller
            // holds.
            return dataMap;
        } else {
            ToastUtils.showShort("请选择后续动作");
        }
        return null;
    }

    /**
     * Holds the key of the follower bean last picked. It is set in onOptionSelected.
     */
    private String followerUserId;

    /**
     * Filters the list the same way as reject reasons and opens the picker at once. A null or
     * empty list only shows a toast and leaves followerBeans unchanged.
     */
    public void setFollowerList(List<ThreadFollowerBean> followerList) {
        if (followerList != null && followerList.size() > 0) {
            followerBeans.clear();
            List<String> names = new ArrayList<>();
            for (int i = 0; i < followerList.size(); i++) {
                ThreadFollowerBean bean = followerList.get(i);
                if (bean != null) {
                    String name = bean.getValue();
                    if (StringUtils.isNotBlank(name)) {
                        names.add(name);
                        followerBeans.add(bean);
                    }
                }
            }
            if (names.size() > 0) {
                optionsPicker.showSingleLevel(names, 0);
                optionsPicker.show("work_follow_up_people_code");
            }
        } else {
            ToastUtils.showShort("暂无跟进人");
        }
    }

    @Override
    public void onOptionSelected(int options1, int options2, int options3, String code) {
        if (StringUtils.equals(code, "work_next_follow_up_contents_code")) {
            List<String> contents = getNextFollowUpContents();
            // Reads the freshly loaded array at the picked index. The content stays in the label,
            // and getMapData copies it into the map.
            String content = contents.get(options1);
            if (StringUtils.isNotBlank(content)) {
                nextStepContentText.setText(content);
            }
        } else if (StringUtils.equals(code, "work_follow_up_people_code")) {
            if (followerBeans != null && followerBeans.size() > 0) {
                // followerBeans is aligned with the names passed to the picker, so options1
                // selects the matching bean.
                ThreadFollowerBean followerBean = followerBeans.get(options1);
                if (followerBean != null) {
                    String followerName = followerBean.getValue();
                    followerUserId = followerBean.getKey();
                    if (StringUtils.isNotBlank(followerName)) {
                        followerText.setText(followerName);
                    }
                }
            }
        } else if (StringUtils.equals(code, "work_next_follow_up_the_reason_for_refusal")) {
            // The size check guards against an index past the end of the current reason list.
            if (rejectBeans != null && rejectBeans.size() > options1) {
                FollowUpRejectBean rejectBean = rejectBeans.get(options1);
                if (rejectBean != null) {
                    int inputReason = rejectBean.getInputReason();
                    // inputReason 1 reveals the explanation box. Any other value hides it and
                    // clears both its text and the rejectReason key, so a hidden explanation is
                    // never submitted.
                    if (inputReason == 1) {
                        defeatContentLayout.setVisibility(VISIBLE);
                    } else {
                        defeatContentLayout.setVisibility(GONE);
                        defeatContentEdit.setText("");
                        dataMap.remove("rejectReason");
                    }
                    String rejectName = rejectBean.getName();
                    // The type is stored separately from the name because getMapData sends the
                    // type and only checks the name label.
                    rejectType = rejectBean.getType();
                    if (StringUtils.isNotBlank(rejectName)) {
                        defeatContentText.setText(rejectName);
                    }
                }
            }
        }
    }

    /**
     * Applies every bean flagged as selected through setFollowUpSelect, so if several are flagged
     * the last one wins, and each applied choice clears the form. The full list then goes to the
     * select adapter.
     */
    public void setFollowUpSelectType(List<WEditSelectBean> beanList) {
        if (beanList != null) {
            for (WEditSelectBean bean : beanList) {
                if (bean != null) {
                    String name = bean.getName();
                    if (bean.isSelectType()) {
                        setFollowUpSelect(name);
                    }
                }
            }
            selectView.setAdapterData(beanList);
        }
    }

    public void setmNextInterface(NextStatesListener nextInterface) {
        this.nextListener = nextInterface;
    }

    /**
     * Implemented by the host to load followers and pass them back through setFollowerList.
     */
    public interface NextStatesListener {
        void onFollowerClick();
    }

}
