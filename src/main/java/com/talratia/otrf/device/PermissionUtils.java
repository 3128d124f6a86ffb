/*
 * Answers permission questions about the running app. One method returns a comma-joined list of
 * requested permissions filtered by grant state; the other gives a yes/no check chosen by the
 * target SDK from PackageUtils2. Targets of Marshmallow or later use a Context method found by
 * reflection. Older targets need both checkPermission and an AppOps mode read by reflection, with
 * method and field names taken from StringTable.
 */
package com.talratia.otrf.device;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import com.talratia.otrf.strings.StringTable;

public class PermissionUtils extends ResultBase {
    /**
     * granted=true keeps permissions whose flags carry REQUESTED_PERMISSION_GRANTED, and false
     * keeps the rest; for example, requested A and B with only A granted gives "A" or "B". Any
     * exception, including requestedPermissions being null when none are requested, is swallowed,
     * and the method returns what was collected, usually "".
     */
    public static String getRequestedPermissions(Context context, boolean granted) {
        ArrayList<String> permissions = new ArrayList<>();

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);

            for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
                if ((packageInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                    if (granted)
                        permissions.add(packageInfo.requestedPermissions[i]);
                } else {
                    if (!granted)
                        permissions.add(packageInfo.requestedPermissions[i]);
                }
            }
        } catch (Exception e) {
        }

        return String.join(",", permissions);
    }

    /*
     * For a target SDK of Marshmallow or later the permission is checked through Context via reflection.
     * Below that, both the runtime permission check and the AppOp mode must allow it.
     */
    static boolean hasPermission(Context context, String operationString) {
        if (PackageUtils2.getTargetSdkVersion(context) >= Build.VERSION_CODES.M) {
            return checkPermissionReflective(context, operationString);
        }

        // less than Marshmallow
        boolean result = context.checkPermission(operationString, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;

        if (PackageUtils2.getTargetSdkVersion(context) < Build.VERSION_CODES.M) {
            if (!result) {
                // low level operation permission was not resolved
                return false;
            }

            // Both checks must allow the permission; for example, a granted permission whose
            // AppOps mode is not MODE_ALLOWED returns false.
            return checkAppOpPermission(context, operationString);
        }

        return result;
    }

    static boolean checkAppOpPermission(Context context, String permissionString) {
        // The level starts as allowed, so any caught reflection failure leaves the answer true.
        Integer appOpsPermissionLevel = AppOpsManager.MODE_ALLOWED;
        try {
            // There are three reflective steps: map the permission to an op name, fetch the AppOps
            // service by a Context field's value, then read that op's mode for this package.
            final String appOp = (String) AppOpsManager.class.getMethod(StringTable.lazyString125.get(), String.class).invoke(null, permissionString);
            final AppOpsManager appOpsManager = (AppOpsManager) Context.class.getMethod(StringTable.lazyString127.get(), String.class).invoke(
                    context,
                    (String) Context.class.getField(StringTable.lazyString126.get()).get(null));
            appOpsPermissionLevel = (Integer) AppOpsManager.class.getMethod(StringTable.lazyString128.get(), String.class, String.class).invoke(
                    appOpsManager,
                    appOp,
                    context.getPackageName());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | NoSuchFieldException e) {
            // nothing to do
        }
        return (appOpsPermissionLevel == AppOpsManager.MODE_ALLOWED);
    }

    static boolean checkPermissionReflective(Context context, String permissionString) {
        int permissionCheckerPermissionLevel;
        try {
            permissionCheckerPermissionLevel = (int) Context.class.getMethod(StringTable.lazyString124.get(), String.class).invoke(context, permissionString);
        } catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            // A missing or failing reflective call counts as granted.
            return true;
        }

        return permissionCheckerPermissionLevel == PackageManager.PERMISSION_GRANTED;
    }
}
