package com.galrato.basemodule.utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galrato.basemodule.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permissions through EasyPermissions, for an activity or a fragment: asks for what is
 * missing (with a rationale) and reports the outcome to one listener, telling a denial that the
 * system prompt can no longer answer ("don't ask again") from a plain one.
 */
public class PermissionUtils {
    private final Object host;
    private PermissionResultListener listener;

    public PermissionUtils(Activity activity) {
        host = activity;
    }

    public PermissionUtils(Fragment fragment) {
        host = fragment;
    }

    public void setPermissionResultListener(PermissionResultListener listener) {
        this.listener = listener;
    }

    /** Reports a grant at once when every permission is held; otherwise asks the user. */
    public void requestPermissions(int requestCode, String rationale, String settingsTip, String... perms) {
        Context context = host instanceof Fragment ? ((Fragment) host).requireContext() : (Activity) host;
        if (hasPermissions(context, perms)) {
            if (listener != null) {
                listener.onPermissionGranted(requestCode, Arrays.asList(perms));
            }
            return;
        }
        if (host instanceof Fragment) {
            EasyPermissions.requestPermissions((Fragment) host, rationale, requestCode, perms);
        } else {
            EasyPermissions.requestPermissions((Activity) host, rationale, requestCode, perms);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted(int code, @NonNull List<String> perms) {
                if (listener != null && perms.size() == permissions.length) {
                    listener.onPermissionGranted(code, perms);
                }
            }

            @Override
            public void onPermissionsDenied(int code, @NonNull List<String> perms) {
                if (listener == null) {
                    return;
                }
                boolean permanently = host instanceof Fragment
                        ? EasyPermissions.somePermissionPermanentlyDenied((Fragment) host, perms)
                        : EasyPermissions.somePermissionPermanentlyDenied((Activity) host, perms);
                if (permanently) {
                    listener.onPermissionDeniedPermanently(code, perms);
                } else {
                    listener.onPermissionDenied(code, perms);
                }
            }

            @Override
            public void onRequestPermissionsResult(int code, @NonNull String[] perms, @NonNull int[] results) {
            }
        });
    }

    public static boolean hasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static boolean hasPermission(Context context, String perm) {
        return hasPermissions(context, perm);
    }

    public static boolean isGranted(Context context, String perm) {
        return hasPermissions(context, perm);
    }

    /**
     * Asks through the fragment when there is one, else through the activity; an app screen
     * (BaseActivity) hears the outcome in its onPermissionResult.
     */
    public static void request(Fragment fragment, Activity activity, int requestCode, String rationale,
                               String settingsTip, String... perms) {
        if (fragment == null && activity instanceof BaseActivity) {
            ((BaseActivity<?, ?>) activity).requestPermissions(requestCode, rationale, settingsTip, perms);
        } else if (fragment != null) {
            EasyPermissions.requestPermissions(fragment, rationale, requestCode, perms);
        } else {
            EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
        }
    }

    public static void requestPermissions(Fragment fragment, Activity activity, int requestCode, String rationale,
                                          String settingsTip, String... perms) {
        request(fragment, activity, requestCode, rationale, settingsTip, perms);
    }

    /** Sends the user to the app's settings page, with the reason, for permissions denied for good. */
    public static void showSettingsDialog(Activity activity, String rationale, List<String> perms) {
        new AppSettingsDialog.Builder(activity).setRationale(rationale).build().show();
    }

    /**
     * What a request came to. Screens name these callbacks in two ways; each of the longer names
     * hands on to the shorter one.
     */
    public interface PermissionResultListener {
        default void onPermissionGranted(int requestCode, List<String> perms) {
            onGranted(requestCode, perms);
        }

        default void onGranted(int requestCode, List<String> perms) {
        }

        default void onPermissionDenied(int requestCode, List<String> perms) {
            onDenied(requestCode, perms);
        }

        default void onDenied(int requestCode, List<String> perms) {
        }

        default void onPermissionDeniedPermanently(int requestCode, List<String> perms) {
            onDeniedPermanently(requestCode, perms);
        }

        default void onDeniedPermanently(int requestCode, List<String> perms) {
        }
    }
}
