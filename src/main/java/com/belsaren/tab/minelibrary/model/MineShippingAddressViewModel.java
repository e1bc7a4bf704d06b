/*
 * Backs the shipping-address list with pull-to-refresh. The constructor starts a load. Each
 * loadAddressList builds a fresh presenter and requests the list, and onAddressList stops the
 * refresh indicator and publishes the result. A delete reports back through onAddressSaveResult,
 * which reloads the list. finishRefresh uses the bound layout, so bindRefreshLayout has to run
 * before any list answer arrives.
 */
package com.belsaren.tab.minelibrary.model;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.GoodsAddressListBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.presenter.GoodsAddressPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.callback.GoodsAddressCallback;

public class MineShippingAddressViewModel extends BaseViewModel implements GoodsAddressCallback,
    OnRefreshLoadMoreListener {

  public MutableLiveData<List<GoodsAddressListBean>> addressList = new MutableLiveData<>();

  private GoodsAddressPresenter presenter;

  @SuppressLint("UseCompatLoadingForDrawables")
  public MineShippingAddressViewModel(final DataManager dataManager,
      final CompositeDisposable compositeDisposable) {
    super(dataManager, compositeDisposable);
    this.loadAddressList();
  }

  /**
   * {@link R.array#array_item_address_more_text}
   */
  public List<String> getAddressMoreItems() {
    final List<String> result = new ArrayList<>();
    final String[] items = this.getResources().getStringArray(R.array.array_item_address_more_text);
    if (null != items) {
      for (int i = 0; i < items.length; i++) {
        final String item = items[i];
        if (StringUtils.isNotBlank(item)) {
          result.add(item);
        }
      }
    }
    return result;
  }

  @Override public void onAddressList(final BaseNetResponse<List<GoodsAddressListBean>> addressBean) {
    // Refreshing stops before the result check, so the indicator also stops when a request fails.
    this.finishRefresh();
    if (addressBean.getResult()) {
      this.addressList.setValue(addressBean.getData());
    }
  }

  public void deleteAddress(final int itemId) {
    // Uses the presenter from the latest loadAddressList; the answer arrives in
    // onAddressSaveResult.
    this.presenter.deleteAddress(itemId);
  }

  @Override public void onAddressSaveResult(final BaseNetResponse<Boolean> addressBean) {
    // A successful delete reloads the whole list instead of removing the item locally.
    if (addressBean.getResult()) {
      this.loadAddressList();
    }
  }

  public void loadAddressList() {
    // A new presenter replaces the previous one on each load.
    this.presenter = new GoodsAddressPresenter(this);
    this.presenter.loadAddressList();
  }

  @Override public void onAddressUpdate(final BaseNetResponse<GoodsAddressListBean> addressBean) {

  }

  @Override public void onAddressDetail(final BaseNetResponse<GoodsAddressListBean> addressBean) {

  }

  /**
   * Pulling down reloads the full list; load-more does nothing.
   */
  @Override public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
    this.loadAddressList();
  }

  @Override public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {

  }

  private SmartRefreshLayout refreshLayout;

  public void bindRefreshLayout(final SmartRefreshLayout refreshLayout) {
    this.refreshLayout = refreshLayout;
    // Registers this view model for both the refresh and load-more gestures.
    this.refreshLayout.setOnRefreshLoadMoreListener(this);
  }

  public void finishRefresh() {
    this.refreshLayout.finishRefresh();
  }
}
