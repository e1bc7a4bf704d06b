/*
 * Shows a row of function entries, each with an image, a start button and an optional end button.
 * setIcons replaces the backing list and redraws the rows. onBindViewHolder fills each row from
 * the item at its position and attaches click streams to the icon and both buttons, each throttled
 * to the first click in 500 ms. Every click goes through reportClick, which takes the item at the
 * holder's current adapter position and passes it to the listener from setListener with a button
 * type of 0 (icon), 1 (start) or 2 (end).
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.obdelin.findlibrary.R;
import com.belsaren.bean.find.AppFunctionIconsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * 推荐页功能入口适配器
 */
public class RecIconViewAdapter extends RecyclerView.Adapter<RecIconViewAdapter.IconViewHolder> {

    /**
     * May be null, in which case reportClick drops every click.
     */
    private OnIconClickListener listener;
    /**
     * Never reassigned, only cleared and refilled by setIcons, so reportClick always indexes the
     * same list that getItemCount and binding read.
     */
    private List<AppFunctionIconsBean> items = new ArrayList<>();
    private Context context;

    /**
     * The context is used both to inflate rows and to load images with Glide.
     */
    public RecIconViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {

        if (items != null) {
            AppFunctionIconsBean item = items.get(position);
            if (item != null) {

                String funIconUrl = item.getFunctionIconUrl();
                // The image is loaded again on every bind, replacing whatever a recycled holder
                // showed before.
                GlideImageLoader.loadWebpImage(context,funIconUrl,holder.icon);

                String funBugName = item.getFunctionIconName();
                // Both visibilities are reset on every bind because holders are recycled; without
                // this a reused row could keep the marker icon from an earlier item.
                holder.startButton.setVisibility(View.VISIBLE);
                holder.startBugIcon.setVisibility(View.GONE);
                // Example: a name of "Scan" sets that label and leaves the marker hidden, while
                // null or "   " sets the fixed default label and shows the marker.
                if (StringUtils.isNotBlank(funBugName)) {
                    holder.startButtonName.setText(funBugName);
                } else {
                    holder.startButtonName.setText("了解更多");
                    holder.startBugIcon.setVisibility(View.VISIBLE);
                }
                // Example: a null or 0 value hides the end button, and any other value, such as 1,
                // shows it with the second name as its label.
                Integer secondJump = item.getSecondJump();
                if (secondJump != null) {
                    if (secondJump == 0) {
                        holder.endButton.setVisibility(View.GONE);
                    } else {
                        holder.endButton.setVisibility(View.VISIBLE);
                        String secondFunName = item.getSecondFunctionIconName();
                        // When the second name is blank, endButtonName is cleared.
                        if (StringUtils.isNotBlank(secondFunName)) {
                            holder.endButtonName.setText(secondFunName);
                        } else {
                            holder.endButtonName.setText("");
                        }
                    }
                } else {
                    holder.endButton.setVisibility(View.GONE);
                }
            }
        }

        // Example: with throttleFirst, taps at 0, 200 and 600 ms give two reports, at 0 and at
        // 600, because clicks within 500 ms of a passed one are dropped.
        RxView.clicks(holder.icon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                reportClick(holder, 0);
            }
        });

        // The start button reports type 1 through the same lookup as the icon.
        RxView.clicks(holder.startButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                reportClick(holder, 1);
            }
        });

        // The end button reports type 2; it can only be tapped while visible, that is when
        // secondJump is non-null and not 0.
        RxView.clicks(holder.endButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                reportClick(holder, 2);
            }
        });

    }

    /** Reports the holder's current item with this button type, unless the row has left the list. */
    private void reportClick(IconViewHolder holder, int buttonType) {
        // The adapter position reflects list changes made since binding, so a click after setIcons
        // reports the item now in that slot, not the one captured at bind time.
        int viewHolderPosition = holder.getAdapterPosition();
        if (viewHolderPosition == RecyclerView.NO_POSITION) {
            return;
        }
        AppFunctionIconsBean item = items.get(viewHolderPosition);
        if (listener != null && item != null) {
            // 按钮点击
            listener.onItemClick(item, buttonType);
        }
    }

    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_icon_adapter_view_layout, parent, false);
        return new IconViewHolder(view);
    }

    /**
     * Views start hidden here and are made visible only by onBindViewHolder.
     */
    public class IconViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final LinearLayout startButton;
        private final FrameLayout endButton;
        private final TextView startButtonName;
        private final TextView endButtonName;
        private final ImageView startBugIcon;

        public IconViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_icon_view);
            startButton = itemView.findViewById(R.id.ll_start_button);
            endButton = itemView.findViewById(R.id.fl_end_button);
            startButtonName = itemView.findViewById(R.id.tv_start_but_name);
            endButtonName = itemView.findViewById(R.id.tv_end_but_name);
            startBugIcon = itemView.findViewById(R.id.iv_start_bug_icon);
            startButton.setVisibility(View.GONE);
            startBugIcon.setVisibility(View.GONE);
            endButton.setVisibility(View.GONE);
        }
    }

    public void setListener(OnIconClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument is ignored and the current rows stay; an empty list clears every row.
     * Elements are copied into items, so later changes to the passed list do not change the rows.
     */
    public void setIcons(List<AppFunctionIconsBean> icons) {
        if (icons != null) {
            items.clear();
            items.addAll(icons);
            notifyDataSetChanged();
        }
    }

    /**
     * buttonType is 0 for the icon, 1 for the start button and 2 for the end button.
     */
    public interface OnIconClickListener {
        void onItemClick(AppFunctionIconsBean item, int buttonType);
    }
}
