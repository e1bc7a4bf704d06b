/*
 * Holds filter type codes 0 through 3 and Integer.MAX_VALUE as constants on an annotation kept in
 * class files but not at runtime.
 */
package com.galrato.module.map.ui.collect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 筛选类型的取值
 */
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.CLASS)
public @interface FilterType {
    int FILTER_NONE = 0;
    int FILTER_FIRST = 1;
    int FILTER_SECOND = 2;
    int FILTER_THIRD = 3;
    int FILTER_MAX = Integer.MAX_VALUE;
}
