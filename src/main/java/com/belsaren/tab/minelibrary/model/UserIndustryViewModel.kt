/*
 * Runs an industry picker. setupRecycler shows the adapter in a two-column vertical grid and
 * registers this view model as its select listener. restoreSelection fills the adapter from cached
 * JSON and marks the industries the user already has. onIndustrySelected rewrites selectedNames
 * and hasSelection after each tap. These two LiveData fields are what observers read:
 * restoreSelection sets them only when a user industry string is given, and onIndustrySelected
 * replaces them with at most one name.
 */
package com.belsaren.tab.minelibrary.model

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.belsaren.bean.mine.UserIndustryBean
import com.belsaren.bean.mine.UserSelectBean
import com.belsaren.tab.minelibrary.adapter.UserIndustryAdapter
import io.reactivex.disposables.CompositeDisposable
import org.apache.commons.lang3.StringUtils

class UserIndustryViewModel(dataManager : DataManager?, compositeDisposable : CompositeDisposable?): BaseViewModel(dataManager, compositeDisposable),
    UserIndustryAdapter.OnIndustrySelectListener {

    private val industryAdapter by lazy { UserIndustryAdapter() }

    fun setupRecycler(recyclerView: RecyclerView, context: Context){
        // Two spans give two items per row.
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL

        recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = industryAdapter
        }

        industryAdapter.setOnIndustrySelectListener(this)
    }

    /**
     * This stays null until a restore with user industries or the first selection callback.
     */
    var selectedNames: MutableLiveData<List<String>> = MutableLiveData(null)
    var hasSelection = MutableLiveData(false)

    /***
     * 恢复行业列表，可能带有之前的选中数据
     */
    fun restoreSelection(pCacheData : String?, pUserIndustry : String?) {
        // A blank cache does nothing, and the adapter keeps its current list.
        if (StringUtils.isNotBlank(pCacheData)) {
            // Gson throws JsonSyntaxException if the cache string is not valid JSON.
            val userSelectBean =  Gson().fromJson(pCacheData, UserSelectBean::class.java)
            val tempIndustryList: ArrayList<UserIndustryBean> = ArrayList<UserIndustryBean>()
            if (pUserIndustry != null) {
                userSelectBean?.industry?.apply {
                    // Names match only on exact dictName equality. For example, with "IT,Finance"
                    // and beans IT and Retail, IT is marked, selectedNames becomes [IT] and
                    // hasSelection becomes true.
                    val splitList = StringUtils.split(pUserIndustry, ",")
                    val selectedNames = ArrayList<String>()

                    for (industryName in splitList){
                        for (bean in this){
                            if (industryName == bean.dictName){
                                bean.customSelectType = true
                                selectedNames.add(industryName)
                            }
                        }
                    }

                    this@UserIndustryViewModel.selectedNames.value = selectedNames
                    this@UserIndustryViewModel.hasSelection.value = selectedNames.size > 0

                    // The adapter receives the whole list, marked and unmarked beans alike.
                    tempIndustryList.addAll(this)
                }
            } else {
                // Without a user industry string, the cached list is shown as is and the selection
                // LiveData is left alone.
                userSelectBean?.industry?.apply {
                    tempIndustryList.addAll(this)
                }
            }

            // If the cache holds no industry list, the adapter receives an empty list.
            industryAdapter.setIndustryList(tempIndustryList)
        }
    }

    // 实现选择监听
    override fun onIndustrySelected(position: Int, interestBean: UserIndustryBean) {
        val currentSelected = selectedNames.value
        val selected = ArrayList<String>()
        // Only the tapped bean is considered. If it is now selected, the list holds just its name;
        // otherwise the list is empty, so deselecting gives [] and hasSelection false.
        if (interestBean.customSelectType) {
            val dictName = interestBean.dictName
            if (dictName != null) {
                selected.add(dictName)
            }
        }

        selectedNames.value = selected
        hasSelection.value = (selectedNames.value?.isNotEmpty() == true)
        Log.i("######", StringUtils.join(selected, ","))
    }

}
