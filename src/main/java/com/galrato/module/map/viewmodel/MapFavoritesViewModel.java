/*
 * Loads the user's saved addresses from the server page by page, keeps every loaded item in
 * allItems and publishes through favorites only those that pass the chosen time filter. refresh
 * fetches page 1 and replaces the cache. loadMore appends the next page and does nothing until a
 * response has reported another page. Changing the filter re-filters the cached items locally
 * without a request. addCollect and removeCollect change one item's saved state on the server,
 * update that item in place, broadcast it on EventBus and point selectedPosition at its index in
 * the visible list.
 */
package com.galrato.module.map.viewmodel;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.NetworkUtils;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.CollectListBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.ReqAddCollect;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.module.map.R;

import events.MessageEvent;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapFavoritesViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 10;
    /**
     * Last page loaded successfully. It is advanced only after a page arrives, so a failed
     * loadMore retries the same page number.
     */
    private int currentPage = 1;

    /**
     * Time filter code: 0 all, 1 within 30 days, 2 within 180 days, 3 at least 180 days old.
     * getFilterTitle maps the same codes to their labels.
     */
    public MutableLiveData<Integer> filterType = new MutableLiveData<>(0);

    public MutableLiveData<List<CollectListBean.ListBean>> favorites = new MutableLiveData<>();

    public MutableLiveData<Boolean> hasNextPage = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> favoritesLoading = new MutableLiveData<>();

    /**
     * Every item loaded so far, unfiltered. favorites is only ever set from this through
     * filterByTime.
     */
    private List<CollectListBean.ListBean> allItems = new ArrayList<>();

    /**
     * Index in the filtered favorites list of the item last collected or uncollected, or -1 when
     * that item is not shown there.
     */
    public MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(-1);

    /**
     * Parses each item's createTime. A string not matching this pattern throws ParseException, and
     * that item is left out of every filtered result except filter 0.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    public MapFavoritesViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * Whole days from date2 to date1, truncated toward zero: 45.9 days gives 45, and a date2 later
     * than date1 gives a negative count.
     */
    private int daysBetween(Date date1, Date date2) {
        return (int) ((date1.getTime() - date2.getTime()) / (1000 * 60 * 60 * 24L));
    }

    // Positive day count keeps items created within that many days, negative keeps older ones
    private List<CollectListBean.ListBean> filterByTime(List<CollectListBean.ListBean> dataList) {
        // Null or empty input yields null, so favorites is set to null rather than to an empty
        // list.
        if (dataList == null || dataList.size() <= 0) {
            return null;
        }
        int compareDays ;
        switch (filterType.getValue()) {
            case 0:
                return dataList;
            case 2:
                compareDays = 180;
                break;
            case 3:
                compareDays = -180;
                break;
            case 1:
                compareDays = 30;
                break;
            default:
                // Any other code keeps items at least one full day old, because sub must then be
                // at least 1.
                compareDays = -1;
        }

        Date now = new Date();
        List<CollectListBean.ListBean> filtered = new ArrayList<>();
        Date addrCreated ;
        for (CollectListBean.ListBean item : dataList) {
            try {
                addrCreated = dateFormat.parse(item.getCreateTime());
                // Example: an item created 200 days ago gives sub 200, so filter 2 (180) drops it
                // and filter 3 (-180) keeps it. An item exactly 180 days old passes both filters.
                int sub = daysBetween(now, addrCreated);
                if ((compareDays > 0) && (sub <= compareDays)) {
                    filtered.add(item);
                } else if ((compareDays < 0) && (sub >= -(compareDays))) {
                    filtered.add(item);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return filtered;
    }

    public String getFilterTitle(int type) {
        switch (type) {
            case 0:
                return getString(R.string.map_collect_time_all);
            case 1:
                return getString(R.string.map_collect_time_month);
            case 2:
                return getString(R.string.map_collect_time_half_year);
            case 3:
                return getString(R.string.map_collect_time_half_year_before);
            default:
                return "";
        }
    }

    public LatLng getCurrentLatLng() {
        return new LatLng(getDataManager().getLatitude(),
                getDataManager().getLongitude());
    }

    public void loadMore() {
        // hasNextPage starts false, so this does nothing before a refresh has reported a further
        // page.
        if (!this.hasNextPage.getValue()) {
            return;
        }
        this.favoritesLoading.setValue(true);
        int nextPage = currentPage + 1;
        addDisposable(
                getDataManager().getCollectAddress(PAGE_SIZE, nextPage)
                        .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                        .subscribe(
                                this::onLoadMoreSuccess,
                                this::onLoadMoreError
                        )
        );
    }

    private void onLoadMoreSuccess(HttpResult<CollectListBean> result) throws Exception {
        currentPage += 1;
        // A new list is built so the list held by allItems, which after refresh is the response's
        // own list, is not modified. The filter is then applied to the whole cache, not only to
        // the new page.
        List<CollectListBean.ListBean> list = new ArrayList<>();
        list.addAll(allItems);
        list.addAll(result.getData().getList());
        allItems = list;
        this.favorites.setValue(filterByTime(list));
        this.hasNextPage.setValue(result.getData().isHasNextPage());
        this.favoritesLoading.setValue(false);
    }

    private void onLoadMoreError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
        this.favoritesLoading.setValue(false);

    }

    @SuppressLint("MissingPermission")
    public void refresh() {
        // Offline, no request is made: loading is cleared and the network error message is shown.
        if (!NetworkUtils.isConnected()) {
            favoritesLoading.setValue(false);
            setErrorMsg(getString(R.string.base_net_error));
            return;
        }
        favoritesLoading.setValue(true);
        addDisposable(
                getDataManager().getCollectAddress(PAGE_SIZE, 1)
                        .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                        .subscribe(
                                this::onRefreshSuccess,
                                this::onRefreshError
                        )
        );
    }

    private void onRefreshSuccess(HttpResult<CollectListBean> result) throws Exception {
        // The page counter and cache are reset only on success, so a failed refresh keeps the
        // previous items and page.
        currentPage = 1;
        hasNextPage.setValue(result.getData().isHasNextPage());
        allItems = result.getData().getList();
        favorites.setValue(filterByTime(allItems));
        this.favoritesLoading.setValue(false);
    }

    private void onRefreshError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
        favoritesLoading.setValue(false);
    }

    public void setFilterType(int filter) {
        // Setting the current code again does nothing. Any other code re-filters the cached items
        // locally with no request.
        if (filter != this.filterType.getValue()) {
            filterType.setValue(filter);
            List<CollectListBean.ListBean> list = filterByTime(allItems);
            favorites.setValue(list);
        }
    }

    public void addCollect(CollectListBean.ListBean item) {
        // The user id becomes a string by concatenation, and the other fields are copied from the
        // item.
        ReqAddCollect collect = new ReqAddCollect(
                getDataManager().getUserId() + "", item.getTitle(), item.getAddress(), item.getPhone(), item.getLatitude(), item.getLongitude());
        addDisposable(
                getDataManager().addCollectAddress(collect)
                        .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.map_search_collect)))
                        .subscribe(
                                result -> this.onCollectSuccess(item, result),
                                throwable -> this.onCollectError(throwable)
                        )
        );
    }

    private void onCollectSuccess(CollectListBean.ListBean item, HttpResult<Integer> result) throws Exception {
        setErrorMsg(getString(R.string.map_search_collect_success));
        // The item object itself takes the server-assigned id and the collected flag, so every
        // list holding it sees the change.
        item.setId(result.getData());
        item.setCollected(true);
        // Subscribers receive the updated item in a MessageEvent built with code 5.
        MessageEvent event = new MessageEvent(5);
        event.data = item;
        EventBus.getDefault().post(event);
        // indexOf relies on the item's equals. If the current filter hides the item, -1 is
        // published.
        selectedPosition.setValue(favorites.getValue().indexOf(item));
    }

    private void onCollectError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
        throwable.printStackTrace();
    }

    public void removeCollect(CollectListBean.ListBean item) {
        // Deletes by the id the item already carries. The item stays in allItems and favorites,
        // and on success only its collected flag changes.
        addDisposable(
                getDataManager().delCollectAddress(item.getId())
                        .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.map_search_uncollect)))
                        .subscribe(
                                result -> this.onUncollectSuccess(item, result),
                                throwable -> this.onUncollectError(throwable)
                        )
        );
    }

    private void onUncollectSuccess(CollectListBean.ListBean item, HttpResult<Object> result) throws Exception {
        setErrorMsg(getString(R.string.map_search_uncollect_success));
        item.setCollected(false);
        MessageEvent event = new MessageEvent(5);
        event.data = item;
        EventBus.getDefault().post(event);
        selectedPosition.setValue(favorites.getValue().indexOf(item));
    }

    private void onUncollectError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
        throwable.printStackTrace();
    }
}
