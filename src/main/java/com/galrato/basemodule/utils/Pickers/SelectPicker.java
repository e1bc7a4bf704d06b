package com.galrato.basemodule.utils.Pickers;

/** OptionPicker under the names the Me-tab profile screen uses. */
public class SelectPicker extends OptionPicker {

    public interface OnOptionSelectListener extends OnOptionSelectedListener {
    }

    public static SelectPicker create() {
        return new SelectPicker();
    }
}
