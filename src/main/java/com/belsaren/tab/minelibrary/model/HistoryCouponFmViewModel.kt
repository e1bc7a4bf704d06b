/*
 * Loads one tab of the user's coupon history page by page and feeds it into a list. bindTab must
 * run first, because it creates the presenter and stores the tab whose intCode filters the query.
 * setupRecyclerView then creates the adapter and sends the first request. pageNo is shared state:
 * refresh resets it to 1, load-more increments it, and onMineCouponLoaded reads it to choose
 * between replacing and appending rows.
 */
package com.belsaren.tab.minelibrary.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belsaren.bean.base.BaseNetResponse
import com.belsaren.bean.base.BaseTabTitleBean
import com.belsaren.bean.coupon.MineCouponBean
import com.belsaren.tab.minelibrary.adapter.coupons.HistoryCouponAdapter
import com.belsaren.tab.minelibrary.presenter.UserCouponHistoryPresenter
import app.callback.MineCouponCallback
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap

//"历史优惠券"各tab的fragment
class HistoryCouponFmViewModel(
    dataManager: DataManager?, compositeDisposable: CompositeDisposable?
) : BaseViewModel(
    dataManager, compositeDisposable
), OnRefreshLoadMoreListener, MineCouponCallback {

    //页面是否显示加载状态
    val loadingLiveData = MutableLiveData<Boolean>(true)

    // 数据是否为空
    val empty = MutableLiveData<Boolean>(true)

    //tab 分类
    val tab = MutableLiveData<BaseTabTitleBean?>(null)

    /**
     * Both are lateinit and are set by bindTab and setupRecyclerView; loading before both have run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: UserCouponHistoryPresenter
    private lateinit var mHistoryCouponAdapter: HistoryCouponAdapter

    private var pageNo = 1// 当前页
    private var pageSize = 10// 每页大小

    // 下拉刷新：从第一页重新加载
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        loadCoupons(false)
    }

    // 加载更多：请求下一页
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Increments before the request, so from page 1 the next call asks for pageNo 2 with
        // pageSize 10.
        pageNo++
        loadCoupons(false)
    }

    /*
    * 获取我的优惠券列表（包括历史优惠券）
    * */
    private fun loadCoupons(isLoadMore: Boolean) {
        val params = HashMap<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize

        // With no tab bound, couponStatus is left out of the request.
        tab.value?.let {
            params["couponStatus"] = it.intCode
        }

        // isLoadMore is only passed through: it is true from setupRecyclerView and false from
        // refresh and load-more.
        mPresenter.loadUserCouponHistory(params, isLoadMore)
    }

    fun finishRefresh(smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    //绑定tab标题类型,并创建presenter
    fun bindTab(tabTitleBean: BaseTabTitleBean?) {
        mPresenter = UserCouponHistoryPresenter(this@HistoryCouponFmViewModel)
        tab.value = tabTitleBean
    }

    fun setupRecyclerView(context: Context, recyclerView: RecyclerView) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.setLayoutManager(layoutManager)
        mHistoryCouponAdapter = HistoryCouponAdapter(context)
        recyclerView.setAdapter(mHistoryCouponAdapter)
        loadCoupons(true)
    }

    fun setupRefresh(smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this@HistoryCouponFmViewModel)
        smartRefreshLayout.setEnableAutoLoadMore(false)
    }

    //获取我的优惠券列表（包括历史优惠券）成功
    override fun onMineCouponLoaded(response: BaseNetResponse<MineCouponBean?>) {
        loadingLiveData.value = true
        // Precondition: response.data is non-null; a null list is ignored.
        val couponList = response.data!!.list
        if (couponList != null) {
            // Page 1 replaces the adapter contents and sets empty. Later pages append, and an
            // empty later page changes nothing, including empty.
            if (pageNo == 1) {
                empty.value = couponList.isEmpty()
                mHistoryCouponAdapter.setBeans(couponList)
            } else {
                if (couponList.isNotEmpty()) {
                    mHistoryCouponAdapter.addBeans(couponList)
                }
            }
        }
    }

}
