/*
 * Names a join property for a field, empty by default; the compiler discards it after compilation.
 */
package app.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface ForeignKey {

    String joinProperty() default "";

}
