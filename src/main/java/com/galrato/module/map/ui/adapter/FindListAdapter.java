/*
 * A RecyclerView adapter for map search results. Each row shows the POI name, address, distance
 * and a collect icon. Each SearchMapListBean stores a collect id as a state: -1 means unknown, 0
 * means not collected, and a positive value is the server id of the saved entry. Binding a row in
 * state -1 asks the server, and tapping the icon adds or deletes the entry. Each request runs on a
 * new thread, and on the main thread it stores the result on the bean and rebinds that row.
 * updateCollectState lets collect changes made elsewhere update the matching rows.
 */
package com.galrato.module.map.ui.adapter;

import android.annotation.SuppressLint;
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
import com.galrato.module.map.R;
import com.galrato.module.map.databinding.ItemMapSearchFindBinding;
import com.galrato.module.map.ui.MapFragment;
import com.galrato.module.map.ui.CollectStatusListener;
import com.galrato.module.map.viewmodel.MapViewModel;

import events.MessageEvent;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FindListAdapter extends BaseDataBindingAdapter<SearchMapListBean, ItemMapSearchFindBinding> implements CollectStatusListener {
    /**
     * Receives row taps through navigateToResult.
     */
    private MapFragment.MapActions eventListener;
    /**
     * Used to read string resources in bindItem.
     */
    private MapViewModel viewModel;

    public static class SearchMapBeanDiffCallback extends DiffUtil.ItemCallback<SearchMapListBean> {
        @Override
        @SuppressLint({"DiffUtilEquals"})
        public boolean areContentsTheSame(@NonNull SearchMapListBean searchMapListBean, @NonNull SearchMapListBean searchMapListBean2) {
            // Contents count as the same only for the very same object, so a new bean instance
            // with an equal POI id is treated as changed.
            return searchMapListBean == searchMapListBean2;
        }

        @Override
        public boolean areItemsTheSame(@NonNull SearchMapListBean searchMapListBean, @NonNull SearchMapListBean searchMapListBean2) {
            // Rows are matched by POI id; Objects.equals treats two null ids as the same item.
            return Objects.equals(searchMapListBean.getPoiItem().getPoiId(), searchMapListBean2.getPoiItem().getPoiId());
        }
    }

    public FindListAdapter(MapFragment.MapActions mapActions, MapViewModel mapViewModel) {
        super(R.layout.item_map_search_find, new SearchMapBeanDiffCallback());
        this.eventListener = mapActions;
        this.viewModel = mapViewModel;
    }

    private static void logCheckError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    private static void logDeleteError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * Only a SUCCESS_CODE result resets the bean to 0 (not collected) and rebinds the row; any
     * other code leaves the id and icon as they were.
     */
    private void onDeleteSuccess(SearchMapListBean searchMapListBean, int position, HttpResult httpResult) throws Exception {
        if (httpResult.getCode() == HttpResult.SUCCESS_CODE) {
            searchMapListBean.setCollectId(0);
            notifyItemChanged(position);
        }
    }

    private void onIconClick(SearchMapListBean bean, int position, View v) {
        // A positive id means the POI is saved, so the tap deletes it; 0 and -1 both count as not
        // saved, so the tap adds it.
        if (bean.getCollectId() > 0) {
            deleteCollect(bean, position);
        } else {
            addCollect(bean, position);
        }
    }

    private void onItemClick(SearchMapListBean bean, View view) {
        this.eventListener.navigateToResult(bean);
    }

    @Override
    public void bindItem(ItemMapSearchFindBinding binding, SearchMapListBean item, int position) {
        String title = item.getPoiItem().getTitle();
        String address = MapViewModel.poiAddress(item.getPoiItem());
        // For example, 850.0 gives "850.0米" (metres). 1234.0 is at least 1000, so it is divided to
        // 1.234 and shown as "1.2公里" (kilometres).
        String distanceText = String.format("%.1f", Double.valueOf(item.getDistance())) + "米";
        if (item.getDistance() >= 1000.0d) {
            distanceText = String.format("%.1f", Double.valueOf(item.getDistance() / 1000.0d)) + "公里";
        }
        // The distance text is inserted into the R.string.map_search_find_distance format string.
        String distanceLabel = String.format(this.viewModel.getString(R.string.map_search_find_distance), distanceText);
        binding.tvName.setText(title);
        binding.tvAddress.setText(address);
        binding.tvDistance.setText(distanceLabel);
        if (item.getCollectId() == 0) {
            binding.ivCollect.setImageResource(R.drawable.map_icon_address_not_collected);
        } else if (item.getCollectId() > 0) {
            binding.ivCollect.setImageResource(R.drawable.map_icon_address_collected);
        } else if (item.getCollectId() == -1) {
            // -1: collect state not checked yet
            binding.ivCollect.setImageResource(R.drawable.map_icon_address_not_collected);
            // checkCollect sends nothing when the user is logged out, so the row stays at -1 and
            // is checked again on every rebind.
            checkCollect(item, position);
        }
        // The listeners are set again on every bind so that they capture this bind's item and
        // position.
        binding.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FindListAdapter.this.onIconClick(item, position, view);
            }
        });
        binding.clSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FindListAdapter.this.onItemClick(item, view);
            }
        });
    }

    private void onAddSuccess(SearchMapListBean searchMapListBean, int position, HttpResult httpResult) throws Exception {
        if (httpResult.getCode() == HttpResult.SUCCESS_CODE) {
            // The response data is read as the Integer id of the new saved entry, which makes the
            // next bind show the collected icon.
            searchMapListBean.setCollectId((Integer) httpResult.getData());
            notifyItemChanged(position);
        }
    }

    private static void logAddError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    private void onCheckSuccess(SearchMapListBean searchMapListBean, int position, HttpResult httpResult) throws Exception {
        if (httpResult.getCode() == HttpResult.SUCCESS_CODE) {
            // The server's answer becomes the collect id, so on rebind a 0 shows the not-collected
            // icon and a positive value shows the collected icon.
            searchMapListBean.setCollectId((Integer) httpResult.getData());
            notifyItemChanged(position);
        }
    }

    private void addCollect(SearchMapListBean bean, int position) {
        DataManager dataManager = BaseApplication.getInstance().getAppComponent().getDataManager();
        // A logged-out tap posts MessageEvent(4) on the default EventBus instead of sending a
        // request.
        if (!dataManager.isLoggedIn()) {
            EventBus.getDefault().post(new MessageEvent(4));
        } else {
            // The user id is sent as a string, along with the POI's title, address, phone and
            // coordinates, which describe the entry to save.
            dataManager.addCollectAddress(new ReqAddCollect(dataManager.getUserId() + "", bean.getPoiItem().getTitle(), MapViewModel.poiAddress(bean.getPoiItem()), bean.getPoiItem().getTel(), bean.getPoiItem().getLatLonPoint().getLatitude(), bean.getPoiItem().getLatLonPoint().getLongitude())).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onAddSuccess(bean, position, result), throwable -> logAddError(throwable));
        }
    }

    private void checkCollect(final SearchMapListBean bean, final int position) {
        DataManager dataManager = BaseApplication.getInstance().getAppComponent().getDataManager();
        if (!dataManager.isLoggedIn()) {
            return;
        }
        // The request is built from the same five POI fields that updateCollectState uses, so both
        // describe a POI the same way.
        dataManager.checkCollectAddress(new ReqCheckAddress(bean.getPoiItem().getTitle(), MapViewModel.poiAddress(bean.getPoiItem()), bean.getPoiItem().getTel(), bean.getPoiItem().getLatLonPoint().getLatitude(), bean.getPoiItem().getLatLonPoint().getLongitude())).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onCheckSuccess(bean, position, result), throwable -> logCheckError(throwable));
    }

    private void deleteCollect(final SearchMapListBean bean, final int position) {
        // Unlike adding and checking, this does not test the login state first; it sends the
        // bean's current positive collect id.
        BaseApplication.getInstance().getAppComponent().getDataManager().delCollectAddress(bean.getCollectId()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onDeleteSuccess(bean, position, result), throwable -> logDeleteError(throwable));
    }

    @Override
    public void updateCollectState(CollectListBean.ListBean collectBean) {
        // A null or empty current list means there are no rows to update.
        List<SearchMapListBean> list = getCurrentList();
        if (list == null || list.size() <= 0) {
            return;
        }
        // Each row's POI is turned into the same kind of request and compared with
        // ReqCheckAddress.equals, so a match depends on how that equals treats the five fields.
        ReqCheckAddress reqCheckAddress = new ReqCheckAddress(collectBean.getTitle(), collectBean.getAddress(), collectBean.getPhone(), collectBean.getLatitude(), collectBean.getLongitude());
        for (int i = 0; i < list.size(); i++) {
            SearchMapListBean searchMapListBean = list.get(i);
            ReqCheckAddress reqCheckAddress2 = new ReqCheckAddress(searchMapListBean.getPoiItem().getTitle(), MapViewModel.poiAddress(searchMapListBean.getPoiItem()), searchMapListBean.getPoiItem().getTel(), searchMapListBean.getPoiItem().getLatLonPoint().getLatitude(), searchMapListBean.getPoiItem().getLatLonPoint().getLongitude());
            // -1 makes the rebind check the server, which returns the real collect id.
            int collectId = -1;
            if (reqCheckAddress2.equals(reqCheckAddress)) {
                // An entry that is no longer collected sets the row straight to 0; a collected one
                // leaves it at -1, because collectBean supplies no id.
                if (!collectBean.isCollected()) {
                    collectId = 0;
                }
                searchMapListBean.setCollectId(collectId);
                // The loop does not stop at the first match, so every matching row is updated and
                // rebound.
                notifyItemChanged(i);
            }
        }
    }
}
