/*
 * Result callback whose payload is an Android Bundle.
 */
package bluetooth2;

import android.os.Bundle;

public interface BundleCallback extends ResultCallback<Bundle> {
}
