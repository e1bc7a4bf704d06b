/*
 * Lists trips filtered by a chosen set of garages and a date range, with pull-to-refresh and
 * paging. initData connects the view model's LiveData to the screen: tracks feed the adapter,
 * hasNextPage turns load-more on or off, and a false loading value ends any running refresh or
 * load-more animation. The garage dialog and the date range dialog write their choices into the
 * view model (selectedGarages, startTime, endTime) and then call reloadTracks. Refresh and
 * load-more gestures call reloadTracks and loadNextPage. Tapping a row opens the detail screen
 * with that row passed as a parcelable.
 */
package com.galrato.module.service.ui.carmanager.itinerarysummar

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.data.network.model.GarageBean
import com.galrato.basemodule.data.network.model.TrackListBean
import com.galrato.basemodule.dialog.DataSelectDialog
import com.galrato.basemodule.utils.ToastHelper
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.adapter.TrackAdapter
import com.galrato.module.service.databinding.ActivityItinerarySummarBinding
import com.galrato.module.service.di.DaggerServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.ui.track.DateSelfSelectDialog
import com.galrato.module.service.viewmodel.ItinerarySummarViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Route(path = "/service/itinerary_summar_activity")
class ItinerarySummarActivity :
    BaseActivity<ActivityItinerarySummarBinding, ItinerarySummarViewModel>() {
    /**
     * Created in initData and fed by the tracks observer; it is null until then, hence the safe
     * calls.
     */
    private var trackAdapter: TrackAdapter? = null
    /**
     * Rebuilt each time the garages LiveData emits a non-empty list, and shown by onGarageClick.
     */
    var garageDialog: DataSelectDialog<GarageBean>? = null
    override fun getLayoutId() = R.layout.activity_itinerary_summar
    val  TAG = "ItinerarySummarActivity"+":"

    override fun getBindingVariableId(): Int = BR.viewModel

    override fun initParams() {
        DaggerServiceActivityComponent.builder()
            .appComponent(BaseApplication.instance.getAppComponent())
            .viewModelModule(ServiceViewModelModule(this))
            .build()
            .inject(this)
    }

    override fun initViews() {
        binding.listener = ClickHandler()
        binding.setVariable(BR.activity, this)
    }

    /**
     * Text of the chosen date range, bound to the layout through the activity variable set in
     * initViews; it starts as the no-selection string.
     */
    val selectedRange = ObservableField<String>()

    override fun initData(bundle: Bundle?) {
        selectedRange.set(getString(R.string.no_select))
        observeGarages()

        // 2. 初始化适配器
        trackAdapter = TrackAdapter(binding.listener).apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        binding.recyclerView.adapter = trackAdapter
        // 3. 观察数据更新
        viewModel.tracks.observe(this) { list ->
            trackAdapter?.submitList(list)

            // The flag is cleared before reloadTracks, so the next emission of tracks does not
            // trigger another reload.
            if (viewModel.isEmptied){
                    viewModel.isEmptied = false
                    viewModel.reloadTracks()
                }
        }

        viewModel.hasNextPage.observe(this) { hasNextPage ->
            binding.refreshLayout.setEnableLoadMore(hasNextPage)
        }

        // 观察 loading 状态
        viewModel.loading.observe(this) { isLoading ->
            if (!isLoading) {
                // 主动结束刷新或加载
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
                // Each finish call is guarded by the matching state, so only the animation that is
                // actually running is ended.
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore()

            }
        }
        viewModel.loading.observe(this) { isLoading ->
            if (!isLoading) {
                if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
                if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore()
            }
        }

        // 首次加载数据
        if(viewModel.tracks.value==null){
            // Starts a refresh only when tracks has no value yet, so a list the view model already
            // holds is shown without a new request.
            binding.refreshLayout.autoRefresh()
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.reloadTracks() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadNextPage() }

    }

    /**
     * Loads garages when the LiveData is null or holds an empty list, then observes it so every
     * new list rebuilds the selection dialog.
     */
    private fun observeGarages() {
        viewModel.garages.value?.let {
            if (it.isEmpty())
                viewModel.loadGarages(false)
        } ?: viewModel.loadGarages(false)
        viewModel.garages.observe(this) { list ->
            showGarageDialog(list)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showGarageDialog(garages: List<GarageBean>?) {

        // For a null or empty list no new dialog is built and garageDialog keeps its previous
        // value; onGarageClick separately refuses to open when no garages are held.
        if (!garages.isNullOrEmpty()) {
            garageDialog = DataSelectDialog.create(garages)
            garageDialog?.setOnSelectListener(object : DataSelectDialog.SelectListener<GarageBean> {
                override fun onConfirm(selectedItems: List<GarageBean>) {
                    // The selection is stored before reloadTracks runs. The label is then set to
                    // "请选择" for an empty selection and to "已选择" otherwise.
                    viewModel.selectedGarages.value = selectedItems
                    viewModel.reloadTracks()
                    if (selectedItems.isEmpty()) binding.tvVehicleValue.text = "请选择"
                    else binding.tvVehicleValue.text = "已选择"
                    Log.i("DriverGroupFragment", "onSelected  $selectedItems")
                }
            }
            )
        }
    }

    private fun showDateRangeDialog() {
        val endTime = Calendar.getInstance()
        // The earliest selectable date is 100 months before now, and the latest is now.
        val minCalendar = (endTime.clone() as Calendar).apply {
            add(Calendar.MONTH, -100)
        }
        DateSelfSelectDialog(
            this, "选择时间范围", minCalendar.timeInMillis, endTime.timeInMillis
        ) { dateBean ->
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // Month and day are zero-padded, e.g. year 2020, month 3, day 5 gives "2020-03-05".
            val startTime ="${dateBean.year}"+"-"+ String.format("%02d", dateBean.month)+"-"+String.format("%02d", dateBean.day )
            val endTime ="${dateBean.endYear}"+"-"+String.format("%02d",dateBean.endMonth)+"-"+String.format("%02d", dateBean.endDay)
            // Only date strings without a time part reach the view model, for example
            // "2020-03-05".
            viewModel.startTime = startTime
            viewModel.endTime = endTime
            // The displayed range adds a leading space in front of the start text.
            selectedRange.set(" "+startTime + " 至  " + endTime)
            viewModel.reloadTracks()
        }.show()
    }

    inner class ClickHandler {
        fun onBackClick(view: View?) {
            finish()
        }

        /**
         * The row goes under the "data" key, which is the key ItinerarySummarDetailActivity reads
         * back in initData.
         */
        fun onItemClick(view: View, bean: TrackListBean.ListBean?) {

            val bundle = Bundle()
            bundle.putParcelable("data", bean)
            ARouter.getInstance().build("/service/itinerary_summar_detail_activity")
                .with(bundle)
                .navigation()
        }

        fun onDateClick(view: View?) {
            showDateRangeDialog()
        }

        fun onGarageClick(view: View?) {
            // Without a network connection the dialog is not opened and a toast is shown instead.
            if (!NetworkUtils.isConnected()) {
                ToastHelper.showTextToast(BaseApplication.instance, "网络异常")
                return
            }
            if ((viewModel.garages.value ?: emptyList()).isNotEmpty()) {
                garageDialog?.show(supportFragmentManager, "VehicleSelectDialog")
            } else {
                ToastHelper.showTextToast(BaseApplication.instance, "当前已无车辆可选")
            }
        }
    }
}
