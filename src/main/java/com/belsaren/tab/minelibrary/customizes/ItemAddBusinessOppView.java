/*
 * Builds a form for entering a new business opportunity and collects the entries into one shared
 * map, addData, which the host reads through getAddData. Each picker or switch writes its own keys
 * into addData when the user picks something. Text fields are read and checked only when
 * getAddData runs. A single OptionPicker serves every list, and the tag passed to show() tells
 * onOptionSelected which list a chosen position belongs to. When the source, behaviour or follower
 * lists are not cached in WorkSpState, the BusinessOppListener is asked to load them, and the host
 * hands them back through the public set methods, which open the picker.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.utils.DateUtils;
import com.galrato.basemodule.utils.Pickers.AddressPicker;
import com.galrato.basemodule.utils.Pickers.OptionPicker;
import com.galrato.basemodule.utils.TimePickerHelper;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.belsaren.bean.AddressCodeBean;
import com.belsaren.bean.work.WorkBenchBean;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.workthread.ChildrensDTO;
import com.belsaren.bean.workthread.SourceActionDTO;
import com.belsaren.bean.workthread.SourceTypesDTO;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.bean.workthread.ThreadSourceAndActionBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.utils.WorkThreadSwitchButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import converter.ThreadOptionsConverter;

/**
 * Acts as the listener for both pickers, so every address choice arrives in onAddressSelected and
 * every list choice arrives in onOptionSelected.
 */
public class ItemAddBusinessOppView extends FrameLayout implements AddressPicker.OnAddressSelectedListener, OptionPicker.OnOptionSelectedListener {
    private static final String TAG = "ItemAddBusinessOppView";
    private Context mContext;
    private BusinessOppListener busOppListener;
    private LinearLayout addressLayout;
    private TextView addressNameView;
    private EditText userNameEdit;
    private EditText userPhoneEdit;
    private TextView sourceView;
    private TextView behaviorView;
    private TextView buyTimeView;
    private TextView testDriveTimeView;
    private TextView nextFollowUpTimeView;
    private TextView nextFollowUpContentView;
    private WorkThreadSwitchButton changeSwitch;
    private WorkThreadSwitchButton buyMoreSwitch;
    private TextView carTypeView;
    private TextView actualUserView;
    private EditText notesEdit;
    private TextView noteSizeView;
    private TextView followUpPersonView;
    private AddressPicker addressPicker;
    private OptionPicker optionsPicker;
    /**
     * These ids stay 0 until a source or behaviour is picked, and keep their last value when a
     * later pick does not reach their level; getAddData copies them into addData at validation
     * time.
     */
    private int primarySourceId;
    private int secondarySourceId;
    private int sourceActionId;
    /**
     * Holds only the car series that were shown in the picker, in the same order, so a picker
     * position indexes straight into this list; it is replaced on each non-empty call to
     * setUserCarIntention.
     */
    private List<CarSeriesBean> carSeriesList;
    /**
     * Every selection adds or overwrites one key here, and nothing removes keys, so values from
     * earlier picks and earlier getAddData calls stay in the map.
     */
    private HashMap<String, Object> addData = new HashMap<>();

    /**
     * Reads the string array from resources on each call; onOptionSelected calls it again to turn
     * a position back into text, which works only because both calls return the same order.
     */
    private List<String> getActualUser() {
        String[] actualUse = mContext.getResources().getStringArray(R.array.array_item_actual_use_person);
        return new ArrayList<>(Arrays.asList(actualUse));
    }

    private List<String> getNextFollowUpContents() {
        String[] actualUse = mContext.getResources().getStringArray(R.array.array_item_next_follow_up_contents_text);
        return new ArrayList<>(Arrays.asList(actualUse));
    }

