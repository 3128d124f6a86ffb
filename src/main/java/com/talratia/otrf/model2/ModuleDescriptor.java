/*
 * Immutable Descriptor value holding an id, a display label, a list of string values and a kind,
 * all fixed at construction. The from factory turns any DescriptorSource into this type and reuses
 * the instance when it already is one.
 */
package com.talratia.otrf.model2;

import com.talratia.otrf.base.BaseInfo;
import com.talratia.otrf.descriptor.Descriptor;
import com.talratia.otrf.descriptor.DescriptorSource;
import com.talratia.otrf.lists.ListFactory;
import com.talratia.otrf.collections.ReadOnlyList;

import java.util.List;

public class ModuleDescriptor extends BaseInfo implements Descriptor {

	protected final ReadOnlyList<String> values;
	protected final String label;
	protected final String id;
	protected final String kind;

	public ModuleDescriptor(String id2, String label2, Iterable<? extends CharSequence> values2, String kind2) {
		this.id = id2;
		this.label = label2;
		// Converts the CharSequence items to strings once through ListFactory; getValues returns
		// that stored list.
		this.values = ListFactory.toStringList(values2);
		this.kind = kind2;
	}

	/**
	 * Returns src itself when it is already a ModuleDescriptor; otherwise copies its four
	 * properties, with the source's name becoming the label.
	 */
	public static ModuleDescriptor from(DescriptorSource src) {
		if (src instanceof ModuleDescriptor) {
			return (ModuleDescriptor) src;
		}
		return new ModuleDescriptor(src.getId(), src.getName(), src.getValues(), src.getKind());
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public String getName() {
		return this.label;
	}

	@Override
	public List getValues() {
		return this.values;
	}

	@Override
	public String getKind() {
		return this.kind;
	}
}
