/*
 * Shows one business opportunity as a card: an embedded task view on top and a horizontal row of
 * function buttons below it. setTaskData stores the bean and its opportunity id and fills both
 * parts. Tapping a function opens a screen for that opportunity. Tapping the task state opens a
 * picker of follow-up statuses, and the chosen status is sent to the server. The picker step
 * relies on shared fields: setFollowUpStateSelect fills followStatusMap in the same order as the
 * picker labels, and onOptionSelected reads it back by index and pairs it with the opptyId stored
 * by the last setTaskData call.
 */
package com.belsaren.tab.minelibrary.customizes;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.api.WorkBusinessApi;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.netManager.BaseNetObserver;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.Pickers.OptionPicker;
import com.galrato.basemodule.utils.RxBusEvents;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.community.WorkBusEnumType;
import com.belsaren.bean.mine.WorkFunctionBean;
import com.belsaren.bean.work.TodaySTaskBean;
import com.belsaren.bean.workthread.FollowStatusMapDTO;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.BusinessOppFunctionAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the listener for three things: the function adapter's clicks, the task view's state taps
 * and the picker's selections.
 */
public class ItemWorkBusinessOppView extends FrameLayout implements BusinessOppFunctionAdapter.FunctionClickListener
        , ItemWorkTaskView.OnTaskStateClickListener, OptionPicker.OnOptionSelectedListener {

    private RecyclerView recyclerView;
    private Context context;
    private BusinessOppFunctionAdapter adapter;
    /**
     * Embedded task view; it reports state taps back through onTaskStateClick because initRecycler
     * registers this view as its listener.
     */
    private ItemWorkTaskView taskView;
    /**
     * Last non-null bean given to setTaskData; while it is null, function clicks do nothing.
     */
    private TodaySTaskBean taskBean;
    /**
     * Picker entries kept in the same order as the labels shown, so the picker's index maps
     * straight back to an entry.
     */
    private List<FollowStatusMapDTO> followStatusMap;
    /**
     * Stays null if no live top activity existed when the view was built; status selection then
     * never appears.
     */
    private OptionPicker picker;
    /**
     * Copied from the bean in setData and used by onOptionSelected; it stays 0 until data is set.
     */
    private int opptyId;

    public ItemWorkBusinessOppView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Only the two distribution statuses return true; every other status makes onTaskStateClick
     * show a toast and stop.
     */
    private boolean isDistributable(int status) {
        if (status == WorkBusEnumType.STAY_DISTRIBUTION.getStatus()
                ||
                status == WorkBusEnumType.ALREADY_DISTRIBUTION.getStatus()) {
            return true;
        }
        return false;
    }

    /**
     * Pairs each label with the icon at the same index in the icon array, falling back to 0 as the
     * icon id. For a merged opportunity, the relation entry is dropped by comparing label text.
     */
    private List<WorkFunctionBean> buildFunctionList(int opptyStatus) {
        String[] array = context.getResources().getStringArray(R.array.array_item_work_business_opp_list_text);
        TypedArray icons = context.getResources().obtainTypedArray(R.array.array_item_work_function_list_icon);
        List<WorkFunctionBean> functionList = new ArrayList<>();
        if (array != null && array.length > 0) {
            WorkFunctionBean functionBean;
            for (int i = 0; i < array.length; i++) {
                String text = array[i];
                functionBean = new WorkFunctionBean();
                functionBean.setFunctionName(array[i]);
                functionBean.setFunctionIcon(icons.getResourceId(i, 0));
                //已合并的商机不显示商机关系
                if (opptyStatus == WorkBusEnumType.MERAGED.getStatus()) {
                    // The match is on the displayed text, so this string resource must equal the
                    // array entry exactly for the filter to work.
                    if (!StringUtils.equals(text, getString(R.string.item_array_work_bus_relation_text))) {
                        functionList.add(functionBean);
                    }
                } else {
                    functionList.add(functionBean);
                }
            }
        }
        // Releases the TypedArray after every icon id has been read; no reads may follow this
        // call.
        icons.recycle();
        return functionList;
    }

    private String getString(int resourcesID) {
        return context.getResources().getString(resourcesID);
    }

    /**
     * While a finger is on the function row, a false flag is posted so the enclosing pager stops
     * sliding; release or cancel posts true to restore it.
     */
    private void addTouchListener() {
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                int action = e.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    RxBusEvents.getInstance().postViewPagerSlide(false);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    RxBusEvents.getInstance().postViewPagerSlide(true);
                }
                // Never intercepts, so the RecyclerView still scrolls and delivers item clicks
                // normally.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout inside the frame, so the returned
        // view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_customizes_work_bus_layout, this);
        recyclerView = view.findViewById(R.id.recycler_opp_function);
        taskView = view.findViewById(R.id.item_work_task_view);
    }

    /**
     * Registers for task taps, builds the picker against the top activity and sets up a horizontal
     * list of functions.
     */
    private void initRecycler() {
        taskView.setItemWorkInterface(this);
        Activity currentActivity = ActivityUtils.getTopActivity();
        if (currentActivity != null && ActivityUtils.isActivityAlive(currentActivity)) {
            picker = OptionPicker.create();
            picker.buildPickerView(currentActivity);
            picker.setListener(this);
        }
        // Vertical scrolling is turned off so the row only scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adapter = new BusinessOppFunctionAdapter(context);
        adapter.setListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public ItemWorkBusinessOppView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemWorkBusinessOppView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * initViews must run first because initRecycler and addTouchListener use recyclerView and
     * taskView.
     */
    private void init(Context context) {
        this.context = context;
        initViews();
        initRecycler();
        addTouchListener();
    }

    /**
     * A null bean is ignored and the previous data stays. An empty function list is not pushed, so
     * the adapter keeps its earlier items.
     */
    private void setData(TodaySTaskBean taskBean) {
        if (taskBean != null) {
            this.taskBean = taskBean;
            taskView.setData(this.taskBean);
            opptyId = this.taskBean.getOpptyId();
            List<WorkFunctionBean> data = buildFunctionList(this.taskBean.getOpptyStatus());
            if (data.size() > 0) {
                adapter.setFunctions(data);
            }
        }
    }

    /**
     * 功能点item
     */
    @Override
    public void onFunctionClicked(WorkFunctionBean item, int position) {
        // Picks the action by comparing the label with each string resource. Each branch opens a
        // screen keyed by the opportunity id, except the operation log, which receives the whole
        // bean and the constant 2. A label that matches none of them does nothing.
        if (item != null) {
            String functionName = item.getFunctionName();
            if (StringUtils.isNotBlank(functionName) && context != null) {
                /**
                 * 跟进记录
                 */
                if (StringUtils.equals(functionName, getString(R.string.item_array_work_follow_records_text))) {
                    //跟进记录
                    if (taskBean != null) {
                        AppRouteNavigator.openBusinessRecord(taskBean.getOpptyId());
                    }
                }
                /**
                 * 试驾列表
                 */
                else if (StringUtils.equals(functionName, getString(R.string.item_array_work_test_drive_list_text))) {
                    if (taskBean != null) {
                        AppRouteNavigator.openBusinessTestDrive(taskBean.getOpptyId());
                    }
                }
                /**
                 * 订单列表
                 */
                else if (StringUtils.equals(functionName, getString(R.string.item_array_work_order_form_text))) {
                    if (taskBean != null) {
                        AppRouteNavigator.openWorkBusOrderForm(taskBean.getOpptyId());
                    }
                }
                /**
                 * 市场活动
                 */
                else if (StringUtils.equals(functionName, getString(R.string.item_array_work_activity_text))) {
                    if (taskBean != null) {
                        AppRouteNavigator.openBusinessManeuver(taskBean.getOpptyId());
                    }
                }
                /**
                 * 商机关系
                 */
                else if (StringUtils.equals(functionName, getString(R.string.item_array_work_bus_relation_text))) {
                    if (taskBean != null) {
                        AppRouteNavigator.openWorkBusRelation(taskBean.getOpptyId());
                    }
                }
                /**
                 * 商机详情
                 */
                else if (StringUtils.equals(functionName, getString(R.string.item_array_work_business_opo_detail_text))) {
                    if (taskBean != null) {
                        AppRouteNavigator.openBusinessDetail(taskBean.getOpptyId());
                    }
                }
                /**
                 * 操作日志
                 */
                else if (StringUtils.equals(functionName, getString(R.string.item_array_work_operation_log_text))) {
                    if (taskBean != null) {
                        AppRouteNavigator.openOperationLog(taskBean, 2);
                    }
                }
            }
        }
    }

    /**
     * 跟进状态
     */
    @Override
    public void onTaskStateClick(TodaySTaskBean item) {
        // Null items are ignored. A status outside the distribution set only shows a toast.
        // Otherwise the picker is fed the item's own status map, which is skipped when that map is
        // null.
        if (item != null) {
            int opptyStatus = item.getOpptyStatus();
            boolean distributable = isDistributable(opptyStatus);
            if (!distributable) {
                ToastUtils.showShort("当前状态不可修改");
                return;
            }
            List<FollowStatusMapDTO> statusMap = item.getFollowStatusMap();
            if (statusMap != null) {
                setFollowUpStateSelect(statusMap);
            }
        }
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread. Only a
     * Boolean.TRUE payload counts as success, and success posts a follow-up status event that
     * other listeners can react to.
     */
    public void updateOpptyStatus(int opptyId, int opptyStatus) {
        RetrofitManager.getInstance().createService(WorkBusinessApi.class)
                .updateBusOppStatus(opptyId, opptyStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseNetObserver<BaseNetResponse<Boolean>>(null) {
                    @Override
                    public void handleResponse(BaseNetResponse<Boolean> response) {
                        // The base handling runs before the payload is read.
                        super.handleResponse(response);
                        if (response != null) {
                            // A null payload is treated as failure, the same as false.
                            boolean data = Boolean.TRUE.equals(response.getData());
                            if (data) {
                                ToastUtils.showShort("跟进状态修改成功");
                                RxBusEvents.getInstance().postBusFollowUpStatusUpdate();
                            } else {
                                ToastUtils.showShort("跟进状态修改失败");
                            }
                        }
                    }
                });
    }

    public void setTaskData(TodaySTaskBean item) {
        setData(item);
    }

    @Override
    public void onOptionSelected(int option1, int option2, int option3, String sourceType) {
        if (StringUtils.isNotBlank(sourceType) && StringUtils.equals(sourceType, "work_follow_up_records_state_code")) {
            if (followStatusMap != null && followStatusMap.size() > option1) {
                FollowStatusMapDTO followStatusMapDTO = followStatusMap.get(option1);
                if (followStatusMapDTO != null) {
                    int type = followStatusMapDTO.getType();
                    updateOpptyStatus(opptyId, type);
                }
            }
        }
    }

    /**
     * Stores the listed entries for onOptionSelected. It lists the non-blank names of non-null entries
     * and opens a single-level picker at the first one. A null or empty map changes nothing.
     */
    public void setFollowUpStateSelect(List<FollowStatusMapDTO> statusMap) {
        if (statusMap != null && statusMap.size() > 0) {
            this.followStatusMap = new ArrayList<>();
            List<String> list = new ArrayList<>();
            // Example: entries [A "Contacted", null, C " ", D "Won"] give labels
            // ["Contacted","Won"] and a stored list of [A, D], so picking index 1 sends D's type.
            for (int i = 0; i < statusMap.size(); i++) {
                FollowStatusMapDTO followStatusMapDTO  = statusMap.get(i);
                if (followStatusMapDTO != null) {
                    String name = followStatusMapDTO.getName();
                    if (StringUtils.isNotBlank(name)) {
                        list.add(name);
                        this.followStatusMap.add(followStatusMapDTO);
                    }
                }
            }
            // If every entry was skipped, nothing is shown, but followStatusMap has still been
            // replaced with an empty list.
            if (list.size() > 0) {
                if (picker != null) {
                    picker.showSingleLevel(list, 0);
                    picker.show("work_follow_up_records_state_code");
                }
            }
        }
    }
}
