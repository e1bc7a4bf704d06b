/*
 * Shows menu entries, each with an icon, a title and an optional badge, and passes taps to the
 * click handler given at construction. setItems copies the entries into the adapter's own list and
 * redraws every row. Binding and clicks both read that list using the position passed to
 * onBindViewHolder.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;
import app.mine.model.MineBottomItemBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MineBottomListAdapter extends RecyclerView.Adapter<MineBottomListAdapter.BottomViewHolder> {

    private List<MineBottomItemBean> items = new ArrayList<>();
    private Context context;
    private MineMainFragment.ClickHandler listener;

    public MineBottomListAdapter(Context context, MineMainFragment.ClickHandler eventListener) {
        this.context = context;
        this.listener = eventListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BottomViewHolder holder, int position) {
        // The icon is set directly from the item's drawable rather than loaded through an image
        // library.
        holder.iconView.setImageDrawable(items.get(position).getImgResource());
        holder.titleView.setText(items.get(position).getName());
        // The position is captured at bind time, so the handler receives the index the row had
        // when it was last bound. If the handler is null, taps do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (null != listener) {
                listener.onMineItemClick(position, items.get(position));
            }
        });
        // The badge shows only when the item asks for the red point. It is set on every bind, so a
        // recycled row never keeps an earlier badge.
        holder.badgeView.setVisibility(items.get(position).isShowRedPoint() ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public BottomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mine_bottom_layout, parent, false);
        return new BottomViewHolder(itemView);
    }

    /**
     * Replaces the contents with one full refresh. The list field is set at declaration, so this
     * check passes.
     */
    public void setItems(List<MineBottomItemBean> items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the title, icon and badge views once when the holder is created.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView iconView;
        private ImageView badgeView;

        public BottomViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            badgeView = itemView.findViewById(R.id.iv_havemsg);
        }
    }
}
