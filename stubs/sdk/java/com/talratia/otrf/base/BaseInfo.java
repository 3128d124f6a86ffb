// Stand-in for a missing base type of the fraud SDK's Java layer, written from ModuleDescriptor: a descriptor source.
package com.talratia.otrf.base;

import com.talratia.otrf.descriptor.DescriptorSource;

public abstract class BaseInfo implements DescriptorSource {
}
