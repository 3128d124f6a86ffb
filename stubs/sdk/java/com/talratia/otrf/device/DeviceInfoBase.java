// Stand-in for a missing base class of the fraud SDK's Java layer, written from DeviceInfo and HttpConnection: the permission and network state that an unreachable-host report carries.
package com.talratia.otrf.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceInfoBase extends ResultBase {

    /** "INTERNET=1,ACCESS_NETWORK_STATE=0": 1 where the app holds the permission. */
    public static String getPermissionState(Context context) {
        return "INTERNET=" + granted(context, Manifest.permission.INTERNET)
                + ",ACCESS_NETWORK_STATE=" + granted(context, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** The active network as "TYPE/STATE" (e.g. "WIFI/CONNECTED"), "none", or "unknown". */
    @SuppressWarnings("deprecation")
    public static String getNetworkState(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null || granted(context, Manifest.permission.ACCESS_NETWORK_STATE) == 0) {
                return "unknown";
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info == null ? "none" : info.getTypeName() + "/" + info.getState();
        } catch (RuntimeException e) {
            return "unknown";
        }
    }

    private static int granted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
    }
}
