package com.talratia.otrf.arsc;

/**
 * Flag values passed alongside the packages; nothing is stored.
 */

public class ResourceFlags {
	
	/**
	 * Both arguments are ignored, so any values may be passed.
	 */
	public ResourceFlags(int emptyFlag, int checkPackageCount) {
	}
}
