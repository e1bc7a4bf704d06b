/*
 * A meta-annotation with no members that can be placed only on other annotation types; it has no
 * retention policy, so reflection cannot see it at run time.
 */
package app.di;

import dagger.internal.Beta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Documented
@Beta
public @interface ComponentMarker {}
