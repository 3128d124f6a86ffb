// Stand-in for a missing base type of the fraud SDK's Java layer, written from ModuleInfo.
package com.talratia.otrf.base;

public abstract class BaseDescriptor {
    public abstract String getDescription();
}
