/*
 * Reports whether this app's own manifest requests a named permission, which is not the same as
 * the permission being granted.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker extends ResultBase
{


  public static boolean hasPermission(Context context, String permissionName)
  {
    String[] requestedPermissions;
    try
    {
      // Flag 4096 is GET_PERMISSIONS, which fills requestedPermissions; the field stays null when
      // the manifest requests none.
      requestedPermissions = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096).requestedPermissions;
    }
    catch (PackageManager.NameNotFoundException e) {
      return false;
    }
    if (requestedPermissions == null) {
      return false;
    }
    for (String str : requestedPermissions)
    {
      if (str.equals(permissionName)) {
        return true;
      }
    }

    return false;
  }
}
