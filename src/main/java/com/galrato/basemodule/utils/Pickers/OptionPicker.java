/*
 * Wraps a generic options picker with fixed colors and reports the chosen indices to one listener,
 * tagged with a source string from the caller. buildPickerView must run before any other call that
 * touches the view. Callers then fill it with showSingleLevel or showTwoLevel and open it with
 * show, whose source string is passed back in the selection callback.
 */
package com.galrato.basemodule.utils.Pickers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker {

    private static OptionPicker instance;
    
    // 选项选择回调接口
    public interface OnOptionSelectedListener {
        void onOptionSelected(int option1Index, int option2Index, int option3Index, String sourceType);
    }
    
    private OnOptionSelectedListener listener;
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;
    /**
     * Set by show and sent back with each selection, so one listener can tell which show call a
     * choice came from; it stays null if show was never called.
     */
    private String sourceType;
    
    protected OptionPicker() {
    }
    
    /**
     * Returns a new picker on every call; the static field only keeps the latest one.
     */
    public static OptionPicker create() {
        instance = new OptionPicker();
        return instance;
    }
    
    // 构建并初始化PickerView
    public void buildPickerView(Context context) {
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (listener != null) {
                        listener.onOptionSelected(options1, options2, options3, sourceType);
                    }
                }
            })
            .setMaskColor(Color.parseColor("#1F020C23"))           // 蒙层背景色
            .setTitleColor(Color.parseColor("#020C23"))     // 标题文字颜色
            .setSubmitColor(Color.parseColor("#2878B9"))       // 确定按钮文字颜色
            .setBackgroundColor(Color.parseColor("#ffffff"))     // 背景颜色
            .setWheelBackgroundColor(Color.parseColor("#ffffff"))     //滚轮背景颜色 Night mode
            .setDividerColor(Color.parseColor("#020C23"))                 //设置分割线的颜色
            .build();
    }
    
    // 显示选择器
    public void show(String sourceType) {
        this.sourceType = sourceType;
        pickerView.show();
    }
    
    // 显示单级选择器
    public void showSingleLevel(List<String> items, int defaultSelect) {
        // defaultSelect is an index into items.
        pickerView.setSelectOptions(defaultSelect);
        pickerView.setPicker(items);
    }
    
    // 显示二级联动选择器
    public void showTwoLevel(List<String> options1Items, List<ArrayList<String>> options2Items, int option1Position, int option2Position) {
        // option2Position is an index within the inner list of options2Items at option1Position.
        pickerView.setSelectOptions(option1Position, option2Position);
        pickerView.setPicker(options1Items, options2Items);
    }
    
    // 设置选项选择监听器
    public void setListener(OnOptionSelectedListener listener) {
        // Replaces any earlier listener; with a null listener, selections go unreported.
        this.listener = listener;
    }
}
