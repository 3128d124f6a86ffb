/*
 * Asks the PackageManager for every broadcast receiver that matches an intent with the given
 * action, and wraps each match in a ReceiverInfo in the order returned.
 */
package com.talratia.taz.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class ReceiverLister {

	public static ArrayList<ReceiverInfo> queryReceivers(Context context, String action) {
		PackageManager pm = context.getPackageManager();
		// The flags ask for each match's intent filter data to be included in its ResolveInfo.
		List<ResolveInfo> servs = pm.queryBroadcastReceivers(new Intent(action), (PackageManager.GET_INTENT_FILTERS 
													| PackageManager.GET_RESOLVED_FILTER));
		int size = servs.size();
		// Presized to the match count; with no matches the result is an empty list, never null.
		ArrayList<ReceiverInfo> serviceList = new ArrayList<ReceiverInfo>(size);
		for (int i = 0; i < size; i++) {
			ResolveInfo currentReceiverInfo = servs.get(i);
			ReceiverInfo service = new ReceiverInfo(currentReceiverInfo);
			serviceList.add(service);
		}
		return serviceList;
	}

}
