/*
 * Receives the outcome of writing freshly fetched service ads to the local cache for
 * ServiceFragmentViewModel; each callback has an empty body, so a finished or failed write changes
 * no state.
 */
package com.galrato.module.service.viewmodel;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import androidx.annotation.Nullable;

class ServiceFragmentAdObserver implements CompletableObserver {
    public final ServiceFragmentViewModel viewModel;

    public ServiceFragmentAdObserver(ServiceFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(@Nullable Disposable d) {

    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
    }
}
