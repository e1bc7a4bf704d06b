/*
 * Attaches a default value string to a field, empty unless given; it is kept in source only.
 */
package app.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface DefaultValue {

    String value() default "";

}
