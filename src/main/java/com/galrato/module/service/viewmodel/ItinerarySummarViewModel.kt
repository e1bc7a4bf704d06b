/*
 * Pages through a driving-track list for the vehicles in selectedGarages and exposes it, with
 * totals and selection state, as LiveData. reloadTracks asks for page one and replaces the list,
 * while loadNextPage asks for the following page and appends it. Both go through requestTrackPage,
 * which posts the query, turns each track's start and end coordinates into addresses, and then
 * updates pageNum, the totals and hasNextPage. Selection lives in each track's own isSelected
 * field, and selectAll mirrors whether every track is selected.
 */
package com.galrato.module.service.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.reflect.TypeToken
import com.galrato.basemodule.R
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.TrackListBean
import com.galrato.ezoom.ExceptionReporter
import io.reactivex.disposables.CompositeDisposable

class ItinerarySummarViewModel(
    dataManager: DataManager,
    compositeDisposable: CompositeDisposable
) : BaseViewModel(dataManager, compositeDisposable) {

    val selectedGarages = MutableLiveData<List<GarageBean>>(listOf())
    
    /**
     * Sent as pageSize with every request, so each page holds at most this many tracks.
     */
    val pageSize = 6

    /**
     * The last page that loaded successfully. It changes only in the success callback, so after a
     * failed request a retry asks for the same page again.
     */
    private var pageNum = 1
    /**
     * Shows "--" until the first response replaces it with the server's total.
     */
    var total = MutableLiveData("--")
    var totalMileage = MutableLiveData("--")
    var startTime = ""
    var endTime = ""
    var tracks = MutableLiveData<List<TrackListBean.ListBean>>()

    var isEmptied = false
    /**
     * Starts false, so loadNextPage does nothing until a first page has loaded. That guarantees
     * tracks.value is non-null when the next page is merged in.
     */
    var hasNextPage = MutableLiveData( false)
    private var geocodeSearch: GeocodeSearch? = null
    /**
     * Kotlin callers use loading, but Java sees the getter as getPageLoading rather than
     * getLoading.
     */
    @get:JvmName("getPageLoading") var loading = MutableLiveData<Boolean>()
    var selectedIndex = MutableLiveData(-1)
    var selectionEnabled = MutableLiveData(false)
    var selectAll = MutableLiveData(false)

    var toolbarVisible = MutableLiveData(true)

    init {
        try {
            // If construction throws, geocodeSearch stays null. Address lookups then fail inside
            // their own try blocks and leave the addresses unset.
            geocodeSearch = GeocodeSearch(BaseApplication.getInstance())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载下一页轨迹
     */
    fun loadNextPage() {
        if (!(hasNextPage.value!!)) return
        // Keeps a second scroll event from starting another request while one is still running.
        // reloadTracks does not check this flag.
        if (loading.value == true) return
        loading.value = true
        // With pageNum at 2, this requests page 3, and pageNum only becomes 3 once that response
        // arrives.
        requestTrackPage(pageNum + 1, false)
    }

    /**
     * 重新加载轨迹列表（从第一页开始）
     */
    fun reloadTracks() {
        val currentVins = mutableListOf<String?>()
        selectedGarages.value?.forEach { currentVins.add(it.vin) }
        // With no garage selected there are no vins to query, so the list keeps its current
        // contents.
        if (currentVins.isEmpty()) {
            loading.value = false
            return
        }
        if (!NetworkUtils.isConnected()) {
            loading.value = false
            errorMsg = getString(R.string.base_net_error)
            return
        }
        loading.value = true
        // Sets both the page-level loading flag and the base class's own loading state.
        setLoading(true)
        requestTrackPage(1, true)
    }

    /**
     * 获取被选中的轨迹ID数组
     */
    private fun getSelectedTrackIds(): IntArray {
        val selectedIds = mutableListOf<Int>()
        tracks.value!!.forEach { track ->
            if (track.isSelected) selectedIds.add(track.id)
        }
        return selectedIds.toIntArray()
    }

    /**
     * 分页请求轨迹列表
     */
    private fun requestTrackPage(page: Int, isRefresh: Boolean) {
        addDisposable(dataManager
            .postRequest(
                "/mobilexservice/vehicle/drivingTrack", hashMapOf(
                    "startTime" to startTime,
                    "endTime" to endTime,
                    "vins" to (selectedGarages.value?.map { it.vin } ?: emptyList()),
                    "pageNum" to page,
                    "pageSize" to pageSize
                ),
                object : TypeToken<HttpResult<TrackListBean>>() {}
            )
            .map { trackListBeanHttpResult ->
                // 批量地址解析
                if (trackListBeanHttpResult.data != null && trackListBeanHttpResult.data!!.list != null) {
                    for (listBean in trackListBeanHttpResult.data!!.list) {
                        val startLatLonPoint =
                            LatLonPoint(listBean.startLocationLat, listBean.startLocationLon)
                        // Searches within a 200-meter radius in AMap coordinates. The start and
                        // end points of each track are looked up separately, so a page of 6 tracks
                        // makes 12 lookups before the result is delivered.
                        val startQs = RegeocodeQuery(startLatLonPoint, 200f, GeocodeSearch.AMAP)
                        try {
                            listBean.startAddress =
                                geocodeSearch!!.getFromLocation(startQs).formatAddress
                        } catch (e: Exception) { e.printStackTrace() }

                        val endLatLonPoint =
                            LatLonPoint(listBean.endLocationLat, listBean.endLocationLon)
                        val endQs = RegeocodeQuery(endLatLonPoint, 200f, GeocodeSearch.AMAP)
                        try {
                            listBean.endAddress =
                                geocodeSearch!!.getFromLocation(endQs).formatAddress
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                }
                trackListBeanHttpResult
            }
            .compose(ResultTransformers.transformWithLoginCheckObserved(this))
            .subscribe(
                { trackListBeanHttpResult ->
                    setLoading(false)
                    val trackListBean = trackListBeanHttpResult.data
                    val list = trackListBean!!.list
                    if (isRefresh) {
                        // A refresh discards all earlier pages and starts counting again from 1.
                        pageNum = 1
                        tracks.value = list
                    } else {
                        pageNum++
                        val merged = mutableListOf<TrackListBean.ListBean>()
                        // Copies into a new list and reassigns it, so observers of tracks get
                        // notified.
                        merged.addAll(tracks.value!!)
                        merged.addAll(list)
                        tracks.value = merged
                    }
                    total.value = trackListBean.total.toString()
                    totalMileage.value = trackListBean.allmileage.toString()
                    hasNextPage.value = trackListBean.isHasNextPage()
                    loading.value = false
                }, { throwable ->
                    setLoading(false)
                    ResultTransformers.showError(this, throwable)
                    ExceptionReporter.reportException(Exception(throwable))
                    loading.value = false
                }
            ))
    }

    /**
     * 删除被选中的轨迹：从列表中移除选中项，剩余数据不变
     */
    private fun removeSelectedTracks() {
        val remaining = mutableListOf<TrackListBean.ListBean>()
        tracks.value!!.forEach { track ->
            if (!track.isSelected) remaining.add(track)
        }
        if (remaining.size == 0) {
            // Set once every track has been removed.
            isEmptied = true
        }
        tracks.value = remaining
    }

    /**
     * 全选 ↔ 清空：全选时将所有项标记选中，取消时清除所有选择
     */
    fun toggleSelectAll() {
        val newState = !selectAll.value!!
        // Changes the items in place without reassigning tracks, so only observers of selectAll
        // get notified.
        tracks.value!!.forEach { track ->
            track.isSelected = newState
        }
        selectAll.value = newState
    }

    /**
     * 更新全选状态（根据列表中所有项的选中状态）
     */
    fun updateSelectAllState() {
        // Becomes true for an empty list, because all() on no items returns true.
        selectAll.value = tracks.value!!.all { it.isSelected }
    }

    /**
     * 清除所有选中状态
     */
    fun clearSelection() {
        // The list is reassigned and selectAll is cleared, so observers get an update.
        tracks.value!!.forEach { it.isSelected = false }
        tracks.value = tracks.value
        selectAll.value = false
    }

    /**
     * 获取选中项数量
     */
    fun countSelected(): Int {
        // The items are counted at call time, so the result always reflects the current isSelected
        // flags.
        return tracks.value!!.count { it.isSelected }
    }
}
