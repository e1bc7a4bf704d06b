package com.galrato.module.service.di;

import androidx.lifecycle.ViewModelStoreOwner;

/** The name RpaConnectFragment builds ServiceViewModelModule by. */
public class ActivityModule extends ServiceViewModelModule {
    public ActivityModule(ViewModelStoreOwner owner) {
        super(owner);
    }
}
