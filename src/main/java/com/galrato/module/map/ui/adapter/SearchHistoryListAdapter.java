/*
 * Shows saved search history entries (UserSearchEntity) as a title and an address line, and hands
 * an entry to MapFragment.MapActions.navigateToHistory when its navigate button is tapped; the
 * list is diffed by entity id.
 */
package com.galrato.module.map.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.data.db.entity.UserSearchEntity;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.module.map.R;
import com.galrato.module.map.databinding.ItemMapSearchResultBinding;
import com.galrato.module.map.ui.MapFragment;
import com.galrato.module.map.viewmodel.MapViewModel;

public class SearchHistoryListAdapter extends BaseDataBindingAdapter<UserSearchEntity, ItemMapSearchResultBinding> {
  private MapFragment.MapActions eventListener;
  private MapViewModel viewModel;

  public SearchHistoryListAdapter(MapFragment.MapActions eventActions, MapViewModel viewModel) {
    super(R.layout.item_map_search_result, new UserSearchBeanDiffCallback());
    this.eventListener = eventActions;
    this.viewModel = viewModel;
  }

  private void onItemClick(UserSearchEntity itemBean, View view) {
    eventListener.navigateToHistory(itemBean);
  }

  /**
   * Only the navigate button gets a listener, so tapping elsewhere on the row does nothing here.
   * The address is city, district and snippet joined with no separator.
   */
  @Override
  public void bindItem(ItemMapSearchResultBinding binding, UserSearchEntity itemBean, int position) {
    binding.tvSearchName.setText(itemBean.getTitle());
    // All three parts go through nullToEmpty.
    binding.tvSearchAddr.setText(CommonUtil.nullToEmpty(itemBean.getCity()) + CommonUtil.nullToEmpty(itemBean.getAdName()) + CommonUtil.nullToEmpty(itemBean.getSnippet()));
    binding.tvSearchNavi.setOnClickListener(v -> onItemClick(itemBean, v));
  }

  /**
   * Rows match on equal ids; contents count as the same only for the same instance, so any
   * reloaded entity rebinds its row.
   */
  public static class UserSearchBeanDiffCallback extends DiffUtil.ItemCallback<UserSearchEntity> {
    @Override
    public boolean areItemsTheSame(@NonNull UserSearchEntity oldItem, @NonNull UserSearchEntity newItem) {
      if (oldItem.getId() == newItem.getId()) {
        return true;
      }
      return false;
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull UserSearchEntity oldItem, @NonNull UserSearchEntity newItem) {
      return oldItem == newItem;
    }
  }
}
