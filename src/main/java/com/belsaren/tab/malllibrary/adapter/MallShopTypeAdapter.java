/*
 * Recycler adapter for a row of mall categories, each showing an optional icon and a name coloured
 * by whether it is selected. The selection is stored in each MallTypeBean's selectType flag, not
 * in the adapter. A click on an unselected row first tells the listener, then marks only that
 * position as selected and redraws every row so the colours follow.
 */
package com.belsaren.tab.malllibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.belsaren.bean.mall.MallTypeBean;
import com.belsaren.tab.malllibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.image.glide.GlideImageLoader;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.functions.Consumer;

public class MallShopTypeAdapter extends RecyclerView.Adapter<MallShopTypeAdapter.MallTypeViewHolder> {

    /**
     * setTypes copies references, so the selection flags set on click change the caller's own
     * MallTypeBean objects.
     */
    private List<MallTypeBean> types;
    private Context context;
    /**
     * Called with the clicked position and bean before the adapter moves the selection, so during
     * the call the old type is still marked selected.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(int position, MallTypeBean type);
    }

    /**
     * May be null; clicks still move the selection without it.
     */
    private OnTypeSelectedListener listener;

    public MallShopTypeAdapter(Context context) {
        types = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return types != null ? types.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MallTypeViewHolder holder, int position) {

        if(types != null){

            MallTypeBean type = types.get(position);
            if (type != null){
                // A blank or null icon URL hides the image view, so a recycled row shows no image
                // left from an earlier type.
                String iconUrl = type.getCommodityClassifyIcon();
                if (StringUtils.isNotBlank(iconUrl)){
                    holder.iconView.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadWebpImage(context, iconUrl, holder.iconView);
                }else{
                    holder.iconView.setVisibility(View.GONE);
                }

                String typeName = type.getCommodityClassifyName();

                // A blank name is shown as a single space, which also replaces text left over from
                // a recycled row.
                if(StringUtils.isNotBlank(typeName)){
                    holder.nameView.setText(typeName);
                }else{
                    holder.nameView.setText(" ");
                }

                // Selected types use color_2878B9 and others color_020C23; the colour is set on
                // every bind, so recycled rows show the right one.
                if(type.isSelectType()){
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.color_2878B9));
                }else{
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.color_020C23));
                }

            }
        }

        // Throttled item clicks select this type and deselect all others
        RxView.clicks(holder.itemView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The position is read when the click happens rather than taken from the bind,
                // because rows may have moved since; NO_POSITION means the row is no longer in the
                // adapter, and the click is dropped.
                int selectPosition = holder.getAdapterPosition();
                if (selectPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                MallTypeBean type = types.get(selectPosition);
                if(type != null) {
                    // Clicking the type that is already selected does nothing and fires no
                    // callback.
                    if(type.isSelectType()){
                        return;
                    }
                    if(listener != null){
                        listener.onTypeSelected(selectPosition,type);
                    }
                    if (types != null){
                        // Afterwards exactly the clicked index is selected: clicking position 2 of
                        // 4 types leaves the flags false, false, true, false.
                        for(int i = 0; i < types.size(); i++){
                            MallTypeBean typeBean = types.get(i);
                            if(i == selectPosition){
                                typeBean.setSelectType(true);
                            }else{
                                typeBean.setSelectType(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MallTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mall_shop_type_adapter_layout, parent, false);
        return new MallTypeViewHolder(view);
    }

    /**
     * Null leaves the types as they are; otherwise they are replaced and every row is redrawn.
     */
    public void setTypes(List<MallTypeBean> types) {
        if(types!=null && this.types !=null){
            this.types.clear();
            this.types.addAll(types);
            notifyDataSetChanged();
        }
    }

    public class MallTypeViewHolder extends RecyclerView.ViewHolder{

        private final ImageView iconView;
        private final TextView nameView;

        public MallTypeViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.iv_icon_img);
            nameView = itemView.findViewById(R.id.tv_type_name);
        }
    }
}
