/*
 * Builds a themed single-level options picker and fills it with lists. setPickerData records a
 * caller-chosen type with each list, and getType returns the last one, so one selection listener
 * can tell which list a chosen index belongs to.
 */
package picker;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/** One single-level options picker a screen reuses for several lists; the type says which list it shows now. */
public class OptionsPickerHelper {

    /**
     * Set only by setPickerData, and 0 until the first call.
     */
    private int type;

    public OptionsPickerView<Object> createPicker(Context context, OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(context, listener)
                .setTitleColor(Color.parseColor("#020C23"))
                .setSubmitColor(Color.parseColor("#2878B9"))
                .setBgColor(Color.parseColor("#ffffff"))
                .build();
    }

    public void setPickerData(OptionsPickerView pickerView, List items, int type) {
        this.type = type;
        pickerView.setPicker(items);
    }

    public int getType() {
        return type;
    }
}
