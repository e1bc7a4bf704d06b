/*
 * Binds nearby places into list rows, each a SearchMapListBean wrapping a PoiItem and a distance.
 * Each row shows the name, address and distance, plus a phone icon and a collect icon, and taps on
 * the row, phone and navigate icons go to MapFragment.MapActions. The collect state lives in each
 * bean's collectId: bindItem picks the icon from it and, when it is -1, asks the server through
 * checkCollect, while the icon's tap adds or deletes through DataManager. Each request runs on a
 * new thread and its result is handled on the main thread. There a success writes the new id into
 * the bean and calls notifyItemChanged so the row rebinds.
 */
package com.galrato.module.map.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.model.CollectListBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.ReqAddCollect;
import com.galrato.basemodule.data.network.model.ReqCheckAddress;
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter;
import com.galrato.basemodule.utils.CommonUtil;
import com.galrato.module.map.R;
import com.galrato.module.map.databinding.ItemMapNearbyBinding;
import com.galrato.module.map.ui.CollectStatusListener;
import com.galrato.module.map.ui.MapFragment;
import com.galrato.module.map.viewmodel.MapViewModel;

import events.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also takes collect changes pushed from outside as a CollectStatusListener; rows are diffed with
 * SearchMapBeanDiffCallback.
 */
public class NearbyListAdapter extends BaseDataBindingAdapter<SearchMapListBean, ItemMapNearbyBinding> implements CollectStatusListener {
  private MapFragment.MapActions eventListener;
  private MapViewModel viewModel;

  public NearbyListAdapter(MapFragment.MapActions eventActions, MapViewModel viewModel) {
    super(R.layout.item_map_nearby, new SearchMapBeanDiffCallback());
    this.eventListener = eventActions;
    this.viewModel = viewModel;
  }

  private void onItemClick(SearchMapListBean itemBean, View view) {
    eventListener.onSearchItemSelected(itemBean);
  }

  /**
   * Any id above 0 counts as collected and is deleted by that id; 0 and the unchecked -1 both lead
   * to an add.
   */
  private void onCollectClick(SearchMapListBean itemBean, int position, View view) {
    if (itemBean.getCollectId() > 0) {
      deleteCollect(itemBean, position);
    } else {
      addCollect(itemBean, position);
    }
  }

