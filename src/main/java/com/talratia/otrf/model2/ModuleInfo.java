/*
 * Immutable Descriptor carrying an id, a display label and a description set once in the
 * constructor; getName returns the label.
 */
package com.talratia.otrf.model2;

import com.talratia.otrf.base.BaseDescriptor;
import com.talratia.otrf.descriptor.Descriptor;

public class ModuleInfo extends BaseDescriptor implements Descriptor {
	protected final String id;
	protected final String label;
	protected final String description;


	public ModuleInfo(String id2, String label2, String description2) {
		this.id = id2;
		this.label = label2;
		this.description = description2;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public String getName() {
		return this.label;
	}
}
