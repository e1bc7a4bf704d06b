/*
 * Field annotation carrying a value, a name and a unique flag, all empty or false by default;
 * SOURCE retention keeps it out of compiled classes.
 */
package app.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// 单列注解
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface Column {

    // 列的值
    String value() default "";

    String name() default "";

    // unique
    boolean unique() default false;
}
