/*
 * Looks up a View by id; the generic return type lets callers skip an explicit cast.
 */
package app.view;

import android.view.View;

public interface ViewFinder {

	<T extends View> T findViewById(int id);
}
