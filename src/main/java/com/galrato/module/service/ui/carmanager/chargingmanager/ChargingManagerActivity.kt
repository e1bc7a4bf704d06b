/*
 * Shows a paged list of charging records for vehicles the user picks from the garage list,
 * filtered by a chosen date range. Records arrive through the view model's chargingRecords
 * LiveData, and handleRecordsResponse either replaces or appends the adapter contents and updates
 * the paging state. Scrolling to the last item calls loadNextPage, which asks for pageNum + 1 with
 * the selected VINs. Picking a date range resets paging and asks for page 1. The vehicle dialog
 * only stores the selection, which later requests read.
 */
package com.galrato.module.service.ui.carmanager.chargingmanager

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.dialog.DataSelectDialog
import com.galrato.basemodule.utils.ToastHelper
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.adapter.ChargingCostListAdapter
import com.galrato.module.service.databinding.ActivityChargingManagerBinding
import com.galrato.module.service.di.ServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.ui.track.DateSelfSelectDialog
import com.galrato.module.service.viewmodel.ChargingManagerViewModel
import com.belsaren.bean.carmanager.charging.ChargingRecordsResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 充电管理
 */
@Route(path = "/service/charging_manager_activity")
class ChargingManagerActivity :
    BaseActivity<ActivityChargingManagerBinding, ChargingManagerViewModel>() {

    private val TAG = "ChargingManagerActivity"

    // 车辆选择的弹窗
    var vehicleSelectDialog: DataSelectDialog<GarageBean>? = null

    /**
     * Number of the last page handled. It returns to 1 after any first-page response or a
     * date-range reset.
     */
    private var pageNum: Int = 1
    private var hasNextPage: Boolean = true
    /**
     * Blocks overlapping page requests. It is set in loadNextPage and cleared only when a response
     * is handled or a date range is picked, so a request that never answers stops further paging.
     */
    private var loading: Boolean = false
    private var pendingReload: Boolean = false
    /**
     * Date-range label text. It starts as the no-selection string and becomes "start 至 end" after
     * a pick.
     */
    val selectionText = ObservableField<String>()
    private lateinit var adapter: ChargingCostListAdapter

    /**
     * Total record count for display. It reads "---" until the first response arrives.
     */
    val totalText = ObservableField<String>()

    /**
     * Page 1 replaces the whole list, so a new date range discards old rows; any later page is
     * appended. A null response changes nothing, and loading stays set. Example: a response with
     * pageNum 3 appends its rows and sets pageNum to 3.
     */
    private fun handleRecordsResponse(response: ChargingRecordsResponse?) {
        if (response == null) return
        if (response.pageNum == 1) {
            adapter.submitList(response.list)
            pageNum = 1
        } else {
            adapter.appendRecords(response.list)
            pageNum = response.pageNum
        }
        hasNextPage = response.hasNextPage
        loading = false
    }

    /**
     * The range comes from the view model's startTime and endTime fields, not from the last picked
     * dates.
     */
    private fun requestRecords(page: Int, vins: List<String>) {
        viewModel.loadChargingRecords(
            page,
            vins,
            viewModel.startTime,
            viewModel.endTime
        )
    }

    /**
     * Example: after page 2 has arrived, pageNum is 2, so page 3 is requested. With no vehicles
     * selected, an empty VIN list is sent.
     */
    private fun loadNextPage() {
        if (!hasNextPage || loading) return
        loading = true
        val vins = viewModel.garageVehicles.value?.map { it.vin } ?: emptyList()
        requestRecords(pageNum + 1, vins)
    }

    private fun observeViewModel() {
        viewModel.garages.observe(this) { list ->
            onGarageListUpdated(list)
        }
        // Garages are fetched only when none are already held by the view model.
        if (viewModel.garages.value.isNullOrEmpty()) {
            viewModel.loadGarages(false)
        }
        viewModel.chargingRecords.observe(this) { data ->
            handleRecordsResponse(data)
            // 显示总条数
            totalText.set(data.total.toString())
        }

        // Each non-empty garage list rebuilds the selection dialog. An empty list keeps the
        // previous dialog.
        viewModel.garages.observe(this) { driverGroups ->
            if(!driverGroups.isNullOrEmpty()){
                vehicleSelectDialog = DataSelectDialog.create(driverGroups).apply {
                    setOnSelectListener(object : DataSelectDialog.SelectListener<GarageBean> {
                        override fun onConfirm(selected: List<GarageBean>) {
                            // Only stores the selection; records are not reloaded until the next
                            // page request or date pick reads these VINs.
                            viewModel.garageVehicles.value = selected
                            if (selected.isEmpty()) viewDataBinding.tvVehicleValue.text =
                                "请选择" else viewDataBinding.tvVehicleValue.text = "已选择"
                            Log.i("DriverGroupFragment", "onSelected  " + selected)
                        }
                    })
                }
            }
        }
    }

    private fun onGarageListUpdated(list: List<GarageBean>?) {

    }

    private fun setupRecyclerView() {
        viewDataBinding.rvRecentRecords.apply {
            layoutManager = LinearLayoutManager(this@ChargingManagerActivity)
            this@ChargingManagerActivity.adapter = ChargingCostListAdapter(false, null)
            adapter = this@ChargingManagerActivity.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls can trigger paging.
                    if (dy <= 0) return
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
                    if (!loading && hasNextPage) {
                        // Example: 8 visible children from position 12 with 20 items gives 20 >=
                        // 20, so the next page is requested.
                        if (visibleItemCount + firstVisibleItemPos >= totalItemCount) {
                            // 不处于加载中，且有下一页，且最后一项可见，则加载下一页
                            // 若总元素数少于10条，则不触发
                            if (totalItemCount < 10) return
                            loadNextPage()
                        }
                    }
                }
            })
        }
    }

    fun showDateRangePicker() {
        val today = Calendar.getInstance()
        // The earliest selectable date is 100 months before now, and the latest is today.
        val threeMonthsAgo = (today.clone() as Calendar).apply {
            add(Calendar.MONTH, -100)
        }

        DateSelfSelectDialog(
            this,
            "选择时间范围",
            threeMonthsAgo.timeInMillis,
            today.timeInMillis
        ) { dateBean ->
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // 获取开始日期
            val startDate =
                "${dateBean.year}-${String.format("%02d", dateBean.month)}-${
                    String.format(
                        "%02d",
                        dateBean.day
                    )
                }"

            // 获取结束日期
            val endDate =
                "${dateBean.endYear}-${String.format("%02d", dateBean.endMonth)}-${
                    String.format(
                        "%02d",
                        dateBean.endDay
                    )
                }"

            // Dates are zero-padded, e.g. 2024-03-05.
            selectionText.set(" $startDate 至  ${endDate}")

            val vins = viewModel.garageVehicles.value?.map { it.vin } ?: emptyList()
            // Paging is reset so the page-1 response replaces the list. The dates go straight to
            // the view model instead of through requestRecords.
            pageNum = 1
            hasNextPage = true
            loading = false
            viewModel.loadChargingRecords(1, vins, startDate, endDate)
        }.show()
    }

    override fun initParams() {
        // Builds the service component from the application component and injects this activity's
        // dependencies.
        ServiceActivityComponent.builder()
            .applicationComponent(BaseApplication.instance.appComponent)
            .activityModule(ServiceViewModelModule(this))
            .build()
            .inject(this)
    }

    override fun initViews() {
        viewDataBinding.setEventListener(ClickHandler())
        // Exposes this activity to the layout as BR.b, giving it the observable fields and
        // showDateRangePicker.
        viewDataBinding.setVariable(BR.b, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_charging_manager
    }

    override fun getBindingVariableId(): Int {
        return BR.r
    }

    override fun initData(savedInstanceState: Bundle?) {
        selectionText.set(getString(R.string.no_select))
        totalText.set("---")
        // The lateinit adapter must exist before the records observer registered next can fire.
        setupRecyclerView()
        observeViewModel()
    }

    inner class ClickHandler {
        fun onBackClick(view: View?) {
            finish()
        }

        fun onDateClick(view: View?) {
            showDateRangePicker()
        }

        /**
         * 点击车辆时的处理
         */
        fun onVehicleClick(view: View?) {
            // Without a network connection, the click is refused before any dialog opens.
            if (!NetworkUtils.isConnected()) {
                ToastHelper.showTextToast(BaseApplication.instance, "网络异常")
                return
            }
            val groups = viewModel.garages.value.orEmpty()
            if (groups.isEmpty()) {
                ToastHelper.showTextToast(BaseApplication.instance, "当前已无车辆可选")
                return
            }
            // If no non-empty garage list has reached the observer, the dialog is null and nothing
            // is shown.
            vehicleSelectDialog?.show(
                supportFragmentManager,
                "VehicleSelectDialog"
            )
        }
    }
}
