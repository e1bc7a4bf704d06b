/*
 * Source-retained annotation defining four int state constants, running from -1 for unknown up to
 * 2 for done.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResultFlags {

    int STATE_UNKNOWN = -1;

    int STATE_IDLE = 0;

    int STATE_ACTIVE = 1;

    int STATE_DONE = 2;

}
