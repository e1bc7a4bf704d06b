/*
 * Field annotation naming a target entity class plus source and target property names; none has a
 * default, so every use must supply all three.
 */
package app.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface ToOne {

    Class<?> entity();

    String sourceProperty();

    String targetProperty();
}
