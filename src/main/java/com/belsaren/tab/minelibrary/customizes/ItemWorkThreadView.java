/*
 * Compound card view that inflates a lead-summary layout, fills it from a task bean and routes its
 * taps to navigation, dialing and a follow-status update request. Callers hand it a bean through
 * setTask, which stores it and redraws the rows, caching the lead id, phone number and attachments
 * in fields that the click handlers read later. Taps on the call row open a bottom pop whose "呼叫"
 * entry dials. Taps on the state label open a single-level picker whose chosen index is mapped
 * back to a follow-status entry and sent to the server. The horizontal function strip is rebuilt
 * from string and icon resource arrays on each bind, and the name of each entry picks its
 * navigation target.
 */
package com.belsaren.tab.minelibrary.customizes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.api.WorkThreadApi;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.popwindow.BaseBottomSelectPopWindow;
import com.galrato.basemodule.utils.Pickers.OptionPicker;
import com.galrato.basemodule.utils.ImagePreviewHelper;
import com.galrato.basemodule.utils.DateUtils;
import com.galrato.basemodule.utils.RxBusEvents;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.community.WorkThreadEnumType;
import com.belsaren.bean.mine.WorkFunctionBean;
import com.belsaren.bean.work.TodaySTaskBean;
import com.belsaren.bean.workthread.FollowStatusMapDTO;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.WorkThreadFunctionAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * 拉取的线索详细信息
 */
