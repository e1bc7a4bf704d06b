/*
 * Shows one day's energy-use analysis for the vehicle. When the view model's startTime calendar
 * changes, the page turns it into that day's 00:00:00 to 23:59:59 range. It then clears the old
 * result and asks the view model to load that day for its vin. The AnalysisDayBean that comes back
 * through dayAnalysis fills three labels: average use per 100 km, rank, and the share of users
 * below. Either the second constructor or initArguments supplies the view model, and initViews
 * needs one of them to have set it, because every use goes through viewModel!!.
 */
package com.galrato.module.service.ui.analysis

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.data.network.model.AnalysisDayBean
import com.galrato.basemodule.popwindow.ToastPopWindow
import com.galrato.basemodule.utils.CommonUtil
import com.galrato.basemodule.utils.DateUtils
import com.galrato.module.service.R
import com.galrato.module.service.databinding.FragmentAnalysisDayBinding
import com.galrato.module.service.viewmodel.AnalysisViewModel
import java.util.Calendar

@Suppress("IMPLICIT_CAST_TO_ANY", "DEPRECATION")
class AnalysisDayFragment() :
    BaseFragment<FragmentAnalysisDayBinding, AnalysisViewModel>() {

    constructor(viewModel: AnalysisViewModel) : this() {
        this.viewModel = viewModel
    }

    /**
     * The end time is read before the same calendar is moved back to midnight, because
     * calendar.time gives a separate Date at each read while the calendar itself is changed in
     * place. For example, a calendar at 15:20:07 yields 23:59:59 and then 00:00:00 of that day.
     * Milliseconds are left untouched, but dividing by 1000 drops them.
     */
    private fun onDayRangeChanged(calendar: Calendar) {
        // 指定日期那天结束时间
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        val atDayEndTime = calendar.time
        // 指定日期那天开始时间
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val atDayStartTime = calendar.time
        // Posting null first makes the dayAnalysis observer run bindDayData(null), so the labels
        // show "--" placeholders until the new load answers.
        viewModel!!.dayAnalysis.value = null
        viewModel!!.loadDayAnalysis(
            viewModel!!.vin,
            DateUtils.getDateLongToString(atDayStartTime.time / 1000L),
            DateUtils.getDateLongToString(atDayEndTime.time / 1000L)
        )
    }

    /**
     * Each label is built by handing spanTipText the whole text, the part to set apart, a colour
     * and a text size. A null item writes placeholders into all three labels and stops there.
     */
    private fun bindDayData(item: AnalysisDayBean?) {
        if (item == null) {
            viewDataBinding!!.tvThird.text = CommonUtil.spanTipText(
                "--kWh/100km",
                "kWh/100km",
                resources.getColor(R.color.color_99020c23),
                resources.getDimension(R.dimen.sp_10)
            )
            viewDataBinding!!.tvFirst.text = CommonUtil.spanTipText(
                "--名",
                "名",
                resources.getColor(R.color.color_99020c23),
                resources.getDimension(R.dimen.sp_12)
            )
            viewDataBinding!!.tvSecond.text = CommonUtil.spanTipText(
                "低于--的用户",
                "--",
                resources.getColor(R.color.color_99020c23),
                resources.getDimension(R.dimen.sp_13)
            )
            return
        }

        // formatDecimal from the view model formats aveUseSoc, and the unit is then added as the
        // part to set apart.
        val useSoc = viewModel!!.formatDecimal(item.aveUseSoc) + "kWh/100km"
        viewDataBinding!!.tvThird.text = CommonUtil.spanTipText(
            useSoc, "kWh/100km",
            resources.getColor(R.color.color_99020c23),
            resources.getDimension(R.dimen.sp_10)
        )
        viewDataBinding!!.tvFirst.text =
            CommonUtil.spanTipText("${item.rank}名", "名", resources.getColor(R.color.color_99020c23),
                resources.getDimension(R.dimen.sp_12)
            )
        // rankPercent can be null even when the item is present, and in that case only this label
        // falls back to "--". Otherwise the percent text itself is the styled part.
        if (item.rankPercent == null) {
            viewDataBinding!!.tvSecond.text = CommonUtil.spanTipText(
                "低于--的用户", "--",
                resources.getColor(R.color.color_99020c23),
                resources.getDimension(R.dimen.sp_13)
            )
        } else {
            viewDataBinding!!.tvSecond.text = CommonUtil.spanTipText(
                "低于" + item.rankPercent + "的用户",
                item.rankPercent,
                resources.getColor(R.color.color_99020c23),
                resources.getDimension(R.dimen.sp_13)
            )
        }
    }

    /**
     * bindExtraVariables hands this fragment to the layout as fragment, so both toast helpers are
     * reachable from the binding. This one differs only in using toggleWithOffset with 350 instead
     * of toggle.
     */
    fun showToastAt(view: View, txt: String) {
        with(ToastPopWindow(requireContext())) {
            setMessage(txt)
            toggleWithOffset(view, 350)
        }
    }

    fun showToast(view: View, txt: String) {
        with(ToastPopWindow(requireContext())) {
            setMessage(txt)
            toggle(view)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Every new startTime triggers a fresh load, and the result arrives separately through the
        // dayAnalysis observer below.
        viewModel!!.startTime.observe(this) {
            onDayRangeChanged(it)
        }

        viewModel!!.dayAnalysis.observe(this) {
            bindDayData(it)
        }
    }

    override fun getLayoutId() = R.layout.fragment_analysis_day

    // Made again by the system after the screen turns, the page takes its AnalysisActivity's
    // view model.
    override fun initArguments() {
        if (viewModel == null) viewModel = (requireActivity() as AnalysisActivity).mViewModel
    }

    override fun getTitle(context: Context): String? = "本日"

    /**
     * Returns 0 while bindExtraVariables sets fragment and viewModel on the binding itself.
     */
    override fun getBindingVariableId(): Int {
        return 0
    }

    override fun bindExtraVariables() {
        viewDataBinding!!.fragment = this
        viewDataBinding!!.viewModel = viewModel
    }
}
