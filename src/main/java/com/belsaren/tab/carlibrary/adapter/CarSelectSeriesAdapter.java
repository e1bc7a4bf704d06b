/*
 * Lists car series as rows, each showing a name, a formatted minimum price, an image and a
 * promotions block. setSeries copies the series into the adapter's own list and redraws
 * everything. A tap on a row hands that row's series and its current position to the
 * OnSeriesClickListener.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.utils.DateUtils;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.customizes.ItemCarBottomConfigViewLayout;
import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class CarSelectSeriesAdapter extends RecyclerView.Adapter<CarSelectSeriesAdapter.SeriesViewHolder> {

    private Context context;
    /**
     * Filled only by copying in setSeries, so the caller's list is never held.
     */
    private List<CarSeriesBean> series = new ArrayList<>();

    public CarSelectSeriesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return series != null ? series.size() : 0;
    }

    /**
     * Each text field is cleared before it is set, so a recycled row never keeps the previous
     * series' values. A null bean leaves the row's old content in place, but the click handler is
     * still subscribed.
     */
    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder holder, int position) {
        if (series != null) {
            CarSeriesBean seriesBean = series.get(position);
            if (seriesBean != null) {
                String seriesName = seriesBean.getCarTypeName();
                holder.name.setText("");
                if (StringUtils.isNotBlank(seriesName)) {
                    holder.name.setText(seriesName);
                }
                // The price is cleared first, so a recycled view shows no price when minSellPrice
                // is null or formats to blank.
                holder.price.setText("");
                Double minSellPrice = seriesBean.getMinSellPrice();
                if (minSellPrice != null) {
                    // The price passes through DateUtils.formatNumber first. It is inserted into
                    // the html_car_select_price string resource only if the formatted text is not
                    // blank.
                    String priceStr = DateUtils.formatNumber(true, minSellPrice);
                    if (StringUtils.isNotBlank(priceStr)) {
                        priceStr = String.format(context.getResources().getString(R.string.html_car_select_price), priceStr);
                        holder.price.setText(priceStr);
                    }
                }
                String seriesImg = seriesBean.getMainImg();
                GlideImageLoader.loadThumbnailImage(context, seriesImg, holder.image);

                seriesBean.getCarTypeId();
                // The container is emptied before a new promotions layout is added; without this,
                // every rebind of a recycled row would stack another layout.
                holder.configContainer.removeAllViews();
                holder.configContainer.setVisibility(View.VISIBLE);
                ItemCarBottomConfigViewLayout configViewLayout = new ItemCarBottomConfigViewLayout(context);
                holder.configContainer.addView(configViewLayout);
                configViewLayout.setPromotions(seriesBean.getPromotions());

            }
        }
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The position is taken at tap time and checked against the current list size, so
                // a tap during a list change cannot read past the end. The bean passed on may be
                // null if the list holds nulls.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION || series == null || adapterPosition >= series.size()) {
                    return;
                }
                CarSeriesBean seriesBean = series.get(adapterPosition);
                if (listener != null) {
                    listener.onSeriesClick(seriesBean, adapterPosition);
                }
            }
        });
    }

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_series_adapter_layout, parent, false);
        return new SeriesViewHolder(view);
    }

    /**
     * Either argument being null leaves the rows untouched. Otherwise every row is replaced and
     * the whole list is redrawn.
     */
    public void setSeries(List<CarSeriesBean> seriesBeanList) {
        if (seriesBeanList != null && series != null) {
            series.clear();
            series.addAll(seriesBeanList);
            notifyDataSetChanged();
        }
    }

    public interface OnSeriesClickListener {
        void onSeriesClick(CarSeriesBean carSeriesBean, int position);
    }

    private OnSeriesClickListener listener;

    public void setSeriesClickListener(OnSeriesClickListener listener) {
        this.listener = listener;
    }

    public class SeriesViewHolder extends RecyclerView.ViewHolder {

        private final FrameLayout configContainer;
        private final ImageView image;
        private final TextView name;
        private final TextView price;

        public SeriesViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_series_name);
            price = itemView.findViewById(R.id.tv_series_price);
            image = itemView.findViewById(R.id.iv_series_img);
            configContainer = itemView.findViewById(R.id.fl_car_config);
        }
    }
}
