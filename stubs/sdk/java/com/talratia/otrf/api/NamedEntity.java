// Stand-in for a missing interface of the fraud SDK's Java layer, written from the entry that implements it.
package com.talratia.otrf.api;

public interface NamedEntity extends Entity {
    String getTag();

    String getKind();

    String getName();
}
