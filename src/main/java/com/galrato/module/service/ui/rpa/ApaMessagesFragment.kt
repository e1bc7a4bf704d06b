/*
 * Lists sentry-mode messages with pull-to-refresh and paging. The view model holds the list, the
 * has-next-page flag and the loading state. The fragment submits the list to SbMessageAdapter,
 * enables load-more from hasNextPage, and closes the refresh or load-more spinner once loading
 * ends. Pull and load-more gestures call refreshSentryModes and loadNextPage, and a null list
 * value triggers one automatic first refresh.
 */
package com.galrato.module.service.ui.rpa

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.adapter.SbMessageAdapter
import com.galrato.module.service.databinding.FragmentApaMessageBinding
import com.galrato.module.service.di.ServiceActivityComponent
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.ApaViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mars.xlog.Log

class ApaMessagesFragment : BaseFragment<FragmentApaMessageBinding, ApaViewModel>() {

    companion object {
        const val TAG = "ApaMessagesFragment"
    }


    var messageAdapter: SbMessageAdapter = SbMessageAdapter()
    var clickHandler: ApaMessagesClickHandler = ApaMessagesClickHandler()

    override fun initArguments() {
        ServiceActivityComponent.builder()
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .activityModule(ServiceViewModelModule(activity))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_apa_message
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        Log.i(TAG, "initView")

        // PREVENT_WHEN_EMPTY holds back restoring the RecyclerView's saved scroll position until
        // the adapter has items, so the position is applied after the list arrives.
        messageAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        viewDataBinding.recyclerView.adapter = messageAdapter

        // When a list arrives while featureEnabled is true, the flag is cleared and one more
        // refresh is requested. Clearing the flag first stops the list produced by that refresh
        // from requesting yet another one.
        viewModel.sentryModeList.observe(this) {
            messageAdapter.submitList(it)

            if (viewModel.featureEnabled) {
                viewModel.featureEnabled = false
                viewModel.refreshSentryModes()
            }
        }

        viewModel.hasNextPage.observe(this) {
            viewDataBinding.refreshLayout.setEnableLoadMore(it)
        }

        viewModel.loadingMore.observe(this) {
            handleRefreshState(it)
        }

        // Only a null list starts autoRefresh, so coming back to this page while the view model
        // still holds a list shows that list without reloading.
        if (viewModel.sentryModeList.value == null) {
            viewDataBinding.refreshLayout.autoRefresh() //初始化内容为空，自动触发刷新
        }
        viewDataBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            handleRefresh(refreshLayout)
        }

        viewDataBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            handleLoadMore(refreshLayout)
        }
    }


    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun bindExtraVariables() {
        viewDataBinding!!.listener = clickHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun getPageName(context: Context): String {
        return TAG
    }

    inner class ApaMessagesClickHandler {
        fun onBackClick(v: View?) {
            Navigation.findNavController(viewDataBinding.titleView).popBackStack()
        }
    }

    /**
     * 处理刷新状态
     */
    private fun handleRefreshState(loadingMore: Boolean) {
        // Only a false value closes spinners. Both states are checked because the same flag ends
        // either a pull refresh or a load-more, and only the active one is finished.
        if (!loadingMore) {
            //处理刷新状态
            if (viewDataBinding.refreshLayout.isRefreshing) {
                viewDataBinding.refreshLayout.finishRefresh()
            }

            //处理加载更多状态
            if (viewDataBinding.refreshLayout.isLoading) {
                viewDataBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * 刷新
     */
    private fun handleRefresh(refreshLayout: RefreshLayout) {
        viewModel.refreshSentryModes()
    }


    /**
     * 加载更多
     */
    private fun handleLoadMore(refreshLayout: RefreshLayout) {

        viewModel.loadNextPage()
    }

}
