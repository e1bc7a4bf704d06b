/*
 * Renders a fans list of AttentionListBean rows through the data-binding base adapter. Each bind
 * sets the item and the fragment's AdapterHelper on the layout, loads a circular avatar and styles
 * the attention button from friendRelation. It also wires two clicks: the attention button calls
 * the view model's toggleFollow with the row position and bean, and the content area opens the
 * user detail page through AppRouteNavigator.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.mine.AttentionListBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ItemMineFansLayoutBinding;
import com.belsaren.tab.minelibrary.fragment.FansListFragment;
import com.belsaren.tab.minelibrary.model.MineFansListViewModel;

import app.image.glide.GlideImageLoader;

public class MineFansListAdapter extends BaseDataBindingAdapter<AttentionListBean, ItemMineFansLayoutBinding> {

    private FansListFragment.AdapterHelper eventListener;
    private MineFansListViewModel viewModel;
    private Context context;

    public MineFansListAdapter(Context context, FansListFragment.AdapterHelper eventListener, MineFansListViewModel mineMainViewModel) {
        super(R.layout.item_mine_fans_layout, new MineBottomItemBeanDiffCallback());
        this.context = context;
        this.eventListener = eventListener;
        this.viewModel = mineMainViewModel;
    }

    @Override
    public void bindItem(ItemMineFansLayoutBinding dataBinding, AttentionListBean item, int position) {
        dataBinding.setItem(item);
        GlideImageLoader.loadCircleAvatar(context, item.getPhoto(), dataBinding.ivIcon);
        dataBinding.setEventListener(eventListener);
        // friendRelation 2 or 0 gives the color_EEC374 background with white text, and any other
        // value gives the color_CCEEC374 background with color_EEC374 text. This line and the next
        // use the same test, so keep them in step when changing it.
        dataBinding.tvAttention.setBackgroundResource(item.getFriendRelation() == 2||item.getFriendRelation() == 0?R.color.color_EEC374:R.color.color_CCEEC374);
        dataBinding.tvAttention.setTextColor(item.getFriendRelation() == 2||item.getFriendRelation() == 0?context.getResources().getColor(R.color.color_ffffff):context.getResources().getColor(R.color.color_EEC374));
        // The position is captured at bind time, so it is the index the row had when it was last
        // bound.
        dataBinding.tvAttention.setOnClickListener(view -> onItemClick(position, item, view));
        dataBinding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new route is built on each click and carries only the router type and the
                // bean's user id string.
                RouterBean routerBean = new RouterBean();
                routerBean.setRouterType("user_info_data_type");
                routerBean.setUserIdStr(item.getUserIdStr());
                AppRouteNavigator.openUserDetail(routerBean);
            }
        });
    }

    private void onItemClick(int position, AttentionListBean item, View view) {
        viewModel.toggleFollow(position, item);
    }

    public static class MineBottomItemBeanDiffCallback extends DiffUtil.ItemCallback<AttentionListBean> {
        /**
         * Rows are matched by user id string, and TextUtils.equals treats two nulls as equal.
         */
        @Override
        public boolean areItemsTheSame(@NonNull AttentionListBean oldItem, @NonNull AttentionListBean newItem) {
            return TextUtils.equals(oldItem.getUserIdStr(), newItem.getUserIdStr());
        }

        /**
         * Only the same instance counts as unchanged, so a changed follow state arriving in a new
         * bean object is always rebound.
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull AttentionListBean oldItem, @NonNull AttentionListBean newItem) {
            return oldItem == newItem;
        }
    }
}
