/*
 * Stand-in for skin-support-appcompat's delegate (skin.support is not served): one plain
 * AppCompatDelegate per activity, created on first use and kept for it.
 */
package androidx.appcompat.app;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class SkinAppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> DELEGATES = new WeakHashMap<>();

    public static synchronized AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        AppCompatDelegate delegate = DELEGATES.get(activity);
        if (delegate == null) {
            delegate = AppCompatDelegate.create(activity, callback);
            DELEGATES.put(activity, delegate);
        }
        return delegate;
    }
}