  /**
   * Sends a request only for a logged-in user; otherwise collectId stays -1 and each later bind of
   * the row calls this again. The request carries the title, then city, district and snippet
   * joined with nulls as empty strings, then phone and coordinates. The reply's data becomes the
   * bean's collectId through onAddCollectResult, while an error is only printed and leaves -1 in
   * place.
   */
  @SuppressLint("CheckResult")
  private void checkCollect(SearchMapListBean itemBean, int position) {
    DataManager dataManager = BaseApplication.getInstance().getAppComponent().getDataManager();
    boolean isLogin = dataManager.getUserProperty().isLogin();
    if (!isLogin) return;
    dataManager.checkCollectAddress(new ReqCheckAddress(itemBean.getPoiItem().getTitle(), CommonUtil.nullToEmpty(itemBean.getPoiItem().getCityName()) + CommonUtil.nullToEmpty(itemBean.getPoiItem().getAdName()) + CommonUtil.nullToEmpty(itemBean.getPoiItem().getSnippet()), itemBean.getPoiItem().getTel(), itemBean.getPoiItem().getLatLonPoint().getLatitude(), itemBean.getPoiItem().getLatLonPoint().getLongitude())).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onAddCollectResult(itemBean, position, result), error -> logCheckError(error));
  }

  private static void logCheckError(Throwable error) throws Exception {
    error.printStackTrace();
  }

  /**
   * A non-success code is ignored, so the icon keeps its state; on success the returned id
   * replaces collectId and the row at the position captured at bind time is redrawn.
   */
  private void onAddCollectResult(SearchMapListBean itemBean, int position, HttpResult<Integer> response) throws Exception {
    if (response.getCode() == HttpResult.SUCCESS_CODE) {
      itemBean.setCollectId(response.getData());
      notifyItemChanged(position);
    }
  }

  private void onPhoneClick(SearchMapListBean itemBean, View view) {
    eventListener.dialPhoneNumber(itemBean.getPoiItem().getTel());
  }

  private void onNavigateClick(SearchMapListBean itemBean, View view) {
    eventListener.navigateToResult(itemBean);
  }

  /**
   * Without a login it posts MessageEvent(4) on the default EventBus and sends nothing. The
   * request body is checkCollect's plus the user id as a string, and the id in a success reply is
   * stored by onAddCollectSuccess.
   */
  @SuppressLint("CheckResult")
  private void addCollect(SearchMapListBean itemBean, int position) {
    DataManager dataManager = BaseApplication.getInstance().getAppComponent().getDataManager();
    if (!dataManager.isLoggedIn()) {
      EventBus.getDefault().post(new MessageEvent(4));
      return;
    }

    dataManager.addCollectAddress(new ReqAddCollect(dataManager.getUserId() + "", itemBean.getPoiItem().getTitle(), CommonUtil.nullToEmpty(itemBean.getPoiItem().getCityName()) + CommonUtil.nullToEmpty(itemBean.getPoiItem().getAdName()) + CommonUtil.nullToEmpty(itemBean.getPoiItem().getSnippet()), itemBean.getPoiItem().getTel(), itemBean.getPoiItem().getLatLonPoint().getLatitude(), itemBean.getPoiItem().getLatLonPoint().getLongitude())).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onAddCollectSuccess(itemBean, position, result), error -> logAddError(error));
  }

  private static void logAddError(Throwable error) throws Exception {
    error.printStackTrace();
  }

  private void onAddCollectSuccess(SearchMapListBean itemBean, int position, HttpResult<Integer> response) throws Exception {

    if (response.getCode() == HttpResult.SUCCESS_CODE) {
      itemBean.setCollectId(response.getData());
      notifyItemChanged(position);
    }
  }

  /**
   * Sends the stored collectId for removal; on success onDeleteCollectResult resets it to 0, so
   * the row binds as not collected with no further check.
   */
  @SuppressLint("CheckResult")
  private void deleteCollect(SearchMapListBean itemBean, int position) {
    BaseApplication.getInstance().getAppComponent().getDataManager().delCollectAddress(itemBean.getCollectId()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onDeleteCollectResult(itemBean, position, result), error -> logDeleteError(error));
  }

  private static void logDeleteError(Throwable error) throws Exception {
    error.printStackTrace();
  }

  private void onDeleteCollectResult(SearchMapListBean itemBean, int position, HttpResult<?> response) throws Exception {
    if (response.getCode() == HttpResult.SUCCESS_CODE) {
      itemBean.setCollectId(0);
      notifyItemChanged(position);
    }
  }

  /**
   * Runs each time the RecyclerView binds a row, so a row still at collectId -1 triggers a server
   * check on every bind. The click listeners capture this bean and position, and the collect
   * handlers use that position for notifyItemChanged.
   */
  @Override
  public void bindItem(ItemMapNearbyBinding binding, SearchMapListBean itemBean, int position) {
    String nearbyName = itemBean.getPoiItem().getTitle();
    String nearbyAddress = MapViewModel.poiAddress(itemBean.getPoiItem());
    Log.d("TAG", (itemBean.getPoiItem().getCityName() != null ? itemBean.getPoiItem().getCityName() : "") + " " + (itemBean.getPoiItem().getAdName() != null ? itemBean.getPoiItem().getAdName() : "") + " " + itemBean.getPoiItem().getSnippet());
    // Distances are metres with one decimal and switch to kilometres from 1000 on. For example,
    // 850 gives "850.0米", and 1234.5 becomes 1234.5 / 1000 = 1.2345, shown as "1.2公里".
    String nearbyDistance = String.format("%.1f", itemBean.getDistance()) + "米";

    if (itemBean.getDistance() >= 1000) {
      nearbyDistance = String.format("%.1f", itemBean.getDistance() / 1000) + "公里";
    }

    // The string resource is used as a format pattern with the distance text as its single
    // argument.
    String distance = String.format(viewModel.getString2(R.string.map_search_find_distance), nearbyDistance);
    binding.tvNearbyName.setText(nearbyName);
    binding.tvNearbyAddress.setText(nearbyAddress);
    binding.tvNearbyDistance.setText(distance);
    // The phone icon is hidden when the number is null or empty, so onPhoneClick is only reachable
    // with a number.
    if (TextUtils.isEmpty(itemBean.getPoiItem().getTel())) {
      binding.ivNearbyPhone.setVisibility(View.GONE);
    } else {
      binding.ivNearbyPhone.setVisibility(View.VISIBLE);
    }
    // -1 shows the not-collected icon until checkCollect's reply sets a real id and redraws the
    // row.
    if (itemBean.getCollectId() == 0) {
      binding.ivNearbyCollect.setImageResource(R.drawable.map_icon_address_not_collected);
    } else if (itemBean.getCollectId() > 0) {
      binding.ivNearbyCollect.setImageResource(R.drawable.map_icon_address_collected);
    } else if (itemBean.getCollectId() == -1) {
      binding.ivNearbyCollect.setImageResource(R.drawable.map_icon_address_not_collected);
      checkCollect(itemBean, position);
    }
    binding.itemNearbyContent.setOnClickListener(v -> onItemClick(itemBean, v));
    binding.ivNearbyCollect.setOnClickListener(v -> onCollectClick(itemBean, position, v));
    binding.ivNearbyPhone.setOnClickListener(v -> onPhoneClick(itemBean, v));
    binding.ivNearbyNavi.setOnClickListener(v -> onNavigateClick(itemBean, v));
  }

  @Override
  public void updateCollectState(CollectListBean.ListBean listBean) {
    // Finds rows for the same place as listBean by building a ReqCheckAddress from each side and
    // comparing them with equals; every matching row is updated, not only the first.
    List<SearchMapListBean> itemBeans = getCurrentList();
    if (itemBeans != null && itemBeans.size() > 0) {
      ReqCheckAddress reqCheckAddress1 = new ReqCheckAddress(listBean.getTitle(), listBean.getAddress(), listBean.getPhone(), listBean.getLatitude(), listBean.getLongitude());
      for (int i = 0; i < itemBeans.size(); i++) {
        SearchMapListBean itemBean = itemBeans.get(i);
        ReqCheckAddress reqCheckAddress2 = new ReqCheckAddress(itemBean.getPoiItem().getTitle(), MapViewModel.poiAddress(itemBean.getPoiItem()), itemBean.getPoiItem().getTel(), itemBean.getPoiItem().getLatLonPoint().getLatitude(), itemBean.getPoiItem().getLatLonPoint().getLongitude());
        if (reqCheckAddress2.equals(reqCheckAddress1)) {
          // A collected item goes back to -1 so the rebind calls checkCollect for its real id.
          // 0 binds as not collected without a check.
          itemBean.setCollectId(listBean.isCollected() ? -1 : 0);
          notifyItemChanged(i);
        }
      }
    }
  }

  /**
   * Two beans are the same row when their POI ids match, and TextUtils.equals counts two null ids
   * as equal. Contents count as unchanged only for the same instance, so a new bean for the same
   * POI is always rebound.
   */
  public static class SearchMapBeanDiffCallback extends DiffUtil.ItemCallback<SearchMapListBean> {
    @Override
    public boolean areItemsTheSame(@NonNull SearchMapListBean oldItem, @NonNull SearchMapListBean newItem) {
      if (TextUtils.equals(oldItem.getPoiItem().getPoiId(), newItem.getPoiItem().getPoiId())) {
        return true;
      }
      return false;
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull SearchMapListBean oldItem, @NonNull SearchMapListBean newItem) {
      return oldItem == newItem;
    }
  }
}
