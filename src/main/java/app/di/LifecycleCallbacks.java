/*
 * A callback contract that pairs start and stop hooks with the annotation type naming their scope.
 */
package app.di;

import dagger.internal.Beta;

import java.lang.annotation.Annotation;

@Beta
public interface LifecycleCallbacks {

	Class<? extends Annotation> scope();

	void onStart();

	void onStop();
}
