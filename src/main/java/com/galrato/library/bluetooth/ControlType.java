/*
 * Integer codes for vehicle control operations, validated by lint through IntDef. Class retention
 * keeps the annotation out of runtime reflection.
 */
package com.galrato.library.bluetooth;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({ControlType.MODE_UNKNOWN,
        ControlType.MODE_NONE,
        ControlType.MODE_LOCK,
        ControlType.MODE_UNLOCK,
        ControlType.MODE_TRUNK,
        ControlType.MODE_START,
        ControlType.MODE_STOP,
        ControlType.MODE_WINDOW,
        ControlType.MODE_HORN})
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.CLASS)
public @interface ControlType {
    // MODE_UNKNOWN sits below the contiguous range 0 to 7 that the other constants fill.
    int MODE_UNKNOWN = -1;

    int MODE_NONE = 0;
    int MODE_LOCK = 1;
    int MODE_UNLOCK = 2;
    int MODE_TRUNK = 3;
    int MODE_START = 4;
    int MODE_STOP = 5;
    int MODE_WINDOW = 6;
    int MODE_HORN = 7;
}
