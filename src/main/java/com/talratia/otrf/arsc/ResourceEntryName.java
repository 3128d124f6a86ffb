/*
 * Resolves a resource entry's name on demand from its row binding and caches it in the public name
 * field.
 */
package com.talratia.otrf.arsc;

import com.talratia.otrf.model.IncludedRowBinding;

public class ResourceEntryName {
	public final int resId;
	public final IncludedRowBinding header;
	public String name;
	
	public ResourceEntryName(IncludedRowBinding header, int resId) {
		this.header = header;
		this.resId = resId;
	}
	
	public String getName() {
		// A name already set, by an earlier call or directly through the public field, is returned
		// unchanged.
		if (name == null) {
			if (header.isMissing()) {
				// Placeholder built from the id; not cached.
				return String.format("APKTOOL_MISSING_0x%08x", header.getId());
			}
			// Cached, so later calls skip the name source.
			name = header.getNameSource().getText();
		}
		return name;
	}
}
