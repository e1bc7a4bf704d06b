/*
 * Shows topic type entries as a single-choice list, with the selection kept in each bean's
 * selectType flag. replaceItems copies a new list in and makes sure the first entry ends up
 * selected. onBindViewHolder draws the name, background and text colour from that flag. A
 * throttled click reports the entry to MoreOneListener and then moves the selection with
 * selectItem, which clears the selected entry, sets the clicked one and notifies only the rows
 * that changed.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.obdelin.findlibrary.R;
import com.belsaren.bean.find.SpecialTopicTypeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class TopicMoreOneAdapter extends RecyclerView.Adapter<TopicMoreOneAdapter.MoreOneViewHolder> {

    private Context context;
    private List<SpecialTopicTypeBean> items = new ArrayList<>();

    public TopicMoreOneAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return null != items ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MoreOneViewHolder holder, int position) {
        if (null != items) {
            SpecialTopicTypeBean topicTypeBean = items.get(position);
            if (null != topicTypeBean) {
                String typeName = topicTypeBean.getSpecialTypeName();
                boolean isSelect = topicTypeBean.isSelectType();
                if (StringUtils.isNotBlank(typeName)) {
                    holder.titleView.setText(typeName);
                } else {
                    holder.titleView.setText("");
                }
                // Both branches set the background and the text colour, so a recycled holder never
                // keeps the other state's look.
                if (isSelect) {
                    holder.backgroundLayout.setBackgroundResource(R.drawable.shape_topic_more_two_bg);
                    holder.titleView.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    holder.backgroundLayout.setBackgroundResource(R.drawable.shape_topic_more_one_bg);
                    holder.titleView.setTextColor(Color.parseColor("#CC020C23"));
                }
            }
        }

        // throttleFirst lets the first click through and drops any others within 500 ms, so a
        // quick double tap fires once.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // The position is read at click time instead of using the bound position,
                        // because rows can move after binding; NO_POSITION means the holder has no
                        // current adapter position.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        SpecialTopicTypeBean typeBean = items.get(adapterPosition);
                        if (null != typeBean) {
                            // The listener is told before selectItem runs, so it sees the bean
                            // with its previous selectType value.
                            if (null != moreOneListener) {
                                moreOneListener.onMoreOneSelected(adapterPosition, typeBean);
                            }
                            selectItem(adapterPosition);
                        }
                    }
                });
    }

    @NonNull
    @Override
    public MoreOneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_more_one_adapter_layout, parent, false);
        return new MoreOneViewHolder(view);
    }

    public void replaceItems(List<SpecialTopicTypeBean> list) {
        // items is filled in place and never replaced, so the caller's list is copied rather than
        // kept.
        if (null == list || null == items) return;
        items.clear();
        items.addAll(list);
        // If the first entry is missing or unselected, it becomes the selected one: for [A, B
        // selected], selectItem(0) clears B and selects A. An empty list also reaches selectItem,
        // which then changes nothing.
        if (items.isEmpty() || null == items.get(0) || !items.get(0).isSelectType()) {
            selectItem(0);
        }
        // Rebinds every row after the per-item notifications from selectItem.
        notifyDataSetChanged();
    }

    private void selectItem(int position) {
        if (null != items) {
            // Both stay -1 unless the scan finds a match; null entries are skipped.
            int unSelectPosition = -1;
            int selectPosition = -1;
            for (int i = 0; i < items.size(); i++) {
                SpecialTopicTypeBean item = items.get(i);
                if (null == item) continue;
                // Only an unselected target is chosen. If the target is already selected, the next
                // check picks it as the entry to clear, so choosing it again leaves nothing
                // selected.
                if (position == i && !item.isSelectType()) {
                    selectPosition = i;
                }
                // If several entries are selected, the last one found wins and only that one is
                // cleared.
                if (item.isSelectType()) {
                    unSelectPosition = i;
                }
            }
            // Trace for [A selected, B, C] with position 2: unSelectPosition is 0 and
            // selectPosition is 2, so A is cleared, C is set, and rows 0 and 2 rebind.
            if (unSelectPosition != -1) {
                SpecialTopicTypeBean unSelectBean = items.get(unSelectPosition);
                unSelectBean.setSelectType(false);
                notifyItemChanged(unSelectPosition);
            }
            if (selectPosition != -1) {
                SpecialTopicTypeBean selectBean = items.get(selectPosition);
                selectBean.setSelectType(true);
                notifyItemChanged(selectPosition);
            }
        }
    }

    public class MoreOneViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout backgroundLayout;
        private final TextView titleView;

        public MoreOneViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundLayout = itemView.findViewById(R.id.rl_topic_bg);
            titleView = itemView.findViewById(R.id.tv_topic_title);
        }
    }

    private MoreOneListener moreOneListener;

    public interface MoreOneListener {

        void onMoreOneSelected(int position, SpecialTopicTypeBean topicTypeBean);
    }

    public void setMoreOneListener(MoreOneListener moreOneListener) {
        this.moreOneListener = moreOneListener;
    }
}
