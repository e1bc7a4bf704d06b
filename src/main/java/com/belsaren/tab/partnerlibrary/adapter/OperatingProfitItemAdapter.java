/*
 * Shows operating-profit activities as a RecyclerView list of cards, each with a cover image, a
 * title and up to two lines of trigger-node text. The owner fills the list with setItems, which
 * replaces it, or with addItems, which appends to it, and registers an OnItemClickListener through
 * setListener. onCreateViewHolder inflates one card layout per holder. onBindViewHolder copies the
 * bean at a position into that holder's views each time the holder is reused.
 */
package com.belsaren.tab.partnerlibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.partner.OperatingProfitListBean;
import com.belsaren.tab.partnerlibrary.R;

import java.util.ArrayList;
import java.util.List;

import app.image.glide.GlideImageLoader;

public class OperatingProfitItemAdapter extends RecyclerView.Adapter<OperatingProfitItemAdapter.OperatingProfitViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder. It changes only through addItems and
     * setItems, so each change is followed by a notify call.
     */
    private List<OperatingProfitListBean.ListDTO> items = new ArrayList<>();

    private Context context;

    private OnItemClickListener listener;

    public OperatingProfitItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends the non-null beans from details in their order and skips null entries. A null
     * details list leaves the adapter unchanged.
     */
    public void addItems(List<OperatingProfitListBean.ListDTO> details) {
        if (items == null || details == null)
            return;
        for (int i = 0; i < details.size(); i++) {
            OperatingProfitListBean.ListDTO bean = details.get(i);
            if (bean != null) {
                items.add(bean);
                // Each kept bean is announced at its own new index. With 3 items present, details
                // of [a, null, b] notifies inserts at 3 and then 4.
                notifyItemInserted(items.size() - 1);
            }
        }
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(@NonNull OperatingProfitViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GlideImageLoader.loadWebpImage(context, items.get(position).getCoverImage(), holder.coverImage);
        holder.titleText.setText(items.get(position).getActivityName());
        // A click hands the listener the bean and the position this holder was bound at.
        // setListener must have been called before a card is clicked, because the listener is used
        // directly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().onItemClick(items.get(position), position);
            }
        });
        // The first trigger-node text fills pointText and the second fills desText. When the list
        // is shorter, the views without a text are cleared.
        if (items.get(position).getTiggerNodeText().size() > 0) {
            holder.pointText.setText(items.get(position).getTiggerNodeText().get(0));
        } else {
            holder.pointText.setText("");
        }
        if (items.get(position).getTiggerNodeText().size() > 1) {
            holder.desText.setText(items.get(position).getTiggerNodeText().get(1));

        } else {
            holder.desText.setText("");
        }
    }

    @NonNull
    @Override
    public OperatingProfitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself, while parent
        // still supplies the layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_operating_profit_layout, parent, false);
        return new OperatingProfitViewHolder(view);
    }

    public void setListener(OnItemClickListener operatingProfitItemListener) {
        this.listener = operatingProfitItemListener;
    }

    /**
     * Replaces the whole list with the given beans and redraws every row. A null argument leaves
     * the current list and display as they are, and an empty list clears all rows.
     */
    public void setItems(List<OperatingProfitListBean.ListDTO> operatingProfitBeans) {
        if (items == null || operatingProfitBeans == null)
            return;
        items.clear();
        items.addAll(operatingProfitBeans);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(OperatingProfitListBean.ListDTO item, int position);
    }

    /**
     * Looks up each card view once, when the holder is created, so a later bind only sets content.
     */
    public class OperatingProfitViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, pointText, desText, shareNowText;

        public ImageView coverImage;

        public OperatingProfitViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_title);
            pointText = itemView.findViewById(R.id.tv_point);
            desText = itemView.findViewById(R.id.tv_des);
            shareNowText = itemView.findViewById(R.id.tv_sharenow);
            coverImage = itemView.findViewById(R.id.iv_cover);
        }
    }
}
