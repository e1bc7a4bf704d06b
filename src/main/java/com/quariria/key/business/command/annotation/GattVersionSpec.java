package com.quariria.key.business.command.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A structure's type byte (value) for a GATT version, and its fixed payload length (0: any).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface GattVersionSpec {
    byte value() default 0;

    int version() default 0;

    int length() default 0;
}
