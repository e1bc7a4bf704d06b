/*
 * Feeds a topic picker list. loadTopics calls the topic list endpoint, or the search endpoint when
 * keyword is set, and merges each page into items. items holds mixed types that the adapter maps
 * to layouts: an empty String becomes the "no topic" row, a Topic becomes a topic row, and an Int
 * becomes the empty-state row, where 0 marks the plain list and 1 a search. loadState is 2 while a
 * request runs, 1 after any response and -1 after an error, and hasMore tells whether a full page
 * came back. The picked topic, or null for none, is held in selectedTopic.
 */
package com.galrato.module.post.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrato.basemodule.api.PostApi
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.model.post.BaseResponse
import com.galrato.basemodule.data.network.model.post.Topic
import com.galrato.basemodule.netManager.RetrofitManager
import com.galrato.module.post.BR
import com.galrato.module.post.R
import com.galrato.module.post.ui.adapter.ItemBindingConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 话题选择页 ViewModel
 *
 * 1. 列表首项显示"不添加话题"项
 * 2. keyword 为空时走"话题列表"接口，否则走"话题搜索"接口
 * 3. 分页加载
 * 4. 空态占位
 */
class TopicSelectViewModel(dataManager: DataManager?, compositeDisposable: CompositeDisposable?) : BaseViewModel(dataManager, compositeDisposable) {
    var keyword: String? = null
    var pageNo = 1
    /**
     * Only a page holding exactly this many items sets hasMore to true.
     */
    private val pageSize = 20

    /** 选中的话题（null 表示"不添加话题"） */
    val selectedTopic = MutableLiveData<Topic?>()

    /** 页面数据 */
    val items = ObservableArrayList<Any>()

    /** 页面adapter */
    val adapter = ItemBindingConfig.create()
        .putItemBinding(Topic::class.java, BR.item, R.layout.item_topic_adapter_view_layout)
        .putItemBinding(String::class.java, BR.item, R.layout.item_topic_adapter_not_add)
        .putItemBinding(Int::class.javaObjectType, BR.item, R.layout.item_topic_empty_place)
        .addExtraBinding(BR.viewModel, this)

    /** 加载状态 */
    val loadState = MutableLiveData<Int>()

    /** 是否有更多数据 */
    val hasMore = MutableLiveData<Boolean>()

    fun initRecyclerView(recyclerView: RecyclerView, context: Context?) {
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = mLayoutManager
    }

    fun clearSelectedTopic() {
        selectedTopic.value = null
    }

    fun loadNextPage() {
        // Requests with pageNo as it currently stands; this method does not change pageNo itself.
        loadTopics()
    }

    fun refreshTopics() {
        // Resetting to page 1 makes the response clear items before adding, so the list is rebuilt
        // rather than appended to.
        pageNo = 1
        loadTopics()
    }

    fun selectTopic(topic: Topic) {
        selectedTopic.value = topic
    }

    private fun loadTopics() {
        loadState.value = 2
        // emptyType is fixed when the request is made and captured by the callbacks, so a keyword
        // change while the request runs does not change which placeholder is shown.
        var emptyType = 0
        // keyword 为空时走"话题列表"接口，否则走"话题搜索"接口
        val observable = if (TextUtils.isEmpty(keyword)) {
            val params = HashMap<String, String>()
            params["sortType"] = "0"
            params["pageNo"] = pageNo.toString()
            params["pageSize"] = pageSize.toString()
            RetrofitManager.getInstance().createService(PostApi::class.java).getTopicList(params)
        } else {
            // Search results get no "no topic" row, because that row is only added when emptyType
            // is 0.
            emptyType = 1
            RetrofitManager.getInstance().createService(PostApi::class.java).searchTopic(5, keyword, pageNo, pageSize)
        }
        addDisposable(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> onTopicsResponse(emptyType, result) }, { e -> onTopicsError(emptyType, e) }))
    }

    private fun onTopicsResponse(emptyType: Int, result: BaseResponse<*>) {
        showLoading(false)
        // Only page 1 clears the list; later pages append after what is already shown.
        if (pageNo == 1) {
            items.clear()
            if (emptyType == 0) {
                // 第一项为"不添加话题"项
                items.add("")
            }
        }
        // isResult is not checked, so only the data decides the outcome. For example, 20 topics on
        // page 1 of the plain list give 21 items, with the empty String row first, and hasMore
        // true; 7 topics give hasMore false.
        val list = result.data as List<Any>?
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
            hasMore.value = list.size == pageSize
            loadState.value = 1
        } else {
            // An empty first page adds the Int placeholder so the empty-state layout shows. An
            // empty later page leaves the list as it is, and in both cases pageNo is lowered by
            // one.
            if (pageNo == 1) {
                items.add(emptyType)
            }
            hasMore.value = false
            loadState.value = 1
            pageNo--
        }
    }

    private fun onTopicsError(emptyType: Int, throwable: Throwable) {
        // On page 1 an error builds the same rows as an empty first page, placeholder included, so
        // the empty-state layout shows. On later pages the rows already shown are kept.
        if (pageNo == 1) {
            items.clear()
            if (emptyType == 0) {
                items.add("")
            }
            items.add(emptyType)
        }
        showLoading(false)
        pageNo--
        loadState.value = -1
    }
}
