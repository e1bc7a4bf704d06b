/*
 * Binds messages into list rows and shows the time header only at the start of each run of equal
 * collection times, so consecutive messages share one heading. Each row is compared with the row
 * just above it in the current list, so the list should be ordered by collection time for the
 * groups to form. Diffing keys messages by id and rebinds replaced instances.
 */
package com.galrato.module.service.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.data.network.model.SBMessages;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.ItemSbmessageListBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SbMessageAdapter extends BaseDataBindingAdapter<SBMessages.SBMessage, ItemSbmessageListBinding> {


    private java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    private java.text.SimpleDateFormat timeFormat = new java.text.SimpleDateFormat("HH:mm:ss", Locale.getDefault());


    public SbMessageAdapter(){
        super(R.layout.item_sbmessage_list, new TrackBeanDiffCallback());

    }

    @Override
    public void bindItem(ItemSbmessageListBinding dataBinding, SBMessages.SBMessage item, int position) {

        // equals is called on time below, so every message after the first needs a non-null
        // collection time.
        String time = item.getCollectionTime();
        // The first row has no predecessor, so it always shows its header.
        if (position==0){
            dataBinding.tvTime.setVisibility(View.VISIBLE);

        }else{
            // With times A, A, B, headers show on rows 0 and 2 only. Visibility is set in both
            // branches because holders are recycled and may carry the other state.
            String lastTime = this.getItem(position-1).getCollectionTime();
            if (time.equals(lastTime)){
                dataBinding.tvTime.setVisibility(View.GONE);
            }else {
                dataBinding.tvTime.setVisibility(View.VISIBLE);

            }
        }

        dataBinding.setMessage(item);
    }

    public static class TrackBeanDiffCallback extends DiffUtil.ItemCallback<SBMessages.SBMessage> {
        /**
         * 判断两个item是否表示同一个item，通常将这个方法的实现改成比较唯一id来确定是不是同一个
         */
        @Override
        public boolean areItemsTheSame(@NonNull SBMessages.SBMessage oldItem, @NonNull SBMessages.SBMessage newItem) {
            return oldItem.getId() == newItem.getId();
        }

        /**
         * 判断两个item的内容是否相同，即是否需要进行更新，相同返回true，不相同返回false
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull SBMessages.SBMessage oldItem, @NonNull SBMessages.SBMessage newItem) {
            // Only the same instance counts as unchanged.
            return oldItem == newItem;
        }
    }



}
