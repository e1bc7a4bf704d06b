package com.galrato.basemodule.data;

import androidx.lifecycle.MutableLiveData;

/**
 * Which remote controls the current car offers, one flag each; the control-password screen shows
 * a switch row only for the controls offered. Nothing narrows them yet, so every row shows.
 */
public class ControlConfig {

    public final MutableLiveData<Boolean> unlockEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> lockEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> untailgateEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> windowControlEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> upccEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> onlightEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> offlightEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> whistleEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> chargeEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> airEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> wysqdEnabled = new MutableLiveData<>(true);
}
