/*
 * Marker annotation for message priority with five integer levels, 0 to 4. It is usable on fields,
 * methods and parameters.
 */
package com.galrato.library.netty;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps it in class files but not visible to reflection at runtime, so it only
 * serves compile-time or bytecode tools.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface MessagePriority {

    @SuppressWarnings("WeakerAccess")
    int LEVEL_0 = 0;
    @SuppressWarnings("WeakerAccess")
    int LEVEL_1 = 1;
    @SuppressWarnings("WeakerAccess")
    int LEVEL_2 = 2;
    @SuppressWarnings("WeakerAccess")
    int LEVEL_3 = 3;
    @SuppressWarnings("WeakerAccess")
    int LEVEL_4 = 4;

}
