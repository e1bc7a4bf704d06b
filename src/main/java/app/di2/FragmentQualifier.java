/*
 * Declares a runtime-retained javax.inject qualifier that tells apart bindings of the same type.
 */
package app.di2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentQualifier {
}
