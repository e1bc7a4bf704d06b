/*
 * Source-retained annotation, so it leaves nothing in compiled classes; its five int level
 * constants take values from -1 to 3.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LevelFlags {

    int LEVEL_THREE = 1;

    int LEVEL_FOUR = 2;

    int LEVEL_FIVE = 3;

    int LEVEL_LOWEST = -1;

    int LEVEL_ZERO = 0;

}
