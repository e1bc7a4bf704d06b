/*
 * Drives creating and editing a post. loadPostDetail fetches an existing post into postCard,
 * publishPost sends a new one and editPost sends changes. publishState reports the outcome of both
 * writes: 1 for a new post, 2 for an edit and -1 for any failure. When the user is not logged in,
 * loginRequired is raised instead of sending. Each request runs on the io scheduler, returns on
 * the main thread and is registered with addDisposable, and server messages are toasted by
 * showError2 only when errorCode is positive.
 */
package com.galrato.module.post.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.galrato.basemodule.api.PostApi
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.model.post.BaseResponse
import com.galrato.basemodule.data.network.model.post.EditPostCard
import com.galrato.basemodule.data.network.model.post.PostCard
import com.galrato.basemodule.netManager.RetrofitManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils

/**
 * 发布帖子 ViewModel
 */
class PublishPostViewModel(dataManager: DataManager?, compositeDisposable: CompositeDisposable?) : BaseViewModel(dataManager, compositeDisposable) {
    var text = ObservableField("")

    /** 帖子详情 */
    var postCard = MutableLiveData<PostCard?>()

    /** 发布状态 1 成功 -1 失败 2 编辑成功 */
    var publishState = MutableLiveData<Int>()

    /** 未登录 */
    val loginRequired = MutableLiveData<Boolean>()

    /** 编辑帖子 */
    fun editPost(postCard: EditPostCard?) {
        if (!isLoggedIn()) {
            loginRequired.value = true
            return
        }
        // Writes set a progress message and set loading directly, unlike loadPostDetail, which
        // goes through showLoading.
        setLoadingMessage("发布中...")
        loading.value = true
        addDisposable(RetrofitManager.getInstance().createService(PostApi::class.java).editPost(postCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> onEditResponse(result) }, { e -> onEditError(e) }))
    }

    /** 编辑帖子成功/失败 */
    private fun onEditResponse(result: BaseResponse<*>) {
        loading.value = false
        if (result.isResult) {
            publishState.value = 2
        } else {
            publishState.value = -1
            // A failure with errorCode 0 or below still posts -1 but shows no toast.
            if (result.errorCode > 0) {
                showError2(result.errorMessage)
            }
        }
    }

    /** 编辑帖子异常 */
    private fun onEditError(throwable: Throwable) {
        loading.value = false
        // A thrown error gives the same -1 as a server-side failure, with no message.
        publishState.value = -1
    }

    /** 发布帖子 */
    fun publishPost(postCard: PostCard?) {
        if (!isLoggedIn()) {
            loginRequired.value = true
            return
        }
        setLoadingMessage("发布中...")
        loading.value = true
        addDisposable(RetrofitManager.getInstance().createService(PostApi::class.java).pubPostV3(postCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> onPublishResponse(result) }, { e -> onPublishError(e) }))
    }

    /** 发布帖子成功/失败 */
    private fun onPublishResponse(result: BaseResponse<*>) {
        loading.value = false
        // For example, isResult false with errorCode 3 posts -1 and toasts the message, while
        // isResult false with errorCode 0 posts -1 silently.
        publishState.value = if (result.isResult) 1 else -1
        if (!result.isResult && result.errorCode > 0) {
            showError2(result.errorMessage)
        }
    }

    /** 发布帖子异常 */
    private fun onPublishError(throwable: Throwable) {
        loading.value = false
        publishState.value = -1
    }

    /** 获取帖子详情 */
    fun loadPostDetail(postId: String?) {
        showLoading(true)
        addDisposable(RetrofitManager.getInstance().createService(PostApi::class.java).getPostDetails(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> onDetailResponse(result) }, { e -> onDetailError(e) }))
    }

    /** 获取帖子详情成功/失败 */
    private fun onDetailResponse(result: BaseResponse<PostCard>) {
        showLoading(false)
        if (result.isResult) {
            postCard.value = result.data
        } else {
            if (result.errorCode > 0) {
                showError2(result.errorMessage)
            }
            // A server-side failure clears postCard to null, while a thrown error in onDetailError
            // leaves its last value untouched.
            postCard.value = null
        }
    }

    /** 获取帖子详情异常 */
    private fun onDetailError(throwable: Throwable) {
        showLoading(false)
    }

    private fun showError2(error: String) {
        // isNoneBlank rejects null, empty and whitespace-only text, so no empty toast is shown.
        if (StringUtils.isNoneBlank(error)) {
            ToastUtils.showLong(error)
        }
    }
}
