/*
 * Holds the state of an ADAS purchase flow as LiveData for observers: the product, the created
 * order, the ADAS items available to buy and the shop list. Each request method sends one call
 * through DataManager, composes it with transformWithLoadingAndLoginCheck and registers the
 * subscription with addDisposable. On success the response data is written into the matching
 * LiveData; on failure the error goes to getErrorMessage and ExceptionReporter. selectedShop is
 * shared state that loadProduct reads, so a caller picking a shop from shops should set it before
 * calling loadProduct. queryOrderStatus is the one method that answers through a callback instead
 * of LiveData.
 */
package com.belsaren.tab.carlibrary.model

import androidx.lifecycle.MutableLiveData
import com.galrato.basemodule.R
import com.galrato.basemodule.data.network.model.OrderState
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.base.ResultCallback
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.HttpResult
import com.galrato.basemodule.data.network.model.ProductBean
import com.galrato.basemodule.data.network.model.ProductOrderBean
import com.galrato.basemodule.data.network.model.ReqPay
import com.galrato.basemodule.data.network.model.ShopBean
import com.galrato.basemodule.data.network.model.ShopBean.Shop
import com.galrato.ezoom.ExceptionReporter
import com.belsaren.tab.carlibrary.activity.pay.AdasSuBuyActivity
import com.belsaren.tab.carlibrary.activity.pay.AdasSuBuyActivity.ProductItem
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

class AdasViewModel(dataManager: DataManager, compositeDisposable: CompositeDisposable) : BaseViewModel(dataManager, compositeDisposable) {
    /**
     * Written only by loadProduct, with the data of a successful response.
     */
    var product: MutableLiveData<ProductBean> = MutableLiveData()
    /**
     * Written only by buySku, with the order returned by genderOrder.
     */
    var productOrder: MutableLiveData<ProductOrderBean> = MutableLiveData()
    var buyItems: MutableLiveData<List<ProductItem>> = MutableLiveData()
    /**
     * Written by loadShopList, and set to null when that request fails.
     */
    var shops: MutableLiveData<List<Shop>> = MutableLiveData()

    /**
     * Not assigned in this class; loadProduct takes its goodsId from here.
     */
    var selectedShop: Shop? = null

    var loadingState = MutableLiveData<Boolean>(false)

    /**
     * Orders one unit of the given sku for the current vehicle and publishes the returned order in
     * productOrder.
     */
    fun buySku(sku: ProductBean.Sku) {
        val buy = ReqPay()
        val jsonObject = JSONObject()
        jsonObject.put("vin", dataManager.getVin())
        // attach carries the JSON text holding the vehicle's vin, not the JSONObject itself.
        buy.attach = jsonObject.toString()

        val skuDetail = ReqPay.Sku()
        skuDetail.quantity = 1
        skuDetail.skuId = sku.skuId
        // goodsDetail always holds exactly one entry, with quantity 1.
        buy.goodsDetail = listOf(skuDetail)

        addDisposable(dataManager.genderOrder(buy)
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
            .subscribe({ httpResult: HttpResult<ProductOrderBean> ->
                productOrder.value = httpResult.data
            }
            ) { throwable: Throwable? ->
                ResultTransformers.getErrorMessage(this, throwable)

                // On failure productOrder is not touched, so observers keep any earlier order.
                ExceptionReporter.reportException(java.lang.Exception(throwable))
            })
    }

    fun loadProduct() {
        // Falls back to goodsId 1 whenever selectedShop?.goodsId yields null, which includes the
        // case where no shop is selected.
        val goodsId = selectedShop?.goodsId ?: 1
        addDisposable(dataManager.getProduct(goodsId)
            .compose(
                ResultTransformers.transformWithLoadingAndLoginCheck(
                    this,
                    getString(R.string.base_loading)
                )
            )
            .subscribe({ httpResult: HttpResult<ProductBean> ->
                product.value = httpResult.data
            }
            ) { throwable: Throwable? ->
                ResultTransformers.getErrorMessage(this, throwable)
                //数据上报
                ExceptionReporter.reportException(java.lang.Exception(throwable))
            })
    }

    fun loadShopList() {
        addDisposable(
            dataManager.getShopList(mapOf("vin" to dataManager.getVin()))
                .compose(
                    ResultTransformers.transformWithLoadingAndLoginCheck(
                        this,
                        getString(R.string.base_loading)
                    )
                )
                .subscribe({ httpResult: HttpResult<ShopBean> ->
                    shops.value = httpResult.data.list
                }
                ) { throwable: Throwable? ->
                    shops.value = null
                    // shops is cleared before the error is handled, so observers of shops see null
                    // after a failed load.
                    ResultTransformers.getErrorMessage(this, throwable)
                    //数据上报
                    ExceptionReporter.reportException(java.lang.Exception(throwable))
                })
    }


    /**
     * Asks the server which ADAS functions this vin may buy and turns the matching entries of
     * AdasSuBuyActivity.iconMap into buyItems.
     */
    fun loadAdasList() {
        val buy = ReqPay()
        buy.vin = dataManager.getVin()
        addDisposable(dataManager.getAdasList(buy)
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
            .subscribe({ httpResult: HttpResult<ShopBean> ->
                val availableBusinessDetail = httpResult.data.adasFunction
                // Each iconMap key becomes an item's title and its value the item's iconRes.
                val productsMap = AdasSuBuyActivity.iconMap
                // Only keys found in adasFunction are kept, in iconMap's iteration order; for
                // example, if iconMap holds keys A, B and C and adasFunction contains A and C,
                // buyItems gets two items, A then C.
                val adasProductsMap = productsMap
                    .filter { availableBusinessDetail.contains(it.key) }
                buyItems.value = adasProductsMap.map {
                    ProductItem().apply {
                        title = it.key
                        iconRes = it.value
                    }
                }

            }
            ) { throwable: Throwable? ->
                ResultTransformers.getErrorMessage(this, throwable)
                //数据上报
                ExceptionReporter.reportException(java.lang.Exception(throwable))
            })
    }

    /**
     * The state is delivered through callBack.onResult; on failure the callback is never called,
     * so the caller gets no answer.
     */
    fun queryOrderStatus(orderId: String,callBack: ResultCallback) {
        addDisposable(dataManager.queryOrderStatus(
            mapOf(
                "orderNo" to orderId,
            )
        )
            .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString(R.string.base_loading)))
            .subscribe({ httpResult: HttpResult<OrderState> ->
                callBack.onResult(httpResult.data)

            }
            ) { throwable: Throwable? ->
                ResultTransformers.getErrorMessage(this, throwable)
                //数据上报
                ExceptionReporter.reportException(java.lang.Exception(throwable))
            })
    }

    /**
     * Only delegates to BaseViewModel.onCleared.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
