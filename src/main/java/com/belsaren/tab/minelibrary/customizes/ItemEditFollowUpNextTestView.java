/*
 * Form for the next follow-up step with a test drive: the user picks a car series, an expected
 * test-drive date and a next follow-up date. Each choice is written both to a TextView and to
 * addDataMap. The car series can come from WorkSpState through loadCarTypeFromBus or
 * loadCarTypeFromWorkThread, or from the option picker. That picker opens only when
 * setUserCarIntention receives at least one named series, and it reports back through
 * onOptionSelected. getAddData checks the visible texts and hands back the same map that the
 * listeners filled.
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

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.utils.CalendarUtils;
import com.galrato.basemodule.utils.Pickers.OptionPicker;
import com.galrato.basemodule.utils.TimePickerHelper;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.work.BusInformationBean;
import com.belsaren.bean.workthread.WorkThreadDetailBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ItemEditFollowUpNextTestView extends FrameLayout implements OptionPicker.OnOptionSelectedListener {

    private TextView selectCarTypeView, testTimeView;
    private TextView nextFollowUpContentView,nextFollowUpTimeView;
    /**
     * Picks the map key for the test-drive date at the moment it is picked:
     * "work_bench_thread_code" stores it as driverTime and "work_bench_business_opportunity_code"
     * as appointmentTime. Any other value, or a blank one, only shows the date without storing it.
     */
    private String source;
    private Context context;
    /**
     * Holds only the entries that the picker shows, in the same order, so the picker's first index
     * maps straight to a bean.
     */
    private ArrayList<CarSeriesBean> carSeriesList;
    private OptionPicker carSeriesPicker;
    private FollowUpRecordInterface recordInterface;
    /**
     * Shared result of this view: listeners and loaders put carTypeId, driverTime or
     * appointmentTime, nextStepTime and nextStepContent here, and getAddData returns this same
     * instance.
     */
    private HashMap<String, Object> addDataMap = new HashMap<>();

    public ItemEditFollowUpNextTestView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemEditFollowUpNextTestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemEditFollowUpNextTestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initListeners() {
        //试驾前回访
        nextFollowUpContentView.setText("试驾前回访");
        //选择车型
        selectCarTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap opens nothing by itself; with no interface set it does nothing.
                if (recordInterface != null) {
                    recordInterface.onRevisitClick();
                }
            }
        });

        //选择预计试驾时间
        testTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //最晚时间
                Calendar maxCalendar = CalendarUtils.addMonths(6);

                TimePickerHelper.create()
                        .showDatePickerWithEnd(context,maxCalendar)
                        .setListenerWithCode(new TimePickerHelper.TimeSelectListener() {
                            @Override
                            public void onTimeSelect(Long date, String code) {
                                // The label shows the day as yyyy-MM-dd, while the map stores the
                                // raw millis from the picker.
                                String time = TimeUtils.millis2String(date,"yyyy-MM-dd");
                                if (StringUtils.isNotBlank(time)) {
                                    testTimeView.setText(time);
                                    // If setmSource is called only after a date was picked, that
                                    // date stays out of the map until it is picked again.
                                    if (StringUtils.isNotBlank(source)) {
                                        if (StringUtils.equals(source,"work_bench_thread_code")) {
                                            addDataMap.put("driverTime", date);
                                        } else if (StringUtils.equals(source, "work_bench_business_opportunity_code")) {
                                            addDataMap.put("appointmentTime", date);
                                        }
                                    }

                                }
                            }
                        },"work_predict_test_drive_time_code").dismissPicker();

            }
        });
        //选择下次跟进时间
        nextFollowUpTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //最晚时间
                Calendar endCalendar = CalendarUtils.getCalendarAfterMonths(1, 3);
                //开始时间
                Calendar startCalendar = CalendarUtils.addDays(1);

                // startCalendar is the earliest and endCalendar the latest date the picker allows.
                TimePickerHelper.create()
                        .showDatePickerRange(context, startCalendar, endCalendar)
                        .setListenerWithCode(new TimePickerHelper.TimeSelectListener() {
                            @Override
                            public void onTimeSelect(Long date, String code) {
                                String time = TimeUtils.millis2String(date,"yyyy-MM-dd");
                                if (StringUtils.isNotBlank(time)) {
                                    nextFollowUpTimeView.setText(time);
                                    // Stored as millis under nextStepTime whatever the source is,
                                    // unlike the test-drive date.
                                    addDataMap.put("nextStepTime", date);
                                }
                            }
                        },"work_predict_next_followUp_time_code").dismissPicker();
            }
        });
    }

    private void initViews() {
        // Inflating with this as root attaches the layout inside this FrameLayout, so the lookups
        // below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_f_up_next_test_layout, this);

        selectCarTypeView = view.findViewById(R.id.tv_select_car_type);
        testTimeView = view.findViewById(R.id.tv_testTime);
        nextFollowUpContentView = view.findViewById(R.id.tv_next_followUp_content);
        nextFollowUpTimeView = view.findViewById(R.id.tv_next_followUp_time);
    }

    private void init(Context context) {
        // context must be set before initViews and initPicker use it, and initListeners must run
        // after initViews because it dereferences the looked-up TextViews.
        this.context = context;
        initViews();
        initPicker();
        initListeners();
    }

    /**
     * Checks car type, test time and follow-up time in that order; the first blank one shows a
     * toast and returns null. The checks read the TextViews, not the map, so a returned map holds
     * only the keys actually put, e.g. no date key when source matched neither code.
     */
    public HashMap<String, Object> getAddData() {
        String carType = selectCarTypeView.getText().toString();
        if (StringUtils.isBlank(carType)) {
            ToastUtils.showShort("请选择试驾车系");
            return null;
        }
        String testTime = testTimeView.getText().toString();
        if (StringUtils.isBlank(testTime)) {
            ToastUtils.showShort("请选择预计试驾时间");
            return null;
        }
        String followUpTime = nextFollowUpTimeView.getText().toString();
        if (StringUtils.isBlank(followUpTime)) {
            ToastUtils.showShort("请选择下次跟进时间");
            return null;
        }
        String followUpContent = nextFollowUpContentView.getText().toString();
        // nextStepContent comes from the label that initListeners fills with fixed text.
        if (StringUtils.isNotBlank(followUpContent)) {
            addDataMap.put("nextStepContent", followUpContent);
        }
        return addDataMap;
    }

    /**
     * 初始化picker
     */
    public void initPicker() {
        // Built once per view; registering this view sends a selection to onOptionSelected along
        // with the code that was passed to show.
        carSeriesPicker = OptionPicker.create();
        carSeriesPicker.buildPickerView(context);
        carSeriesPicker.setListener(this);
    }

    /**
     * 读取商机信息中的意向车型
     */
    public void loadCarTypeFromBus() {
        // Fills the car type only when the stored business info has a non-blank name; a null id
        // still sets the text, so getAddData then passes without carTypeId.
        BusInformationBean information = WorkSpState.getInstance().getBusBasicInformation();
        if (information != null) {
            String intention = information.getCarTypeStr();
            Integer carId = information.getCarTypeId();
            if (StringUtils.isNotBlank(intention)) {
                selectCarTypeView.setText(intention);
                if (carId != null) {
                    addDataMap.put("carTypeId", carId);
                }
            }
        }
    }

    public void loadCarTypeFromWorkThread() {
        // Like loadCarTypeFromBus, but the id is a primitive int, so carTypeId is put whenever the
        // name is non-blank.
        WorkThreadDetailBean detailBean = WorkSpState.getInstance().getThreadDetailData();
        if (detailBean != null) {
            String intention = detailBean.getCarTypeName();
            int carId = detailBean.getCarTypeId();
            if (StringUtils.isNotBlank(intention)) {
                selectCarTypeView.setText(intention);
                addDataMap.put("carTypeId", carId);
            }
        }
    }

    /**
     * Ignores every code except the series code. option1 indexes carSeriesList, which follows the
     * label order: for input [A, null, C with a blank name, B] the labels are [A, B], so option1 =
     * 1 picks B. The last carTypeId stored wins, whether it came from a loader or from here.
     */
    @Override
    public void onOptionSelected(int option1, int option2, int option3, String sourceCode) {
        //意向车系
        if (StringUtils.equals(sourceCode,"work_car_intention_series_code")) {
            if (null != carSeriesList && carSeriesList.size() > 0) {
                CarSeriesBean carSeriesBean = carSeriesList.get(option1);
                if (null != carSeriesBean) {
                    String carSeries = carSeriesBean.getCarTypeName();
                    int carSeriesId = carSeriesBean.getCarTypeId();
                    if (StringUtils.isNotBlank(carSeries)) {
                        selectCarTypeView.setText(carSeries);
                    }
                    addDataMap.put("carTypeId", carSeriesId);
                }
            }
        }
    }

    /**
     * 设置用户意向列表
     * @param seriesList 意向列表
     */
    public void setUserCarIntention(List<CarSeriesBean> seriesList) {
        // A null or empty list shows a toast and keeps any earlier list. The list is copied, so
        // later changes to the caller's list don't reach carSeriesList. Entries that are null or
        // have a blank name are left out of the picker labels and of carSeriesList.
        if (null != seriesList && seriesList.size() > 0) {
            carSeriesList = new ArrayList<>();
            List<String> carSeries = new ArrayList<>();
            for (int i = 0; i < seriesList.size(); i++) {
                CarSeriesBean bean = seriesList.get(i);
                if (null != bean) {
                    String carType = bean.getCarTypeName();
                    if (StringUtils.isNotBlank(carType)) {
                        carSeries.add(carType);
                        carSeriesList.add(bean);
                    }
                }
            }
            // If every entry was dropped, carSeriesList ends up empty, no picker opens and no
            // toast is shown.
            if (carSeries.size() > 0) {
                // The single-level list opens with its first entry preselected.
                carSeriesPicker.showSingleLevel(carSeries, 0);
                carSeriesPicker.show("work_car_intention_series_code");
            }
        } else {
            //暂无车系
            ToastUtils.showShort("暂无授权车系");
        }
    }

    /**
     * Replaces any earlier interface; passing null makes the car type tap do nothing.
     */
    public void setmFollowUpNextRecordInterface(FollowUpRecordInterface mFollowUpRecordInterface) {
        this.recordInterface = mFollowUpRecordInterface;
    }


    public void setmSource(String mSource) {
        this.source = mSource;
    }

    public interface FollowUpRecordInterface {
        void onRevisitClick();
    }
}
