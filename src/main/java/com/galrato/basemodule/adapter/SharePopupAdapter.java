/*
 * Lists share targets, each SharePopupBean giving a label and an image resource, and hands the
 * tapped bean itself to a SharePopupListener. updateBeans copies a new list into the adapter and
 * redraws it. onBindViewHolder fills the text and icon, with Glide loading the image into the
 * ImageView, and each bound row carries a throttled click stream that maps the current position
 * back to its bean.
 */
package com.galrato.basemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.R;
import com.belsaren.bean.base.SharePopupBean;

import app.util.function.ActionConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class SharePopupAdapter extends RecyclerView.Adapter<SharePopupAdapter.SharePopupHolder> {
    private Context context;
    private List<SharePopupBean> beans = new ArrayList<>();

    public SharePopupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (beans != null) {
            return beans.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SharePopupHolder holder, int position) {
        if (beans != null) {
            SharePopupBean bean = beans.get(position);
            // A null bean leaves both the text and the icon as they were.
            if (bean != null) {
                String name = bean.getName();
                if (StringUtils.isNotBlank(name)) {
                    holder.nameView.setText(name);
                }
                // img is an int handed to Glide, which treats an Integer model as an Android
                // resource id.
                int img = bean.getImg();
                com.bumptech.glide.Glide.with(context).load(img).into(holder.iconView);
            }

        }

        // throttleFirst passes the first tap and drops any others within the next 500 ms.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int position = holder.getAdapterPosition();
                // Skips taps that arrive while the holder is detached from the data, when
                // beans.get would be called with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The bean is looked up even when no listener is set, and it is null if a null
                // entry was passed to updateBeans.
                SharePopupBean bean = beans.get(position);
                if (listener != null) {
                    listener.onItemSelected(bean);
                }
            }
        });
    }

    @NonNull
    @Override
    public SharePopupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_share_popup_adapter_layout, parent, false);
        return new SharePopupHolder(v);
    }

    public class SharePopupHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView nameView;

        public SharePopupHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_share_img);
            nameView = itemView.findViewById(R.id.tv_share_name);
        }
    }
    /**
     * Null until setListener is called; taps are dropped until then.
     */
    private SharePopupListener listener;
    /**
     * A null values list is ignored and the current beans are kept; otherwise the list is cleared,
     * refilled in place and every row redrawn.
     */
    public void updateBeans(List<SharePopupBean> values) {
        if (values != null && beans != null){
            beans.clear();
            beans.addAll(values);
            notifyDataSetChanged();
        }
    }

    public void setListener(SharePopupListener listener) {
        this.listener = listener;
    }

    public interface SharePopupListener{
        void onItemSelected(SharePopupBean bean);
    }

}
