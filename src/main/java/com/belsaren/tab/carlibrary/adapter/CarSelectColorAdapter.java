/*
 * Shows a list of color beans as rows, each with an icon, a name and a background that marks
 * selection, and reports taps to a listener. setColors replaces the held items and redraws, and
 * onBindViewHolder fills each row from its bean and wires a click stream on it. A tap passes the
 * row's current position and bean to the listener, then setSelectedIndex flags that bean and
 * clears the flag on every other one. After a tap, at most one bean is flagged.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.belsaren.bean.car.CarModelColorBean;
import com.belsaren.tab.carlibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;

public class CarSelectColorAdapter extends RecyclerView.Adapter<CarSelectColorAdapter.ColorViewHolder> {

    private List<CarModelColorBean> colorList = new ArrayList<>();

    private Context context;
    private OnColorSelectListener listener;

    public CarSelectColorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return colorList != null ? colorList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final ColorViewHolder holder, int position) {
        if (colorList != null) {

            CarModelColorBean featureBean = colorList.get(position);
            if (featureBean != null) {

                String icon = featureBean.getColorIcon();
                GlideImageLoader.loadAvatar(context, icon, holder.image);

                String name = featureBean.getColorName();
                // A blank or null name clears the text, so a reused view does not keep its old
                // name.
                if (StringUtils.isNotBlank(name)) {
                    holder.nameView.setText(name);
                } else {
                    holder.nameView.setText("");
                }

                // The background comes from the bean's own flag, so selection survives rebinding.
                // Both branches set a drawable, so a reused view never keeps an old highlight.
                boolean isSelected = featureBean.isCustomizeSelectType();
                if (isSelected) {
                    holder.backgroundView.setBackgroundResource(R.drawable.shape_car_select_color_bg);
                } else {
                    holder.backgroundView.setBackgroundResource(R.drawable.shape_car_select_color_normal_bg);
                }
            }
        }

        // throttleFirst lets the first click through and drops further clicks on the same row for
        // 500 ms, so a double tap reaches the listener once.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The position is read at click time instead of using the bound position, because
                // rows may have moved since binding. NO_POSITION means the row is being removed,
                // and the tap is ignored.
                int location = holder.getAdapterPosition();
                if (colorList != null && location != RecyclerView.NO_POSITION) {
                    CarModelColorBean beanYoHistory = colorList.get(location);
                    // The listener is called before the flags change, so the bean it gets still
                    // holds its old flag. With no listener set, the highlight is not updated
                    // either.
                    if (listener != null) {
                        listener.onColorSelected(location, beanYoHistory);
                        setSelectedIndex(location);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_select_color_adapter_view, parent, false);
        return new ColorViewHolder(view);
    }

    /**
     * 设置监听
     */
    public void setListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 设置集合
     */
    public void setColors(List<CarModelColorBean> list) {
        if (list != null && colorList != null) {
            colorList.clear();
            colorList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置当前选中项
     */
    private void setSelectedIndex(int location) {
        if (colorList != null) {
            for (int index = 0; index < colorList.size(); index++) {
                CarModelColorBean bean = colorList.get(index);
                if (bean != null) {
                    if (location == index) {
                        bean.setCustomizeSelectType(true);
                    } else {
                        bean.setCustomizeSelectType(false);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 选中事件监听
     */
    public interface OnColorSelectListener {
        /**
         * 选中事件
         *
         * @param location 选中位置
         * @param bean     选中对象
         */
        void onColorSelected(int location, CarModelColorBean bean);
    }

    /**
     * 布局
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final TextView nameView;
        private final RelativeLayout backgroundView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.iv_color_img);
            nameView = itemView.findViewById(R.id.tv_color_name);
            backgroundView = itemView.findViewById(R.id.rl_select_color_bg);
        }
    }

}
