/*
 * Holds a view of type V and a CompositeDisposable, so subscriptions started by a presenter can be
 * added and cancelled together through dispose.
 */
package com.galrato.basemodule.netManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter <V extends BaseUiInterface> {

    private V uiInterface;

    private final CompositeDisposable compositeDisposable;

    public BasePresenter(V uiInterface){
        compositeDisposable = new CompositeDisposable();
        this.uiInterface = uiInterface;
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public V getUiInterface() {
        // Fails fast when the presenter was built with a null view.
        if (uiInterface == null) {
            throw new IllegalStateException("BaseUiInterface is not initialized correctly.");
        }
        return uiInterface;
    }

    /**
     * After this, the CompositeDisposable disposes any later-added Disposable immediately.
     */
    public void dispose(){
        compositeDisposable.dispose();
    }
}
