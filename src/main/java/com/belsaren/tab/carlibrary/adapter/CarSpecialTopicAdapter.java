/*
 * Shows special topics in three layouts, chosen per item from the bean's data view type.
 * getItemViewType maps that value to a holder type, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder hands the bean to the zone view inside the holder. addTopics appends
 * items with one insert notification each, and clearTopics empties the list.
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
import com.belsaren.tab.carlibrary.customizes.ZoneThreeViewLayout;
import com.belsaren.tab.carlibrary.customizes.ZoneTwoViewLayout;

import java.util.ArrayList;
import java.util.List;

public class CarSpecialTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SpecialTopicBean> topics = new ArrayList<>();
    private final LayoutInflater inflater;

    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;
    private static final int TYPE_THREE = 2;

    /**
     * Keeps the last type returned by getItemViewType. An item whose data view type is not 0, 1 or
     * 2, or a null item, gets the previous item's type.
     */
    private int viewType = TYPE_ONE;

    public CarSpecialTopicAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return topics != null ? topics.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The field starts at TYPE_ONE and is only ever set to one of the three constants, so the
        // returned type is always one that onCreateViewHolder can inflate.
        SpecialTopicBean topicBean = topics.get(position);
        if (topicBean != null) {
            int topicViewType = topicBean.getDataViewType();
            if (topicViewType == 0) {
                viewType = TYPE_ONE;
            } else if (topicViewType == 1) {
                viewType = TYPE_TWO;
            } else if (topicViewType == 2) {
                viewType = TYPE_THREE;
            }

        }
        return viewType;
    }

    /**
     * Null beans are skipped, so the list stays free of nulls from this path. Each kept bean is
     * announced at its own new last index. For example, adding [A, null, B] to five topics inserts
     * A at 5 and B at 6.
     */
    public void addTopics(List<SpecialTopicBean> topicList) {
        if (topicList != null && topics != null) {
            for (int i = 0; i < topicList.size(); i++) {
                SpecialTopicBean specialTopicBean = topicList.get(i);
                if (specialTopicBean != null) {
                    topics.add(specialTopicBean);
                    notifyItemInserted(topics.size() - 1);
                }
            }
        }
    }

    /**
     * A full data set change is used here instead of a range removal notification.
     */
    public void clearTopics() {
        if (topics != null) {
            topics.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The holder's class, fixed when getItemViewType chose the layout, decides which zone view
     * gets the bean. The zone-two view takes it through setData, while the other two take it
     * through setSpecialTopic.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpecialTopicBean topicBean = topics.get(position);
        if (holder instanceof ZoneOneViewHolder) {
            ((ZoneOneViewHolder) holder).zoneOne.setSpecialTopic(topicBean);
        } else if (holder instanceof ZoneTwoViewHolder) {
            ((ZoneTwoViewHolder) holder).zoneTwo.setData(topicBean);
        } else if (holder instanceof ZoneThreeViewHolder) {
            ((ZoneThreeViewHolder) holder).zoneThree.setSpecialTopic(topicBean);
        }
    }

    /**
     * Each type constant selects its own layout resource, and each layout is expected to contain
     * the matching zone view id.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_ONE) {
            View itemView = inflater.inflate(R.layout.item_special_topic_one_view_layout, parent, false);
            viewHolder = new ZoneOneViewHolder(itemView);
        } else if (viewType == TYPE_TWO) {
            View itemView = inflater.inflate(R.layout.item_special_topic_two_view_layout, parent, false);
            viewHolder = new ZoneTwoViewHolder(itemView);
        } else if (viewType == TYPE_THREE) {
            View itemView = inflater.inflate(R.layout.item_special_topic_three_view_layout, parent, false);
            viewHolder = new ZoneThreeViewHolder(itemView);
        }
        return viewHolder;
    }


    public class ZoneOneViewHolder extends RecyclerView.ViewHolder {
        private final ZoneOneViewLayout zoneOne;

        public ZoneOneViewHolder(@NonNull View itemView) {
            super(itemView);
            zoneOne = itemView.findViewById(R.id.zone_one_view);
        }
    }

    public class ZoneTwoViewHolder extends RecyclerView.ViewHolder {
        private final ZoneTwoViewLayout zoneTwo;

        public ZoneTwoViewHolder(@NonNull View itemView) {
            super(itemView);
            zoneTwo = itemView.findViewById(R.id.zone_two_view);
        }
    }

    public class ZoneThreeViewHolder extends RecyclerView.ViewHolder {
        private final ZoneThreeViewLayout zoneThree;

        public ZoneThreeViewHolder(@NonNull View itemView) {
            super(itemView);
            zoneThree = itemView.findViewById(R.id.zone_three_view);
        }
    }
}
