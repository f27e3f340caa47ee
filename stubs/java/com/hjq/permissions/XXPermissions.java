/*
 * Stand-in for XXPermissions (com.hjq.permissions, a JitPack library that can't be had), over Android's own
 * permission APIs. request asks the system for the permissions not yet granted through the activity's
 * ActivityResultRegistry (RequestMultiplePermissions) and reports the grants, then the refusals; a refused permission
 * the system won't ask for again (no rationale to show) is permanently denied. startPermissionActivity opens the
 * app's page in the system settings and, with a callback, checks the permissions again when the person comes back.
 * isSpecial names the permissions granted on a settings page rather than by the runtime dialog.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final List<String> SPECIAL = Arrays.asList(
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.PACKAGE_USAGE_STATS,
            Manifest.permission.SCHEDULE_EXACT_ALARM,
            Manifest.permission.ACCESS_NOTIFICATION_POLICY,
            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE);

    private static final AtomicInteger nextKey = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /**
     * Every permission not yet granted goes to the runtime dialog here, those in SPECIAL included,
     * whereas XXPermissions sends special permissions to their own settings pages instead.
     */
    public void request(OnPermissionCallback callback) {
        ComponentActivity activity = findActivity(context);
        List<String> denied = getDenied(activity, permissions);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        register(activity, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            List<String> granted = new ArrayList<>();
            List<String> refused = new ArrayList<>();
            for (String permission : permissions) {
                Boolean answer = result.get(permission);
                boolean ok = answer != null ? answer : isGranted(activity, permission);
                (ok ? granted : refused).add(permission);
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, refused.isEmpty());
            }
            if (!refused.isEmpty()) {
                callback.onDenied(refused, isPermanentDenied(activity, refused));
            }
        }).launch(denied.toArray(new String[0]));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static boolean isSpecial(String permission) {
        return SPECIAL.contains(permission);
    }

    public static boolean isPermanentDenied(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The permissions argument is ignored and the app's details page always opens, whereas
     * XXPermissions picks the settings page that fits the permissions given.
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = settingsIntent(context);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions) {
        startPermissionActivity(fragment.requireActivity(), permissions);
    }

    /**
     * Here too the page opened does not depend on the permissions; they are only checked again
     * when the person comes back.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        ComponentActivity host = findActivity(activity);
        register(host, new ActivityResultContracts.StartActivityForResult(), result -> {
            if (isGranted(host, permissions)) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }).launch(settingsIntent(host));
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        startPermissionActivity(fragment.requireActivity(), permissions, callback);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("permissions are requested through an activity, not " + context);
    }

    private static <I, O> ActivityResultLauncher<I> register(ComponentActivity activity,
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "XXPermissions#" + nextKey.getAndIncrement(), contract, result -> {
                    launcher[0].unregister();
                    callback.onActivityResult(result);
                });
        return launcher[0];
    }
}
