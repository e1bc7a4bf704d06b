/*
 * Annotation for fields, methods and parameters that declares the int constants FLAG_0 to FLAG_18
 * and FLAG_100, each equal to its suffix. CLASS retention keeps it in class files but not for
 * runtime reflection.
 */
package com.galrato.basemodule.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface UiFlag {
    int FLAG_0 = 0;
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_3 = 3;
    int FLAG_4 = 4;
    int FLAG_5 = 5;
    int FLAG_6 = 6;
    int FLAG_7 = 7;
    int FLAG_8 = 8;
    int FLAG_9 = 9;
    int FLAG_10 = 10;
    int FLAG_11 = 11;
    int FLAG_12 = 12;
    int FLAG_13 = 13;
    int FLAG_14 = 14;
    int FLAG_15 = 15;
    int FLAG_16 = 16;
    int FLAG_17 = 17;
    int FLAG_18 = 18;
    int FLAG_100 = 100;
}
