/*
 * Shows car style beans as rows, each with a style name, a type name, a price built from a string
 * template, a thumbnail and a nested vertical list of selling features. Each row holder owns its
 * own CarSelectModelTextAdapter for the features, and this adapter registers itself as that
 * adapter's listener. A tap on the row, or on any feature line inside it, ends in dispatchClick
 * with the outer row index, which hands the bean to the OnModelSelectListener. No selection state
 * is kept or drawn here.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.utils.DateUtils;
import com.belsaren.bean.car.CarModelStyleBean;
import com.belsaren.tab.carlibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;

public class CarSelectModelAdapter extends RecyclerView.Adapter<CarSelectModelAdapter.ModelViewHolder> implements CarSelectModelTextAdapter.OnTextSelectListener {

    private List<CarModelStyleBean> modelList=new ArrayList<>();

    private Context context;
    private OnModelSelectListener listener;

    public CarSelectModelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return modelList != null ? modelList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final ModelViewHolder holder, int position) {

        if (modelList != null) {

            if (holder.textListAdapter != null) {
                // This is set on every bind, so taps in the nested list always come back to this
                // adapter's onTextSelected.
                holder.textListAdapter.setListener(this);
            }

            CarModelStyleBean featureBean = modelList.get(position);
            if(featureBean!=null){

                String type=featureBean.getCarStyleName();
                if(StringUtils.isNotBlank(type)){
                    holder.typeView.setText(type);
                }else{
                    holder.typeView.setText("");
                }

                String name=featureBean.getCustomizeCarTypeName();
                if(StringUtils.isNotBlank(name)){
                    holder.textAdapter.setText(name);
                }else{
                    holder.textAdapter.setText("");
                }

                Double price=featureBean.getSellPrice();
                // A null price clears the text. The formatted
                // value is inserted into the string-resource template.
                if(price!=null){
                    String value = DateUtils.formatNumber(true, price);
                    String priceValue=String.format(context.getResources().getString(R.string.html_car_select_model_price),value);
                    holder.priceView.setText(priceValue);
                }else{
                    holder.priceView.setText("");
                }

                String icon=featureBean.getCustomizeCarTypeIcon();
                GlideImageLoader.loadThumbnailImage(context,icon,holder.imageView);

                List<String> descList=featureBean.getSellingFeatures();
                if(holder.textListAdapter!=null){
                    // Tags the nested adapter with this row's outer position. It comes back as the
                    // first argument of onTextSelected. A missing feature list clears the
                    // texts.
                    holder.textListAdapter.setSelectedIndex(position);
                    holder.textListAdapter.setTexts(descList!=null?descList:new ArrayList<String>());
                }
            }

        }

        // The first click goes through and others on the same row within 500 ms are dropped. The
        // position is read at click time because rows may have shifted since binding.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int location=holder.getAdapterPosition();
                // NO_POSITION (-1) is not checked here. dispatchClick's range check rejects it,
                // along with any index past the end.
                dispatchClick(location);
            }
        });
    }

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_car_model_adapter_layout,parent,false);
        return new ModelViewHolder(view);
    }

    /**
     * 设置监听
     */
    public void setListener(OnModelSelectListener listener){
        this.listener=listener;
    }

    /**
     * 设置内容
     */
    public void setModels(List<CarModelStyleBean> list){
        if(list!=null&&modelList!=null){
            modelList.clear();
            modelList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * location is the outer row index that onBindViewHolder stored in the nested adapter. The
     * feature's own position and text are dropped, so a tap on a feature line acts as a tap on its
     * row. Example: tapping the second feature of row 3 gives onTextSelected(3, 1, text) and then
     * dispatchClick(3).
     */
    @Override
    public void onTextSelected(int location,int position, String name) {
        dispatchClick(location);
    }

    /**
     * 处理点击事件
     */
    private void dispatchClick(int location){
        if(modelList!=null&&location>=0&&location<modelList.size()){
            CarModelStyleBean bean=modelList.get(location);
            if(bean!=null&&listener!=null){
                listener.onModelSelected(location,bean);
            }
        }
    }
    /**
     * 选中事件监听
     */
    public interface OnModelSelectListener {

        /**
         * 选中事件
         * @param location 选中位置
         * @param bean 选中对象
         */
        void onModelSelected(int location, CarModelStyleBean bean);
    }

    /**
     * 布局
     */
    public class ModelViewHolder extends RecyclerView.ViewHolder{

        private final TextView typeView;
        private final TextView textAdapter;
        private final TextView priceView;
        private final ImageView imageView;
        private final RecyclerView recyclerView;
        private final LinearLayout mainLayout;
        private final CarSelectModelTextAdapter textListAdapter;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);

            typeView=itemView.findViewById(R.id.tv_model_type);
            textAdapter=itemView.findViewById(R.id.tv_model_name);
            priceView=itemView.findViewById(R.id.tv_model_price);
            imageView=itemView.findViewById(R.id.iv_model_img);
            recyclerView=itemView.findViewById(R.id.recycler_car_model);
            mainLayout=itemView.findViewById(R.id.ll_item_main_view);

            // Each holder builds one layout manager and one nested adapter when it is created.
            // Later binds only refill that adapter, so a feature list stays with its holder when
            // the holder is reused.
            LinearLayoutManager manager=new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);

            //设置适配器
            textListAdapter=new CarSelectModelTextAdapter(context);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(textListAdapter);
        }
    }
}
