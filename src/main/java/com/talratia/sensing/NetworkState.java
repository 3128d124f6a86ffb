package com.talratia.sensing;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.talratia.probes.StringPool;

/**
 * Both checks return false when the service is missing, the permission is absent or anything
 * throws.
 */
public class NetworkState extends BaseChecker 
{
    @SuppressWarnings("deprecation")
	static boolean isRoaming(Context ctx)
    {
    	ConnectivityManager cm =
                (ConnectivityManager) ctx.getSystemService(StringPool.constant103.getString());
    	
    	if (cm == null)
    		return false;
    	
        try
        {
        	if (!PermissionChecker.hasPermission(ctx, Manifest.permission.ACCESS_NETWORK_STATE))
        		return false;

        	// Below Android 10 the mobile NetworkInfo is read; from 10 on, the active network's
        	// capabilities are checked instead.
        	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        	{
        		NetworkInfo nwkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    			if (nwkInfo == null)
    				return false;
        		
    			return nwkInfo.isRoaming();
        	}
        	
        	Network activeNetwork = cm.getActiveNetwork();
        	NetworkCapabilities nwkCaps = cm.getNetworkCapabilities(activeNetwork);
        	// No active network gives null capabilities and so false.
        	if (nwkCaps != null && !nwkCaps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING))
        		return true;
        }
        catch (Exception e) 
        {
			Logger2.logError(StringPool.constant271.getString()+e.getMessage());
		}

        return false;
    }
    
    @SuppressWarnings("deprecation")
	static boolean isConnected(Context ctx)
    {
    	ConnectivityManager cm =
                (ConnectivityManager) ctx.getSystemService(StringPool.constant103.getString());
    	
    	if (cm == null)
    		return false;
    	
        try
        {
        	if (!PermissionChecker.hasPermission(ctx, Manifest.permission.ACCESS_NETWORK_STATE))
        		return false;

        	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        	{
        		NetworkInfo nwkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    			if (nwkInfo == null)
    				return false;
        		
    			return nwkInfo.isConnected();
        	}
        	
        	Network activeNetwork = cm.getActiveNetwork();
        	NetworkCapabilities nwkCaps = cm.getNetworkCapabilities(activeNetwork);
        	// From Android 10 on, only a cellular active network counts; with Wi-Fi active this
        	// returns false even if mobile data is up.
        	if (nwkCaps != null && nwkCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        		return true;
        }
        catch (Exception e) 
        {
			Logger2.logError(StringPool.constant270.getString()+e.getMessage());
		}

        return false;
    }
}
