// Stand-in for a missing resource-package type of the fraud SDK's Java layer, written from ArscPackageSelector: a package of a known size, already held in memory.
package com.talratia.otrf.resources;

public class ResourcePackage {
    private final int size;

    public ResourcePackage(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    /** The package is already in memory, so there is nothing more to load. */
    public void prepare() {
    }
}
