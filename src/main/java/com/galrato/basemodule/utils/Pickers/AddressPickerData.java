package com.galrato.basemodule.utils.Pickers;

import com.bigkoo.pickerview.view.OptionsPickerView;

/** AddressDataProvider under the name the Me-tab profile screen uses; setPickerView loads the picker. */
public class AddressPickerData extends AddressDataProvider {

    public void setPickerView(OptionsPickerView<Object> pickerView) {
        loadOptions(pickerView);
    }
}
