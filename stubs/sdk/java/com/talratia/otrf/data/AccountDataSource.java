// Stand-in for a missing parser type of the fraud SDK's Java layer: ZipReader only stores it, so it declares no members.
package com.talratia.otrf.data;

public interface AccountDataSource {
}
