/*
 * Annotation for fields, methods and parameters that also carries four int mode constants: 0, 1
 * and 2, plus -1 for none.
 */
package com.galrato.module.service.ui.rpa;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) // 明确一下不需要运行时保留
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface RpaStatus {
    int MODE_NORMAL = 0;
    int MODE_ALTERNATE = 1;
    int MODE_THIRD = 2;
    int MODE_NONE = -1;
}
