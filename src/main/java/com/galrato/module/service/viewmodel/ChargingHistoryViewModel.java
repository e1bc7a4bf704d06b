/*
 * Loads one month of charging records for the current car, page by page, into trackList for a
 * selectable list. refresh starts at page 1 and loadNextPage asks for the next page. Each page
 * gets an address per record by reverse geocoding before onPage replaces or extends the list and
 * copies the server's next-page flag into isLoadingMore. The selection methods all walk trackList,
 * so they need at least one page loaded first. setYearMonth should be called before loading,
 * because year and month start at 0.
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
import com.galrato.basemodule.data.network.api.ApiService;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.TrackListBean;
import com.galrato.module.service.R;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChargingHistoryViewModel extends BaseViewModel
{
    public MutableLiveData<Boolean> isFirstLoad = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> hasMore = new MutableLiveData<>(true);

    /**
     * The last page that loaded; it changes only in onPage, so a failed load leaves it as it was
     * and a retry asks for the same page.
     */
    private int currentPage = 1;

    public static final int PAGE_SIZE = 6;

    /**
     * Null if the constructor catches an AMapException; fillAddresses then leaves every address
     * unset.
     */
    private GeocodeSearch geocodeSearch;

    public MutableLiveData<List<TrackListBean.ListBean>> trackList = new MutableLiveData<>();

    private int year;
    private int month;

    /**
     * Holds the server's next-page flag; it stays false until the first page arrives, so
     * loadNextPage does nothing before then.
     */
    public MutableLiveData<Boolean> isLoadingMore = new MutableLiveData<>(false);
    /**
     * Starts as null, which loadNextPage treats as not loading through Boolean.TRUE.equals.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEmpty = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> showEmpty = new MutableLiveData<>(true);

    public MutableLiveData<Integer> lastSelectedCount = new MutableLiveData<>(-1);
    public MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> selectAll = new MutableLiveData<>(false);
    /**
     * Becomes true when a deletion empties the list; nothing here sets it back.
     */
    public boolean noData = false;

    public void setYearMonth(int year, int month)
    {
        this.year = year;
        this.month = month;
    }

    public int getYear()
    {
        return year;
    }

    public int getMonth()
    {
        return month;
    }

    public ChargingHistoryViewModel(DataManager dataManager, CompositeDisposable compositeDisposable)
    {
        super(dataManager, compositeDisposable);

        try
        {
            geocodeSearch = new GeocodeSearch(BaseApplication.getInstance());
        }
        catch (AMapException e)
        {
            e.printStackTrace();
        }
    }

    private int[] getSelectedIds()
    {
        List<Integer> ids = new ArrayList<>();
        // Ids come out in list order and go into an int array for the delete request.
        for (TrackListBean.ListBean listBean : trackList.getValue())
        {
            if (listBean.isSelected())
            {
                ids.add(listBean.getId());
            }
        }


        int[] idArray = new int[ids.size()];

        for (int i = 0; i < ids.size(); i++)
        {
            idArray[i] = ids.get(i);
        }

        return idArray;
    }

    public void deleteSelected()
    {
        int[] ids = getSelectedIds();

        // With nothing selected, no request is made and an error message is shown.
        if (ids.length > 0)
        {
            addDisposable(getDataManager2().deleteDrivingTrackList(ids)
                    .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(com.galrato.basemodule.R.string.base_deleting)))
                    .subscribe(this::onDeleteSuccess, this::onDeleteError));
        }
        else
        {
            setErrorMsg(getString2(R.string.service_track_list_select_none));
        }
    }

    private void onDeleteSuccess(HttpResult res) throws Exception
    {
        // The rows still marked selected are dropped locally instead of reloading, so selections
        // must not change while the request runs.
        removeSelectedTracks();
        deleteSuccess.setValue(true);
    }

    private void onDeleteError(Throwable e) throws Exception
    {
        ResultTransformers.handleError(this, e);
        deleteSuccess.setValue(false);
    }

    private void removeSelectedTracks()
    {
        List<TrackListBean.ListBean> temp = new ArrayList<>();
        for (TrackListBean.ListBean listBean : trackList.getValue())
        {
            if (!listBean.isSelected())
            {
                temp.add(listBean);
            }
        }

        if (temp.size() == 0)
            noData = true;

        // A new list object, so observers see the change.
        trackList.setValue(temp);
    }

    public void updateSelectAll()
    {
        // True only when every row is selected; an empty list also gives true.
        boolean selectAllState = true;
        for (TrackListBean.ListBean listBean : trackList.getValue())
        {
            if (!listBean.isSelected())
            {
                selectAllState = false;
            }
        }
        selectAll.setValue(selectAllState);
    }

    public void clearSelection()
    {
        // Changes the beans without calling setValue, so trackList observers are not notified.
        for (TrackListBean.ListBean listBean : trackList.getValue())
        {
            listBean.setSelected(false);
        }
    }

    public void toggleSelectAll()
    {
        // Flips the stored selectAll flag rather than reading the rows, so if every row was picked
        // by hand without updateSelectAll being called, this selects them all again and sets the
        // flag to true.
        boolean selectAll = !this.selectAll.getValue();
        for (TrackListBean.ListBean listBean : trackList.getValue())
        {
            listBean.setSelected(selectAll);
        }

        this.selectAll.setValue(selectAll);
    }

    public int getSelectedCount()
    {
        int selected = 0;
        for (TrackListBean.ListBean listBean : trackList.getValue())
        {
            if (listBean.isSelected())
            {
                selected++;
            }
        }

        return selected;
    }

    public void loadNextPage()
    {
        // Proceeds only while isLoadingMore is true and no page is being loaded.
        if (!isLoadingMore.getValue() || Boolean.TRUE.equals(isLoading.getValue()))
        {
            return;
        }

        // Set before the request so that further calls are ignored until onPage or onPageError
        // clears it; e.g. with currentPage 2, this asks for page 3.
        isLoading.setValue(true);
        loadPage(currentPage + 1, false);
    }

    public void refresh()
    {
        // When offline, no request is made and isLoading is cleared.
        if (!NetworkUtils.isConnected())
        {
            isLoading.setValue(false);
            setErrorMsg(getString2(R.string.base_net_error));
            return;
        }

        isLoading.setValue(true);
        loadPage(1, true);
    }

    private void loadPage(int pageNum, boolean refresh)
    {
        // One month of the car's charging records, a page at a time, asked as the track pages ask
        // theirs; the rows are the list's track rows.
        HashMap<String, Object> query = new HashMap<>();
        query.put("vin", getDataManager2().getVin());
        query.put("pageSize", PAGE_SIZE);
        query.put("pageNum", pageNum);
        query.put("year", year);
        query.put("month", month);
        // The TypeToken lets the response be parsed into HttpResult<TrackListBean>; addresses are
        // filled in by map before the result reaches onPage.
        addDisposable(getRemoteApi().getTyped(ApiService.CHARGING, query, new TypeToken<HttpResult<TrackListBean>>() {})
                .map(this::fillAddresses)
                .compose(ResultTransformers.transform(this))
                .subscribe(result -> onPage(refresh, result.getData()), this::onPageError));
    }

    /** The address of each record's place, looked up as the track pages look up theirs. */
    private HttpResult<TrackListBean> fillAddresses(HttpResult<TrackListBean> result)
    {
        // Missing data or a missing list is passed on unchanged.
        if (result.getData() == null || result.getData().getList() == null)
        {
            return result;
        }
        for (TrackListBean.ListBean bean : result.getData().getList())
        {
            try
            {
                // One blocking lookup per record, at its start location within 200 m; the same
                // address is used for both start and end.
                String address = geocodeSearch.getFromLocation(new RegeocodeQuery(
                        new LatLonPoint(bean.getStartLocationLat(), bean.getStartLocationLon()), 200, "autonavi")).getFormatAddress();
                bean.setStartAddress(address);
                bean.setEndAddress(address);
            }
            catch (Exception e)
            {
                // A failed lookup leaves that record's addresses as they were, and the other
                // records continue.
                e.printStackTrace();
            }
        }
        return result;
    }

    /** A refresh replaces the list; a later page is added to a copy, so observers get a new list. */
    private void onPage(boolean refresh, TrackListBean page)
    {
        if (refresh)
        {
            // A refresh sets currentPage back to 1, whatever page was loaded last.
            currentPage = 1;
            trackList.setValue(page.getList());
        }
        else
        {
            // Incremented only on success; e.g. currentPage 1 and page 2 arriving gives 2.
            currentPage++;
            List<TrackListBean.ListBean> all = new ArrayList<>(trackList.getValue());
            all.addAll(page.getList());
            trackList.setValue(all);
        }
        // loadNextPage can ask again only while this is true.
        isLoadingMore.setValue(page.isHasNextPage());
        isLoading.setValue(false);
    }

    private void onPageError(Throwable e)
    {
        ResultTransformers.showError(this, e);
        // Clearing isLoading lets the same page be requested again.
        isLoading.setValue(false);
    }
}
