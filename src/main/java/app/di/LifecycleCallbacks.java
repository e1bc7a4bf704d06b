package app.di;

import dagger.internal.f_2;

import java.lang.annotation.Annotation;

/**
 * Start and stop callbacks paired with the annotation type from scope().
 */
@f_2
public interface LifecycleCallbacks {

	Class<? extends Annotation> scope();

	void onStart();

	void onStop();
}
