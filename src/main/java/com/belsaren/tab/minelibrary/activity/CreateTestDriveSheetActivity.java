/*
 * Creates a test-drive record. initData reads the source type and workbench id from the intent,
 * sets up a single-level option picker, pre-fills the car type from cached data, and observes the
 * view model's series list and submit result. Tapping the car type field asks the view model to
 * load series; the observer passes them to onCarSeriesLoaded, which fills and shows the picker.
 * onOptionSelected writes the chosen name to the field and its id to viewModel.carTypeId. The date
 * picker stores milliseconds in testDriveDate, and Save checks both text fields before calling
 * submitTestDrive; a true submitSuccess closes the page.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.CalendarUtils;
import com.galrato.basemodule.utils.Pickers.OptionPicker;
import com.galrato.basemodule.utils.TimePickerHelper;
import com.galrato.basemodule.utils.spState.WorkSpState;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.bean.work.BusInformationBean;
import com.belsaren.bean.workthread.WorkThreadDetailBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.databinding.ActivityCreateTestDriveSheetBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.CreateTestDriveSheetViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

@Route(path = "/mineModule/path_add_test_drive_sheet_activity")
public class CreateTestDriveSheetActivity extends BaseActivity<ActivityCreateTestDriveSheetBinding, CreateTestDriveSheetViewModel> implements OptionPicker.OnOptionSelectedListener {
    /**
     * Tag passed to pickerView.show and compared in onOptionSelected, so only selections made from
     * this picker change the car type.
     */
    private static final String WORK_CAR_INTENTION_SERIES_CODE = "work_car_intention_series_code";

    /**
     * Read from the router_work_bench_id_type extra, default 0, and passed unchanged to
     * submitTestDrive.
     */
    private int workBenchIdType;
    /**
     * Chooses which cache loadCarTypeFromCache reads: 1 for thread detail data, 2 for basic
     * information; any other value, including the default 0, reads neither.
     */
    private int sourceType;

    private OptionPicker pickerView;
    /**
     * Holds only beans with a non-blank name, in the same order as the picker labels, so a picker
     * index maps straight to a bean.
     */
    private ArrayList<CarSeriesBean> carSeriesList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_test_drive_sheet;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParams() {
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this)).build().injectCreateTestDriveSheetActivity(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //获取参数
        workBenchIdType = getIntent().getIntExtra("router_work_bench_id_type", 0);
        sourceType = getIntent().getIntExtra("router_work_bench_source_type", 0);

        //设置标题栏
        getBinding().includeDetailView.tvTitleName.setText(getResources().getString(R.string.item_title_test_drive_sheet_text));

        //选择器
        pickerView = OptionPicker.create();
        // Built and given this activity as listener here, before onCarSeriesLoaded can show it.
        pickerView.buildPickerView(this);
        pickerView.setListener(this);

        //尝试加载车型
        loadCarTypeFromCache();

        // Each new series list with at least one named entry opens the picker, so every tap on the
        // car type field that yields data shows a fresh choice.
        viewModel.carSeriesList.observe(this, new Observer<List<CarSeriesBean>>() {
            @Override
            public void onChanged(List<CarSeriesBean> workCarSeriesBeans) {
                onCarSeriesLoaded(workCarSeriesBeans);
            }
        });

        viewModel.submitSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true closes the page; false keeps the form open.
                if(aBoolean){
                    finish();
                }
            }
        });

    }

    @Override
    public void initEvents() {
        super.initEvents();
        setThrottledClick500(getBinding().includeDetailView.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        //车型
        setThrottledClick500(getBinding().tvCartype, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Does not open the picker itself; the picker appears when carSeriesList changes
                // and its observer runs.
                viewModel.loadCarSeries();
            }
        });

        //时间
        setThrottledClick500(getBinding().tvTime, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The selectable range is bounded by subtractMonths(6) and addMonths(6), twelve
                // months wide in total.
                Calendar startCalendar = CalendarUtils.subtractMonths(6);
                Calendar endCalendar = CalendarUtils.addMonths(6);
                TimePickerHelper.create().showDatePickerRange(CreateTestDriveSheetActivity.this, startCalendar, endCalendar).setListenerWithCode(new TimePickerHelper.TimeSelectListener() {
                    @Override
                    public void onTimeSelect(Long date, String code) {
                        // The field shows the date in yyyy-MM-dd form, while the view model keeps
                        // the full millisecond value.
                        String dateText = TimeUtils.millis2String(date, "yyyy-MM-dd");
                        // A blank formatted string leaves both the field and testDriveDate
                        // untouched.
                        if (StringUtils.isNotBlank(dateText)) {
                            getBinding().tvTime.setText(dateText);
                            viewModel.testDriveDate.setValue(date);
                        }
                    }
                }, "work_predict_test_drive_time_code").dismissPicker();
            }
        });

        //保存
        setThrottledClick500(getBinding().tvSave, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //数据验证
                if(StringUtils.isBlank(getBinding().tvCartype.getText())){
                    ToastUtils.showShort("请选择试驾车系");
                    return;
                }

                if(StringUtils.isBlank(getBinding().tvTime.getText())){
                    ToastUtils.showShort("请选择试驾时间");
                    return;
                }

                // The result comes back through submitSuccess, observed in initData.
                viewModel.submitTestDrive(sourceType, workBenchIdType);
            }
        });
    }

    @Override
    public void onOptionSelected(int options1, int options2, int options3, String source) {
        // Selections made under other picker codes are ignored.
        if (StringUtils.equals(source, WORK_CAR_INTENTION_SERIES_CODE)) {

            if (carSeriesList != null && carSeriesList.size() > 0) {
                // options1 indexes carSeriesList, which lines up with the shown labels because
                // both lists were filled together.
                CarSeriesBean carSeriesBean = carSeriesList.get(options1);
                if(carSeriesBean != null){
                    String carTypeName = carSeriesBean.getCarTypeName();
                    int carTypeId = carSeriesBean.getCarTypeId();
                    // A blank name leaves both the field and carTypeId unchanged.
                    if(StringUtils.isNotBlank(carTypeName)){
                        getBinding().tvCartype.setText(carTypeName);
                        viewModel.carTypeId.setValue(carTypeId);
                    }
                }
            }
        }
    }

    public void onCarSeriesLoaded(List<CarSeriesBean> workCarSeriesBeans) {
        if (workCarSeriesBeans != null && workCarSeriesBeans.size() > 0) {
            // Replaced on every load, so indexes from an earlier list never apply to the new
            // picker contents.
            carSeriesList = new ArrayList<>();

            List<String> carTypeList = new ArrayList<>();
            for (int i = 0; i < workCarSeriesBeans.size(); i++) {
                CarSeriesBean bean = workCarSeriesBeans.get(i);
                // Null beans and blank names are skipped in both lists at once; for three beans
                // where the second has a blank name, two labels appear and picker index 1 maps to
                // the third bean.
                if (bean != null) {
                    String carTypeName = bean.getCarTypeName();
                    if (StringUtils.isNotBlank(carTypeName)) {
                        carTypeList.add(carTypeName);
                        carSeriesList.add(bean);
                    }
                }
            }
            // If every entry was skipped, nothing is shown and no message appears, unlike the
            // empty-list case below.
            if (carTypeList.size() > 0) {
                pickerView.showSingleLevel(carTypeList, 0);
                pickerView.show(WORK_CAR_INTENTION_SERIES_CODE);
            }
        } else {
            // Reached when the loaded list is null or empty.
            ToastUtils.showShort("暂无授权车系");
        }
    }

    /**
     * Runs once from initData after sourceType is read; a later picker choice can overwrite what
     * it sets.
     */
    private void loadCarTypeFromCache() {
        //来源1：从线索详情缓存读取车型
        if(sourceType == 1) {
            WorkThreadDetailBean threadData = WorkSpState.getInstance().getThreadDetailData();
            if(threadData != null){
                String carTypeName = threadData.getCarTypeName();
                int carTypeId = threadData.getCarTypeId();
                if (StringUtils.isNotBlank(carTypeName)) {
                    getBinding().tvCartype.setText(carTypeName);
                    // carTypeId is a primitive here, so it is written whenever the name is not
                    // blank.
                    viewModel.carTypeId.setValue(carTypeId);
                }
            }
        }
        //来源2：从基本信息缓存读取车型
        else if(sourceType == 2) {
            BusInformationBean basicInformation = WorkSpState.getInstance().getBusBasicInformation();
            if(basicInformation != null){
                String carTypeName = basicInformation.getCarTypeStr();
                // Boxed here, so the id is set only when non-null, while the name may still be
                // shown without an id.
                Integer carTypeId = basicInformation.getCarTypeId();
                if(StringUtils.isNotBlank(carTypeName)) {
                    getBinding().tvCartype.setText(carTypeName);
                    if(carTypeId != null) {
                        viewModel.carTypeId.setValue(carTypeId);
                    }
                }
            }
        }
    }
}
