// Stand-in for a missing result type of the fraud SDK's Java layer: ZipReader and EmptyResult use it as a type only.
package com.talratia.otrf.result;

public interface ZipResult<T> {
}
