package com.quariria.key.business.command.annotation;

import com.quariria.key.ble.bean.IBaseProtocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A BLE structure's class of answer and its type bytes: spec for every GATT version, gattSpecs
 * for those that differ.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProtocolSpec {
    Class<? extends IBaseProtocol> response() default IBaseProtocol.class;

    GattVersionSpec spec() default @GattVersionSpec;

    GattVersionSpec[] gattSpecs() default {};
}
