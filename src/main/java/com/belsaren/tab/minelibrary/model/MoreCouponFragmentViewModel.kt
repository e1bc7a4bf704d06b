/*
 * Backs a paged coupon list for one channel. setupRefresh makes this view model the
 * SmartRefreshLayout's refresh listener and turns load-more off. setupList installs the adapter
 * and requests the first page, and the presenter returns results to onCouponCenterList. pageNo is
 * shared state: onRefresh resets it to 1, onLoadMore increments it, and onCouponCenterList uses it
 * to choose between replacing and appending the adapter's beans. initPresenter must run before
 * setupList, because requestData uses the lateinit presenter.
 */
package com.belsaren.tab.minelibrary.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.CouponCenterCallback
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belsaren.bean.base.BaseNetResponse
import com.belsaren.bean.base.BaseTabTitleBean
import com.belsaren.bean.base.RxBusBean
import com.belsaren.bean.coupon.CouponCenterBean
import com.belsaren.bean.coupon.CouponCenterListBean
import com.belsaren.tab.minelibrary.adapter.coupons.MoreCouponCentreListAdapter
import com.belsaren.tab.minelibrary.presenter.CouponCenterPresenter
import io.reactivex.disposables.CompositeDisposable
import org.apache.commons.lang3.StringUtils

class MoreCouponFragmentViewModel(dataManager: DataManager?, compositeDisposable: CompositeDisposable?) : BaseViewModel(dataManager, compositeDisposable), OnRefreshLoadMoreListener, CouponCenterCallback {

    /**
     * Holds the page number sent with the next request. It starts at 1, the first page.
     */
    private var pageNo = 1
    private var pageSize = 10
    private val loadingLiveData = MutableLiveData(true)
    private val emptyLiveData = MutableLiveData(true)
    private val channelLiveData = MutableLiveData<BaseTabTitleBean>()
    private lateinit var mCouponCentreListAdapter : MoreCouponCentreListAdapter
    private lateinit var mPresenter : CouponCenterPresenter

    fun getEmptyLiveData() : MutableLiveData<Boolean> = emptyLiveData

    fun getLoadingLiveData() : MutableLiveData<Boolean> = loadingLiveData

    fun getChannelLiveData() : MutableLiveData<BaseTabTitleBean> = channelLiveData

    /**
     * Ends both the refresh spinner and the load-more spinner, whichever one is active.
     */
    fun finishRefreshing(smartRefreshLayout: SmartRefreshLayout){
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    fun onRxBusEvent(bean: RxBusBean?){
        if (bean == null || StringUtils.isNotBlank(bean.msgCode))
            return
    }

    fun  initPresenter(){
        mPresenter = CouponCenterPresenter(this)
    }

    fun setupList(context: Context, recyclerView: RecyclerView){
        recyclerView.layoutManager = LinearLayoutManager(context)
        mCouponCentreListAdapter = MoreCouponCentreListAdapter(context)
        recyclerView.adapter = mCouponCentreListAdapter
        // The initial request passes isRefresh=true, while pull-to-refresh and load-more pass
        // false.
        requestData(true)
    }

    fun setupRefresh(smartRefreshLayout: SmartRefreshLayout){
        smartRefreshLayout.apply {
            setOnRefreshLoadMoreListener(this@MoreCouponFragmentViewModel)
            setEnableLoadMore(false)
        }
    }

    private fun requestData(isRefresh : Boolean){
        // This is null if no channel has been posted yet, and in that case pChannelType falls back
        // to 0.
        val tabTitleBean = channelLiveData.value
        val map = HashMap<String, Any>()
        // For example, channel intCode 3 on the second page sends {pChannelType=3, pageNo=2,
        // pageSize=10}.
        map["pChannelType"] = tabTitleBean?.intCode ?: 0
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize

        mPresenter.loadCouponCenter(map, isRefresh)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes the response replace the list instead of appending to it.
        pageNo = 1
        requestData(false)
    }

    override fun onCouponCenterList(response: BaseNetResponse<CouponCenterListBean>) {
        loadingLiveData.value = true

        val list = response.data.list
        // A null list leaves both the adapter and the empty flag untouched.
        if (list != null) {
            // Page 1 replaces the adapter contents and sets the empty flag from the list size.
            // Later pages only append, never change the empty flag, and an empty later page is
            // ignored.
            if (pageNo == 1){
                emptyLiveData.value = list.isEmpty()
                mCouponCentreListAdapter.setBeans(list as MutableList<CouponCenterBean>)
            }else{
                if (list.isNotEmpty()) {
                    mCouponCentreListAdapter.addBeans(list as MutableList<CouponCenterBean>)
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNo is advanced before the request, so the response handler sees the new value. For
        // example, going from 1 to 2 appends the results.
        pageNo++
        requestData(false)
    }
}
