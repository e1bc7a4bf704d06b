/*
 * Shows optional-item beans as rows, each with an icon, a name, a price line and a background
 * marking selection, and reports taps on the row's main layout. A tap goes first through
 * toggleSelection, which flips the tapped bean's flag, clears every other flag and pushes the list
 * back through setOptions for a redraw. Only then is the listener called with the bean. At most
 * one option is selected, and tapping the selected one leaves none selected. Row width depends on
 * how many options are held.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.utils.DateUtils;
import com.belsaren.bean.car.CarOptionalTypeSelectBean;
import com.belsaren.tab.carlibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;

public class CarSelectOptionTypeAdapter extends RecyclerView.Adapter<CarSelectOptionTypeAdapter.OptionViewHolder> {

    private List<CarOptionalTypeSelectBean> optionList = new ArrayList<>();

    private Context context;
    private OnOptionSelectListener listener;

    public CarSelectOptionTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return optionList != null ? optionList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final OptionViewHolder holder, int position) {

        //配置数量
        if(optionList.size()>3){
            // With more than three options, each row wraps its content width. With three or fewer,
            // it fills the parent width. Example: four options give WRAP_CONTENT and three give
            // MATCH_PARENT.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.mainLayout.setLayoutParams(layoutParams);
        }else{
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.mainLayout.setLayoutParams(params);
        }

        //配置数据
        if (optionList != null) {

            CarOptionalTypeSelectBean featureBean = optionList.get(position);
            if (featureBean != null) {

                String name = featureBean.getCustomizeProjectName();
                if (StringUtils.isNotBlank(name)) {
                    holder.nameView.setText(name);
                } else {
                    holder.nameView.setText("");
                }

                String icon = featureBean.getCustomizeProjectIcon();
                GlideImageLoader.loadAvatar(context, icon, holder.imageView);

                Double price = featureBean.getMarkupAmount();
                // A null amount and an amount of exactly 0.0 both show the fixed included-price
                // label. Any other amount, negative ones included, is formatted into the
                // string-resource template.
                if(price!=null){
                    if(price==0.00){
                        holder.priceView.setText("价格已包含");
                    }else{
                        String value = DateUtils.formatNumber(true, price);
                        String priceValue=String.format(context.getResources().getString(R.string.html_car_select_option_type_price_str),value);
                        if(StringUtils.isNotBlank(priceValue)){
                            holder.priceView.setText(priceValue);
                        }

                    }
                }else{
                    holder.priceView.setText("价格已包含");
                }

                // Both branches set a drawable, so a reused view never keeps another row's
                // highlight.
                boolean isSelected = featureBean.isCustomizeSelectType();
                if(isSelected){
                    holder.backgroundView.setBackgroundResource(R.drawable.shape_car_select_color_bg);
                }else{
                    holder.backgroundView.setBackgroundResource(R.drawable.shape_car_select_color_normal_bg);
                }
            }
        }

        // Clicks are taken from mainLayout, not the whole item view. The first click goes through
        // and others within 500 ms are dropped.
        RxView.clicks(holder.mainLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int location=holder.getAdapterPosition();
                if (location == RecyclerView.NO_POSITION) {
                    return;
                }
                // Flags change before the listener is called, so the bean it receives already
                // holds its new state. The listener runs even when the tap has just cleared the
                // selection.
                toggleSelection(location);
                CarOptionalTypeSelectBean bean = optionList.get(location);
                if(listener!=null){
                    listener.onOptionSelected(location,bean);
                }
            }
        });
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_car_select_optional_type_adapter_view,parent,false);
        return new OptionViewHolder(view);
    }

    /**
     * 设置监听
     */
    public void setListener(OnOptionSelectListener listener){
        this.listener=listener;
    }

    /**
     * 设置集合
     */
    public void setOptions(List<CarOptionalTypeSelectBean> list){
        // A null list is ignored. An empty list clears all rows.
        if(list!=null&& optionList !=null){
            optionList.clear();
            optionList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置当前选中项
     */
    private void toggleSelection(int location){
        // Example: with three options and option 1 selected, tapping 1 sets all three to false,
        // while tapping 2 sets only option 2 to true. Null beans are skipped.
        if (optionList != null) {
            // The copy is needed because setOptions clears optionList before adding the new items,
            // so passing optionList itself would leave it empty. The copy holds the same bean
            // objects, so the flags set through it are the ones the adapter keeps.
            List<CarOptionalTypeSelectBean> beanList=new ArrayList<>(optionList);

            for (int index = 0; index < beanList.size(); index++) {
                CarOptionalTypeSelectBean bean = beanList.get(index);
                if(bean!=null){
                    if (location == index) {
                        if(bean.isCustomizeSelectType()){
                            bean.setCustomizeSelectType(false);
                        }else{
                            bean.setCustomizeSelectType(true);
                        }
                    } else {
                        bean.setCustomizeSelectType(false);
                    }
                }
            }

            setOptions(beanList);
        }

    }

    /**
     * 选中事件监听
     */
    public interface OnOptionSelectListener {

        /**
         * 选中事件
         * @param location 选中位置
         * @param bean 选中对象
         */
        void onOptionSelected(int location, CarOptionalTypeSelectBean bean);
    }

    /**
     * 布局
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder{

        private final RelativeLayout backgroundView;
        private final ImageView imageView;
        private final TextView nameView;
        private final TextView priceView;
        private final LinearLayout mainLayout;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);

            backgroundView=itemView.findViewById(R.id.rl_select_optional_bg);
            imageView=itemView.findViewById(R.id.iv_optional_img);
            nameView=itemView.findViewById(R.id.tv_optional_name);
            priceView=itemView.findViewById(R.id.tv_optional_price_type);
            mainLayout=itemView.findViewById(R.id.ll_main_type);
        }
    }

}
