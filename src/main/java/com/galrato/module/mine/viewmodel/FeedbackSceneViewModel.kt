/*
 * Loads the list of problem scenes from the data manager and publishes it through scenes, after
 * marking as selected every item whose name equals sceneName. sceneName has to be set before
 * loadScenes for that pre-selection to take effect.
 */
package com.galrato.module.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import com.galrato.basemodule.data.network.api.ResultTransformers
import com.galrato.basemodule.data.network.model.ProblemScene
import io.reactivex.disposables.CompositeDisposable

/**
 * 反馈问题场景
 */
class FeedbackSceneViewModel(dataManager: DataManager?, compositeDisposable: CompositeDisposable?) :
    BaseViewModel(dataManager, compositeDisposable) {

    /**
     * Name of the scene to pre-select, compared by exact equality.
     */
    @JvmField
    var sceneName = MutableLiveData("")

    var scenes = MutableLiveData<List<ProblemScene>>()

    /**
     * 加载问题场景列表
     */
    fun loadScenes() {
        dataManager.problemScenes.compose(ResultTransformers.transformWithLoginCheckObserved(this))
            .subscribe { it ->
                for (item in it.data) {
                    // Every item with a matching name is selected, duplicates included, and other
                    // items keep whatever isSelect value they arrived with.
                    if (item.name == sceneName.value) {
                        item.isSelect = true
                    }
                }
                scenes.value = it.data
            }
            .apply { addDisposable(this) }
    }
}
