/*
 * Stand-in for Android-PickerView's OptionsPickerBuilder (Android-PickerView is not served):
 * keeps the settings this app gives and builds an OptionsPickerView from them.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener optionsSelectListener;
    public ViewGroup decorView;
    public int layoutRes;
    public CustomListener customListener;
    public int option1;
    public int option2;
    /**
     * option3 is never set in this stub because there is no three-argument setSelectOptions, so it
     * stays 0; Android-PickerView's builder does have setSelectOptions(int, int, int).
     */
    public int option3;
    /**
     * No setter fills submitText, cancelText or titleText in this stub, so they stay null and the
     * layout's own button and title text shows; Android-PickerView's builder sets them through
     * setSubmitText, setCancelText and setTitleText.
     */
    public String submitText;
    public String cancelText;
    public String titleText;
    /**
     * OptionsPickerView never reads submitColor, titleColor, titleBgColor or maskColor, so these
     * setters change nothing on screen here, unlike Android-PickerView, which applies them.
     */
    public int submitColor = Color.BLUE;
    public int titleColor = Color.BLACK;
    public int titleBgColor = Color.WHITE;
    public int bgColor = Color.WHITE;
    public int maskColor;
    public int dividerColor = Color.LTGRAY;
    public int textColorCenter = Color.BLACK;
    public int textColorOut = Color.GRAY;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        this.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setBackgroundColor(int color) {
        return setBgColor(color);
    }

    public OptionsPickerBuilder setWheelBackgroundColor(int color) {
        return setBgColor(color);
    }

    public OptionsPickerBuilder setMaskColor(int color) {
        maskColor = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextColor(int color) {
        textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setTextColor(int color) {
        textColorOut = color;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
