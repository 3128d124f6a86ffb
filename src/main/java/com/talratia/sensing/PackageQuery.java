package com.talratia.sensing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talratia.probes.StringPool;
import com.talratia.taz.util.ReceiverInfo;
import com.talratia.taz.util.ReceiverLister;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PackageQuery extends BaseChecker 
{
	PackageQuery() { }
	
    /**
     * Always returns false.
     */
    static boolean isQueryAllowed(Context c)
    {
    	return false;
    }
    
    /**
     * Returns an empty array on a null context or any error, never null.
     */
    public static String[] getInstalledPackageNames(Context ctx, boolean excludeSystem)
    {
    	if (ctx == null)
    		return new String[0];
    	
	    try
	    {
		    PackageManager pm = ctx.getPackageManager();
		    List<PackageInfo> packages = pm.getInstalledPackages(0);
		    ArrayList<String> lst = new ArrayList<String>(packages.size());
		    for (PackageInfo pi : packages)
		    {
		    	if (excludeSystem)
		    	{
			    	// FLAG_SYSTEM is bit 1, so "!= 1" keeps exactly the packages without it.
			    	if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1)
			    		lst.add(pi.packageName);
		    	}
		    	else
		    	{
		    		lst.add(pi.packageName);
		    	}
		    }
		    
		    return lst.toArray(new String[lst.size()]);
	    }
	    catch (Exception e)
	    {
	    	Logger2.logError(StringPool.constant2.getString()+e.getMessage());
	    }
	    
	    return new String[0];
    }

    public static long getLastUpdateTime(Context ctx, String pkgName)
    {
    	if (ctx == null || pkgName == null)
    		return 0;
    	
	    try
	    {
		    PackageManager pm = ctx.getPackageManager();
		    ApplicationInfo ai = pm.getApplicationInfo(pkgName, 0);
		    // Modification time of the installed package file in ms since the epoch; 0 when
		    // missing or on error.
		    return new File(ai.sourceDir).lastModified();
	    }
	    catch (Exception e)
	    {
	    	Logger2.logError(StringPool.constant2.getString()+e.getMessage());
	    }
	    
	    return 0;
    }
    
	/**
	 * Returns null, not an empty array, when no receiver matches.
	 */
	static ReceiverInfo[] getSignedPackages(Context c)
	{
		ArrayList<ReceiverInfo> result = ReceiverLister.queryReceivers(c, StringPool.constant89.getString());
		int size = result.size();
		if (size > 0)
		{
			ReceiverInfo[] packages = new ReceiverInfo[size];
			result.toArray(packages);
			return packages;
		}
		
		return null;
		
	}
	
	/**
	 * No null check or catch here, unlike getInstalledPackageNames; exceptions reach the caller.
	 */
	public static String[] getAllPackageNames(Context ctx)
	{
	    PackageManager pm = ctx.getPackageManager();
	    List<PackageInfo> packages = pm.getInstalledPackages(0);
	    ArrayList<String> lst = new ArrayList<String>(packages.size());
	    for (PackageInfo pi : packages)
	    {
	    	lst.add(pi.packageName);
	    }
	    
	    return lst.toArray(new String[lst.size()]);
	}
}
