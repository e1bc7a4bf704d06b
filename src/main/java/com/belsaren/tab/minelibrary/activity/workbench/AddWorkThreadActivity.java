/*
 * Collects the fields of a new work thread and submits them through the view model. initData
 * builds the pickers and attaches text and switch listeners that write each choice into the view
 * model's LiveData fields, initEvents binds throttled clicks that open pickers or submit, and
 * observers copy view-model values back into the labels. The activity is the callback for both the
 * date picker and the shared options picker, whose type code (4 for car type, 5 for actual use)
 * tells onOptionsSelect which list the chosen index refers to. The layout and the view model both
 * get finishListener so either can close the screen.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.DateUtils;
import com.belsaren.bean.workthread.SourceActionDTO;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityAddWorkThreadViewLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.AddWorkThreadViewModel;
import com.belsaren.tab.minelibrary.utils.TimePickerUtil;
import com.belsaren.tab.minelibrary.utils.WorkThreadSwitchButton;

import app.util.function.ActionConsumer;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import dictionary.ActualUseDictionary;
import picker.OptionsPickerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Route(path = "/mineModule/path_mine_add_thread_activity")
public class AddWorkThreadActivity extends BaseActivity<ActivityAddWorkThreadViewLayoutBinding
        , AddWorkThreadViewModel>
        implements OnTimeSelectListener, OnOptionsSelectListener {

    /**
     * 日期选择
     */
    private TimePickerView timePicker;
    /**
     * 自定义选择器
     */
    private OptionsPickerHelper pickerManager;
    /**
     * 选择器画面
     */
    private OptionsPickerView<Object> optionsPicker;

    /**
     * 车型名
     */
    private List<String> carTypeNames = new ArrayList<>();

    /**
     * 关闭画面
     */
    public FinishListener finishListener = new FinishListener();

    @Override
    public void initParams() {
        // Builds a new component from the application component and a MineViewModelProvider bound
        // to this activity, and injects this activity with it.
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                //显式注入ViewModelProvider
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectAddWorkThreadActivity(this);
    }

    /**
     * 初始化views
     *
     */
    @Override
    public void initViews() {
        // The layout's eventListener variable gets finishListener so a bound view can call
        // finishActivity; initData passes the same object to the view model.
        getBinding().setEventListener(finishListener);
    }

    /**
     * 关闭画面
     */
    public class FinishListener {
        /**
         * Non-static inner class, so finish() here closes the enclosing activity.
         */
        public void finishActivity() {
            finish();
        }
    }

    /**
     * 日期选择器回调
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        // Formats the date as yyyy-MM-dd for the label and moves the update onto the main thread;
        // the view model instead stores the epoch milliseconds as text, so a date whose getTime()
        // is 86400000 is kept as "86400000".
        io.reactivex.Observable.just(DateUtils.formatDate(date, "yyyy-MM-dd"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer<String>() {
                    @Override
                    public void accept(String text) throws Exception {
                        getBinding().timeText.setText(text);
                        viewModel.expectedTestDriveTime.setValue(String.valueOf(date.getTime()));
                    }
                });
    }

    /**
     * 通用回调
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // The shared picker is dismissed before its selection is applied.
        optionsPicker.dismiss();

        // The type code set when the picker was opened tells which list options1 indexes: 4 means
        // car series, 5 means actual-use items.
        if (pickerManager.getType() == 4) {
            // carTypeNames was built from carSeriesData in the same order, so options1 picks the
            // same entry in both; this relies on carSeriesData not changing while the picker is
            // open.
            getBinding().carTypeText.setText(viewModel.carSeriesData.getValue().get(options1).getCarTypeName());
            viewModel.carTypeId.setValue(viewModel.carSeriesData.getValue().get(options1).getCarTypeId());
        } else if (pickerManager.getType() == 5) {
            getBinding().ownerText.setText(ActualUseDictionary.getItems().get(options1));
            // The view model gets the index, not the text: choosing the third item stores 2.
            viewModel.actualUseName.setValue(options1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_work_thread_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return com.belsaren.tab.minelibrary.BR.viewWork;
    }

    @Override
    public void initEvents() {
        // The base class's events are set up before this screen's own.
        super.initEvents();

        /**
         * 返回按钮
         */
        setThrottledClick500(getBinding().titleBar.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        /**
         * 点击提交按钮
         */
        setThrottledClick500(getBinding().saveText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Takes no arguments: the listeners and picker callbacks have already written each
                // field into the view model's LiveData.
                viewModel.submitAddWorkThread();
            }
        });

        /**
         * 点击区域
         */
        setThrottledClick500(getBinding().areaText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewModel.showAddressSelect();
            }
        });

        /**
         * 点击时间
         */
        setThrottledClick500(getBinding().timeText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // timePicker stays null if building it failed in initData, and then this tap does
                // nothing.
                if (timePicker != null) {
                    timePicker.show();
                }
            }
        });

        /**
         * 点击基础动作
         */
        setThrottledClick500(getBinding().baseText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewModel.showSourcePicker();
            }
        });

        /**
         * 点击动作
         */
        setThrottledClick500(getBinding().actionText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewModel.showSourceActionPicker();
            }
        });

        /**
         * 点击跟进人
         */
        setThrottledClick500(getBinding().followerText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewModel.showFollowerPicker();
            }
        });

        /**
         * 点击车型
         */
        setThrottledClick500(getBinding().carTypeText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Rebuilt on every tap from the current carSeriesData; without the clear, two taps
                // over 3 series would leave 6 names.
                carTypeNames.clear();

                for (int index = 0; index < viewModel.carSeriesData.getValue().size(); index++) {
                    // String.valueOf turns a null name into the text "null" instead of failing.
                    carTypeNames.add(String.valueOf(viewModel.carSeriesData.getValue().get(index).getCarTypeName()));
                }

                // The 4 here is the code onOptionsSelect compares getType() against.
                pickerManager.setPickerData(optionsPicker, carTypeNames, 4);
                optionsPicker.show();
            }
        });

        setThrottledClick500(getBinding().ownerText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Same picker, loaded with the actual-use items under code 5.
                pickerManager.setPickerData(optionsPicker, ActualUseDictionary.getItems(), 5);
                optionsPicker.show();
            }
        });

        viewModel.getSourceActionData().observe(this, new Observer<SourceActionDTO>() {
            @Override
            public void onChanged(SourceActionDTO sourceActionDTO) {
                // The action label changes only for a non-null DTO with a non-blank name;
                // otherwise the previous text stays.
                if (sourceActionDTO != null) {
                    String actionItem = sourceActionDTO.getTypeName();
                    if (StringUtils.isNotBlank(actionItem)) {
                        getBinding().actionText.setText(actionItem);
                    }
                }
            }
        });

        /**
         * 基础动作监听
         */
        viewModel.sourceText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Shown as is, unlike the follower and address labels, which skip blank values.
                getBinding().baseText.setText(s);
            }
        });

        /**
         * 工作跟进人监听
         */
        viewModel.followerName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Blank names are ignored, so an earlier follower name stays visible.
                if (StringUtils.isNotBlank(s)) {
                    getBinding().followerText.setText(viewModel.followerName.getValue());
                }
            }
        });
    }

    /**
     * 主要处理UI的初始化
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getBinding().titleBar.tvTitleName.setText(getResources().getString(R.string.item_title_work_add_thread_text));

        //ViewModel的初始化
        viewModel.initPresenters();
        viewModel.initMultiPicker(this);
        viewModel.showAddressPicker(this);

        // 初始化日期选择
        try {
            // A failure is only printed, so the screen still opens without a date picker; the time
            // click checks for null.
            timePicker = TimePickerUtil.buildTimePicker(this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The view model gets the same finishListener the layout uses.
        viewModel.setEventListener(finishListener);

        // 通用选择器
        pickerManager = new OptionsPickerHelper();
        // One picker instance, with this activity as its selection callback, serves both the
        // car-type and actual-use lists.
        optionsPicker = pickerManager.createPicker(this, this);

        viewModel.getAddressText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Blank addresses leave the area label unchanged.
                if (StringUtils.isNotBlank(s)) {
                    getBinding().areaText.setText(s);
                }
            }
        });

        //默认增加动作可为选中状态
        getBinding().addSwitch.setChange(true);

        //默认变更动作可为选中状态
        getBinding().changeSwitch.setChange(true);

        /**
         * 字数统计
         */
        getBinding().notesEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the trimmed length while remarks stores the untrimmed text: "
                // ab " shows 2/200 but saves "  ab "; the 200 is only displayed, not checked here.
                getBinding().numText.setText(s.toString().trim().length() + "/200");
                viewModel.remarks.setValue(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        /**
         * 新增动作切换监听
         */
        getBinding().addSwitch.setmButtonInterface(new WorkThreadSwitchButton.OnSwitchListener() {
            @Override
            public void onSwitch(boolean status) {
                // Checked maps to 1 and unchecked to 0; the initial setChange(true) above runs
                // before this listener is attached.
                viewModel.whetherAddBuy.setValue(status ? 1 : 0);
            }
        });

        /**
         * 更改动作切换监听
         */
        getBinding().changeSwitch.setmButtonInterface(new WorkThreadSwitchButton.OnSwitchListener() {
            @Override
            public void onSwitch(boolean status) {
                // Same 1/0 mapping, stored in whetherReplace.
                viewModel.whetherReplace.setValue(status ? 1 : 0);
            }
        });
    }
}
