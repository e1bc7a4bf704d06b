/*
 * Passes its data manager and disposable container straight to BaseViewModel and adds no behaviour
 * of its own.
 */
package com.galrato.basemodule.model

import com.galrato.basemodule.base.BaseViewModel
import com.galrato.basemodule.data.DataManager
import io.reactivex.disposables.CompositeDisposable

class CommonViewModel(
    dataManager: DataManager?,
    compositeDisposable: CompositeDisposable?
) : BaseViewModel(dataManager, compositeDisposable) {
}
