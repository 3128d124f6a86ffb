// Stand-in for a missing interface of the fraud SDK's Java layer, written from ModuleDescriptor.from.
package com.talratia.otrf.descriptor;

import java.util.List;

public interface DescriptorSource {
    String getId();

    String getName();

    List<? extends CharSequence> getValues();

    String getKind();
}
