package com.galrato.basemodule.data;

import androidx.lifecycle.MutableLiveData;

/**
 * Tells the screens that show the home and company addresses (map) that one was set or deleted
 * (settings).
 */
public class AddressEvents {

    public final MutableLiveData<Boolean> addressChanged = new MutableLiveData<>();

    public void post() {
        addressChanged.postValue(true);
    }
}
