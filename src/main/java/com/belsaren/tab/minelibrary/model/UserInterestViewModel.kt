/*
 * Backs an interest picker: it parses a JSON dictionary of interests, marks the entries named in a
 * comma-separated selection string, and hands the full list to a two-column grid adapter. It then
 * tracks taps, allowing at most five selected interests. setupRecyclerView registers this view
 * model as the adapter's tap listener, so it must run before taps can reach onInterestSelected.
 * loadInterests seeds selectedInterests and hasSelection, which each tap then reads and replaces.
 * The customSelectType flag on each bean is kept in step with the names held in selectedInterests.
 */
package com.belsaren.tab.minelibrary.model

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.belsaren.bean.mine.UserInterestBean
import com.belsaren.bean.mine.UserSelectBean
import com.belsaren.tab.minelibrary.adapter.UserInterestAdapter
import io.reactivex.disposables.CompositeDisposable
import org.apache.commons.lang3.StringUtils

/**
 * 个人-爱好-viewModel类
 */

class UserInterestViewModel(dataManager: DataManager?, disposable: CompositeDisposable?) : BaseViewModel(dataManager, disposable), UserInterestAdapter.OnInterestSelectListener {

    /**
     * Holds the selected dictName values. It stays null until loadInterests gets a non-null
     * selection string, and each tap replaces it with a new list instead of changing the old one.
     */
    var selectedInterests = MutableLiveData<List<String>?>(null)
    var hasSelection = MutableLiveData<Boolean>(false)
    private val adapter: UserInterestAdapter by lazy { UserInterestAdapter() }

    fun setupRecyclerView(recyclerView: RecyclerView, context: Context){
        // GridLayoutManager extends LinearLayoutManager, so the two-column grid can be held and
        // configured through this type.
        val linearLayoutManager: LinearLayoutManager = GridLayoutManager(context, 2)
        linearLayoutManager.orientation = GridLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        adapter.setOnInterestSelectListener(this)
    }

    /**
     * A blank dictionary JSON leaves the adapter untouched. A null selection string still shows
     * every interest but leaves existing flags and both LiveData values as they were.
     */
    fun loadInterests(interestsDictJson: String?, selectedInterests: String?){
        if (StringUtils.isNotBlank(interestsDictJson)){
            val userSelectBean = Gson().fromJson(interestsDictJson, UserSelectBean::class.java)
            val allInterestList: MutableList<UserInterestBean> = ArrayList()
            if (userSelectBean!=null && selectedInterests!=null){
                val interestList = userSelectBean.interest
                if (interestList!=null){
                    // split drops empty tokens. For example, "Reading,,Music" checked against a
                    // dictionary holding Music and Golf yields ["Music"] and sets hasSelection to
                    // true. Names missing from the dictionary are dropped, no five-item cap is
                    // applied here, and a name matching two dictionary entries is added twice.
                    val selectedArray = StringUtils.split(selectedInterests, ",")
                    val selectedInterestList = ArrayList<String>()
                    for (selectName: String in selectedArray){
                        for (interestItem in interestList){
                            if (selectName == interestItem.dictName){
                                interestItem.customSelectType = true
                                selectedInterestList.add(selectName)
                            }
                        }
                    }
                    this.selectedInterests.value = selectedInterestList
                    hasSelection.value = selectedInterestList.size > 0
                    allInterestList.addAll(interestList)
                }
            }else if (userSelectBean!=null){
                val interestList = userSelectBean.interest
                if (interestList!=null){
                    allInterestList.addAll(interestList)
                }
            }
            adapter.setInterestList(allInterestList)
        }
    }

    override fun onInterestSelected(position: Int, interestBean: UserInterestBean) {
        val selectedInterests = this.selectedInterests.value
        val newSelectedInterests = ArrayList<String>()
        val selected = interestBean.customSelectType
        // The cap only blocks turning on a new item once five or more are held; deselecting is
        // always allowed.
        if (!selected && (selectedInterests!=null && (selectedInterests.size >= 5))){
            ToastUtils.showShort("最多选择5个爱好哦～")
        }else{
            // The flag is flipped first, so the check below reads the item's new state.
            interestBean.customSelectType = !interestBean.customSelectType
            if (selectedInterests!=null){
                newSelectedInterests.addAll(selectedInterests)
            }
            val name = interestBean.dictName
            if (name!=null){
                // Removing before a conditional re-add keeps a name from doubling. For example,
                // with [A,B], tapping A off gives [B], and tapping C on gives [A,B,C].
                newSelectedInterests.remove(name)
            }
            if (interestBean.customSelectType){
                val name = interestBean.dictName
                if (name!=null){
                    newSelectedInterests.add(name)
                }
            }
            this.selectedInterests.value = newSelectedInterests
            // Only the tapped row is redrawn, since just its flag changed.
            adapter.refreshItem(position)
            hasSelection.value = this.selectedInterests.value?.isNotEmpty() ?: false
            Log.i("######", StringUtils.join(newSelectedInterests, ","))
        }
    }

}