    /**
     * Wires each field to its picker or callback and must run after bindViews and initPresenters,
     * because the handlers use the bound views and the two pickers.
     */
    private void setListeners() {
        //地址选择器
        addressLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddressPicker();
            }
        });
        // 来源
        sourceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the cached source tree when there is one; otherwise the host is asked to
                // load it and is expected to call setSelectBusSource, which opens the same picker.
                // With no listener set, the click does nothing.
                ThreadSourceAndActionBean andActionBean
                        = WorkSpState.getInstance().getThreadBusBehaviorOfSource();
                if (andActionBean != null) {
                    List<SourceTypesDTO> sourceTypes = andActionBean.getSourceTypes();
                    setSourcePicker(sourceTypes);
                } else {
                    if (busOppListener != null) busOppListener.onRequestSourceTypes();
                }
            }
        });

        // 来源行为
        behaviorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same cache-or-request pattern as the source field, with setSelectBusBehavior as
                // the return path.
                ThreadSourceAndActionBean andActionBean
                        = WorkSpState.getInstance().getThreadBusBehaviorOfSource();
                if (andActionBean != null) {
                    List<SourceActionDTO> sourceAction = andActionBean.getSourceAction();
                    setBehaviorPicker(sourceAction);
                } else {
                    if (busOppListener != null) busOppListener.onRequestBehaviorTypes();
                }
            }
        });

        //follow 跟进人
        followUpPersonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null cache triggers a request, but an empty cached list goes to
                // setFollowUpPeople, which shows a toast instead of a picker.
                List<ThreadFollowerBean> peopleBeanList
                        = WorkSpState.getInstance().getFollowUpPeople();
                if (peopleBeanList != null) {
                    setFollowUpPeople(peopleBeanList);
                } else {
                    if (busOppListener != null) busOppListener.onRequestFollowUpPeople();
                }
            }
        });

        //预计购车时间
        buyTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date picker ends one year from now; the chosen time is kept in milliseconds
                // under exceptBuyTime, while the view only shows the yyyy-MM-dd text.
                Calendar end;
                end = DateUtils.addYears(1);
                TimePickerHelper.create()
                        .showDatePickerWithEnd(mContext, end)
                        .setListenerWithCode(new TimePickerHelper.TimeSelectListener() {
                            @Override
                            public void onTimeSelect(Long date, String sourceCode) {
                                // The text is used only for display and for the blank check; the
                                // stored value is the raw Long, so the time of day it carries goes
                                // into the map as well.
                                String format = TimeUtils.millis2String(date, "yyyy-MM-dd");
                                if (StringUtils.isNotBlank(format)) {
                                    buyTimeView.setText(format);
                                    addData.put("exceptBuyTime", date);
                                }
                            }
                        }, "work_predict_buy_time_code")
                        .dismissPicker();

            }
        });

        //预计试驾时间
        testDriveTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the purchase date, but the picker ends six months ahead and the
                // value goes to expectedTestDriveTime.
                Calendar end;
                end = DateUtils.addMonths(6);
                TimePickerHelper.create()
                        .showDatePickerWithEnd(mContext, end)
                        .setListenerWithCode(new TimePickerHelper.TimeSelectListener() {
                            @Override
                            public void onTimeSelect(Long date, String sourceCode) {
                                String format = TimeUtils.millis2String(date, "yyyy-MM-dd");
                                if (StringUtils.isNotBlank(format)) {
                                    testDriveTimeView.setText(format);
                                    addData.put("expectedTestDriveTime", date);
                                }
                            }
                        }, "work_predict_test_drive_time_code")
                        .dismissPicker();
            }
        });

        //下次跟进时间
        nextFollowUpTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range limits come from DateUtils: one calendar from
                // getCalendarAfterMonths(1, 3) and one from addDays(1); they are passed to
                // showDatePickerRange in the order end, start.
                Calendar start;
                start = DateUtils.getCalendarAfterMonths(1, 3);
                Calendar end;
                end = DateUtils.addDays(1);
                TimePickerHelper.create()
                        .showDatePickerRange(mContext, end, start)
                        .setListenerWithCode(new TimePickerHelper.TimeSelectListener() {
                            @Override
                            public void onTimeSelect(Long date, String sourceCode) {
                                String format = TimeUtils.millis2String(date, "yyyy-MM-dd");
                                if (StringUtils.isNotBlank(format)) {
                                    nextFollowUpTimeView.setText(format);
                                    // Stored as milliseconds under nextStepTime, like the other
                                    // two dates.
                                    addData.put("nextStepTime", (date));
                                }
                            }
                        }, "work_predict_next_followUp_time_code")
                        .dismissPicker();
            }
        });

        // 是否置换
        changeSwitch.setmButtonInterface(new WorkThreadSwitchButton.OnSwitchListener() {
            @Override
            public void onSwitch(boolean isType) {
                // The switch state is stored inverted: on gives 0 and off gives 1. If the switch
                // is never touched, whetherReplace is not in the map at all.
                if (isType)
                    addData.put("whetherReplace", 0);
                else
                    addData.put("whetherReplace", 1);
            }
        });
        //是否加购
        buyMoreSwitch.setmButtonInterface(new WorkThreadSwitchButton.OnSwitchListener() {
            @Override
            public void onSwitch(boolean isType) {
                // Same inverted mapping as the replace switch, under whetherAddBuy.
                if (isType)
                    addData.put("whetherAddBuy", 0);
                else
                    addData.put("whetherAddBuy", 1);
            }
        });

        //下次跟进内容
        nextFollowUpContentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is rebuilt from resources and the picker starts at the first item; the
                // tag sends the result to the follow-up content branch of onOptionSelected.
                List<String> nextFollowUpContentList = getNextFollowUpContents();
                optionsPicker.showSingleLevel(nextFollowUpContentList, 0);
                optionsPicker.show("work_next_follow_up_contents_code");
            }
        });

        //实际用车关系人
        actualUserView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the one optionsPicker with every other list; only the tag passed to
                // show() tells the results apart.
                List<String> actialUserList = getActualUser();
                optionsPicker.showSingleLevel(actialUserList, 0);
                optionsPicker.show("work_actual_user_code");
            }
        });

        //意向车系
        carTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Car series are never cached here, so every click asks the host, which answers
                // through setUserCarIntention.
                if (busOppListener != null) busOppListener.onRequestCarTypes();
            }
        });

        //note size
        notesEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current character count of the notes, counting whitespace as well.
                noteSizeView.setText(String.valueOf(editable.length()));
            }
        });
    }

    /**
     * Each of the three constructors ends in initView, so the layout, pickers and listeners exist
     * however the view is created.
     */
    public ItemAddBusinessOppView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemAddBusinessOppView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemAddBusinessOppView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void bindViews() {
        // Passing this as the parent attaches the inflated layout to this FrameLayout, so the
        // returned view is this view and the lookups below search its children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_bus_opp_view_layout, this);
        addressLayout = view.findViewById(R.id.ll_address_view);
        addressNameView = view.findViewById(R.id.tv_address_name);
        userNameEdit = view.findViewById(R.id.et_user_name);
        userPhoneEdit = view.findViewById(R.id.et_user_phone);
        sourceView = view.findViewById(R.id.tv_bus_source);
        behaviorView = view.findViewById(R.id.tv_bus_behavior);
        buyTimeView = view.findViewById(R.id.tv_time_buying);
        testDriveTimeView = view.findViewById(R.id.tv_test_drive_time);
        nextFollowUpTimeView = view.findViewById(R.id.tv_next_followUp_time);
        nextFollowUpContentView = view.findViewById(R.id.tv_next_followUp_content);
        changeSwitch = view.findViewById(R.id.item_switch_change);
        buyMoreSwitch = view.findViewById(R.id.item_switch_buyMore);
        carTypeView = view.findViewById(R.id.tv_select_car_type);
        actualUserView = view.findViewById(R.id.tv_actual_user);
        notesEdit = view.findViewById(R.id.et_bus_notes);
        noteSizeView = view.findViewById(R.id.tv_note_size_num);
        followUpPersonView = view.findViewById(R.id.tv_followup_person);
    }


    /**
     * The pickers are built before setListeners uses them. followUpPersonView must already be
     * bound because the current user may be written into it here.
     */
    private void initPresenters() {
        addressPicker = new AddressPicker();
        addressPicker.setListener(this);
        addressPicker.init(mContext);

        optionsPicker = OptionPicker.create();
        optionsPicker.buildPickerView(mContext);
        optionsPicker.setListener(this);

        // Prefills the follower with the signed-in user from WorkSpState. followUserId is set only
        // when realName is not blank, so a user with no name leaves both the field and the key
        // empty, and getAddData will stop at the follower check.
        WorkBenchBean workBenchBean
                = WorkSpState.getInstance().getWorkBenchUserFunction();
        if (workBenchBean!=null){
            String realName = workBenchBean.getRealName();
            if (StringUtils.isNotBlank(realName)){
                followUpPersonView.setText(realName);
                addData.put("followUserId", workBenchBean.getJmevUserId());
            }
        }
    }

    /**
     * The order matters: bindViews fills the fields that initPresenters and setListeners use.
     */
    private void initView(Context context) {
        mContext = context;
        bindViews();
        initPresenters();
        setListeners();
    }

    /**
     * 新增商机
     *
     * @return addData
     */
    public HashMap<String, Object> getAddData() {
        // Checks run in a fixed order and stop at the first failure with a toast and null. Keys
        // written before that point stay in addData; for example, a valid name followed by a bad
        // phone leaves userName in the map.
        String name = userNameEdit.getText().toString();
        if (StringUtils.isNotBlank(name)) {
            addData.put("userName", name);
        } else {
            ToastUtils.showShort("请填写姓名");
            return null;
        }
        String phone = userPhoneEdit.getText().toString();
        if (StringUtils.isNotBlank(phone)) {
            // The length check uses the trimmed text, but the untrimmed text is stored, so "
            // 13800000000 " passes and is saved with its spaces.
            if (phone.trim().length() == 11) {
                addData.put("mobile", phone);
            } else {
                ToastUtils.showShort("请填写正确手机号");
                return null;
            }

        } else {
            ToastUtils.showShort("请填写手机号");
            return null;
        }
        String sourceStr = sourceView.getText().toString();
        // Source is judged by the displayed text, not by the ids; the ids put here are whatever
        // the last source pick left, 0 if none.
        if (StringUtils.isNotBlank(sourceStr)) {
            addData.put("primarySource", primarySourceId);
            addData.put("secondarySource", secondarySourceId);
        } else {
            ToastUtils.showShort("请选择商机来源");
            return null;
        }
        // Like the source check, this reads the label, then stores sourceActionId.
        String behaviourStr = behaviorView.getText().toString();
        if (StringUtils.isNotBlank(behaviourStr)) {
            addData.put("sourceAction", sourceActionId);
        } else {
            ToastUtils.showShort("请选择来源行为");
            return null;
        }
        String buyTimeStr = buyTimeView.getText().toString();
        // Only the label is checked here; exceptBuyTime was already put into addData when the date
        // was picked.
        if (StringUtils.isBlank(buyTimeStr)) {
            ToastUtils.showShort("请选择预计购买时间");
            return null;
        }

        // This passes for both the prefilled user name and a picked follower, as both set the text
        // together with followUserId.
        String followUpPerStr = followUpPersonView.getText().toString();
        if (StringUtils.isBlank(followUpPerStr)) {
            ToastUtils.showShort("请选择商机跟进人");
            return null;
        }

        // Notes are optional. A blank note does not remove remarks stored by an earlier call.
        String notes = notesEdit.getText().toString();
        if (StringUtils.isNotBlank(notes)) {
            addData.put("remarks", notes);
        }
        // Returns the live map itself, so later picks by the user or changes by the caller affect
        // the same object.
        return addData;
    }

    /**
     * The picker loads its data and reports back through onAddressSelected.
     */
    public void showAddressPicker() {
        addressPicker.loadAddressData();
    }

    /**
     * Routes a picked position by the tag given to show(). Each branch reloads its list from the
     * same source used to open the picker (WorkSpState, resources or carSeriesList), so positions
     * match only while that source is unchanged. A blank tag is ignored.
     */
    @Override
    public void onOptionSelected(int position, int position1, int position2, String tag) {
        if (StringUtils.isNotBlank(tag)) {
            // Read once here for the source and behaviour branches; the other branches do not use
            // it.
            ThreadSourceAndActionBean andActionBean = WorkSpState.getInstance().getThreadBusBehaviorOfSource();

            if (StringUtils.equals(tag, "work_business_source_code")) {
                String firstLevelText = null, secondLevelText = null;
                if (andActionBean != null) {
                    List<SourceTypesDTO> sourceTypes = andActionBean.getSourceTypes();
                    if (sourceTypes != null) {
                        // position selects the first-level source and position1 its child.
                        // primarySourceId is updated even if the source has no children, and then
                        // secondarySourceId keeps its earlier value.
                        SourceTypesDTO firstLevel = sourceTypes.get(position);
                        if (firstLevel != null) {
                            firstLevelText = firstLevel.getSourceName();
                            primarySourceId = firstLevel.getSourceTypeId();
                            List<ChildrensDTO> childrens = firstLevel.getChildrens();
                            if (childrens != null) {
                                ChildrensDTO secondLevel = childrens.get(position1);
                                if (secondLevel != null) {
                                    secondLevelText = secondLevel.getSourceName();
                                    secondarySourceId = secondLevel.getSourceTypeId();
                                }
                            }
                        }
                    }
                }
                String targetStr = null;
                // With both levels named, the two names are combined through the string resource;
                // with only the first level, that name is shown alone; with neither, the label is
                // left unchanged.
                if (StringUtils.isNotBlank(firstLevelText) && StringUtils.isNotBlank(secondLevelText)) {
                    targetStr = String.format(mContext.getResources().getString(R.string.html_mine_work_bench_company_code), firstLevelText, secondLevelText);
                } else if (StringUtils.isNotBlank(firstLevelText)) {
                    targetStr = firstLevelText;
                }
                if (StringUtils.isNotBlank(targetStr))
                    sourceView.setText(targetStr);
            } else if (StringUtils.equals(tag, "work_business_behaviour_code")) {
                // Works from the cached bean read above, the same cache that supplied the
                // behaviour names to the picker.
                List<SourceActionDTO> sourceAction = andActionBean.getSourceAction();
                if (sourceAction != null && sourceAction.size() > 0) {
                    SourceActionDTO actionDTO = sourceAction.get(position);
                    if (actionDTO != null) {
                        String typeName = actionDTO.getTypeName();
                        // The id is stored even when the name is blank, but then the label stays
                        // empty and getAddData will reject the behaviour.
                        sourceActionId = actionDTO.getTypeId();
                        if (StringUtils.isNotBlank(typeName))
                            behaviorView.setText(typeName);
                    }
                }
            } else if (StringUtils.equals(tag, "work_actual_user_code")) {
                List<String> options1Items = getActualUser();
                String defaultText = options1Items.get(position);
                if (StringUtils.isNotBlank(defaultText)) {
                    actualUserView.setText(defaultText);
                    // Stores the index in the resource array, not the text, so position 2 is saved
                    // as 2 while the label shows the third string.
                    addData.put("actualUseName", position);
                }
            } else if (StringUtils.equals(tag, "work_next_follow_up_contents_code")) {
                List<String> nextFollowUpContentList = getNextFollowUpContents();
                String defaultText = nextFollowUpContentList.get(position);
                if (StringUtils.isNotBlank(defaultText)) {
                    nextFollowUpContentView.setText(defaultText);
                    // Unlike the actual-user branch, this stores the chosen text itself under
                    // nextStepContent.
                    addData.put("nextStepContent", defaultText);
                }
            } else if (StringUtils.equals(tag, "work_follow_up_people_code")) {
                // The follower list is reread from WorkSpState. The picked bean's value becomes
                // the label and its key replaces any prefilled followUserId.
                List<ThreadFollowerBean> followerBeanList = WorkSpState.getInstance().getFollowUpPeople();
                if (followerBeanList != null && followerBeanList.size() > 0) {
                    ThreadFollowerBean followerBean = followerBeanList.get(position);
                    followUpPersonView.setText(followerBean.getValue());
                    addData.put("followUserId", followerBean.getKey());
                }
            } else if (StringUtils.equals(tag, "work_car_intention_series_code")) {
                // Uses the filtered carSeriesList, whose order matches the names shown by
                // setUserCarIntention.
                if (carSeriesList != null && carSeriesList.size() > 0) {
                    CarSeriesBean selectItem = carSeriesList.get(position);
                    if (selectItem != null) {
                        String carTypeName = selectItem.getCarTypeName();
                        int carTypeId = selectItem.getCarTypeId();
                        if (StringUtils.isNotBlank(carTypeName))
                            carTypeView.setText(carTypeName);
                        // carTypeId is stored even when the name is blank.
                        addData.put("carTypeId", carTypeId);
                    }
                }
            }
        }

    }

    /**
     * 地址选择
     *
     * @param addressName 地址名
     * @param codeBean    bean
     */
    @Override
    public void onAddressSelected(String addressName, AddressCodeBean codeBean) {
        // A blank address name changes nothing. With a name but no code bean, only the label
        // changes and earlier provinceId and cityId stay in the map.
        if (StringUtils.isNotBlank(addressName)) {
            addressNameView.setText(addressName);
            if (codeBean != null) {
                Integer provinceId = codeBean.getProvinceId();
                Integer cityId = codeBean.getCityId();
                addData.put("provinceId", provinceId);
                addData.put("cityId", cityId);
            }
        }
    }

    /**
     * @param followerBeanList bus behavior
     */
    public void setBehaviorPicker(List<SourceActionDTO> followerBeanList) {
        // The picker opens only for a non-empty list; the names come from ThreadOptionsConverter,
        // in the order onOptionSelected later indexes the cached list.
        if (followerBeanList != null && followerBeanList.size() > 0) {
            List<String> action = ThreadOptionsConverter.getInstance().getSourceActionNames(followerBeanList);
            optionsPicker.showSingleLevel(action, 0);
            optionsPicker.show("work_business_behaviour_code");
        } else {
            ToastUtils.showShort("暂无可选来源行为");
        }
    }

    /**
     * @param followerBeanList bus follow peoples
     */
    public void setFollowUpPeople(List<ThreadFollowerBean> followerBeanList) {
        // Opens a single-level picker of follower names; the tag routes the choice to the branch
        // that sets followUserId.
        if (followerBeanList != null && followerBeanList.size() > 0) {
            List<String> people = ThreadOptionsConverter.getInstance().getFollowerNames(followerBeanList);
            optionsPicker.showSingleLevel(people, 0);
            optionsPicker.show("work_follow_up_people_code");
        } else {
            ToastUtils.showShort("暂无可选跟进人");
        }
    }

    /**
     * bus behavior type select
     */
    public void setSelectBusBehavior(ThreadSourceAndActionBean andActionBean) {
        // Return path for onRequestBehaviorTypes; a null bean is ignored without a toast, while a
        // bean with no actions shows the toast in setBehaviorPicker.
        if (andActionBean != null) {
            List<SourceActionDTO> sourceAction = andActionBean.getSourceAction();
            setBehaviorPicker(sourceAction);
        }
    }

    /**
     * bus source select
     */
    public void setSelectBusSource(ThreadSourceAndActionBean andActionBean) {
        // Return path for onRequestSourceTypes; it opens the same two-level picker as a cached
        // click does.
        if (andActionBean != null) {
            List<SourceTypesDTO> sourceTypes = andActionBean.getSourceTypes();
            setSourcePicker(sourceTypes);
        }
    }

    /**
     * @param list bus source list
     */
    public void setSourcePicker(List<SourceTypesDTO> list) {
        // Builds a two-level picker: first-level source names, and for each of them the list of
        // child names, both starting at the first item.
        if (list != null && list.size() > 0) {
            List<String> firstLevelTitle = ThreadOptionsConverter.getInstance().getSourceTypeNames(list);
            List<ArrayList<String>> secondLevelTitle = ThreadOptionsConverter.getInstance().getChildSourceNames(list);
            optionsPicker.showTwoLevel(firstLevelTitle, secondLevelTitle, 0, 0);
            optionsPicker.show("work_business_source_code");
        } else {
            ToastUtils.showShort("暂无可选商机来源");
        }
    }

    /**
     * @param beanList car list
     */
    public void setUserCarIntention(List<CarSeriesBean> beanList) {
        // Return path for onRequestCarTypes. Only a non-empty list replaces carSeriesList, so
        // after an empty reply the earlier list stays and a toast is shown.
        if (beanList != null && beanList.size() > 0) {
            carSeriesList = new ArrayList<>();
            List<String> object = new ArrayList<>();
            for (int i = 0; i < beanList.size(); i++) {
                CarSeriesBean workCarSeriesBean = beanList.get(i);
                if (workCarSeriesBean != null) {
                    String carTypeName = workCarSeriesBean.getCarTypeName();
                    // Null items and blank names are left out of the picker and the copy. If none
                    // remain, no picker opens and no toast is shown.
                    if (StringUtils.isNotBlank(carTypeName)) {
                        object.add(carTypeName);
                        carSeriesList.add(workCarSeriesBean);
                    }
                }
            }
            if (object.size() > 0) {
                optionsPicker.showSingleLevel(object, 0);
                optionsPicker.show("work_car_intention_series_code");
            }
        } else {
            ToastUtils.showShort("暂无授权车系");
        }
    }

    /**
     * Without a listener, clicks that need fresh data do nothing.
     */
    public void setmOppInterface(BusinessOppListener mOppInterface) {
        this.busOppListener = mOppInterface;
    }

    /**
     * Each request method should lead the host to call the matching set method:
     * setSelectBusSource, setFollowUpPeople, setUserCarIntention or setSelectBusBehavior.
     */
    public interface BusinessOppListener {
        void onRequestSourceTypes();

        void onRequestFollowUpPeople();

        void onRequestCarTypes();

        void onRequestBehaviorTypes();
    }

}
