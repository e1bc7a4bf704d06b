/*
 * Source-retained annotation defining three int mode constants valued 0, 1 and 2; the explicit
 * public static final modifiers are already implied inside an annotation.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StateFlags {

    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

}
