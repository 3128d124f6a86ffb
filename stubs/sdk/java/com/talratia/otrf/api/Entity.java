// Stand-in for a missing marker type of the fraud SDK's Java layer, not the SDK: the entries that implement it use no member of it.
package com.talratia.otrf.api;

public interface Entity {
}
