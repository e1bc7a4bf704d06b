/*
 * Backs a report screen for a post. It fetches the list of report types and lets the user pick one
 * from a bottom popup. It then sends the report with its text, the post id and optional pictures.
 * loadReportTypes fills reportTypes, showTypePicker turns that list into popup labels, and
 * onPopItemSelected writes the chosen name and id into typeName and typeId, which submitReport
 * later reads. Each request runs on the io scheduler, returns on the main thread and is registered
 * with addDisposable; the loading indicator is switched on before it and off in every callback.
 * Outcomes reach the screen through submitResult, loginRequired and short toasts.
 */
package com.galrato.module.post.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.galrato.basemodule.api.PostApi
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.model.post.BaseResponse
import com.galrato.basemodule.data.network.model.post.ReportTypeBean
import com.galrato.basemodule.netManager.RetrofitManager
import com.galrato.basemodule.popwindow.BaseBottomSelectPopWindow
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 举报 ViewModel
 */
class PostReportViewModel(dm: DataManager?, md: CompositeDisposable?) :
    BaseViewModel(dm, md), BaseBottomSelectPopWindow.PopItemListener {

    /** 举报类型名称 */
    val typeName = ObservableField<String>()
    /** 举报类型ID */
    val typeId = ObservableField<Long>()
    /** 上报结果：0 成功 1 失败 */
    val submitResult = MutableLiveData<Int>()
    /** 需要登录 */
    val loginRequired = MutableLiveData<Boolean>()
    /** 举报类型列表 */
    val reportTypes = MutableLiveData<List<ReportTypeBean>>()
    /** 举报类型选择弹窗 */
    private var popWindow: BaseBottomSelectPopWindow? = null
    /** 举报类型名称集合 */
    val typeNames = mutableListOf<String>()

    /** 提交举报 */
    fun submitReport(desc: String, postSn: String, images: List<String>?) {
        // When the user is not logged in, no request is sent: observers of loginRequired get true
        // and the loading indicator is never shown.
        if (!isLoggedIn()) {
            loginRequired.value = true
            return
        }
        val params = HashMap<String, Any>()
        params["prosecutionDesc"] = desc
        params["targetId"] = postSn
        // The type id is sent as its string form, taken from whatever onPopItemSelected last
        // stored in typeId.
        params["prosecutionTypeId"] = typeId.get().toString()
        // The picture key is added only for a non-null, non-empty list, so a text-only report
        // carries three keys.
        if (!images.isNullOrEmpty()) {
            params["prosecutionPic"] = images
        }

        showLoading(true)
        addDisposable(
            RetrofitManager.getInstance().createService(PostApi::class.java)
                .prosecutionPost(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onReportResponse(response) },
                    { throwable -> onReportError(throwable) }
                )
        )
    }

    /** 举报提交成功/失败 */
    private fun onReportResponse(response: BaseResponse<*>) {
        showLoading(false)
        // Success posts 0 and shows a toast. A server-side failure posts 1 and shows the server's
        // message only when one is present.
        if (response.isResult) {
            showMessage("举报成功")
            submitResult.value = 0
        } else {
            submitResult.value = 1
            response.errorMessage?.let { showMessage(it) }
        }
    }

    /** 举报提交异常 */
    private fun onReportError(throwable: Throwable) {
        showLoading(false)
        // Network or parsing errors post 1 without any toast.
        submitResult.value = 1
    }

    /** 获取举报类型列表 */
    fun loadReportTypes() {
        // Types that are already loaded are not fetched again. Reassigning the same list
        // re-notifies observers, so a screen waiting on reportTypes still reacts to this call.
        if ((reportTypes.value?.size ?: 0) > 0) {
            reportTypes.value = reportTypes.value
        } else {
            showLoading(true)
            addDisposable(
                RetrofitManager.getInstance().createService(PostApi::class.java)
                    .getProsecutionType()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> onTypesResponse(response) },
                        { throwable -> onTypesError(throwable) }
                    )
            )
        }
    }

    /** 获取举报类型列表成功/失败 */
    private fun onTypesResponse(response: BaseResponse<List<ReportTypeBean>>) {
        showLoading(false)
        if (response.isResult) {
            // A successful but empty list only shows a toast and leaves reportTypes unset, so the
            // next loadReportTypes call fetches again.
            if (response.data.isEmpty()) {
                showMessage("获取数据失败")
            } else {
                reportTypes.value = response.data
            }
        } else {
            response.errorMessage?.let { showMessage(it) }
        }
    }

    /** 获取举报类型列表异常 */
    private fun onTypesError(throwable: Throwable) {
        showLoading(false)
    }

    /** 显示消息 */
    private fun showMessage(msg: String) {
        // Wraps the text in an Observable so the toast is shown on the main thread, and ties that
        // work to the ViewModel's disposables.
        addDisposable(
            Observable.just(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { message -> showToast(message) }
        )
    }

    /** 显示消息 */
    private fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    /** 选择举报类型 */
    fun showTypePicker(view: View) {
        // The popup is built once, with this ViewModel as its item listener, and is reused on
        // later taps.
        if (popWindow == null) {
            popWindow = BaseBottomSelectPopWindow(view.context)
            popWindow?.setPopItemListener(this)
        }
        // Labels are rebuilt on each call in reportTypes order. Before the types have loaded, the
        // popup shows an empty list.
        val type = mutableListOf<String>()
        reportTypes.value?.let {
            for (bean in it) {
                type.add(bean.prosecutionTypeDesc)
            }
        }
        popWindow?.setItems(type)
        popWindow?.showAtBottom(view)
    }

    override fun onPopItemSelected(position: Int, item: String?, extra: String?) {
        typeName.set(item) // 显示的类型名称
        // position is the label's index, and it matches the index in reportTypes because the
        // labels were built from that list in order.
        typeId.set(reportTypes.value?.get(position)?.prosecutionTypeId) // 举报ID
        popWindow?.dismiss()
    }
}
