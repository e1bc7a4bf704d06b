/*
 * Loads driving analysis for a vehicle and exposes it to the UI through LiveData fields. Each load
 * method builds a ReqDriverMsg from a VIN and a time range and calls the DataManager. The request
 * passes through a shared transformer that shows a loading message and checks login. On success
 * the result's data goes into one LiveData; on failure the error is shown and reported. Each
 * subscription is handed to the base class through addDisposable.
 */
package com.galrato.module.service.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrato.basemodule.R
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.AnalysisDayBean
import com.galrato.basemodule.data.network.model.AnalysisMonthBean
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.ItemServiceAdBean
import com.galrato.basemodule.data.network.model.ReqDriverMsg
import com.galrato.basemodule.utils.CalendarUtils
import com.galrato.ezoom.ExceptionReporter
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import java.util.Calendar

class AnalysisViewModel(
    dataManager: DataManager?,
    compositeDisposable: CompositeDisposable?
) : BaseViewModel(dataManager, compositeDisposable) {

    var vin = ""

    var dayAnalysis = MutableLiveData<AnalysisDayBean>()
    var lastDayAnalysis = MutableLiveData<AnalysisDayBean>()
    var serviceAds = MutableLiveData<List<ItemServiceAdBean>>()
    var monthAnalyses = MutableLiveData<List<AnalysisMonthBean>>()
    var statusText = MutableLiveData<String>()
    var garages = MutableLiveData<List<GarageBean>>()

    /**
     * Each field holds its own Calendar set to the moment of construction, so start and end begin
     * equal.
     */
    var startTime = MutableLiveData(Calendar.getInstance())
    var endTime = MutableLiveData(Calendar.getInstance())

    /**
     * The JVM getter is named getPageLoading rather than getLoading; the value starts as true.
     */
    @get:JvmName("getPageLoading") var loading = MutableLiveData(true)

    private fun initState() {
    }

    init {
        // Falls back to an empty string when dataManager or its VIN is null; the load methods take
        // their own vin argument and do not read this field.
        vin = dataManager?.getVin() ?: ""
    }


    /**
     * Formats any number to one decimal place, e.g. 3 gives "3.0"; null gives "0" with no decimal
     * part.
     */
    fun formatDecimal(value: Any?): String {
        if (value == null) return "0"
        return DecimalFormat("0.0").format(value)
    }

    /**
     * Dividing by 3600f keeps the fraction: 5400 seconds gives 1.5 and so "1.5", where integer
     * division would give 1.
     */
    fun formatSecondsToHours(seconds: Int): String {
        return DecimalFormat("0.0").format(seconds / 3600f)
    }


    fun loadDayAnalysis(vin: String, startTime: String, endTime: String) {
        val disposable = dataManager
            .drivingMsg(ReqDriverMsg(vin, startTime, endTime))
            .compose(
                ResultTransformers.transformWithLoadingAndLoginCheck(
                    this,
                    getString(R.string.base_loading)
                )
            )
            .subscribe({ result: HttpResult<AnalysisDayBean> ->
                dayAnalysis.value = result.data
            }, { throwable: Throwable ->
                ResultTransformers.showError(this, throwable)
                // The failure is reported wrapped in a new Exception, after the error has been
                // shown to the user.
                ExceptionReporter.reportException(Exception(throwable))
            })
        // Registering the subscription lets the base class dispose it along with the others.
        addDisposable(disposable)
    }

    /**
     * Sends the same request as loadDayAnalysis but writes to lastDayAnalysis, so the results of
     * the two ranges are kept apart.
     */
    fun loadLastDayAnalysis(vin: String, startTime: String, endTime: String) {
        val disposable = dataManager
            .drivingMsg(ReqDriverMsg(vin, startTime, endTime))
            .compose(
                ResultTransformers.transformWithLoadingAndLoginCheck(
                    this,
                    getString(R.string.base_loading)
                )
            )
            .subscribe({ result: HttpResult<AnalysisDayBean> ->
                lastDayAnalysis.value = result.data
            }, { throwable: Throwable ->
                ResultTransformers.showError(this, throwable)

                ExceptionReporter.reportException(Exception(throwable))
            })
        addDisposable(disposable)
    }


    /**
     * Calls the monthly endpoint and parses each item's day into its date before the list reaches
     * monthAnalyses, so observers always see date already set.
     */
    fun loadMonthAnalyses(vin: String, startTime: String, endTime: String) {
        val disposable = dataManager
            .drivingMsgMonth(ReqDriverMsg(vin, startTime, endTime))

            .compose(
                ResultTransformers.transformWithLoadingAndLoginCheck(
                    this,
                    getString(R.string.base_loading)
                )
            )
            .map { result ->
                result.data.forEach { item ->
                    item.date = CalendarUtils.parseDate(item.day)
                }
                // The same result object is passed on, now with each item's date filled in.
                result
            }
            .subscribe({ result: HttpResult<List<AnalysisMonthBean>> ->
                monthAnalyses.value = result.data
            }, { throwable: Throwable ->
                ResultTransformers.showError(this, throwable)

                ExceptionReporter.reportException(Exception(throwable))
            })
        addDisposable(disposable)
    }


}
