/*
 * Marks a field with an autoincrement flag that defaults to false; with SOURCE retention it never
 * reaches class files.
 */
package app.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface AutoIncrement {

    boolean autoincrement() default false;

}
