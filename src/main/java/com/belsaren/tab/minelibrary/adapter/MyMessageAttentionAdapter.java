/*
 * Shows a list of users in a RecyclerView, each row with a round avatar, a nickname and a
 * signature, and opens that user's detail page when a row is tapped. The adapter owns its list of
 * MineMessageCollectionListBean. setBeans replaces the list and redraws all rows, while addBeans
 * appends entries and announces each insertion separately. onCreateViewHolder inflates the row and
 * caches its views in AttentionViewHolder, and onBindViewHolder fills those views from the bean at
 * the bound position.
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

import app.image.glide.GlideImageLoader;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心关注消息
 */
public class MyMessageAttentionAdapter extends RecyclerView.Adapter<MyMessageAttentionAdapter.AttentionViewHolder> {

    /**
     * The backing list is created at declaration, so getItemCount returns 0 until data is set.
     */
    private List<MineMessageCollectionListBean> beans = new ArrayList<>();
    // Context是上下文对象
    private Context context;


    /**
     * The context is kept for inflating rows and is passed to the image loader on each bind.
     */
    public MyMessageAttentionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Appends the non-null entries of list and skips null ones; a null list changes nothing. Each
     * kept bean is announced at its new last index, so adding two beans to three rows notifies
     * inserts at 3 and then 4.
     */
    public void addBeans(List<MineMessageCollectionListBean> list) {

        if (beans == null) {
            return;
        }
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            MineMessageCollectionListBean bean = list.get(i);
            if (bean == null) {
                continue;
            }
            beans.add(bean);
            notifyItemInserted(beans.size() - 1);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull AttentionViewHolder holder, int position) {
        // The avatar, nickname and signature all come from the user info of the bean at this
        // position.
        GlideImageLoader.loadCircleAvatar(context, beans.get(position).getUserBaseInfo().getPhoto(), holder.icon);

        holder.name.setText(beans.get(position).getUserBaseInfo().getNickname());
        holder.signature.setText(beans.get(position).getUserBaseInfo().getSignature());

        // A new listener is set on each bind and replaces the one left from the row's previous
        // item. It builds a route of the user-detail type that carries the user's id string.
        holder.itemView.setOnClickListener(view -> {
            RouterBean bean = new RouterBean();
            bean.setRouterType("user_info_data_type");//开启用户详情
            bean.setUserIdStr(beans.get(position).getUserBaseInfo().getUserIdStr());
            AppRouteNavigator.openUserDetail(bean);
        });


    }

    @NonNull
    @Override
    public AttentionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_message_attention_layout, parent, false);
        return new AttentionViewHolder(view);
    }

    /**
     * Replaces the contents with list, nulls included, and redraws all rows. A null list keeps the
     * current rows, while an empty list clears them.
     */
    public void setBeans(List<MineMessageCollectionListBean> list) {
        if (beans == null) {
            return;
        }
        if (list == null) {
            return;
        }
        beans.clear();
        beans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once, when the row is created, so binds do not search the layout
     * again.
     */
    public class AttentionViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;//图标
        private TextView name;//用户昵称
        private TextView signature;//用户签名
        private TextView more;//更多

        public AttentionViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
            signature = itemView.findViewById(R.id.tv_signature);
            more = itemView.findViewById(R.id.tv_more);
        }
    }
}
