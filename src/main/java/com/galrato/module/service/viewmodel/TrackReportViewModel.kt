/*
 * Holds the state behind a driving-track report screen and fetches its figures from the server for
 * the current vehicle over a chosen date span. The screen writes the query mode and the start and
 * end day, month and year into LiveData fields, then calls the load methods. Those methods turn
 * the fields into request parameters: either a year and month, or a start and end timestamp pair.
 * Count responses are formatted into mileage, duration and trip-count text. Three max-record
 * requests each have their first record reverse-geocoded into start and end addresses, then posted
 * to its own LiveData. Every subscription is registered through addDisposable, and the date fields
 * must be set before any load call because they are read with !!.
 */
package com.galrato.module.service.viewmodel

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.google.gson.reflect.TypeToken
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.CountTrackBean
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.TrackListBean
import com.galrato.basemodule.utils.DateUtils
import com.galrato.ezoom.ExceptionReporter
import com.galrato.module.service.R
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date

/**
 * dataManager and compositeDisposable are passed straight to BaseViewModel, whose dataManager and
 * addDisposable are used throughout the load methods.
 */
class TrackReportViewModel(
    dataManager: DataManager?,
    compositeDisposable: CompositeDisposable?
) : BaseViewModel(dataManager, compositeDisposable) {

    /**
     * Chooses how the date fields become request parameters. 1 means only the start day. 0 means
     * year and month, but only in loadMaxStats. Any other value, including null, means the
     * start-to-end range.
     */
    @JvmField
    var queryMode = MutableLiveData<Int>()

    /**
     * Start date parts use calendar numbering with months counted from 1, and each must be
     * non-null before any load method or date helper runs.
     */
    @JvmField
    var startDay = MutableLiveData<Int>()
    @JvmField
    var startYear = MutableLiveData<Int>()
    @JvmField
    var startMonth = MutableLiveData<Int>()
    /**
     * End date parts are read only on the range branch, through getEndDate, and must be set
     * whenever queryMode may take that branch.
     */
    @JvmField
    var endDay = MutableLiveData<Int>()
    @JvmField
    var endYear = MutableLiveData<Int>()
    @JvmField
    var endMonth = MutableLiveData<Int>()

    /**
     * Shows "--" until a count response with at least one trip arrives; a later response with zero
     * trips leaves the earlier text in place.
     */
    @JvmField
    var mileageText = MutableLiveData("--")
    @JvmField
    var durationText = MutableLiveData("--")
    @JvmField
    var driveCountText = MutableLiveData("--")
    /**
     * Set to true after a count response with trips and false when driveSize is 0; it holds no
     * value until the first count response.
     */
    @JvmField
    var hasTrackData = MutableLiveData<Boolean>()

    /**
     * Holds the first record from the max-mileage request, with start and end addresses filled in
     * when geocoding succeeds.
     */
    @JvmField
    var maxLeageBean = MutableLiveData<TrackListBean.ListBean>()
    @JvmField
    var maxTimeBean = MutableLiveData<TrackListBean.ListBean?>()
    @JvmField
    var maxSpeedBean = MutableLiveData<TrackListBean.ListBean?>()

    @JvmField
    var statusText = MutableLiveData("")

    /**
     * Keeps the most recent count response from either loadDailyCount or loadTrackCount, whichever
     * completed last.
     */
    private var trackCount: CountTrackBean? = null
    /**
     * Stays null when construction in init fails; the geocoding steps then throw inside their try
     * blocks and the addresses stay as the server sent them.
     */
    private var geocodeSearch: GeocodeSearch? = null

    init {
        try {
            // GeocodeSearch construction can throw AMapException, and catching it keeps the
            // ViewModel usable without address lookup.
            geocodeSearch = GeocodeSearch(BaseApplication.getInstance())
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }

    /** 获取起始日期的 00:00:00 */
    private fun getStartDate(): Date {
        val cal = Calendar.getInstance()
        // Calendar months are zero-based, so startMonth 3 becomes index 2 (March). Hour, minute
        // and second are set to 0 so the range starts at midnight.
        cal.set(startYear.value!!, startMonth.value!! - 1, startDay.value!!, 0, 0, 0)
        return cal.time
    }

    /** 获取结束日期的 23:59:59 */
    private fun getEndDate(): Date {
        val cal = Calendar.getInstance()
        // 23:59:59 makes the range include the whole end day rather than stopping at its midnight.
        cal.set(endYear.value!!, endMonth.value!! - 1, endDay.value!!, 23, 59, 59)
        return cal.time
    }

    /** 获取起始日当天的 23:59:59 */
    private fun getStartDayEndTime(): Date {
        val cal = Calendar.getInstance()
        // Uses the same day as getStartDate but at 23:59:59, so mode 1 queries cover exactly one
        // calendar day.
        cal.set(startYear.value!!, startMonth.value!! - 1, startDay.value!!, 23, 59, 59)
        return cal.time
    }

    fun loadDailyCount() {
        // Asks for counts by the start year and month only; the start day and all end fields are
        // ignored by this request.
        val disposable = dataManager.countDrivingTrack(
            dataManager.getVin(), startYear.value!!, startMonth.value!!
        )
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getResString(R.string.base_loading)))
            .subscribe(
                { result ->
                    trackCount = result.data
                    // 行驶次数为0时，不显示报告内容
                    if (trackCount!!.driveSize != 0) {
                        // When there is at least one trip, "km" is appended to the mileage as
                        // received, so 12.5 is shown as "12.5km".
                        mileageText.setValue("${trackCount!!.mileage}km")
                        val dur = trackCount!!.duration
                        // Duration is in seconds. For 3725, hours is 1, and 3725 % 3600 = 125, so
                        // minutes is 125 / 60 = 2.
                        val hours = dur / 3600
                        val minutes = dur % 3600 / 60
                        val secs = dur % 3600 % 60
                        val format = getResString(R.string.service_track_report_duration_format)
                        // Pads to two digits, so 1 becomes "01" and 2 becomes "02". Values of 10
                        // and above are used as they are, even beyond 99 hours.
                        val hoursStr = if (hours < 10) "0$hours" else "$hours"
                        val minsStr = if (minutes < 10) "0$minutes" else "$minutes"
                        // The resource format receives hours and minutes as strings; the seconds
                        // value is not passed on.
                        durationText.setValue(String.format(format, hoursStr, minsStr))
                        driveCountText.setValue("${trackCount!!.driveSize}次")
                        hasTrackData.setValue(true)
                    } else {
                        // With zero trips only the flag changes, so the three text fields keep
                        // whatever they showed before.
                        hasTrackData.setValue(false)
                    }
                },
                { throwable ->
                    ResultTransformers.showError(this, throwable)
                    // After the error is shown, the throwable is wrapped in a new Exception for
                    // ExceptionReporter.
                    ExceptionReporter.reportException(java.lang.Exception(throwable))
                }
            )
        addDisposable(disposable)
    }

    fun loadTrackCount() {
        // Uses a DataManager from the application component, which shadows the inherited
        // dataManager for the rest of this method.
        val dataManager = BaseApplication.getInstance().getAppComponent().DataManager()
        // The value from getVin is the last path segment, so the count is scoped to that vehicle.
        val url = "/mobilexservice/vehicle/countVehicleDrivingTrack/" + dataManager.getVin()
        val queryMode = queryMode.value
        val requestParams = HashMap<String, Any>()

        // Mode 0 and null both fall into the else branch here, so unlike loadMaxStats this
        // endpoint never receives a year and month.
        if (queryMode != null && queryMode == 1) {
            // 起始日当天：startTime=起始日 00:00:00, endTime=起始日 23:59:59
            requestParams.put("startTime", DateUtils.getStringForDate(getStartDate(), "yyyy-MM-dd HH:mm:ss"))
            requestParams.put("endTime", DateUtils.getStringForDate(getStartDayEndTime(), "yyyy-MM-dd HH:mm:ss"))
        } else {
            // 其他：startTime=起始日 00:00:00, endTime=结束日 23:59:59
            requestParams.put("startTime", DateUtils.getStringForDate(getStartDate(), "yyyy-MM-dd HH:mm:ss"))
            requestParams.put("endTime", DateUtils.getStringForDate(getEndDate(), "yyyy-MM-dd HH:mm:ss"))
        }

        // The anonymous TypeToken subclass keeps the full generic type HttpResult<CountTrackBean>
        // for Gson, which erasure would otherwise lose.
        val disposable = dataManager.getRequest<CountTrackBean>(url, requestParams, object : TypeToken<HttpResult<CountTrackBean>>() {})
            .map { it -> it }
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getResString(R.string.base_loading)))
            .subscribe(
                { result ->
                    trackCount = result.data
                    // 行驶次数为0时，不显示报告内容
                    if (trackCount!!.driveSize != 0) {
                        // Formats exactly as loadDailyCount does, and both write the same
                        // LiveData, so whichever response arrives last decides what the screen
                        // shows.
                        mileageText.setValue("${trackCount!!.mileage}km")
                        val dur = trackCount!!.duration
                        val hours = dur / 3600
                        val minutes = dur % 3600 / 60
                        val secs = dur % 3600 % 60
                        val format = getResString(R.string.service_track_report_duration_format)
                        val hoursStr = if (hours < 10) "0$hours" else "$hours"
                        val minsStr = if (minutes < 10) "0$minutes" else "$minutes"
                        durationText.setValue(String.format(format, hoursStr, minsStr))
                        driveCountText.setValue("${trackCount!!.driveSize}次")
                        hasTrackData.setValue(true)
                    } else {
                        hasTrackData.setValue(false)
                    }
                },
                { throwable ->
                    ResultTransformers.showError(this, throwable)
                    ExceptionReporter.reportException(Exception(throwable))
                }
            )
        addDisposable(disposable)
    }

    /**
     * 加载最大状态数据（最长里程、最长时间、最高车速）
     * queryMode 为 0 时使用 year + month，否则使用 startTime + endTime
     */
    fun loadMaxStats() {
        // Logs the six date fields before any request. Unset fields print as "null" here, whereas
        // the !! reads below throw.
        Log.i(
            "TAG",
            " year " + startYear.value
                    + " month " + startMonth.value
                    + " day " + startDay.value
                    + " endYear " + endYear.value
                    + " endMonth " + endMonth.value
                    + " endDay " + endDay.value
        )

        // -----------------------------------------------------------------------
        // 最长里程
        // -----------------------------------------------------------------------
        val leageUrl = "/mobilexservice/vehicle/selectMaxleage/" + dataManager.getVin()
        // Each of the three requests reads queryMode separately at call time, then applies the
        // same three-way branch.
        val leageMode = queryMode.value
        val leageParams = HashMap<String, Any>()
        // Mode 0 sends the start year and month, mode 1 sends the start day alone, and every other
        // mode sends the start-to-end range.
        if (leageMode != null && leageMode == 0) {
            // 使用 year + month
            leageParams.put("year", startYear.value!!)
            leageParams.put("month", startMonth.value!!)
        } else if (leageMode != null && leageMode == 1) {
            // 起始日当天：startTime=起始日 00:00:00, endTime=起始日 23:59:59
            leageParams.put("startTime", DateUtils.getStringForDate(getStartDate(), "yyyy-MM-dd HH:mm:ss"))
            leageParams.put("endTime", DateUtils.getStringForDate(getStartDayEndTime(), "yyyy-MM-dd HH:mm:ss"))
        } else {
            // 其他：startTime=起始日 00:00:00, endTime=结束日 23:59:59
            leageParams.put("startTime", DateUtils.getStringForDate(getStartDate(), "yyyy-MM-dd HH:mm:ss"))
            leageParams.put("endTime", DateUtils.getStringForDate(getEndDate(), "yyyy-MM-dd HH:mm:ss"))
        }

        // The response carries an array of records, and only its first element is used downstream.
        val leageDisposable = dataManager.getRequest<Array<TrackListBean.ListBean>>(
            leageUrl, leageParams, object : TypeToken<HttpResult<Array<TrackListBean.ListBean>>>() {}
        )
            .map { it ->
                if (it.data != null && it.data!!.size != 0) {
                    // Only the first record gets addresses; any further records pass through
                    // unchanged.
                    val bean = it.data!![0]
                    val startPoint = LatLonPoint(bean.startLocationLat, bean.startLocationLon)
                    // Reverse-geocodes the trip start within a 200 metre radius, treating the
                    // point as AMap coordinates.
                    val startQuery = RegeocodeQuery(startPoint, 200.0f, GeocodeSearch.AMAP)
                    try {
                        // Failures are caught, including the NullPointerException raised when
                        // geocodeSearch is null, so the record still reaches the UI without this
                        // address.
                        bean.startAddress = geocodeSearch!!.getFromLocation(startQuery).formatAddress
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val endPoint = LatLonPoint(bean.endLocationLat, bean.endLocationLon)
                    val endQuery = RegeocodeQuery(endPoint, 200.0f, GeocodeSearch.AMAP)
                    try {
                        // The end address is looked up independently, so one lookup can succeed
                        // while the other fails.
                        bean.endAddress = geocodeSearch!!.getFromLocation(endQuery).formatAddress
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Returns the same HttpResult, with its first bean changed in place.
                it
            }
            .compose(ResultTransformers.transformWithLoginCheckObserved(this))
            .subscribe(
                { result ->
                    result.data?.let {
                        // A null or empty list leaves the previous value in maxLeageBean.
                        if (it.isNotEmpty()) maxLeageBean.setValue(it[0])
                    }
                },
                { throwable ->
                    ResultTransformers.showError(this, throwable)
                    ExceptionReporter.reportException(Exception(throwable))
                }
            )
        // The three requests are independent. Their results can arrive in any order, and a failure
        // in one does not cancel the others.
        addDisposable(leageDisposable)

        // -----------------------------------------------------------------------
        // 最长时间
        // -----------------------------------------------------------------------
        val timeUrl = "/mobilexservice/vehicle/selectMaxtime/" + dataManager.getVin()
        val timeMode = queryMode.value
        val timeParams = HashMap<String, Any>()
        // Uses the same parameter rules as the mileage request, with the max-time endpoint.
        if (timeMode != null && timeMode == 0) {
            timeParams.put("year", startYear.value!!)
            timeParams.put("month", startMonth.value!!)
        } else if (timeMode != null && timeMode == 1) {
            // 起始日当天：startTime=起始日 00:00:00, endTime=起始日 23:59:59
            timeParams.put("startTime", DateUtils.getStringForDate(getStartDate(), "yyyy-MM-dd HH:mm:ss"))
            timeParams.put("endTime", DateUtils.getStringForDate(getStartDayEndTime(), "yyyy-MM-dd HH:mm:ss"))
        } else {
            // 其他：startTime=起始日 00:00:00, endTime=结束日 23:59:59
            timeParams.put("startTime", DateUtils.getStringForDate(getStartDate(), "yyyy-MM-dd HH:mm:ss"))
            timeParams.put("endTime", DateUtils.getStringForDate(getEndDate(), "yyyy-MM-dd HH:mm:ss"))
        }

        // Follows the same fetch-then-geocode pipeline as the mileage request, but posts its first
        // record to maxTimeBean.
        val timeDisposable = dataManager.getRequest<Array<TrackListBean.ListBean>>(
            timeUrl, timeParams, object : TypeToken<HttpResult<Array<TrackListBean.ListBean>>>() {}
        )
            .map { it ->
                if (it.data != null && it.data!!.size > 0) {
                    val bean = it.data!![0]
                    val startPoint = LatLonPoint(bean.startLocationLat, bean.startLocationLon)
                    val startQuery = RegeocodeQuery(startPoint, 200.0f, GeocodeSearch.AMAP)
                    try {
                        bean.startAddress = geocodeSearch!!.getFromLocation(startQuery).formatAddress
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val endPoint = LatLonPoint(bean.endLocationLat, bean.endLocationLon)
                    val endQuery = RegeocodeQuery(endPoint, 200.0f, GeocodeSearch.AMAP)
                    try {
                        bean.endAddress = geocodeSearch!!.getFromLocation(endQuery).formatAddress
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                it
            }
            .compose(ResultTransformers.transformWithLoginCheckObserved(this))
            .subscribe(
                { result ->
                    result.data?.let {
                        // A null or empty list leaves maxTimeBean unchanged.
                        if (it.isNotEmpty()) maxTimeBean.setValue(it[0])
                    }
                },
                { throwable ->
                    ResultTransformers.showError(this, throwable)
                    ExceptionReporter.reportException(Exception(throwable))
                }
            )
        addDisposable(timeDisposable)

        // -----------------------------------------------------------------------
        // 最高车速
        // -----------------------------------------------------------------------
        val speedUrl = "/mobilexservice/vehicle/selectMaxspeed/" + dataManager.getVin()
        val speedMode = queryMode.value
        val speedParams = HashMap<String, Any>()
        // Uses the same parameter rules again, with the top-speed endpoint.
        if (speedMode != null && speedMode == 0) {
            speedParams.put("year", startYear.value!!)
            speedParams.put("month", startMonth.value!!)
        } else if (speedMode != null && speedMode == 1) {
            // 起始日当天：startTime=起始日 00:00:00, endTime=起始日 23:59:59
            speedParams.put("startTime", DateUtils.getStringForDate(getStartDate(), "yyyy-MM-dd HH:mm:ss"))
            speedParams.put("endTime", DateUtils.getStringForDate(getStartDayEndTime(), "yyyy-MM-dd HH:mm:ss"))
        } else {
            // 其他：startTime=起始日 00:00:00, endTime=结束日 23:59:59
            speedParams.put("startTime", DateUtils.getStringForDate(getStartDate(), "yyyy-MM-dd HH:mm:ss"))
            speedParams.put("endTime", DateUtils.getStringForDate(getEndDate(), "yyyy-MM-dd HH:mm:ss"))
        }

        // Follows the same pipeline, posting the first top-speed record to maxSpeedBean.
        val speedDisposable = dataManager.getRequest<Array<TrackListBean.ListBean>>(
            speedUrl, speedParams, object : TypeToken<HttpResult<Array<TrackListBean.ListBean>>>() {}
        )
            .map { it ->
                if (it.data != null && it.data!!.size > 0) {
                    val bean = it.data!![0]
                    val startPoint = LatLonPoint(bean.startLocationLat, bean.startLocationLon)
                    val startQuery = RegeocodeQuery(startPoint, 200.0f, GeocodeSearch.AMAP)
                    try {
                        bean.startAddress = geocodeSearch!!.getFromLocation(startQuery).formatAddress
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val endPoint = LatLonPoint(bean.endLocationLat, bean.endLocationLon)
                    val endQuery = RegeocodeQuery(endPoint, 200.0f, GeocodeSearch.AMAP)
                    try {
                        bean.endAddress = geocodeSearch!!.getFromLocation(endQuery).formatAddress
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                it
            }
            .compose(ResultTransformers.transformWithLoginCheckObserved(this))
            .subscribe(
                { result ->
                    result.data?.let {
                        // A null or empty list leaves maxSpeedBean unchanged.
                        if (it.isNotEmpty()) maxSpeedBean.setValue(it[0])
                    }
                },
                { throwable -> ResultTransformers.showError(this, throwable) }
            )
        // This request's error handler only shows the error; unlike the other two, it does not
        // pass the error to ExceptionReporter.
        addDisposable(speedDisposable)
    }

    /**
     * Forwards the observer to the DataManager's shared string LiveData. Both arguments are
     * dereferenced with !!, so a null argument throws immediately.
     */
    fun observeStatus(lifecycleOwner: LifecycleOwner?, observer: Observer<in String>?) {
        dataManager.getLiveDataHolder().stringLiveData.observe(lifecycleOwner!!, observer!!)
    }
}
