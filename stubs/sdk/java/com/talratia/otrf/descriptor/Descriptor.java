// Stand-in for a missing interface of the fraud SDK's Java layer, written from ModuleDescriptor and ModuleInfo.
package com.talratia.otrf.descriptor;

public interface Descriptor {
    String getId();

    String getName();
}
