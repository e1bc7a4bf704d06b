/*
 * Declares a javax.inject qualifier kept at run time for fields, parameters and methods; its value
 * names an annotation type, and qualifier uses with different value classes count as different
 * qualifiers.
 */
package app.di;

import dagger.internal.Beta;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Beta
public @interface BindingQualifier {
	Class<? extends Annotation> value();
}
