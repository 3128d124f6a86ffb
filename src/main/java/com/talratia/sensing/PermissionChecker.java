package com.talratia.sensing;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talratia.probes.StringPool;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PermissionChecker extends BaseChecker
{
    /**
     * 检查应用是否被授予了传入的权限。
     * <p/>
     * targetSdk >= 23 时通过反射调用 checkSelfPermission；否则除了 {@link Context#checkPermission}
     * 之外还要检查 {@link AppOpsManager}。
     */
    public static boolean hasPermission(Context
                                                context, String permission)
    {
        // From target 23 on, permissions are granted at run time, so checkSelfPermission alone
        // decides.
        if (getTargetSdk(context) >= 23)
        {
            return checkSelfPermission(context, permission);
        }
        final boolean granted = context.checkPermission(permission, android.os.Process.myPid(),
                android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;

        // For older targets an install-time grant can still be turned off through app ops, so both
        // checks must pass.
        return (getTargetSdk(context) < 23
                ? (granted && checkAppOpPermission(context, permission)) : granted);
    }

    /**
     * Dynamically looks up the target SDK level of the current application.
     */
    static int getTargetSdk(Context
                                    context)
    {
        // Stays 0 when the package lookup fails, which sends hasPermission down the pre-23 path.
        int targetSdk = 0;
        try
        {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdk = info.applicationInfo.targetSdkVersion;
        }
        catch (final PackageManager.NameNotFoundException e)
        {
            // silently fail and just return 0
        }
        return targetSdk;
    }

    /**
     * 通过反射查询 {@link AppOpsManager} 中该权限对应的操作是否被允许。
     */
    static boolean
    checkAppOpPermission(Context
                                 context, String permission)
    {
        // AppOpsManager.MODE_ALLOWED is 0, so if a caught reflection failure leaves this default,
        // the op counts as allowed. Exceptions outside the caught list reach the caller.
        Integer result = 0;
        try
        {
            final Method permissionToOp = AppOpsManager.class.getMethod(
                    StringPool.permissionToOpName.get(), String.class);
            final String op = (String) permissionToOp.invoke(null, permission);
            final String manager = (String) Context.class.getField(
                    StringPool.appOpsServiceField.get()).get(null);
            final AppOpsManager appOps = (AppOpsManager) Context.class.getMethod(
                    StringPool.getSystemServiceName.get(),
                    new Class[]{String.class}).invoke(context, manager);
            final Method checkOp = AppOpsManager.class.getMethod(StringPool.checkOpName.get(),
                    new Class[]{String.class, int.class, String.class});
            result = op == null ? AppOpsManager.MODE_ALLOWED : (Integer) checkOp.invoke(appOps, op,
                    android.os.Process.myUid(), context.getPackageName());
        }
        catch (final NoSuchMethodException | IllegalAccessException | InvocationTargetException
                | NoSuchFieldException e)
        {
            // 反射失败时保留默认结果
        }
        return result.intValue() == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * 通过反射调用 {@link Context#checkSelfPermission(String)}；反射失败时视为已授权。
     */
    static boolean checkSelfPermission(Context
                                               context, String permission)
    {
        // Every caught path sets true, so false results only from an actual answer other than
        // PERMISSION_GRANTED.
        boolean success = false;
        try
        {
            final Method checkSelfPermission = Context.class.getMethod(
                    StringPool.checkSelfPermissionName.get(), new Class[]{String.class});
            success = (Integer) checkSelfPermission.invoke(context, permission) ==
                    PackageManager.PERMISSION_GRANTED;
        }
        catch (final NoSuchMethodException e)
        {
            success = true;
        }
        catch (final IllegalArgumentException e)
        {
            success = true;
        }
        catch (final IllegalAccessException e)
        {
            success = true;
        }
        catch (final InvocationTargetException e)
        {
            success = true;
        }
        return success;
    }
}
