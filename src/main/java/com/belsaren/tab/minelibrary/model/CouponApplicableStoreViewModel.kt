/*
 * Shows the stores where one coupon can be used and lets the user open an installed map app to
 * navigate to a chosen store. setupRecyclerView attaches the lazily built adapter, registers this
 * view model as its click listener and starts a location-permission request. The permission result
 * always triggers one store query, built from couponIssueId and the saved map coordinates. The
 * store list comes back through onCouponStoreList, which fills the adapter and the empty flag, and
 * a store click becomes a NavigationDealerBean in selectedStore. showNavigationPopup then lists
 * the installed map apps and, when one is picked, launches navigation to that bean.
 */
package com.belsaren.tab.minelibrary.model

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.popwindow.BaseBottomSelectPopWindow
import com.galrato.basemodule.utils.LocationPermissionHelper
import com.galrato.basemodule.utils.NavigationAppLauncher
import com.galrato.basemodule.utils.spState.AppSpState
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belsaren.bean.NavigationDealerBean
import com.belsaren.bean.base.BaseArrayResponse
import com.belsaren.bean.community.ManifestEnumType
import com.belsaren.bean.coupon.CouponStoreBean
import com.belsaren.tab.minelibrary.R
import com.belsaren.tab.minelibrary.adapter.coupons.CouponApplicableStoreAdapter
import com.belsaren.tab.minelibrary.presenter.CouponStorePresenter
import app.callback.CouponStoreCallback
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.disposables.CompositeDisposable
import org.apache.commons.lang3.StringUtils
import java.util.HashMap

//"优惠券适用门店"
class CouponApplicableStoreViewModel(
    dataManager: DataManager?,
    compositeDisposable: CompositeDisposable?
) : BaseViewModel(dataManager, compositeDisposable), OnRefreshLoadMoreListener,
    CouponApplicableStoreAdapter.OnStoreClickListener,
    CouponStoreCallback {

    //页面是否显示加载状态
    val loadingLiveData = MutableLiveData<Boolean>(true)

    //数据是否为空
    val empty = MutableLiveData<Boolean>(true)

    //当前门店的地址信息
    val selectedStore = MutableLiveData<NavigationDealerBean>()

    //查询适用门店所用的优惠券发放id
    val couponIssueId = MutableLiveData<Int>()

    /**
     * Lazy, so the presenter, which gets this view model as its callback, is only built on the
     * first load.
     */
    private val presenter by lazy {
        CouponStorePresenter(this@CouponApplicableStoreViewModel)
    }
    /**
     * A single lazy adapter instance, shared by setupRecyclerView and onCouponStoreList.
     */
    private val adapter by lazy {
        CouponApplicableStoreAdapter()
    }

    // 刷新回调，此页面不处理
    override fun onRefresh(refreshLayout: RefreshLayout) {}

    // 加载更多回调，此页面不处理
    override fun onLoadMore(refreshLayout: RefreshLayout) {}

    /*
    * 获取适用优惠券门店列表
    * */
    private fun loadCouponStore(isLoadFromServer: Boolean) {

        val params = HashMap<String, Any>()
        // An unset couponIssueId is sent as 0 rather than left out.
        params.put("couponIssueId", couponIssueId.value ?: 0)
        // Coordinates come from the stored map address, not from a new location fix, so the query
        // can run even when location permission is refused.
        val address = AppSpState.getInstance().addMapAddress
        params.put("longitude", address.initLongitude)
        params.put("latitude", address.initLatitude)

        presenter.loadCouponStore(params, isLoadFromServer)
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one is running.
     */
    fun finishRefresh(smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    fun setupRecyclerView(recyclerView: RecyclerView, context: Context) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.adapter = adapter
        // Set before observeLocation starts loading, so clicks on loaded rows reach onStoreClick.
        adapter.setItemListener(this)
        observeLocation()
    }

    fun setupRefresh(smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        smartRefreshLayout.setEnableAutoLoadMore(false)
        // Refresh and load-more are both disabled, so user gestures do not reach the empty
        // onRefresh and onLoadMore.
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setEnableLoadMore(false)
    }

    /*
    * 根据定位权限状态加载门店列表
    * */
    private fun observeLocation() {
        LocationPermissionHelper.getInstance().setCallbackAndRequest { status ->
            onLocationChanged(status)
        }
    }

    private fun onLocationChanged(status: Int) {

        // Missing or refused permission only adds a toast; both paths end in the same
        // loadCouponStore(true) call.
        if (status == ManifestEnumType.MANIFEST_LOCATION_NOT_HAVE.type
            || status == ManifestEnumType.MANIFEST_LOCATION_TURN_DOWN.type
        ) {
            ToastUtils.showShort(
                getString2(R.string.item_toast_coupon_store_no_open_location), *arrayOf<Any>()
            )
            loadCouponStore(true)
            return
        }
        loadCouponStore(true)
    }

    fun showNavigationPopup(
        bean: NavigationDealerBean?, context: Context, showView: View
    ) {


        if (bean == null) return
        val apps = NavigationAppLauncher.getInstance().installedMapApps
        // A null or empty app list means no map app is installed, so no popup is shown.
        if (apps == null || apps.size <= 0) return
        val selectPopWindow = BaseBottomSelectPopWindow(context)
        selectPopWindow.setItems(apps)
        selectPopWindow.showAtBottom(showView)
        // The listener is attached after the popup is shown; it captures bean, so the chosen app
        // navigates to that store.
        bindNavigationChoices(selectPopWindow, bean)
    }

    private fun bindNavigationChoices(
        selectPopWindow: BaseBottomSelectPopWindow,
        bean: NavigationDealerBean
    ) {
        selectPopWindow.setPopItemListener { item, packagName, phoneNum -> //路线规划
            openNavigation(bean, item, packagName, phoneNum)
        }
    }

    private fun openNavigation(
        bean: NavigationDealerBean,
        item: Int,
        packagName: String?,
        phoneNum: String?
    ) {
        // A blank package name does nothing; item and phoneNum are not used.
        if (StringUtils.isNotBlank(packagName)) {
            NavigationAppLauncher.getInstance().navigateWithApp(packagName, bean)
        }
    }

    //获取门店列表成功
    override fun onCouponStoreList(response: BaseArrayResponse<CouponStoreBean>) {

        // Precondition: response.data is non-null (the !! throws otherwise) and is an ArrayList,
        // as the cast on the next line requires.
        empty.value = response.data!!.isEmpty()
        adapter.setStores(response.data as ArrayList<CouponStoreBean>)
    }

    override fun onStoreClick(
        position: Int,
        couponStoreBean: CouponStoreBean
    ) {

        val bean = NavigationDealerBean()
        // Missing coordinates fall back to 0.0, so a store with a null latitude gets 0.0.
        bean.initLatitude = couponStoreBean.latitude?:0.0
        bean.initLongitude = couponStoreBean.longitude?:0.0
        bean.addressValue = couponStoreBean.dealerAddress
        selectedStore.value = bean
    }

}
