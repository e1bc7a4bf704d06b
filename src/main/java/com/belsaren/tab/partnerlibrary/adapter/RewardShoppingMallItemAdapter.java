/*
 * Lists reward-mall commodities in a RecyclerView, each card showing a cover image, the commodity
 * name and the first exchange price in points. Data arrives through setItems, which replaces the
 * list, or through addItems, which appends non-null beans one insert at a time. onBindViewHolder
 * fills a reused holder from the bean at its position. It also wires a throttled click stream that
 * reports the tapped bean to the OnRewardItemClickListener given to setListener.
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

import com.jakewharton.rxbinding2.view.RxView;
import com.belsaren.bean.partner.RewardShoppingMallListBean;
import com.belsaren.tab.partnerlibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.image.glide.GlideImageLoader;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class RewardShoppingMallItemAdapter extends RecyclerView.Adapter<RewardShoppingMallItemAdapter.RewardViewHolder> {

    /**
     * Backing list for getItemCount and onBindViewHolder, changed only by addItems and setItems.
     */
    private List<RewardShoppingMallListBean.DataDTO> items = new ArrayList<>();

    private Context context;

    private OnRewardItemClickListener listener;

    public RewardShoppingMallItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends non-null beans in order and ignores a null list. With 5 items already present, two
     * new beans are announced as inserts at 5 and 6.
     */
    public void addItems(List<RewardShoppingMallListBean.DataDTO> details) {
        if (items == null || details == null)
            return;
        for (int i = 0; i < details.size(); i++) {
            RewardShoppingMallListBean.DataDTO bean = details.get(i);
            if (bean != null) {
                items.add(bean);
                notifyItemInserted(items.size() - 1);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (items != null) {
            RewardShoppingMallListBean.DataDTO bean = items.get(position);

            String coverImage = bean.getCommoditySimpleImage();
            // The commodity's simple image URL is passed to the shared image loader as it is. What
            // appears for a missing URL is decided by that loader.
            GlideImageLoader.loadPlaceholderImage(context, coverImage, holder.coverImage);

            String name = bean.getCommodityName();
            // A blank or null name clears the title of the reused holder.
            if (StringUtils.isNotBlank(name)) {
                holder.titleText.setText(name);
            } else {
                holder.titleText.setText("");
            }
            List<RewardShoppingMallListBean.DataDTO.ExchangePricesDTO> exchangePrices = bean.getExchangePrices();

            // Only the first exchange price is shown. A null or empty list, or a null first entry,
            // leaves pointText empty. For example, an amount of 200 shows "200积分".
            holder.pointText.setText("");
            if (exchangePrices != null && exchangePrices.size() > 0) {
                RewardShoppingMallListBean.DataDTO.ExchangePricesDTO datadto = exchangePrices.get(0);
                if (datadto != null) {
                    int exchangeAmount = datadto.getExchangeAmount();
                    String exchange = exchangeAmount + "积分";
                    holder.pointText.setText(exchange);
                }
            }

            // throttleFirst lets the first click through and drops any further clicks on this card
            // within the next 500 ms. For example, clicks at 0 ms and 300 ms give one event, and a
            // click at 600 ms gives a second.
            RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The position is read again at click time because the list may have changed
                    // since the bind. NO_POSITION means the holder is no longer tied to an item,
                    // so such clicks are ignored.
                    int adapterPosition = holder.getAdapterPosition();
                    if (items != null && items.size() > 0 && adapterPosition != RecyclerView.NO_POSITION) {
                        RewardShoppingMallListBean.DataDTO item = items.get(adapterPosition);
                        if (item != null) {
                            // The bean comes from the current adapter position, while the position
                            // argument is the one captured at bind time. setListener must have
                            // been called before any click reaches this point.
                            listener.onItemClick(item, position);
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward_shopmall_layout, parent, false);
        return new RewardViewHolder(view);
    }

    public void setListener(OnRewardItemClickListener rewardShoppingMallItemListener) {
        this.listener = rewardShoppingMallItemListener;
    }

    /**
     * Swaps in the given beans and redraws every row. A null argument keeps the current list, and
     * an empty list clears it.
     */
    public void setItems(List<RewardShoppingMallListBean.DataDTO> rewardShoppingMallListBeans) {
        if (items == null || rewardShoppingMallListBeans == null)
            return;
        items.clear();
        items.addAll(rewardShoppingMallListBeans);
        notifyDataSetChanged();
    }

    public interface OnRewardItemClickListener {
        void onItemClick(RewardShoppingMallListBean.DataDTO item, int position);
    }

    /**
     * Holds the three views a card binds, found once per holder so rebinding only changes their
     * content.
     */
    public class RewardViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, pointText;

        public ImageView coverImage;

        public RewardViewHolder(@NonNull View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.iv_cover);
            titleText = itemView.findViewById(R.id.tv_title);
            pointText = itemView.findViewById(R.id.tv_point);
        }
    }
}
