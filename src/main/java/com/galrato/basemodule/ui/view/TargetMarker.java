/*
 * A marker annotation for fields, methods and parameters, kept in class files but not visible
 * through runtime reflection, holding four int level constants.
 */
package com.galrato.basemodule.ui.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标签注解
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface TargetMarker {

    int LEVEL_LOW = 10;

    int LEVEL_MID = 11;

    int LEVEL_HIGH = 12;

    int LEVEL_MAX = 100;
}
