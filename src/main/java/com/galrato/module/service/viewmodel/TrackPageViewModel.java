/*
 * Loads one month of driving tracks for the stored VIN in pages of six, fills in start and end
 * addresses, and publishes the growing list through trackList. Call setYearMonth first, since year
 * and month go into every request. Then call refresh before loadNextPage or the selection methods,
 * because those read trackList and hasNextPage starts false. Each item carries its own selected
 * flag. deleteSelectedTracks sends the selected ids, then removes those items locally and
 * recomputes currentPage, and handleTrackPage's id check absorbs any overlap this causes in later
 * pages.
 */
package com.galrato.module.service.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.blankj.utilcode.util.NetworkUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.TrackListBean;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.module.service.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class TrackPageViewModel extends BaseViewModel {
    public static final int PAGE_SIZE = 6;
    public MutableLiveData<List<TrackListBean.ListBean>> trackList = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasNextPage = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> editMode = new MutableLiveData<>(false);
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(-1);
    public MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> allSelected = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>(true);
    public boolean empty = false;

    private int year;
    private int month;
    /**
     * The 1-based number of the last page that arrived, or after a deletion the number of full
     * pages still held.
     */
    private int currentPage = 1;
    private GeocodeSearch geocodeSearch;

    public TrackPageViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

        // If construction throws, geocodeSearch stays null, so every lookup in fillAddresses fails
        // inside its try and leaves addresses unset while pages still load.
        try {
            geocodeSearch = new GeocodeSearch(BaseApplication.getInstance());
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    private void loadTrackPage(int pageIndex, boolean isRefresh) {
        // The map step runs before ResultTransformers.transform, so addresses are already filled
        // when the result reaches handleTrackPage.
        addDisposable(getDataManager().getDrivingTrackList(getDataManager().getVin(), PAGE_SIZE, pageIndex, year, month)
                .map(this::fillAddresses)
                .compose(ResultTransformers.transform(this))
                .subscribe(result -> {
                    handleTrackPage(isRefresh, result);
                }, throwable -> {
                    handleTrackPageError(throwable);
                }));
    }

    private void handleDeleteSuccess(HttpResult result) throws Exception {
        // Removes the deleted tracks from the held list rather than reloading them from the
        // server.
        removeSelectedTracks();
        deleteSuccess.setValue(true);
    }

    private void handleDeleteError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        deleteSuccess.setValue(false);
    }

    // Reverse-geocodes the start and end point of every track
    private HttpResult<TrackListBean> fillAddresses(HttpResult<TrackListBean> result) throws Exception {
        if (result.getData() != null) {
            if (((TrackListBean) result.getData()).getList() == null) {
                return result;
            }
            for (TrackListBean.ListBean bean : ((TrackListBean) result.getData()).getList()) {
                LatLonPoint startPoint = new LatLonPoint(bean.getStartLocationLat(), bean.getStartLocationLon());
                RegeocodeQuery startQuery = new RegeocodeQuery(startPoint, 200, "autonavi");
                // Each lookup searches within 200 metres using AMap coordinates. A failure is
                // printed and leaves only that address unset, so one bad point does not fail the
                // whole page.
                try {
                    bean.setStartAddress(geocodeSearch.getFromLocation(startQuery).getFormatAddress());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LatLonPoint endPoint = new LatLonPoint(bean.getEndLocationLat(), bean.getEndLocationLon());
                RegeocodeQuery endQuery = new RegeocodeQuery(endPoint, 200, "autonavi");
                try {
                    bean.setEndAddress(geocodeSearch.getFromLocation(endQuery).getFormatAddress());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * A refresh replaces the list and resets currentPage to 1. An appended page is merged by id:
     * if the held ids are 1 to 6 and the next page returns 5 to 10, only 7 to 10 are added.
     */
    private void handleTrackPage(boolean isRefresh, HttpResult result) throws Exception {
        List<TrackListBean.ListBean> pageData = ((TrackListBean) result.getData()).getList();
        if (isRefresh) {
            currentPage = 1;
            trackList.setValue(pageData);
        } else {
            currentPage++;
            List<TrackListBean.ListBean> cachedList = new ArrayList<>();
            cachedList.addAll(trackList.getValue());
            List<Integer> knownIds = new ArrayList<>();
            for (TrackListBean.ListBean bean : cachedList) {
                knownIds.add(bean.getId());
            }
            for (TrackListBean.ListBean bean : pageData) {
                if (!knownIds.contains(bean.getId())) {
                    cachedList.add(bean);
                }
            }
            trackList.setValue(cachedList);
        }
        hasNextPage.setValue(((TrackListBean) result.getData()).isHasNextPage());
        loading.setValue(false);
    }

    private void handleTrackPageError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
        loading.setValue(false);
    }

    /**
     * Copies the ids of selected items into the int array that deleteDrivingTrackList takes. With
     * nothing selected it returns an empty array, which deleteSelectedTracks refuses to send.
     */
    private int[] getSelectedIds() {
        List<Integer> selectedIds = new ArrayList<>();
        for (TrackListBean.ListBean bean : trackList.getValue()) {
            if (bean.isSelected()) {
                selectedIds.add(bean.getId());
            }
        }
        int[] ids = new int[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++) {
            ids[i] = selectedIds.get(i);
        }
        return ids;
    }

    private void removeSelectedTracks() {
        List<TrackListBean.ListBean> cachedList = new ArrayList<>();
        for (TrackListBean.ListBean bean : trackList.getValue()) {
            if (!bean.isSelected()) {
                cachedList.add(bean);
            }
        }
        // empty is set to true here when the deletion removed every held track.
        if (cachedList.size() == 0) {
            empty = true;
        }
        // Integer division counts the whole pages still held, so the next loadNextPage asks for
        // the page after them. Example: 10 remaining tracks give currentPage 1 and a request for
        // page 2, and the merge by id drops any tracks already held.
        currentPage = cachedList.size() / PAGE_SIZE;
        trackList.setValue(cachedList);
    }

    /**
     * An empty list leaves allSelected true, because the loop finds no unselected item.
     */
    public void updateSelectAll() {
        boolean allSelected = true;
        for (TrackListBean.ListBean bean : trackList.getValue()) {
            if (!bean.isSelected()) {
                allSelected = false;
                break;
            }
        }
        this.allSelected.setValue(allSelected);
    }

    /**
     * Clears each item's flag but leaves allSelected as it is; updateSelectAll recomputes it from
     * the items.
     */
    public void clearSelection() {
        for (TrackListBean.ListBean bean : trackList.getValue()) {
            bean.setSelected(false);
        }
    }

    public void deleteSelectedTracks() {
        int[] ids = getSelectedIds();
        int len = ids.length;
        // With nothing selected, sets an error message and makes no request.
        if (len <= 0) {
            setErrorMsg(getString(R.string.service_track_list_select_none));
            return;
        }
        addDisposable(getDataManager().deleteDrivingTrackList(ids)
                .compose(ResultTransformers.transformWithLoading(this, getString(com.galrato.basemodule.R.string.base_deleting)))
                .subscribe(this::handleDeleteSuccess, this::handleDeleteError));
    }

    public int getMonth() {
        return month;
    }

    public int countSelected() {
        int count = 0;
        for (TrackListBean.ListBean bean : trackList.getValue()) {
            if (bean.isSelected()) {
                count++;
            }
        }
        return count;
    }

    public int getYear() {
        return year;
    }

    /**
     * Skips the request when the last page reported no more data or a load is still running.
     * Because loading is set before the call and cleared in handleTrackPage or
     * handleTrackPageError, repeated scroll events start only one request.
     */
    public void loadNextPage() {
        if (!hasNextPage.getValue() || Boolean.TRUE.equals(loading.getValue())) {
            return;
        }
        loading.setValue(true);
        loadTrackPage(currentPage + 1, false);
    }

    public void refresh() {
        // When offline, clears the loading flag and sets a network error message, leaving the held
        // list unchanged.
        if (!NetworkUtils.isConnected()) {
            loading.setValue(false);
            setErrorMsg(getString(R.string.base_net_error));
            return;
        }
        loading.setValue(true);
        loadTrackPage(1, true);
    }

    /**
     * Flips the state based on the allSelected flag, not on the items, so it relies on
     * updateSelectAll having kept that flag current. Every item then gets the new state.
     */
    public void toggleSelectAll() {
        boolean selectAll = !allSelected.getValue();
        for (TrackListBean.ListBean bean : trackList.getValue()) {
            bean.setSelected(selectAll);
        }
        allSelected.setValue(selectAll);
    }

    /**
     * Only stores the period for later requests; call refresh afterwards to fetch tracks for it.
     */
    public void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }
}
