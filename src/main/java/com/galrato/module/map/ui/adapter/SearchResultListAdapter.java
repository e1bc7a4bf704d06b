/*
 * Lists PoiItem search results as a title and an address built from city, district and snippet. A
 * tap on the row wraps the PoiItem in a fresh SearchMapListBean and passes it to
 * onSearchItemSelected, the callback NearbyListAdapter also uses for its rows. The navigate button
 * passes the bare PoiItem to navigateToPoi.
 */
package com.galrato.module.map.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.amap.api.services.core.PoiItem;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.module.map.R;
import com.galrato.module.map.databinding.ItemMapSearchResultBinding;
import com.galrato.module.map.ui.MapFragment;
import com.galrato.module.map.viewmodel.MapViewModel;

public class SearchResultListAdapter extends BaseDataBindingAdapter<PoiItem, ItemMapSearchResultBinding> {
  private MapFragment.MapActions eventListener;
  private MapViewModel viewModel;

  public SearchResultListAdapter(MapFragment.MapActions eventActions, MapViewModel viewModel) {
    super(R.layout.item_map_search_result, new PoiItemDiffCallback());
    this.eventListener = eventActions;
    this.viewModel = viewModel;
  }

  /**
   * The new bean keeps collectId -1 and distance 0, since only the PoiItem is set.
   */
  private void onCollectClick(PoiItem itemBean, View view) {
    SearchMapListBean searchMapListBean = new SearchMapListBean();
    searchMapListBean.setPoiItem(itemBean);
    eventListener.onSearchItemSelected(searchMapListBean);
  }

  private void onItemClick(PoiItem itemBean, View view) {
    eventListener.navigateToPoi(itemBean);
  }


  @Override
  public void bindItem(ItemMapSearchResultBinding binding, PoiItem itemBean, int position) {
    binding.tvSearchName.setText(itemBean.getTitle());
    binding.tvSearchAddr.setText(CommonUtil.nullToEmpty(itemBean.getCityName()) + CommonUtil.nullToEmpty(itemBean.getAdName()) + CommonUtil.nullToEmpty(itemBean.getSnippet()));
    binding.searchResultContent.setOnClickListener(v -> onCollectClick(itemBean, v));
    binding.tvSearchNavi.setOnClickListener(v -> onItemClick(itemBean, v));
  }

  /**
   * Rows match on POI id, with two null ids counting as equal. Contents count as unchanged only
   * for the same instance, so a fresh list of search results rebinds every row.
   */
  public static class PoiItemDiffCallback extends DiffUtil.ItemCallback<PoiItem> {
    @Override
    public boolean areItemsTheSame(@NonNull PoiItem oldItem, @NonNull PoiItem newItem) {
      if (TextUtils.equals(oldItem.getPoiId(), newItem.getPoiId())) {
        return true;
      }
      return false;
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull PoiItem oldItem, @NonNull PoiItem newItem) {
      return oldItem == newItem;
    }
  }
}