public class ItemWorkThreadView extends FrameLayout
        implements WorkThreadFunctionAdapter.FunctionAdapterListener,
        BaseBottomSelectPopWindow.PopItemListener, OptionPicker.OnOptionSelectedListener {
    /**
     * Context passed to the constructor; every resource lookup and the inflation in this class go
     * through it.
     */
    private Context context;
    private RecyclerView recyclerView;
    private WorkThreadFunctionAdapter adapter;
    private TextView nicknameView;
    private ImageView sexIcon;
    private TextView stateView;
    private TextView lastFollowerView;
    private TextView lastTimeView;
    private TextView lastFollowNoteView;
    private TextView nextFollowTimeView;
    private TextView nextFollowNoteView;
    private TextView testDriveTimeView;
    /**
     * Bean from the latest setTask call; while it is null, bindTask draws nothing and the
     * state-label tap does nothing.
     */
    private TodaySTaskBean task;
    private LinearLayout callLayout;
    /**
     * Phone number from the last bind; it becomes the first pop entry and is dialed when the call
     * entry is picked.
     */
    private String mobile;
    private BaseBottomSelectPopWindow popWindow;
    private LinearLayout nextFollowTimeLayout;
    private LinearLayout testDriveTimeLayout;
    private LinearLayout nextTimeLayout;
    /**
     * Image list from the last bind, read by the preview span when it is clicked rather than when
     * the span is built.
     */
    private List<String> attachments;
    /**
     * Stays null when no live top activity existed at construction, and then the follow-status
     * picker is never shown.
     */
    private OptionPicker picker;
    /**
     * Lead id from the last bind, used by every navigation target and by the follow-status
     * request; 0 before any bind.
     */
    private int leadId;
    /**
     * Filtered copy of the entries shown in the picker, in the same order, so a picked index maps
     * back to its entry.
     */
    private List<FollowStatusMapDTO> followStatusMap;
    private TextView threadIdView;

    /**
     * Each constructor runs the same setup, so the view works both when created in code and when
     * inflated from XML.
     */
    public ItemWorkThreadView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemWorkThreadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemWorkThreadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Pairs each name in the text array with the icon at the same index of the icon array; an
     * index with no icon gets resource id 0. For a lead in the ALREADY_MERGE status the relation
     * entry is dropped, so for example a seven-name array yields six beans, while any other status
     * keeps them all.
     */
    private List<WorkFunctionBean> buildFunctionList(int currentLeadStatus) {
        String[] functionNames = context.getResources().getStringArray(R.array.array_item_work_thread_list_text);
        TypedArray icons = context.getResources().obtainTypedArray(R.array.array_item_work_function_list_icon);
        List<WorkFunctionBean> list = new ArrayList<>();
        if (functionNames != null && functionNames.length > 0) {
            for (int index = 0; index < functionNames.length; index++) {
                String name = functionNames[index];
                int resourceId = icons.getResourceId(index, 0);
                WorkFunctionBean bean = new WorkFunctionBean();
                bean.setFunctionName(functionNames[index]);
                bean.setFunctionIcon(resourceId);
                if (currentLeadStatus == WorkThreadEnumType.ALREADY_MERGE.getStatus()) {
                    // The comparison is by displayed text, so the array entry must equal the
                    // relation string resource exactly to be filtered out.
                    if (!StringUtils.equals(name, getResourceText(R.string.item_array_work_thread_relation_text))) {
                        list.add(bean);
                    }
                } else {
                    list.add(bean);
                }
            }
        }
        // Recycled after the loop whether or not any name was read, releasing the typed array back
        // to the resources.
        icons.recycle();
        return list;
    }

    /**
     * Used to compare function names against their string resources.
     */
    private String getResourceText(int resourcesID) {
        return context.getResources().getString(resourcesID);
    }

    /**
     * Both tap streams keep only the first click in each 500 ms window, so a fast double tap opens
     * one pop or picker instead of two.
     */
    private void bindClickListeners() {
        Observable<Object> clicks = RxView.clicks(callLayout);
        clicks.throttleFirst(500, TimeUnit.MILLISECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Rebuilt on each tap so the first entry shows the number from the latest
                        // bind; onPopItemSelected acts only on the second, "呼叫" entry.
                        List<String> pop_items = new ArrayList<>();
                        pop_items.add(mobile);
                        pop_items.add("呼叫");
                        popWindow.setItems(pop_items);
                        popWindow.showAtBottom(callLayout);
                    }
                });
        Observable<Object> observable = RxView.clicks(stateView);
        observable.throttleFirst(500, TimeUnit.MILLISECONDS).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Before any bind, taps on the state label are ignored.
                        if (task != null) {
                            int leadStatus = task.getLeadStatus();
                            // Only the STAY_DISTRIBUTION and ALREADY_DISTRIBUTION statuses may
                            // open the picker; any other status gets a toast instead.
                            if (canModifyFollowStatus(leadStatus)) {
                                // This local shadows the field of the same name;
                                // setFollowUpStateSelect fills the field from a filtered copy of
                                // it.
                                List<FollowStatusMapDTO> followStatusMap = task.getFollowStatusMap();
                                if (followStatusMap != null) {
                                    setFollowUpStateSelect(followStatusMap);
                                }
                            } else {
                                ToastUtils.showShort("当前状态不可修改");
                            }
                        }
                    }
                });
    }

    /**
     * Inflates into this view itself, so the layout becomes the content of this FrameLayout; it
     * must run first because the later init steps use these views.
     */
    private void findViews() {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_customizes_work_business_thread_layout, this);
        recyclerView = layout.findViewById(R.id.recycler_opp_function);
        nicknameView = layout.findViewById(R.id.tv_nickname);
        sexIcon = layout.findViewById(R.id.iv_sex);
        stateView = layout.findViewById(R.id.tv_state);
        lastFollowerView = layout.findViewById(R.id.tv_lastFollowerName);
        lastTimeView = layout.findViewById(R.id.tv_lastTime);
        lastFollowNoteView = layout.findViewById(R.id.tv_lastFollowNote);
        nextFollowTimeView = layout.findViewById(R.id.tv_nextFollowTime);
        nextFollowNoteView = layout.findViewById(R.id.tv_nextFollowNote);
        testDriveTimeView = layout.findViewById(R.id.tv_testTime);
        callLayout = layout.findViewById(R.id.ll_call);
        nextFollowTimeLayout = layout.findViewById(R.id.ll_next_follow_up_time);
        testDriveTimeLayout = layout.findViewById(R.id.ll_test_drive_time_main);
        nextTimeLayout = layout.findViewById(R.id.ll_next_time_main);
        threadIdView = layout.findViewById(R.id.tv_thread_id);
    }

    /**
     * The picker needs an activity, so it is built from the current top activity only when that
     * activity is alive at construction time.
     */
    private void initPopAndList() {
        popWindow = new BaseBottomSelectPopWindow(context);
        popWindow.setPopItemListener(this);
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null && ActivityUtils.isActivityAlive(activity)) {
            picker = OptionPicker.create();
            picker.buildPickerView(activity);
            picker.setListener(this);
        }
        // Vertical scrolling is disabled and the orientation set to horizontal, so the function
        // strip only scrolls sideways.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new WorkThreadFunctionAdapter(context);
        // Taps on function entries come back to onItemClick.
        adapter.setListener(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Order matters: the views must be found before the pop, the list and the click streams refer
     * to them.
     */
    private void initView(Context context) {
        this.context = context;
        findViews();
        initPopAndList();
        bindClickListeners();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindTask() {
        if (task != null) {
            // Cached for onItemClick and onOptionSelected, which send it with their requests.
            leadId = task.getLeadId();
            String template = context.getResources().getString(R.string.html_work_thread_id_text);
            // The template receives the id as its only format argument.
            String source = String.format(template, leadId);
            threadIdView.setText(source);
            // A blank or missing user name shows "--".
            if (StringUtils.isNotBlank(task.getUserName())) {
                nicknameView.setText(task.getUserName());
            } else {
                nicknameView.setText("--");
            }
            sexIcon.setVisibility(View.VISIBLE);
            // Sex values 1 and 2 pick the two icons; any other value hides the icon.
            if (task.getSex() == 1) {
                sexIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_work_user_boy));
            } else if (task.getSex() == 2) {
                sexIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_work_user_girl));
            } else {
                sexIcon.setVisibility(View.GONE);
            }
            // A blank status string leaves the label's previous text in place.
            if (StringUtils.isNotBlank(task.getFollowStatusStr())) {
                stateView.setText(task.getFollowStatusStr());
            }
            // Falls back to "--" in the same template when no follower name is set.
            String lastFollower = task.getFollowUserStr();
            if (StringUtils.isNotBlank(lastFollower)) {
                String lastFollow = String.format(context.getResources().getString(R.string.html_work_last_follow_up_person), lastFollower);
                lastFollowerView.setText(lastFollow);
            } else {
                String lastFollow = String.format(context.getResources().getString(R.string.html_work_last_follow_up_person), "--");
                lastFollowerView.setText(lastFollow);
            }
            Long latestFollowTime = task.getLatestFollowTime();
            // The time label is hidden both when the time is missing and when formatting yields a
            // blank string.
            if (latestFollowTime != null) {
                lastTimeView.setVisibility(VISIBLE);
                String followUpTime = DateUtils.millisToString(latestFollowTime, "yyyy-MM-dd HH:mm");
                if (StringUtils.isNotBlank(followUpTime)) {
                    lastTimeView.setText(followUpTime);
                } else {
                    lastTimeView.setVisibility(GONE);
                }
            } else {
                lastTimeView.setVisibility(GONE);
            }
            String followUpContent = task.getFollowContent();
            attachments = task.getAttachments();
            // Made visible up front; only the case with neither content nor images hides it again.
            lastFollowNoteView.setVisibility(VISIBLE);
            // One span instance serves both the text-with-images and the images-only cases; it
            // opens the preview and drops the default underline.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity != null) {
                        // The preview starts at index 0, the first attachment.
                        ImagePreviewHelper.getInstance().previewImages(activity, attachments, 0);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FF2878B9"));
                    ds.clearShadowLayer();
                    ds.setUnderlineText(false);
                }
            };
            // Four cases: content with images appends a clickable " 查看图片 " link after the content,
            // content alone is plain text, images alone show only the link, and neither hides the
            // note.
            if (StringUtils.isNotBlank(followUpContent)) {
                String lastFollowUpContent = String.format(context.getResources().getString(R.string.html_work_last_follow_up_content), followUpContent);
                if (attachments != null && attachments.size() > 0) {
                    //添加超链接
                    SpanUtils.with(lastFollowNoteView)
                            .append(lastFollowUpContent)
                            .append(" 查看图片 ")
                            .setClickSpan(clickableSpan)
                            .setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            .create();
                } else {
                    lastFollowNoteView.setText(lastFollowUpContent);
                }
            } else {
                //没有跟进内容，只有图片
                if (attachments != null && attachments.size() > 0) {
                    SpanUtils.with(lastFollowNoteView)
                            .append(" 查看图片 ")
                            .setClickSpan(clickableSpan)
                            .setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            .create();
                } else {
                    lastFollowNoteView.setVisibility(GONE);
                }
            }
            //下次跟进时间
            Long nextFollowTime = task.getNextFollowTime();
            // If the time is present but formats as blank, the row stays visible with its old
            // text.
            if (nextFollowTime != null) {
                nextFollowTimeLayout.setVisibility(VISIBLE);
                String nextFollowUpTime = DateUtils.millisToString(nextFollowTime, "yyyy-MM-dd HH:mm");
                if (StringUtils.isNotBlank(nextFollowUpTime)) {
                    nextFollowTimeView.setText(nextFollowUpTime);
                }
            } else {
                nextFollowTimeLayout.setVisibility(View.GONE);
            }
            String nextFollowUpContent = task.getNextStepContent();
            if (StringUtils.isNotBlank(nextFollowUpContent)) {
                // The next-step note row is shown only when its text is not blank.
                nextFollowNoteView.setVisibility(VISIBLE);
                String nextFollowUpText = String.format(context.getResources().getString(R.string.html_work_next_follow_up_content), nextFollowUpContent);
                nextFollowNoteView.setText(nextFollowUpText);
            } else {
                nextFollowNoteView.setVisibility(GONE);
            }
            //只有时间、内容都为空的时候才隐藏
            if (nextFollowTime == null && StringUtils.isBlank(nextFollowUpContent)) {
                // For example, no next time but a next-step note keeps the outer block visible
                // with only the note row inside.
                nextTimeLayout.setVisibility(GONE);
            } else {
                nextTimeLayout.setVisibility(VISIBLE);
            }
            mobile = task.getMobile();
            // The call row is shown only when there is a number to dial.
            if (StringUtils.isNotBlank(mobile)) {
                callLayout.setVisibility(VISIBLE);
            } else {
                callLayout.setVisibility(GONE);
            }
            Long expectedTestDriveTime = task.getExpectedTestDriveTime();
            int followStatus = task.getFollowStatus();
            // Follow status 6 hides the test-drive row even when a test-drive time exists; for
            // other statuses the row depends on that time being present.
            if (followStatus == 6) {
                testDriveTimeLayout.setVisibility(View.GONE);
            } else {
                if (expectedTestDriveTime != null) {
                    testDriveTimeLayout.setVisibility(View.VISIBLE);
                    String testDriveFormat = DateUtils.millisToString(expectedTestDriveTime, "yyyy-MM-dd HH:mm");
                    if (StringUtils.isNotBlank(testDriveFormat)) {
                        testDriveTimeView.setVisibility(VISIBLE);
                        testDriveTimeView.setText(testDriveFormat);
                    } else {
                        testDriveTimeView.setVisibility(View.GONE);
                    }
                } else {
                    testDriveTimeLayout.setVisibility(View.GONE);
                }
            }
            //线索状态
            List<WorkFunctionBean> functionBeans = buildFunctionList(task.getLeadStatus());
            // An empty list leaves the adapter's previous entries in place.
            if (functionBeans.size() > 0) {
                adapter.setBeans(functionBeans);
            }
        }
    }


    @Override
    public void onPopItemSelected(int item, String text, String sourceType) {
        if (StringUtils.isNotBlank(text)) {
            if (StringUtils.equals(text, "呼叫")) {
                if (StringUtils.isNotBlank(mobile)) {
                    PhoneUtils.dial(mobile);
                }
            }
        }
    }

    @Override
    public void onItemClick(WorkFunctionBean bean, int position) {
        if (bean != null) {
            String functionName = bean.getFunctionName();
            if (StringUtils.isNotBlank(functionName)) {
                if (context != null) {
                    if (StringUtils.equals(functionName, getResourceText(R.string.item_array_work_follow_records_text))) {
                        AppRouteNavigator.openWorkThreadRecord(String.valueOf(leadId));
                    } else if (StringUtils.equals(functionName, getResourceText(R.string.item_array_work_test_drive_list_text))) {
                        // Test-drive navigation is skipped until a task has been bound.
                        if (task != null) {
                            AppRouteNavigator.openWorkThreadTestDrive(leadId);
                        }
                    } else if (StringUtils.equals(functionName, getResourceText(R.string.item_array_work_order_form_text))) {
                        AppRouteNavigator.openWorkOrderForm(leadId);
                    } else if (StringUtils.equals(functionName, getResourceText(R.string.item_array_work_activity_text))) {
                        AppRouteNavigator.openWorkManeuver(leadId);
                    } else if (StringUtils.equals(functionName, getResourceText(R.string.item_array_work_thread_relation_text))) {
                        AppRouteNavigator.openWorkThreadRelation(leadId);
                    } else if (StringUtils.equals(functionName, getResourceText(R.string.item_array_work_thread_detail_text))) {
                        AppRouteNavigator.openWorkThreadDetail(String.valueOf(leadId), String.valueOf(task.getUserId()));
                    } else if (StringUtils.equals(functionName, getResourceText(R.string.item_array_work_operation_log_text))) {
                        // The whole bean is handed to the operation log screen rather than only
                        // its id.
                        AppRouteNavigator.openOperationLog(task, 1);
                    }
                }
            }
        }
    }

    /**
     * Sends the new status on the io scheduler and handles the reply on the main thread, after the
     * base observer's own handling. Only a TRUE data field counts as success, which shows a toast
     * and posts a follow-up status update event. FALSE or null data shows the failure toast, and a
     * null response shows nothing.
     */
    public void changeFollowStatus(String leadId, String followStatus) {
        WorkThreadApi workThreadApi = RetrofitManager.getInstance().createService(WorkThreadApi.class);
        workThreadApi.changeFollowStatus(leadId, followStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(null, Boolean.FALSE) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        super.handleResponse(response);
                        if (response != null) {
                            if (Boolean.TRUE.equals(response.getData())) {
                                ToastUtils.showShort("跟进状态修改成功");
                                RxBusEvents.getInstance().postThreadFollowUpStatusUpdate();
                            } else {
                                ToastUtils.showShort("跟进状态修改失败");
                            }
                        }
                    }
                });
    }

    /**
     * The state-label tap uses this check to choose between opening the picker and showing a
     * toast.
     */
    public boolean canModifyFollowStatus(int leadStatus) {
        return leadStatus == WorkThreadEnumType.STAY_DISTRIBUTION.getStatus() ||
                leadStatus == WorkThreadEnumType.ALREADY_DISTRIBUTION.getStatus();
    }

    /**
     * Replaces the bound bean and redraws at once; passing null keeps the old display but clears
     * task, so later taps that check task do nothing.
     */
    public void setTask(TodaySTaskBean todyLeadPageBean) {
        task = todyLeadPageBean;
        bindTask();
    }

    @Override
    public void onOptionSelected(int options1, int options2, int options3, String source) {
        if (StringUtils.isNotBlank(source)) {
            if (StringUtils.equals(source, "work_thread_follow_up_records_state_code")) {
                if (followStatusMap != null) {
                    if (followStatusMap.size() > options1) {
                        FollowStatusMapDTO statusMapDTO = followStatusMap.get(options1);
                        if (statusMapDTO != null) {
                            int type = statusMapDTO.getType();
                            //修改跟进状态
                            changeFollowStatus(String.valueOf(leadId), String.valueOf(type));
                        }
                    }
                }

            }
        }
    }

    /**
     * Keeps the shown entries for onOptionSelected to resolve the picked index. Null or empty input does
     * nothing. Null entries and blank names are left out of the picker, and the first entry is
     * preselected.
     */
    public void setFollowUpStateSelect(List<FollowStatusMapDTO> followStatus) {
        if (followStatus != null && followStatus.size() > 0) {
            // Replaced on each call, so a picked index refers to the list shown most recently.
            followStatusMap = new ArrayList<>();
            List<String> followUpState = new ArrayList<>();
            for (int index = 0; index < followStatus.size(); index++) {
                FollowStatusMapDTO statusMapDTO = followStatus.get(index);
                if (statusMapDTO != null) {
                    String followStatusStr = statusMapDTO.getName();
                    if (StringUtils.isNotBlank(followStatusStr)) {
                        followUpState.add(followStatusStr);
                        followStatusMap.add(statusMapDTO);
                    }
                }
            }
            if (followUpState.size() > 0) {
                if (picker != null) {
                    picker.showSingleLevel(followUpState, 0);
                    // This tag is the one onOptionSelected checks before it acts on a selection.
                    picker.show("work_thread_follow_up_records_state_code");
                }
            }
        }
    }
}
