/*
 * Adapter for a row of order-step titles in which one bean carries the selectTab flag. Rows are
 * styled by that flag. A tap reaches selectItem through dispatchSelect: it finds the selected
 * index and blocks forward jumps with a toast naming the current step. It also ignores the current
 * step and passes earlier positions to the listener. The adapter never changes the flags itself,
 * so a new selection appears only after setItems is called with updated beans. selectPrevious
 * steps back one position through the same path.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.beans.OrderTabTitleBean;

import java.util.ArrayList;
import java.util.List;

public class CarOrderTitleSelectAdapter extends RecyclerView.Adapter<CarOrderTitleSelectAdapter.TitleViewHolder> {

    private List<OrderTabTitleBean> items = new ArrayList<>();
    private Context context;
    private OnOrderTitleSelectListener listener;

    public CarOrderTitleSelectAdapter(Context context) {
         this.context = context;

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    private void selectItem( int position) {
        if(items == null){
            return;
        }

        // Stays -1 if no bean is flagged; if several are flagged, the last flagged index wins.
        int currentPosition = -1;

        for (int i = 0; i < items.size(); i++) {
            OrderTabTitleBean bean = items.get(i);
            if(bean != null){
                boolean isSelect = bean.isSelectTab();
               if(isSelect){
                   currentPosition = i;
               }
            }
        }

        if(currentPosition == -1){
            // With no selected tab, taps do nothing.
            return;
        }



        // 点击位置大于当前选择位置,表示下一个位置不允许选择，需要提示完成当前步骤，才能点击选择
        if(position > currentPosition){
            // With step 1 selected, tapping step 3 shows a toast with step 1's title and the
            // listener hears nothing.
            OrderTabTitleBean bean = items.get(currentPosition);
             if(bean != null){
                 ToastUtils.showShort("请选择: " + bean.getNameTitle());
             }
        }else{
            // Tapping the step that is already selected does nothing.
            if(position == currentPosition) return;
            if(listener != null){
                // Only earlier positions reach the listener, and the selectTab flags stay
                // unchanged here.
                listener.onTitleSelected(position);
            }
        }

    }

    /**
     * Returns TRUE only when a flagged tab sits past index 0. It then sends currentPosition - 1
     * through selectItem, so with step 2 selected the listener gets 1. The result is TRUE even
     * when no listener is set, and FALSE for no selection or the first step.
     */
    public Boolean  selectPrevious(){
        if(items == null){
            return Boolean.FALSE;
        }
        int currentPosition = -1 ;
        for (int i = 0; i < items.size(); i++) {
            OrderTabTitleBean bean = items.get(i);
            if(bean != null){
                boolean isSelect = bean.isSelectTab();
               if(isSelect){
                   currentPosition = i;
               }
            }
        }

        if(currentPosition == -1){
            return Boolean.FALSE;
        }

        if(currentPosition == 0){
            return Boolean.FALSE;
        }else{
            selectItem(currentPosition - 1);
            return Boolean.TRUE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        if(items != null){
            OrderTabTitleBean tabBean = items.get(position);
            boolean isSelect = tabBean.isSelectTab();
            TitleViewHolder.getTitleText(holder).setText(tabBean.getNameTitle());
            // Both branches set background and text colour because holders are reused across
            // selected and unselected rows.
            if(isSelect){
                TitleViewHolder.getContainer(holder).setBackgroundResource(R.drawable.shape_order_select_adapter_item_bg);
                TitleViewHolder.getTitleText(holder).setTextColor(Color.parseColor("#020C23"));
            }else{
                TitleViewHolder.getContainer(holder).setBackgroundResource(R.drawable.shape_order_normal_adapter_item_bg);
                TitleViewHolder.getTitleText(holder).setTextColor(Color.parseColor("#99020C23"));
            }

        }
        // A fresh listener is attached on every bind. It reads the holder's position at click time
        // rather than the bound position, so it stays correct after changes, and it drops clicks
        // while the holder has no position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int key = holder.getAdapterPosition();
                if (key == RecyclerView.NO_POSITION) return;
                dispatchSelect(CarOrderTitleSelectAdapter.this,key);
            }
        });
    }


    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_order_title_select_adapter,parent,false);
        return new TitleViewHolder(view);
    }

    public void setItems(List<OrderTabTitleBean> items) {
        if(items == null || this.items == null){
            return;
        }

        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();

    }



    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout container;
        private final TextView titleText;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            container  = itemView.findViewById(R.id.rl_main_view);
            titleText = itemView.findViewById(R.id.tv_title_name);
        }
        public static TextView getTitleText(TitleViewHolder holder) {
            return holder.titleText;
        }
        public static RelativeLayout getContainer(TitleViewHolder holder) {
            return holder.container;
        }
    }

    /**
     * Static entry point forwarding to the private selectItem; the row click listener calls it.
     */
    public static void dispatchSelect(CarOrderTitleSelectAdapter carOrderTitleSelectAdapter, int adapterPosition) {
        carOrderTitleSelectAdapter.selectItem(adapterPosition);
    }

    /**
     * Without a listener, backward taps and selectPrevious still run, but nothing is told about
     * them.
     */
    public void setOnOrderTitleSelectListener(OnOrderTitleSelectListener listener) {
        this.listener = listener;
    }

    public interface OnOrderTitleSelectListener {
         void onTitleSelected(int position);
    }
}
