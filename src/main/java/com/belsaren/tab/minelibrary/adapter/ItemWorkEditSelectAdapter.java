/*
 * Shows selectable options whose look follows each item's selected flag. A tap sets the flag only
 * on the tapped item, clears it on all the others, redraws the whole list and then notifies the
 * optional listener. The adapter changes the flags on the bean objects it was given, so the
 * caller's beans reflect the current selection.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.belsaren.bean.WEditSelectBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class ItemWorkEditSelectAdapter extends RecyclerView.Adapter<ItemWorkEditSelectAdapter.SelectViewHolder> {

    private List<WEditSelectBean> items = new ArrayList<>();
    private Context context;
    private SelectListener listener;

    public ItemWorkEditSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectViewHolder holder, int position) {
        // Binding reads the owned list, which setItems refills in place. A null bean skips the
        // text and styling but still gets a click subscription.
        WEditSelectBean bean = items.get(position);
        if (bean != null) {
            String name = bean.getName();
            if (StringUtils.isNotBlank(name)) {
                holder.nameView.setText(name);
            } else {
                holder.nameView.setText("");
            }
            // Selected items get the first background shape with the color_ffffff text colour.
            // Unselected items get the second shape with the color_cc020C23 text colour.
            boolean isSelected = bean.isSelectType();
            if (isSelected) {
                holder.background.setBackgroundResource(R.drawable.shape_select_botton_one_bg);
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            } else {
                holder.background.setBackgroundResource(R.drawable.shape_select_botton_two_bg);
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_cc020C23));
            }
        }
        // A new subscription is made on every bind. Only the first tap in each 500 ms window
        // passes, so a quick double tap does not select and report twice.
        RxView.clicks(holder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Uses the holder's current adapter position, not the bound one, and
                        // ignores taps on a holder that has no position.
                        int position = holder.getAdapterPosition();
                        if (items != null && position != RecyclerView.NO_POSITION) {
                            WEditSelectBean bean = items.get(position);
                            if (bean != null) {
                                // The selection is updated before the listener runs, so the
                                // listener already sees the tapped bean flagged as selected.
                                selectPosition(position);
                                if (listener != null) {
                                    listener.onSelected(position, bean);
                                }
                            }
                        }
                    }
                });
    }

    @NonNull
    @Override
    public SelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_work_edit_select_adapter_layout, parent, false);
        return new SelectViewHolder(itemView);
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * Null input keeps the current items.
     */
    public void setItems(List<WEditSelectBean> items) {
        if (items != null && this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final RelativeLayout background;

        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.rl_select_bg);
            nameView = itemView.findViewById(R.id.tv_select_name);
        }
    }

    /**
     * Walks every item. With four options and position 2, items 0, 1 and 3 are cleared and item 2
     * is set. Every row is then rebound, because any previously selected row may need its look
     * reset.
     */
    private void selectPosition(int position) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                WEditSelectBean bean = items.get(i);
                if (position == i) {
                    bean.setSelectType(true);
                } else {
                    bean.setSelectType(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    public interface SelectListener {
        void onSelected(int position,WEditSelectBean bean);
    }

}
