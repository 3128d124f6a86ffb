/*
 * A ZipResult carrying nothing, returned by ZipReader.openEntry.
 */
package com.talratia.otrf.zip;

import com.talratia.otrf.result.ZipResult;

class EmptyResult implements ZipResult {
	// No content.
}
