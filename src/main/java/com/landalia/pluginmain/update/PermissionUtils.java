/*
 * Checks runtime permissions through a one-shot builder: permission() stores the names, callback()
 * sets the receiver, and request() sorts each name into granted or denied with ContextCompat and
 * reports once. A static application context, set by init, backs both the checks and
 * openAppSettings, so init must run before either of them.
 */
package com.landalia.pluginmain.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission checks: permission(...).callback(...).request() reports which of the asked
 * permissions are granted and which are not.
 */
public class PermissionUtils {
    private static Context sContext;

    private final List<String> mPermissions;
    private FullCallback mCallback;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    private PermissionUtils(String... permissions) {
        mPermissions = Arrays.asList(permissions);
    }

    public PermissionUtils callback(FullCallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * Nothing is asked of the user; only the current state is read. With CAMERA granted and
     * RECORD_AUDIO not, onDenied gets an empty list and [RECORD_AUDIO]; with no names at all,
     * onGranted gets an empty list.
     */
    public void request() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(sContext, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (mCallback == null) {
            return;
        }
        if (denied.isEmpty()) {
            mCallback.onGranted(granted);
        } else {
            mCallback.onDenied(new ArrayList<String>(), denied);
        }
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + sContext.getPackageName()));
        // Needed because the intent starts from the application context, not an Activity; without
        // this flag startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(intent);
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
