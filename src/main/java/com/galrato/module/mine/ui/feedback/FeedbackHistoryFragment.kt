/*
 * Lists past feedback entries with pull-to-refresh. The view model's feedbackList feeds a
 * FeedbackHistoryAdapter, while its refreshing and listLoading values toggle load-more and close
 * the refresh header. The list is fetched only while feedbackList is null, and both back paths
 * reset it to null before popping. goToDetail opens the detail screen for a chosen entry, and
 * formatTime and statusText supply display text.
 */
package com.galrato.module.mine.ui.feedback

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.data.network.model.FeedbackBeans
import com.galrato.basemodule.ui.DialogUtil
import com.galrato.module.mine.DataBindingIds
import com.galrato.module.mine.R
import com.galrato.module.mine.databinding.FragmentFeedbackHistoryBinding
import com.galrato.module.mine.di.MineActivityComponent
import com.galrato.module.mine.di.MineViewModelModule
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel

class FeedbackHistoryFragment : BaseFragment<FragmentFeedbackHistoryBinding, HelpFeedbackViewModel>() {

    var clickHandler = ClickHandler()

    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback_history
    }

    override fun getBindingVariableId(): Int {
        return DataBindingIds.viewModel
    }

    override fun isTrackingEnabled(): Boolean {
        return false
    }

    override fun initArguments() {
        MineActivityComponent.builder()
            .appComponent(BaseApplication.getInstance().getAppComponent())
            .mineViewModelModule(MineViewModelModule(requireActivity()))
            .build()
            .inject(this)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Clearing the list first makes the null check in initViews start a fresh load the
                // next time this screen runs with the same view model.
                viewModel.feedbackList.value = null
                NavHostFragment.findNavController(this@FeedbackHistoryFragment).popBackStack()
            }
        })

        val recyclerViewAdapter = FeedbackHistoryAdapter(this)
        binding.recyclerHistory.adapter = recyclerViewAdapter

        // These observers use viewLifecycleOwner, so they are dropped with the view and registered
        // again each time initViews runs.
        viewModel.feedbackList.observe(viewLifecycleOwner) {
            recyclerViewAdapter.submitList(it)
        }
        viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.refreshLayout.setEnableLoadMore(it)
        }
        viewModel.listLoading.observe(viewLifecycleOwner) {
            // The refresh header is closed only when a load finishes and a refresh is currently
            // showing.
            if (!it && binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.finishRefresh()
            }
        }
        // A non-null list is shown as it is, while a null list starts an automatic refresh.
        if (viewModel.feedbackList.value == null) {
            binding.refreshLayout.autoRefresh()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadFeedbackList()
        }
    }

    /**
     * The whole entry goes into the arguments as a Serializable under "data", which
     * FeedbackDetailFragment reads to get the id.
     */
    fun goToDetail(item: FeedbackBeans) {
        Navigation.findNavController(binding.clTitle).navigate(
            R.id.fragment_feedback_detail,
            Bundle().apply {
                putSerializable("data", item)
            }
        )
    }

    override fun bindExtraVariables() {
        binding.setEventListener(clickHandler)
    }

    override fun getPageName(context: Context): String? {
        // 反馈记录
        return "反馈记录"
    }

    /**
     * Does the same conversion as FeedbackDetailFragment.formatTime.
     */
    fun formatTime(time: String?): String {
        return if (TextUtils.isEmpty(time)) {
            ""
        } else {
            time!!.substring(0, 19).replace("T", " ")
        }
    }

    /**
     * Codes 1, 2 and 11 share one label, and empty, null or unknown codes give an empty string.
     */
    fun statusText(status: String?): String {
        if (TextUtils.isEmpty(status)) {
            return ""
        }
        return when (status) {
            "0" -> "未处理"
            "1", "2", "11" -> "处理中"
            "3" -> "已处理"
            "4" -> "已暂停"
            "5" -> "已冻结"
            "6" -> "已退回"
            "7" -> "转技术组处理中"
            else -> ""
        }
    }

    /**
     * Guarded by the same isRefreshing() check used by the listLoading observer.
     */
    fun autoRefresh() {
        if (!binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.autoRefresh()
        }
    }

    inner class ClickHandler {

        fun onBackClick() {
            // This applies the same reset as the system back callback, so both back paths force a
            // reload on the next visit.
            viewModel.feedbackList.value = null
            Navigation.findNavController(binding.clTitle).popBackStack()
        }

        fun onCallService() {
            // Both dialog buttons call showLoading, and the confirm button also calls checkPhone.
            baseActivity.showDialog(
                DialogUtil.DialogParams().setContent(this@FeedbackHistoryFragment.getString(R.string.mine_bind_consumer_hotline))
                    .setCancelText(this@FeedbackHistoryFragment.getString(R.string.mine_service_tel_cancel))
                    .setConfirmText(this@FeedbackHistoryFragment.getString(R.string.mine_service_tel_dial)).setCancelListener {
                        showLoading()
                    }.setConfirmListener {
                        showLoading()
                        checkPhone()
                    }
            )
        }
    }
}
