/*
 * Lets a ViewModelProvider build one view model type from a supplier, so that view model can
 * receive constructor arguments the default factory cannot pass.
 */
package com.galrato.basemodule.base;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Singleton;

@Singleton
public class ViewModelProviderFactory<T extends ViewModel> extends ViewModelProvider.NewInstanceFactory {

    private final Class<T> viewModelClass;
    private final Supplier<T> viewModelSupplier;

    public ViewModelProviderFactory(Class<T> vmClass, Supplier<T> viewModelSupplier) {
        viewModelClass = vmClass;
        this.viewModelSupplier = viewModelSupplier;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts the configured class or any supertype of it, so requesting
        // ViewModel.class matches. Each accepted call gets a fresh supplier result, and a mismatch
        // throws an exception naming the configured class.
        if (modelClass.isAssignableFrom(viewModelClass)) {
            return (T) viewModelSupplier.get();
        }
        throw new IllegalArgumentException("Unknown Class name " + viewModelClass.getName());
    }
}
