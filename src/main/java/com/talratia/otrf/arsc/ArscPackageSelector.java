package com.talratia.otrf.arsc;

import com.talratia.otrf.errors.ConfigException;
import com.talratia.otrf.resources.ResourcePackage;

import java.util.logging.Logger;

/**
 * Analyzes all of the packages in the Android Resource Table File and selects
 * the best one to use.
 */

public class ArscPackageSelector {

	private static final Logger LOGGER = Logger.getLogger(ArscPackageSelector.class.getName());

	private final ResourcePackage[] packages;

	public ArscPackageSelector(ResourcePackage[] packages, ResourceFlags[] flags) {
		this.packages = packages;
	}


	/**
	 * Analyze packages and return the largest.
	 * @return The largest ResourcePackage.
	 * @throws ConfigException when there are no packages
	 */
	public ResourcePackage selectLargestPackage() throws ConfigException {		
		// An empty array throws, and a single package is returned without prepare().
		if(packages.length == 0)
			throw new ConfigException("Arsc file contains zero packages");
		else if(packages.length == 1)
			return packages[0];

		//1. Determine largest package
		int maxSize = packages[0].getSize();
		int maxIndex = 0;
		for (int i = 0; i < packages.length; ++i) {
			// Using >= lets a tie go to the last of the equally large packages.
			if(packages[i].getSize() >= maxSize) {
				maxSize = packages[i].getSize();
				maxIndex = i;
			}
		}

		// 2. Load largest package
		packages[maxIndex].prepare();
		// Only the chosen package is prepared, and only when there are two or more.
		return packages[maxIndex];
	}
}
