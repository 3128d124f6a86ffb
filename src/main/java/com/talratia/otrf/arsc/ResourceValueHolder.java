package com.talratia.otrf.arsc;

import com.talratia.otrf.model.ConfigContent;

/**
 * A class to hold a resource value.
 */

public class ResourceValueHolder {
	/**
	 * Plain holder; callers set both fields directly, with no checks.
	 */
	public ConfigContent value;
	public int dataType;
}
