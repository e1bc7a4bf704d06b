/*
 * Shows a bottom sheet with a single date picker bounded by a given range, and hands the chosen
 * day back through a callback. onCreate builds the picker through setupPicker. On API 26 and up,
 * changing the date closes the sheet and invokes the callback with a DateBean whose month is
 * one-based. requestTrackCount sends year, month and day as parameters to a per-vehicle count
 * endpoint, shows a loading state through the view model's transformer, dismisses the dialog on
 * success and prints the stack trace on error.
 */
package com.galrato.module.service.ui.track

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.DatePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.CountTrackBean
import com.galrato.basemodule.data.network.model.DateBean
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.module.service.R
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class DateSelectDialog: BottomSheetDialog {
    private var selectedYear=0
    private var selectedMonth=0
    private var selectedDay=0

    private var title = ""
    private var hint = ""
    private var minDate = 0L
    private var maxDate = 0L
    private var viewModel: BaseViewModel
    private var context: Context
    private var callback: ((DateBean)->Unit)

    /**
     * Subclassing TypeToken keeps the full generic type HttpResult<CountTrackBean>, which a plain
     * class literal would lose to erasure; an instance is passed to getRequest so the response can
     * be read as that type.
     */
    class CountTrackResultType : TypeToken<HttpResult<CountTrackBean>>()

    /**
     * minDate and maxDate are epoch milliseconds that become the picker's bounds; callback
     * receives the picked day.
     */
    constructor(viewModel: BaseViewModel, context: Context,
                title: String,
                minDate: Long, maxDate: Long, callback: ((DateBean)-> Unit)
    ) : super(context) {
        this.viewModel = viewModel
        this.context = context
        this.title = title
        this.minDate = minDate
        this.maxDate = maxDate
        this.callback = callback
    }

    private fun formatDate(timeStamp: Long): String {
        val time = Calendar.getInstance()
        time.time = Date(timeStamp)
        val hour = time.get(Calendar.HOUR)
        val minute = time.get(Calendar.MINUTE)
        val year = time.get(Calendar.YEAR)
        val month = time.get(Calendar.MONTH) + 1
        val day = time.get(Calendar.DAY_OF_MONTH)

        return String.format("%3\$s-%1\$s-%2\$s", year, month, day)
    }

    private fun setupPicker() {
        setContentView(R.layout.dialog_bottom_day_picker)
        val datePicker=findViewById<DatePicker>(R.id.date_picker)
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, -1)
        datePicker!!.maxDate = maxDate
        datePicker.minDate = minDate
        // DatePicker offers setOnDateChangedListener only from API 26, so on older devices
        // choosing a date sets off no callback and the sheet stays open.
        if (Build.VERSION.SDK_INT>=26){
            datePicker.setOnDateChangedListener { view, year, monthOfYear, dayOfMonth ->
                run {
                    Log.i(
                        "TAG",
                        "year $year month $monthOfYear day $dayOfMonth"
                    )
                    // The sheet is dismissed before the callback runs, so the callback never finds
                    // the picker still showing.
                    dismiss()
                    callback.invoke(DateBean().apply {
                        this.year=year
                        // DatePicker months are zero-based, so month index 0 is stored as 1 in the
                        // bean.
                        this.month=monthOfYear+1
                        this.day=dayOfMonth
                    })
                }
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPicker()
    }

    private fun onQuerySuccess(dialog: DateSelectDialog, result: HttpResult<*>?) {
        dialog.dismiss()
    }

    private fun onQueryError(error: Throwable?) {
        error?.printStackTrace()
    }

    fun requestTrackCount(year:Int,month:Int,day:Int) {
        val appComponent = BaseApplication.getInstance().appComponent
        val dataManager = appComponent.dataManager
        // The vehicle identifier from the data manager is appended to the path, and the three
        // arguments are sent unchanged as parameters.
        val disposable = dataManager
            .getRequest(
                "/mobilexservice/vehicle/countVehicleDrivingTrack/${dataManager.vin}",
                HashMap<String, Any>().apply {
                    put("year", year)
                    put("month", month)
                    put("day", day)
                }, CountTrackResultType()
            )
            .map { result -> result }
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(viewModel,viewModel.getString(R.string.base_loading)))
            .subscribe({ result ->
                this@DateSelectDialog.onQuerySuccess(
                    this@DateSelectDialog, result
                )
            }, { error -> onQueryError(error) })

        // The subscription is handed to the view model's addDisposable rather than kept by the
        // dialog.
        viewModel.addDisposable(disposable)
    }
}
