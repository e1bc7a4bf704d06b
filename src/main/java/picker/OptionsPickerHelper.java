package picker;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One options picker that a screen fills with one list or another before each show; the type
 * code given with the list tells the screen's listener which list was picked from.
 */
public class OptionsPickerHelper {
    private int type;

    public OptionsPickerView<Object> createPicker(Context context, OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(context, listener)
                .setTitleColor(Color.parseColor("#020C23"))
                .setSubmitColor(Color.parseColor("#2878B9"))
                .setDividerColor(Color.parseColor("#020C23"))
                .build();
    }

    public OptionsPickerView<Object> createPickerView(Context context, OnOptionsSelectListener listener) {
        return createPicker(context, listener);
    }

    public void setPickerData(OptionsPickerView<Object> picker, List<String> items, int type) {
        this.type = type;
        picker.setPicker(new ArrayList<Object>(items));
    }

    public void setOptions(OptionsPickerView<Object> picker, List<String> items, int type) {
        setPickerData(picker, items, type);
    }

    public int getType() {
        return type;
    }

    public int getCurrentType() {
        return type;
    }
}
