/*
 * Lets the user pick a date range in a bottom sheet and returns it as one DateBean holding start
 * and end fields. Two shortcut buttons report the last five or ten days ending today. Otherwise
 * the start and end buttons act as a toggle: selectionMode decides which pair of fields the
 * picker's changes fill and which button shows the formatted date. The confirm button passes the
 * stored pair on once both ends are picked, turning the picker's zero-based months into one-based
 * ones. onCreate drops the title, makes the window background transparent and anchors the sheet to
 * the bottom at full width.
 */
package com.galrato.module.service.ui.track

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galrato.basemodule.data.network.model.DateBean
import com.galrato.module.service.R
import java.util.Calendar
import java.util.Date

class DateSelfSelectDialog : BottomSheetDialog {
    /**
     * Zero marks an end that has not been picked yet; onSureClick relies on the year staying zero
     * until a date is chosen.
     */
    private var startYear=0
    private var startMonth=0
    private var startDay=0
    private var endYear=0
    private var endMonth=0
    private var endDay=0

    private var title = ""
    private var hint = ""
    private var minDate = 0L
    private var maxDate = 0L
    private var context: Context
    private var callback: ((DateBean)->Unit)

    /**
     * A value of 1 sends picker changes to the start fields and 2 sends them to the end fields; it
     * stays -1 until initViews sets it to 1.
     */
    private var selectionMode: Int = -1

    constructor(context: Context,
        title: String,
        minDate: Long, maxDate: Long,
        callback: ((DateBean)-> Unit)) : super(context) {
        this.context = context
        this.title = title
        this.minDate = minDate
        this.maxDate = maxDate
        this.callback = callback
    }

    /**
     * Calendar months are zero-based, so month index 2 with day 5 in year Y yields "Y-3-5", with
     * no zero padding.
     */
    private fun formatDate(timeStamp: Long): String {
        val time = Calendar.getInstance()
        time.time = Date(timeStamp)
        val hour = time.get(Calendar.HOUR)
        val minute = time.get(Calendar.MINUTE)
        val year = time.get(Calendar.YEAR)
        val month = time.get(Calendar.MONTH) + 1
        val day = time.get(Calendar.DAY_OF_MONTH)

        return String.format("%1\$s-%2\$s-%3\$s", year, month, day)
    }

    private fun initViews() {
        setContentView(R.layout.dialog_bottom_self_picker)
        val datePicker=findViewById<DatePicker>(R.id.date_picker)
        val close=findViewById<View>(R.id.close)
        close!!.setOnClickListener { dismiss() }
        findViewById<View>(R.id.fiveDay)!!.setOnClickListener {
            val calendar = Calendar.getInstance()
            val dateEnd =DateBean()
            dateEnd.setEndYear(calendar.get(Calendar.YEAR))
            dateEnd.setEndMonth(calendar.get(Calendar.MONTH) + 1)
            dateEnd.setEndDay(calendar.get(Calendar.DAY_OF_MONTH))
            calendar.add(Calendar.DATE,-5);

            val dateStart = DateBean()
            dateStart.setYear(calendar.get(Calendar.YEAR))
            dateStart.setMonth(calendar.get(Calendar.MONTH))
            dateStart.setDay(calendar.get(Calendar.DAY_OF_MONTH))
            // The reported range ends today
            calendar.add(Calendar.DATE,5)
            callback.invoke(DateBean().also {
                it.setEndYear(calendar.get(Calendar.YEAR))
                it.setEndMonth(calendar.get(Calendar.MONTH)+1)
                it.setEndDay(calendar.get(Calendar.DATE))
                // The shift can cross month and year boundaries, which is why year and month are
                // read again after it rather than reused from the end date.
                calendar.add(Calendar.DATE,-5)
                it.setYear(calendar.get(Calendar.YEAR))
                it.setMonth(calendar.get(Calendar.MONTH)+1)
                it.setDay(calendar.get(Calendar.DATE))
            })
            this.dismiss()

        }
        findViewById<View>(R.id.tenDay)!!.setOnClickListener {
            val calendar=Calendar.getInstance()
            callback.invoke(DateBean().also {
                it.setEndYear(calendar.get(Calendar.YEAR))
                it.setEndMonth(calendar.get(Calendar.MONTH)+1)
                it.setEndDay(calendar.get(Calendar.DATE))
                // For example, on day 3 of a month that follows a 30-day month, going back 10 days
                // gives day 23 of the previous month.
                calendar.add(Calendar.DATE,-10);
                it.setYear(calendar.get(Calendar.YEAR))
                it.setMonth(calendar.get(Calendar.MONTH)+1)
                it.setDay(calendar.get(Calendar.DATE))

            })
            this.dismiss()
        }

        val startTimeBtn=findViewById<TextView>(R.id.startTime)
        val endTimeBtn=findViewById<TextView>(R.id.endTime)
        // Start is the default target, so the first date the user picks fills the start fields and
        // the start button.
        selectionMode = 1
        startTimeBtn!!.isSelected=true
        endTimeBtn!!.isSelected=false
        startTimeBtn.setOnClickListener {
            selectionMode = 1
            startTimeBtn.isSelected = true
            endTimeBtn.isSelected = false
        }
        endTimeBtn.setOnClickListener {
            selectionMode = 2
            endTimeBtn.isSelected = true
            startTimeBtn.isSelected = false
        }
        findViewById<View>(R.id.sure)!!.setOnClickListener {
            onSureClick()
        }
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, -1)
        datePicker!!.maxDate = maxDate
        datePicker.minDate = minDate
        if (Build.VERSION.SDK_INT>=26){
            // The listener is attached only on API 26 and up. Below that, neither the stored
            // fields nor the button texts change, so confirm does nothing.
            datePicker.setOnDateChangedListener { view, year, monthOfYear, dayOfMonth ->
                if (selectionMode==1) {
                    startYear=year
                    startMonth=monthOfYear
                    startDay=dayOfMonth
                    // A fresh Calendar keeps the current time of day but takes the picked year,
                    // month and day, and formatDate reads only those three.
                    startTimeBtn.text =
                        formatDate(Calendar.getInstance()
                            .apply {
                                set(Calendar.YEAR,year)
                                set(Calendar.MONTH,monthOfYear)
                                set(Calendar.DATE,dayOfMonth)
                            }.timeInMillis)
                }else if (selectionMode == 2) {
                    endYear=year
                    endMonth=monthOfYear
                    endDay=dayOfMonth
                    endTimeBtn.text =
                        formatDate(Calendar.getInstance().apply {
                            set(Calendar.YEAR,year)
                            set(Calendar.MONTH,monthOfYear)
                            set(Calendar.DATE,dayOfMonth)
                        }.timeInMillis)
                }
            }
        }
    }

    private fun onSureClick() {
        // Both ends must have been picked. The start is not compared with the end, so the bean
        // carries the dates in whatever order the user chose.
        if (startYear != 0 && endYear!=0) {
            val calendar = Calendar.getInstance()
            callback.invoke(DateBean().also {
                it.setEndYear(endYear)
                // The stored months come straight from the picker and are zero-based, hence the +1
                // for both ends.
                it.setEndMonth(endMonth+1)
                it.setEndDay(endDay)
                calendar.add(Calendar.DATE,-5)
                it.setYear(startYear)
                it.setMonth(startMonth+1)
                it.setDay(startDay)

            })
            this.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to come before initViews, which calls setContentView, because window features
        // cannot be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initViews()

        val window = window
        // Gravity and size are written into the window's attributes object after the content has
        // been built.
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width =  WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }
}
