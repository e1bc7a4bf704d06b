/*
 * Loads the weather for a city code into the weather LiveData, but only for a logged-in user with
 * a non-empty token. The request goes through transformWeather, so the success value is a
 * WeatherBean and not an HttpResult wrapper. Failures are only reported to ExceptionReporter;
 * weather keeps its previous value.
 */
package com.belsaren.tab.carlibrary.model

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.ReqWeather
import com.galrato.basemodule.data.network.model.WeatherBean
import com.galrato.ezoom.ExceptionReporter
import com.belsaren.tab.carlibrary.R
import io.reactivex.disposables.CompositeDisposable

class WeatherViewModel(dataManager: DataManager?, compositeDisposable: CompositeDisposable?) : BaseViewModel(dataManager, compositeDisposable) {
    var weather: MutableLiveData<WeatherBean> = MutableLiveData()

    fun loadWeather(cityCode:String) {
        // Returns silently when the check fails, so no request is made and weather is left
        // unchanged.
        if (!isLoggedIn()||TextUtils.isEmpty(dataManager.getToken())){
            return
        }
        val param=ReqWeather()
        param.code=cityCode
        addDisposable(dataManager.getWeather(param)
            .compose(ResultTransformers.transformWeather(this, getString(R.string.base_loading)))
            .subscribe({ httpResult: WeatherBean ->
                weather.value = httpResult
            }
            ) { throwable: Throwable? ->
                //数据上报
                ExceptionReporter.reportException(java.lang.Exception(throwable))
            })
    }



    override fun onCleared() {
        super.onCleared()
    }
}
