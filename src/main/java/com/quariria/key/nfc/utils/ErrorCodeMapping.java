package com.quariria.key.nfc.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On an NFCErrorCode constant: the code each vendor wallet returns for the same condition, and its
 * description. A vendor left out has no code that maps here.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ErrorCodeMapping {
    int NONE = Integer.MIN_VALUE;

    int huawei() default NONE;

    int xiaomi() default NONE;

    int oppo() default NONE;

    int vivo() default NONE;

    String description();
}
