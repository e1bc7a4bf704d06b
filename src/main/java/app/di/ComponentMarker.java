package app.di;

import dagger.internal.f_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Meta-annotation: it applies only to annotation types and is listed in Javadoc.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Documented
@f_2
public @interface ComponentMarker {}
