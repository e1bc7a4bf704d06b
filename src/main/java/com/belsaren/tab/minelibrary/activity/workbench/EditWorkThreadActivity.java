/*
 * Edits a work lead's detail. initData takes a WorkThreadDetailBean and a lead id from the intent,
 * creates the options picker, and calls fillFormFromDetail. That method copies the detail into
 * both the form views and the view model's LiveData fields. Input listeners are attached only
 * afterwards. From then on each input writes its value straight into the matching view model
 * field: the two text watchers, the two switch buttons, the actual-use picker and the date picker.
 * Save calls submitWorkThread with those fields. When saveSuccess turns true, a thread-info update
 * event is posted and the screen finishes.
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
import com.blankj.utilcode.util.TimeUtils;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.DateUtils;
import com.galrato.basemodule.utils.RxBusEvents;
import com.galrato.basemodule.utils.TimePickerHelper;
import com.belsaren.bean.workthread.WorkThreadDetailBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityEditWorkThreadBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.EditWorkThreadViewModel;
import com.belsaren.tab.minelibrary.utils.WorkThreadSwitchButton;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import app.util.function.ActionConsumer;

import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;

import dictionary.ActualUseDictionary;
import picker.OptionsPickerHelper;

@Route(path = "/mineModule/path_mine_edit_work_thread_activity")
public class EditWorkThreadActivity extends BaseActivity<ActivityEditWorkThreadBinding, EditWorkThreadViewModel> implements OnOptionsSelectListener {
    /**
     * Null when the intent carries no "router_work_detail_source_type" parcelable.
     * fillFormFromDetail checks it before each use.
     */
    private WorkThreadDetailBean workThreadDetail;
    /**
     * Remembers the type the picker was last filled with; onOptionsSelect reads it to tell what a
     * selection means.
     */
    private OptionsPickerHelper pickerHelper;
    /**
     * Created once in initData and refilled before each show, so one picker view serves every
     * list.
     */
    private OptionsPickerView<Object> pickerView;
    private int workBenchIdType;

    @Override
    public void initParams() {
        ActivityComponentImpl.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectEditWorkThreadActivity(this);
    }

    @SuppressLint("SetTextI18n")
    private void fillFormFromDetail(){
        // The lead id is stored even without a detail, so a save still carries it.
        viewModel.leadId.setValue(workBenchIdType);
        if (workThreadDetail != null){
            viewModel.userId.setValue(workThreadDetail.getUserId());
            // Only 1 turns a switch on; any other value shows it off, while the raw value is still
            // stored in the view model.
            int whetherReplace = workThreadDetail.getWhetherReplace();
            getBinding().changeSwitch.setChange(whetherReplace == 1);
            int whetherAddBuy = workThreadDetail.getWhetherAddBuy();
            getBinding().addSwitch.setChange(whetherAddBuy == 1);
            viewModel.whetherReplace.setValue(whetherReplace);
            viewModel.whetherAddBuy.setValue(whetherAddBuy);
        }
        // -1 marks no actual use. The loop sets ownerText only when actualUse is a valid index
        // into the names list. For example, 2 with four names shows the name at index 2, while 7
        // leaves the text untouched.
        int actualUse = -1;
        if (workThreadDetail != null){
            actualUse = workThreadDetail.getActualUseName();
            viewModel.actualUseName.setValue(actualUse);
        }
        if (actualUse > -1){
            for (int i = 0; i < ActualUseDictionary.getActualUseNames().size(); i++){
                if (actualUse == i){
                    getBinding().ownerText.setText(ActualUseDictionary.getActualUseNames().get(i));
                }
            }
        }
        String remark = "";
        if (workThreadDetail != null){
            remark = workThreadDetail.getRemarks();
        }
        // A blank remark leaves the notes, the counter and viewModel.remarks unset. Here the
        // counter counts the raw remark, but the watcher added later counts trimmed text. So "ab "
        // shows 3/200 now and 2/200 after the first edit.
        if (StringUtils.isNotBlank(remark)){
            getBinding().notesText.setText(remark);
            getBinding().numText.setText(remark.length() + "/200");
            viewModel.remarks.setValue(remark);
        }
        String userName = "";
        if (workThreadDetail != null){
            userName = workThreadDetail.getUserName();
        }
        if (StringUtils.isNotBlank(userName)){
            getBinding().nameText.setText(userName);
            viewModel.userName.setValue(userName);
        }
        String time = "";
        if (workThreadDetail != null){
            // The shown time includes hours and minutes; the date picker in initEvents writes only
            // "yyyy-MM-dd". Without a detail, timeText is set to an empty string.
            time = DateUtils.formatMillis(workThreadDetail.getExpectedTestDriveTime(), "yyyy-MM-dd HH:mm");
            viewModel.expectedTestDriveTime.setValue(workThreadDetail.getExpectedTestDriveTime());
        }
        getBinding().timeText.setText(time);
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // 5 is the type the actual-use picker is opened with
        if (pickerHelper.getType() == 5) {
            // options1 indexes the same names list that the owner click passed to setPickerData,
            // so it is also the value stored for actualUseName.
            getBinding().ownerText.setText(ActualUseDictionary.getActualUseNames().get(options1));
            viewModel.actualUseName.setValue(options1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_work_thread;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        setThrottledClick500(getBinding().titleBar.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        setThrottledClick500(getBinding().ownerText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Refilling the shared picker with type 5 is what lets onOptionsSelect recognise
                // the result as an actual-use choice.
                pickerHelper.setPickerData(pickerView, ActualUseDictionary.getActualUseNames(), 5);
                pickerView.show();
            }
        });
        setThrottledClick500(getBinding().timeText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The selectable range ends at the date DateUtils.addMonths(6) returns.
                Calendar endDate = DateUtils.addMonths(6);
                TimePickerHelper.create().showDatePickerWithEnd(EditWorkThreadActivity.this, endDate).setListenerWithCode(new TimePickerHelper.TimeSelectListener() {
                    @Override
                    public void onTimeSelect(Long id, String code) {
                        // Only the display is formatted as a date; the view model receives the
                        // selected millis unchanged, and a blank formatted string skips both.
                        String time = TimeUtils.millis2String(id.longValue(), "yyyy-MM-dd");
                        if (StringUtils.isNotBlank(time)){
                            getBinding().timeText.setText(time);
                            viewModel.expectedTestDriveTime.setValue(id);
                        }
                    }
                }, "work_predict_test_drive_time_code").dismissPicker();
            }
        });
        setThrottledClick500(getBinding().saveText, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Submits whatever the view model fields hold at that moment. Fields never filled
                // and never edited keep their initial values.
                viewModel.submitWorkThread();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both extras must be read before fillFormFromDetail, and the picker must exist before the
        // owner click can use it.
        workThreadDetail = getIntent().getParcelableExtra("router_work_detail_source_type");
        workBenchIdType = getIntent().getIntExtra("router_work_bench_id_type", 0);
        getBinding().titleBar.tvTitleName.setText(getResources().getString(R.string.item_title_edit_work_thread_text));
        pickerHelper = new OptionsPickerHelper();
        pickerView = pickerHelper.createPicker(this, this);
        fillFormFromDetail();
        // Attached after fillFormFromDetail, so filling notesText does not pass through this
        // watcher.
        getBinding().notesText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length, but the untrimmed text is what gets
                // stored.
                getBinding().numText.setText(s.toString().trim().length() + "/200");
                viewModel.remarks.setValue(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewModel.saveSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    // Listeners on the bus are told the lead info changed before this screen
                    // closes.
                    RxBusEvents.getInstance().postThreadInfoDataUpdate();
                    finish();
                }
            }
        });
        getBinding().addSwitch.setmButtonInterface(new WorkThreadSwitchButton.OnSwitchListener() {
            @Override
            public void onSwitch(boolean enable) {
                // Stores 1 or 0, matching the == 1 test fillFormFromDetail uses when reading the
                // detail.
                viewModel.whetherAddBuy.setValue(enable ? 1 : 0);
            }
        });
        getBinding().changeSwitch.setmButtonInterface(new WorkThreadSwitchButton.OnSwitchListener() {
            @Override
            public void onSwitch(boolean enable) {
                viewModel.whetherReplace.setValue(enable ? 1 : 0);
            }
        });
        getBinding().nameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the notes, the name is stored trimmed.
                viewModel.userName.setValue(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
