package app.di;

import dagger.internal.f_2;

import java.lang.annotation.Annotation;

/**
 * Adds access to an annotation instance of type M to the callbacks.
 */
@f_2
public interface MetadataLifecycleCallbacks<M extends Annotation>
		extends LifecycleCallbacks {

	M metadata();
}
