/*
 * Its empty target list forbids direct use, so it appears only as a member value, such as the
 * ToMany.joinProperties entries.
 */
package app.db.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.SOURCE)
public @interface JoinProperty {

    String name();
    String referencedName();

}
