/*
 * Abstract permission helper that shows the rationale dialog for a host of type T, using a
 * FragmentManager its subclass supplies through m. j looks the dialog up by tag and returns early
 * if one is already attached, so repeated requests never stack a second dialog. Otherwise it
 * builds one with t and hands it to v.
 */
package pub.devrel.easypermissions.helper;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

public abstract class c_2<T> extends e_2<T> {

    private static final String TAG = "BSPermissionsHelper";

    public c_2(@NonNull T host) {
        super(host);
    }

    @Override
    public void j(@NonNull String rationale,
                                   @NonNull String positiveButton,
                                   @NonNull String negativeButton,
                                   @StyleRes int theme,
                                   int requestCode,
                                   @NonNull String... perms) {

        // Check if fragment is already showing
        FragmentManager fragmentManager = m();
        // This tag must match the one passed to v below, or the lookup never finds an earlier
        // dialog.
        Fragment fragment = fragmentManager.findFragmentByTag("RationaleDialogFragmentCompat");
        if (fragment instanceof RationaleDialogFragmentCompat) {
            Log.d(TAG, "Found existing fragment, not showing rationale.");
            return;
        }

        RationaleDialogFragmentCompat
                .t(rationale, positiveButton, negativeButton, theme, requestCode, perms)
                .v(fragmentManager, "RationaleDialogFragmentCompat");

    }

    /**
     * Subclasses return the manager for their host; j calls it once per request and uses it for
     * both the lookup and the display.
     */
    public abstract FragmentManager m();

}
