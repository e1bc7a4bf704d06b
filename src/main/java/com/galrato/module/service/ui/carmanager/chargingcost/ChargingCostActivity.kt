/*
 * Lets the user pick one charging record from a paged bottom sheet, enter a positive amount and
 * send both through the view model's addCost, while a second paged list shows entries whose
 * amounts can be edited in a dialog. Both lists follow one paging pattern: a next-page request
 * sets a loading flag, and the observed response either replaces the adapter contents (page 1) or
 * appends to them (later pages) and clears that flag. A downward scroll near the end of a list
 * asks for its next page. The chosen record is held in selectedRecordId, where -1 means none, and
 * every reset path writes -1 back together with the placeholder label. A successful submit clears
 * the form and reloads the first page of the submissions list.
 */
package com.galrato.module.service.ui.carmanager.chargingcost

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.utils.ToastHelper
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.adapter.ChargingCostListAdapter
import com.galrato.module.service.databinding.ActivityChargingCostBinding
import com.galrato.module.service.di.DaggerServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.ReportingCostViewModel
import com.belsaren.bean.carmanager.charging.ChargingRecordsResponse

/**
 * 充电费用上报
 */
@Route(path = "/service/charging_cost_activity")
class ChargingCostActivity :
    BaseActivity<ActivityChargingCostBinding, ReportingCostViewModel>() {

    /**
     * One adapter serves every bottom sheet instance, so pages already loaded stay in it when the
     * sheet is closed and reopened.
     */
    private val recordsAdapter = ChargingCostListAdapter(selectable = true)
    /**
     * -1 means no record is chosen, and onSubmitClick refuses to submit while it holds -1.
     */
    private var selectedRecordId: Int = -1
    /**
     * Recreated on each showRecordsSheet call, so isInitialized is checked before it is read.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    // 分页
    private var recordsPageNum = 1
    /**
     * Copied from the last applied response's hasNextPage; false stops further next-page requests.
     */
    private var recordsHasNext = true
    /**
     * True from a next-page request until its response is applied, so repeated scroll events do
     * not request the same page twice.
     */
    private var loadingRecords = false

    private val TAG = "ChargingCostActivity"

    /**
     * Tapping an entry in this list opens the amount edit dialog for that entry's id.
     */
    private val submissionsAdapter = ChargingCostListAdapter(selectable = false) { recordId ->
        showEditAmountDialog(recordId)
    }
    private var submissionsPageNum = 1
    private var submissionsHasNext = true
    private var loadingSubmissions = false

    companion object {
        const val FIRST_PAGE = 1
        /**
         * Passed as the sortOrder argument of loadCostRecords for the bottom sheet list.
         */
        const val DEFAULT_PAGE_OFFSET = 0
    }


    /**
     * Makes the garages observer start the first-page load only on its first emission and ignore
     * later updates.
     */
    private var initialLoaded = false

    override fun getLayoutId(): Int {
        return R.layout.activity_charging_cost
    }

    override fun getBindingVariableId(): Int =
        BR.viewModel

    /**
     * Builds the Dagger component from the app component and a module given this activity, then
     * injects this activity's fields.
     */
    override fun initParams() {
        DaggerServiceActivityComponent.builder()
            .appComponent(BaseApplication.instance.getAppComponent())
            .serviceViewModelModule(ServiceViewModelModule(this))
            .build()
            .inject(this)
    }

    override fun initViews() {
        // The layout's click bindings call into this handler.
        binding.presenter = ClickHandler()
        binding.chargingRecords.text = getString(R.string.select_charging_records)
        setupSubmissionsList()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 页面启动时重置表单，不从缓存恢复上次的输入和选择
        resetForm()

        viewModel.garages.observe(this) {
            if (!initialLoaded) {
                initialLoaded = true
                // 页面启动时加载第一页列表
                fetchSubmissions(FIRST_PAGE)
            }
        }
        // Garages are requested when none are cached or the cached list is empty; a non-empty
        // cached list is reused without reloading.
        if (viewModel.garages.value != null) {
            if (viewModel.garages.value!!.isEmpty()) {
                viewModel.loadGarages(false)
            }
        } else {
            viewModel.loadGarages(false)
        }

        // 观察列表数据
        viewModel.costRecords.observe(this) { response ->
            applyRecordsResponse(response)
        }

        viewModel.otherCostRecords.observe(this) { response ->
            applySubmissionsResponse(response)
        }

        // Only a true value reacts: the form is cleared and the submissions list is reloaded from
        // page 1.
        viewModel.submitSuccess.observe(this) { success ->
            if (success) {
                resetForm()
                fetchSubmissions(FIRST_PAGE)
                ToastHelper.showShortToast(applicationContext, "提交成功")
            }
        }

    }

    /**
     * 应用记录列表API返回数据
     */
    private fun applyRecordsResponse(response: com.belsaren.bean.carmanager.charging.ChargingRecordsResponse?) {
        // A null response leaves both the list and the loading flag untouched, so a pending
        // next-page request stays blocked.
        if (response == null) return
        // Page 1 replaces the list. Any other page is appended and becomes the current page, so a
        // response for page 3 sets recordsPageNum to 3 and the next request asks for page 4.
        if (response.pageNum == FIRST_PAGE) {
            recordsAdapter.submitList(response.list)
            recordsPageNum = FIRST_PAGE
            recordsHasNext = response.hasNextPage
        } else {
            recordsAdapter.appendRecords(response.list)
            recordsPageNum = response.pageNum
            recordsHasNext = response.hasNextPage
        }
        // Cleared only here, on a non-null response, which re-enables loadMoreRecords.
        loadingRecords = false
    }

    /**
     * 应用提交列表API返回数据
     */
    private fun applySubmissionsResponse(response: com.belsaren.bean.carmanager.charging.ChargingRecordsResponse?) {
        // Same replace-or-append rule as applyRecordsResponse, applied to the submissions paging
        // state.
        if (response == null) return
        if (response.pageNum == FIRST_PAGE) {
            submissionsAdapter.submitList(response.list)
            submissionsPageNum = FIRST_PAGE
            submissionsHasNext = response.hasNextPage
        } else {
            submissionsAdapter.appendRecords(response.list)
            submissionsPageNum = response.pageNum
            submissionsHasNext = response.hasNextPage
        }
        loadingSubmissions = false
    }

    /**
     * 触发分页加载（加载充电记录接口）
     */
    private fun fetchPage(pageNum: Int, sortOrder: Int) {
        viewModel.loadCostRecords(pageNum, sortOrder)
    }

    /**
     * 加载下一页（加载充电记录接口）
     */
    private fun loadMoreRecords(sortOrder: Int) {
        // Skips when the last page has been reached or a request is pending; otherwise it marks
        // loading and asks for the page after the current one.
        if (!recordsHasNext || loadingRecords) return
        loadingRecords = true
        fetchPage(recordsPageNum + 1, sortOrder)
    }

    /**
     * 加载提交列表下一页
     */
    private fun loadMoreSubmissions() {
        if (!submissionsHasNext || loadingSubmissions) return
        loadingSubmissions = true
        fetchSubmissions(submissionsPageNum + 1)
    }

    /**
     * 触发提交列表分页加载（固定使用加载充电记录接口，sortOrder=1）
     */
    private fun fetchSubmissions(pageNum: Int) {
        // This list always passes sortOrder 1, while the sheet list passes DEFAULT_PAGE_OFFSET.
        viewModel.loadCostRecords(pageNum, 1)
    }

    /**
     * Clears the typed amount as well as the selection, unlike resetSelection.
     */
    private fun resetForm() {
        binding.etAmount.setText("")
        binding.chargingRecords.text = getString(R.string.select_charging_records)
        selectedRecordId = -1
    }

    /**
     * 初始化提交列表RecyclerView
     */
    private fun setupSubmissionsList() {
        val rv = findViewById<RecyclerView>(R.id.rv_submissions)
        val layoutManager = LinearLayoutManager(this)
        rv.layoutManager = layoutManager
        rv.adapter = submissionsAdapter

        // 监听滚动，触底加载更多
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger loading.
                if (dy <= 0) return
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = lm.childCount
                val totalItemCount = lm.itemCount
                val firstVisibleItem = lm.findFirstVisibleItemPosition()
                // Loads when the last visible row reaches the end of the data and at least 10
                // items are present. For example, first visible 5 with 5 visible rows in a list of
                // 10 gives 10 >= 10 and requests page submissionsPageNum + 1.
                if (!loadingSubmissions && submissionsHasNext && (firstVisibleItem + visibleItemCount) >= totalItemCount && totalItemCount >= 10) {
                    loadMoreSubmissions()
                }
            }
        })

        // 首页加载
        fetchSubmissions(FIRST_PAGE)
    }

    /**
     * 弹出编辑金额对话框
     */
    private fun showEditAmountDialog(recordId: Int) {
        // The keyboard is limited to digits and a decimal point, but the text is still parsed and
        // checked below.
        val input = EditText(this).apply {
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or
                    android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = "请输入新金额"
        }

        AlertDialog.Builder(this)
            .setTitle("修改充电费用")
            .setView(input)
            .setPositiveButton("确定") { _, _ ->
                val newAmount = input.text.toString().trim()
                if (newAmount.isEmpty()) {
                    ToastHelper.showShortToast(applicationContext, "请输入金额")
                    return@setPositiveButton
                }
                try {
                    val value = newAmount.toDouble()
                    if (value <= 0) {
                        ToastHelper.showShortToast(applicationContext, "金额必须大于0")
                        return@setPositiveButton
                    }
                    // An edited amount goes through the same addCost call as a new submission,
                    // keyed by the tapped entry's id.
                    viewModel.addCost(recordId, value)
                } catch (e: NumberFormatException) {
                    ToastHelper.showShortToast(applicationContext, "请输入有效数字")
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Clears the in-flight flag so the next scroll to the bottom of the sheet can request again.
     */
    fun resetLoadingRecords() {
        loadingRecords = false
    }

    /**
     * 创建并显示 底部弹窗
     */
    fun showRecordsSheet() {
        //  防止重复实例化
        if (::bottomSheetDialog.isInitialized && bottomSheetDialog.isShowing) return

        // Each call builds a fresh dialog, view and scroll listener, while the adapter and paging
        // state belong to the activity.
        bottomSheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_charging_records, null)
        bottomSheetDialog.setContentView(view)
        // 计算并设置内容，使弹窗默认展开高度约占屏幕的 80%
        val screenHeight = resources.displayMetrics.heightPixels
        // For example, a 2000 px tall screen gives a 1600 px peek height.
        val targetHeight = (screenHeight * 0.80).toInt()
        //设置 BottomSheetBehavior 的 peekHeight
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.peekHeight = targetHeight
        // Opens fully expanded instead of stopping at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        // 底部充电记录循环
        val chargingRecords = view.findViewById<RecyclerView>(R.id.charging_records_recyclerView)
        chargingRecords.layoutManager = LinearLayoutManager(this)
        chargingRecords.adapter = recordsAdapter
        chargingRecords.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy <= 0) return
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = lm.childCount
                val totalItemCount = lm.itemCount
                val firstVisibleItem = lm.findFirstVisibleItemPosition()
                if (!loadingRecords &&
                    recordsHasNext &&
                    firstVisibleItem + visibleItemCount >= totalItemCount &&
                    totalItemCount >= 10  //加载过内容，列表滚动到底了
                ) {
                    loadMoreRecords(DEFAULT_PAGE_OFFSET)
                }
            }
        })
        // Shows the cached first page right away. The page-1 request made by onOpenRecordsClick
        // replaces it through the costRecords observer once its response arrives. A cached later
        // page is not shown here.
        val records = viewModel.costRecords.value
        if (records != null) {
            if (records.pageNum == FIRST_PAGE) {
                recordsAdapter.submitList(records.list)
                recordsHasNext = records.hasNextPage
            }
        }
        //底部弹窗内的关闭
        view.findViewById<TextView>(R.id.charging_recods_cancel).setOnClickListener {
            // Cancel always drops the selection, including one confirmed earlier.
            resetSelection()
            bottomSheetDialog.dismiss()
        }
        //底部弹窗内的确定
        view.findViewById<TextView>(R.id.charging_recods_ensure).setOnClickListener {
            // getSelectedId returning -1 is treated as nothing chosen, the same sentinel as
            // selectedRecordId.
            val selectedId = recordsAdapter.getSelectedId()
            if (selectedId != -1) {
                // 选中了充电记录：主界面显示"已选择"并记录ID
                selectedRecordId = selectedId
                binding.chargingRecords.text = "已选择"
                LogUtils.i(TAG, "选中的充电记录ID:  $selectedId")

            } else {
                // 未选择任何充电记录：重置主界面状态
                resetSelection()
                LogUtils.w(TAG, "未选择任何充电记录，已重置主界面状态")

            }
            // After a valid choice selectedRecordId is no longer -1, so the dismiss listener keeps
            // the label. Closing by tapping outside also keeps a selection confirmed earlier.
            bottomSheetDialog.dismiss()
        }
        // 监听弹窗关闭事件（点击空白、返回键等）
        bottomSheetDialog.setOnDismissListener {
            //若未选择记录
            if (selectedRecordId == -1) {
                // 未选择任何有效记录：重置主界面状态
                resetSelection()
            }

        }
        bottomSheetDialog.show()
    }

    /**
     * 重置选择状态，恢复主界面到初始显示状态
     */
    private fun resetSelection() {
        // Keeps the typed amount, unlike resetForm.
        selectedRecordId = -1
        binding.chargingRecords.text = getString(R.string.select_charging_records)
    }

    inner class ClickHandler {
        fun onCloseClick(view: View?) {
            finish()
        }

        fun onOpenRecordsClick(view: View?) {
            // Requests page 1 before the sheet opens. This request does not set loadingRecords.
            fetchPage(FIRST_PAGE, DEFAULT_PAGE_OFFSET)
            showRecordsSheet()

        }

        fun onSubmitClick(view: View?) {
            // Checks run in order: missing amount or missing record, then an unparsable number,
            // then an amount not above zero. The first failure shows a toast and returns.
            val amountStr = binding.etAmount.text.toString().trim()
            // 校验金额和充电记录选择
            if (amountStr.isEmpty() || selectedRecordId == -1) {
                ToastHelper.showShortToast(applicationContext, "请输入金额并选择充电记录")
                return
            }

            val amount = try {
                amountStr.toDouble()
            } catch (e: NumberFormatException) {
                ToastHelper.showShortToast(applicationContext, "请输入有效的金额")
                return
            }

            // 校验费用金额值
            if (amount <= 0) {
                ToastHelper.showShortToast(applicationContext, "金额必须大于0")
                return
            }


            // The form is cleared only when submitSuccess later emits true.
            viewModel.addCost(selectedRecordId, amount)
        }

    }

}
