/*
 * Shows a growing list of special-topic rows, and each row's zone view receives one topic bean.
 * Callers append topics in batches with addTopics or empty the list with clearTopics. The adapter
 * keeps its own list and copies each non-null bean into it, so later changes to the caller's list
 * are not seen.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.find.SpecialTopicBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.customizes.ZoneOneViewLayout;

import java.util.ArrayList;
import java.util.List;

public class VehicleZoneAdapter extends RecyclerView.Adapter<VehicleZoneAdapter.ZoneViewHolder> {

    private Context context;
    /**
     * Starts empty and is never reassigned in this class, only appended to or cleared.
     */
    private List<SpecialTopicBean> topics = new ArrayList<SpecialTopicBean>();

    public VehicleZoneAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return topics!=null ? topics.size() : 0;
    }

    /**
     * 添加内容
     */
    public void addTopics(List<SpecialTopicBean> specialTopicBean){
        if (specialTopicBean!=null){
            if (topics!=null){
                // Each non-null bean is reported as a single insertion at the new last index. For
                // example, adding [a, null, b] to 4 topics reports inserts at 4 and 5, and the
                // null leaves no gap.
                for (int i=0; i<specialTopicBean.size();i++){
                    SpecialTopicBean bean = specialTopicBean.get(i);
                    if (bean!=null){
                        topics.add(bean);
                        notifyItemInserted(topics.size() - 1);
                    }
                }
            }
        }
    }

    /**
     * 清除内容
     */
    public void clearTopics(){
        if (topics!=null){
            topics.clear();
            // A clear removes every row at once, so one full refresh is reported instead of one
            // removal per row.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneViewHolder holder, int position) {
        if (topics!=null){
            SpecialTopicBean specialTopicBean = topics.get(position);
            // The zone view draws the whole topic, and this adapter only hands the bean over.
            ZoneViewHolder.getZoneView(holder).setSpecialTopic(specialTopicBean);
        }
    }

    @NonNull
    @Override
    public ZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_vehicle_zone_adapter_view, parent, false);
        return new ZoneViewHolder(itemView);
    }

    public static class ZoneViewHolder extends RecyclerView.ViewHolder {

        private final ZoneOneViewLayout zoneView;

        public ZoneViewHolder(@NonNull View itemView) {
            super(itemView);
            // The zone view is found once for each holder and reused whenever the row is rebound.
            zoneView = itemView.findViewById(R.id.zone_one_view);
        }

        public static ZoneOneViewLayout getZoneView(ZoneViewHolder holder) {
            return holder.zoneView;
        }
    }
}
