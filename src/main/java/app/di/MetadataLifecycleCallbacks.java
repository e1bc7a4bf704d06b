/*
 * Lifecycle callbacks that also expose an annotation instance of type M as metadata.
 */
package app.di;

import dagger.internal.Beta;

import java.lang.annotation.Annotation;

@Beta
public interface MetadataLifecycleCallbacks<M extends Annotation>
		extends LifecycleCallbacks {

	M metadata();
}
