// Stand-in for a missing interface of the fraud SDK's Java layer, written from the entries that implement it.
package com.talratia.otrf.api;

public interface DescribedEntity {
    String getTag();

    String getKind();

    String getName();
}
