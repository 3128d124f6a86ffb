package com.talratia.sensing;

import android.content.Context;

import com.talratia.probes.StringPool;

public class SinkFactory 
{
	/**
	 * Uses ReflectiveLocationFetcher only when the probed method exists and its constructor
	 * succeeds; otherwise LocationFetcher, so the result is never null.
	 */
	public static LocationSource create(Context c)
	{
		LocationSource src = null;
		boolean available;
		// probe for the method the reflective fetcher relies on
		try 
		{
			Class<?> fp = Class.forName(StringPool.constant46.getString());
			Class<?> listener = Class.forName(StringPool.listenerClassName.getString());
			fp.getDeclaredMethod(StringPool.constant59.getString(), int.class, listener);
			available = true;
		}
		catch (Exception e) 
		{
			available = false;
		}
		
		if (available)
		{
			ReflectiveLocationFetcher next = null;
			try 
			{
				next = new ReflectiveLocationFetcher(c);
				Logger2.logError(StringPool.constant252.getString());
			} 
			catch (Exception e)
			{
				Logger2.logError(e.toString());
			}
			src = next;
		}
		
		if (src == null)
		{
			Logger2.logError(StringPool.constant253.getString());
			src = new LocationFetcher(c);
		}
		
		return src;
	}
}
