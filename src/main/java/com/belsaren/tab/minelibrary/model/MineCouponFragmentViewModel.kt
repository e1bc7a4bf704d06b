/*
 * Loads one tab of the user's current coupons page by page and reloads them when a coupon is
 * received. initPresenter must run before any load, and tab must hold a value, because loadCoupons
 * sends nothing without one. setupRecyclerView then creates the adapter and requests the first
 * page. pageNo is shared: refresh and the coupon-received event reset it to 1, load-more
 * increments it, and onMineCouponItemLoaded reads it to replace or append rows.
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
import com.belsaren.bean.base.RxBusBean
import com.belsaren.bean.coupon.MineCouponBean
import com.belsaren.tab.minelibrary.adapter.coupons.MineCouponListAdapter
import com.belsaren.tab.minelibrary.presenter.UserCouponPresenter
import app.callback.MineCouponItemCallback
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.disposables.CompositeDisposable
import org.apache.commons.lang3.StringUtils
import java.util.HashMap

//我的优惠券
class MineCouponFragmentViewModel(
    dataManager: DataManager?, compositeDisposable: CompositeDisposable?
) : BaseViewModel(
    dataManager, compositeDisposable
), OnRefreshLoadMoreListener, MineCouponItemCallback {


    //页面是否显示加载状态
    val loadingLiveData = MutableLiveData<Boolean>(true)

    // 数据是否为空
    val empty = MutableLiveData<Boolean>(true)

    //tab 分类
    val tab = MutableLiveData<BaseTabTitleBean?>(null)

    private var pageNo = 1// 当前页
    private var pageSize = 10// 每页大小

    /**
     * Both are lateinit and are assigned by initPresenter and setupRecyclerView respectively;
     * using either before it is assigned throws.
     */
    private lateinit var mCouponPresenter: UserCouponPresenter
    private lateinit var mCouponListAdapter: MineCouponListAdapter

    /*
    * 获取当前用户优惠券列表
    * */
    private fun loadCoupons(refreshFromServer: Boolean) {
        val bean = tab.value
        // If no tab is bound, no request is sent at all; pChannelType carries the tab's intCode.
        bean?.let {
            val channelType = it.intCode
            val params = HashMap<String, Any>()
            params.put("pChannelType", channelType)
            params.put("pageNo", pageNo)
            params.put("pageSize", pageSize)

            mCouponPresenter.loadUserCoupons(params, refreshFromServer)
        }
    }

    fun finishRefresh(smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    // 下拉刷新：从第一页重新加载
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        loadCoupons(false)
    }

    // 加载更多：请求下一页
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Increments before loading, so after page 3 the next request asks for pageNo 4.
        pageNo++
        loadCoupons(false)
    }

    fun initPresenter() {
        mCouponPresenter = UserCouponPresenter(this@MineCouponFragmentViewModel)
    }

    fun setupRecyclerView(context: Context, recyclerView: RecyclerView) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.setLayoutManager(layoutManager)
        mCouponListAdapter = MineCouponListAdapter(context)
        recyclerView.setAdapter(mCouponListAdapter)
        loadCoupons(true)
    }

    fun setupRefresh(smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this@MineCouponFragmentViewModel)
        smartRefreshLayout.setEnableAutoLoadMore(false)
    }

    /*
    * 监听优惠券领取状态
    * */
    fun onCouponReceived(bean: RxBusBean?): Unit {
        // Null events and blank codes are ignored; only this exact message code triggers a reload.
        bean ?: return
        val code = bean.msgCode
        if (StringUtils.isNotBlank(code)) {
            if (StringUtils.equals(code, "event_coupon_receive_successfully_view_type")) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageNo = 1
                loadCoupons(false)
            }
        }
    }

    //获取当前用户优惠券列表成功
    override fun onMineCouponItemLoaded(response: BaseNetResponse<MineCouponBean?>) {
        // Precondition: response.data is non-null; a null list leaves the adapter untouched.
        loadingLiveData.value = true
        val couponList = response.data!!.list
        if (couponList != null) {
            // Page 1 sets empty and replaces the rows. A later page appends only when it is
            // non-empty, so empty keeps the value page 1 gave it.
            if (pageNo == 1) {
                empty.value = couponList.isEmpty()
                mCouponListAdapter.setBeans(couponList)
            } else {
                if (couponList.isNotEmpty()) {
                    mCouponListAdapter.addBeans(couponList)
                }
            }
        }
    }

}
