/*
 * Binds a data-bound list of followed users. Each row shows a circular avatar and styles its
 * follow button according to the relationship value. A tap on the button goes to the view model to
 * toggle following, and a tap on the row body opens the user's detail page. Across updates, rows
 * are matched by channel info id and counted as unchanged only when both items are the same
 * object.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.mine.AttentionListBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ItemMineAttentionLayoutBinding;
import com.belsaren.tab.minelibrary.fragment.AttentionListFragment;
import com.belsaren.tab.minelibrary.model.MineAttentionListViewModel;

import app.image.glide.GlideImageLoader;

public class MineAttentionListAdapter extends BaseDataBindingAdapter<AttentionListBean, ItemMineAttentionLayoutBinding> {

    private Context context;
    private AttentionListFragment.AdapterHelper eventListener;
    private MineAttentionListViewModel viewModel;


    public MineAttentionListAdapter(Context context, AttentionListFragment.AdapterHelper eventListener, MineAttentionListViewModel mineMainViewModel) {
        super(R.layout.item_mine_attention_layout, new MineBottomItemBeanDiffCallback());
        this.context = context;
        this.eventListener = eventListener;
        this.viewModel = mineMainViewModel;
    }

    @Override
    public void bindItem(ItemMineAttentionLayoutBinding dataBinding, AttentionListBean item, int position) {
        // The item and the fragment's helper are handed to the binding so the layout can read
        // them, while the avatar and button styling are set in code.
        dataBinding.setItem(item);
        GlideImageLoader.loadCircleAvatar(context, item.getPhoto(), dataBinding.icon);
        // Relationship values 0 and 2 get the color_EEC374 background with color_ffffff text. Any
        // other value, such as 1, gets the color_CCEEC374 background with color_EEC374 text.
        dataBinding.attentionText.setBackgroundResource(item.getFriendRelation() == 2 || item.getFriendRelation() == 0 ? R.color.color_EEC374 : R.color.color_CCEEC374);
        dataBinding.attentionText.setTextColor(item.getFriendRelation() == 2 || item.getFriendRelation() == 0 ? context.getResources().getColor(R.color.color_ffffff) : context.getResources().getColor(R.color.color_EEC374));
        dataBinding.setListener(eventListener);
        // The tap passes the position captured at bind time, together with the item, to the view
        // model's toggle.
        dataBinding.attentionText.setOnClickListener(view -> onItemClicked(position, item, view));//单击
        dataBinding.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a route marked with the user-info type and the item's user id string,
                // then opens the user detail screen with that route.
                RouterBean routerBean = new RouterBean();
                routerBean.setRouterType("user_info_data_type");
                routerBean.setUserIdStr(item.getUserIdStr());
                AppRouteNavigator.openUserDetail(routerBean);
            }
        });
    }

    private void onItemClicked(int position, AttentionListBean bean, View view) {
        viewModel.toggleFollow(position, bean);
    }

    public static class MineBottomItemBeanDiffCallback extends DiffUtil.ItemCallback<AttentionListBean> {

        @Override
        public boolean areItemsTheSame(@NonNull AttentionListBean oldItem, @NonNull AttentionListBean newItem) {
            // Two rows count as the same entry when their channel info ids match.
            return oldItem.getChannelInfoId() == newItem.getChannelInfoId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull AttentionListBean oldItem, @NonNull AttentionListBean newItem) {
            // Contents match only when both references point to the same instance, so a fresh
            // object with equal fields is rebound.
            return oldItem == newItem;
        }
    }
}
