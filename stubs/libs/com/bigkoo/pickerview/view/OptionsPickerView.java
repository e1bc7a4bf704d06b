/*
 * Stand-in for Android-PickerView's OptionsPickerView (Android-PickerView is not served): one to
 * three linked wheels of options; submit hands the chosen positions to the
 * OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OptionsPickerBuilder options;
    private final WheelView[] wheels = new WheelView[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final int[] selected = new int[3];

    public OptionsPickerView(OptionsPickerBuilder options) {
        super(options.context);
        this.options = options;
        this.decorView = options.decorView;
        int layout = options.layoutRes != 0 ? options.layoutRes : R.layout.pickerview_options;
        contentView = LayoutInflater.from(context).inflate(layout, decorView, false);
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < 3; i++) {
            wheels[i] = contentView.findViewById(ids[i]);
            if (wheels[i] != null) {
                wheels[i].setTextColorCenter(options.textColorCenter);
                wheels[i].setTextColorOut(options.textColorOut);
                wheels[i].setDividerColor(options.dividerColor);
                final int level = i;
                wheels[i].setOnItemSelectedListener(index -> {
                    selected[level] = index;
                    for (int j = level + 1; j < 3; j++) {
                        selected[j] = 0;
                    }
                    refresh();
                });
            }
        }
        contentView.setBackgroundColor(options.bgColor);
        bindButtons(options.submitText, options.cancelText, options.titleText);
        selected[0] = options.option1;
        selected[1] = options.option2;
        selected[2] = options.option3;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /**
     * Only linked lists are supported: the second list is chosen by the first wheel's position and
     * the third by the first two. Android-PickerView also has setNPicker for independent wheels,
     * which this stub lacks.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            // The view handed over is the whole content view, while Android-PickerView passes the
            // view that was clicked to submit.
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], contentView);
        }
    }

    private List<T> level(int i) {
        if (i == 0) {
            return items1;
        }
        if (i == 1) {
            return items2 == null || selected[0] >= items2.size() ? null : items2.get(selected[0]);
        }
        if (items3 == null || selected[0] >= items3.size()) {
            return null;
        }
        List<List<T>> cities = items3.get(selected[0]);
        return cities == null || selected[1] >= cities.size() ? null : cities.get(selected[1]);
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            final List<T> list = level(i);
            if (list != null && selected[i] >= list.size()) {
                selected[i] = Math.max(0, list.size() - 1);
            }
            if (wheels[i] == null) {
                continue;
            }
            wheels[i].setVisibility(list == null ? View.GONE : View.VISIBLE);
            if (list == null) {
                continue;
            }
            wheels[i].setAdapter(new WheelAdapter<T>() {
                @Override
                public int getItemsCount() {
                    return list.size();
                }

                @Override
                public T getItem(int index) {
                    return list.get(index);
                }

                @Override
                public int indexOf(T o) {
                    return list.indexOf(o);
                }
            });
            wheels[i].setCurrentItem(selected[i]);
        }
    }
}
