/*
 * Field annotation taking a referencedJoinProperty name and an array of JoinProperty pairs, both
 * empty by default; it is source-only.
 */
package app.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface ToMany {

    String referencedJoinProperty() default "";

    JoinProperty[] joinProperties() default {};

}
