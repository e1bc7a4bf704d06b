package com.galrato.module.mine.viewmodel

import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import io.reactivex.disposables.CompositeDisposable

/**
 * 车机管理
 */
class VehicleCarHostViewModel(dataManager: DataManager?, compositeDisposable: CompositeDisposable?) : BaseViewModel(dataManager, compositeDisposable)
