package com.galrato.library.bluetooth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an int holding a Bluetooth link state code (as CommonUtil.getStateName names them). */
@Retention(RetentionPolicy.SOURCE)
public @interface BleState {
}
